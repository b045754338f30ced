package com.zalnonia.passenger.di.component;

import android.app.Activity;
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
import com.solrazo.passenger.model.HitchBooking;
import com.solrazo.passenger.rest.GrabHttpInterceptor;
import com.solrazo.passenger.session.SessionRepository;
import com.solrazo.passenger.storage.HitchDriverProfileStorage;
import com.solrazo.passenger.storage.HitchUserStorage;
import com.solrazo.passenger.storage.PassengerStorage;
import com.solrazo.passenger.utils.DeviceUtils;
import com.solrazo.passenger.utils.PreferenceUtils;
import com.solrazo.passenger.utils.SecurityUtils;
import com.zalnonia.passenger.di.component.hitch.HitchAcknowledgeComponent;
import com.zalnonia.passenger.di.component.hitch.HitchFBUserInfoComponent;
import com.zalnonia.passenger.di.component.hitch.HitchLicenseComponent;
import com.zalnonia.passenger.di.component.hitch.HitchNavigationDrawerComponent;
import com.zalnonia.passenger.di.component.hitch.HitchPassengerTripRatedComponent;
import com.zalnonia.passenger.di.component.hitch.HitchReferralCodeComponent;
import com.zalnonia.passenger.di.module.hitch.HitchAcknowledgeModule;
import com.zalnonia.passenger.di.module.hitch.HitchAcknowledgeModule_ProvideIRxBinderFactory;
import com.zalnonia.passenger.di.module.hitch.HitchAcknowledgeModule_ProvideViewFactory;
import com.zalnonia.passenger.di.module.hitch.HitchFBUserInfoModule;
import com.zalnonia.passenger.di.module.hitch.HitchFBUserInfoModule_ProvideRxBinderFactory;
import com.zalnonia.passenger.di.module.hitch.HitchFBUserInfoModule_ProvideViewFactory;
import com.zalnonia.passenger.di.module.hitch.HitchLicenseModule;
import com.zalnonia.passenger.di.module.hitch.HitchLicenseModule_ProvideRxBinderFactory;
import com.zalnonia.passenger.di.module.hitch.HitchLicenseModule_ProvideViewFactory;
import com.zalnonia.passenger.di.module.hitch.HitchNavigatorModule;
import com.zalnonia.passenger.di.module.hitch.HitchNavigatorModule_ProvideInBoxRepositoryFactory;
import com.zalnonia.passenger.di.module.hitch.HitchNavigatorModule_ProvideRxBinderFactory;
import com.zalnonia.passenger.di.module.hitch.HitchNavigatorModule_ProvideViewFactory;
import com.zalnonia.passenger.di.module.hitch.HitchPassengerTripRatedModule;
import com.zalnonia.passenger.di.module.hitch.HitchReferralCodeModule;
import com.zalnonia.passenger.di.module.hitch.HitchReferralCodeModule_ProvideRxBinderFactory;
import com.zalnonia.passenger.di.module.hitch.HitchReferralCodeModule_ProvideViewFactory;
import com.zalnonia.passenger.di.module.support.SupportNavigatorModule;
import com.zalnonia.passenger.di.module.support.SupportNavigatorModule_ProvideActivityFactory;
import com.zalnonia.passenger.di.module.support.SupportNavigatorModule_ProvideBookingIdFactory;
import com.zalnonia.passenger.di.module.support.SupportNavigatorModule_ProvideHitchBookingFactory;
import com.zalnonia.passenger.di.module.support.SupportNavigatorModule_ProvideIsHitchFactory;
import com.zalnonia.passenger.hitch.navigation.HitchNavigationContract;
import com.zalnonia.passenger.hitch.navigation.HitchNavigationDrawerFragment;
import com.zalnonia.passenger.hitch.navigation.HitchNavigationDrawerFragment_MembersInjector;
import com.zalnonia.passenger.hitch.navigation.HitchNavigationPresenter;
import com.zalnonia.passenger.hitch.navigation.HitchNavigationPresenter_Factory;
import com.zalnonia.passenger.hitch.rating.HitchPassengerTripRatedActivity;
import com.zalnonia.passenger.hitch.rating.HitchPassengerTripRatedContact;
import com.zalnonia.passenger.hitch.rating.HitchPassengerTripRatedPresenter;
import com.zalnonia.passenger.hitch.register.acknowledge.HitchAcknowledgeContract;
import com.zalnonia.passenger.hitch.register.acknowledge.HitchAcknowledgeFragment;
import com.zalnonia.passenger.hitch.register.acknowledge.HitchAcknowledgeFragment_MembersInjector;
import com.zalnonia.passenger.hitch.register.acknowledge.HitchAcknowledgePresenter;
import com.zalnonia.passenger.hitch.register.acknowledge.HitchAcknowledgePresenter_Factory;
import com.zalnonia.passenger.hitch.register.fbconnect.HitchFBUserInfoContract;
import com.zalnonia.passenger.hitch.register.fbconnect.HitchFBUserInfoFragment;
import com.zalnonia.passenger.hitch.register.fbconnect.HitchFBUserInfoFragment_MembersInjector;
import com.zalnonia.passenger.hitch.register.fbconnect.HitchFBUserInfoPresenter;
import com.zalnonia.passenger.hitch.register.fbconnect.HitchFBUserInfoPresenter_Factory;
import com.zalnonia.passenger.hitch.register.license.HitchLicenseContract;
import com.zalnonia.passenger.hitch.register.license.HitchLicensePresenter;
import com.zalnonia.passenger.hitch.register.license.HitchLicensePresenter_Factory;
import com.zalnonia.passenger.hitch.register.license.HitchNewLicenseFragment;
import com.zalnonia.passenger.hitch.register.license.HitchNewLicenseFragment_MembersInjector;
import com.zalnonia.passenger.hitch.register.referralcode.HitchReferralCodeContract;
import com.zalnonia.passenger.hitch.register.referralcode.HitchReferralCodeFragment;
import com.zalnonia.passenger.hitch.register.referralcode.HitchReferralCodeFragment_MembersInjector;
import com.zalnonia.passenger.hitch.register.referralcode.HitchReferralCodePresenter;
import com.zalnonia.passenger.hitch.register.referralcode.HitchReferralCodePresenter_Factory;
import com.zalnonia.passenger.notification.InboxContract;
import com.zalnonia.passenger.repository.hitch.GrabHitchAuthRepository;
import com.zalnonia.passenger.repository.hitch.GrabHitchAuthRepositoryImpl;
import com.zalnonia.passenger.repository.hitch.GrabHitchAuthRepositoryImpl_Factory;
import com.zalnonia.passenger.repository.hitch.GrabHitchBookingRepository;
import com.zalnonia.passenger.repository.hitch.GrabHitchBookingRepositoryImpl;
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
import com.zalnonia.passenger.rest.service.GrabHitchFileApi;
import com.zalnonia.passenger.rest.service.GrabHitchUserApi;
import com.zalnonia.passenger.rx.IRxBinder;
import com.zalnonia.passenger.support.ISupportNavigator;
import com.zalnonia.passenger.support.SupportNavigatorImpl;
import com.zalnonia.passenger.support.SupportNavigatorImpl_Factory;
import com.zalnonia.passenger.utils.HitchResponseMapper;
import com.zalnonia.passenger.utils.HitchResponseMapper_Factory;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Object graph for the app. Fields hold providers, not instances, so each dependency is built only
 * when some consumer calls get(). The private nested classes are child graphs that read these
 * outer providers directly.
 */
public final class DaggerGrabComponent implements GrabComponent {

  /**
   * Child graphs copy these provider references when they build their factories. Each one must
   * therefore be assigned before any child graph is constructed, or a null provider is captured
   * and fails later on get().
   */
  private Provider<HitchUserStorage> hitchUserStorage;

  private Provider<HitchDriverProfileStorage> hitchDriverProfileStorage;

  private Provider<PassengerStorage> passengerStorage;

  private Provider<PreferenceUtils> preferenceUtils;

  private Provider<CacheDAO> cacheDao;

  private Provider<WatchTower> watchTower;

  private Provider<SDKLocationProvider> locationProvider;

  private Provider<Retrofit> retrofit;

  private Provider<GrabHitchUserApi> grabHitchUserApi;

  private Provider<GrabHitchFileApi> grabHitchFileApi;

  private Provider<GrabHitchFileApi> grabHitchFileUploadApi;

  private Provider<GrabHitchAuthApi> grabHitchAuthApi;

  private Provider<Context> context;

  private Provider<SharedPreferences> sharedPreferences;

  private Provider<Encryption> encryption;

  private Provider<CryptoKey> cryptoKey;

  private Provider<CryptoManager> cryptoManager;

  private Provider<SessionRepository> sessionRepository;

  private MembersInjector<GrabHttpInterceptor> grabHttpInterceptorMembersInjector;

  private Provider<DebugOverlay> debugOverlay;

  private Provider<DeviceUtils> deviceUtils;

  private MembersInjector<AnalyticsManager> analyticsManagerMembersInjector;

  private Provider<SecurityUtils> securityUtils;

  private Provider<IBookingDao> bookingDao;

  /**
   * Graph for the hitch navigation drawer. It combines the two modules passed in with the outer
   * storage, location and watch tower providers.
   */
  private final class HitchNavigationDrawerComponentImpl
      implements HitchNavigationDrawerComponent {
    private Provider<HitchNavigationContract.View> view;

    private Provider<Activity> activity;

    private Provider<String> bookingId;

    private Provider<Boolean> isHitch;

    private Provider<HitchBooking> hitchBooking;

    private Provider<SupportNavigatorImpl> supportNavigatorImpl;

    private Provider<ISupportNavigator> supportNavigator;

    private Provider<InboxContract.Repository> inboxRepository;

    private Provider<IRxBinder> rxBinder;

    private Provider<HitchNavigationPresenter> presenterImpl;

    private Provider<HitchNavigationContract.Presenter> presenter;

    private MembersInjector<HitchNavigationDrawerFragment> fragmentInjector;

    private final SupportNavigatorModule supportNavigatorModule;

    private final HitchNavigatorModule hitchNavigatorModule;

    /**
     * Both modules are required and are kept for the life of this graph. initialize() runs last
     * because every factory in it reads these module fields.
     */
    private HitchNavigationDrawerComponentImpl(
        SupportNavigatorModule supportNavigatorModule,
        HitchNavigatorModule hitchNavigatorModule) {
      // checkNotNull throws NullPointerException here on a null module, so a missing module fails
      // at construction rather than on first injection.
      this.supportNavigatorModule = Preconditions.checkNotNull(supportNavigatorModule);
      this.hitchNavigatorModule = Preconditions.checkNotNull(hitchNavigatorModule);
      initialize();
    }

    /**
     * The raw (Provider) casts below are what need the unchecked warning suppressed.
     */
    @SuppressWarnings("unchecked")
    private void initialize() {
      // DoubleCheck makes the view a lazy single instance per graph: the first get() builds it and
      // later calls return the same object. Plain factories, such as the presenter below, build a
      // new object on every get().
      this.view =
          DoubleCheck.provider(
              HitchNavigatorModule_ProvideViewFactory.create(this.hitchNavigatorModule));
      // These four module values are not cached, so the module method runs again each time a new
      // SupportNavigatorImpl is built.
      this.activity =
          SupportNavigatorModule_ProvideActivityFactory.create(this.supportNavigatorModule);
      this.bookingId =
          SupportNavigatorModule_ProvideBookingIdFactory.create(this.supportNavigatorModule);
      this.isHitch =
          SupportNavigatorModule_ProvideIsHitchFactory.create(this.supportNavigatorModule);
      this.hitchBooking =
          SupportNavigatorModule_ProvideHitchBookingFactory.create(this.supportNavigatorModule);
      // Argument order must match the factory's parameter order. Every provider passed here, local
      // or outer, must already be assigned, because the factory stores the references it is given
      // now.
      this.supportNavigatorImpl =
          SupportNavigatorImpl_Factory.create(
              activity, locationProvider, watchTower, bookingId, isHitch, hitchBooking);
      // A Provider<SupportNavigatorImpl> is not a Provider<ISupportNavigator> under Java generics.
      // The raw cast bridges that gap, and erasure makes it a no-op at runtime. It holds only
      // while SupportNavigatorImpl implements ISupportNavigator.
      this.supportNavigator =
          (Provider<ISupportNavigator>) (Provider) supportNavigatorImpl;
      // Cached per graph, so the presenter built on each injection shares one inbox repository and
      // one rx binder with any other presenter from this same graph.
      this.inboxRepository =
          DoubleCheck.provider(
              HitchNavigatorModule_ProvideInBoxRepositoryFactory.create(this.hitchNavigatorModule));
      this.rxBinder =
          DoubleCheck.provider(
              HitchNavigatorModule_ProvideRxBinderFactory.create(this.hitchNavigatorModule));
      // noOp() means the presenter receives nothing by field injection, only through its
      // constructor. The presenter is not cached, so every inject() call builds a new presenter,
      // while view, inbox repository and rx binder stay shared.
      this.presenterImpl =
          HitchNavigationPresenter_Factory.create(
              MembersInjectors.noOp(),
              view,
              hitchUserStorage,
              hitchDriverProfileStorage,
              passengerStorage,
              supportNavigator,
              inboxRepository,
              rxBinder);
      // Same raw cast as for the support navigator. It depends on HitchNavigationPresenter
      // implementing the contract's Presenter.
      this.presenter = (Provider<HitchNavigationContract.Presenter>) (Provider) presenterImpl;
      // Assigned last because it captures the presenter provider, which must already be set.
      this.fragmentInjector = HitchNavigationDrawerFragment_MembersInjector.create(presenter);
    }

    /**
     * Sets the fragment's injected members, including a newly built presenter. Calling it twice on
     * one fragment replaces the presenter with a second instance.
     */
    @Override
    public void inject(HitchNavigationDrawerFragment fragment) {
      fragmentInjector.injectMembers(fragment);
    }
  }

  /**
   * Graph for the hitch referral code screen.
   */
  private final class HitchReferralCodeComponentImpl
      implements HitchReferralCodeComponent {
    private Provider<HitchReferralCodeContract.View> referralCodeView;

    private Provider<HitchResponseMapper> responseMapper;

    private Provider<GrabHitchAuthRepositoryImpl> authRepositoryImpl;

    private Provider<GrabHitchAuthRepository> authRepository;

    private Provider<GrabHitchCacheRepositoryImpl> cacheRepositoryImpl;

    private Provider<GrabHitchCacheRepository> cacheRepository;

    private Provider<IRxBinder> rxBinder;

    private Provider<HitchReferralCodePresenter> presenterImpl;

    private Provider<HitchReferralCodeContract.Presenter> presenter;

    private MembersInjector<HitchReferralCodeFragment> fragmentInjector;

    private final HitchReferralCodeModule referralCodeModule;

    /**
     * Throws NullPointerException on a null module. initialize() runs only after the field is set.
     */
    private HitchReferralCodeComponentImpl(HitchReferralCodeModule referralCodeModule) {
      this.referralCodeModule = Preconditions.checkNotNull(referralCodeModule);
      initialize();
    }

    /**
     * Suppression covers the raw Provider casts that widen implementation providers to interface
     * providers.
     */
    @SuppressWarnings("unchecked")
    private void initialize() {
      this.referralCodeView =
          DoubleCheck.provider(
              HitchReferralCodeModule_ProvideViewFactory.create(this.referralCodeModule));
      // Uncached, so each auth repository built below gets its own mapper over the shared outer
      // retrofit provider.
      this.responseMapper =
          HitchResponseMapper_Factory.create(MembersInjectors.noOp(), DaggerGrabComponent.this.retrofit);
      // Must follow responseMapper, since the factory captures that provider now. A null one here
      // would fail only when a presenter is built.
      this.authRepositoryImpl =
          GrabHitchAuthRepositoryImpl_Factory.create(
              hitchDriverProfileStorage,
              DaggerGrabComponent.this.grabHitchAuthApi,
              responseMapper);
      this.authRepository =
          (Provider<GrabHitchAuthRepository>) (Provider) authRepositoryImpl;
      // This graph and the license and FB user info graphs each create their own uncached cache
      // repository factory. No cache repository instance is shared between screens or between
      // presenters.
      this.cacheRepositoryImpl =
          GrabHitchCacheRepositoryImpl_Factory.create(
              DaggerGrabComponent.this.cacheDao, DaggerGrabComponent.this.preferenceUtils);
      this.cacheRepository =
          (Provider<GrabHitchCacheRepository>) (Provider) cacheRepositoryImpl;
      this.rxBinder =
          DoubleCheck.provider(
              HitchReferralCodeModule_ProvideRxBinderFactory.create(
                  this.referralCodeModule));
      // Order must match the presenter factory's parameters. The view and rx binder are cached per
      // graph; the auth and cache repositories are new for each presenter.
      this.presenterImpl =
          HitchReferralCodePresenter_Factory.create(
              MembersInjectors.noOp(),
              referralCodeView,
              authRepository,
              cacheRepository,
              hitchDriverProfileStorage,
              rxBinder);
      this.presenter = (Provider<HitchReferralCodeContract.Presenter>) (Provider) presenterImpl;
      this.fragmentInjector = HitchReferralCodeFragment_MembersInjector.create(presenter);
    }

    /**
     * Each call builds a new presenter with new auth and cache repositories.
     */
    @Override
    public void inject(HitchReferralCodeFragment fragment) {
      fragmentInjector.injectMembers(fragment);
    }
  }

  /**
   * Graph for the hitch license screen.
   */
  private final class HitchLicenseComponentImpl
      implements HitchLicenseComponent {
    private Provider<HitchLicenseContract.View> licenseView;

    private Provider<GrabHitchFileUploadRepositoryImpl> fileUploadRepositoryImpl;

    private Provider<GrabHitchFileUploadRepository> fileUploadRepository;

    private Provider<GrabHitchCacheRepositoryImpl> cacheRepositoryImpl;

    private Provider<GrabHitchCacheRepository> cacheRepository;

    private Provider<IRxBinder> rxBinder;

    private Provider<HitchLicensePresenter> presenterImpl;

    private Provider<HitchLicenseContract.Presenter> presenter;

    private MembersInjector<HitchNewLicenseFragment> fragmentInjector;

    private final HitchLicenseModule licenseModule;

    private HitchLicenseComponentImpl(HitchLicenseModule licenseModule) {
      this.licenseModule = Preconditions.checkNotNull(licenseModule);
      initialize();
    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      this.licenseView =
          DoubleCheck.provider(HitchLicenseModule_ProvideViewFactory.create(this.licenseModule));
      // Both outer fields are typed GrabHitchFileApi but are separate providers. The factory takes
      // them in this order: grabHitchFileApi first, then grabHitchFileUploadApi.
      this.fileUploadRepositoryImpl =
          GrabHitchFileUploadRepositoryImpl_Factory.create(
              DaggerGrabComponent.this.grabHitchFileApi,
              DaggerGrabComponent.this.grabHitchFileUploadApi);
      this.fileUploadRepository =
          (Provider<GrabHitchFileUploadRepository>) (Provider) fileUploadRepositoryImpl;
      // A separate uncached factory from the referral code graph's. Its providers are still the
      // outer cacheDao and preferenceUtils.
      this.cacheRepositoryImpl =
          GrabHitchCacheRepositoryImpl_Factory.create(
              DaggerGrabComponent.this.cacheDao, DaggerGrabComponent.this.preferenceUtils);
      this.cacheRepository =
          (Provider<GrabHitchCacheRepository>) (Provider) cacheRepositoryImpl;
      this.rxBinder =
          DoubleCheck.provider(HitchLicenseModule_ProvideRxBinderFactory.create(this.licenseModule));
      this.presenterImpl =
          HitchLicensePresenter_Factory.create(
              MembersInjectors.noOp(),
              licenseView,
              fileUploadRepository,
              cacheRepository,
              hitchDriverProfileStorage,
              rxBinder);
      this.presenter = (Provider<HitchLicenseContract.Presenter>) (Provider) presenterImpl;
      this.fragmentInjector = HitchNewLicenseFragment_MembersInjector.create(presenter);
    }

    @Override
    public void inject(HitchNewLicenseFragment fragment) {
      fragmentInjector.injectMembers(fragment);
    }
  }

  /**
   * Graph for the hitch FB user info screen. It has the widest presenter, with three repositories
   * plus user and passenger storage.
   */
  private final class HitchFBUserInfoComponentImpl
      implements HitchFBUserInfoComponent {
    private Provider<HitchFBUserInfoContract.View> userInfoView;

    private Provider<GrabHitchFileUploadRepositoryImpl> fileUploadRepositoryImpl;

    private Provider<GrabHitchFileUploadRepository> fileUploadRepository;

    private Provider<HitchResponseMapper> responseMapper;

    private Provider<GrabHitchUserRepositoryImpl> userRepositoryImpl;

    private Provider<GrabHitchUserRepository> userRepository;

    private Provider<GrabHitchCacheRepositoryImpl> cacheRepositoryImpl;

    private Provider<GrabHitchCacheRepository> cacheRepository;

    private Provider<IRxBinder> rxBinder;

    private Provider<HitchFBUserInfoPresenter> presenterImpl;

    private Provider<HitchFBUserInfoContract.Presenter> presenter;

    private MembersInjector<HitchFBUserInfoFragment> fragmentInjector;

    private final HitchFBUserInfoModule userInfoModule;

    private HitchFBUserInfoComponentImpl(HitchFBUserInfoModule userInfoModule) {
      this.userInfoModule = Preconditions.checkNotNull(userInfoModule);
      initialize();
    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      this.userInfoView =
          DoubleCheck.provider(HitchFBUserInfoModule_ProvideViewFactory.create(this.userInfoModule));
      this.fileUploadRepositoryImpl =
          GrabHitchFileUploadRepositoryImpl_Factory.create(
              DaggerGrabComponent.this.grabHitchFileApi,
              DaggerGrabComponent.this.grabHitchFileUploadApi);
      this.fileUploadRepository =
          (Provider<GrabHitchFileUploadRepository>) (Provider) fileUploadRepositoryImpl;
      // Must be assigned before userRepositoryImpl, which captures it. Each user repository built
      // gets a new mapper.
      this.responseMapper =
          HitchResponseMapper_Factory.create(MembersInjectors.noOp(), DaggerGrabComponent.this.retrofit);
      // Argument order must match the factory's parameters: api, mapper, user storage, then driver
      // profile storage.
      this.userRepositoryImpl =
          GrabHitchUserRepositoryImpl_Factory.create(
              DaggerGrabComponent.this.grabHitchUserApi,
              responseMapper,
              hitchUserStorage,
              hitchDriverProfileStorage);
      this.userRepository =
          (Provider<GrabHitchUserRepository>) (Provider) userRepositoryImpl;
      this.cacheRepositoryImpl =
          GrabHitchCacheRepositoryImpl_Factory.create(
              DaggerGrabComponent.this.cacheDao, DaggerGrabComponent.this.preferenceUtils);
      this.cacheRepository =
          (Provider<GrabHitchCacheRepository>) (Provider) cacheRepositoryImpl;
      this.rxBinder =
          DoubleCheck.provider(HitchFBUserInfoModule_ProvideRxBinderFactory.create(this.userInfoModule));
      this.presenterImpl =
          HitchFBUserInfoPresenter_Factory.create(
              MembersInjectors.noOp(),
              userInfoView,
              fileUploadRepository,
              userRepository,
              cacheRepository,
              hitchUserStorage,
              passengerStorage,
              rxBinder);
      this.presenter = (Provider<HitchFBUserInfoContract.Presenter>) (Provider) presenterImpl;
      this.fragmentInjector = HitchFBUserInfoFragment_MembersInjector.create(presenter);
    }

    @Override
    public void inject(HitchFBUserInfoFragment fragment) {
      fragmentInjector.injectMembers(fragment);
    }
  }

  /**
   * Smallest graph: the presenter needs only the view, the outer driver profile storage and the rx
   * binder.
   */
  private final class HitchAcknowledgeComponentImpl
      implements HitchAcknowledgeComponent {
    private Provider<HitchAcknowledgeContract.View> acknowledgeView;

    private Provider<IRxBinder> rxBinder;

    private Provider<HitchAcknowledgePresenter> presenterImpl;

    private Provider<HitchAcknowledgeContract.Presenter> presenter;

    private MembersInjector<HitchAcknowledgeFragment> fragmentInjector;

    private final HitchAcknowledgeModule acknowledgeModule;

    private HitchAcknowledgeComponentImpl(HitchAcknowledgeModule acknowledgeModule) {
      this.acknowledgeModule = Preconditions.checkNotNull(acknowledgeModule);
      initialize();
    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      this.acknowledgeView =
          DoubleCheck.provider(HitchAcknowledgeModule_ProvideViewFactory.create(this.acknowledgeModule));
      this.rxBinder =
          DoubleCheck.provider(HitchAcknowledgeModule_ProvideIRxBinderFactory.create(this.acknowledgeModule));
      // Both the view and the rx binder must be assigned above this line, because the factory
      // captures their providers now.
      this.presenterImpl =
          HitchAcknowledgePresenter_Factory.create(
              MembersInjectors.noOp(),
              acknowledgeView,
              hitchDriverProfileStorage,
              rxBinder);
      this.presenter = (Provider<HitchAcknowledgeContract.Presenter>) (Provider) presenterImpl;
      this.fragmentInjector = HitchAcknowledgeFragment_MembersInjector.create(presenter);
    }

    @Override
    public void inject(HitchAcknowledgeFragment fragment) {
      fragmentInjector.injectMembers(fragment);
    }
  }

  /**
   * Graph for the screen shown after a passenger trip is rated. It injects an Activity rather than
   * a Fragment.
   */
  private final class HitchPassengerTripRatedComponentImpl
      implements HitchPassengerTripRatedComponent {
    private Provider<HitchPassengerTripRatedContact.View> tripRatedView;

    private Provider<HitchResponseMapper> responseMapper;

    private Provider<GrabHitchBookingRepositoryImpl> bookingRepositoryImpl;

    private Provider<GrabHitchBookingRepository> bookingRepository;

    private Provider<IRxBinder> rxBinder;

    private Provider<HitchPassengerTripRatedPresenter> presenterImpl;

    private Provider<HitchPassengerTripRatedContact.Presenter> presenter;

    private MembersInjector<HitchPassengerTripRatedActivity> activityInjector;

    private final HitchPassengerTripRatedModule hitchPassengerTripRatedModule;

    /**
     * The module is kept so the providers set up for this graph can read from it.
     */
    private HitchPassengerTripRatedComponentImpl(
        HitchPassengerTripRatedModule hitchPassengerTripRatedModule) {
      // Throws NullPointerException on a null module before any provider is set up.
      this.hitchPassengerTripRatedModule = Preconditions.checkNotNull(hitchPassengerTripRatedModule);
      initialize();
    }
  }
}
