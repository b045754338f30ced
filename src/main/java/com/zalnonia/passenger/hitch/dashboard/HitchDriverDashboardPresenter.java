/*
 * Drives the driver dashboard. start reads the cached taxi type id and, if it is not blank,
 * fetches the user's hitch info, sending a result to handleUserInfo and an error to handleError.
 * handleUserInfo takes one of two paths. One is loadNearestHitchers, which resolves the device
 * location and then asks the user repository for nearest and matched hitcher counts to show in a
 * match dialog. The other applies to an unverified driver: it clears the driver flags in storage
 * and sends the view to the switching screen. All outcomes reach the user only through the View
 * interface, and the presenter keeps no state beyond its collaborators.
 */
package com.zalnonia.passenger.hitch.dashboard;

import android.location.Location;

import com.google.common.annotations.VisibleForTesting;
import com.solrazo.passenger.location.SDKLocationProvider;
import com.solrazo.passenger.rest.model.hitch.HitchNearestAndMatchedHitchersResponse;
import com.solrazo.passenger.rest.model.hitch.HitchUserInfo;
import com.solrazo.passenger.storage.HitchDriverProfileStorage;
import com.solrazo.passenger.storage.HitchUserStorage;
import com.solrazo.passenger.utils.StringUtils;
import com.zalnonia.passenger.RxPresenter;
import com.zalnonia.passenger.hitch.utils.HitchStorageUtils;
import com.zalnonia.passenger.repository.hitch.GrabHitchCacheRepository;
import com.zalnonia.passenger.repository.hitch.GrabHitchUserRepository;
import com.zalnonia.passenger.rx.CancellationConsumer;
import com.zalnonia.passenger.rx.IRxBinder;
import com.zalnonia.passenger.utils.DefaultHitchError;
import com.zalnonia.passenger.utils.RxUtils;

import io.reactivex.SingleSource;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

public class HitchDriverDashboardPresenter extends RxPresenter implements HitchDriverDashboardContract.Presenter {

    private static final String TAG = HitchDriverDashboardPresenter.class.getSimpleName();

    private HitchDriverDashboardContract.View view;
    private GrabHitchCacheRepository cacheRepository;
    private GrabHitchUserRepository userRepository;
    private HitchUserStorage userStorage;
    private HitchDriverProfileStorage driverProfileStorage;
    private SDKLocationProvider locationProvider;

    public HitchDriverDashboardPresenter(HitchDriverDashboardContract.View view,
                                         GrabHitchCacheRepository cacheRepository, GrabHitchUserRepository userRepository,
                                         HitchUserStorage userStorage, HitchDriverProfileStorage driverProfileStorage,
                                         IRxBinder rxBinder, SDKLocationProvider sdkLocationProvider) {
        super(rxBinder);
        this.view = view;
        this.cacheRepository = cacheRepository;
        this.userRepository = userRepository;
        this.userStorage = userStorage;
        this.driverProfileStorage = driverProfileStorage;
        this.locationProvider = sdkLocationProvider;
    }


    @Override
    public void start() {
        // A blank taxi type id skips the request entirely, so the view gets no callback of any
        // kind.
        String taxiType = cacheRepository.getTaxiTypeId();
        if (!StringUtils.isBlank(taxiType)) {
            userRepository.getUserInfo(taxiType)
                    .compose(this.asyncCallWithinLifecycle())
                    .subscribe(new Consumer<HitchUserInfo>() {
                        @Override
                        public void accept(HitchUserInfo hitchUserInfo) throws Exception {
                            handleUserInfo(hitchUserInfo);
                        }
                    }, new CancellationConsumer() {

                        @Override
                        public void onError(Exception e) throws Exception {
                            handleError(e);
                        }
                    });
        }
    }

    /**
     * Chains two requests. The location comes first, and its latitude and longitude feed the
     * hitcher query, so no query is made until a location is emitted. The taxi type is read once
     * into a final local so the anonymous function can capture it. A failure in either step goes
     * to RxUtils.errorConsumer instead of the dialog.
     */
    public void loadNearestHitchers() {
        final String taxiType = cacheRepository.getTaxiTypeId();
        if (!StringUtils.isBlank(taxiType)) {
            locationProvider.getLocationSingle()
                    .flatMap(new Function<Location, SingleSource<HitchNearestAndMatchedHitchersResponse>>() {
                        @Override
                        public SingleSource<HitchNearestAndMatchedHitchersResponse> apply(Location location) throws Exception {
                            return userRepository.getNearestAndMatchedHitchers(location.getLatitude(), location.getLongitude(), taxiType);
                        }
                    }).compose(asyncCallWithinLifecycle())
                    .subscribe(new Consumer<HitchNearestAndMatchedHitchersResponse>() {
                        @Override
                        public void accept(HitchNearestAndMatchedHitchersResponse hitchNearestAndMatchedHitchersResponse) {
                            // The four values pass straight from the response to the dialog, in
                            // the order nearest count, matched count, route count, route.
                            view.showMatchDialog(hitchNearestAndMatchedHitchersResponse.getNearestCount(),
                                    hitchNearestAndMatchedHitchersResponse.getMatchedCount(),
                                    hitchNearestAndMatchedHitchersResponse.getRouteCount(),
                                    hitchNearestAndMatchedHitchersResponse.getRoute());
                        }
                    }, RxUtils.errorConsumer());
        }
    }

    @VisibleForTesting
    void handleUserInfo(HitchUserInfo hitchUserInfo) {
        // There are three outcomes. A driver whose popup flag is set loads nearby hitchers;
        // otherwise an unverified user is switched out; otherwise nothing is done. For example, a
        // verified driver with the popup flag off falls through both branches and no view method
        // is called.
        if (hitchUserInfo.isDriver() && hitchUserInfo.driverDashboardPopUp()) {
            loadNearestHitchers();
        } else if (!HitchStorageUtils.isDriverVerified()) {
            // The toast uses the city name from the user info, and all three storage flags are
            // written before navigateToSwitching is called.
            view.showFormattedToast(hitchUserInfo.cityName());
            userStorage.setShowSwitch(false);
            driverProfileStorage.setDriver(false);
            userStorage.setDriverModeOpen(false);
            view.navigateToSwitching();
        }
    }

    @VisibleForTesting
    void handleError(Exception e) {
        // Only a kicked authorization error shows the warning toast. A banned error returns early
        // with the error toast, and any other exception falls through to the same error toast,
        // including a DefaultHitchError that is not an authorization error.
        if (e instanceof DefaultHitchError) {
            DefaultHitchError error = (DefaultHitchError) e;
            if (error.isAuthorizationError()) {
                if (error.isBanned()) {
                    view.showErrorToast();
                    return;
                } else if (error.isKicked()) {
                    view.showWarningToast();
                    return;
                }
            }
        }
        view.showErrorToast();
    }
}
