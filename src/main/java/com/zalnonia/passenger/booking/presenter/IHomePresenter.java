/*
 * Declares the operations a home-screen booking presenter offers its callers. These include
 * commands that change what is shown or start booking steps, and callbacks that take server
 * responses such as supply pooling, wallet info and cancellation tiers. It also has setters for
 * loading and business state, and yes-or-no checks on bookings, rewards and destinations. Only
 * getSelectedReward returns an object; every other method returns void or boolean.
 */
package com.zalnonia.passenger.booking.presenter;

import com.solrazo.passenger.model.Booking;
import com.solrazo.passenger.model.PointOfInterest;
import com.solrazo.passenger.model.TaxiType;
import com.solrazo.passenger.rest.model.SupplyPoolingResponse;
import com.solrazo.passenger.rest.model.cancelbooking.CancellationTierResponse;
import com.solrazo.passenger.rest.model.grabwallet.WalletInfoResponse;
import com.solrazo.passenger.rest.model.rewards.RewardsResponse;
import com.solrazo.passenger.rest.model.rewards.UserReward;
import com.solrazo.passenger.rest.v3.models.Business;

import java.util.HashMap;
import java.util.List;

public interface IHomePresenter {

    void showLoading();

    void resetState();

    void showBooking(Booking booking);

    void showBookingForTaxiType(Booking booking, TaxiType taxiType);

    void showBookingForBusiness(Booking booking, Business business);

    void openTagBooking();

    void showHome();

    void openPaymentMethods();

    void cancelBooking();

    void refreshTaxiTypes();

    void refreshRewards();

    void refreshWallet();

    void selectTaxiType(TaxiType taxiType);

    void handleSupplyPooling(SupplyPoolingResponse supplyPoolingResponse);

    void handleWalletInfo(WalletInfoResponse walletInfo, Booking booking);

    void showPromo();

    void applyReward(UserReward userReward);

    UserReward getSelectedReward();

    void fetchWalletInfo();

    void updateBusinesses(Business newBusinessSelected,
                          List<Business> businessList,
                          Business selectedBusinessCategory);

    void verifyPromoCode(String promoCode);

    void updateLocation(String address, double latitude, double longitude);

    void showCancellationTiers(
            String title, List<CancellationTierResponse.CancellationTier> cancellationTierList);

    /**
     * Extras arrive as a map of string keys to string values, so any typed value has to be parsed
     * by the implementation.
     */
    void handleExtras(HashMap<String, String> extras);

    void setCancellationTiers(List<CancellationTierResponse.CancellationTier> cancellationTiers);

    void setLoadingState(boolean enabled);

    void setBusinessEnabled(boolean enabled, Business business);

    void showPoolingOptions();

    /**
     * Each check returns only true or false, so a caller learns nothing about why a destination,
     * booking or reward was rejected.
     */
    boolean canAddDestination(PointOfInterest pointOfInterest);

    boolean isCashlessSelected();

    boolean hasRewards(RewardsResponse rewardsResponse);

    boolean isBookingValid(Booking bookingToReserve);

    boolean canApplyReward(UserReward userReward);

    void clearBooking();

    void resumeBooking();

    void trackBooking();

    void waitForDriver();

}
