/*
 * Lets the passenger type a promo code for a booking, has the injected presenter check it after a
 * pause in typing, and hands an accepted code back to the hosting activity. Each text change
 * re-arms a delayed message on a handler that holds the fragment only weakly. When that message
 * fires, the trimmed text goes to the presenter, which answers through saveValidatedPromo and
 * showStatus. validatedPromoCode is the state shared by these paths, and apply sends the typed
 * text only when it equals that value. The booking, validated code, message and invalid flag are
 * restored from arguments or saved state.
 */
package com.zalnonia.passenger.booking;

import android.app.Dialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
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

import com.solrazo.passenger.analytics.AnalyticsManager;
import com.solrazo.passenger.analytics.booking.BookingAnalytics;
import com.solrazo.passenger.model.Booking;
import com.zalnonia.passenger.ASafeDialogFragment;
import com.zalnonia.passenger.PassengerApplication;
import com.zalnonia.passenger.IResourcesProvider;
import com.zalnonia.passenger.R;
import com.zalnonia.passenger.booking.taxitype.IBookingManagement;
import com.zalnonia.passenger.di.component.booking.PromoDialogComponent;
import com.zalnonia.passenger.di.module.booking.PromoDialogModule;

import java.lang.ref.WeakReference;

import javax.inject.Inject;

public class PromoDialogFragment extends ASafeDialogFragment implements TextWatcher, View.OnClickListener, PromoDialogView, IResourcesProvider {

    private static final String TAG = PromoDialogFragment.class.getSimpleName();

    @Inject
    PromoDialogPresenter presenter;

    private EditText promoCodeInput;
    private ProgressBar progressBar;
    private Button applyButton;
    private ImageView clearButton;
    private TextView messageView;

    private Handler verifyDelayHandler;

    private IBookingManagement bookingManagement;

    /**
     * The code the presenter last accepted, or the booking's own code after the first resume. It
     * is null while a check is pending or after a failed check.
     */
    private String validatedPromoCode;
    /**
     * The presenter's message for the last check. It is saved across recreation so onResume can
     * show it again with the restored status.
     */
    private String promoMessage;

    private Booking booking;
    /**
     * Set only by the VALIDATED_EMPTY status, which means the user emptied the field after a code
     * was accepted. On apply it drops validatedPromoCode.
     */
    private boolean validatedCodeCleared = false;

    /**
     * When true, the booking's code is shown as not valid on first resume and is cleared on the
     * activity. Apply then goes on to the payment flow.
     */
    private boolean promoInvalid = false;

    /**
     * Set once the booking's code has been put in the field, so later resumes keep the typed text.
     */
    private boolean bookingCodePrefilled = false;

    // Verifies the typed promo code once the user has stopped typing for a moment
    private static class PromoCodeVerifyDelayHandler extends Handler {
        /**
         * A weak reference, so a delayed message still queued does not keep a closed dialog in
         * memory. After collection, get() returns null and the message is ignored.
         */
        private final WeakReference<PromoDialogFragment> dialogRef;

        public PromoCodeVerifyDelayHandler(PromoDialogFragment dialog) {
            dialogRef = new WeakReference<PromoDialogFragment>(dialog);
        }

        @Override
        public void handleMessage(Message msg) {
            // Message code 1 is the only one used. afterTextChanged posts it, and verifyPromoCode
            // and onDestroy remove it.
            if (msg.what == 1) {
                PromoDialogFragment dialog = dialogRef.get();
                if (dialog != null) {
                    if (!TextUtils.isEmpty(dialog.getPromoCodeText())) {
                        AnalyticsManager.getInstance().trackPromoCodeEntered(dialog.getPromoCodeText());
                        // The old validated code is dropped first, so apply sends null until the
                        // presenter confirms this new text.
                        dialog.validatedPromoCode = null;
                        dialog.verifyPromoCode(dialog.getPromoCodeText());
                    }
                }
            }
        }
    }

    /**
     * No dialog is shown for a null booking. commitAllowingStateLoss lets the add go through even
     * after the activity has saved its state.
     */
    public static void show(FragmentActivity activity, boolean promoInvalid, Booking booking) {
        if (booking != null) {
            PromoDialogFragment fragment = newInstance(promoInvalid, booking);
            FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
            transaction.add(fragment, TAG);
            transaction.commitAllowingStateLoss();
        }
    }

    private static PromoDialogFragment newInstance(boolean promoInvalid, Booking booking) {
        PromoDialogFragment fragment = new PromoDialogFragment();
        Bundle arguments = new Bundle();
        arguments.putBoolean("promoInvalid", promoInvalid);
        arguments.putParcelable("booking", booking);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // requestFeature must run before content is set, and onCreateDialog runs before the view
        // is attached.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    /**
     * Fetches the dialog's subcomponent builder from the application component by its class, and
     * builds it with a module made from this fragment. It runs from onActivityCreated, after
     * onCreateView, so presenter is still null while views are being set up.
     */
    private void injectDependencies() {
        ((PromoDialogComponent.Builder) PassengerApplication.from(getContext())
                .getComponent()
                .getSubComponentBuilders()
                .get(PromoDialogComponent.Builder.class)
                .get())
                .setModule(new PromoDialogModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.dialog_promo, container, false);
        Bundle arguments = getArguments();
        if (arguments != null) {
            promoInvalid = arguments.getBoolean("promoInvalid", false);
            booking = arguments.getParcelable("booking");
        }

        // Saved state is read after the arguments, so on recreation it wins over the original
        // arguments.
        if (savedInstanceState != null) {
            validatedPromoCode = savedInstanceState.getString("validatedPromoCode");
            promoMessage = savedInstanceState.getString("promoMessage");
            booking = savedInstanceState.getParcelable("booking");
            promoInvalid = savedInstanceState.getBoolean("promoInvalid");
        }
        if (booking == null) {
            dismiss();
        }

        messageView = (TextView) view.findViewById(R.id.text_view_message);
        messageView.setText(R.string.promo_info);
        promoCodeInput = (EditText) view.findViewById(R.id.promo_code_input);
        progressBar = (ProgressBar) view.findViewById(R.id.promo_status_progress_bar);
        applyButton = (Button) view.findViewById(R.id.apply_button);
        clearButton = (ImageView) view.findViewById(R.id.clear_promo_code_input_button);
        clearButton.setOnClickListener(this);
        applyButton.setOnClickListener(this);
        Button button = (Button) view.findViewById(R.id.cancel_button);
        button.setOnClickListener(this);

        promoCodeInput.requestFocus();
        // Focuses the field and asks for the soft keyboard, so the user can type straight away.
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);


        return view;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putParcelable("booking", booking);
        outState.putString("validatedPromoCode", validatedPromoCode);
        outState.putString("promoMessage", promoMessage);
        outState.putBoolean("promoInvalid", promoInvalid);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // The host activity must implement IBookingManagement. A failed cast is rethrown with
            // the activity's name in the message.
            bookingManagement = (IBookingManagement) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement IBookingManagement");
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        injectDependencies();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The watcher is added on resume and removed on pause, so programmatic or restored text
        // changes while paused post no checks.
        promoCodeInput.addTextChangedListener(this);

        // On the first resume, a code already on the booking is put in the field and treated as
        // validated.
        String promoCode = booking.getPromoCode();
        // On the first resume verifyDelayHandler is still null, because it is created below. So
        // the setText here triggers afterTextChanged but posts no delayed check.
        if (!bookingCodePrefilled && !TextUtils.isEmpty(promoCode)) {
            bookingCodePrefilled = true;
            validatedPromoCode = promoCode;
            promoCodeInput.setText(promoCode);
            promoCodeInput.setSelection(promoCode.length());

            if (promoInvalid) {
                applyButton.setText(R.string.action_done);
                promoMessage = getString(R.string.promo_invalid_info);
                showStatus(PromoDialogView.NOT_VALID, promoMessage);
                // The code the dialog was opened with is taken off the booking right away. The
                // user must type and apply a new one.
                bookingManagement.setPromoCode(null);
            } else {
                // The prefilled code is checked again immediately, without the typing delay.
                verifyPromoCode(validatedPromoCode);
            }
        }
        if (verifyDelayHandler == null) {
            verifyDelayHandler = new PromoCodeVerifyDelayHandler(this);
        }

        // This local holds the trimmed text and hides the EditText field of the same name inside
        // this method.
        String promoCodeInput = getPromoCodeText();
        boolean codeInputted = !TextUtils.isEmpty(promoCodeInput);
        clearButton.setVisibility(codeInputted ? View.VISIBLE : View.GONE);

        // Example after recreation: text "ABC" with validated "ABC" shows VALID with the saved
        // message and starts no check. Text "ABD" shows NOT_VERIFIED, clears the validated code
        // and calls verifyPromoCode. Empty text shows EMPTY_CODE. promoInvalid forces NOT_VALID.
        int statusFlag;
        if (promoInvalid) {
            statusFlag = PromoDialogView.NOT_VALID;
        } else if (codeInputted) {
            statusFlag = promoCodeInput.equals(validatedPromoCode) ? PromoDialogView.VALID : PromoDialogView.NOT_VERIFIED;
        } else {
            statusFlag = PromoDialogView.EMPTY_CODE;
        }

        showStatus(statusFlag, promoMessage);
        if (codeInputted && !promoCodeInput.equals(validatedPromoCode)) {
            validatedPromoCode = null;
            verifyPromoCode(getPromoCodeText());
        }
    }

    @Override
    public void onPause() {
        // Removed before super.onPause so that no delayed check is scheduled while the dialog is
        // not in front.
        promoCodeInput.removeTextChangedListener(this);
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // Whenever the fragment is destroyed, the activity is told to show and resume the booking.
        // The reference is then nulled, so this runs at most once per instance.
        if (bookingManagement != null) {
            bookingManagement.showBooking(booking);
            bookingManagement.onBookingResumed();
            bookingManagement = null;
        }

        if (verifyDelayHandler != null) {
            // Drops any pending delayed check, so the handler never calls into a destroyed
            // fragment.
            verifyDelayHandler.removeMessages(1);
            verifyDelayHandler = null;
        }
        super.onDestroy();
    }

    /**
     * The code passed to the activity is the typed text only if it matches validatedPromoCode, and
     * null otherwise. Example: validated "SAVE" with text "SAVE" sends "SAVE". Text "SAV", or a
     * null validated code, sends null.
     */
    private void applyPromoCode() {
        String promoCode = getPromoCodeText();

        if (TextUtils.isEmpty(validatedPromoCode) || !validatedPromoCode.equals(promoCode)) {
            promoCode = null;
        } else {
            promoCode = validatedPromoCode;
        }
        // After the user has emptied the field, the stale accepted code is dropped. The text is
        // empty, so null was already chosen above.
        if (validatedCodeCleared) {
            validatedPromoCode = null;
        }
        bookingManagement.setPromoCode(promoCode);
        // When the dialog was opened for an invalid code, apply continues into the payment flow
        // through proceedToBooking.
        if (promoInvalid) {
            proceedToBooking();
        }

        BookingAnalytics.trackConfirmPromo(getAnalyticsStateName(), getPromoCodeText());
        dismiss();
    }

    @Override
    protected String getAnalyticsScreenName() {
        return null;
    }

    @Override
    public String getAnalyticsStateName() {
        return "PROMO_CODE_INPUT";
    }

    @Override
    public void onClick(View v) {
        // Clicks are ignored when the base class's isSafe() returns false.
        if (!isSafe()) {
            return;
        }
        switch (v.getId()) {
            // Cancel only logs the event and falls through to the dismiss below. Apply and clear
            // return early.
            case R.id.cancel_button:
                BookingAnalytics.trackCancelPromo(getAnalyticsStateName(), getPromoCodeText());
                break;
            case R.id.apply_button:
                applyPromoCode();
                return;
            case R.id.clear_promo_code_input_button:
                // Emptying the text runs afterTextChanged, which shows VALIDATED_EMPTY or
                // EMPTY_CODE depending on whether a code was accepted.
                promoCodeInput.setText("");
                return;
            default:
                break;
        }
        dismiss();
    }

    private String getPromoCodeText() {
        // The text is trimmed, so "  AB " is compared, checked and logged as "AB".
        return promoCodeInput.getText().toString().trim();
    }

    /**
     * Maps a status code to the message, colours and controls. Apply is enabled only for VALID and
     * VALIDATED_EMPTY. The spinner shows only for NOT_VERIFIED. The clear icon shows for VALID and
     * NOT_VALID and is otherwise INVISIBLE, keeping its space. A null message becomes "" for VALID
     * and NOT_VALID.
     */
    @Override
    public void showStatus(int statusFlags, String message) {
        String messageText = null;
        // This is the message colour for VALID. Every other listed case sets its own colour.
        int messageTextColor = R.color.grab_green;
        int itemColor;
        switch (statusFlags) {
            case EMPTY_CODE:
                messageTextColor = R.color.blue_grab;
                itemColor = R.color.promo_code_empty;
                messageText = getString(R.string.promo_info);
                break;
            case VALID:
                itemColor = R.color.grab_green;
                if (TextUtils.isEmpty(message)) {
                    message = "";
                }
                messageText = message;
                break;
            case NOT_VERIFIED:
                messageTextColor = R.color.blue_grab;
                messageText = getString(R.string.press_to_validate);
                itemColor = R.color.grab_green;
                break;
            case NOT_VALID:
                messageTextColor = R.color.grab_red;
                itemColor = R.color.grab_red;
                if (TextUtils.isEmpty(message)) {
                    message = "";
                }
                messageText = message;
                break;
            case VALIDATED_EMPTY:
                messageText = getString(promoInvalid ? R.string.enter_promo_invalid_info : R.string.enter_promo_info);
                // Showing this status is what records that an accepted code was cleared, which
                // applyPromoCode reads later.
                validatedCodeCleared = true;
                itemColor = R.color.grab_green;
                messageTextColor = R.color.blue_grab;
                break;
            default:
                messageTextColor = 0;
                itemColor = 0;
                messageText = null;
                break;
        }

        messageView.setTextColor(ContextCompat.getColor(getContext(), messageTextColor));
        boolean isEnabled = statusFlags == VALID || statusFlags == VALIDATED_EMPTY;
        messageView.setText(messageText);
        ViewCompat.setBackgroundTintList(promoCodeInput, ColorStateList.valueOf(ContextCompat.getColor(getContext(), itemColor)));
        applyButton.setEnabled(isEnabled);
        clearButton.setVisibility(statusFlags == NOT_VALID || statusFlags == VALID ? View.VISIBLE : View.INVISIBLE);
        progressBar.setVisibility(statusFlags == NOT_VERIFIED ? View.VISIBLE : View.GONE);
    }

    /**
     * Empty text only updates the status and sends no request. Non-empty text cancels any pending
     * delayed check so it is not sent twice, shows the pending state and asks the presenter. If
     * the presenter returns early, the dialog stays in NOT_VERIFIED.
     */
    private void verifyPromoCode(String promoCode) {
        FragmentActivity activity = getActivity();
        if (isSafe() && activity != null) {
            if (TextUtils.isEmpty(promoCode)) {
                if (TextUtils.isEmpty(validatedPromoCode)) {
                    showStatus(EMPTY_CODE, null);
                } else {
                    showStatus(VALIDATED_EMPTY, null);
                }
            } else {
                if (verifyDelayHandler != null) {
                    verifyDelayHandler.removeMessages(1);
                }
                showStatus(NOT_VERIFIED, null);
                presenter.verifyPromo(promoCode, booking);
            }
        }
    }

    private void proceedToBooking() {
        FragmentActivity activity = getActivity();
        if (isSafe() && activity != null) {
            // Only a BookingTaxiActivity host gets the booking resumed and the payment flow
            // started. For any other host this does nothing.
            if (activity instanceof BookingTaxiActivity) {
                bookingManagement.showBooking(booking);
                bookingManagement.onBookingResumed();

                ((BookingTaxiActivity) activity).requestPaymentFlow();
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    /**
     * Example: typing A, B and C less than 750 ms apart leaves only one message, which checks
     * "ABC" 750 ms after the last key. Clearing the field updates the status at once, with no
     * delay.
     */
    @Override
    public void afterTextChanged(Editable editable) {
        if (editable.length() == 0) {
            int statusFlag = !TextUtils.isEmpty(validatedPromoCode) ? VALIDATED_EMPTY : EMPTY_CODE;
            showStatus(statusFlag, null);
        } else if (verifyDelayHandler != null) {
            verifyDelayHandler.removeMessages(1);
            Message msg = Message.obtain(verifyDelayHandler, 1);
            verifyDelayHandler.sendMessageDelayed(msg, 750);
        }
    }

    /**
     * Presenter callback. The code is null after a failed check, so apply then sends null.
     */
    @Override
    public void saveValidatedPromo(String validatedPromoCode, String message) {
        this.validatedPromoCode = validatedPromoCode;
        promoMessage = message;
    }

    @Override
    public void logPromoResult(String promoCode, boolean success) {
        BookingAnalytics.trackPromoValid(getAnalyticsStateName(), promoCode, success);
    }

    @Override
    public int color(int resId) {
        return ContextCompat.getColor(getContext(), resId);
    }
}
