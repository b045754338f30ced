/*
 * Decides which first-use tips to show on the booking screen. One in-memory "tip showing" flag in
 * GrabFtueUtils lets only one tip be requested at a time. Each show method checks that flag, sets
 * it and calls IFtueView. The flag is cleared only through onWelcomeDismissed, onPromoDismissed or
 * setTipShowing(false). The wallet, expense, hitch and toll methods record their own shown
 * preference so those tips are not repeated. The other show methods rely on preferences they do
 * not set here. Every show method except pickup, dropoff, cashless and surge is also blocked while
 * isSuppressed is true.
 */
package com.zalnonia.passenger.booking.ftue;

import com.solrazo.passenger.base.features.WatchTower;
import com.solrazo.passenger.model.Booking;
import com.solrazo.passenger.model.TagType;
import com.solrazo.passenger.rest.model.PassengerFeatureResponse;
import com.solrazo.passenger.storage.HitchUserStorage;
import com.solrazo.passenger.storage.PassengerStorage;
import com.solrazo.passenger.utils.PreferenceUtils;
import com.zalnonia.passenger.BuildConfig;
import com.zalnonia.passenger.booking.utils.BookingBundleUtil;
import com.zalnonia.passenger.grabwork.GrabworkRepository;
import com.zalnonia.passenger.wallet.CashlessManager;

import java.util.concurrent.TimeUnit;

public class GrabFtuePresenter implements FtuePresenter {

    private final PreferenceUtils preferenceUtils;
    private final CashlessManager cashlessManager;
    private final IFtueView ftueView;
    private final GrabFtueUtils ftueUtils;
    private final GrabworkRepository grabworkRepository;
    private final BookingBundleUtil bookingBundleUtil;
    private final WatchTower watchTower;

    public GrabFtuePresenter(PreferenceUtils preferenceUtils,
                             GrabworkRepository grabworkRepository,
                             CashlessManager cashlessManager,
                             IFtueView ftueView,
                             GrabFtueUtils grabFtueUtils,
                             BookingBundleUtil bookingBundleUtil,
                             WatchTower watchTower) {
        this.preferenceUtils = preferenceUtils;
        this.cashlessManager = cashlessManager;
        this.ftueView = ftueView;
        this.ftueUtils = grabFtueUtils;
        this.grabworkRepository = grabworkRepository;
        this.bookingBundleUtil = bookingBundleUtil;
        this.watchTower = watchTower;
    }

    /* Getters */

    private Booking getBooking() {
        return bookingBundleUtil.getBooking();
    }

    @Override
    public void showPickupTip() {
        // The pickup and dropoff tips also require a valid context. The other tips do not check
        // it.
        if (ftueUtils.isContextValid()) {
            if (!isTipShowing() && !preferenceUtils.isPickupTipShown()) {
                setTipShowing(true);
                ftueView.showPickupTip();
            }
        }
    }

    @Override
    public void showDropoffTip() {
        if (ftueUtils.isContextValid()) {
            if (!isTipShowing() && !preferenceUtils.isDropoffTipShown()) {
                setTipShowing(true);
                ftueView.showDropoffTip();
            }
        }
    }

    @Override
    public void showCashlessTip() {
        if (!isTipShowing() && !preferenceUtils.isCashlessTipShown()) {
            setTipShowing(true);
            ftueView.showCashlessTip();
        }
    }

    @Override
    public void showSurgeTip() {
        if (!isTipShowing() && !preferenceUtils.isSurgeTipShown()) {
            setTipShowing(true);
            ftueView.showSurgeTip();
        }
    }

    @Override
    public void showNewUserTip() {
        // The new-user tip also needs membership to be enabled in PassengerStorage.
        if (!isTipShowing() && !isSuppressed() && PassengerStorage.getInstance().isMembershipEnabled()
                && !preferenceUtils.isNewUserTipShown()) {
            // The first qualifying call only marks the tip as scheduled and shows nothing. Later
            // calls show it once at least 24 hours have passed since the stored scheduled time.
            // For example, a call 23 hours later does nothing, while one 25 hours later shows the
            // tip.
            if (preferenceUtils.isNewUserTipScheduled()) {
                long lastRewardsShown = preferenceUtils.getNewUserTipScheduledTime();
                long elapsed = System.currentTimeMillis() - lastRewardsShown;

                if (elapsed >= TimeUnit.HOURS.toMillis(24)) {
                    setTipShowing(true);
                    ftueView.showNewUserTip();
                }
            } else {
                preferenceUtils.setNewUserTipScheduled(true);
            }
        }
    }

    private boolean isSuppressed() {
        return ftueUtils.isSuppressed();
    }

    @Override
    public void showWalletTip() {
        // The wallet tip needs cashless to be available and is skipped for new users.
        if (!isTipShowing() && !isSuppressed() && cashlessManager.isCashlessAvailable()
                && !preferenceUtils.isNewUser() && !preferenceUtils.isWalletTipShown()) {
            // Showing the tip sets both the wallet-tip and wallet-FTUE preferences, so neither
            // check passes again.
            ftueView.showWalletTip();
            setTipShowing(true);
            preferenceUtils.setWalletTipShown(true);
            preferenceUtils.setWalletFtueShown(true);
        }
    }

    @Override
    public void showHitchTip() {
        if (!isTipShowing() && !isSuppressed()) {
            if (!HitchUserStorage.getInstance().isHitchTipShown()) {
                setTipShowing(true);
                ftueView.showHitchTip();
                HitchUserStorage.getInstance().setHitchTipShown(true);
            }
        }
    }

    @Override
    public void showExpenseTip() {
        boolean isEnterpriseServiceType = preferenceUtils.isPoolingFlagEnabled();
        boolean shouldShowUnsupportedEee = watchTower.isEnabled(BuildConfig.ENTERPRISE_FEATURE_KEY);
        // The tip is skipped only when both the pooling flag and the enterprise feature key are
        // enabled.
        boolean shouldShow = !isEnterpriseServiceType || !shouldShowUnsupportedEee;

        if (shouldShow && !preferenceUtils.isExpenseTipShown() && !isTipShowing() && !isSuppressed()) {
            setTipShowing(true);
            // The view receives the pooling flag and the new-user flag, in that order.
            ftueView.showExpenseTip(isEnterpriseServiceType, preferenceUtils.isNewUser());
            preferenceUtils.setExpenseTipShown(true);
        }
    }

    @Override
    public void showUserGroupTip() {
        // Tries up to three tips in priority order and requests at most one per call. The order is
        // the user-group tip, then the showConcurTip tip, then the payment tip. None of them
        // records its tooltip preference here.
        if (!isTipShowing() && !isSuppressed()) {
            if (!preferenceUtils.isUserGroupTooltip()) {
                PassengerFeatureResponse passengerFeatureResponse = preferenceUtils.getPassengerFeatureResponse();

                // A user-group tip needs at least one group in the stored feature response.
                if (passengerFeatureResponse != null && passengerFeatureResponse.getUserGroups() != null
                        && passengerFeatureResponse.getUserGroups().size() > 0) {
                    setTipShowing(true);
                    // Business mode is switched on and the first group's id and display name are
                    // written into the booking before the tip shows, so the booking must be
                    // non-null.
                    cashlessManager.setBusinessMode(true);

                    final TagType tagType = passengerFeatureResponse.getUserGroups().get(0);
                    final Booking booking = getBooking();
                    booking.setUserGroupId(tagType.getId());
                    booking.setExpenseTag(tagType.getDisplayName());
                    ftueView.showUserGroupTip();
                    return;
                }
            }

            // Checked only when the user-group tip was not shown on this call.
            if (!preferenceUtils.isConcurTooltip()) {
                PassengerFeatureResponse passengerFeatureResponse = preferenceUtils.getPassengerFeatureResponse();
                if (passengerFeatureResponse != null && passengerFeatureResponse.isConcur()) {
                    setTipShowing(true);
                    ftueView.showConcurTip();
                    return;
                }
            }

            if (!preferenceUtils.isCorporateTooltip()) {
                int supplierId = cashlessManager.getGrabworkSupplierId();
                // A supplier id of 0 means there is no payment tip. In that case the flag stays
                // unset.
                if (supplierId != 0) {
                    setTipShowing(true);
                    String grabworkCopy = grabworkRepository.getOnboardingCopy(supplierId);
                    ftueView.showPaymentTip(grabworkCopy);
                }
            }
        }
    }

    @Override
    public void onWelcomeDismissed() {
        // The view's welcome tip is requested, the welcome preference is recorded and the shared
        // flag is cleared so the next tip can show.
        ftueView.showWelcomeTip();
        preferenceUtils.setWelcomeTipShown(true);
        setTipShowing(false);
    }

    @Override
    public void onPromoDismissed() {
        // This mirrors onWelcomeDismissed for the promo tip.
        preferenceUtils.setPromoTipShown(true);
        ftueView.showPromoTip();
        setTipShowing(false);
    }

    @Override
    public void markFirstTipSeen() {
        preferenceUtils.setFirstTipSeen(true);
    }

    @Override
    public void markSecondTipSeen() {
        preferenceUtils.setSecondTipSeen(true);
    }

    @Override
    public void markThirdTipSeen() {
        preferenceUtils.setThirdTipSeen(true);
    }

    @Override
    public void showTollTip() {
        if (!isTipShowing() && !isSuppressed() && !preferenceUtils.isTollTipShown()) {
            ftueView.showTollTip();
            setTipShowing(true);
            preferenceUtils.setTollTipShown(true);
        }
    }

    @Override
    public void setTipShowing(boolean showing) {
        ftueUtils.setTipShowing(showing);
    }

    private boolean isTipShowing() {
        return ftueUtils.isTipShowing();
    }
}
