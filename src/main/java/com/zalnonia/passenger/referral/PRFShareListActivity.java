/*
 * Shows the referral share targets configured for the device's country and sends the user's promo
 * link through whichever one is tapped. onCreate registers the WeChat API, then
 * populateViewWithCustomData loads the country's referral config from the cached feature response.
 * If no config is found the screen closes; otherwise populateShareList builds a two-column grid
 * from the config's share names. Each item view calls back into onItemClicked, which sends the
 * link through the matching share method. All share methods read the shared featurePromoReferral
 * and userPromoCode fields, so they only work after onCreate has set both.
 */
package com.zalnonia.passenger.referral;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;

import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.MessageDialog;
import com.solrazo.passenger.BuildConfigHelper;
import com.solrazo.passenger.R;
import com.solrazo.passenger.analytics.AnalyticsManager;
import com.solrazo.passenger.location.SDKLocationProvider;
import com.solrazo.passenger.rest.model.features.FeatureReferral;
import com.solrazo.passenger.rest.model.features.FeatureReferral.FeatureReferralCountry;
import com.solrazo.passenger.rest.model.features.FeatureResponse;
import com.solrazo.passenger.storage.PassengerStorage;
import com.solrazo.passenger.utils.Logger;
import com.solrazo.passenger.utils.PreferenceUtils;
import com.zalnonia.passenger.ATrackedActivity;
import com.zalnonia.passenger.referral.view.IReferralShareItemViewInterface;
import com.zalnonia.passenger.referral.view.ReferralShareItemView;
import com.zalnonia.passenger.utils.SupportUtils;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.SendMessageToWX;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.mm.sdk.openapi.WXMediaMessage;
import com.tencent.mm.sdk.openapi.WXWebpageObject;

import java.util.ArrayList;

public class PRFShareListActivity extends ATrackedActivity implements IReferralShareItemViewInterface
{
    private static final String    TAG                    = PRFShareListActivity.class.getSimpleName();
    private LinearLayout           linearLayoutPromoShare;
    /**
     * Per-country referral config, which stays null unless populateViewWithCustomData finds a
     * match; the share methods dereference it without checking.
     */
    private FeatureReferralCountry featurePromoReferral;
    /**
     * Share target names from the config; their order sets each item's position in the grid,
     * filling left to right, then top to bottom.
     */
    private ArrayList<String>      shareOptionArray;
    /**
     * Appended directly after the config URL with no separator; if the extra is absent this is
     * null and concatenation appends the text "null".
     */
    private String                 userPromoCode;
    /**
     * Created in onCreate before the grid is built, because the WeChat availability check in
     * hasServiceInstalledWithShareItem calls it.
     */
    private IWXAPI                 api;

    /**
     * The extra key must match the one onCreate reads back.
     */
    public static void start(Activity activity, String userPromoCode)
    {
        Intent intent = new Intent(activity, PRFShareListActivity.class);
        intent.putExtra("PRF_PROMOCODE_KEY", userPromoCode);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_promo_share);
        // Must run before populateShareList, which calls api.isWXAppInstalled() for a WeChat item.
        api = WXAPIFactory.createWXAPI(this, BuildConfigHelper.WECHAT_APP_ID, true);
        api.registerApp(BuildConfigHelper.WECHAT_APP_ID);
        linearLayoutPromoShare = (LinearLayout) findViewById(R.id.linear_layout_promo_share);
        userPromoCode = getIntent().getStringExtra("PRF_PROMOCODE_KEY");
        findViewById(R.id.txt_prf_share_cancel).setOnClickListener(new OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                finish();
            }
        });
        // Sets featurePromoReferral only if both the country code and a cached feature response
        // are available.
        populateViewWithCustomData();
        if (featurePromoReferral == null)
        {
            // If we failed to load the configuration till this point then there
            // is no way this feature can be used
            finish();
            return;
        }
        shareOptionArray = featurePromoReferral.shareTo;
        populateShareList();
    }

    @Override
    protected String getAnalyticsScreenName()
    {
        return PRFShareListActivity.class.getSimpleName();
    }

    @Override
    public String getAnalyticsStateName()
    {
        return null;
    }

    @Override
    protected Object getEventListener()
    {
        return null;
    }

    public void populateShareList()
    {
        // Returns silently, leaving the container empty, when there are no options or the layout
        // lacks the container view.
        if (null == shareOptionArray || null == linearLayoutPromoShare)
        {
            return;
        }
        LayoutInflater inflater = getLayoutInflater();
        // two share items per row
        int totalRow = (int) Math.ceil(shareOptionArray.size() / 2.0);
        for (int i = 0; i < totalRow; i++)
        {
            LinearLayout row = new LinearLayout(PRFShareListActivity.this);
            LayoutParams rowLayoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            row.setLayoutParams(rowLayoutParams);
            for (int j = 0; j < 2; j++)
            {
                ReferralShareItemView itemView;
                // Flat index into the option list; once it passes the end, the inner loop stops,
                // so a trailing row can hold a single item.
                if (i * 2 + j < shareOptionArray.size())
                {
                    // Names that match no constant come back as ReferralEnum.UNKNOWN.
                    ReferralEnum shareType = ReferralEnum.getByName(shareOptionArray.get(i * 2 + j));
                    itemView = (ReferralShareItemView) inflater.inflate(R.layout.item_referral_promotion_view, row, false);
                    itemView.shareType = shareType;
                    itemView.referralShareItemViewInterface = this;
                    itemView.setupView();
                    // Converts 100 dp to pixels so every item has the same physical width on any
                    // screen density; the margins on the next lines are raw pixels.
                    int pixel = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 100, this.getResources()
                            .getDisplayMetrics());
                    LayoutParams layoutParams = new LayoutParams(pixel, LayoutParams.WRAP_CONTENT);
                    layoutParams.setMargins(20, 30, 20, 30);
                    itemView.setLayoutParams(layoutParams);
                    itemView.itemImageView.setImageDrawable(getResources().getDrawable(shareType.getDrawableId()));
                    itemView.itemTextView.setText(this.getString(shareType.getStringID()));
                    // Targets whose app is missing are only dimmed to half opacity, not disabled;
                    // onItemClicked ignores taps on them.
                    itemView.setAlpha(hasServiceInstalledWithShareItem(shareType) ? 1 : 0.5f);
                    row.addView(itemView);
                }
                else
                {
                    break;
                }
            }
            linearLayoutPromoShare.addView(row);
        }
    }

    private void populateViewWithCustomData()
    {
        String apiResponse = PreferenceUtils.getFeatureApiResponse(this);
        String country = SDKLocationProvider.getInstance().getCountryCode();
        if (!TextUtils.isEmpty(country) && !TextUtils.isEmpty(apiResponse))
        {
            // Parses the cached response stored in preferences, then picks the entry for the
            // current country code.
            FeatureReferral featureReferral = FeatureResponse.getFeatureReferral(PreferenceUtils.getFeatureApiResponse(this));
            if (null != featureReferral)
            {
                FeatureReferralCountry featureReferralCountry = featureReferral.getCountryReferralCountry(country);
                if (null != featureReferralCountry)
                {
                    featurePromoReferral = featureReferralCountry;
                }
            }
        }
    }

    @Override
    public void onItemClicked(ReferralEnum shareType)
    {
        // Taps on targets whose app is missing do nothing and send no analytics event.
        if (hasServiceInstalledWithShareItem(shareType))
        {
            switch (shareType)
            {
                case FB_MESSANGER:
                    shareToFacebook();
                    break;
                case LINE:
                    shareToLine();
                    break;
                case PHONEBOOK:
                    shareToSMS();
                    break;
                case WECHAT:
                    shareToWeChat();
                    break;
                case WHATSAPP:
                    shareToWhatsapp();
                    break;
                case VIBER:
                    shareToViber();
                    break;
            }
            // Reports the enum ordinal, so reordering ReferralEnum constants changes the values
            // recorded by analytics.
            AnalyticsManager.getInstance().sendReferralSelectShare(PassengerStorage.getInstance().getFullPhoneNumber(), shareType.ordinal());
        }
    }

    public void shareToFacebook()
    {
        // The shared link is the config URL with the promo code appended directly.
        ShareLinkContent content = new ShareLinkContent.Builder().setContentUrl(Uri.parse(featurePromoReferral.url + userPromoCode)).build();
        MessageDialog.show(this, content);
    }

    public void shareToLine()
    {
        // If the app is missing, this opens its store page instead of sharing.
        if (isPackageInstalled("jp.naver.line.android"))
        {
            try
            {
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                // Shared text is "<message> <url><code>", the same format used for SMS, WhatsApp
                // and Viber.
                sendIntent.putExtra(Intent.EXTRA_TEXT, featurePromoReferral.message + " " + featurePromoReferral.url + userPromoCode);
                sendIntent.setType("text/plain");
                sendIntent.setPackage("jp.naver.line.android");
                startActivity(sendIntent);
            }
            catch (Exception e)
            {
                // Any failure to start the target activity is logged and swallowed, so the screen
                // stays open.
                Logger.logException(e);
            }
        }
        else
        {
            openGooglePlay("jp.naver.line.android");
        }
    }

    public void shareToSMS()
    {
        String message = featurePromoReferral.message + " " + featurePromoReferral.url + userPromoCode;
        Intent smsIntent = new Intent(Intent.ACTION_VIEW);
        smsIntent.putExtra("sms_body", message);
        // An "sms:" URI with no number opens the messaging app with an empty recipient and the
        // body prefilled.
        smsIntent.setData(Uri.parse("sms:"));
        PackageManager pm = this.getPackageManager();
        // If no app handles SMS, nothing happens.
        if (smsIntent.resolveActivity(pm) != null)
        {
            startActivity(smsIntent);
        }
    }

    public void shareToWeChat()
    {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = featurePromoReferral.url + userPromoCode;
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = webpage;
        msg.description = featurePromoReferral.message;
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current time in milliseconds serves as a per-request transaction ID.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        api.sendReq(req);
    }

    public void shareToWhatsapp()
    {
        if (isPackageInstalled("com.whatsapp"))
        {
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.putExtra(Intent.EXTRA_TEXT, featurePromoReferral.message + " " + featurePromoReferral.url + userPromoCode);
            sendIntent.setType("text/plain");
            sendIntent.setPackage("com.whatsapp");
            startActivity(sendIntent);
        }
        else
        {
            openGooglePlay("com.whatsapp");
        }
    }

    public void shareToViber()
    {
        if (isPackageInstalled("com.viber.voip"))
        {
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.putExtra(Intent.EXTRA_TEXT, featurePromoReferral.message + " " + featurePromoReferral.url + userPromoCode);
            sendIntent.setType("text/plain");
            sendIntent.setPackage("com.viber.voip");
            startActivity(sendIntent);
        }
        else
        {
            openGooglePlay("com.viber.voip");
        }
    }

    /**
     * PHONEBOOK is always treated as available because it relies on the system SMS intent; UNKNOWN
     * matches no case and keeps the initial false.
     */
    public boolean hasServiceInstalledWithShareItem(ReferralEnum shareType)
    {
        boolean isServiceAvailable = false;
        switch (shareType)
        {
            case FB_MESSANGER:
                isServiceAvailable = SupportUtils.isPackageInstalled(this, "com.facebook.orca");
                break;
            case LINE:
                isServiceAvailable = SupportUtils.isPackageInstalled(this, "jp.naver.line.android");
                break;
            case PHONEBOOK:
                isServiceAvailable = true;
                break;
            case WECHAT:
                isServiceAvailable = api.isWXAppInstalled();
                break;
            case WHATSAPP:
                isServiceAvailable = SupportUtils.isPackageInstalled(this, "com.whatsapp");
                break;
            case VIBER:
                isServiceAvailable = SupportUtils.isPackageInstalled(this, "com.viber.voip");
                break;
        }
        return isServiceAvailable;
    }

    /**
     * getPackageInfo throws NameNotFoundException for an absent package, which this turns into
     * false.
     */
    private boolean isPackageInstalled(String packagename)
    {
        PackageManager pm = this.getPackageManager();
        boolean installed = false;
        try
        {
            pm.getPackageInfo(packagename, PackageManager.GET_ACTIVITIES);
            installed = true;
        }
        catch (NameNotFoundException e)
        {
            installed = false;
        }
        return installed;
    }

    /**
     * Tries the store app's market: URI first and falls back to the web listing when no activity
     * handles it.
     */
    private void openGooglePlay(String packageName)
    {
        try
        {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        }
        catch (ActivityNotFoundException anfe)
        {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }
}
