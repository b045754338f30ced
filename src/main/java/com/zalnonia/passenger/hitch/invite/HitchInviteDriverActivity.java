/*
 * Screen that shows the user's referral code and description, lets them copy the code or share an
 * invite link, and picks a top icon by service type. It implements the contract's View. After
 * views are bound and dependencies injected, onCreate starts the presenter and asks it for the
 * icon. The presenter then calls back into showReferralInfo, updateTopIcon, showLoading and
 * showErrorMessage. The code, description and link are kept in fields so they survive recreation
 * through the saved instance state.
 */
package com.zalnonia.passenger.hitch.invite;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solrazo.passenger.analytics.hitchdriver.HitchInviteAnalytics;
import com.solrazo.passenger.model.ServiceTypeConstant;
import com.zalnonia.passenger.ATrackedActivity;
import com.zalnonia.passenger.PassengerApplication;
import com.zalnonia.passenger.R;
import com.zalnonia.passenger.di.module.hitch.HitchInviteDriverModule;

import javax.inject.Inject;

@SuppressWarnings ("checkstyle:designforextension")
public class HitchInviteDriverActivity extends ATrackedActivity implements HitchInviteDriverContract.View {

    @Inject
    HitchInviteDriverContract.Presenter presenter;

    @BindView (R.id.codeTextView)
    TextView mReferralCodeTextView;
    @BindView (R.id.codeDescriptionTextView)
    TextView mReferralCodeDescTextView;
    @BindView (R.id.iconImageView)
    ImageView mTopIconImageView;

    // Kept so that a new copied dialog can dismiss an earlier one and the dialog's own button can
    // close it.
    private AlertDialog inviteDialog;
    // Set only by showReferralInfo; referralLink is appended to the share text.
    private String referralCode, referralCodeDesc, referralLink;

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, HitchInviteDriverActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.hitch_activity_invite);
        // Binding must come before anything touches the annotated views, including the restore
        // below.
        ButterKnife.bind(HitchInviteDriverActivity.this);
        // The module receives this activity twice; injection fills presenter, which is first used
        // at the end of onCreate.
        PassengerApplication.from(this)
                .getComponent()
                .createHitchInviteDriverComponent(new HitchInviteDriverModule(this, this))
                .inject(this);

        setupToolbar();

        // retrieve data from saved instance state
        if(savedInstanceState != null
                && savedInstanceState.containsKey("referral_code")
                && savedInstanceState.containsKey("referral_code_desc")
                && savedInstanceState.containsKey("link")) {
            // Restores the last shown info only when all three keys exist; otherwise the screen
            // waits for the presenter to fill it.
            showReferralInfo(savedInstanceState.getString("referral_code"),
                    savedInstanceState.getString("referral_code_desc"),
                    savedInstanceState.getString("link"));
        }

        // Called after injection and restore; from here the presenter drives the View methods.
        presenter.start();
        presenter.loadTopIcon();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // The three fields are written after the base class saves its state, under the keys
        // onCreate checks.
        super.onSaveInstanceState(outState);
        outState.putString("referral_code", referralCode);
        outState.putString("referral_code_desc", referralCodeDesc);
        outState.putString("link", referralLink);
    }

    /////////////////////////////////////////////////////////////////////////
    // Private helper methods
    /////////////////////////////////////////////////////////////////////////
    private void setupToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(R.string.hitch_invite_passengers_toolbar_title);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    private void showCopiedDialog() {
        AlertDialog.Builder inviteCodeDialog = new AlertDialog.Builder(this);
        LayoutInflater inflater = getLayoutInflater();
        View content = inflater.inflate(R.layout.hitch_dialog_invite_code, null);

        // The dialog is not cancelable, so this button is the way to close it.
        content.findViewById(R.id.on_click_listener_4).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (inviteDialog != null) {
                    inviteDialog.dismiss();
                }
            }
        });

        inviteCodeDialog.setView(content);
        inviteCodeDialog.setCancelable(false);

        // Dismisses any earlier dialog before replacing the reference, so repeated copies never
        // stack dialogs.
        if (inviteDialog != null) {
            inviteDialog.dismiss();
        }

        inviteDialog = inviteCodeDialog.create();
        inviteDialog.setCanceledOnTouchOutside(false);
        // A transparent window background lets the inflated layout's own shape show.
        inviteDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        inviteDialog.show();
    }

    /////////////////////////////////////////////////////////////////////////
    // Methods invoked from view
    /////////////////////////////////////////////////////////////////////////
    @OnClick (R.id.inviteBtn)
    public void sendInvites() {
        HitchInviteAnalytics.sendInvites();
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        // Shares plain text made of the localized share message, a space and referralLink.
        shareIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.hitch_invite_passengers_share_text)+ " " + referralLink);
        shareIntent.setType("text/plain");
        startActivity(shareIntent);
    }

    @OnClick (R.id.codeTextView)
    public void copyReferralCode() {
        // Copies the code as shown in the text view, not the referralCode field, then confirms
        // with the dialog.
        ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clipData = ClipData.newPlainText("text", mReferralCodeTextView.getText().toString());
        cm.setPrimaryClip(clipData);
        showCopiedDialog();
    }

    /////////////////////////////////////////////////////////////////////////
    // Override methods
    /////////////////////////////////////////////////////////////////////////
    @Override
    public void showReferralInfo(String referralCode, String referralCodeDesc, String referralLink) {
        this.referralCode = referralCode;
        this.referralCodeDesc = referralCodeDesc;
        this.referralLink = referralLink;

        mReferralCodeTextView.setText(referralCode);

        // For the description "Earn rewards." and the link text "Learn more", the message is "Earn
        // rewards. Learn more" and the span below runs from index 14 to 24.
        String fullMessage = String.format("%s %s", referralCodeDesc, getString(R.string.hitch_invite_passengers_invite_offer_link));
        SpannableString spannable = new SpannableString(fullMessage);
        // Only the text from the first occurrence of the link string to the end is clickable and
        // opens the tutorial screen; it is drawn in a color resource without an underline.
        spannable.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                HitchInviteDriverTutorialActivity.start(HitchInviteDriverActivity.this);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(ContextCompat.getColor(HitchInviteDriverActivity.this, R.color.hitch_invite_driver_activity_ds_color));
                ds.setUnderlineText(false);
            }
        }, fullMessage.indexOf(getString(R.string.hitch_invite_passengers_invite_offer_link)), fullMessage.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mReferralCodeDescTextView.setText(spannable);
        // LinkMovementMethod makes the span respond to taps; the three flags are turned off after
        // it because setMovementMethod can switch focusable and clickable back on.
        mReferralCodeDescTextView.setMovementMethod(LinkMovementMethod.getInstance());
        mReferralCodeDescTextView.setFocusable(false);
        mReferralCodeDescTextView.setClickable(false);
        mReferralCodeDescTextView.setLongClickable(false);
    }

    @Override
    public void updateTopIcon(String serviceType) {
        // Compares case-insensitively against the bike constant, so any other value, including
        // null, shows the car icon.
        if (ServiceTypeConstant.SERVICE_TYPE_BIKE.equalsIgnoreCase(serviceType)) {
            mTopIconImageView.setImageResource(R.drawable.ic_hitch_invite_drivers_bikecode);
        } else {
            mTopIconImageView.setImageResource(R.drawable.ic_hitch_invite_drivers_carcode);
        }
    }

    @Override
    public void showLoading() {
        // Shows a progress dialog with the localized loading text.
        showProgressDialog(getString(R.string.hitch_subtitle_loading), false);
    }

    @Override
    protected String getAnalyticsScreenName() {
        // No screen name is reported, only the state name below.
        return null;
    }

    @Override
    public void showErrorMessage() {
        Toast.makeText(this, getString(R.string.error_server), Toast.LENGTH_LONG).show();
    }

    @Override
    public String getAnalyticsStateName() {
        return "INVITE_HITCH_DRIVERS";
    }
}
