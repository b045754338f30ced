/*
 * Lets the rider enter a hitch promo code, checks it against the server while they type, and
 * reports the accepted code back to the host activity. Text changes reach afterTextChanged, which
 * shows the empty state at once or schedules a check through PromoCodeVerifyDelayHandler.
 * verifyPromoCode sends the request, and the answer arrives as a HitchVerifyPromoCodeResponse on
 * the Otto bus in EventListener, which records the validated code and message and calls
 * updateState to redraw. validatedPromoCode is the state these paths share: a code counts as
 * accepted only while it equals the trimmed text in the field. The host must implement
 * IBookingManagement and receives the code on confirm and again when the fragment is destroyed.
 */
package com.zalnonia.passenger.hitch.booking;

import android.app.Dialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solrazo.passenger.analytics.AnalyticsManager;
import com.solrazo.passenger.analytics.booking.BookingAnalytics;
import com.solrazo.passenger.rest.model.hitch.HitchVerifyPromoCodeResponse;
import com.zalnonia.passenger.ASafeDialogFragment;
import com.zalnonia.passenger.R;
import com.zalnonia.passenger.booking.BookingTaxiActivity;
import com.zalnonia.passenger.booking.taxitype.IBookingManagement;
import com.zalnonia.passenger.utils.PromoCodeUtils;
import com.squareup.otto.Subscribe;

import java.lang.ref.WeakReference;

public class HitchPromoDialogFragment extends ASafeDialogFragment implements TextWatcher {
    public static final String TAG = HitchPromoDialogFragment.class.getSimpleName();

    /**
     * These keys serve both the arguments bundle and the saved instance state; the saved state
     * reuses the promo code and invalid-flag keys.
     */
    private static final String KEY_PROMO_CODE = "promoCode";
    private static final String KEY_VALIDATED_PROMO_CODE = "validatedPromoCode";
    private static final String KEY_PROMO_MESSAGE = "promoMessage";
    private static final String KEY_PROMO_INVALID = "promoInvalid";
    private static final String KEY_TAXI_TYPE_ID = "taxiTypeId";
    private static final String KEY_PAYMENT_TYPE_ID = "paymentTypeId";
    private static final String KEY_PICK_UP_TIME = "pickUpTime";
    private static final String KEY_USER_GROUP_ID = "userGroupId";
    private static final String KEY_PICKUP_LAT = "pickUpLat";
    private static final String KEY_PICKUP_LNG = "pickUpLng";
    private static final String KEY_DROPOFF_LAT = "dropOffLat";
    private static final String KEY_DROPOFF_LNG = "dropOffLng";

    private static final int MSG_VERIFY_PROMO_CODE = 1;

    /**
     * Screen states passed to updateState; each selects a message, colors, and which of confirm,
     * clear and progress are active.
     */
    private final static int PROMO_STATUS_NONE = 1;
    private final static int PROMO_STATUS_VALID = 2;
    private final static int PROMO_STATUS_VERIFYING = 3;
    private final static int PROMO_STATUS_INVALID = 4;
    /**
     * Shown when the field is emptied after a code had been validated; confirming from this state
     * clears the promo.
     */
    private final static int PROMO_STATUS_BACK_TO_EMPTY = 5;

    @BindView(R.id.promoCodeField)
    EditText mPromoCodeField;

    @BindView(R.id.promoCodeClear)
    ImageView mClearBtn;

    @BindView(R.id.promoCodeProgress)
    ProgressBar mPromoCodeProgress;

    @BindView(R.id.promoMessageText)
    TextView mPromoMessageText;

    @BindView(R.id.promoConfirm)
    Button mConfirmBtn;

    private IBookingManagement bookingManagement;
    private Handler delayHandler;

    /**
     * This is the code handed to the host on destroy, set from the arguments, the saved state or
     * onConfirm.
     */
    private String promoCode;
    private String validatedPromoCode;
    private String promoMessage;
    /**
     * Set once the back-to-empty state is shown, so the next confirm also drops
     * validatedPromoCode.
     */
    private boolean clearPromoOnConfirm = false;

    /**
     * True when the caller passes a code already known to be unusable. It forces the invalid state
     * on resume and notifies the booking activity on confirm.
     */
    private boolean promoInvalid = false;
    private String taxiTypeId;
    private String paymentTypeId;
    private long pickUpTime;
    private int userGroupId;
    private double pickUpLat;
    private double pickUpLng;
    private double dropOffLat;
    private double dropOffLng;

    /**
     * Every booking detail the verification request needs travels in the arguments, so it survives
     * recreation; onCreateView reads them back.
     */
    public static HitchPromoDialogFragment newInstance(boolean promoInvalid, String promoCode, String taxiTypeId,
                                                       double pickUpLat, double pickUpLng, double dropOffLat, double dropOffLng,
                                                       int userGroupId, String paymentTypeId, long pickUpTime) {
        HitchPromoDialogFragment promoCodeDialogFragment = new HitchPromoDialogFragment();
        Bundle args = new Bundle();
        args.putBoolean(KEY_PROMO_INVALID, promoInvalid);
        args.putString(KEY_PROMO_CODE, promoCode);
        args.putString(KEY_TAXI_TYPE_ID, taxiTypeId);
        args.putString(KEY_PAYMENT_TYPE_ID, paymentTypeId);
        args.putLong(KEY_PICK_UP_TIME, pickUpTime);
        args.putInt(KEY_USER_GROUP_ID, userGroupId);
        args.putDouble(KEY_PICKUP_LAT, pickUpLat);
        args.putDouble(KEY_PICKUP_LNG, pickUpLng);
        args.putDouble(KEY_DROPOFF_LAT, dropOffLat);
        args.putDouble(KEY_DROPOFF_LNG, dropOffLng);
        promoCodeDialogFragment.setArguments(args);
        return promoCodeDialogFragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // The title feature must be requested before the dialog's content is set, which happens
        // after this returns.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_hitch_booking_promo_dialog, container, false);
        ButterKnife.bind(this, view);
        Bundle arguments = getArguments();
        if (arguments != null) {
            promoInvalid = arguments.getBoolean(KEY_PROMO_INVALID, false);
            promoCode = arguments.getString(KEY_PROMO_CODE);
            taxiTypeId = arguments.getString(KEY_TAXI_TYPE_ID);
            paymentTypeId = arguments.getString(KEY_PAYMENT_TYPE_ID);
            pickUpTime = arguments.getLong(KEY_PICK_UP_TIME);
            userGroupId = arguments.getInt(KEY_USER_GROUP_ID);
            pickUpLat = arguments.getDouble(KEY_PICKUP_LAT);
            pickUpLng = arguments.getDouble(KEY_PICKUP_LNG);
            dropOffLat = arguments.getDouble(KEY_DROPOFF_LAT);
            dropOffLng = arguments.getDouble(KEY_DROPOFF_LNG);
        }

        // Saved values replace those from the arguments, so after a rotation the code the user
        // last had wins over the one passed in.
        if (savedInstanceState != null) {
            validatedPromoCode = savedInstanceState.getString(KEY_VALIDATED_PROMO_CODE);
            promoMessage = savedInstanceState.getString(KEY_PROMO_MESSAGE);
            promoCode = savedInstanceState.getString(KEY_PROMO_CODE);
            promoInvalid = savedInstanceState.getBoolean(KEY_PROMO_INVALID);
        }
        if (TextUtils.isEmpty(taxiTypeId)) {
            this.dismiss();
        }
        mPromoMessageText.setText(R.string.untitled_message_2);
        mPromoCodeField.requestFocus();
        // Opens the soft keyboard together with the dialog, to match the focus request on the
        // field.
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        return view;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putString(KEY_PROMO_CODE, promoCode);
        outState.putString(KEY_VALIDATED_PROMO_CODE, validatedPromoCode);
        outState.putString(KEY_PROMO_MESSAGE, promoMessage);
        outState.putBoolean(KEY_PROMO_INVALID, promoInvalid);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // The host activity must implement IBookingManagement; otherwise attaching fails with
            // a message naming the context.
            bookingManagement = (IBookingManagement) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement IBookingManagement");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The listener is added before the field is prefilled, so setText below also reaches
        // afterTextChanged. The handler is still null on the first resume, so that call schedules
        // no delayed check.
        mPromoCodeField.addTextChangedListener(this);
        // A null handler marks the first resume, so the passed code is prefilled only once and not
        // again after a pause and resume.
        if (delayHandler == null && !TextUtils.isEmpty(promoCode)) {
            validatedPromoCode = promoCode;
            mPromoCodeField.setText(promoCode);
            mPromoCodeField.setSelection(promoCode.length());
            // A code already known to be invalid is shown with the expired message and cleared
            // from promoCode, so closing the dialog hands an empty code to the host.
            if (promoInvalid) {
                mConfirmBtn.setText(R.string.pleb_got_it);
                promoMessage = this.getString(R.string.promo_code_expired2);
                updateState(PROMO_STATUS_INVALID, promoMessage);
                promoCode = "";

            } else {
                verifyPromoCode(validatedPromoCode);
            }
        }

        if (delayHandler == null) {
            delayHandler = new PromoCodeVerifyDelayHandler(this);
        }

        String enteredPromoCode = getEnteredPromoCode();
        boolean hasEnteredPromoCode = !TextUtils.isEmpty(enteredPromoCode);
        mClearBtn.setVisibility(hasEnteredPromoCode ? View.VISIBLE : View.GONE);

        // The invalid flag wins over anything typed. Otherwise, text equal to the validated code
        // is valid, other text is still being checked, and an empty field is the none state.
        int promoStatus = promoInvalid ? PROMO_STATUS_INVALID : (hasEnteredPromoCode ? (enteredPromoCode.equals(
                validatedPromoCode) ? PROMO_STATUS_VALID : PROMO_STATUS_VERIFYING) : PROMO_STATUS_NONE);
        // This call also overrides the clear-button visibility set just above, since updateState
        // shows it only in the valid and invalid states.
        updateState(promoStatus, promoMessage);

        // Text that differs from the validated code, for example after restoring state, is checked
        // again straight away without the typing delay.
        if (hasEnteredPromoCode && !enteredPromoCode.equals(validatedPromoCode)) {
            validatedPromoCode = null;
            verifyPromoCode(getEnteredPromoCode());
        }
    }

    @Override
    public void onPause() {
        // Removing the listener here pairs with adding it in onResume, so each resume registers it
        // exactly once.
        mPromoCodeField.removeTextChangedListener(this);
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // Whatever promoCode holds at this point goes to setHitchPromoCode, including when the dialog
        // closes without confirm.
        if (bookingManagement != null) {
            bookingManagement.setHitchPromoCode(promoCode);
            bookingManagement = null;
        }

        if (delayHandler != null) {
            // Drops a pending check so the handler does not run after the fragment is gone.
            delayHandler.removeMessages(MSG_VERIFY_PROMO_CODE);
            delayHandler = null;
        }
        super.onDestroy();
    }

    @Override
    protected String getAnalyticsScreenName() {
        return null;
    }

    @Override
    protected String getAnalyticsStateName() {
        return "PROMO_CODE_INPUT";
    }

    @OnClick
    public void onConfirm() {
        String enteredPromoCode = getEnteredPromoCode();
        String analyticsPromoCode;
        // The code is passed on only when the field still equals the validated code. For example,
        // validated "ABC" with "ABCD" in the field passes null.
        if ((!TextUtils.isEmpty(validatedPromoCode)) && validatedPromoCode.equals(enteredPromoCode)) {
            analyticsPromoCode = validatedPromoCode;
        } else {
            analyticsPromoCode = null;
        }

        if (clearPromoOnConfirm) {
            validatedPromoCode = null;
        }
        // Keeps promoCode equal to what was sent, so the second hand-off in onDestroy repeats the
        // same value.
        promoCode = analyticsPromoCode;

        if (bookingManagement != null) {
            bookingManagement.setHitchPromoCode(analyticsPromoCode);
        }

        // For a code flagged invalid, the booking activity reopens hitch for the same taxi type.
        if (promoInvalid) {
            notifyBookingActivity();
        }
        BookingAnalytics.trackConfirmPromo(getAnalyticsStateName(), getEnteredPromoCode());
        this.dismiss();
    }

    @OnClick
    public void onClearPromo() {
        // Emptying the field goes through afterTextChanged, which picks the none or back-to-empty
        // state.
        mPromoCodeField.setText("");
    }

    @OnClick
    public void onCancel() {
        BookingAnalytics.trackCancelPromo(getAnalyticsStateName(), getEnteredPromoCode());
        this.dismiss();
    }

    private String getEnteredPromoCode() {
        // Surrounding spaces are trimmed, so " ABC " and "ABC" count as the same code.
        return mPromoCodeField.getText().toString().trim();
    }

    /**
     * Colors are resource ids that are turned into color values below. Each call fully redraws the
     * message, the field tint, and the confirm, clear and progress views.
     */
    private void updateState(int state, String message) {
        int textColor = 0;
        int inputColor = 0;
        String text = null;

        switch (state) {
            case PROMO_STATUS_NONE:
                inputColor = R.color.icon_light;
                text = getString(R.string.untitled_message_2);
                textColor = R.color.secondary_text_light;
                break;

            case PROMO_STATUS_VALID:
                inputColor = R.color.text_validation;
                textColor = R.color.text_validation;
                text = message == null ? "" : message;
                break;

            case PROMO_STATUS_VERIFYING:
                text = getString(R.string.promo_code_verifying);
                inputColor = R.color.text_validation;
                textColor = R.color.secondary_text_light;
                break;

            case PROMO_STATUS_INVALID:
                inputColor = R.color.red_error;
                textColor = R.color.red_error;
                text = message == null ? "" : message;
                break;

            case PROMO_STATUS_BACK_TO_EMPTY:
                text = getString(promoInvalid ? R.string.promo_code_expiring : R.string.promo_code_expired);
                clearPromoOnConfirm = true;
                inputColor = R.color.text_validation;
                textColor = R.color.secondary_text_light;
                break;
        }

        mPromoMessageText.setTextColor(ContextCompat.getColor(getContext(), textColor));
        mPromoMessageText.setText(text);
        ViewCompat.setBackgroundTintList(mPromoCodeField, ColorStateList.valueOf(ContextCompat.getColor(getContext(), inputColor)));

        // Confirm is enabled only with a validated code or after clearing one, so a code that is
        // still being checked or was rejected cannot be confirmed.
        mConfirmBtn.setEnabled(state == PROMO_STATUS_VALID || state == PROMO_STATUS_BACK_TO_EMPTY);
        mClearBtn.setVisibility((state == PROMO_STATUS_INVALID || state == PROMO_STATUS_VALID) ? View.VISIBLE
                : View.INVISIBLE);
        mPromoCodeProgress.setVisibility(state == PROMO_STATUS_VERIFYING ? View.VISIBLE : View.GONE);
    }

    private void verifyPromoCode(String promoCode) {
        final FragmentActivity activity = getActivity();
        if (this.isSafe() && activity != null) {
            // An empty code sends no request, and the state shown depends on whether a code had
            // been validated before.
            if (TextUtils.isEmpty(promoCode)) {
                if (TextUtils.isEmpty(validatedPromoCode)) {
                    updateState(PROMO_STATUS_NONE, null);
                } else {
                    updateState(PROMO_STATUS_BACK_TO_EMPTY, null);
                }
            } else {
                if (delayHandler != null) {
                    // A pending delayed check is dropped because this call already sends the
                    // current code.
                    delayHandler.removeMessages(MSG_VERIFY_PROMO_CODE);
                }
                updateState(PROMO_STATUS_VERIFYING, null);
                // The result comes back asynchronously as a HitchVerifyPromoCodeResponse, which
                // EventListener handles.
                PromoCodeUtils.verifyPromoCode2(promoCode, taxiTypeId, pickUpLat, pickUpLng,
                        dropOffLat, dropOffLng, userGroupId, paymentTypeId, pickUpTime);
            }
        }
    }

    private void notifyBookingActivity() {
        FragmentActivity activity = getActivity();
        if (this.isSafe() && activity != null && activity instanceof BookingTaxiActivity) {
            ((BookingTaxiActivity) activity).openHitchForType(taxiTypeId, true);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int before, int after) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        if (editable.length() == 0) {
            // Clearing the field updates the state at once, without a request.
            updateState(!TextUtils.isEmpty(validatedPromoCode) ? PROMO_STATUS_BACK_TO_EMPTY : PROMO_STATUS_NONE, null);

        } else if (delayHandler != null) {
            // Debounce verification while the user is still typing
            delayHandler.removeMessages(MSG_VERIFY_PROMO_CODE);
            Message msg = Message.obtain(delayHandler, MSG_VERIFY_PROMO_CODE);
            // Each keystroke restarts a 750 ms timer, so typing "ABC" quickly sends one check 750
            // ms after the last letter.
            delayHandler.sendMessageDelayed(msg, 750);
        }

    }

    /**
     * Holds the fragment weakly, so a queued message does not keep a closed dialog alive.
     */
    private static class PromoCodeVerifyDelayHandler extends Handler {
        private final WeakReference<HitchPromoDialogFragment> dialogRef;

        public PromoCodeVerifyDelayHandler(HitchPromoDialogFragment dialog) {
            dialogRef = new WeakReference<>(dialog);
        }

        @Override
        public void handleMessage(Message msg) {
            if (msg.what == MSG_VERIFY_PROMO_CODE) {
                HitchPromoDialogFragment dialog = dialogRef.get();

                // The field is read when the timer fires, not when it was scheduled, so the check
                // uses the latest text; an emptied field sends nothing.
                if (dialog != null && !TextUtils.isEmpty(dialog.getEnteredPromoCode())) {
                    AnalyticsManager.getInstance().trackPromoCodeEntered(dialog.getEnteredPromoCode());
                    // The old validated code is dropped before the new check, so the field is not
                    // treated as accepted while the request is in flight.
                    dialog.validatedPromoCode = null;
                    dialog.verifyPromoCode(dialog.getEnteredPromoCode());
                }
            }
        }
    }

    @Override
    protected Object getEventListener() {
        // Returns a new listener on each call that holds the fragment weakly; its @Subscribe
        // method receives verification results posted on the Otto bus.
        return new EventListener(this);
    }

    private static final class EventListener {
        private final WeakReference<HitchPromoDialogFragment> fragmentRef;

        public EventListener(HitchPromoDialogFragment listener) {
            this.fragmentRef = new WeakReference<>(listener);
        }

        @Subscribe
        public void onPromotionCodeCheck(HitchVerifyPromoCodeResponse event) {
            final HitchPromoDialogFragment fragment = fragmentRef.get();
            if (fragment != null && fragment.isSafe() && event != null) {
                // A code counts as validated only when the request succeeded and the server marked
                // it valid; any other response clears it.
                fragment.validatedPromoCode = event.isSuccess() && event.isValid() ? event.getPromoCode() : null;
                // An empty or missing message falls back to the general error text.
                fragment.promoMessage = event.getMessage() != null ? event.getMessage() : "";
                if (TextUtils.isEmpty(fragment.promoMessage)) {
                    fragment.promoMessage = fragment.getString(R.string.general_return_error_message);
                }
                if (event.isAuthorizationError()) {
                    if (event.isBanned()) {
                        fragment.promoMessage = fragment.getString(R.string.untitled_message_28);
                    }
                    // Kicked is checked after banned, so its message wins when both flags are set.
                    if (event.isKicked()) {
                        fragment.promoMessage = fragment.getString(R.string.untitled_message_29);
                    }
                }

                // The same success-and-valid test picks the screen state, keeping it in line with
                // validatedPromoCode.
                int validationState = event.isSuccess() && event.isValid() ? PROMO_STATUS_VALID : PROMO_STATUS_INVALID;
                fragment.updateState(validationState, fragment.promoMessage);
                BookingAnalytics.trackPromoValid(fragment.getAnalyticsStateName(), event.getPromoCode(),
                        event.isValid());
            }
        }
    }
}
