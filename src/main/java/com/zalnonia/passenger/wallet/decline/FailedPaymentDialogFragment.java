/*
 * Dialog listing failed payments with up to three buttons. onCreateView reads the showOption
 * argument, builds the list adapter and sets up the buttons. It then creates a
 * FailedPaymentPresenter, which immediately pulls payments from CashlessManager and pushes them
 * back through showPayments, so the adapter must exist before loadPayments runs. Button and header
 * taps dismiss the dialog, and the buttons also report to the hosting activity, which must
 * implement IFailedPaymentCallback.
 */
package com.zalnonia.passenger.wallet.decline;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.solrazo.passenger.R;
import com.solrazo.passenger.model.FailedPayment;
import com.zalnonia.passenger.ASafeDialogFragment;
import com.zalnonia.passenger.ATrackedActivity;
import com.zalnonia.passenger.wallet.CashlessManager;

import java.util.List;

public class FailedPaymentDialogFragment extends ASafeDialogFragment implements View.OnClickListener, FailedPaymentAdapter.Callback, FailedPaymentContract.View {
    private static final String EXTRA_SHOW_OPTION = "show_option";

    private static final String TAG = FailedPaymentDialogFragment.class.getSimpleName();

    private TextView titleText;
    private Button primaryButton;
    private View secondaryButton;
    private View closeButton;

    private FailedPaymentAdapter adapter;
    private FailedPaymentPresenter presenter;
    private boolean showOption;
    private IFailedPaymentCallback callback;

    public interface IFailedPaymentCallback {
        void onPrimaryClicked();
        void onSecondaryClicked();
    }

    public static void showWithOption(ATrackedActivity context, boolean showOption) {
        FailedPaymentDialogFragment fragment = FailedPaymentDialogFragment.createInstance(showOption);
        fragment.show(context.getSupportFragmentManager(), TAG);
    }

    /**
     * showOption travels in fragment arguments so it survives the fragment being recreated;
     * onCreateView reads it back.
     */
    private static FailedPaymentDialogFragment createInstance(boolean showOption) {
        FailedPaymentDialogFragment fragment = new FailedPaymentDialogFragment();
        Bundle args = new Bundle();
        args.putBoolean(EXTRA_SHOW_OPTION, showOption);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle args = getArguments();
        // Without arguments, showOption stays false, which gives the single-button layout.
        if (args != null) {
            showOption = args.getBoolean(EXTRA_SHOW_OPTION);
        }

        View mainView = inflater.inflate(R.layout.fragment_failed_payment, container, false);
        adapter = new FailedPaymentAdapter();
        adapter.setCallback(this);
        RecyclerView paymentsList = (RecyclerView) mainView.findViewById(R.id.paymentList);
        paymentsList.setLayoutManager(new LinearLayoutManager(getContext()));
        paymentsList.setAdapter(adapter);
        paymentsList.setNestedScrollingEnabled(false);

        titleText = (TextView) mainView.findViewById(R.id.titleText);
        closeButton = mainView.findViewById(R.id.closeButton);
        primaryButton = (Button) mainView.findViewById(R.id.primaryButton);
        secondaryButton = mainView.findViewById(R.id.secondaryButton);

        closeButton.setOnClickListener(this);
        primaryButton.setOnClickListener(this);
        secondaryButton.setOnClickListener(this);

        // Must run after the views above are found, because updateButtons writes to all four.
        updateButtons(showOption);

        presenter = new FailedPaymentPresenter(CashlessManager.getInstance(), this);
        // In the shown presenter, loadPayments calls showPayments synchronously, inside this
        // method and before the view is returned.
        presenter.loadPayments();
        return mainView;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // requestFeature must be called before any content is added to the window, which is why it
        // runs here and not after the view is created.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Each time the dialog starts, this widens it to the full screen width while its
            // height still follows its content.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // A host that does not implement IFailedPaymentCallback fails right away with a
            // message naming the host.
            callback = (IFailedPaymentCallback) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement IFailedPaymentCallback");
        }
    }

    @Override
    protected String getAnalyticsScreenName() {
        return null;
    }

    @Override
    protected String getAnalyticsStateName() {
        return null;
    }

    @Override
    protected Object getEventListener() {
        return null;
    }

    @Override
    public void onClick(View view) {
        if (isSafe()) {
            // The primary button dismisses before notifying the host, while the secondary button
            // notifies first and then dismisses. The close button only dismisses. None of this
            // runs unless isSafe() returns true.
            switch (view.getId()) {
                case R.id.primaryButton:
                    dismiss();
                    if (callback != null) {
                        callback.onPrimaryClicked();
                    }
                    break;
                case R.id.secondaryButton:
                    if (callback != null) {
                        callback.onSecondaryClicked();
                    }
                    dismiss();
                    break;
                case R.id.closeButton:
                    dismiss();
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void showPayments(List<FailedPayment> payments) {
        // A null or empty list is ignored, which leaves the adapter showing just its header with a
        // count of 0.
        if (isSafe() && payments != null && payments.size() != 0) {
            adapter.setPayments(payments);
        }
    }

    private void updateButtons(boolean showOption) {
        // With showOption true, the dialog shows the options title and primary label plus the
        // secondary and close buttons. With false, it shows the unpaid-ride title and hides both
        // extra buttons. That leaves the primary button and the list header as the ways to dismiss
        // from inside the layout.
        titleText.setText(showOption ? R.string.wallet_decline_dialog_title_options : R.string.unpaid_ride);
        primaryButton.setText(showOption ? R.string.wallet_decline_dialog_primary_button_option : R.string.wallet_decline_dialog_primary_button);
        secondaryButton.setVisibility(showOption ? View.VISIBLE : View.GONE);
        closeButton.setVisibility(showOption ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onHeaderClicked() {
        // The header row in the list also closes the dialog, but without notifying the host.
        dismiss();
    }
}
