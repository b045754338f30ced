/*
 * Shows the booking-cancellation warning dialog and acts as the view half of the cancellation
 * presenter. show() places a single instance under TAG and puts its WarningDialogData in the
 * arguments. onCreate reads that data, builds the component that injects the presenter, and
 * registers the presenter on the event bus until onDestroy. onResume asks the presenter for tier
 * details, which come back through showCancellationInfo. Button taps are forwarded to the
 * presenter, which in turn calls dismiss, openMcqCancelBooking or showCancelConfirmDialog.
 */
package com.zalnonia.passenger.tracking;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.solrazo.passenger.utils.CurrencyUtils;
import com.solrazo.passenger.utils.EventBus;
import com.zalnonia.passenger.ASafeDialogFragment;
import com.zalnonia.passenger.PassengerApplication;
import com.zalnonia.passenger.R;
import com.zalnonia.passenger.cancelbooking.McqCancelBookingActivity;
import com.zalnonia.passenger.cancelbooking.McqCancelBookingData;
import com.zalnonia.passenger.di.module.CancellationModule;
import com.zalnonia.passenger.tracking.cancelBooking.CancellationContract;

import javax.inject.Inject;

public class WarningDialogFragment extends ASafeDialogFragment implements View.OnClickListener, CancellationContract.IView {

    /**
     * Fragment tag that show() uses to find an instance already on screen and replace it.
     */
    public static final String TAG = WarningDialogFragment.class.getSimpleName();

    /**
     * Chooses the layout and behaviour. DRIVER_NEARBY gets the simple one-button layout and no
     * tier lookup; the other three get the full warning layout with tier details.
     */
    public enum DialogType {
        CANCEL_BOOKING_CONFIRM_DIALOG,
        CANCEL_BOOKING_DRIVER_NEARBY,
        CANCEL_BOOKING_ADVANCE,
        CANCEL_BOOKING_GRAB_FOOD
    }

    /**
     * These five views are bound only for the full layout and stay null with the simple one. That
     * holds because the presenter requests tier results only for the three full-layout types.
     */
    private TextView titleText;
    private TextView countText;
    private TextView subtitleText;
    private ImageView iconView;
    private TextView feeText;

    /**
     * Filled by injectDependencies() during onCreate; it is null before that.
     */
    @Inject
    CancellationContract.IPresenter presenter;
    private DialogType dialogType;
    private WarningDialogData data;

    public static void show(FragmentManager fragmentManager, WarningDialogData data) {
        Fragment warningDialogFragment = new WarningDialogFragment();
        Bundle bundle = new Bundle();
        // The data travels as a parcelable argument so it survives the fragment being recreated,
        // and onCreate reads it back under the same "data" key.
        bundle.putParcelable("data", data);
        warningDialogFragment.setArguments(bundle);

        // Replace any instance that is already shown
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        Fragment dialog = fragmentManager.findFragmentByTag(TAG);
        if (dialog != null) {
            fragmentTransaction.remove(dialog);
        }

        fragmentTransaction.add(warningDialogFragment, TAG);
        // commitAllowingStateLoss lets this run even after the activity state has been saved. The
        // cost is that the dialog may be missing if that saved state is restored later.
        fragmentTransaction.commitAllowingStateLoss();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // The no-title feature has to be requested before the window content is set. The
        // transparent background lets the inflated layout's own background show instead of the
        // default dialog frame.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Arguments are read before injection because CancellationModule receives this data. The
        // fragment therefore needs arguments set the way show() sets them.
        data = getArguments().getParcelable("data");
        dialogType = data.getDialogType();

        injectDependencies();
        // Registration lets the presenter's @Subscribe handler receive CancellationTierResponse
        // events. onDestroy undoes it, so the presenter of a destroyed dialog stops receiving
        // them.
        EventBus.register(presenter);
    }

    @Override
    public void onDestroy() {
        EventBus.unregister(presenter);
        super.onDestroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view;
        if (dialogType == DialogType.CANCEL_BOOKING_CONFIRM_DIALOG ||
                dialogType == DialogType.CANCEL_BOOKING_ADVANCE ||
                dialogType == DialogType.CANCEL_BOOKING_GRAB_FOOD) {
            view = inflater.inflate(R.layout.dialog_fragment_warning, container, false);

            titleText = (TextView) view.findViewById(R.id.cancel_warning_title);
            countText = (TextView) view.findViewById(R.id.cancel_warning_count);
            subtitleText = (TextView) view.findViewById(R.id.cancel_warning_subtitle);
            iconView = (ImageView) view.findViewById(R.id.cancel_warning_icon);
            // The yes button doubles as the fee label; showCancellationInfo rewrites its text and
            // colour when there is a tier 3 fee.
            feeText = (TextView) view.findViewById(R.id.cancel_btn_yes);

            feeText.setOnClickListener(this);
            view.findViewById(R.id.cancel_btn_no).setOnClickListener(this);
        } else {
            view = inflater.inflate(R.layout.dialog_fragment_warning_simple, container, false);
            view.findViewById(R.id.simple_dialog_ok).setOnClickListener(this);
        }

        return view;
    }

    @Override
    protected Object getEventListener() {
        return null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // This runs on every resume, so coming back to the dialog repeats the tier lookup. The
        // taxi type id from the data is what the presenter receives as its first argument.
        presenter.init(data.getTaxiTypeId(), data.getLatitude(), data.getLongitude());
    }

    private void injectDependencies() {
        PassengerApplication.from(getContext())
                .getComponent()
                .createCancellationComponent(new CancellationModule(this, this, data))
                .inject(this);
    }


    @Override
    public void onClick(View v) {
        // Each button only forwards to the presenter, which decides on dismissal and navigation.
        switch (v.getId()) {
            case R.id.simple_dialog_ok:
                presenter.onDismissRequested();
                break;
            case R.id.cancel_btn_no:
                presenter.onKeepBookingClicked();
                break;
            case R.id.cancel_btn_yes:
                presenter.onCancelBookingConfirmed();
                break;
            default:
                break;
        }
    }

    @Override
    public void openMcqCancelBooking(String bookingId, boolean isCancelling, int iconResource) {
        // When the booking was cancellable, the hosting activity is finished first, and
        // McqCancelBookingActivity is then started from that same activity in this call.
        if (isCancelling) {
            getActivity().finish();
        }
        McqCancelBookingActivity.start(getActivity(), McqCancelBookingData.builder()
                .setBookingId(bookingId)
                .setAlreadyCanceled(isCancelling)
                .build(), iconResource);
    }

    @Override
    public void showCancellationInfo(int tier, int count, float fee, String currencySymbol) {
        // Nothing is updated when isSafe() returns false.
        if (isSafe()) {
            // A count of exactly one switches the subtitle to the remaining-cancellations text;
            // any other count keeps the layout's subtitle.
            if (count == 1) {
                subtitleText.setText(R.string.cancel_dialog_title_remaining);
            }

            String title = "";
            int iconResource = R.drawable.vector_warning_gray;
            // Tiers 1 to 3 pick the title and icon; any other value leaves an empty title and the
            // gray icon. For example, tier 2 with count 12 shows the second title, the yellow icon
            // and "9+".
            switch (tier) {
                case 1:
                    title = getString(R.string.cancel_dialog_title_first);
                    break;
                case 2:
                    title = getString(R.string.cancel_dialog_title_second);
                    iconResource = R.drawable.vector_warning_yellow;
                    break;
                case 3:
                    title = getString(R.string.cancel_dialog_title_third);
                    iconResource = R.drawable.vector_warning_red;
                    break;
            }
            titleText.setText(title);
            countText.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
            countText.setText(count > 9 ? "9+" : String.valueOf(count));

            iconView.setImageResource(iconResource);

            // The fee appears on the yes button only for tier 3 with a non-zero fee. The local
            // fallback always reports a fee of 0, so it never changes the button.
            if (fee != 0 && tier == 3) {
                feeText.setText(getString(R.string.cancel_dialog_button_fee, CurrencyUtils.formatFloat(fee), currencySymbol));
                feeText.setTextColor(ContextCompat.getColor(getContext(), R.color.grabColorRed));
            }
        }
    }

    @Override
    protected String getAnalyticsScreenName() {
        return "";
    }

    @Override
    public String getAnalyticsStateName() {
        // Supplies the state name the presenter sends with its keep and cancel analytics events.
        return dialogType == DialogType.CANCEL_BOOKING_DRIVER_NEARBY ? "CANNOT_CANCEL_BOOKING" : "CANCEL_BOOKING";
    }

    @Override
    public void showCancelConfirmDialog() {
        // Shown after a failed cancel request. Retry runs the whole cancel call again through the
        // presenter, while go back closes only this alert and leaves the warning dialog open.
        AlertDialog alertDialog = new AlertDialog.Builder(getContext()).create();
        alertDialog.setMessage(getString(R.string.error_cancelling_booking));
        alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, getText(R.string.btn_retry),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        presenter.onCancelBookingConfirmed();
                    }
                });
        alertDialog.setButton(DialogInterface.BUTTON_NEGATIVE, getText(R.string.go_back),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });

        alertDialog.show();
    }
}
