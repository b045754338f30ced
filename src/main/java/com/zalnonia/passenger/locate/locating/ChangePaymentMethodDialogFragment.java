/*
 * Modal dialog that shows a payment-method message with up to two actions and reports the user's
 * choice to the host activity. show() puts a ChangePaymentMethodData into the fragment arguments,
 * and onCreate applies the style and injects PaymentsUtils and Application. onCreateView reads the
 * data back, keeps both action codes for onClick, and binds the buttons and fare details. Touching
 * outside or pressing back does not close it, so it closes through onClick, which passes a code to
 * the callbacks when present and then dismisses.
 */
package com.zalnonia.passenger.locate.locating;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.solrazo.passenger.model.Booking;
import com.zalnonia.passenger.ASafeDialogFragment;
import com.zalnonia.passenger.PassengerApplication;
import com.zalnonia.passenger.R;
import com.zalnonia.passenger.utils.SupportUtils;
import com.zalnonia.passenger.wallet.PaymentsUtils;

import javax.inject.Inject;

/**
 * For showing prompt to user when there is change in booking state related to payment method.
 */
public class ChangePaymentMethodDialogFragment extends ASafeDialogFragment implements View.OnClickListener {
    private static final String TAG = ChangePaymentMethodDialogFragment.class.getSimpleName();
    /**
     * Key for the data in the arguments Bundle; because the data is Parcelable, it survives
     * recreation of the fragment.
     */
    private static final String EXTRA_DATA = "extra_data";
    @Inject
    PaymentsUtils paymentsUtils;

    @Inject
    Application application;

    /**
     * Copied from the data in onCreateView and read in onClick, so a click reports the codes of
     * the data currently bound.
     */
    private int mainActionCode;
    private int secondaryActionCode;
    /**
     * Null when the host activity does not implement the interface, and again after detach;
     * onClick then only dismisses.
     */
    private IChangePaymentCallbacks callbacks;

    public static void show(FragmentManager fm, ChangePaymentMethodData data) {
        ChangePaymentMethodDialogFragment dialogFragment = new ChangePaymentMethodDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(EXTRA_DATA, data);
        dialogFragment.setArguments(bundle);
        dialogFragment.show(fm, TAG);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof IChangePaymentCallbacks) {
            callbacks = (IChangePaymentCallbacks) activity;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        callbacks = null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.NoFloatingDialog);
        // Must run before onCreateView, because bindBookingInfo uses the injected paymentsUtils
        // and application.
        injectDependencies(getContext());
    }

    /**
     * Fills the fields of this fragment that are marked with {@link javax.inject.Inject}.
     *
     * @param context The context
     */
    private void injectDependencies(Context context) {
        PassengerApplication.from(context).getComponent()
                .getChangePaymentMethodDialogComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Expects the arguments that show() sets.
        final ChangePaymentMethodData data = getArguments().getParcelable(EXTRA_DATA);
        final Booking booking;
        final String description;
        String actionText1;
        String actionText2;
        // Missing data closes the dialog at once and returns no view.
        if (data == null) {
            dismiss();
            return null;
        } else {
            booking = data.getBooking();
            description = data.getDescription();
            actionText1 = data.getMainActionText();
            actionText2 = data.getSecondaryActionText();
            mainActionCode = data.getMainActionCode();
            secondaryActionCode = data.getSecondaryActionCode();
        }
        View view = inflater.inflate(R.layout.fragment_change_payment_method, container);

        bindActionButtons(actionText1, actionText2, view);
        bindBookingInfo(description, booking, data.getShowFareAndPaymentMethod(), view);

        return view;
    }

    private void bindBookingInfo(String description, Booking booking, boolean showFareAndPaymentMethod, View view) {
        View llFare = view.findViewById(R.id.ll_fare);
        TextView tvDesc = (TextView) view.findViewById(R.id.tv_desc);

        // When true, fills the payment label, fare text, card icon and card label from the
        // booking. When false, hides the fare block with GONE so it takes no space. The
        // description is shown either way.
        if (showFareAndPaymentMethod) {
            TextView tvPayment = (TextView) view.findViewById(R.id.tv_payment_method);
            String paymentMethodLabel = SupportUtils.getFareLabel(application.getResources(), booking);
            tvPayment.setText(paymentMethodLabel);

            TextView fare = (TextView) view.findViewById(R.id.tv_payment_method_top_up);
            fare.setText(SupportUtils.getFareText(booking));

            ImageView ivCreditCard = (ImageView) view.findViewById(R.id.iv_credit_card);
            boolean isCashless = booking.isCashless();
            // Both the icon and the label depend on whether the booking is cashless and on its
            // payment type id.
            ivCreditCard.setImageResource(paymentsUtils.getCardIconResId(isCashless, booking.getPaymentTypeId()));
            TextView tvCardInfo = (TextView) view.findViewById(R.id.tv_credit_card_info);
            tvCardInfo.setText(paymentsUtils.getPaymentLabel(getContext(), isCashless, booking.getPaymentTypeId()));

            tvDesc.setText(description);
        } else {
            llFare.setVisibility(View.GONE);
            tvDesc.setText(description);
        }
    }

    private void bindActionButtons(String text1, String text2, View view) {
        Button btn1 = (Button) view.findViewById(R.id.btn_action1);
        // A null action text hides its button and leaves it without a listener, so that action
        // code can never be reported.
        if (text1 != null) {
            btn1.setText(text1);
            btn1.setOnClickListener(this);
        } else {
            btn1.setVisibility(View.GONE);
        }
        Button btn2 = (Button) view.findViewById(R.id.btn_action2);
        if (text2 != null) {
            btn2.setText(text2);
            btn2.setOnClickListener(this);
        } else {
            btn2.setVisibility(View.GONE);
        }
        // The pane is clickable too, and onClick treats a tap on it as a dismissal.
        View clPane = view.findViewById(R.id.cl_pane);
        clPane.setOnClickListener(this);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Dialog dialog = super.onCreateDialog(savedInstanceState);

        // Requested before any content is set, as Window.requestFeature requires.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Returning true for BACK consumes the key so it does nothing; every other key
                // passes through.
                return keyCode == KeyEvent.KEYCODE_BACK;
            }
        });
        return dialog;

    }

    @Override
    public void onStart() {
        super.onStart();
        final Dialog dialog = getDialog();
        if (dialog != null) {
            // Done in onStart, once the dialog's window exists, to make it full width and as tall
            // as its content.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public void onClick(View v) {
        // Example: tapping btn_action2 calls onActionSelected(secondaryActionCode), while tapping
        // the pane calls onDismissed with mainActionCode.
        switch (v.getId()) {
            case R.id.btn_action1:
                if (callbacks != null) {
                    callbacks.onActionSelected(mainActionCode);
                }
                break;
            case R.id.btn_action2:
                if (callbacks != null) {
                    callbacks.onActionSelected(secondaryActionCode);
                }
                break;
            case R.id.cl_pane:
                if (callbacks != null) {
                    callbacks.onDismissed(mainActionCode);
                }
                break;
            default:
                break;
        }
        // Reached for every click, including ids not listed, so any click closes the dialog
        // whether or not callbacks exist.
        dismiss();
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

    /**
     * Implemented by the host activity and picked up in onAttach by a type check.
     */
    public interface IChangePaymentCallbacks {
        void onActionSelected(int actionCode);

        void onDismissed(int triggeredFromButton);
    }
}
