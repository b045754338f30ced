package com.zalnonia.passenger.di.component;

import android.content.Context;
import android.content.SharedPreferences;

import com.solrazo.passenger.analytics.AnalyticsManager;
import com.solrazo.passenger.base.features.WatchTower;
import com.solrazo.passenger.crypto.aes.Encryption;
import com.solrazo.passenger.crypto.manager.CryptoKey;
import com.solrazo.passenger.crypto.manager.CryptoManager;
import com.solrazo.passenger.db.dao.CacheDAO;
import com.solrazo.passenger.db.dao.booking.IBookingDao;
import com.solrazo.passenger.debug.analyticsDebug.DebugOverlay;
import com.solrazo.passenger.location.SDKLocationProvider;
import com.solrazo.passenger.rest.GrabFoodAPI;
import com.solrazo.passenger.rest.GrabHitchAPI;
import com.solrazo.passenger.rest.GrabHttpInterceptor;
import com.solrazo.passenger.rest.PassengerAPI;
import com.solrazo.passenger.session.SessionRepository;
import com.solrazo.passenger.storage.HitchDriverProfileStorage;
import com.solrazo.passenger.storage.HitchUserStorage;
import com.solrazo.passenger.storage.PassengerStorage;
import com.solrazo.passenger.utils.DeviceUtils;
import com.solrazo.passenger.utils.PreferenceUtils;
import com.solrazo.passenger.utils.SecurityUtils;
import com.zalnonia.passenger.ATrackedActivity;
import com.zalnonia.passenger.ATrackedActivity_MembersInjector;
import com.zalnonia.passenger.BaseRxBinderModule_ProvideRxBinderFactory;
import com.zalnonia.passenger.di.component.hitch.HitchDriverDashboardComponent;
import com.zalnonia.passenger.di.component.hitch.HitchHowItWorkComponent;
import com.zalnonia.passenger.di.component.hitch.HitchProfileComponent;
import com.zalnonia.passenger.di.component.hitch.HitchQuickHitchComponent;
import com.zalnonia.passenger.di.component.hitch.HitchSwitchingComponent;
import com.zalnonia.passenger.di.module.hitch.HitchDriverDashboardModule;
import com.zalnonia.passenger.di.module.hitch.HitchDriverDashboardModule_ProvideViewFactory;
import com.zalnonia.passenger.di.module.hitch.HitchDriverProfileModule;
import com.zalnonia.passenger.di.module.hitch.HitchDriverProfileModule_ProvideHitchDriverProfileViewFactory;
import com.zalnonia.passenger.di.module.hitch.HitchDriverProfileModule_ProvideRxBinderFactory;
import com.zalnonia.passenger.di.module.hitch.HitchFBConnectManagerModule;
import com.zalnonia.passenger.di.module.hitch.HitchFBConnectManagerModule_ProvideConnectManagerFactory;
import com.zalnonia.passenger.di.module.hitch.HitchHowItWorkModule;
import com.zalnonia.passenger.di.module.hitch.HitchHowItWorkModule_ProvideViewFactory;
import com.zalnonia.passenger.di.module.hitch.HitchQuickHitchModule;
import com.zalnonia.passenger.di.module.hitch.HitchQuickHitchModule_ProvideRxBinderFactory;
import com.zalnonia.passenger.di.module.hitch.HitchQuickHitchModule_ProvideViewFactory;
import com.zalnonia.passenger.di.module.hitch.HitchSwitchingModule;
import com.zalnonia.passenger.di.module.hitch.HitchSwitchingModule_ProvideActivityFactory;
import com.zalnonia.passenger.hitch.HitchFaceBookConnectManager;
import com.zalnonia.passenger.hitch.dashboard.HitchDriverDashboardActivity;
import com.zalnonia.passenger.hitch.dashboard.HitchDriverDashboardActivity_MembersInjector;
import com.zalnonia.passenger.hitch.dashboard.HitchDriverDashboardContract;
import com.zalnonia.passenger.hitch.dashboard.HitchDriverDashboardPresenter;
import com.zalnonia.passenger.hitch.dashboard.HitchDriverDashboardPresenter_Factory;
import com.zalnonia.passenger.hitch.dashboard.HitchDriverSwitcher_Factory;
import com.zalnonia.passenger.hitch.dashboard.HitchSwitchingActivity;
import com.zalnonia.passenger.hitch.dashboard.HitchSwitchingActivity_MembersInjector;
import com.zalnonia.passenger.hitch.dashboard.quickhitch.HitchQuickHitchContract;
import com.zalnonia.passenger.hitch.dashboard.quickhitch.HitchQuickHitchFragment;
import com.zalnonia.passenger.hitch.dashboard.quickhitch.HitchQuickHitchFragment_MembersInjector;
import com.zalnonia.passenger.hitch.dashboard.quickhitch.HitchQuickHitchPresenter;
import com.zalnonia.passenger.hitch.dashboard.quickhitch.HitchQuickHitchPresenter_Factory;
import com.zalnonia.passenger.hitch.onthego.HitchHowItWorkActivity;
import com.zalnonia.passenger.hitch.onthego.HitchHowItWorkActivity_MembersInjector;
import com.zalnonia.passenger.hitch.onthego.HitchHowItWorkContract;
import com.zalnonia.passenger.hitch.onthego.HitchHowItWorkPresenter;
import com.zalnonia.passenger.hitch.onthego.HitchHowItWorkPresenter_Factory;
import com.zalnonia.passenger.hitch.profile.driverprofile.HitchDriverProfileContract;
import com.zalnonia.passenger.hitch.profile.driverprofile.HitchDriverProfileFragment;
import com.zalnonia.passenger.hitch.profile.driverprofile.HitchDriverProfileFragment_MembersInjector;
import com.zalnonia.passenger.hitch.profile.driverprofile.HitchDriverProfilePresenter;
import com.zalnonia.passenger.hitch.profile.driverprofile.HitchDriverProfilePresenter_Factory;
import com.zalnonia.passenger.repository.UserRepository;
import com.zalnonia.passenger.repository.hitch.GrabHitchAuthRepository;
import com.zalnonia.passenger.repository.hitch.GrabHitchAuthRepositoryImpl;
import com.zalnonia.passenger.repository.hitch.GrabHitchAuthRepositoryImpl_Factory;
import com.zalnonia.passenger.repository.hitch.GrabHitchBookingRepository;
import com.zalnonia.passenger.repository.hitch.GrabHitchBookingRepositoryImpl;
import com.zalnonia.passenger.repository.hitch.GrabHitchBookingRepositoryImpl_Factory;
import com.zalnonia.passenger.repository.hitch.GrabHitchCacheRepository;
import com.zalnonia.passenger.repository.hitch.GrabHitchCacheRepositoryImpl;
import com.zalnonia.passenger.repository.hitch.GrabHitchCacheRepositoryImpl_Factory;
import com.zalnonia.passenger.repository.hitch.GrabHitchFileUploadRepository;
import com.zalnonia.passenger.repository.hitch.GrabHitchFileUploadRepositoryImpl;
import com.zalnonia.passenger.repository.hitch.GrabHitchFileUploadRepositoryImpl_Factory;
import com.zalnonia.passenger.repository.hitch.GrabHitchUserRepository;
import com.zalnonia.passenger.repository.hitch.GrabHitchUserRepositoryImpl;
import com.zalnonia.passenger.repository.hitch.GrabHitchUserRepositoryImpl_Factory;
import com.zalnonia.passenger.rest.service.GrabHitchAuthApi;
import com.zalnonia.passenger.rest.service.GrabHitchBookingApi;
import com.zalnonia.passenger.rest.service.GrabHitchFileApi;
import com.zalnonia.passenger.rest.service.GrabHitchUserApi;
import com.zalnonia.passenger.rx.IRxBinder;
import com.zalnonia.passenger.trackedbase.ATrackedComponent;
import com.zalnonia.passenger.trackedbase.ATrackedModule;
import com.zalnonia.passenger.utils.HitchResponseMapper;
import com.zalnonia.passenger.utils.HitchResponseMapper_Factory;
import com.zalnonia.passenger.utils.NotificationUtils;
import com.zalnonia.passenger.utils.ToastUtils;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Root component. It holds one provider per binding. The inner component classes are non-static,
 * so they reach these fields through DaggerGrabComponent.this and inherit whatever caching the
 * parent gave each provider. The fields are not final, so each one must be assigned before any
 * inner component is constructed, or a factory below captures null.
 */
public final class DaggerGrabComponent implements GrabComponent {
  private Provider<ToastUtils> toastUtils;

  private Provider<WatchTower> watchTower;

  private MembersInjector<GrabHttpInterceptor> grabHttpInterceptorMembersInjector;

  private Provider<HitchUserStorage> provideHitchUserStorageProvider;

  private Provider<HitchDriverProfileStorage> provideHitchDriverProfileStorageProvider;

  private Provider<UserRepository> provideUserRepositoryProvider;

  private Provider<GrabHitchAuthApi> provideHitchAuthApiProvider;

  private Provider<GrabHitchBookingApi> provideHitchBookingApiProvider;

  /**
   * This has the same type as provideHitchFileApiProvider but is a separate binding. Passing the
   * two in swapped order to a factory still compiles, so their argument position is the only thing
   * that tells them apart.
   */
  private Provider<GrabHitchFileApi> provideHitchFileUploadApiProvider;

  private Provider<GrabHitchFileApi> provideHitchFileApiProvider;

  private Provider<GrabHitchUserApi> provideHitchUserApiProvider;

  private Provider<DebugOverlay> provideDebugOverlayProvider;

  private Provider<GrabHitchAPI> provideGrabHitchApiProvider;

  private Provider<IBookingDao> provideBookingDaoProvider;

  private MembersInjector<PassengerAPI> passengerApiMembersInjector;

  private MembersInjector<GrabFoodAPI> grabFoodApiMembersInjector;

  private Provider<CacheDAO> provideCacheDaoProvider;

  private Provider<SDKLocationProvider> provideSDKLocationProvider;

  private Provider<PassengerStorage> providePassengerStorageProvider;

  private Provider<Encryption> encryptionProvider;

  private Provider<CryptoKey> cryptoKeyProvider;

  private Provider<CryptoManager> cryptoManagerProvider;

  private Provider<SharedPreferences> provideSharedPreferencesProvider;

  private Provider<PreferenceUtils> providePreferenceUtilsProvider;

  private Provider<Context> provideContextProvider;

  private Provider<SessionRepository> provideSessionRepositoryProvider;

  private Provider<NotificationUtils> provideNotificationUtilsProvider;

  private MembersInjector<AnalyticsManager> analyticsManagerMembersInjector;

  private Provider<DeviceUtils> provideDeviceUtilsProvider;

  private Provider<SecurityUtils> provideSecurityUtilsProvider;

  private Provider<Retrofit> provideRetrofitProvider;

  /**
   * Object graph for HitchSwitchingActivity. The activity provider is memoized, so this component
   * keeps a reference to that one activity object for as long as the component is reachable.
   */
  private final class HitchSwitchingComponentImpl implements HitchSwitchingComponent {
    private final HitchSwitchingModule hitchSwitchingModule;

    private Provider<HitchSwitchingActivity> provideActivityProvider;

    private Provider<HitchResponseMapper> hitchResponseMapperProvider;

    private Provider<GrabHitchBookingRepositoryImpl> grabHitchBookingRepositoryImplProvider;

    private Provider<GrabHitchBookingRepository> provideGrabHitchBookingRepositoryProvider;

    private Provider<GrabHitchCacheRepositoryImpl> grabHitchCacheRepositoryImplProvider;

    private Provider<GrabHitchCacheRepository> provideGrabHitchCacheRepositoryProvider;

    /**
     * Raw provider. HitchDriverSwitcher itself is never named in this file, so it is typed only
     * through its factory and passed on unchanged to the activity injector.
     */
    private Provider hitchDriverSwitcherProvider;

    private MembersInjector<HitchSwitchingActivity> hitchSwitchingActivityMembersInjector;

    /**
     * Preconditions.checkNotNull throws NullPointerException for a null module here, at
     * construction, instead of later from inside a provider's get().
     */
    private HitchSwitchingComponentImpl(HitchSwitchingModule hitchSwitchingModule) {
      this.hitchSwitchingModule = Preconditions.checkNotNull(hitchSwitchingModule);
      initialize();
    }

    /**
     * Each factory captures the provider references it is given at create time. Every assignment
     * must therefore follow the ones it reads. If a line is moved above the one that sets its
     * input, null is captured and the failure only shows up on the first get(). The unchecked
     * warning covers the casts through raw Provider below.
     */
    @SuppressWarnings("unchecked")
    private void initialize() {
      // DoubleCheck caches the first value, so every consumer in this component receives the same
      // activity object.
      this.provideActivityProvider =
          DoubleCheck.provider(
              HitchSwitchingModule_ProvideActivityFactory.create(this.hitchSwitchingModule));
      // noOp means no field or method injection runs after construction. The provider is unscoped,
      // so each get() builds a new mapper.
      this.hitchResponseMapperProvider =
          HitchResponseMapper_Factory.create(
              MembersInjectors.noOp(), DaggerGrabComponent.this.provideRetrofitProvider);
      this.grabHitchBookingRepositoryImplProvider =
          GrabHitchBookingRepositoryImpl_Factory.create(
              DaggerGrabComponent.this.provideGrabHitchApiProvider,
              DaggerGrabComponent.this.provideHitchBookingApiProvider,
              this.hitchResponseMapperProvider);
      // Provider is invariant in its type argument, so the impl provider can only be exposed as
      // the interface by casting through the raw type. get() still returns a
      // GrabHitchBookingRepositoryImpl.
      this.provideGrabHitchBookingRepositoryProvider =
          (Provider<GrabHitchBookingRepository>) (Provider) this.grabHitchBookingRepositoryImplProvider;
      this.grabHitchCacheRepositoryImplProvider =
          GrabHitchCacheRepositoryImpl_Factory.create(
              DaggerGrabComponent.this.provideCacheDaoProvider,
              DaggerGrabComponent.this.providePreferenceUtilsProvider);
      this.provideGrabHitchCacheRepositoryProvider =
          (Provider<GrabHitchCacheRepository>) (Provider) this.grabHitchCacheRepositoryImplProvider;
      // The switcher receives the memoized activity and fresh repository instances on every get().
      this.hitchDriverSwitcherProvider =
          HitchDriverSwitcher_Factory.create(
              this.provideActivityProvider,
              this.provideGrabHitchBookingRepositoryProvider,
              this.provideGrabHitchCacheRepositoryProvider,
              DaggerGrabComponent.this.provideSDKLocationProvider);
      // The first four providers are the same set ATrackedActivity takes, in the same order. The
      // screen-specific provider comes last, matching the injector's parameter order.
      this.hitchSwitchingActivityMembersInjector =
          HitchSwitchingActivity_MembersInjector.create(
              DaggerGrabComponent.this.provideNotificationUtilsProvider,
              DaggerGrabComponent.this.providePreferenceUtilsProvider,
              DaggerGrabComponent.this.provideUserRepositoryProvider,
              DaggerGrabComponent.this.providePassengerStorageProvider,
              this.hitchDriverSwitcherProvider);
    }

    @Override
    public void inject(HitchSwitchingActivity hitchSwitchingActivity) {
      hitchSwitchingActivityMembersInjector.injectMembers(hitchSwitchingActivity);
    }
  }

  /**
   * Object graph for HitchDriverProfileFragment, built from a profile module and a Facebook
   * connect module. Both must be non-null.
   */
  private final class HitchProfileComponentImpl implements HitchProfileComponent {
    private final HitchDriverProfileModule hitchDriverProfileModule;

    private Provider<HitchDriverProfileContract.View> hitchDriverProfileViewProvider;

    private Provider<GrabHitchCacheRepositoryImpl> grabHitchCacheRepositoryImplProvider;

    private Provider<GrabHitchCacheRepository> provideGrabHitchCacheRepositoryProvider;

    private Provider<HitchResponseMapper> hitchResponseMapperProvider;

    private Provider<GrabHitchAuthRepositoryImpl> grabHitchAuthRepositoryImplProvider;

    private Provider<GrabHitchAuthRepository> provideGrabHitchAuthRepositoryProvider;

    private Provider<GrabHitchUserRepositoryImpl> grabHitchUserRepositoryImplProvider;

    private Provider<GrabHitchUserRepository> provideGrabHitchUserRepositoryProvider;

    private Provider<IRxBinder> provideRxBinderProvider;

    private Provider<GrabHitchFileUploadRepositoryImpl> grabHitchFileUploadRepositoryImplProvider;

    private Provider<GrabHitchFileUploadRepository> provideGrabHitchFileUploadRepositoryProvider;

    private Provider<HitchDriverProfilePresenter> concretePresenterProvider;

    private Provider<HitchDriverProfileContract.Presenter> hitchDriverProfilePresenterProvider;

    private final HitchFBConnectManagerModule hitchFBConnectManagerModule;

    private Provider<HitchFaceBookConnectManager> provideConnectManagerProvider;

    private MembersInjector<HitchDriverProfileFragment> hitchDriverProfileFragmentMembersInjector;

    private HitchProfileComponentImpl(
        HitchDriverProfileModule hitchDriverProfileModule,
        HitchFBConnectManagerModule hitchFBConnectManagerModule) {
      this.hitchDriverProfileModule = Preconditions.checkNotNull(hitchDriverProfileModule);
      this.hitchFBConnectManagerModule = Preconditions.checkNotNull(hitchFBConnectManagerModule);
      initialize();
    }

    /**
     * Assignments follow the dependency order, not the field order. The connect manager and the
     * view come first because later factories consume them.
     */
    @SuppressWarnings("unchecked")
    private void initialize() {
      // Memoized, so repeated inject calls on one component instance reuse a single connect
      // manager.
      this.provideConnectManagerProvider =
          DoubleCheck.provider(
              HitchFBConnectManagerModule_ProvideConnectManagerFactory.create(
                  this.hitchFBConnectManagerModule));
      this.hitchDriverProfileViewProvider =
          DoubleCheck.provider(
              HitchDriverProfileModule_ProvideHitchDriverProfileViewFactory.create(
                  this.hitchDriverProfileModule));
      // Every inner component builds its own cache repository chain, and none of them is scoped.
      // No instance is shared across screens, or even across two get() calls on the same
      // component.
      this.grabHitchCacheRepositoryImplProvider =
          GrabHitchCacheRepositoryImpl_Factory.create(
              DaggerGrabComponent.this.provideCacheDaoProvider,
              DaggerGrabComponent.this.providePreferenceUtilsProvider);
      this.provideGrabHitchCacheRepositoryProvider =
          (Provider<GrabHitchCacheRepository>) (Provider) this.grabHitchCacheRepositoryImplProvider;
      // Unscoped, so the auth and user repositories each receive their own mapper when a presenter
      // is built.
      this.hitchResponseMapperProvider =
          HitchResponseMapper_Factory.create(
              MembersInjectors.noOp(), DaggerGrabComponent.this.provideRetrofitProvider);
      this.grabHitchAuthRepositoryImplProvider =
          GrabHitchAuthRepositoryImpl_Factory.create(
              DaggerGrabComponent.this.provideHitchDriverProfileStorageProvider,
              DaggerGrabComponent.this.provideHitchAuthApiProvider,
              this.hitchResponseMapperProvider);
      this.provideGrabHitchAuthRepositoryProvider =
          (Provider<GrabHitchAuthRepository>) (Provider) this.grabHitchAuthRepositoryImplProvider;
      this.grabHitchUserRepositoryImplProvider =
          GrabHitchUserRepositoryImpl_Factory.create(
              DaggerGrabComponent.this.provideHitchUserApiProvider,
              this.hitchResponseMapperProvider,
              DaggerGrabComponent.this.provideHitchUserStorageProvider,
              DaggerGrabComponent.this.provideHitchDriverProfileStorageProvider);
      this.provideGrabHitchUserRepositoryProvider =
          (Provider<GrabHitchUserRepository>) (Provider) this.grabHitchUserRepositoryImplProvider;
      // Unscoped here: each presenter gets a new IRxBinder, unlike the quick-hitch component,
      // which memoizes its binder.
      this.provideRxBinderProvider =
          HitchDriverProfileModule_ProvideRxBinderFactory.create(
              this.hitchDriverProfileModule);
      // The upload API goes first and the file API second. Both are GrabHitchFileApi, so a swap
      // would not be caught by the compiler.
      this.grabHitchFileUploadRepositoryImplProvider =
          GrabHitchFileUploadRepositoryImpl_Factory.create(
              DaggerGrabComponent.this.provideHitchFileUploadApiProvider,
              DaggerGrabComponent.this.provideHitchFileApiProvider);
      this.provideGrabHitchFileUploadRepositoryProvider =
          (Provider<GrabHitchFileUploadRepository>) (Provider) this.grabHitchFileUploadRepositoryImplProvider;
      // Twelve arguments, in the presenter constructor's order. One presenter build creates one
      // cache repository, one auth repository, one user repository, two mappers, one binder and
      // one upload repository. The view is the only per-component shared object.
      this.concretePresenterProvider =
          HitchDriverProfilePresenter_Factory.create(
              MembersInjectors.noOp(),
              this.hitchDriverProfileViewProvider,
              this.provideGrabHitchCacheRepositoryProvider,
              this.provideGrabHitchAuthRepositoryProvider,
              this.provideGrabHitchUserRepositoryProvider,
              DaggerGrabComponent.this.provideHitchDriverProfileStorageProvider,
              DaggerGrabComponent.this.provideHitchUserStorageProvider,
              DaggerGrabComponent.this.providePassengerStorageProvider,
              this.provideRxBinderProvider,
              this.provideGrabHitchFileUploadRepositoryProvider,
              DaggerGrabComponent.this.providePreferenceUtilsProvider,
              DaggerGrabComponent.this.watchTower);
      // Same invariance cast as above; get() returns a new HitchDriverProfilePresenter each time.
      this.hitchDriverProfilePresenterProvider =
          (Provider<HitchDriverProfileContract.Presenter>) (Provider) this.concretePresenterProvider;
      this.hitchDriverProfileFragmentMembersInjector =
          HitchDriverProfileFragment_MembersInjector.create(
              this.provideConnectManagerProvider,
              this.hitchDriverProfilePresenterProvider,
              DaggerGrabComponent.this.toastUtils);
    }

    /**
     * Each call builds a new presenter graph. The view and the connect manager stay the same for
     * the life of this component instance.
     */
    @Override
    public void inject(HitchDriverProfileFragment hitchProfileFragment) {
      hitchDriverProfileFragmentMembersInjector.injectMembers(hitchProfileFragment);
    }
  }

  /**
   * Object graph for HitchHowItWorkActivity. The presenter here needs only the view, a cache
   * repository and a binder.
   */
  private final class HitchHowItWorkComponentImpl implements HitchHowItWorkComponent {
    private Provider<HitchHowItWorkContract.View> provideViewProvider;

    private Provider<GrabHitchCacheRepositoryImpl> grabHitchCacheRepositoryImplProvider;

    private Provider<GrabHitchCacheRepository> provideGrabHitchCacheRepositoryProvider;

    private Provider<IRxBinder> provideRxBinderProvider;

    private Provider<HitchHowItWorkPresenter> concretePresenterProvider;

    private Provider<HitchHowItWorkContract.Presenter> hitchHowItWorkPresenterProvider;

    private final HitchHowItWorkModule hitchHowItWorkModule;

    private MembersInjector<HitchHowItWorkActivity> hitchHowItWorkActivityMembersInjector;

    private HitchHowItWorkComponentImpl(HitchHowItWorkModule hitchHowItWorkModule) {
      this.hitchHowItWorkModule = Preconditions.checkNotNull(hitchHowItWorkModule);
      initialize();
    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      // Memoized, so every presenter this component creates talks to the same view object.
      this.provideViewProvider =
          DoubleCheck.provider(
              HitchHowItWorkModule_ProvideViewFactory.create(this.hitchHowItWorkModule));
      this.grabHitchCacheRepositoryImplProvider =
          GrabHitchCacheRepositoryImpl_Factory.create(
              DaggerGrabComponent.this.provideCacheDaoProvider,
              DaggerGrabComponent.this.providePreferenceUtilsProvider);
      this.provideGrabHitchCacheRepositoryProvider =
          (Provider<GrabHitchCacheRepository>) (Provider) this.grabHitchCacheRepositoryImplProvider;
      // The module is passed to the BaseRxBinderModule factory, so HitchHowItWorkModule must be
      // usable as a BaseRxBinderModule. The binder is unscoped: one new instance per presenter.
      this.provideRxBinderProvider =
          BaseRxBinderModule_ProvideRxBinderFactory.create(
              this.hitchHowItWorkModule);
      // Argument order matches the presenter constructor: the no-op members injector, then view,
      // cache repository, binder.
      this.concretePresenterProvider =
          HitchHowItWorkPresenter_Factory.create(
              MembersInjectors.noOp(),
              this.provideViewProvider,
              this.provideGrabHitchCacheRepositoryProvider,
              this.provideRxBinderProvider);
      this.hitchHowItWorkPresenterProvider =
          (Provider<HitchHowItWorkContract.Presenter>) (Provider) this.concretePresenterProvider;
      // Base activity members first, in the same order as ATrackedActivity, then the presenter
      // provider.
      this.hitchHowItWorkActivityMembersInjector =
          HitchHowItWorkActivity_MembersInjector.create(
              DaggerGrabComponent.this.provideNotificationUtilsProvider,
              DaggerGrabComponent.this.providePreferenceUtilsProvider,
              DaggerGrabComponent.this.provideUserRepositoryProvider,
              DaggerGrabComponent.this.providePassengerStorageProvider,
              this.hitchHowItWorkPresenterProvider);
    }

    @Override
    public void inject(HitchHowItWorkActivity hitchHowItWorkActivity) {
      hitchHowItWorkActivityMembersInjector.injectMembers(hitchHowItWorkActivity);
    }
  }

  /**
   * Object graph for HitchQuickHitchFragment. Unlike the other components, both the view and the
   * binder are memoized here.
   */
  private final class HitchQuickHitchComponentImpl implements HitchQuickHitchComponent {
    private Provider<HitchQuickHitchContract.View> provideViewProvider;

    private Provider<GrabHitchCacheRepositoryImpl> grabHitchCacheRepositoryImplProvider;

    private Provider<GrabHitchCacheRepository> provideGrabHitchCacheRepositoryProvider;

    private Provider<HitchResponseMapper> hitchResponseMapperProvider;

    private Provider<GrabHitchBookingRepositoryImpl> grabHitchBookingRepositoryImplProvider;

    private Provider<GrabHitchBookingRepository> provideGrabHitchBookingRepositoryProvider;

    private Provider<IRxBinder> provideRxBinderProvider;

    private Provider<HitchQuickHitchPresenter> concretePresenterProvider;

    private Provider<HitchQuickHitchContract.Presenter> hitchQuickHitchPresenterProvider;

    private final HitchQuickHitchModule hitchQuickHitchModule;

    private MembersInjector<HitchQuickHitchFragment> hitchQuickHitchFragmentMembersInjector;

    private HitchQuickHitchComponentImpl(HitchQuickHitchModule hitchQuickHitchModule) {
      this.hitchQuickHitchModule = Preconditions.checkNotNull(hitchQuickHitchModule);
      initialize();
    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      this.provideViewProvider =
          DoubleCheck.provider(
              HitchQuickHitchModule_ProvideViewFactory.create(
                  this.hitchQuickHitchModule));
      this.grabHitchCacheRepositoryImplProvider =
          GrabHitchCacheRepositoryImpl_Factory.create(
              DaggerGrabComponent.this.provideCacheDaoProvider,
              DaggerGrabComponent.this.providePreferenceUtilsProvider);
      this.provideGrabHitchCacheRepositoryProvider =
          (Provider<GrabHitchCacheRepository>) (Provider) this.grabHitchCacheRepositoryImplProvider;
      this.hitchResponseMapperProvider =
          HitchResponseMapper_Factory.create(
              MembersInjectors.noOp(), DaggerGrabComponent.this.provideRetrofitProvider);
      this.grabHitchBookingRepositoryImplProvider =
          GrabHitchBookingRepositoryImpl_Factory.create(
              DaggerGrabComponent.this.provideGrabHitchApiProvider,
              DaggerGrabComponent.this.provideHitchBookingApiProvider,
              this.hitchResponseMapperProvider);
      this.provideGrabHitchBookingRepositoryProvider =
          (Provider<GrabHitchBookingRepository>) (Provider) this.grabHitchBookingRepositoryImplProvider;
      // DoubleCheck makes one IRxBinder per component. Presenters created by repeated inject calls
      // on the same component therefore share it, whereas the other screens get a new binder per
      // presenter.
      this.provideRxBinderProvider =
          DoubleCheck.provider(
              HitchQuickHitchModule_ProvideRxBinderFactory.create(
                  this.hitchQuickHitchModule));
      // Seven arguments in constructor order. The user storage and location provider come straight
      // from the root, so their lifetime is whatever the root gives them.
      this.concretePresenterProvider =
          HitchQuickHitchPresenter_Factory.create(
              MembersInjectors.noOp(),
              this.provideViewProvider,
              DaggerGrabComponent.this.provideHitchUserStorageProvider,
              this.provideGrabHitchCacheRepositoryProvider,
              this.provideGrabHitchBookingRepositoryProvider,
              DaggerGrabComponent.this.provideSDKLocationProvider,
              this.provideRxBinderProvider);
      this.hitchQuickHitchPresenterProvider =
          (Provider<HitchQuickHitchContract.Presenter>) (Provider) this.concretePresenterProvider;
      // A fragment injector takes only the presenter and toast utilities, none of the activity
      // base members.
      this.hitchQuickHitchFragmentMembersInjector =
          HitchQuickHitchFragment_MembersInjector.create(
              this.hitchQuickHitchPresenterProvider,
              DaggerGrabComponent.this.toastUtils);
    }

    @Override
    public void inject(HitchQuickHitchFragment hitchQuickHitchFragment) {
      hitchQuickHitchFragmentMembersInjector.injectMembers(hitchQuickHitchFragment);
    }
  }

  /**
   * Object graph for HitchDriverDashboardActivity. It uses the user repository rather than the
   * booking repository.
   */
  private final class HitchDriverDashboardComponentImpl
      implements HitchDriverDashboardComponent {
    private Provider<HitchDriverDashboardContract.View> provideViewProvider;

    private Provider<GrabHitchCacheRepositoryImpl> grabHitchCacheRepositoryImplProvider;

    private Provider<GrabHitchCacheRepository> provideGrabHitchCacheRepositoryProvider;

    private Provider<HitchResponseMapper> hitchResponseMapperProvider;

    private Provider<GrabHitchUserRepositoryImpl> grabHitchUserRepositoryImplProvider;

    private Provider<GrabHitchUserRepository> provideGrabHitchUserRepositoryProvider;

    private Provider<IRxBinder> provideRxBinderProvider;

    private Provider<HitchDriverDashboardPresenter> concretePresenterProvider;

    private Provider<HitchDriverDashboardContract.Presenter> hitchDriverDashboardPresenterProvider;

    private final HitchDriverDashboardModule hitchDriverDashboardModule;

    private MembersInjector<HitchDriverDashboardActivity>
        hitchDriverDashboardActivityMembersInjector;

    private HitchDriverDashboardComponentImpl(HitchDriverDashboardModule hitchDriverDashboardModule) {
      this.hitchDriverDashboardModule = Preconditions.checkNotNull(hitchDriverDashboardModule);
      initialize();
    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      this.provideViewProvider =
          DoubleCheck.provider(
              HitchDriverDashboardModule_ProvideViewFactory.create(
                  this.hitchDriverDashboardModule));
      this.grabHitchCacheRepositoryImplProvider =
          GrabHitchCacheRepositoryImpl_Factory.create(
              DaggerGrabComponent.this.provideCacheDaoProvider,
              DaggerGrabComponent.this.providePreferenceUtilsProvider);
      this.provideGrabHitchCacheRepositoryProvider =
          (Provider<GrabHitchCacheRepository>) (Provider) this.grabHitchCacheRepositoryImplProvider;
      this.hitchResponseMapperProvider =
          HitchResponseMapper_Factory.create(
              MembersInjectors.noOp(), DaggerGrabComponent.this.provideRetrofitProvider);
      // The parameter order is user API, mapper, user storage, driver profile storage. It must
      // match the factory, the same as in the profile component.
      this.grabHitchUserRepositoryImplProvider =
          GrabHitchUserRepositoryImpl_Factory.create(
              DaggerGrabComponent.this.provideHitchUserApiProvider,
              this.hitchResponseMapperProvider,
              DaggerGrabComponent.this.provideHitchUserStorageProvider,
              DaggerGrabComponent.this.provideHitchDriverProfileStorageProvider);
      this.provideGrabHitchUserRepositoryProvider =
          (Provider<GrabHitchUserRepository>) (Provider) this.grabHitchUserRepositoryImplProvider;
      // Same base binder factory as the how-it-works component, so the dashboard module must also
      // be usable as a BaseRxBinderModule. The binder is unscoped.
      this.provideRxBinderProvider =
          BaseRxBinderModule_ProvideRxBinderFactory.create(
              this.hitchDriverDashboardModule);
      // Eight arguments in constructor order. The location provider is last here, while in the
      // quick-hitch presenter it comes before the binder.
      this.concretePresenterProvider =
          HitchDriverDashboardPresenter_Factory.create(
              MembersInjectors.noOp(),
              this.provideViewProvider,
              this.provideGrabHitchCacheRepositoryProvider,
              this.provideGrabHitchUserRepositoryProvider,
              DaggerGrabComponent.this.provideHitchUserStorageProvider,
              DaggerGrabComponent.this.provideHitchDriverProfileStorageProvider,
              this.provideRxBinderProvider,
              DaggerGrabComponent.this.provideSDKLocationProvider);
      this.hitchDriverDashboardPresenterProvider =
          (Provider<HitchDriverDashboardContract.Presenter>) (Provider) this.concretePresenterProvider;
      // Six providers: the four base activity members, then the presenter, then toast utilities.
      // Dropping or reordering any of them breaks the match with the injector's parameters.
      this.hitchDriverDashboardActivityMembersInjector =
          HitchDriverDashboardActivity_MembersInjector.create(
              DaggerGrabComponent.this.provideNotificationUtilsProvider,
              DaggerGrabComponent.this.providePreferenceUtilsProvider,
              DaggerGrabComponent.this.provideUserRepositoryProvider,
              DaggerGrabComponent.this.providePassengerStorageProvider,
              this.hitchDriverDashboardPresenterProvider,
              DaggerGrabComponent.this.toastUtils);
    }

    @Override
    public void inject(HitchDriverDashboardActivity hitchDriverDashboardActivity) {
      hitchDriverDashboardActivityMembersInjector.injectMembers(hitchDriverDashboardActivity);
    }
  }

  /**
   * Object graph for ATrackedActivity. It injects only the four base members that every tracked
   * activity takes.
   */
  private final class ATrackedComponentImpl implements ATrackedComponent {
    private MembersInjector<ATrackedActivity> aTrackedActivityMembersInjector;

    private final ATrackedModule aTrackedModule;

    private ATrackedComponentImpl(ATrackedModule aTrackedModule) {
      this.aTrackedModule = Preconditions.checkNotNull(aTrackedModule);
      initialize();
    }

    private void initialize() {
      // These four root providers, in this order, are repeated at the head of every activity
      // injector above. A change to the base members has to be made in each of them.
      this.aTrackedActivityMembersInjector =
          ATrackedActivity_MembersInjector.create(
              DaggerGrabComponent.this.provideNotificationUtilsProvider,
              DaggerGrabComponent.this.providePreferenceUtilsProvider,
              DaggerGrabComponent.this.provideUserRepositoryProvider,
              DaggerGrabComponent.this.providePassengerStorageProvider);
    }

    @Override
    public void inject(ATrackedActivity activity) {
      aTrackedActivityMembersInjector.injectMembers(activity);
    }
  }
}
