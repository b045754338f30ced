/*
 * Bar showing a trip's fare and, depending on the mode, a surge icon with notice text, a
 * payment-method row, or a struck-through reward fare. Payment helpers are injected in the
 * constructor, while views are inflated and bound in onFinishInflate, so setters need XML
 * inflation to have finished. setMode switches visibility, background and text colours for each
 * Mode and starts or stops the surge icon's frame animation. The fare setters swap between the
 * plain fare text and the RewardFareView. setFareSurge builds the notice from the surge type,
 * currency and multiplier, and applyFadeTransition blends colours only in FARE mode.
 */
package com.zalnonia.passenger.widget;

import android.animation.ArgbEvaluator;
import android.animation.LayoutTransition;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.support.v4.content.ContextCompat;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solrazo.passenger.model.leanplum.LeanplumSyncedVariables;
import com.solrazo.passenger.rest.model.FareSurgeType;
import com.solrazo.units.services.FaresUtils;
import com.zalnonia.passenger.PassengerApplication;
import com.zalnonia.passenger.R;
import com.zalnonia.passenger.wallet.PaymentsUtils;

public class TripFareWidget extends LinearLayout {

    /**
     * Each value chooses which of the surge notice, fare and payment rows show, and the colour
     * scheme; see setMode.
     */
    public enum Mode {
        SURGE,
        FARE,
        FARE_NOTICE,
        FARE_WITH_PAYMENT,
        SURGE_AND_FARE,
        ERROR,
        NOTICE_FIXED_FARE,
        ALL
    }

    /**
     * Filled by the members injector during construction and used by both payment setters.
     */
    PaymentsUtils paymentsUtils;

    @BindView(R.id.payment_method_holder)
    LinearLayout mPaymentView;

    @BindView(R.id.payment_method_indicator)
    View mIndicator;

    @BindView(R.id.payment_method_display_text)
    TextView mPaymentMethod;

    @BindView(R.id.fare)
    TextView mFare;

    @BindView(R.id.fare_surge_type_icon_iv)
    ImageView mSurgeIcon;

    @BindView(R.id.fare_notice_message_tv)
    TextView mFareNoticeMessage;

    @BindView(R.id.payment_icon_iv)
    ImageView mPaymentIcon;

    @BindView(R.id.reward_fare_view)
    RewardFareView mRewardFareView;

    /**
     * Starts as FARE without setMode running, so the views keep their layout defaults until the
     * first setMode call.
     */
    private Mode mode = Mode.FARE;
    /**
     * Taken from the surge icon's drawable, which must be an AnimationDrawable or the cast in
     * onFinishInflate throws.
     */
    private AnimationDrawable surgeAnimation;

    /**
     * Last type given to setFareSurge or setFareSurgeType; null until then, and NONE after
     * resetFareSurgeType.
     */
    private FareSurgeType fareSurgeType;

    /**
     * Notice template from synced configuration, defaulting to the bundled string; it is shown at
     * inflation and reused by setFareSurge.
     */
    private String surgeNoticeString;

    public TripFareWidget(Context context) {
        this(context, null);
    }

    public TripFareWidget(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TripFareWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        injectDependencies(context);
    }

    private void injectDependencies(Context context) {
        // Runs from the constructor so paymentsUtils is set before any setter; the context must
        // lead to a PassengerApplication.
        PassengerApplication.from(context).getComponent().getTripFareWidgetComponent().injectTripFareWidget(this);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // Children are attached straight into this LinearLayout, and binding has to come after so
        // the ids resolve.
        LayoutInflater.from(getContext()).inflate(R.layout.layout_trip_fare_view, this, true);
        ButterKnife.bind(this);

        setOrientation(LinearLayout.HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        surgeAnimation = (AnimationDrawable) mSurgeIcon.getDrawable();
        // Animates children appearing and disappearing as setMode and the fare setters change
        // their visibility.
        setLayoutTransition(new LayoutTransition());

        surgeNoticeString = LeanplumSyncedVariables.getLpSurgeNoticeString(getContext()
                .getString(R.string.surge_notice_default));

        setFareNoticeMessage(surgeNoticeString);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Null if the widget is detached before inflation finished, so it is checked before
        // stopping.
        if (surgeAnimation != null) {
            surgeAnimation.stop();
        }
        super.onDetachedFromWindow();
    }

    /**
     * Each case sets only the groups it names, so anything a case does not touch keeps what the
     * previous mode left; for example ALL leaves text colours as they were.
     */
    public void setMode(Mode mode) {
        this.mode = mode;
        switch (mode) {
            case SURGE:

                // Only the animated surge icon and notice show on lime; the fare, payment row and
                // reward view are all hidden.
                setSurgeViewVisibility(View.VISIBLE);
                setTripFareVisibility(View.GONE);
                setPaymentViewVisibility(View.GONE);

                mFareNoticeMessage.setTextColor(getColor(R.color.white));
                setBackgroundResource(R.color.lime);
                surgeAnimation.start();
                mRewardFareView.setSurgeStyle(true);
                mRewardFareView.setVisibility(GONE);
                break;
            case FARE:

                setSurgeViewVisibility(View.GONE);
                setTripFareVisibility(View.VISIBLE);
                setPaymentViewVisibility(View.GONE);

                setBackgroundResource(R.color.white_darker);
                mFare.setTextColor(getColor(R.color.dark_grey));
                // Clears the warning icon that ERROR mode may have put on the fare text.
                mFare.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);

                surgeAnimation.stop();
                mRewardFareView.setSurgeStyle(false);
                break;
            case SURGE_AND_FARE:

                // Surge notice and fare both show in white on lime, with the icon animating.
                setSurgeViewVisibility(View.VISIBLE);
                setTripFareVisibility(View.VISIBLE);
                setPaymentViewVisibility(View.GONE);

                mFareNoticeMessage.setTextColor(getColor(R.color.white));
                setBackgroundResource(R.color.lime);
                mFare.setTextColor(getColor(R.color.white));
                mFare.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);

                surgeAnimation.start();
                mRewardFareView.setSurgeStyle(true);
                break;
            case FARE_WITH_PAYMENT:

                setSurgeViewVisibility(View.GONE);
                setTripFareVisibility(View.VISIBLE);
                setPaymentViewVisibility(View.VISIBLE);

                setBackgroundResource(R.color.white_darker);
                mFare.setTextColor(getColor(R.color.dark_grey));
                mFare.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);

                mIndicator.setBackgroundResource(R.color.trip_fare_widget_indicator_color);
                mPaymentMethod.setTextColor(getColor(R.color.dark_grey));
                mPaymentView.setOrientation(LinearLayout.HORIZONTAL);
                mRewardFareView.setSurgeStyle(false);
                break;
            // The surge views are set one by one here: the notice shows in dark grey and the icon
            // stays hidden.
            case FARE_NOTICE:
                mSurgeIcon.setVisibility(View.GONE);
                mFareNoticeMessage.setVisibility(View.VISIBLE);
                mFareNoticeMessage.setTextColor(getColor(R.color.dark_grey));

                setTripFareVisibility(View.VISIBLE);
                setPaymentViewVisibility(View.GONE);

                setBackgroundResource(R.color.white_darker);
                mFare.setTextColor(getColor(R.color.dark_grey));
                mFare.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);

                surgeAnimation.stop();
                mRewardFareView.setSurgeStyle(false);
                break;
            case ERROR:

                setSurgeViewVisibility(View.GONE);
                setTripFareVisibility(View.VISIBLE);
                setPaymentViewVisibility(View.GONE);

                setBackgroundResource(R.color.white_darker);
                mFare.setTextColor(getColor(R.color.dark_grey));
                // Warning icon to the left of the fare text, with a small gap from the dimension
                // resource.
                mFare.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(getContext(), R.drawable.ic_no_fare_warning), null, null, null);
                mFare.setCompoundDrawablePadding(getContext().getResources().getDimensionPixelSize(R.dimen.small_dp));

                surgeAnimation.stop();
                mRewardFareView.setSurgeStyle(false);
                break;
            case NOTICE_FIXED_FARE:
                // Lime colouring like a surge, but the icon is left still because its animation is
                // stopped.
                mSurgeIcon.setVisibility(View.VISIBLE);
                mFareNoticeMessage.setVisibility(View.VISIBLE);
                mFareNoticeMessage.setTextColor(getColor(R.color.white));

                setTripFareVisibility(View.VISIBLE);
                setPaymentViewVisibility(View.GONE);

                setBackgroundResource(R.color.lime);
                mFare.setTextColor(getColor(R.color.white));
                mFare.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);

                surgeAnimation.stop();
                mRewardFareView.setSurgeStyle(false);
                break;
            case ALL:
                setSurgeViewVisibility(View.VISIBLE);
                setTripFareVisibility(View.VISIBLE);
                mFare.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                setPaymentViewVisibility(View.VISIBLE);
                setBackgroundResource(R.color.lime);
                // Unlike FARE_WITH_PAYMENT, the payment row is stacked vertically here.
                mPaymentView.setOrientation(LinearLayout.VERTICAL);

                surgeAnimation.start();
                mRewardFareView.setSurgeStyle(true);
                break;
            default:
                setVisibility(View.GONE);
                break;
        }
    }

    public void setPaymentMethod(boolean isCardCredit, String cardSummary) {
        // The label comes from PaymentsUtils, given the credit flag and card summary.
        mPaymentMethod.setText(paymentsUtils.getPaymentLabel(getContext(), isCardCredit, cardSummary));
    }

    public void setPaymentIcon(boolean isCardCredit, String cardSummary) {
        mPaymentIcon.setImageResource(paymentsUtils.getCardIconResId(isCardCredit, cardSummary));
    }

    /**
     * The mode is switched first so the warning icon and colours are in place; the text then goes
     * into the plain fare view and the reward view is hidden.
     */
    public void setTripError(String tripError) {
        setMode(Mode.ERROR);
        setTripFare(new SpannableStringBuilder(tripError));
    }

    public void setTripFare(String tripFare) {
        setTripFare(new SpannableStringBuilder(tripFare));
    }

    /**
     * The plain fare and the reward fare share one slot, so showing this text always hides the
     * reward view.
     */
    public void setTripFare(SpannableStringBuilder tripFare) {
        mFare.setVisibility(VISIBLE);
        mRewardFareView.setVisibility(GONE);
        mFare.setText(tripFare);
    }

    /**
     * The reverse of setTripFare: hides the plain fare and shows the reward view with the four
     * values.
     */
    public void setRewardFare(String fareType, String currency, String originalFare, String discountedFare){
        mFare.setVisibility(GONE);
        mRewardFareView.setVisibility(VISIBLE);
        mRewardFareView.setFareDetails(fareType, currency, originalFare, discountedFare);
    }

    public void showTripFare(){
        mFare.setVisibility(VISIBLE);
        mRewardFareView.setVisibility(GONE);
    }

    public void setFareNoticeMessage(String message) {
        mFareNoticeMessage.setText(message);
    }

    /**
     * Blends only in FARE mode, and other modes ignore the call. Fraction 0 gives the white_darker
     * background with dark grey text, and 1 gives a transparent background with white text; 0.5
     * lands halfway in each colour channel.
     */
    public void applyFadeTransition(ArgbEvaluator argbEvaluator, float fraction) {
        if (mode == Mode.FARE) {
            setBackgroundColor((Integer) argbEvaluator
                    .evaluate(fraction, getColor(R.color.white_darker), getColor(android.R.color.transparent)));
            int fareColorEvaluator = (Integer) argbEvaluator.evaluate(fraction, getColor(R.color.dark_grey), getColor(android.R.color.white));
            mFare.setTextColor(fareColorEvaluator);
        }
    }

    private int getColor(int color) {
        return ContextCompat.getColor(getContext(), color);
    }

    private void setTripFareVisibility(int visibility) {
        mFare.setVisibility(visibility);
    }

    private void setSurgeViewVisibility(int visibility) {
        // The icon and notice text are always shown or hidden together here.
        mSurgeIcon.setVisibility(visibility);
        mFareNoticeMessage.setVisibility(visibility);
    }

    private void setPaymentViewVisibility(int visibility) {
        mPaymentView.setVisibility(visibility);
        mIndicator.setVisibility(visibility);
    }

    public FareSurgeType getFareSurgeType() {
        return fareSurgeType;
    }

    public void setFareSurgeType(FareSurgeType fareSurgeType) {
        this.fareSurgeType = fareSurgeType;
    }

    /**
     * The stored type, currency and multiplier are formatted with two templates: the general surge
     * notice and a separately synced one with its own bundled default. A non-null result replaces
     * the notice text. A null result leaves the text unchanged and re-runs setMode with the
     * current mode.
     */
    public void setFareSurge(FareSurgeType surgeType, String currency, double multiplier) {
        // set the fare surge type for future usage
        setFareSurgeType(surgeType);

        // Generic string from configuration
        String surgeMsg = FaresUtils.surgeNotice(fareSurgeType,
                currency,
                multiplier,
                surgeNoticeString,
                LeanplumSyncedVariables.getLpSurgeNoticeVBString(getContext().getString(R.string.surge_notice_vb_default_sg)));
        if (surgeMsg != null) {
            setFareNoticeMessage(surgeMsg);
        } else {
            setMode(mode);
        }
    }

    public void resetFareSurgeType() {
        // Uses NONE rather than null, so getFareSurgeType returns NONE after a reset.
        fareSurgeType = FareSurgeType.NONE;
    }
}
