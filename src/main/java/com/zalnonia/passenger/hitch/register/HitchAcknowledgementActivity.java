/*
 * Shows the hitch sign-up acknowledgement screen. It turns the terms and conduct phrases in the
 * fifth bullet into tappable links whose URLs depend on the stored driver country. Tapping sign
 * sends a terms-acceptance request for the cached taxi type and shows a progress dialog. The reply
 * arrives through the EventListener's subscribed handler, which hides the dialog, stores the
 * outcome as "yes" or "no", and on success sends analytics and closes the screen.
 */
package com.zalnonia.passenger.hitch.register;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.solrazo.geopip4j.model.CountryEnum;
import com.solrazo.passenger.analytics.AnalyticsManager;
import com.solrazo.passenger.db.utils.CacheUtils;
import com.solrazo.passenger.rest.GrabHitchAPI;
import com.solrazo.passenger.rest.model.hitch.HitchTermsAuthResponse;
import com.solrazo.passenger.storage.HitchDriverProfileStorage;
import com.solrazo.passenger.storage.PassengerStorage;
import com.zalnonia.passenger.ATrackedActivity;
import com.zalnonia.passenger.R;
import com.squareup.otto.Subscribe;

import java.lang.ref.WeakReference;

public class HitchAcknowledgementActivity extends ATrackedActivity implements View.OnClickListener {

    /**
     * Both URLs stay null unless the stored country is one of the four handled in onCreate. In
     * that case the link spans do nothing when tapped.
     */
    private String mTermsAndConditionUrl = null;
    private String mCodeAndConductUrl = null;

    private TextView mFifthTextView;

    public static void start(Activity activity){
        Intent intent = new Intent(activity, HitchAcknowledgementActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final String termsAndCondition;
        final String codeAndConduct;

        setContentView(R.layout.activity_hitch_acknowledgement);
        findViewById(R.id.button_back).setOnClickListener(this) ;
        findViewById(R.id.button_sign).setOnClickListener(this);

        mFifthTextView = (TextView) findViewById(R.id.self_employed_fifth_point);

        termsAndCondition = getString(R.string.hitch_signup_bullet_4_text_term);
        codeAndConduct = getString(R.string.hitch_signup_bullet_4_text_code);
        // The two phrases are formatted into the bullet text so that their positions can be found
        // in the result afterwards.
        String fifthStr = getString(R.string.hitch_signup_bullet_4_text, termsAndCondition, codeAndConduct);
        mFifthTextView.setText(fifthStr);

        CountryEnum countryEnum = HitchDriverProfileStorage.getInstance().getCountry();
        switch (countryEnum) {
            case SINGAPORE:
                mTermsAndConditionUrl = getString(R.string.hitch_terms_and_conditions_sg_url);
                mCodeAndConductUrl = getString(R.string.hitch_code_and_conduct_sg_url);
                break;
            case MALAYSIA:
                mTermsAndConditionUrl = getString(R.string.hitch_terms_and_conditions_my_url);
                mCodeAndConductUrl = getString(R.string.hitch_code_and_conduct_my_url);
                break;
            case INDONESIA:
                mTermsAndConditionUrl = getString(R.string.hitch_terms_and_conditions_id_url);
                mCodeAndConductUrl = getString(R.string.hitch_code_and_conduct_id_url);
                break;
            case THAILAND:
                mTermsAndConditionUrl = getString(R.string.hitch_terms_and_conditions_th_url);
                mCodeAndConductUrl = getString(R.string.hitch_code_and_conduct_th_url);
                break;
            default:
                break;
        }
        //For terms and condition
        int termsAndConditionsTextIndex = fifthStr.indexOf(termsAndCondition);
        // indexOf gives the first occurrence of each phrase. The span ranges built below assume
        // that each phrase appears in the formatted text.
        int driverConductTextIndex = fifthStr.indexOf(codeAndConduct);

        SpannableString fifthSpannableString = new SpannableString(fifthStr);

        ClickableSpan termsAndConditionsClickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // The URL is read when the link is tapped, not when the span is built, and an
                // empty URL suppresses opening the terms screen.
                if (widget instanceof TextView) {
                    if (!TextUtils.isEmpty(mTermsAndConditionUrl)) {
                        HitchTermsAndConditionsActivity
                                .start(HitchAcknowledgementActivity.this, termsAndCondition, mTermsAndConditionUrl);
                    }
                }
            }
        };

        // Both spans go onto the same SpannableString. The second call sets the text again, so the
        // view ends up showing both links.
        setClickableSpanForTextView(fifthSpannableString,
                mFifthTextView,
                termsAndConditionsClickableSpan,
                termsAndConditionsTextIndex,
                termsAndConditionsTextIndex + termsAndCondition.length());

        ClickableSpan driverConductClickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                if (widget instanceof TextView) {
                    if (!TextUtils.isEmpty(mCodeAndConductUrl)) {
                        HitchTermsAndConditionsActivity
                                .start(HitchAcknowledgementActivity.this, codeAndConduct, mCodeAndConductUrl);
                    }
                }
            }
        };

        setClickableSpanForTextView(fifthSpannableString,
                mFifthTextView,
                driverConductClickableSpan,
                driverConductTextIndex,
                driverConductTextIndex + codeAndConduct.length());
    }

    /**
     * Adds one span over the range from start (inclusive) to end (exclusive).
     * SPAN_EXCLUSIVE_EXCLUSIVE keeps the span from growing over text inserted at either edge. The
     * helper then restyles the view, and repeating this on each call is harmless.
     */
    private void setClickableSpanForTextView(SpannableString spannableString,
                                             TextView tv,
                                             ClickableSpan clickableSpan,
                                             int startTextPosition,
                                             int endTextPosition) {

        spannableString.setSpan(clickableSpan, startTextPosition, endTextPosition,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // The text is set again on every call so that the view reflects all spans added so far.
        tv.setText(spannableString);
        tv.setLinkTextColor(ContextCompat.getColor(this, R.color.taxigreen));
        tv.setMovementMethod(LinkMovementMethod.getInstance());
        // Setting LinkMovementMethod turns focus and click handling on for the view. These three
        // calls turn them off again so that only the link spans react to taps.
        tv.setFocusable(false);
        tv.setClickable(false);
        tv.setLongClickable(false);
    }

    @Override
    public void onClick(View view) {
        if(isSafe()) {
            switch (view.getId()) {
                case R.id.button_back:
                    onBackPressed();
                    break;
                case R.id.button_sign:
                    // Without a cached taxi type id, the sign tap does nothing and no dialog is
                    // shown.
                    String taxiTypeId = CacheUtils.getTaxiTypeId();
                    if (!TextUtils.isEmpty(taxiTypeId)) {
                        // The dialog stays up until termsAuth receives a non-null response.
                        showProgressDialog(getString(R.string.hitch_loading), false);
                        GrabHitchAPI.getInstance().applyTermsAuth(taxiTypeId);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    protected String getAnalyticsScreenName() {
        return null;
    }

    @Override
    public String getAnalyticsStateName() {
        return null;
    }

    @Override
    protected Object getEventListener() {
        return new EventListener(this);
    }

    /**
     * Holds the activity through a WeakReference, so a pending response does not keep a destroyed
     * activity in memory. A cleared reference makes the handler do nothing.
     */
    private static final class EventListener{

        private final WeakReference<HitchAcknowledgementActivity> mListener;

        public EventListener(HitchAcknowledgementActivity listener){
            mListener = new WeakReference<HitchAcknowledgementActivity>(listener);
        }

        @Subscribe
        public void termsAuth (HitchTermsAuthResponse result){
            HitchAcknowledgementActivity listener = mListener.get();
            // A null response leaves the progress dialog showing, because hideProgressDialog runs
            // only inside the non-null branch.
            if(listener !=null && listener.isSafe()){
                if(result!=null){
                    listener.hideProgressDialog();
                    if(result.isSuccess()){

                        AnalyticsManager.getInstance().sendSpendingTimeForHitchActivateSignUp(true,
                                PassengerStorage.getInstance().getFullPhoneNumber());
                        AnalyticsManager.getInstance().sendSpendingTimeForHitchSignUp();

                        // The acceptance flag is stored as the string "yes" before the screen is
                        // finished.
                        HitchDriverProfileStorage.getInstance().setTermsAuth("yes");
                        listener.finish();
                    } else {
                        // On failure the flag is stored as "no", the dialog is hidden, and the
                        // screen stays open so the user can tap sign again.
                        HitchDriverProfileStorage.getInstance().setTermsAuth("no");
                    }
                }
            }
        }

    }
}
