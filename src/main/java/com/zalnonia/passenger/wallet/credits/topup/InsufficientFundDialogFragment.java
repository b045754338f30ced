/*
 * Shows a dialog without a title that offers two ways out of an insufficient balance: top up
 * credits or choose another payment method. If the host activity implements Callback, it receives
 * the choice; otherwise a click only dismisses the dialog and logs analytics. A synced flag swaps
 * the second button to a pay-with-cash label and decides which analytics event that button sends.
 */
package com.zalnonia.passenger.wallet.credits.topup;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solrazo.passenger.analytics.grabpay.InsufficientFundDialogAnalytics;
import com.solrazo.passenger.model.leanplum.LeanplumSyncedVariables;
import com.zalnonia.passenger.ASafeDialogFragment;
import com.zalnonia.passenger.ATrackedActivity;
import com.zalnonia.passenger.R;

public class InsufficientFundDialogFragment extends ASafeDialogFragment {

    private static final String TAG = InsufficientFundDialogFragment.class.getSimpleName();

    @BindView(R.id.btn_choose_payment_method)
    Button mChoosePaymentButton;

    private Callback callback;

    public static void show(ATrackedActivity activity) {
        InsufficientFundDialogFragment dialog = new InsufficientFundDialogFragment();
        // The class's simple name is used as the fragment tag.
        dialog.show(activity.getSupportFragmentManager(), TAG);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity());
        // requestFeature has to run before setContentView, otherwise the window throws.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_insufficient_fund);
        // Binding against the dialog, not a fragment view, fills mChoosePaymentButton and attaches
        // the click handlers, so it must come after setContentView.
        ButterKnife.bind(this, dialog);

        if (LeanplumSyncedVariables.getLpPayWithCash()) {
            mChoosePaymentButton.setText(getString(R.string.pay_with_cash));
        }

        return dialog;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that is not a Callback leaves callback null, and the click handlers then skip it.
        if (context instanceof Callback) {
            this.callback = (Callback) context;
        }
    }

    @Override
    protected String getAnalyticsScreenName() {
        return null;
    }

    @Override
    protected String getAnalyticsStateName() {
        return "TOP_UP_CREDITS_INSUFFICIENT_BALANCE";
    }

    @Override
    protected Object getEventListener() {
        return null;
    }

    @OnClick(R.id.btn_top_up_credits)
    public void onClickTopUp() {
        if (callback != null) {
            callback.onTopUp();
        }
        // The host is told of the choice before the dialog is dismissed, and the analytics event
        // comes last.
        dismiss();
        InsufficientFundDialogAnalytics.topUpCredit();
    }

    @OnClick(R.id.btn_choose_payment_method)
    public void onClickChoosePayment() {
        if (callback != null) {
            callback.onChoosePayment();
        }
        dismiss();

        // The flag is read again when the button is clicked, so the event matches the label only
        // if the flag has not changed since the dialog was built.
        if (LeanplumSyncedVariables.getLpPayWithCash()) {
            InsufficientFundDialogAnalytics.payWithCash();
        } else {
            InsufficientFundDialogAnalytics.changePaymentMethod();
        }
    }

    public interface Callback {
        void onChoosePayment();

        void onTopUp();
    }
}
