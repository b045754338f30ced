package com.zalnonia.passenger.booking;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.solrazo.passenger.analytics.booking.BookingAnalytics;
import com.solrazo.passenger.model.TaxiType;
import com.solrazo.passenger.rest.model.SupplyPoolingResponse;
import com.zalnonia.passenger.ASafeDialogFragment;
import com.zalnonia.passenger.ATrackedActivity;
import com.zalnonia.passenger.R;
import com.zalnonia.passenger.apptimize.ApptimizeManager;
import com.zalnonia.passenger.utils.UIUtils;
import com.solrazo.passenger.rest.model.FareSurgeType;

/**
 * Dialog for confirm booking
 * When no available supplies within user's specified taxi type
 * Display another suggested taxi type (any available supplies in the pool)
 */
public class ConfirmBookingDialog extends ASafeDialogFragment implements View.OnClickListener {

    /**
     * Also used as the fragment tag, so an earlier instance of this dialog can be found and
     * replaced.
     */
    private static final String TAG = ConfirmBookingDialog.class.getSimpleName();

    private TextView tvFareMessage;

    private TaxiType mTaxi;
    private IConfirmBookingCallBack mConfirmBookingCallBack;
    private String mFareSignature;

    /**
     * Callback interface, parent activities are expected to implement this interface
     */
    public interface IConfirmBookingCallBack {
        /**
         * when user tries the suggested taxi
         *
         * @param car The suggested taxi
         */
        void onClickTryTaxi(final TaxiType car);

        /**
         * When user clicks on confirm booking button
         */
        void onClickConfirmBooking();
    }

    /**
     * Display the confirm booking dialog
     *
     * @param activity             the container activity
     * @param supplyPooling        Container for a supply and the pool it belong to
     * @param taxi                 The taxi that user originally choose
     * @param fareSurgeType
     * @param currencySymbol
     * @param additionalFare
     */
    public static void showConfirmBookingDialog(final ATrackedActivity activity, final SupplyPoolingResponse supplyPooling,
            final TaxiType taxi, final FareSurgeType fareSurgeType, final String currencySymbol, final double additionalFare, final String fareSignature) {
        final FragmentManager fragmentManager = activity.getSupportFragmentManager();
        final FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

        // Removing any earlier instance in the same transaction keeps at most one confirm dialog
        // on screen.
        Fragment prev = fragmentManager.findFragmentByTag(TAG);
        if (prev != null) {
            fragmentTransaction.remove(prev);
        }

        DialogFragment newFragment = newInstance(supplyPooling, taxi, fareSurgeType, currencySymbol, additionalFare, fareSignature);
        newFragment.show(fragmentTransaction, TAG);
    }

    /**
     * Static initializer of this dialog
     *
     * @param supplyPooling        Container for a supply and the pool it belong to
     * @param taxi                 The taxi that user originally choose
     * @param fareSurgeType
     * @param currencySymbol
     * @param additionalFare
     * @return the new dialog
     */
    private static ConfirmBookingDialog newInstance(final SupplyPoolingResponse supplyPooling, final TaxiType taxi,
            final FareSurgeType fareSurgeType, String currencySymbol, double additionalFare, final String fareSignature) {
        ConfirmBookingDialog dialog = new ConfirmBookingDialog();

        // All inputs go into the arguments so they survive fragment recreation. These keys must
        // match the ones read in onCreateView.
        Bundle args = new Bundle();
        args.putParcelable("supplyPooling", supplyPooling);
        args.putParcelable("taxiType", taxi);
        args.putSerializable("fareSurgeType", fareSurgeType);
        args.putString("currencySymbol", currencySymbol);
        args.putDouble("additionalFare", additionalFare);
        args.putString("fare_signature", fareSignature);
        dialog.setArguments(args);

        return dialog;
    }

    @Override
    public Dialog onCreateDialog(final Bundle savedInstanceState) {
        // request a window without the title
        final Dialog dialog = super.onCreateDialog(savedInstanceState);
        // requestFeature has to run before the dialog's content is set, which is why it happens
        // here rather than later.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        final Dialog dialog = getDialog();
        if (dialog != null) {
            // The window exists only once the dialog is shown, so the full-width layout is applied
            // here. getDialog is null when the fragment is not shown as a dialog.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public void onAttach(final Activity activity) {
        super.onAttach(activity);

        try {
            // The host activity must implement IConfirmBookingCallBack. Otherwise attaching fails
            // with a ClassCastException that names the activity.
            mConfirmBookingCallBack = (IConfirmBookingCallBack) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement " + "IConfirmBookingCallBack");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.dialog_confirm_booking, container, false);

        rootView.findViewById(R.id.btCancel).setOnClickListener(this);
        rootView.findViewById(R.id.btConfirm).setOnClickListener(this);

        Button btTryOthers = (Button) rootView.findViewById(R.id.btTryOthers);
        btTryOthers.setOnClickListener(this);

        tvFareMessage = (TextView) rootView.findViewById(R.id.tvSubSubTitleChoose);
        TextView tvServiceName = (TextView) rootView.findViewById(R.id.tvServiceName);
        TextView tvTripFare = (TextView) rootView.findViewById(R.id.tvTripFare);

        TextView tvTryToGetTaxi = (TextView) rootView.findViewById(R.id.tvTryToGetTaxi);
        TextView tvTaxiFare = (TextView) rootView.findViewById(R.id.tvTaxiFare);

        Bundle args = getArguments();
        SupplyPoolingResponse supplyPooling = args.getParcelable("supplyPooling");
        TaxiType taxiType = args.getParcelable("taxiType");
        String currencySymbol = args.getString("currencySymbol");
        mFareSignature = args.getString("fare_signature");

        // Track it
        BookingAnalytics.trackDefaultSignature(getAnalyticsStateName(), mFareSignature);

        // This will be added in the message only for VBF booking
        double additionalFare = args.getDouble("additionalFare");
        // May be null. In that case setFareSurgeMessage leaves the layout's text unchanged.
        FareSurgeType fareSurgeType = (FareSurgeType) args.getSerializable("fareSurgeType");

        String aptVBFMessage = ApptimizeManager.getInstance().getApptimizeSurgeNoticeVBFMessage();
        String aptSurgeMessage = ApptimizeManager.getInstance().getApptimizeSurgeNoticeMessage();

        setFareSurgeMessage(aptVBFMessage, aptSurgeMessage, currencySymbol, additionalFare, fareSurgeType);

        // Three cases: a suggested supply, the user's own taxi type only, or nothing to show.
        if (supplyPooling != null) {
            // Supply is found, but maybe user cannot get his chosen taxi.

            TaxiType car = supplyPooling.getCar();
            if (car != null) {
                tvServiceName.setText(car.getName());
                tvTripFare.setText(UIUtils.getPriceRangeText(getContext(), car));
            }

            // mTaxi is set only in this branch. In the other branches a click on btTryOthers just
            // dismisses.
            mTaxi = supplyPooling.getTaxi();
            if (mTaxi != null) {
                btTryOthers.setText(getString(R.string.try_other, mTaxi.getName()));
                tvTaxiFare.setText(UIUtils.getPriceRangeText(getContext(), mTaxi));
            }

        } else if (taxiType != null) {
            // Supply is not found, but user still can try his chosen taxi
            // SO the type of taxi is combined in one location

            tvServiceName.setText(taxiType.getName());
            tvTripFare.setText(UIUtils.getPriceRangeText(getContext(), taxiType));

            tvTaxiFare.setVisibility(View.GONE);
            tvTryToGetTaxi.setVisibility(View.GONE);
            // Here the button only reads as cancel. With mTaxi null, onClick dismisses without
            // calling back.
            btTryOthers.setText(R.string.cancel);

        } else {
            // Nothing to display, so the dialog closes. The view is still returned as onCreateView
            // requires.
            dismiss();
        }

        return rootView;
    }

    @Override
    public void onClick(View v) {
        // Without a callback, or when isSafe is false, every click only dismisses.
        if (mConfirmBookingCallBack == null || !isSafe()) {
            dismiss();
            return;
        }

        switch (v.getId()) {
            case R.id.btTryOthers:
                // A suggested taxi without an id triggers neither the callback nor analytics. It
                // only closes the dialog.
                if (mTaxi != null && !TextUtils.isEmpty(mTaxi.getId())) {
                    mConfirmBookingCallBack.onClickTryTaxi(mTaxi);
                    BookingAnalytics.sendClickChooseDifferentVehicle(getAnalyticsStateName(), mFareSignature, mTaxi.getId());
                }
                dismiss();
                break;

            case R.id.btConfirm:
                // The callback runs before dismiss, while the fragment is still attached.
                mConfirmBookingCallBack.onClickConfirmBooking();
                dismiss();
                BookingAnalytics.sendClickConfirmBookingDialog(getAnalyticsStateName(), mFareSignature);
                break;

            case R.id.btCancel:
                dismiss();
                BookingAnalytics.sendCloseConfirmBookingDialog(getAnalyticsStateName(), mFareSignature);
                break;

            default:
                dismiss();
        }
    }

    @Override
    protected String getAnalyticsScreenName() {
        return "CONFIRM_BOOKING_DIALOG";
    }

    @Override
    protected String getAnalyticsStateName() {
        return "SURGE_BOOKING";
    }

    @Override
    protected Object getEventListener() {
        return null;
    }

    /**
     * Set the correct fare surge message depending if it is a fare surge, VBF state
     *
     * @param aptVBFMessage
     * @param aptSurgeMessage
     * @param currencySymbol
     * @param additionalFare
     * @param fareSurgeType
     */
    private void setFareSurgeMessage(String aptVBFMessage, String aptSurgeMessage, String currencySymbol, double additionalFare,
                                     FareSurgeType fareSurgeType) {
        // Any other surge type, or null, leaves the message from the layout.
        if (fareSurgeType == FareSurgeType.BANNER || fareSurgeType == FareSurgeType.POPUP) {
            tvFareMessage.setText(aptSurgeMessage);
        } else if (fareSurgeType == FareSurgeType.VBF_BANNER || fareSurgeType == FareSurgeType.VBF_POPUP) {
            // The message format takes the currency symbol and the additional fare
            String message = String.format(aptVBFMessage, currencySymbol + " " + additionalFare);
            tvFareMessage.setText(message);
        }
    }
}
