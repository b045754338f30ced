package com.zalnonia.passenger.navigation;

import com.solrazo.passenger.base.features.WatchTower;
import com.solrazo.passenger.rest.model.ReferralCodeResponse;
import com.solrazo.passenger.rest.model.ga.MessageCountMethodResponse;
import com.solrazo.passenger.rest.model.hitch.HitchCheckDriverResponse;
import com.solrazo.passenger.rest.model.rewards.MembershipResponse;
import com.solrazo.passenger.utils.EventBus;
import com.solrazo.passenger.utils.Logger;
import com.solrazo.passenger.utils.PreferenceUtils;
import com.zalnonia.passenger.BuildConfig;
import com.zalnonia.passenger.RxPresenter;
import com.zalnonia.passenger.notification.InboxContract;
import com.zalnonia.passenger.repository.hitch.GrabHitchCacheRepository;
import com.zalnonia.passenger.rx.IRxBinder;
import com.zalnonia.passenger.support.ISupportNavigator;
import com.zalnonia.passenger.wallet.CashlessManager;
import com.zalnonia.passenger.wallet.credits.topup.ICreditRepository;
import com.squareup.otto.Subscribe;

import io.reactivex.functions.Consumer;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * Pushes navigation drawer state into the view. The view is held weakly so the presenter does not
 * keep a destroyed view alive. That is why nearly every method returns early once the view is
 * gone.
 */
public class NavigationPresenter extends RxPresenter implements NavigationContract.Presenter, CashlessManager.IOnCashlessAvailable {

    private WeakReference<NavigationContract.View> viewRef;
    private NavigationRepository navigationRepository;
    private InboxContract.Repository inboxRepository;
    private ICreditRepository creditRepository;
    private ISupportNavigator supportNavigator;
    private WatchTower watchTower;
    private GrabHitchCacheRepository grabHitchCacheRepository;
    private final PreferenceUtils preferenceUtils;

    public NavigationPresenter(NavigationContract.View view,
                               NavigationRepository navigationRepository,
                               InboxContract.Repository inboxRepository,
                               ICreditRepository creditRepository,
                               IRxBinder rxBinder,
                               ISupportNavigator supportNavigator,
                               WatchTower watchTower,
                               GrabHitchCacheRepository grabHitchCacheRepository,
                               PreferenceUtils preferenceUtils) {
        super(rxBinder);
        this.viewRef = new WeakReference<>(view);
        this.navigationRepository = navigationRepository;
        this.inboxRepository = inboxRepository;
        this.creditRepository = creditRepository;
        this.supportNavigator = supportNavigator;
        this.watchTower = watchTower;
        this.grabHitchCacheRepository = grabHitchCacheRepository;
        this.preferenceUtils = preferenceUtils;
    }

    @Override
    public void start() {
        EventBus.register(this);
        CashlessManager.getInstance().addListener(this);
    }

    @Override
    public void stop() {
        EventBus.unregister(this);
        CashlessManager.getInstance().removeListener(this);
    }

    @Override
    public void updateSupportMenu() {
        if (isViewDetached()) return;

        viewRef.get().setSupportMenuText(supportNavigator.isZendeskSupportEnabled());
    }

    /**
     * The drawer opens only for a signed-in passenger.
     */
    @Override
    public void updateEditProfile() {
        if (isViewDetached()) return;

        viewRef.get().setDrawerEnabled(navigationRepository.isLoggedIn());
    }

    @Override
    public void updateRateOurAppVisibility() {
        if (isViewDetached()) return;

        viewRef.get().setRateOurAppVisible(navigationRepository.isLoggedIn());
    }

    @Override
    public void updateProfile() {
        if (isViewDetached()) return;

        viewRef.get().setProfile(navigationRepository.getPassengerName(), navigationRepository.getProfilePhotoUrl());
    }

    @Override
    public void updateGrabPayNotification() {
        if (isViewDetached()) return;

        // The count is the number of failed payments. Credit is reported only when credit sync is
        // enabled and CashlessManager reports credit available.
        viewRef.get().setGrabPayNotification(CashlessManager.getInstance().getFailedPayments().size(),
                creditRepository.isShowCreditIndicator() && CashlessManager.getInstance().isCreditAvailable());
    }

    @Override
    public void onGrabPayClicked() {
        if (isViewDetached()) return;

        if (CashlessManager.getInstance().hasFailedPayments()) {
            viewRef.get().showFailedPaymentDialog();
        } else {
            viewRef.get().openGrabPay();
        }
    }

    private void showHitchUserState() {
        if (isViewDetached()) return;

        viewRef.get().setHitchSwitchVisible(navigationRepository.isHitchSwitchShown());
    }

    /**
     * Called by CashlessManager while registered, and sends the same values as showCashlessInfo.
     */
    @Override
    public void onCashlessAvailable() {
        if (isViewDetached()) return;

        viewRef.get().setGrabPayNotification(CashlessManager.getInstance().getFailedPayments().size(),
                creditRepository.isShowCreditIndicator() && CashlessManager.getInstance().isCreditAvailable());
    }

    /**
     * There is no early return here because the result arrives later. Each callback checks the
     * view itself. The code is saved even if the view has gone, and a failed fetch turns referral
     * off.
     */
    @Override
    public void refreshMenu() {
        navigationRepository.fetchReferralCode()
                .compose(asyncCallWithinLifecycle())
                .subscribe(new Consumer<ReferralCodeResponse>() {
                    @Override
                    public void accept(ReferralCodeResponse referralCodeResponse) throws Exception {
                        navigationRepository.saveReferralCode(referralCodeResponse.getCode());
                        if (viewRef.get() != null) {
                            viewRef.get().setInviteFriendsVisible(navigationRepository.hasReferralCountry());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (viewRef.get() != null) {
                            viewRef.get().setInviteFriendsVisible(false);
                        }
                    }
                });
    }

    @Override
    public void updateUnreadMessages() {
        if (isViewDetached()) return;

        // The view is zeroed at once. The stored unread count is reset afterwards.
        viewRef.get().setUnreadMessageCount(0);
        inboxRepository.refreshUnreadCount();
    }

    @Override
    public void onNewsfeedChanged() {
        updateUnreadMessages();
    }

    /**
     * Shows the switch as last known and asks the server again; the answer arrives in
     * onCheckHitchUser.
     */
    @Override
    public void loadHitchSwitch() {
        if (isViewDetached()) return;

        showHitchUserState();
        navigationRepository.requestHitchDriverCheck();
    }

    @Override
    public void loadUserPoints() {
        // Only posts the stored membership on the event bus. If this presenter is registered, it
        // comes back through onGetMembership. Nothing is posted when no membership is stored.
        navigationRepository.publishMembership();
    }

    /**
     * Asks the server for the membership; the answer arrives in onGetMembership.
     */
    @Override
    public void loadRewards() {
        navigationRepository.fetchMembership();
    }

    @Override
    public void onRewardsDetailsClicked() {
        if (isViewDetached()) return;

        viewRef.get().openRewards();
    }

    @Override
    public void onSwitchModeRequested() {
        if (isViewDetached()) return;

        List<HitchCheckDriverResponse.Driver> hitchCheckDriverDetails =
                navigationRepository.getHitchDrivers();

        // A null or empty list changes nothing, and the entry keeps its current visibility. With
        // exactly one driver, its taxi type and service type are cached before the view is
        // updated. With several, nothing is cached.
        if (hitchCheckDriverDetails != null && hitchCheckDriverDetails.size() > 0) {
            if (hitchCheckDriverDetails.size() == 1) {
                HitchCheckDriverResponse.Driver hitchDriver = hitchCheckDriverDetails.get(0);

                grabHitchCacheRepository.setTaxiTypeId(hitchDriver.getTaxiTypeID());
                grabHitchCacheRepository.setServiceType(hitchDriver.getServiceType());

                viewRef.get().openHitchSwitching();
                viewRef.get().setHitchSwitchVisible(true);
            } else {
                viewRef.get().setHitchSwitchVisible(true);
                viewRef.get().showHitchChooseDriver();
            }
        }
    }

    @Override
    public void onSupportClicked() {
        supportNavigator.openSupportScreen(false);
    }

    private boolean isViewDetached() {
        return viewRef.get() == null;
    }

    @Subscribe
    public void onMessageCountMethod(MessageCountMethodResponse response) {
        // Null and unsuccessful responses are ignored, so the last count shown stays.
        if (viewRef.get() != null && response != null && response.isSuccess()) {
            viewRef.get().setUnreadMessageCount(response.getUnreadMessages());
        }
    }

    @Subscribe
    public void onCheckHitchUser(final HitchCheckDriverResponse response) {
        if (navigationRepository == null || isViewDetached()) {
            return;
        }

        // A failed or null response leaves the switch and the placeholder untouched.
        if (response != null && response.isSuccess()) {
            showHitchUserState();
        }
    }


    @Subscribe
    public void onGetMembership(MembershipResponse response) {
        if (isViewDetached()){
            return;
        }
        if(response.isOptedOut()){
            viewRef.get().hideUserPoints();
        }else {
            // Any exception from reading the balance or the current tier is logged under GET_TIER,
            // and the view is not updated.
            try {
                viewRef.get().setUserPoints(response.getBalance(), response.getCurrentTier().getTier());
            } catch (Exception e) {
                Logger.logException("GET_TIER", e);
            }
        }
    }

    @Override
    public void updateSettingsVisibility() {
        viewRef.get().setSettingsVisible(watchTower.isEnabled(BuildConfig.grabPin));
    }

    @Override
    public void updatePinEnabled() {
        // The pin shows as enabled only when both the feature flag and the stored user preference
        // are on.
        viewRef.get().setPinEnabledVisible(watchTower.isEnabled(BuildConfig.grabPin) && preferenceUtils.isGrabPinEnabled());
    }
}
