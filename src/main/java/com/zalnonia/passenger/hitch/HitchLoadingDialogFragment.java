/*
 * Shows a non-cancellable loading dialog that drives the hitch entry flow, either for a passenger
 * booking or for driver mode. The static showFor methods pack the arguments into a Bundle;
 * onCreateView unpacks them into fields, and onViewCreated either sends a create-booking request
 * at once or first requests user info. Replies come back as Otto @Subscribe events to the
 * EventListener returned by getEventListener. That listener holds the fragment weakly and calls
 * routeUser for user info, or shows success or failure for a booking. routeUser sends passengers
 * to onboarding or booking, and sends drivers to an upgrade URL, the switching screen, a toast,
 * onboarding or the tutorial. bookingInProgress stops duplicate booking requests until a booking
 * reply arrives.
 */
package com.zalnonia.passenger.hitch;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Toast;

import com.solrazo.passenger.APassengerSDKApplication;
import com.solrazo.passenger.db.utils.CacheUtils;
import com.solrazo.passenger.rest.GrabHitchAPI;
import com.solrazo.passenger.rest.model.hitch.HitchCreateBookingResponse;
import com.solrazo.passenger.rest.model.hitch.HitchUserInfoResponse;
import com.solrazo.passenger.storage.HitchDriverProfileStorage;
import com.solrazo.passenger.storage.HitchDriverProfileStorage.HitchDriverAuthState;
import com.solrazo.passenger.storage.HitchUserStorage;
import com.solrazo.passenger.storage.PassengerStorage;
import com.solrazo.passenger.utils.Logger;
import com.solrazo.passenger.utils.PreferenceUtils;
import com.zalnonia.passenger.ASafeDialogFragment;
import com.zalnonia.passenger.R;
import com.zalnonia.passenger.booking.BookingTaxiActivity;
import com.zalnonia.passenger.hitch.dashboard.HitchSwitchingActivity;
import com.zalnonia.passenger.hitch.register.HitchUserOnBoardingActivity;
import com.zalnonia.passenger.hitch.register.tutorial.HitchTutorialActivity;
import com.zalnonia.passenger.hitch.utils.HitchErrorUtils;
import com.zalnonia.passenger.hitch.utils.HitchRolloutUtils;
import com.zalnonia.passenger.hitch.utils.HitchStorageUtils;
import com.zalnonia.passenger.register.simplifiedregistration.SimplifiedRegisterActivity;
import com.zalnonia.passenger.utils.SupportUtils;
import com.zalnonia.passenger.utils.UIUtils;
import com.squareup.otto.Subscribe;

import java.lang.ref.WeakReference;

public class HitchLoadingDialogFragment extends ASafeDialogFragment
{

    private static final String logTag = HitchLoadingDialogFragment.class.getSimpleName();

    /**
     * Holds "hitch_user_type_passenger" or "hitch_user_type_driver". It stays null when the
     * arguments lack the user-type key, and then onViewCreated starts nothing.
     */
    private String userType;
    private String taxiTypeId;
    private String bookingNotes;
    private double fare;
    private int passengerCount;
    private String paymentTypeId;
    private String cardType;
    private long pickUpTime;
    /**
     * Set when a booking request is sent and cleared only by a non-null booking reply. It is not
     * stored in the arguments, unlike the booking fields, which onCreateView reloads each time.
     */
    private boolean bookingInProgress;
    private boolean sameGender;
    private String expenseTag;
    private String expenseCode;
    private String expenseMemo;
    private int userGroupId;
    private String promoCode;

    /**
     * Packs only the user type and taxi type, so the booking fields keep their Java defaults. With
     * a null fragmentManager the fragment is built but never shown, and commitAllowingStateLoss
     * lets the add go through even after the host has saved its state.
     */
    public static void showForDriver(final FragmentManager fragmentManager, final String taxiTypeId)
    {
        final HitchLoadingDialogFragment loadingDialogFragment = createDriverFragment(
                "hitch_user_type_driver", taxiTypeId);
        if (null != fragmentManager)
        {
            final FragmentTransaction ft = fragmentManager.beginTransaction();
            ft.add(loadingDialogFragment, logTag);
            ft.commitAllowingStateLoss();
        }
    }

    public static void showForPassenger(final FragmentManager fragmentManager, final long pickUpTime,
            final String bookingNotes, final int passengerCount, final String taxiTypeId, final String paymentTypeId,
            final String cardType, final double fare, final boolean sameGender, final String expenseTag, final String expenseCode,
            final String expenseMemo, int userGroupId, String promoCode)
    {
        // The booking values travel through the arguments Bundle rather than the constructor, so
        // they come back when the system recreates the fragment.
        final HitchLoadingDialogFragment loadingDialogFragment = createPassengerFragment(
                "hitch_user_type_passenger", pickUpTime, bookingNotes, passengerCount, taxiTypeId, paymentTypeId, cardType,
                fare, sameGender, expenseTag, expenseCode, expenseMemo, userGroupId, promoCode);
        if (null != fragmentManager)
        {
            final FragmentTransaction ft = fragmentManager.beginTransaction();
            ft.add(loadingDialogFragment, logTag);
            ft.commitAllowingStateLoss();
        }
    }
    /**
     * Each key written here must match the key that onCreateView reads for the same field; a
     * mismatch leaves that field at its default.
     */
    private static HitchLoadingDialogFragment createPassengerFragment(final String userType, final long pickUpTime,
            final String bookingNotes, final int passengerCount, final String taxiTypeId, final String paymentTypeId,
            final String cardType, final double fare, final boolean sameGender, final String expenseTag, final String expenseCode,
            final String expenseMemo, int userGroupId, String promoCode)
    {
        final HitchLoadingDialogFragment loadingDialogFragment = new HitchLoadingDialogFragment();
        final Bundle bundle = new Bundle();
        bundle.putString("hitch_extra_user_type", userType);
        bundle.putLong("hitch_extra_booking_pick_up_time", pickUpTime);
        bundle.putString("hitch_extra_booking_notes", bookingNotes);
        bundle.putInt("hitch_extra_booking_passenger_count", passengerCount);
        bundle.putString("hitch_extra_taxi_type_id", taxiTypeId);
        bundle.putString("hitch_extra_booking_payment_type_id", paymentTypeId);
        bundle.putString("hitch_extra_booking_card_type", cardType);
        bundle.putDouble("hitch_extra_booking_fare", fare);
        bundle.putBoolean("hitch_extra_booking_same_gender", sameGender);
        bundle.putString("hitch_extra_booking_expense_tag", expenseTag);
        bundle.putString("hitch_extra_booking_expense_code", expenseCode);
        bundle.putString("hitch_extra_booking_expense_memo", expenseMemo);
        bundle.putInt("hitch_extra_booking_user_group_id", userGroupId);
        bundle.putString("hitch_extra_booking_promo_code", promoCode);

        loadingDialogFragment.setArguments(bundle);
        return loadingDialogFragment;
    }
    private static HitchLoadingDialogFragment createDriverFragment(final String userType, final String taxiTypeId)
    {
        final HitchLoadingDialogFragment loadingDialogFragment = new HitchLoadingDialogFragment();
        final Bundle bundle = new Bundle();
        bundle.putString("hitch_extra_user_type", userType);
        bundle.putString("hitch_extra_taxi_type_id", taxiTypeId);

        loadingDialogFragment.setArguments(bundle);
        return loadingDialogFragment;
    }
    /**
     * Back presses and outside touches cannot close the dialog, so it only goes away through the
     * explicit dismissAllowingStateLoss calls. The background is made transparent and the title is
     * removed; requestFeature has to run before the dialog receives its content view.
     */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState)
    {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View rootView = inflater.inflate(R.layout.dialog_hitch_loading, container, false);
        final Bundle bundle = this.getArguments();
        if (null != bundle && bundle.containsKey("hitch_extra_user_type"))
        {
            // The key is known to be present here, so the passenger default applies only when the
            // stored value is null.
            userType = bundle.getString("hitch_extra_user_type", "hitch_user_type_passenger");
            taxiTypeId = bundle.getString("hitch_extra_taxi_type_id");
            // Booking fields are read only for passengers; for drivers they stay at 0, false or
            // null.
            if ("hitch_user_type_passenger".equals(userType))
            {
                bookingNotes = bundle.getString("hitch_extra_booking_notes");
                fare = bundle.getDouble("hitch_extra_booking_fare");
                passengerCount = bundle.getInt("hitch_extra_booking_passenger_count");
                paymentTypeId = bundle.getString("hitch_extra_booking_payment_type_id");
                cardType = bundle.getString("hitch_extra_booking_card_type");
                pickUpTime = bundle.getLong("hitch_extra_booking_pick_up_time");
                sameGender = bundle.getBoolean("hitch_extra_booking_same_gender");
                expenseTag = bundle.getString("hitch_extra_booking_expense_tag");
                expenseCode = bundle.getString("hitch_extra_booking_expense_code");
                expenseMemo = bundle.getString("hitch_extra_booking_expense_memo");
                userGroupId = bundle.getInt("hitch_extra_booking_user_group_id");
                promoCode = bundle.getString("hitch_extra_booking_promo_code");
            }
        }
        return rootView;
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        if ("hitch_user_type_passenger".equals(userType))
        {
            // A user who is already a passenger goes straight to booking. Anyone else first
            // fetches user info, and the reply reaches routeUser through the listener.
            if (HitchUserStorage.getInstance().isPassenger())
            {
                sendCreateBookingRequest();
            }
            else
            {
                requestUserInfo();
            }
        }
        else if ("hitch_user_type_driver".equals(userType))
        {
            requestUserInfo();
        }
    }

    private void requestUserInfo()
    {
        // The reply is not returned here; it arrives later as a HitchUserInfoResponse event, and
        // the first argument is the current time in milliseconds.
        GrabHitchAPI.getInstance().getUserInfo(System.currentTimeMillis(), taxiTypeId);
    }

    private void routeUser()
    {
        // Returns without touching the UI when isSafe() reports the fragment cannot be used,
        // because this runs from an async event.
        if (!isSafe())
        {
            return;
        }

        boolean isPassenger = HitchUserStorage.getInstance().isPassenger();
        FragmentActivity activity = getActivity();
        if ("hitch_user_type_passenger".equals(userType))
        {
            if (!isPassenger)
            {
                openPassengerOnboarding();
            }
            else
            {
                sendCreateBookingRequest();
            }
        }
        else
        {
            // For drivers a non-empty upgrade page overrides every other route: it is opened as a
            // URL and the dialog closes.
            String upgradePage = HitchUserStorage.getInstance().getUpgradePage();
            if (!TextUtils.isEmpty(upgradePage))
            {
                Logger.debug(logTag, "get an upgrade page: " + upgradePage);
                SupportUtils.openUrl(getActivity(), upgradePage);

                dismissAllowingStateLoss();
                return;
            }
            // Either check alone is enough to open the switching screen.
            if (HitchDriverProfileStorage.getInstance().isDriver()
                    || HitchStorageUtils.isDriverVerified())
            {
                openSwitchingScreen();
            }
            else
            {
                HitchDriverAuthState licenseAuthState = HitchDriverProfileStorage.getInstance().getLicenseAuthState();
                HitchDriverAuthState vehicleAuthState = HitchDriverProfileStorage.getInstance().getVehicleAuthState();
                String termsAuth = HitchDriverProfileStorage.getInstance().getTermsAuth();
                // Only when the license and vehicle states are both NORMAL and the terms value is
                // exactly "yes" does the flow stop with a toast instead of opening a screen. Any
                // other mix falls through to onboarding or the tutorial.
                if (licenseAuthState == HitchDriverAuthState.NORMAL
                        && vehicleAuthState == HitchDriverAuthState.NORMAL && "yes".equals(termsAuth))
                {
                    Toast.makeText(activity, getString(R.string.hitch_loading_dialog_fragment_text), Toast.LENGTH_LONG).show();
                    dismissAllowingStateLoss();
                }
                else
                {
                    if (shouldOnboard())
                    {
                        openDriverOnboarding();
                    }
                    else
                    {
                        openTutorial();
                    }
                }
            }
        }
    }

    /**
     * Returns true when the tutorial flag is set. Otherwise both the context feature check and the
     * prelaunch check for this taxi type must pass; if either fails the user gets the tutorial
     * instead.
     */
    private boolean shouldOnboard()
    {
        if (HitchUserStorage.getInstance().isShowTutorial())
        {
            return true;
        }

        return UIUtils.isFeatureEnabledForContext(getContext()) && HitchRolloutUtils.isPrelaunch(taxiTypeId, getContext());
    }

    private void openSwitchingScreen()
    {
        if (!isSafe())
        {
            return;
        }
        // Started from the activity with request code 111, so its result goes to the activity and
        // not to this fragment's onActivityResult. That is why the dialog can close right away.
        HitchSwitchingActivity.startDriverModeForResult(getActivity(), 111);
        dismissAllowingStateLoss();
    }

    private void openDriverOnboarding()
    {
        // Uses the same request code 111 and activity routing as the switching screen.
        HitchUserOnBoardingActivity.startForResult(getActivity(), "hitch_user_type_driver", 111);
        dismissAllowingStateLoss();
    }

    private void openPassengerOnboarding()
    {
        if (!isSafe())
        {
            return;
        }
        // Started from this fragment with request code 100, so the result comes back to this
        // fragment's onActivityResult. The dialog stays open until then, and that handler then
        // books or dismisses.
        HitchUserOnBoardingActivity.startForResultFromFragment(HitchLoadingDialogFragment.this,
                "hitch_user_type_passenger", 100);
    }

    private void openTutorial()
    {
        if (!isSafe())
        {
            return;
        }
        HitchTutorialActivity.startForResult(getActivity(), 111);
        dismissAllowingStateLoss();
    }

    /**
     * Does nothing while an earlier request has not been answered. The pick-up time is converted
     * from milliseconds to seconds by integer division, for example 1500999 becomes 1500. The card
     * type is sent only when a payment type is present, otherwise "". The last used taxi type is
     * saved as soon as the request is sent, without waiting for the reply.
     */
    private void sendCreateBookingRequest()
    {
        if (!isSafe() || bookingInProgress)
        {
            return;
        }
        bookingInProgress = true;
        GrabHitchAPI.getInstance().createBooking(CacheUtils.getPickUp(), CacheUtils.getDropOff(),
                passengerCount, paymentTypeId, pickUpTime / 1000, taxiTypeId, bookingNotes, sameGender, fare,
                expenseTag, expenseCode, expenseMemo, userGroupId, promoCode,
                TextUtils.isEmpty(paymentTypeId) ? "" : cardType);

        PreferenceUtils.setLastUsedTaxiTypeId(APassengerSDKApplication.getAppContext(), taxiTypeId);
    }

    private void showBookingSuccess()
    {
        if (!isSafe())
        {
            return;
        }

        // The confirmation can only be shown by a BookingTaxiActivity host; any other host just
        // gets an error report.
        if (getActivity() instanceof BookingTaxiActivity)
        {
            ((BookingTaxiActivity) getActivity()).showHitchConfirmDialog();
        }
        else
        {
            HitchErrorUtils.reportError(logTag, "could not show hitch create booking success dialog.");
        }
    }

    private void showPromoCodeDialog()
    {
        if (!isSafe())
        {
            return;
        }

        // Like the success dialog, promo validation only works when the host is a
        // BookingTaxiActivity.
        if (getActivity() instanceof BookingTaxiActivity)
        {
            ((BookingTaxiActivity) getActivity()).validateHitchPromo();
        }
        else
        {
            HitchErrorUtils.reportError(logTag, "could not show hitch promo code dialog after failed to create booking.");
        }
    }

    /**
     * Clears the passenger, driver-profile and hitch-user storages before opening registration.
     * The caller dismisses the dialog afterwards.
     */
    private void logoutToRegister()
    {
        if (!isSafe())
        {
            return;
        }

        PassengerStorage.getInstance().clearUserData();
        HitchDriverProfileStorage.getInstance().clear();
        HitchUserStorage.getInstance().clear();
        Toast.makeText(getContext(), getString(R.string.hitch_loading_dialog_fragment_text_2), Toast.LENGTH_LONG).show();
        SimplifiedRegisterActivity.start(getActivity());
    }

    /**
     * The message may be "" when user info fails, or null when a booking fails with an
     * unrecognised argument message; it is passed on unchanged.
     */
    private void showLoadingFailed(String message)
    {
        if (!isSafe())
        {
            return;
        }

        if (getActivity() instanceof BookingTaxiActivity)
        {
            HitchErrorUtils.reportError(logTag, "show hitch loading failed dialog.");
            ((BookingTaxiActivity) getActivity()).showMessageDialog(message);
        }
        else
        {
            HitchErrorUtils.reportError(logTag, "could not show hitch failed dialog.");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 100, the passenger onboarding, is handled here. RESULT_OK continues to
        // booking, RESULT_CANCELED closes the dialog, and any other result code leaves it open.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK)
        {
            sendCreateBookingRequest();
        }
        else if (requestCode == 100 && resultCode == Activity.RESULT_CANCELED)
        {
            dismissAllowingStateLoss();
        }
    }

    @Override
    protected String getAnalyticsScreenName()
    {
        return logTag;
    }

    @Override
    protected String getAnalyticsStateName()
    {
        return logTag;
    }

    /**
     * Builds a new listener on each call. It holds this fragment only through a WeakReference, so
     * a pending event does not keep a discarded fragment in memory.
     */
    @Override
    protected Object getEventListener()
    {
        return new EventListener(this);
    }

    private static final class EventListener
    {
        private final WeakReference<HitchLoadingDialogFragment> fragmentRef;

        public EventListener(final HitchLoadingDialogFragment fragment)
        {
            this.fragmentRef = new WeakReference<HitchLoadingDialogFragment>(fragment);
        }

        @Subscribe
        public void getHitchUserInfo(final HitchUserInfoResponse response)
        {
            final HitchLoadingDialogFragment fragment = this.fragmentRef.get();
            // Events that arrive after the fragment is gone or no longer safe are dropped, and a
            // null response is ignored, which leaves the dialog showing.
            if (null != fragment && fragment.isSafe())
            {
                if (null != response)
                {
                    if (response.isSuccess())
                    {
                        fragment.routeUser();
                    }
                    else
                    {
                        // An authorization error logs the user out to registration; any other
                        // failure shows the generic failure dialog with an empty message. Both
                        // then close the dialog.
                        if (response.isAuthorizationError())
                        {
                            fragment.logoutToRegister();
                            fragment.dismissAllowingStateLoss();
                        }
                        else
                        {
                            fragment.showLoadingFailed("");
                            fragment.dismissAllowingStateLoss();
                        }
                    }

                }
            }
        }
        @Subscribe
        public void onCreateHitchBooking(final HitchCreateBookingResponse response)
        {
            final HitchLoadingDialogFragment fragment = this.fragmentRef.get();
            if (null != fragment && fragment.isSafe())
            {
                if (null != response)
                {
                    // Cleared before branching so a later sendCreateBookingRequest can send again.
                    fragment.bookingInProgress = false;
                    if (response.isSuccess())
                    {
                        fragment.showBookingSuccess();
                        fragment.dismissAllowingStateLoss();
                    }
                    else
                    {
                        if (response.isAuthorizationError())
                        {
                            // The dialog closes before the banned and kicked checks. Those cases
                            // show their toast and return; any other authorization error falls
                            // through to the argument-message checks below.
                            fragment.dismissAllowingStateLoss();
                            if (response.isBanned())
                            {
                                Toast.makeText(fragment.getActivity(), fragment.getString(R.string.hitch_loading_dialog_fragment_text_3), Toast.LENGTH_LONG).show();
                                return;
                            }
                            else if (response.isKicked())
                            {
                                Toast.makeText(fragment.getActivity(), fragment.getString(R.string.hitch_loading_dialog_fragment_text_4), Toast.LENGTH_LONG).show();
                                return;
                            }
                        }
                        // The argument message "412" leads to the promo-code dialog instead of a
                        // failure message.
                        if ("412".equals(response.getArgMessage()))
                        {
                            fragment.showPromoCodeDialog();
                            fragment.dismissAllowingStateLoss();
                        }
                        else
                        {
                            // Each matching code replaces errorMessage; a value that matches none
                            // of them leaves it null.
                            String errorMessage = null;
                            if ("401".equals(response.getArgMessage()))
                            {
                                errorMessage = fragment.getString(R.string.hitch_loading_dialog_fragment_error_message_4);
                            }
                            if ("404".equals(response.getArgMessage()))
                            {
                                errorMessage = fragment.getString(R.string.hitch_loading_dialog_fragment_error_message_5);
                            }
                            if ("405".equals(response.getArgMessage()))
                            {
                                errorMessage = fragment.getString(R.string.hitch_loading_dialog_fragment_error_message_2);
                            }
                            if ("406".equals(response.getArgMessage()))
                            {
                                // advancedTime is used both to pick the plural form and as the
                                // number inside it; for example 2 picks the form for 2 and puts 2
                                // into the text, which then fills the outer string.
                                int advancedTime = HitchRolloutUtils.getAdvancedBookingTime(fragment.taxiTypeId,
                                        fragment.getActivity());
                                errorMessage = fragment.getString(R.string.hitch_loading_dialog_fragment_error_message_3,
                                        fragment.getResources().getQuantityString(R.plurals.hitch_loading_dialog_fragment_plurals, advancedTime,
                                                advancedTime));
                            }
                            if ("407".equals(response.getArgMessage()))
                            {
                                // The pre-booking day count is turned into a string before it is
                                // formatted into the message.
                                errorMessage = fragment.getString(R.string.hitch_loading_dialog_fragment_error_message,
                                        String.valueOf(HitchRolloutUtils.getPreBookingDays(fragment.taxiTypeId,
                                                fragment.getActivity())));
                            }
                            fragment.showLoadingFailed(errorMessage);
                            fragment.dismissAllowingStateLoss();
                        }

                    }
                }
            }
        }
    }
}
