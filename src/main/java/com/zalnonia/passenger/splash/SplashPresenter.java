/*
 * Runs the splash screen's startup checks and decides when the view may navigate, must show an
 * error, or must ask for an update. Each check records its outcome in its own volatile int field,
 * using 0 for not yet known, 1 for failed and 2 for done, and then re-runs a shared decision
 * method. The WatchTower flag picks one of two request sets in onInitialised, and proceed and
 * onRetryClicked branch on the same flag, so the two paths read different fields. Outcomes come
 * from Rx subscriptions, from view callbacks for the announcement, the animation and the
 * notification, and from handleMembership and handleBookingHistory.
 */
package com.zalnonia.passenger.splash;

import android.content.Context;
import android.location.Location;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import com.facebook.AccessToken;
import com.facebook.login.LoginManager;
import com.google.gson.JsonElement;
import com.solrazo.passenger.APassengerSDKApplication;
import com.solrazo.passenger.BuildConfigHelper;
import com.solrazo.passenger.analytics.AnalyticsManager;
import com.solrazo.passenger.base.api.SimpleApiCallObserver;
import com.solrazo.passenger.base.features.WatchTower;
import com.solrazo.passenger.db.utils.CacheUtils;
import com.solrazo.passenger.location.SDKLocationProvider;
import com.solrazo.passenger.model.appstart.AppFeatureResponse;
import com.solrazo.passenger.model.appstart.AppStartApplicationResponse;
import com.solrazo.passenger.model.appstart.AppStartProfileResponse;
import com.solrazo.passenger.rest.PassengerAPI;
import com.solrazo.passenger.rest.RewardsAPI;
import com.solrazo.passenger.rest.model.AnnouncementResponse;
import com.solrazo.passenger.rest.model.GetBookingHistoryResponse;
import com.solrazo.passenger.rest.model.PassengerFeatureResponse;
import com.solrazo.passenger.rest.model.features.EnabledCountries;
import com.solrazo.passenger.rest.model.features.FeatureResponse;
import com.solrazo.passenger.rest.model.features.PaxMinVersion;
import com.solrazo.passenger.rest.model.rewards.MembershipResponse;
import com.solrazo.passenger.storage.PassengerStorage;
import com.solrazo.passenger.utils.APITrackingPayload;
import com.solrazo.passenger.utils.Logger;
import com.solrazo.passenger.utils.PreferenceUtils;
import com.solrazo.passenger.utils.optional.Optional;
import com.zalnonia.passenger.BuildConfig;
import com.zalnonia.passenger.RxPresenter;
import com.zalnonia.passenger.booking.IRewardsRepository;
import com.zalnonia.passenger.deeplink.DeepLinkingUtils;
import com.zalnonia.passenger.repository.ClientRepository;
import com.zalnonia.passenger.repository.UserRepository;
import com.zalnonia.passenger.rx.CancellationConsumer;
import com.zalnonia.passenger.rx.IRxBinder;
import com.zalnonia.passenger.utils.DeepLinkingHelper;
import com.zalnonia.passenger.utils.DefaultHttpError;
import com.zalnonia.passenger.utils.RxUtils;

import io.reactivex.SingleSource;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.Calendar;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class SplashPresenter extends RxPresenter implements SplashContract.Presenter {

  private SplashContract.View view;
  private DeepLinkingHelper deepLinkingHelper;
  private PassengerStorage passengerStorage;
  private PreferenceUtils preferenceUtils;
  private static final String TAG = SplashActivity.class.getSimpleName();
  private Context context;
  private ClientRepository clientRepository;
  private final SDKLocationProvider locationProvider;
  private UserRepository userRepository;
  private final WatchTower watchTower;
  private final IRewardsRepository rewardsRepository;

  /**
   * The decision methods compare these fields only against 1 and 2. A field still at 0 blocks
   * navigation without showing any error until its outcome arrives. The fields are volatile so the
   * next check sees a write made on another thread.
   */
  private volatile int announcementState = 0;
  private volatile int locationState = 0;
  private volatile int paxFeatureState = 0;
  private volatile int clientFeatureState = 0;
  private volatile int bookingHistoryState = 0;
  /**
   * notificationState and animationState are never set by a request here; they change only through
   * onActionDismissed and navigateToStep.
   */
  private volatile int notificationState = 0;
  private volatile int animationState = 0;
  private volatile int membershipState = 0;
  /**
   * Read only on the WatchTower path, by checkAllDoneAndProceed and retryFailedStepsOnTracking.
   */
  private volatile int appFeatureState = 0;

  SplashPresenter(SplashContract.View view,
      PassengerStorage passengerStorage,
      PreferenceUtils preferenceUtils,
      DeepLinkingHelper deepLinkingHelper,
      IRxBinder rxBinder,
      Context context,
      ClientRepository clientRepository,
      IRewardsRepository rewardsRepository,
      SDKLocationProvider locationProvider,
      WatchTower watchTower,
      UserRepository userRepository) {
    super(rxBinder);
    this.view = view;
    this.deepLinkingHelper = deepLinkingHelper;
    this.passengerStorage = passengerStorage;
    this.preferenceUtils = preferenceUtils;
    this.context = context;
    this.clientRepository = clientRepository;
    this.locationProvider = locationProvider;
    this.watchTower = watchTower;
    this.userRepository = userRepository;
    this.rewardsRepository = rewardsRepository;
  }

  @Override
  public void onInitialised() {
    // Location is read once, up front. A disabled setting (1) takes priority over every request
    // error, and its retry opens the location settings instead of refetching.
    locationState = (isLocationEnabled()) ? 2 : 1;

    // The WatchTower path swaps the client and pax feature requests for one tracked app-feature
    // request, and fetches membership through the rewards repository after a location fix.
    if (isWatchTowerBlocked()) {
      loadWithTracking();
    } else {
      fetchAnnouncement();
      fetchClientFeature();
      fetchPaxFeature();
      clearCaches();
      refreshFacebookToken();
      fetchBookingHistory();
      fetchMembership();
    }

  }

  private void loadWithTracking() {
    fetchAnnouncement();
    fetchAppFeatureWithTracking();
    clearCaches();
    refreshFacebookToken();
    fetchMembershipWithLocation();
    fetchBookingHistory();
  }

  public void clearCaches() {
    CacheUtils.clearPickUp();
    CacheUtils.clearDropOff();
  }

  public void refreshFacebookToken() {
    AccessToken token = AccessToken.getCurrentAccessToken();
    if (token != null) {
      if (token.isExpired()) {
        Logger.debug(TAG, "FaceBook token expired, do logout.");
        LoginManager.getInstance().logOut();
      } else if ((token.getExpires().getTime() - Calendar.getInstance().getTimeInMillis()) < TimeUnit.DAYS.toMillis(7)) {
        Logger.debug(TAG, "Refresh facebook token");
        AccessToken.refreshCurrentAccessTokenAsync();
      }
    }
  }

  public boolean isLocationEnabled() {
    int locationMode;
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
      try {
        // On KitKat and later, a location_mode of 0 means off, and a missing setting is treated as
        // 0. Older versions count location as on when any provider is listed.
        locationMode = Settings.Secure.getInt(this.context.getContentResolver(), "location_mode");
      } catch (Settings.SettingNotFoundException e) {
        Logger.logException(e);
        locationMode = 0;
      }
      return locationMode != 0;
    } else {
      String locationProviders = Settings.Secure.getString(this.context.getContentResolver(), "location_providers_allowed");
      return !TextUtils.isEmpty(locationProviders);
    }
  }

  @Override
  public void proceed() {
    if (isWatchTowerBlocked()) {
      checkAllDoneAndProceed();
    } else {
      logBlockingFlags();

      // A failed membership (1) still allows navigation and only adds a toast. A missing location,
      // feature, history, notification or animation outcome blocks it.
      if (announcementState == 2 && locationState == 2 && clientFeatureState == 2
        && paxFeatureState == 2 && bookingHistoryState == 2
        && (membershipState == 2 || membershipState == 1)
        && notificationState == 2 && animationState == 2) {

        // The version check runs only after every other step is done, so the update dialog can
        // replace navigation. A status of 2 (beta minimum) passes true, and 1 (production minimum)
        // passes false.
        int versionStatus = getVersionStatus();
        if (versionStatus == 1) { // Show minimum version dialog
          this.view.showUpdateDialog(false);
        } else if (versionStatus == 2) {
          this.view.showUpdateDialog(true);
        } else {

          if (membershipState == 1) {
            // Show toast after error fetching membership
            this.view.showErrorToast();
          }

          this.view.navigate();
        }
      } else if (locationState == 1) {
        this.view.showErrorWithAction();
      } else if (announcementState == 1 || clientFeatureState == 1 || paxFeatureState == 1 || bookingHistoryState == 1 || membershipState == 1) {
        this.view.showErrorWithoutAction();
      }
    }

  }

  @Override
  public void navigateToStep(int animationState) {
    this.animationState = animationState;
  }

  @Override
  public void onActionDismissed(int notificationState) {
    this.notificationState = notificationState;
  }

  @Override
  public void onActionClicked() {
    // This will trigger the navigation when complete.
    locationState = 2;
    // Every state except animationState is forced to 2, so the proceed call below navigates only
    // if the animation has already reported 2. Otherwise the later navigateToStep value takes
    // effect at the next proceed. The version check still runs on this path.
    announcementState = 2;
    clientFeatureState = 2;
    paxFeatureState = 2;
    bookingHistoryState = 2;
    membershipState = 2;
    notificationState = 2;
    appFeatureState = 2;

    proceed();
  }

  @Override
  public void onAnnouncementDismissed(int announcementState) {
    // The announcement counts as done only through this callback, not when the request succeeds.
    // No proceed call follows, so the value takes effect at the next check.
    this.announcementState = announcementState;

  }

  @Override
  public void onRetryClicked() {
    // Only steps marked 1 are refetched. Each fetch method also skips itself when its state is
    // already 2.
    if (isWatchTowerBlocked()) {
      retryFailedStepsOnTracking();
    } else if (locationState == 1) {
      view.openLocationSettings();
    } else {
      if (announcementState == 1) {
        fetchAnnouncement();
      }
      if (clientFeatureState == 1) {
        fetchClientFeature();
      }
      if (paxFeatureState == 1) {
        fetchPaxFeature();
      }
      if (bookingHistoryState == 1) {
        fetchBookingHistory();
      }
      if (membershipState == 1) {
        fetchMembership();
      }
    }
  }

  @Override
  public void handleLaunchIntent(Uri data, String packageName) {
    // A deep-link launch is tracked only when loggingEnabled is false and the URI carries a
    // non-empty screenType parameter.
    if (!APassengerSDKApplication.loggingEnabled) {
      if (data != null && !TextUtils.isEmpty(data.getQueryParameter("screenType"))) {
        AnalyticsManager.getInstance().trackDeepLinkLaunch(System.currentTimeMillis(),
            packageName, APassengerSDKApplication.getInstance().getAnalyticsInfo());
      }
    }
  }

  @Override
  public void handleMembership(MembershipResponse response) {
    // A failed response sets 1, which still lets proceed navigate but shows the error toast.
    membershipState = (response.isSuccess()) ? 2 : 1;
    proceed();
  }

  @Override
  public void handleBookingHistory(GetBookingHistoryResponse response) {
    // A null response and an unsuccessful one count as failures and enable retry. An authorization
    // error counts as done, so it never brings up the retry error.
    if (response == null) {
      bookingHistoryState = 1;
      proceed();
    } else if (response.isAuthorizationError()) {
      bookingHistoryState = 2;
      proceed();
    } else if (!response.isSuccess()) {
      bookingHistoryState = 1;
      proceed();
    } else {
      bookingHistoryState = 2;
      proceed();
    }
  }

  /**
   * Returns 0 (no update), 1 (below the country's production minimum) or 2 (beta user below the
   * beta minimum). For example, with versionCode 500 and a production minimum of 510 the status is
   * 1. A beta user with a beta minimum of 520 gets 2. A beta user with a beta minimum of 490 falls
   * through to the production test and gets 1. A missing country code, stored feature data or
   * country entry gives 0.
   */
  public int getVersionStatus() {
    int status = 0;

    String countryCode = locationProvider.getCountryCode();

    PaxMinVersion paxMinVersion = FeatureResponse.getPaxMinVersion(PreferenceUtils.getFeatureApiResponse(context));
    if (!TextUtils.isEmpty(countryCode) && paxMinVersion != null) {
      PaxMinVersion.VersionInfo versionInfo = paxMinVersion.getCountryMinimumVersion(countryCode);
      if (versionInfo != null) {
        PassengerFeatureResponse passengerFeatureResponse = PassengerFeatureResponse.fromJsonString(
          PreferenceUtils.getPaxFeatureApiResponse(context));
        boolean isBeta = passengerFeatureResponse != null && passengerFeatureResponse.isBetaUser();
        final int pax_version = BuildConfigHelper.versionCode;
        // beta means isBeta tag enabled and minimum version is more than beta
        if (isBeta && versionInfo.getBeta() > pax_version) {
          status = 2;
        } else if (versionInfo.getProduction() > pax_version) {
          status = 1;
        }
      }
    }

    return status;
  }

  public void fetchAnnouncement() {
    // Skipped once done, so a retry never repeats a finished step.
    if (announcementState != 2) {
      Location location = locationProvider.getLastLocation();
      clientRepository.getAnnouncement(location)
        .compose(asyncCallWithinLifecycle())
        .subscribe(new Consumer<AnnouncementResponse>() {
          @Override
          public void accept(AnnouncementResponse response) throws Exception {
            // Success only shows the announcement; the state stays unchanged until
            // onAnnouncementDismissed reports it.
            view.showAnnouncement(response.title, response.text);
          }
        }, new CancellationConsumer() {
          @Override
          public void onError(Exception throwable) throws Exception {
            announcementState = 1;
            proceed();
          }
        });
    }
  }

  public void fetchClientFeature() {
    if (clientFeatureState != 2) {
      // The stored feature response and pooling flag are cleared before the request, so this run
      // starts from cleared values and applyTaxiPoolingFlag can only turn the flag on.
      preferenceUtils.setFeatureApiResponse("");
      preferenceUtils.setPoolingFlagEnabled(false);

      clientRepository.getFeatures()
        .compose(asyncCallWithinLifecycle())
        .subscribe(new Consumer<FeatureResponse>() {

          @Override
          public void accept(FeatureResponse response) throws Exception {
            // The pooling flag is set through a separate asynchronous country lookup, so the state
            // can become 2 and proceed can run before the flag is written.
            applyTaxiPoolingFlag(response);
            preferenceUtils.setFeatureApiResponseTime(System.currentTimeMillis());

            clientFeatureState = 2;
            proceed();
          }
        }, new CancellationConsumer() {
          @Override
          public void onError(Exception throwable) throws Exception {
            Logger.logCrash(throwable);
            clientFeatureState = 1;
            proceed();
          }
        });
    }
  }

  public void fetchPaxFeature() {
    if (paxFeatureState != 2) {
      final Function<Optional<Location>, SingleSource<PassengerFeatureResponse>> passengerFeatureAction
        = new Function<Optional<Location>, SingleSource<PassengerFeatureResponse>>() {
        @Override
        public SingleSource<PassengerFeatureResponse> apply(Optional<Location> optionalLocation) throws Exception {
          // An empty Optional means no location fix, and the request is made with a null location
          // rather than being dropped.
          if (optionalLocation.isPresent()) { // Optional has value
            return userRepository.getPassengerFeatures(optionalLocation.get());
          } else {
            return userRepository.getPassengerFeatures(null);
          }
        }
      };

      RxUtils.toOptional(locationProvider.getLocationSingle())
        .flatMap(passengerFeatureAction)
        .compose(asyncCallWithinLifecycle())
        .subscribe(new Consumer<PassengerFeatureResponse>() {
          @Override
          public void accept(PassengerFeatureResponse response) throws Exception {
            paxFeatureState = 2;
            proceed();
          }
        }, new CancellationConsumer() {
          @Override
          public void onError(Exception throwable) throws Exception {
            handlePaxFeatureError(throwable);
          }
        });
    }
  }

  public void handlePaxFeatureError(Exception ex) {
    // If error due to being unauthorized, simply continue as if task completed
    if (ex instanceof DefaultHttpError && ((DefaultHttpError) ex).isUnauthorizedOrForbidden()) {
      paxFeatureState = 2;
      proceed();
    } else {
      paxFeatureState = 1;
      proceed();
    }
  }


  public void fetchMembership() {
    if (membershipState != 2) {
      // Without a session id there is no request and membership counts as done. No proceed call
      // follows here; the request's outcome reaches this class only if handleMembership is called.
      if (!TextUtils.isEmpty(passengerStorage.getSessionId())) {
        RewardsAPI.getInstance().getMembership(locationProvider.getLastLocation());
      } else {
        membershipState = 2;
      }
    }
  }

  public void fetchBookingHistory() {
    if (bookingHistoryState != 2) {
      // History is requested only when the stored update time is 0. Otherwise the step is done at
      // once and proceed runs. After a request the state stays unchanged until
      // handleBookingHistory is called.
      if (passengerStorage.getLastHistoryUpdateTime() == 0) {
        PassengerAPI.getInstance().getBookingHistory(null, null);
      } else {
        bookingHistoryState = 2;
        proceed();
      }
    }
  }

  private void applyTaxiPoolingFlag(FeatureResponse response) {
    if (response != null) {
      final EnabledCountries enabledCountries = response.getAndroid().getTaxiPoolingFlag();
      if (enabledCountries != null) {
        final List<Map<String, JsonElement>> enabledCountryCode = enabledCountries.getEnabledCountries();
        if (enabledCountryCode != null) {
          locationProvider
            .getCountryCodeSingle()
            .compose(asyncCallWithinLifecycle())
            .subscribe(new Consumer<String>() {
              @Override
              public void accept(String countryCode) throws Exception {
                // Only the map keys are compared with the device's country code; the JSON values
                // are ignored. For example, for entries keyed "SG" and "MY" and a country code of
                // "MY", the flag is set to true.
                for (Map<String, JsonElement> map : enabledCountryCode) {
                  for (String code : map.keySet()) {
                    if (countryCode.equals(code)) {
                      Logger.debug(TAG, "Pooling Flag is enabled in " + countryCode);
                      preferenceUtils.setPoolingFlagEnabled(true);
                    }
                  }
                }
              }
            }, RxUtils.errorConsumer());
        }
      }
    }
  }

  @Override
  public void handleDeepLink(Uri uri) {
    // The open time is always recorded. The source id and campaign are stored only when non-empty.
    // App info is reported only when a taxi type, a source id and a stored session are all
    // present.
    preferenceUtils.setDeepLinkingAppOpenTime(System.currentTimeMillis());

    String sourceId = uri.getQueryParameter("sourceID");
    String sourceCampaignName = uri.getQueryParameter("sourceCampaignName");
    String taxiTypeId = uri.getQueryParameter("taxiTypeId");

    if (!TextUtils.isEmpty(sourceId)) {
      preferenceUtils.setDeepLinkingSourceId(sourceId);
    }
    if (!TextUtils.isEmpty(sourceCampaignName)) {
      preferenceUtils.setDeepLinkingSourceCampaign(sourceCampaignName);
    }

    if (!TextUtils.isEmpty(taxiTypeId) && !TextUtils.isEmpty(sourceId) && PassengerStorage
      .getInstance().hasSessionId()) {
      DeepLinkingUtils.reportAppInfo(clientRepository, sourceId, sourceCampaignName, taxiTypeId);
    }
  }

  private void logBlockingFlags() {
    // The log prints eight states; appFeatureState is absent, and the mAppFeatureDone label shows
    // clientFeatureState.
    StringBuilder sb = new StringBuilder("Status of blocking flags => ");
    sb.append("mAnnouncementDone:").append(announcementState).append(", ");
    sb.append("mLocationAvailable:").append(locationState).append(", ");
    sb.append("mAppFeatureDone:").append(clientFeatureState).append(", ");
    sb.append("mPaxFeatureDone:").append(paxFeatureState).append(", ");
    sb.append("mBookingHistoryDone:").append(bookingHistoryState).append(", ");
    sb.append("mNotificationDone:").append(notificationState).append(", ");
    sb.append("mAnimationDone:").append(animationState).append(", ");
    sb.append("mMembershipDone:").append(membershipState).append(", ");
    Logger.debug(TAG, sb.toString());
  }

  private boolean isWatchTowerBlocked() {
    return watchTower.isEnabled(BuildConfig.grabPin);
  }

  private void fetchAppFeatureWithTracking() {
    if (appFeatureState != 2) {
      // The payload gathers device details for the request. The sixth argument is always an empty
      // string.
      final APITrackingPayload payload = APITrackingPayload.create(context);

      userRepository
        .getAppFeatures(
          payload.getSerialNumber(),
          payload.getUuid().toString(),
          payload.getImei(),
          payload.getMeid(),
          payload.getAndroidId(),
          "",
          payload.getModel(),
          payload.getManufacturer())
        .subscribeOn(Schedulers.io())
        .compose(asyncCallWithinLifecycle())
        .subscribe(new SimpleApiCallObserver<AppFeatureResponse>() {

          @Override
          public void onResult(AppFeatureResponse appFeatureResponse) {

            super.onResult(appFeatureResponse);

            // The state is set to 2 inside onAppFeatureResponse before any feature data is handed
            // on, so the check below sees it as done.
            onAppFeatureResponse(appFeatureResponse);

            checkAllDoneAndProceed();
          }

          @Override
          public void onUnhandledError() {
            super.onUnhandledError();

            appFeatureState = 1;

            checkAllDoneAndProceed();
          }
        });
    }
  }

  private void fetchMembershipWithLocation() {
    if (membershipState != 2) {
      if (!TextUtils.isEmpty(passengerStorage.getSessionId())) {
        // Unlike fetchMembership, this path waits for a location fix and handles the result
        // itself. Success sets 2, and any error sets 1, which only adds a toast.
        locationProvider
          .getLocationSingle()
          .flatMap(new Function<Location, SingleSource<MembershipResponse>>() {
            @Override
            public SingleSource<MembershipResponse> apply(Location location) throws Exception {
              return rewardsRepository.fetchMembership(location);
            }
          })
          .compose(asyncCallWithinLifecycle())
          .subscribe(new Consumer<MembershipResponse>() {
            @Override
            public void accept(MembershipResponse response) throws Exception {
              membershipState = 2;
              checkAllDoneAndProceed();
            }
          }, new CancellationConsumer() {
            @Override
            public void onError(Exception throwable) throws Exception {
              membershipState = 1;
              checkAllDoneAndProceed();
            }
          });
      } else {
        // Without a session the step is done with no request and no check call.
        membershipState = 2;
      }
    }
  }

  private void checkAllDoneAndProceed() {
    logBlockingFlags();

    // The WatchTower check ignores the client and pax feature states and runs no version check.
    // Membership never blocks here; a 1 only adds the toast.
    if (announcementState == 2 && locationState == 2
      && appFeatureState == 2 && bookingHistoryState == 2
      && notificationState == 2 && animationState == 2) {

      if (membershipState == 1) {
        // Show toast after error fetching membership
        view.showErrorToast();
      }
      view.navigate();
    } else if (locationState == 1) {
      view.showErrorWithAction();
    } else if (announcementState == 1 || appFeatureState == 1 || bookingHistoryState == 1) {
      view.showErrorWithoutAction();
    }
  }

  private void retryFailedStepsOnTracking() {
    if (locationState == 1) {
      view.openLocationSettings();
    } else {
      if (announcementState == 1) {
        fetchAnnouncement();
      }
      if (appFeatureState == 1) {
        fetchAppFeatureWithTracking();
      }
      if (bookingHistoryState == 1) {
        fetchBookingHistory();
      }
      if (membershipState == 1) {
        fetchMembershipWithLocation();
      }
    }
  }

  private void onAppFeatureResponse(AppFeatureResponse appFeatureResponse) {
    appFeatureState = 2;

    // application
    this.onAppStartApplication(appFeatureResponse.features().application());

    // profile
    this.onAppStartProfile(appFeatureResponse.features().profile());

    // tasks
    view.showTasks(appFeatureResponse.tasks());

  }

  /**
   * Both handlers are empty, so the application and profile sections are read but not used.
   */
  private void onAppStartProfile(AppStartProfileResponse appStartProfileResponse) {
  }

  private void onAppStartApplication(AppStartApplicationResponse appStartApplicationResponse) {
  }
}
