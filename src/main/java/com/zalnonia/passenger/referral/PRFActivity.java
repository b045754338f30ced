/*
 * The invite-friends screen. It forwards every button to the presenter and carries out what the
 * presenter asks through the IView methods. onCreate sets the layout and toolbar, injects the
 * presenter, and then starts it, which must come after injection. Each share method builds its
 * text as the subject, a space, and then the link prefix joined directly to the code. The methods
 * differ in the channel used: the Facebook share dialog, a generic send intent, a send intent
 * limited to WhatsApp, an SMS view intent, or the clipboard.
 */
package com.zalnonia.passenger.referral;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;
import com.zalnonia.passenger.R;
import com.solrazo.passenger.analytics.AnalyticsManager;
import com.solrazo.passenger.analytics.navigation.InviteFriendsAnalytics;
import com.solrazo.passenger.utils.BrandingUtils;
import com.zalnonia.passenger.ATrackedActivity;
import com.zalnonia.passenger.PassengerApplication;
import com.zalnonia.passenger.di.module.prf.PrfModule;

public class PRFActivity extends ATrackedActivity implements PrfContract.IView {
    private static final String TAG = PRFActivity.class.getSimpleName();

    /**
     * Assigned by the members injector during setupInjection and null before it.
     */
    PrfContract.IPresenter mPresenter;

    @BindView(R.id.tv_prf_description)
    TextView mPrfDescriptionView;

    @BindView(R.id.tv_referral_code)
    TextView mUserReferralCodeTv;

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, PRFActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        setContentView(R.layout.activity_prf);

        setupToolbar();
        setupInjection();

        // Calling start before setupInjection would throw, because mPresenter is only assigned
        // there.
        mPresenter.start();
    }

    @OnClick(R.id.tv_referral_code)
    public void onReferralCodeViewClick() {
        mPresenter.copyReferralCode();
    }

    @OnClick(R.id.View_sms)
    public void onSmsClick() {
        mPresenter.shareToSms();
    }

    @OnClick(R.id.View_facebook)
    public void onFacebookClick() {
        mPresenter.shareToFacebook();
    }

    @OnClick(R.id.View_whatsapp)
    public void onWhatsappClick() {
        mPresenter.shareToWhatsapp();
    }

    @OnClick(R.id.View_more)
    public void onMoreClick() {
        mPresenter.shareMore();
    }

    @Override
    protected Object getEventListener() {
        return null;
    }

    private void setupInjection() {
        // The module receives this activity in both of its argument positions.
        PassengerApplication.from(this).getComponent()
                .createPrfComponent(new PrfModule(this, this))
                .inject(this);

    }

    @Override
    protected String getAnalyticsScreenName() {
        return null;
    }

    @Override
    public String getAnalyticsStateName() {
        // Also passed as the state name to every InviteFriendsAnalytics.trackShare call in this
        // class.
        return "INVITE_FRIENDS";
    }

    private void setupToolbar() {
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        setActionBarHomeBtn(true);
    }

    @Override
    public void setReferralCode(String referralCode) {
        mUserReferralCodeTv.setText(referralCode);
    }

    @Override
    public void setDescription(String description) {
        mPrfDescriptionView.setText(description);
    }

    /**
     * The shared link is the prefix followed directly by the code; for example, a prefix ending in
     * "=" and the code X1 give the prefix then X1. The share is tracked even when canShow is false
     * and no dialog appears.
     */
    @Override
    public void shareToFacebook(String shareSubject, String referralLinkBeforeCode,
            String referralCode) {
        ShareDialog shareDialog = new ShareDialog(this);

        String content = BrandingUtils.getBranding().getNewName();
        if (ShareDialog.canShow(ShareLinkContent.class)) {
            shareDialog.show(new ShareLinkContent.Builder()
                    .setContentTitle(content)
                    .setContentDescription(shareSubject)
                    .setContentUrl(Uri.parse(referralLinkBeforeCode + referralCode))
                    .build());
        }

        InviteFriendsAnalytics.trackShare(
                getAnalyticsStateName(), "FACEBOOK");
    }

    /**
     * Unlike the Facebook and copy paths, this path records no analytics.
     */
    @Override
    public void shareViaIntent(String shareSubject, String referralLinkBeforeCode,
            String referralCode) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_TEXT, shareSubject
                + " " + referralLinkBeforeCode
                + referralCode);
        intent.setType("text/plain");
        startActivity(intent);
    }

    /**
     * Only the link and code go on the clipboard; the subject is not included. The clip label and
     * the toast reuse the same string resource.
     */
    @Override
    public void copyLink(String shareSubject, String referralLinkBeforeCode, String referralCode) {
        ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText(
                getString(R.string.prf_activity_text), referralLinkBeforeCode
                        + referralCode);
        clipboard.setPrimaryClip(clip);
        Toast.makeText(this, getString(R.string.prf_activity_text), Toast.LENGTH_LONG)
                .show();
        // Copying is tracked twice: once as a referral-link copy and once as a share with the
        // COPY_LINK channel.
        AnalyticsManager.getInstance().trackReferralLinkCopied();

        InviteFriendsAnalytics.trackShare(
                getAnalyticsStateName(), "COPY_LINK");
    }

    @Override
    public void shareToWhatsapp(String shareSubject, String referralLinkBeforeCode,
            String referralCode) {
        // If WhatsApp is not installed, the store page for it is opened instead of sending.
        if (isPackageInstalled("com.whatsapp")) {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_SEND);
            intent.putExtra(Intent.EXTRA_TEXT, shareSubject
                    + " " + referralLinkBeforeCode
                    + referralCode);
            intent.setType("text/plain");
            intent.setPackage("com.whatsapp");
            startActivity(intent);
        } else {
            openStore("com.whatsapp");
        }
    }

    @Override
    public void shareToSms(String shareSubject, String referralLinkBeforeCode,
            String referralCode) {
        String smsBody = shareSubject
                + " " + referralLinkBeforeCode
                + referralCode;
        // The text goes in the sms_body extra of a view intent on a bare sms: URI. If no app can
        // handle it, nothing happens.
        Intent sendIntent = new Intent(Intent.ACTION_VIEW);
        sendIntent.putExtra("sms_body", smsBody);
        sendIntent.setData(Uri.parse("sms:"));
        if (sendIntent.resolveActivity(getPackageManager()) != null) {
            startActivity(sendIntent);
        }
    }

    @Override
    public void close() {
        finish();
    }

    /**
     * getPackageInfo throws NameNotFoundException for a package that is not installed, and that
     * exception is what produces the false result.
     */
    private boolean isPackageInstalled(String packagename) {
        PackageManager pm = getPackageManager();
        boolean app_installed;
        try {
            pm.getPackageInfo(packagename, PackageManager.GET_ACTIVITIES);
            app_installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            app_installed = false;
        }
        return app_installed;
    }

    /**
     * Tries the market: scheme first and falls back to the web store page when no app handles
     * market links.
     */
    private void openStore(String packagename) {
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(
                    "market://details?id=" + packagename)));
        } catch (ActivityNotFoundException anfe) {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse(
                            "https://play.google.com/store/apps/details?id="
                                    + packagename)));
        }
    }
}
