/*
 * A dialog for entering a promo code for a booking, checking it once typing pauses, and confirming
 * or removing it. show passes the booking and an "invalid at first" flag as arguments.
 * onActivityCreated injects the presenter through Dagger, and onResume seeds the field from the
 * booking's code and may start a check. Edits go through afterTextChanged, which waits 750 ms
 * using PromoCodeVerifyDelayHandler before validatePromo calls presenter.verifyPromo. The
 * PromoDialogView methods showStatus and saveValidatedPromo set the colors, the message, whether
 * submit is enabled and the stored validated code. submitPromo passes the typed code to the
 * callback.
 */
package com.zalnonia.passenger.grabfood.orderDetail.dialog;

import android.app.Dialog;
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

import com.solrazo.passenger.analytics.AnalyticsManager;
import com.solrazo.passenger.model.Booking;
import com.zalnonia.passenger.ASafeDialogFragment;
import com.zalnonia.passenger.IResourcesProvider;
import com.zalnonia.passenger.PassengerApplication;
import com.zalnonia.passenger.R;
import com.zalnonia.passenger.booking.PromoDialogPresenter;
import com.zalnonia.passenger.booking.PromoDialogView;
import com.zalnonia.passenger.di.component.grabfood.GfPromoDialogComponent;
import com.zalnonia.passenger.di.module.grabfood.GfPromoDialogModule;

import icepick.State;

import java.lang.ref.WeakReference;

import javax.inject.Provider;

public class GfPromoDialog extends ASafeDialogFragment implements TextWatcher, View.OnClickListener, PromoDialogView,
        IResourcesProvider {
    public static final String TAG = GfPromoDialog.class.getSimpleName();

    // statuses shown by showStatus
    private static final int STATUS_EMPTY = 1;
    private static final int STATUS_VALID = 2;
    private static final int STATUS_VERIFYING = 3;
    private static final int STATUS_INVALID = 4;
    /**
     * WAITING is shown when the field is emptied while a validated code exists. It enables submit
     * so the old code can be dropped, and it sets clearPromoOnDismiss.
     */
    private static final int STATUS_WAITING = 5;

    public static void show(final FragmentActivity activity,
                            final boolean promoInvalid,
                            final Booking booking,
                            final IGfPromoCallback callback) {
        final GfPromoDialog dialog = new GfPromoDialog();
        dialog.setCallback(callback);
        final Bundle args = new Bundle();
        args.putBoolean("promoInvalid", promoInvalid);
        args.putParcelable("booking", booking);
        dialog.setArguments(args);
        dialog.show(activity.getSupportFragmentManager(), TAG);
    }

    PromoDialogPresenter presenter;

    @State
    String mValidatedPromoCode;
    @State
    String mPromoMessage;
    @State
    Booking mBooking;
    @State
    boolean mIsPromoInvalidAtFirst = false;

    private EditText promoCodeInput;
    private Button submitButton;
    private ImageView clearButton;
    private ProgressBar progressBar;
    private TextView messageView;

    private Handler delayHandler; // wait for input to end before sending request to backend
    private IGfPromoCallback callback;
    /**
     * Set to true only when WAITING is shown and never reset in this class. Once set, submitPromo
     * forgets mValidatedPromoCode.
     */
    private boolean clearPromoOnDismiss = false;

    public GfPromoDialog() {
        // Empty constructor required for DialogFragment
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.cc_dialog_promo, container, false);
        final Bundle args = getArguments();
        if (args != null) {
            // The arguments are read each time the view is created, so they overwrite any values
            // Icepick restored for these two fields.
            mIsPromoInvalidAtFirst = args.getBoolean("promoInvalid", false);
            mBooking = args.getParcelable("booking");
        }

        if (mBooking == null) {
            dismiss();
        }

        messageView = (TextView) view.findViewById(R.id.cc_promo_msg);
        messageView.setText(R.string.cc_promo_msg);

        promoCodeInput = (EditText) view.findViewById(R.id.cc_promo_code);
        progressBar = (ProgressBar) view.findViewById(R.id.cc_promo_progress);
        submitButton = (Button) view.findViewById(R.id.btn_submit_message);
        clearButton = (ImageView) view.findViewById(R.id.clear_button);
        clearButton.setOnClickListener(this);
        submitButton.setOnClickListener(this);

        Button btnClose = (Button) view.findViewById(R.id.btn_close);
        btnClose.setOnClickListener(this);

        promoCodeInput.requestFocus();
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        injectDependencies();
    }

    private void injectDependencies() {
        // Fetches the subcomponent builder registered for GfPromoDialogComponent.Builder from the
        // application component's map and binds a module to this dialog. inject then sets
        // presenter. This runs in onActivityCreated, before onResume, so presenter is ready when
        // onResume calls validatePromo.
        GfPromoDialogComponent component = ((GfPromoDialogComponent.Builder) ((Provider) PassengerApplication
                .from(getContext())
                .getComponent()
                .getSubComponentBuilders()
                .get(GfPromoDialogComponent.Builder.class)).get())
                .setModule(new GfPromoDialogModule(this))
                .build();

        component.inject(this);
    }

    @Override
    public void onResume() {
        super.onResume();

        if (mBooking == null) {
            return;
        }

        // On the first resume delayHandler is still null when the setText below fires
        // afterTextChanged, so no delayed check is queued; the explicit validatePromo at the end
        // of this method covers that case.
        promoCodeInput.addTextChangedListener(this);

        final String initialPromoCode = mBooking.getPromoCode();

        if (!TextUtils.isEmpty(initialPromoCode)) {
            mValidatedPromoCode = initialPromoCode;

            promoCodeInput.setText(initialPromoCode);
            promoCodeInput.setSelection(initialPromoCode.length());

            // A code already marked invalid gets the invalid message, a "continue" label on submit
            // and is removed from mBooking. Otherwise the validated code is reset, so the
            // booking's existing code is checked again below. Example: booking code "X", not
            // invalid, leads to status VERIFYING and then validatePromo("X").
            if (mIsPromoInvalidAtFirst) {
                submitButton.setText(R.string.cc_continue);
                mPromoMessage = getString(R.string.cc_promo_invalid);
                showStatus(STATUS_INVALID, mPromoMessage);

                mBooking.setPromoCode(null);
            } else {
                mValidatedPromoCode = null;
            }
        }

        if (delayHandler == null) {
            delayHandler = new PromoCodeVerifyDelayHandler(this);
        }

        final String currentPromoCode = getPromoCodeText();
        boolean isPromoCodeNotEmpty = !TextUtils.isEmpty(currentPromoCode);

        clearButton.setVisibility(isPromoCodeNotEmpty ? View.VISIBLE : View.GONE);

        // Status choice: invalid-at-first gives INVALID; otherwise empty text gives EMPTY, text
        // equal to the validated code gives VALID, and any other text gives VERIFYING.
        int initialStatus = STATUS_EMPTY;
        if (mIsPromoInvalidAtFirst) {
            initialStatus = STATUS_INVALID;
        } else {
            if (isPromoCodeNotEmpty) {
                initialStatus = currentPromoCode.equals(mValidatedPromoCode) ? STATUS_VALID : STATUS_VERIFYING;
            }
        }
        showStatus(initialStatus, mPromoMessage);

        // Runs a check right away only when the text differs from the confirmed code.
        // validatePromo also cancels any delayed check queued by the setText above.
        if (isPromoCodeNotEmpty && !currentPromoCode.equals(mValidatedPromoCode)) {
            mValidatedPromoCode = null;
            validatePromo(getPromoCodeText());
        }
    }

    @Override
    public void onPause() {
        // The listener is removed here and added again in each onResume, so it is never registered
        // twice.
        promoCodeInput.removeTextChangedListener(this);

        super.onPause();
    }

    @Override
    public void onDestroy() {
        // Dropping the pending message stops a delayed check from firing after the dialog is
        // destroyed.
        if (delayHandler != null) {
            delayHandler.removeMessages(PromoCodeVerifyDelayHandler.MSG_VERIFY_DELAY);
            delayHandler = null;
        }

        super.onDestroy();
    }

    /**
     * Submit is enabled only in VALID or WAITING. In WAITING the field is empty, so the callback
     * receives "" and the old code is removed. The result is logged only when the text equals the
     * validated code.
     */
    private void submitPromo() {
        final String promoCode = getPromoCodeText();
        if (!TextUtils.isEmpty(mValidatedPromoCode) && mValidatedPromoCode.equals(promoCode)) {
            logPromoResult(mValidatedPromoCode, true);
        }

        if (clearPromoOnDismiss) {
            mValidatedPromoCode = null;
        }

        if (callback != null) {
            callback.onPromoConfirmed(promoCode);
        }

        dismiss();
    }

    @Override
    protected String getAnalyticsScreenName() {
        return "PROMOTION_DIALOG";
    }

    @Override
    protected String getAnalyticsStateName() {
        return null;
    }

    @Override
    public void onClick(View v) {
        // Any id other than submit or clear falls through to dismiss.
        if (!isSafe()) return;
        switch (v.getId()) {
            case R.id.btn_submit_message:
                submitPromo();
                break;
            case R.id.clear_button:
                // Setting empty text fires afterTextChanged with length 0, which shows WAITING or
                // EMPTY.
                promoCodeInput.setText("");
                break;
            case R.id.btn_close:
            default:
                dismiss();
                break;
        }
    }

    private String getPromoCodeText() {
        return promoCodeInput.getText().toString().trim();
    }

    @Override
    public void showStatus(int status, String message) {
        // Each status sets two color resources and a message. INVALID and VALID keep the message
        // passed in, using "" when none is given, while the other statuses supply their own.
        int textColor = 0;
        int inputColor = 0;
        switch (status) {
            case STATUS_INVALID:
                inputColor = R.color.cc_grey_f00;
                textColor = R.color.cc_grey_f00;
                if (TextUtils.isEmpty(message)) {
                    message = "";
                }
                break;
            case STATUS_VALID:
                inputColor = R.color.cc_grey_6c7093;
                textColor = R.color.cc_grey_6c7093;
                if (TextUtils.isEmpty(message)) {
                    message = "";
                }
                break;
            case STATUS_WAITING:
                inputColor = R.color.cc_grey_6c7093;
                textColor = R.color.cc_grey_9da1b7;
                // The warning text depends on whether the dialog opened with an invalid code.
                message = getString(mIsPromoInvalidAtFirst ? R.string.cc_promo_invalid_removed : R.string.cc_promo_replace_warning);
                clearPromoOnDismiss = true;
                break;
            case STATUS_EMPTY:
                inputColor = R.color.cc_green_4fc70;
                textColor = R.color.cc_grey_9da1b7;
                message = getString(R.string.cc_promo_msg);
                break;
            case STATUS_VERIFYING:
                message = getString(R.string.cc_promo_verifying);
                textColor = R.color.cc_grey_9da1b7;
                inputColor = R.color.cc_grey_6c7093;
                break;
            default:
                message = null;
                break;
        }
        messageView.setTextColor(ContextCompat.getColor(getContext(), textColor));
        messageView.setText(message);
        ViewCompat.setBackgroundTintList(promoCodeInput, ColorStateList.valueOf(ContextCompat.getColor(getContext(), inputColor)));
        // Submit is enabled only for a verified code or for removing the old one.
        submitButton.setEnabled(status == STATUS_VALID || status == STATUS_WAITING);
        // INVISIBLE keeps the clear button's space in the layout, unlike GONE.
        clearButton.setVisibility(status == STATUS_INVALID || status == STATUS_VALID ? View.VISIBLE : View.INVISIBLE);
        progressBar.setVisibility(status == STATUS_VERIFYING ? View.VISIBLE : View.GONE);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        if (s.length() == 0) {
            // Empty text shows WAITING when a validated code exists, so the user can submit its
            // removal, and shows EMPTY otherwise.
            int statusToShow = (!TextUtils.isEmpty(mValidatedPromoCode)) ? STATUS_WAITING : STATUS_EMPTY;
            showStatus(statusToShow, null);
        } else {
            // force a 750 milliseconds wait before firing a request to backend
            if (delayHandler != null) {
                // Each edit cancels the pending message and posts a new one, so only the last edit
                // triggers a check. Example: typing "ABC" with 200 ms between keys gives one check
                // 750 ms after "C".
                delayHandler.removeMessages(PromoCodeVerifyDelayHandler.MSG_VERIFY_DELAY);
                final Message message = Message.obtain(delayHandler, PromoCodeVerifyDelayHandler.MSG_VERIFY_DELAY);
                delayHandler.sendMessageDelayed(message, 750);
            }
        }
    }

    /**
     * The handler is static and holds only a weak reference, so queued messages do not keep the
     * dialog alive.
     */
    private static class PromoCodeVerifyDelayHandler extends Handler {

        public static final int MSG_VERIFY_DELAY = 1;

        private final WeakReference<GfPromoDialog> dialogRef;

        public PromoCodeVerifyDelayHandler(GfPromoDialog promoDialog) {
            dialogRef = new WeakReference<>(promoDialog);
        }

        @Override
        public void handleMessage(Message msg) {
            if (msg.what == MSG_VERIFY_DELAY) {
                GfPromoDialog dialog = dialogRef.get();
                // The text is read when the message fires, so analytics and validation both use
                // the latest input, and empty text is skipped.
                if (dialog != null && !TextUtils.isEmpty(dialog.getPromoCodeText())) {
                    AnalyticsManager.getInstance().trackPromoCodeEntered(dialog.getPromoCodeText());

                    // The validated code is cleared so the old code cannot count as valid while
                    // the new one is being checked.
                    dialog.mValidatedPromoCode = null;
                    dialog.validatePromo(dialog.getPromoCodeText());
                }
            }
        }
    }

    private void validatePromo(String promoCode) {
        if (!isSafe()) return;
        boolean isPromoCodeEmpty = TextUtils.isEmpty(promoCode);
        if (isPromoCodeEmpty) {
            if (TextUtils.isEmpty(mValidatedPromoCode)) {
                showStatus(STATUS_EMPTY, null);
            } else {
                showStatus(STATUS_WAITING, null);
            }
        } else  {
            // Cancels any queued delayed check so that the same input is not checked twice.
            if (delayHandler != null) {
                delayHandler.removeMessages(PromoCodeVerifyDelayHandler.MSG_VERIFY_DELAY);
            }

            showStatus(STATUS_VERIFYING, null);
            // presenter must already be injected here; the callers run after onActivityCreated.
            presenter.verifyPromo(promoCode, mBooking);
        }
    }

    public void setCallback(IGfPromoCallback callback) {
        this.callback = callback;
    }

    /**
     * The stored message is shown again with the status in later onResume calls.
     */
    @Override
    public void saveValidatedPromo(String promoCode, String message) {
        mValidatedPromoCode = promoCode;
        mPromoMessage = message;
    }

    @Override
    public void logPromoResult(String promoCode, boolean valid) {
    }

    public interface IGfPromoCallback {

        void onPromoConfirmed(String promoCode);

    }

    /**
     * Turns a color resource id into a color value using this fragment's context.
     */
    @Override
    public int color(int resId) {
        return ContextCompat.getColor(getContext(), resId);
    }
}
