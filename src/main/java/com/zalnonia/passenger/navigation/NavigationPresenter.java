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
    public void register() {
        EventBus.register(this);
        CashlessManager.getInstance().addListener(this);
    }

    @Override
    public void unregister() {
        EventBus.unregister(this);
        CashlessManager.getInstance().removeListener(this);
    }

    @Override
    public void updateSupportVisibility() {
        if (isViewDetached()) return;

        viewRef.get().setLoggedIn(navigationRepository.isLoggedIn());
        viewRef.get().setZendeskSupportEnabled(supportNavigator.isZendeskSupportEnabled());
    }

    @Override
    public void showReferralInfo() {
        if (isViewDetached()) return;

        viewRef.get().showProfile(navigationRepository.getPassengerId(), navigationRepository.getPassengerPhone());
    }

    @Override
    public void showCashlessInfo() {
        if (isViewDetached()) return;

        // The count is the number of failed payments. Credit is reported only when credit sync is
        // enabled and CashlessManager reports credit available.
        viewRef.get().updateCashlessInfo(CashlessManager.getInstance().getFailedPayments().size(),
                creditRepository.isCreditsSyncEnabled() && CashlessManager.getInstance().isCreditAvailable());
    }

    @Override
    public void showTierStatus() {
        if (isViewDetached()) return;
        // Top tier is true only when the saved tier code equals 5.
        viewRef.get().setTopTier(navigationRepository.getSavedTierCode() == 5);
    }

    @Override
    public void showReferralEnabled() {
        if (isViewDetached()) return;
        viewRef.get().setReferralEnabled(navigationRepository.hasReferralCountry());
    }

    @Override
    public void updateCashlessState() {
        if (isViewDetached()) return;

        if (CashlessManager.getInstance().hasFailedPayments()) {
            viewRef.get().showCashlessWarning();
        } else {
            viewRef.get().hideCashlessWarning();
        }
    }

    @Override
    public void showDefaultState() {
        if (isViewDetached()) return;

        viewRef.get().showDefaultState();
    }

    @Override
    public void hideHitchEntry() {
        if (isViewDetached()) return;

        viewRef.get().setHitchEntryVisible(false);
    }

    @Override
    public void showHitchUserState() {
        if (isViewDetached()) return;

        viewRef.get().setHitchSwitchVisible(navigationRepository.isHitchUser());
    }

    private void showPlaceholder() {
        if (isViewDetached()) return;

        viewRef.get().showPlaceholder();
    }

    /**
     * Called by CashlessManager while registered, and sends the same values as showCashlessInfo.
     */
    @Override
    public void onCashlessAvailable() {
        if (isViewDetached()) return;

        viewRef.get().updateCashlessInfo(CashlessManager.getInstance().getFailedPayments().size(),
                creditRepository.isCreditsSyncEnabled() && CashlessManager.getInstance().isCreditAvailable());
    }

    /**
     * There is no early return here because the result arrives later. Each callback checks the
     * view itself. The code is saved even if the view has gone, and a failed fetch turns referral
     * off.
     */
    @Override
    public void fetchReferralCode() {
        navigationRepository.fetchReferralCode()
                .a(asyncCallWithinLifecycle())
                .subscribe(new Consumer<ReferralCodeResponse>() {
                    @Override
                    public void accept(ReferralCodeResponse referralCodeResponse) throws Exception {
                        navigationRepository.saveReferralCode(referralCodeResponse.getCode());
                        if (viewRef.get() != null) {
                            viewRef.get().setReferralEnabled(navigationRepository.hasReferralCountry());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (viewRef.get() != null) {
                            viewRef.get().setReferralEnabled(false);
                        }
                    }
                });
    }

    @Override
    public void resetUnreadMessages() {
        if (isViewDetached()) return;

        // The view is zeroed at once. The stored unread count is reset afterwards.
        viewRef.get().setUnreadMessages(0);
        inboxRepository.resetUnreadCount();
    }

    @Override
    public void checkHitchDriver() {
        if (isViewDetached()) return;

        navigationRepository.requestHitchDriverCheck();
    }

    @Override
    public void fetchMembership() {
        // Only posts the stored membership on the event bus. If this presenter is registered, it
        // comes back through onGetMembership. Nothing is posted when no membership is stored.
        navigationRepository.publishMembership();
    }

    @Override
    public void handleHitchDriverCheck() {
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

                viewRef.get().showSingleHitchDriver();
                viewRef.get().setHitchEntryVisible(true);
            } else {
                viewRef.get().setHitchEntryVisible(true);
                viewRef.get().showMultipleHitchDrivers();
            }
        }
    }

    @Override
    public void openSupport() {
        supportNavigator.openSupportScreen(false);
    }

    private boolean isViewDetached() {
        return viewRef.get() == null;
    }

    @Subscribe
    public void onMessageCountMethod(MessageCountMethodResponse response) {
        // Null and unsuccessful responses are ignored, so the last count shown stays.
        if (viewRef.get() != null && response != null && response.isSuccess()) {
            viewRef.get().setUnreadMessages(response.getUnreadMessages());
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
            showPlaceholder();
        }
    }


    @Subscribe
    public void onGetMembership(MembershipResponse response) {
        if (isViewDetached()){
            return;
        }
        if(response.isOptedOut()){
            viewRef.get().showMembershipOptedOut();
        }else {
            // Any exception from reading the balance or the current tier is logged under GET_TIER,
            // and the view is not updated.
            try {
                viewRef.get().showMembership(response.getBalance(), response.getCurrentTier().getTier());
            } catch (Exception e) {
                Logger.logException("GET_TIER", e);
            }
        }
    }

    @Override
    public void updateFeatureFlag() {
        viewRef.get().setGrabPinFeatureEnabled(watchTower.isEnabled(BuildConfig.grabPin));
    }

    @Override
    public void updateFeatureFlagWithPreference() {
        // The pin shows as enabled only when both the feature flag and the stored user preference
        // are on.
        viewRef.get().setPinEnabled(watchTower.isEnabled(BuildConfig.grabPin) && preferenceUtils.isGrabPinEnabled());
    }
}
