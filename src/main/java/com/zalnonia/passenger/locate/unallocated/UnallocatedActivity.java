/*
 * Decides, from intent extras written by Builder, which failure screen to show once a booking has
 * not been allocated, and hosts that screen. onCreate works out the selected service type and
 * whether alternatives exist. It then places either DriverNotFoundFragment, which only finishes
 * the activity, or ServiceNotFoundFragment, whose Callback methods land here. A primary action
 * returns the booking unchanged with RESULT_OK, and a secondary action switches the booking to the
 * pooled supply type before returning it. Missing data or a back press finishes with
 * RESULT_CANCELED.
 */
package com.zalnonia.passenger.locate.unallocated;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.SparseArray;

import com.solrazo.passenger.analytics.AnalyticsManager;
import com.solrazo.passenger.model.Booking;
import com.solrazo.passenger.model.PooledTaxiType;
import com.solrazo.passenger.model.TaxiType;
import com.solrazo.passenger.rest.model.SupplyPoolingResponse;
import com.solrazo.passenger.utils.Logger;
import com.zalnonia.passenger.ATrackedActivity;
import com.zalnonia.passenger.R;
import com.zalnonia.passenger.utils.UIUtils;

public class UnallocatedActivity extends ATrackedActivity implements ServiceNotFoundFragment.Callback {

    private static final String TAG = UnallocatedActivity.class.getSimpleName();

    /**
     * Kept from the extras so the Callback methods can return it; onSecondaryAction changes it in
     * place first.
     */
    private Booking booking;
    private SupplyPoolingResponse poolingResponse;

    @Override
    public void onBackPressed() {
        // Also serves as the early exit in onCreate when the extras or the booking are missing.
        setResult(Activity.RESULT_CANCELED);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_unallocated);

        Bundle extras = getIntent().getExtras();
        if (extras == null) {
            onBackPressed();
            return;
        }

        // These keys match the ones Builder.build writes.
        booking = extras.getParcelable("booking");
        poolingResponse = extras.getParcelable("spServices");
        SparseArray<TaxiType> taxiTypes = extras.getSparseParcelableArray("aTT");
        boolean isILIFEnabled = extras.getBoolean("iLIF");
        int grabCarDistance = extras.getInt("aGCD");
        boolean hasRetriedBooking = extras.getBoolean("haveRetriedBooking");
        boolean isGrabFood = extras.getBoolean("EXTRA_GRAB_FOOD");

        if (booking == null) {
            onBackPressed();
            return;
        }

        TaxiType selectedTaxiType = null;

        // The booking's taxi type id is a string, parsed to the int key of the SparseArray. A
        // non-numeric id is logged and leaves selectedTaxiType null, which routes to
        // DriverNotFoundFragment below.
        try {
            if (taxiTypes != null && !TextUtils.isEmpty(booking.getTaxiTypeId())) {
                int selectedTaxiTypeId = Integer.parseInt(booking.getTaxiTypeId());
                selectedTaxiType = taxiTypes.get(selectedTaxiTypeId);
            }
        } catch (NumberFormatException e) {
            Logger.error(TAG, e.getMessage());
        }

        // Counts the types other than the selected one. Example: 3 types with the selected one
        // found gives 3 - 1 = 2, so true; a single type that is the selected one gives 1 - 1 = 0,
        // so false.
        boolean taxiTypesAvailable = (taxiTypes == null ? 0 : taxiTypes.size())
                - (selectedTaxiType == null ? 0 : 1) > 0;
        // True only when the distance is positive and the selected type is known and is not a car
        // type.
        boolean grabCarAvailable = grabCarDistance > 0
                && selectedTaxiType != null && !selectedTaxiType.isGrabCar();
        // Only logged; no branch below reads it.
        boolean promoCodeAvailable = !TextUtils.isEmpty(booking.getPromoCode());

        Logger.debug(TAG, "Create with " +
                "selectedTaxiType:" + (selectedTaxiType == null ? "null, " : selectedTaxiType.getName()) +
                ", taxiTypesAvailable:" + taxiTypesAvailable +
                ", grabCarAvailable:" + grabCarAvailable +
                ", promoCodeAvailable:" + promoCodeAvailable +
                ", isILIF:" + isILIFEnabled);

        // Show alternative drivers if booking is not promo, not advanced booking,
        // and keep default for other cases
        if (poolingResponse != null && poolingResponse.getPooledTypes() != null
                && selectedTaxiType != null && !UIUtils.isFeatureEnabledForContext(this)) {
            // Promo, reward and advance bookings never get alternatives.
            if (booking.isPromo() || booking.hasReward()) {
                showFragment(DriverNotFoundFragment.newInstance(booking.isGrabFood()));
            } else if (booking.isAdvanceBooking()) {
                showFragment(DriverNotFoundFragment.newInstance(booking.isGrabFood()));
            } else {
                boolean isSelectedServiceUnderSP = false;
                // Without a drop-off no alternatives are offered, and the method returns after
                // showing DriverNotFoundFragment.
                if (booking.getDropOff() != null) {
                    // Check if the previously selected service type is part of SP list.
                    for (PooledTaxiType pooledTaxiType : poolingResponse.getPooledTypes()) {
                        // Membership is decided by id equality between a pooled type and the
                        // selected type.
                        if (pooledTaxiType.getId().equals(selectedTaxiType.getId())) {
                            isSelectedServiceUnderSP = true;
                            break;
                        }
                    }

                    Logger.debug(TAG, "Selected serviceType:" + selectedTaxiType +
                            " is under SP:" + isSelectedServiceUnderSP);
                } else {
                    showFragment(DriverNotFoundFragment.newInstance(booking.isGrabFood()));
                    return;
                }

                // The branch reads the extra flag, while the fragment's argument comes from
                // booking.isGrabFood().
                if (isGrabFood) {
                    // For grab food booking
                    showFragment(DriverNotFoundFragment.newInstance(booking.isGrabFood()));
                    return;
                }

                // For a repeat booking or ILIF, go straight to the driver not found screen
                if ((isSelectedServiceUnderSP && hasRetriedBooking) || isILIFEnabled) {
                    showFragment(DriverNotFoundFragment.newInstance(booking.isGrabFood()));
                } else {
                    // For grab share
                    if (booking.isGrabShare() && !hasRetriedBooking) {
                        showFragment(ServiceNotFoundFragment.newInstance(poolingResponse,
                                selectedTaxiType, booking.getFareSignature()));
                    } else {
                        // Example: a non-share first attempt whose type is pooled, with two known
                        // taxi types, reaches ServiceNotFoundFragment; the same booking with
                        // hasRetriedBooking set goes to DriverNotFoundFragment in the earlier
                        // branch.
                        if (isSelectedServiceUnderSP && (taxiTypesAvailable || grabCarAvailable)) {
                            showFragment(ServiceNotFoundFragment.newInstance(poolingResponse,
                                    selectedTaxiType, booking.getFareSignature()));
                        } else {
                            showFragment(DriverNotFoundFragment.newInstance(booking.isGrabFood()));
                        }
                    }
                }
            }

        } else {
            showFragment(DriverNotFoundFragment.newInstance(booking.isGrabFood()));
        }
    }

    /**
     * replace keeps a single screen in R.id.content.
     */
    private void showFragment(Fragment fragment) {
        if (fragment != null) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.content, fragment)
                    .commit();
        } else {
            Logger.error(TAG, "How come fragment is null!!!");
        }
    }

    @Override
    protected String getAnalyticsScreenName() {
        return "ALLOCATION_FAIL_BOOKING_RETRY";
    }

    @Override
    public String getAnalyticsStateName() {
        return null;
    }

    @Override
    protected Object getEventListener() {
        return null;
    }

    private void finishWithCancel() {
        setResult(Activity.RESULT_CANCELED);
        finish();
    }

    /**
     * Sends the booking back under the "booking" key with RESULT_OK, including any changes made by
     * onSecondaryAction.
     */
    private void returnBooking() {
        Intent data = new Intent();
        data.putExtra("booking", booking);
        setResult(Activity.RESULT_OK, data);
        finish();
    }

    @Override
    public void onSecondaryAction() {
        if (poolingResponse == null) {
            finishWithCancel();
            return;
        }
        // The selection is tracked before the supply id is checked, so the event is logged even
        // when the screen then cancels.
        AnalyticsManager analyticsManager = AnalyticsManager.getInstance();
        analyticsManager.trackAlternativeServiceSelected();

        String supplyTaxiTypeId = poolingResponse.getSupplyTaxiTypeId();
        if (TextUtils.isEmpty(supplyTaxiTypeId)) {
            finishWithCancel();
            return;
        }

        // The booking is changed in place before it is returned.
        booking.setFareSignature("");
        booking.setTaxiTypeId(supplyTaxiTypeId);
        booking.setRequestedTaxiTypeName("TAXI+CAR");
        booking.setServiceType("TAXI+CAR");
        returnBooking();
    }

    @Override
    public void onPrimaryAction() {
        AnalyticsManager analyticsManager = AnalyticsManager.getInstance();
        analyticsManager.trackRetryServiceSelected();
        // Returns the booking as received, so the caller gets the same service type back.
        returnBooking();
    }

    public static Intent buildIntent(Builder builder) {
        return builder.build();
    }

    public static class Builder {

        private Context context;
        private boolean isIlifEnabled;
        private boolean hasRetriedBooking;
        private SparseArray<TaxiType> taxiTypes;
        private SupplyPoolingResponse poolingResponse;
        private Booking booking;
        private int fareCount;
        private int grabCarDistance;
        private boolean isGrabFood;

        /**
         * The only setter that checks its input; build uses this context as the Intent's origin.
         */
        public Builder setContext(Context context) {
            if (context == null) {
                throw new IllegalArgumentException("Context must not be null");
            }
            this.context = context;
            return this;
        }

        public Builder setBooking(Booking booking) {
            this.booking = booking;
            return this;
        }

        public Builder setTaxiTypes(SparseArray<TaxiType> taxiTypes) {
            this.taxiTypes = taxiTypes;
            return this;
        }

        public Builder setGrabCarDistance(int grabCarDistance) {
            this.grabCarDistance = grabCarDistance;
            return this;
        }

        public Builder setFareCount(int fareCount) {
            this.fareCount = fareCount;
            return this;
        }

        public Builder setIlifEnabled(boolean ilifEnabled) {
            isIlifEnabled = ilifEnabled;
            return this;
        }

        public Builder setGrabFood(boolean grabFood) {
            isGrabFood = grabFood;
            return this;
        }

        public Builder setPoolingResponse(SupplyPoolingResponse poolingResponse) {
            this.poolingResponse = poolingResponse;
            return this;
        }

        public Builder setHasRetriedBooking(boolean hasRetriedBooking) {
            this.hasRetriedBooking = hasRetriedBooking;
            return this;
        }

        /**
         * With no booking the Intent carries no extras, and onCreate then cancels at once.
         */
        public Intent build() {
            Intent i = new Intent(context, UnallocatedActivity.class);
            if (booking != null) {
                Bundle b = new Bundle();
                b.putBoolean("iLIF", isIlifEnabled);
                b.putBoolean("EXTRA_GRAB_FOOD", isGrabFood);
                b.putParcelable("spServices", poolingResponse);
                b.putParcelable("booking", booking);
                b.putInt("fCount", fareCount);
                b.putSparseParcelableArray("aTT", taxiTypes);
                b.putInt("aGCD", grabCarDistance);
                b.putBoolean("haveRetriedBooking", hasRetriedBooking);
                i.putExtras(b);
            }

            return i;
        }
    }

}
