/*
 * Runs the pairing flow that links a booking to a nearby driver. It reads a booking and hailing
 * options from its launching intent, builds a Dagger component around them and then hands control
 * to the presenter, which calls back into the view methods here. Each screen is a fragment placed
 * in one container by showFragment. That method uses the fragment's class name as both its tag and
 * its back-stack name, so getCurrentFragment can find the top fragment and forward presenter
 * updates only to the expected fragment type. Fragments call back through IActivityCallback, and
 * WhisperConnector's connection callbacks either start pairing or pass errors to the presenter.
 */
package com.zalnonia.passenger.grabnow;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;

import com.solrazo.passenger.model.Booking;
import com.solrazo.passenger.rest.model.grabnow.model.PairingDriverInfo;
import com.solrazo.passenger.rest.v3.models.HailingOptions;
import com.solrazo.passenger.rest.v3.models.response.RideStatusResponse;
import com.zalnonia.passenger.PassengerApplication;
import com.zalnonia.passenger.R;
import com.zalnonia.passenger.booking.utils.BookingBundleUtil;
import com.zalnonia.passenger.grabnow.connection.WhisperConnector;
import com.zalnonia.passenger.grabnow.di.GrabNowModule;
import com.zalnonia.passenger.grabnow.model.WhichScene;
import com.zalnonia.passenger.grabnow.mvp.GrabNowContract;
import com.zalnonia.passenger.tracking.RidesTrackingActivity;
import com.zalnonia.passenger.wallet.PaymentsUtils;

public class GrabNowActivity extends GrabNowBaseActivity implements GrabNowBaseFragment.IActivityCallback, WhisperConnector.GoogleApiConnectionCallback, GrabNowContract.View {

    /**
     * Stores the booking under "booking_obj" and the options under "hailing_options".
     * injectDependencies, showNearbyPairing and the base class read these same keys back, so the
     * keys must stay in step.
     */
    public static void start(Context context, Booking booking, HailingOptions hailingOptions) {
        Intent intent = new Intent(context, GrabNowActivity.class);
        intent.putExtra("booking_obj", booking);
        intent.putExtra("hailing_options", hailingOptions);
        context.startActivity(intent);
    }

    /**
     * Assigned by the members injector during injectDependencies and read only in showPaymentType,
     * which uses it to turn a payment type into a label and a card icon.
     */
    PaymentsUtils paymentsUtils;

    /**
     * Assigned during injectDependencies. Nearly every view callback forwards to it, so it is null
     * until onCreate has run the injection.
     */
    GrabNowContract.Presenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come first, because the three calls that follow all go through presenter,
        // which only inject assigns.
        injectDependencies();
        loadPresenter();
        presenter.checkPairingModes();
        presenter.showPairingMode();
    }

    /**
     * Adds the number-code fragment with a flag saying whether it shows route info. showPinPairing
     * passes true; a code request from a fragment and the exit dialog's positive button pass
     * false.
     */
    private void showNumberCode(final boolean showRouteInfo) {
        Bundle bundle = new Bundle();
        setTitleText(getString(R.string.grab_now_activity_text));
        bundle.putBoolean("show_route_info", showRouteInfo);
        showFragment(GrabNowNumberCodeFragment.withArguments(new GrabNowNumberCodeFragment(), bundle), true);
    }

    /**
     * Only starts fare polling on a presenter that injectDependencies has already set, so it must
     * not run before that method.
     */
    private void loadPresenter() {
        presenter.startFarePolling();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_grab_now;
    }


    /**
     * The class name serves as both the fragment tag and the back-stack entry name, and
     * getCurrentFragment relies on this to turn the top entry back into a fragment. Every caller
     * passes true, so every screen shown here gets a back-stack entry.
     */
    private void showFragment(GrabNowBaseFragment fragment, boolean addToBackStack) {
        FragmentTransaction tx = getSupportFragmentManager().beginTransaction();
        String canonicalName = fragment.getClass().getName();

        tx.replace(R.id.grab_now_activity_view, fragment, canonicalName);

        if (addToBackStack) {
            tx.addToBackStack(canonicalName);
        }

        // commit() schedules the transaction instead of running it at once, so a
        // getCurrentFragment call made straight afterwards can still see the previous top entry.
        tx.commit();
    }

    /**
     * Inject dependencies of this activity
     */
    private void injectDependencies() {
        // The booking is wrapped in a BookingBundleUtil and passed with the hailing options into
        // GrabNowModule, together with this activity for its first two arguments. The component's
        // inject then fills presenter and paymentsUtils.
        Booking booking = getIntent().getParcelableExtra("booking_obj");
        final BookingBundleUtil bookingBundleUtil = new BookingBundleUtil();
        bookingBundleUtil.setBooking(booking);
        HailingOptions hailingOptions = getIntent().getParcelableExtra("hailing_options");
        PassengerApplication.from(this)
                .getComponent()
                .createGrabNowComponent(new GrabNowModule(this, this, bookingBundleUtil, hailingOptions))
                .inject(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after the base class has released its view bindings.
        presenter.stop();
    }

    @Override
    public void showPairingScreen() {
        // Empties the whole back stack first, so the pairing fragment becomes the only entry and
        // goBack from it finishes the activity instead of exposing an earlier screen.
        clearBackStack();
        showFragment(GrabNowPairingFragment.withArguments(new GrabNowPairingFragment(), null), true);
    }

    private void clearBackStack() {
        // A null name with POP_BACK_STACK_INCLUSIVE pops every entry. The immediate variant runs
        // synchronously, so a showFragment that follows starts from an empty stack.
        getSupportFragmentManager().popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }

    @Override
    public void restartPairing() {
        presenter.pollPairingDriver();
    }

    @Override
    public void showPairingResult(Integer state, PairingDriverInfo driverInfo) {
        // The result reaches only a pairing fragment on top. If any other screen is showing, the
        // result is dropped.
        Fragment currentFragment = getCurrentFragment();

        if (currentFragment instanceof GrabNowPairingFragment) {
            ((GrabNowPairingFragment) currentFragment).onPairingResult(state, driverInfo);
        }
    }

    @Override
    public void showLoading() {
        // Calls the base version, which hides and disables the root layout. The override exists so
        // the method is public, as the presenter's view interface needs.
        super.showLoading();
    }

    @Override
    public void showPairingTimeout() {
        // Only when the result fragment is on top and has arguments is its driver passed to
        // ignoreDriver; the base back handling runs in every case.
        Fragment currentFragment = getCurrentFragment();

        if (currentFragment instanceof GrabNowResultFragment) {
            Bundle arguments = currentFragment.getArguments();
            if (arguments != null) {
                PairingDriverInfo driverInfo = arguments.getParcelable("driver_info");
                ignoreDriver(driverInfo);
            }
        }

        // This calls GrabNowBaseActivity's back handling, which pops one entry when more than one
        // exists and finishes otherwise. It skips this class's own onBackPressed, which would only
        // hand control back to the presenter.
        super.onBackPressed();
    }

    @Override
    public void onNumberCodeRequested() {
        // Called from a fragment, so the code screen opens without route info.
        showNumberCode(false);
    }


    @Override
    public void showResult(PairingDriverInfo driverInfo) {
        Bundle bundle = new Bundle();
        // showPairingTimeout reads back the same "driver_info" key to find which driver to ignore.
        bundle.putParcelable("driver_info", driverInfo);
        showFragment(GrabNowResultFragment.withArguments(new GrabNowResultFragment(), bundle), true);
    }

    @Override
    public void submitNumberCode(String code) {
        // The progress dialog stays up until showPairedDriver or showPairingError hides it.
        // Tagging the request NUMBER_CODE lets showPairedDriver act only if the code screen is
        // still on top.
        showProgressDialog(getString(R.string.mcq_cancel_booking_activity_text_9), false);
        presenter.fetchPairingDriver(code, WhichScene.NUMBER_CODE);
    }


    @Override
    public void showTitle(String title) {
        setTitleText(title);
    }

    @Override
    public void ignoreDriver(PairingDriverInfo driverInfo) {
        presenter.ignoreDriver(driverInfo);
    }

    @Override
    public void navigateBack() {
        goBack();
    }

    @Override
    public void requestRide(String driverKey) {
        presenter.requestRide(driverKey);
    }

    @Override
    public void updateBookingView() {
        presenter.updateBookingView();
    }

    /**
     * Looks up the fragment tagged with the top entry's name. With an empty stack the count is 0,
     * so 0 - 1 < 0 and it returns null; every instanceof check in the callers then fails and the
     * update is ignored.
     */
    private Fragment getCurrentFragment() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        int fragmentCount = fragmentManager.getBackStackEntryCount();
        if (fragmentCount - 1 < 0) {
            return null;
        }
        FragmentManager.BackStackEntry backStackEntry = fragmentManager.getBackStackEntryAt(fragmentCount - 1);
        return fragmentManager.findFragmentByTag(backStackEntry.getName());
    }


    @Override
    public void showAddress(String pickupAddress) {
        // The pickup text reaches a route-info fragment only when one is on top; otherwise it is
        // dropped.
        Fragment currentFragment = getCurrentFragment();

        if (currentFragment instanceof GrabNowRouteInfoBaseFragment) {
            ((GrabNowRouteInfoBaseFragment) currentFragment).setPickUpText(pickupAddress);
        }
    }


    @Override
    public void showOriginAddress(String pickupAddress) {
        // Passes its argument to setDropOffText on the route-info fragment, if one is on top.
        Fragment currentFragment = getCurrentFragment();

        if (currentFragment instanceof GrabNowRouteInfoBaseFragment) {
            ((GrabNowRouteInfoBaseFragment) currentFragment).setDropOffText(pickupAddress);
        }
    }

    @Override
    public void showBookingSummary(String fare, boolean isFareReceived) {
        // With a route-info fragment on top the fare goes into it. Otherwise, only a received fare
        // opens dialog type 5, and because the listener is not null, that dialog's button also
        // finishes the activity.
        Fragment currentFragment = getCurrentFragment();

        if (currentFragment instanceof GrabNowRouteInfoBaseFragment) {
            ((GrabNowRouteInfoBaseFragment) currentFragment).setFare(fare);
        } else {
            if (isFareReceived) {
                showActionDialog(5, new OnBtnActionListener() {
                    @Override
                    public void onAction() {
                        // nothing to do here
                    }
                });
            }
        }

    }

    @Override
    public void showPaymentType(String paymentType, int multiplePaymentMigration) {
        Fragment currentFragment = getCurrentFragment();
        if (currentFragment instanceof GrabNowRouteInfoBaseFragment) {

            // A null or empty type counts as no payment method, and the label and icon are chosen
            // from that flag plus the type. multiplePaymentMigration is not read here.
            boolean isPaymentMethodAvaliable = !TextUtils.isEmpty(paymentType);
            CharSequence paymentTypeLabel = paymentsUtils.getPaymentLabel(this, isPaymentMethodAvaliable, paymentType);
            int iconId = paymentsUtils.getCardIconResId(isPaymentMethodAvaliable, paymentType);
            ((GrabNowRouteInfoBaseFragment) currentFragment).setPayment(paymentTypeLabel.toString(), iconId);
        }

    }

    @Override
    public void showDestinationAddress(String originAddress) {
        // Passes its argument to setAdditionalDropOff on the route-info fragment, if one is on
        // top.
        Fragment currentFragment = getCurrentFragment();
        if (currentFragment instanceof GrabNowRouteInfoBaseFragment) {
            ((GrabNowRouteInfoBaseFragment) currentFragment).setAdditionalDropOff(originAddress);
        }
    }


    @Override
    public void showPairedDriver(WhichScene scene, PairingDriverInfo driverInfo) {
        // First hides the progress dialog opened by submitNumberCode.
        hideProgressDialog();
        Fragment currentFragment = getCurrentFragment();

        // A code result clears the stack, so the result becomes the only entry and back finishes
        // the activity.
        if (currentFragment instanceof GrabNowNumberCodeFragment && scene == WhichScene.NUMBER_CODE) {
            clearBackStack();
            showResult(driverInfo);
        }

        // A pairing result stacks on top of the pairing fragment. Any other scene and screen pair
        // shows nothing.
        if (currentFragment instanceof GrabNowPairingFragment && scene == WhichScene.PAIRING) {
            showResult(driverInfo);
        }
    }

    @Override
    public void showRideStatus(String bookingId, RideStatusResponse rideStatus) {
        // Finishes right after starting tracking, so back from the tracking screen does not return
        // here.
        RidesTrackingActivity.start(this, bookingId, rideStatus, null);
        finish();
    }

    @Override
    public void showErrorState(int dialogType) {
        // The empty listener is not null, so pressing the dialog's button for any error type also
        // finishes the activity (see showActionDialog).
        showActionDialog(dialogType, new OnBtnActionListener() {
            @Override
            public void onAction() {
                // nothing to do here
            }
        });
    }

    @Override
    public void showPairingError() {
        hideProgressDialog();
        Fragment currentFragment = getCurrentFragment();

        // Only the code screen shows an inline error. On other screens this call just hides the
        // progress dialog.
        if (currentFragment instanceof GrabNowNumberCodeFragment) {
            ((GrabNowNumberCodeFragment) currentFragment).showCodeError();
        }
    }

    @Override
    public void showConnectionError() {
        showExitDialog();
    }

    @Override
    public void showNearbyPairing() {
        // Re-reads the options from the launching intent and hands them to the prepare fragment in
        // its arguments.
        HailingOptions hailingOptions = getIntent().getParcelableExtra("hailing_options");
        Bundle bundle = new Bundle();
        bundle.putParcelable("hailing_options", hailingOptions);

        showFragment(GrabNowPrepareFragment.withArguments(
                new GrabNowPrepareFragment(),
                bundle), true);
    }

    @Override
    public void showPinPairing() {
        showNumberCode(true);
    }

    @Override
    public void onBackPressed() {
        // Back presses go to the presenter instead of popping directly. In this class the actual
        // pop or finish for back happens in showPairingTimeout.
        presenter.checkPairingTimeout();
    }

    @Override
    public void onConnectionEstablished() {
        // Pairing starts only after WhisperConnector reports a connection.
        presenter.startPairing();
    }

    @Override
    public void onConnectionError(int errorCode, String errMsg) {
        // Passes the error code and message to the presenter, which decides how to report them.
        presenter.handleError(errorCode, errMsg);
    }

    private void showExitDialog() {
        // The dialog is not cancellable, so the user must choose. Positive clears the stack and
        // opens code entry without route info; negative finishes the activity.
        AlertDialog.Builder builder = new AlertDialog.Builder(GrabNowActivity.this, R.style.Theme_GrabNowActivityDialog);
        builder.setCancelable(false);
        builder.setTitle(getString(R.string.grab_now_activity_title));
        builder.setMessage(getString(R.string.grab_now_activity_message));
        builder.setPositiveButton(getString(R.string.grab_now_activity_positive_button), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                clearBackStack();
                showNumberCode(false);
            }
        });
        builder.setNegativeButton(getString(R.string.grab_now_activity_negative_button), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                finish();
            }
        });
        builder.show();
    }

    @Override
    public void showUnsupportedPairing() {
        // The dialog is not cancellable. Negative finishes the activity; positive only opens the
        // store page and leaves this activity in place.
        AlertDialog.Builder builder = new AlertDialog.Builder(GrabNowActivity.this, R.style.Theme_GrabNowActivityDialog);
        builder.setCancelable(false);
        builder.setTitle(getString(R.string.grab_now_activity_title_2));
        builder.setMessage(getString(R.string.grab_now_activity_message_2));
        builder.setPositiveButton(getString(R.string.grab_now_activity_positive_button_2), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Opens this app's Play Store page so the user can update it.
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
            }
        });
        builder.setNegativeButton(getString(R.string.grab_now_activity_negative_button_2), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                finish();
            }
        });
        builder.show();
    }
}
