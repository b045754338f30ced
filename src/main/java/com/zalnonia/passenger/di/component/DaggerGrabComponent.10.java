package com.zalnonia.passenger.di.component;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.support.v4.app.FragmentManager;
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
import com.zalnonia.passenger.BaseRxBinderModule_ProvideRxBinderFactory;
import com.zalnonia.passenger.booking.utils.MapUtils;
import com.zalnonia.passenger.di.component.hitch.HitchDriverEditVehicleComponent;
import com.zalnonia.passenger.di.component.hitch.HitchInviteDriverComponent;
import com.zalnonia.passenger.di.component.hitch.HitchNavigationDrawerComponent;
import com.zalnonia.passenger.di.component.hitch.HitchPrelaunchComponent;
import com.zalnonia.passenger.di.component.hitch.HitchVehicleComponent;
import com.zalnonia.passenger.di.module.hitch.HitchDriverEditVehicleModule;
import com.zalnonia.passenger.di.module.hitch.HitchDriverEditVehicleModule_ProvideRxBinderFactory;
import com.zalnonia.passenger.di.module.hitch.HitchDriverEditVehicleModule_ProvideViewFactory;
import com.zalnonia.passenger.di.module.hitch.HitchInviteDriverModule;
import com.zalnonia.passenger.di.module.hitch.HitchInviteDriverModule_ProvideViewFactory;
import com.zalnonia.passenger.di.module.hitch.HitchNavigatorModule;
import com.zalnonia.passenger.di.module.hitch.HitchPrelaunchModule;
import com.zalnonia.passenger.di.module.hitch.HitchPrelaunchModule_ProvideRxBinderFactory;
import com.zalnonia.passenger.di.module.hitch.HitchPrelaunchModule_ProvideViewFactory;
import com.zalnonia.passenger.di.module.hitch.HitchVehicleModule;
import com.zalnonia.passenger.di.module.hitch.HitchVehicleModule_ProvideRxBinderFactory;
import com.zalnonia.passenger.di.module.hitch.HitchVehicleModule_ProvideViewFactory;
import com.zalnonia.passenger.di.module.map.MapModule;
import com.zalnonia.passenger.di.module.map.MapModule_ProvideFragmentManagerFactory;
import com.zalnonia.passenger.di.module.map.MapModule_ProvideMapUtilsFactory;
import com.zalnonia.passenger.di.module.support.SupportNavigatorModule;
import com.zalnonia.passenger.di.module.support.SupportNavigatorModule_ProvideActivityFactory;
import com.zalnonia.passenger.di.module.support.SupportNavigatorModule_ProvideBookingIdFactory;
import com.zalnonia.passenger.di.module.support.SupportNavigatorModule_ProvideHitchBookingFactory;
import com.zalnonia.passenger.di.module.support.SupportNavigatorModule_ProvideIsHitchFactory;
import com.zalnonia.passenger.hitch.booking.HitchBookingDetailActivity;
import com.zalnonia.passenger.hitch.booking.HitchBookingDetailActivity_MembersInjector;
import com.zalnonia.passenger.hitch.invite.HitchInviteDriverActivity;
import com.zalnonia.passenger.hitch.invite.HitchInviteDriverActivity_MembersInjector;
import com.zalnonia.passenger.hitch.invite.HitchInviteDriverContract;
import com.zalnonia.passenger.hitch.invite.HitchInviteDriverPresenter;
import com.zalnonia.passenger.hitch.invite.HitchInviteDriverPresenter_Factory;
import com.zalnonia.passenger.hitch.navigation.HitchNavigationContract;
import com.zalnonia.passenger.hitch.navigation.HitchNavigationDrawerFragment;
import com.zalnonia.passenger.hitch.navigation.HitchNavigationPresenter;
import com.zalnonia.passenger.hitch.prelaunch.HitchPrelaunchActivity;
import com.zalnonia.passenger.hitch.prelaunch.HitchPrelaunchActivity_MembersInjector;
import com.zalnonia.passenger.hitch.prelaunch.HitchPrelaunchContract;
import com.zalnonia.passenger.hitch.prelaunch.HitchPrelaunchPresenter;
import com.zalnonia.passenger.hitch.prelaunch.HitchPrelaunchPresenter_Factory;
import com.zalnonia.passenger.hitch.profile.editvehicle.HitchDriverEditVehicleContract;
import com.zalnonia.passenger.hitch.profile.editvehicle.HitchDriverEditVehicleFragment;
import com.zalnonia.passenger.hitch.profile.editvehicle.HitchDriverEditVehicleFragment_MembersInjector;
import com.zalnonia.passenger.hitch.profile.editvehicle.HitchDriverEditVehiclePresenter;
import com.zalnonia.passenger.hitch.profile.editvehicle.HitchDriverEditVehiclePresenter_Factory;
import com.zalnonia.passenger.hitch.register.vehicle.HitchNewVehicleFragment;
import com.zalnonia.passenger.hitch.register.vehicle.HitchNewVehicleFragment_MembersInjector;
import com.zalnonia.passenger.hitch.register.vehicle.HitchVehicleContract;
import com.zalnonia.passenger.hitch.register.vehicle.HitchVehiclePresenter;
import com.zalnonia.passenger.hitch.register.vehicle.HitchVehiclePresenter_Factory;
import com.zalnonia.passenger.notification.InboxContract;
import com.zalnonia.passenger.repository.UserRepository;
import com.zalnonia.passenger.repository.hitch.GrabHitchAuthRepository;
import com.zalnonia.passenger.repository.hitch.GrabHitchAuthRepositoryImpl;
import com.zalnonia.passenger.repository.hitch.GrabHitchAuthRepositoryImpl_Factory;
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
import com.zalnonia.passenger.utils.NotificationUtils;
import com.zalnonia.passenger.utils.poi.SelectedPoiManager;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Root component that holds the app-wide providers. The nested component classes read these fields
 * through DaggerGrabComponent.this when they are built, so every field a nested class uses must be
 * assigned before any nested component is created; a field still null at that point is passed on
 * as a null provider.
 */
public final class DaggerGrabComponent implements GrabComponent {
    private Provider<Retrofit> retrofitProvider;
    private Provider<UserRepository> userRepositoryProvider;
    private Provider<WatchTower> watchTowerProvider;
    private Provider<CacheDAO> cacheDAOProvider;
    private Provider<HitchUserStorage> hitchUserStorageProvider;
    private Provider<GrabHitchUserApi> grabHitchUserApiProvider;
    private Provider<HitchDriverProfileStorage> hitchDriverProfileStorageProvider;
    private Provider<GrabHitchFileApi> grabHitchFileApiProvider;
    /**
     * Same type as grabHitchFileApiProvider but a separate binding. Both go to
     * GrabHitchFileUploadRepositoryImpl_Factory in a fixed order, and swapping them would still
     * compile because the types match.
     */
    private Provider<GrabHitchFileApi> grabHitchFileApiProvider2;
    private Provider<GrabHitchAuthApi> grabHitchAuthApiProvider;
    private Provider<SelectedPoiManager> selectedPoiManagerProvider;
    private Provider<Context> contextProvider;
    private Provider<SharedPreferences> sharedPreferencesProvider;
    private Provider<PreferenceUtils> preferenceUtilsProvider;
    private Provider<Encryption> encryptionProvider;
    private Provider<CryptoKey> cryptoKeyProvider;
    private Provider<CryptoManager> cryptoManagerProvider;
    private Provider<PassengerStorage> passengerStorageProvider;
    private Provider<SessionRepository> sessionRepositoryProvider;
    private MembersInjector<GrabHttpInterceptor> grabHttpInterceptorMembersInjector;
    private Provider<DebugOverlay> debugOverlayProvider;
    private Provider<DeviceUtils> deviceUtilsProvider;
    private MembersInjector<AnalyticsManager> analyticsManagerMembersInjector;
    private Provider<SecurityUtils> securityUtilsProvider;
    private Provider<IBookingDao> iBookingDaoProvider;
    private Provider<SDKLocationProvider> sDKLocationProvider;
    private Provider<NotificationUtils> notificationUtilsProvider;

    /**
     * Builds the graph for HitchDriverEditVehicleFragment. Each instance owns its own view and rx
     * binder, and shares the outer storage, API and cache providers.
     */
    private final class HitchDriverEditVehicleComponentImpl implements HitchDriverEditVehicleComponent {
        private Provider<HitchDriverEditVehicleContract.View> viewProvider;
        private Provider<HitchResponseMapper> hitchResponseMapperProvider;
        private Provider<GrabHitchAuthRepositoryImpl> grabHitchAuthRepositoryImplProvider;
        private Provider<GrabHitchAuthRepository> grabHitchAuthRepositoryProvider;
        private Provider<GrabHitchFileUploadRepositoryImpl> grabHitchFileUploadRepositoryImplProvider;
        private Provider<GrabHitchFileUploadRepository> grabHitchFileUploadRepositoryProvider;
        private Provider<GrabHitchCacheRepositoryImpl> grabHitchCacheRepositoryImplProvider;
        private Provider<GrabHitchCacheRepository> grabHitchCacheRepositoryProvider;
        private Provider<IRxBinder> rxBinderProvider;
        private Provider<HitchDriverEditVehiclePresenter> hitchDriverEditVehiclePresenterProvider;
        private Provider<HitchDriverEditVehicleContract.Presenter> presenterProvider;
        private MembersInjector<HitchDriverEditVehicleFragment> hitchDriverEditVehicleFragmentMembersInjector;
        private final HitchDriverEditVehicleModule hitchDriverEditVehicleModule;

        /**
         * The module is stored before initialize() runs because the factories created there take
         * the module as an argument. A null module fails here with a NullPointerException instead
         * of later, inside a factory.
         */
        private HitchDriverEditVehicleComponentImpl(HitchDriverEditVehicleModule hitchDriverEditVehicleModule) {
            this.hitchDriverEditVehicleModule = Preconditions.checkNotNull(hitchDriverEditVehicleModule);
            initialize();
        }

        /**
         * Order matters. Each factory captures the provider objects it is given at create time, so
         * a provider must be assigned before the line that passes it on. Moving a line up passes
         * null, which only fails when get() is first called.
         */
        private void initialize() {
            // DoubleCheck caches the first result, so every presenter built by this component gets
            // the same view. The unwrapped factories below return a new object on each get().
            viewProvider = DoubleCheck.provider(
                    HitchDriverEditVehicleModule_ProvideViewFactory.create(hitchDriverEditVehicleModule));
            // noOp() because the mapper needs no field injection and gets its dependencies only
            // through the constructor.
            hitchResponseMapperProvider = HitchResponseMapper_Factory.create(MembersInjectors.noOp(),
                    DaggerGrabComponent.this.retrofitProvider);
            grabHitchAuthRepositoryImplProvider = GrabHitchAuthRepositoryImpl_Factory.create(
                    DaggerGrabComponent.this.hitchDriverProfileStorageProvider,
                    DaggerGrabComponent.this.grabHitchAuthApiProvider, hitchResponseMapperProvider);
            // The raw Provider cast is needed because Provider<Impl> is not a Provider<Interface>
            // in Java generics. Requests for the interface receive the Impl instance.
            grabHitchAuthRepositoryProvider =
                    (Provider<GrabHitchAuthRepository>) (Provider) grabHitchAuthRepositoryImplProvider;
            // Not cached, so each presenter built here gets its own upload repository, and so does
            // each repository in the other components.
            grabHitchFileUploadRepositoryImplProvider = GrabHitchFileUploadRepositoryImpl_Factory.create(
                    DaggerGrabComponent.this.grabHitchFileApiProvider, DaggerGrabComponent.this.grabHitchFileApiProvider2);
            grabHitchFileUploadRepositoryProvider =
                    (Provider<GrabHitchFileUploadRepository>) (Provider) grabHitchFileUploadRepositoryImplProvider;
            grabHitchCacheRepositoryImplProvider = GrabHitchCacheRepositoryImpl_Factory.create(
                    DaggerGrabComponent.this.cacheDAOProvider, DaggerGrabComponent.this.preferenceUtilsProvider);
            grabHitchCacheRepositoryProvider =
                    (Provider<GrabHitchCacheRepository>) (Provider) grabHitchCacheRepositoryImplProvider;
            // Cached like the view. Repeated injections within one component share a single
            // binder.
            rxBinderProvider = DoubleCheck.provider(
                    HitchDriverEditVehicleModule_ProvideRxBinderFactory.create(hitchDriverEditVehicleModule));
            // The argument order must follow the presenter constructor. Storage comes straight
            // from the outer component, while the repositories come from this component's unscoped
            // factories.
            hitchDriverEditVehiclePresenterProvider = HitchDriverEditVehiclePresenter_Factory.create(
                    MembersInjectors.noOp(), viewProvider, grabHitchAuthRepositoryProvider,
                    grabHitchFileUploadRepositoryProvider, grabHitchCacheRepositoryProvider,
                    DaggerGrabComponent.this.hitchDriverProfileStorageProvider, rxBinderProvider);
            presenterProvider =
                    (Provider<HitchDriverEditVehicleContract.Presenter>) (Provider) hitchDriverEditVehiclePresenterProvider;
            // presenterProvider is not cached. Each inject() call builds a new presenter that
            // still holds the same cached view and binder.
            hitchDriverEditVehicleFragmentMembersInjector =
                    HitchDriverEditVehicleFragment_MembersInjector.create(presenterProvider);
        }

        /**
         * Fills the fragment's injected fields. Injecting the same fragment twice replaces its
         * presenter with a new one.
         */
        @Override
        public void inject(HitchDriverEditVehicleFragment fragment) {
            hitchDriverEditVehicleFragmentMembersInjector.injectMembers(fragment);
        }
    }

    /**
     * Graph for HitchPrelaunchActivity. It needs only the cache repository, so it builds no auth,
     * upload or response-mapper providers.
     */
    private final class HitchPrelaunchComponentImpl implements HitchPrelaunchComponent {
        private Provider<HitchPrelaunchContract.View> viewProvider;
        private Provider<GrabHitchCacheRepositoryImpl> grabHitchCacheRepositoryImplProvider;
        private Provider<GrabHitchCacheRepository> grabHitchCacheRepositoryProvider;
        private Provider<IRxBinder> rxBinderProvider;
        private Provider<HitchPrelaunchPresenter> hitchPrelaunchPresenterProvider;
        private Provider<HitchPrelaunchContract.Presenter> presenterProvider;
        private MembersInjector<HitchPrelaunchActivity> hitchPrelaunchActivityMembersInjector;
        private final HitchPrelaunchModule hitchPrelaunchModule;

        private HitchPrelaunchComponentImpl(HitchPrelaunchModule hitchPrelaunchModule) {
            this.hitchPrelaunchModule = Preconditions.checkNotNull(hitchPrelaunchModule);
            initialize();
        }

        private void initialize() {
            // Cached, so the view is handed out once per component instance.
            viewProvider = DoubleCheck.provider(HitchPrelaunchModule_ProvideViewFactory.create(hitchPrelaunchModule));
            grabHitchCacheRepositoryImplProvider = GrabHitchCacheRepositoryImpl_Factory.create(
                    DaggerGrabComponent.this.cacheDAOProvider, DaggerGrabComponent.this.preferenceUtilsProvider);
            grabHitchCacheRepositoryProvider =
                    (Provider<GrabHitchCacheRepository>) (Provider) grabHitchCacheRepositoryImplProvider;
            rxBinderProvider = DoubleCheck.provider(
                    HitchPrelaunchModule_ProvideRxBinderFactory.create(hitchPrelaunchModule));
            // The cache repository is unscoped. Each presenter gets a fresh
            // GrabHitchCacheRepositoryImpl, and all of them are backed by the same outer cacheDAO
            // and preference providers.
            hitchPrelaunchPresenterProvider = HitchPrelaunchPresenter_Factory.create(MembersInjectors.noOp(),
                    viewProvider, grabHitchCacheRepositoryProvider, rxBinderProvider);
            presenterProvider = (Provider<HitchPrelaunchContract.Presenter>) (Provider) hitchPrelaunchPresenterProvider;
            // The first four providers fill fields shared by the activity base types, and the
            // presenter comes last. The argument order must match the injector's create signature.
            hitchPrelaunchActivityMembersInjector = HitchPrelaunchActivity_MembersInjector.create(
                    DaggerGrabComponent.this.notificationUtilsProvider, DaggerGrabComponent.this.preferenceUtilsProvider,
                    DaggerGrabComponent.this.userRepositoryProvider, DaggerGrabComponent.this.passengerStorageProvider,
                    presenterProvider);
        }

        @Override
        public void inject(HitchPrelaunchActivity activity) {
            hitchPrelaunchActivityMembersInjector.injectMembers(activity);
        }
    }

    /**
     * Graph for HitchInviteDriverActivity. It is the only nested component here that uses the user
     * repository.
     */
    private final class HitchInviteDriverComponentImpl implements HitchInviteDriverComponent {
        private Provider<HitchInviteDriverContract.View> viewProvider;
        private Provider<GrabHitchCacheRepositoryImpl> grabHitchCacheRepositoryImplProvider;
        private Provider<GrabHitchCacheRepository> grabHitchCacheRepositoryProvider;
        private Provider<HitchResponseMapper> hitchResponseMapperProvider;
        private Provider<GrabHitchUserRepositoryImpl> grabHitchUserRepositoryImplProvider;
        private Provider<GrabHitchUserRepository> grabHitchUserRepositoryProvider;
        private Provider<IRxBinder> rxBinderProvider;
        private Provider<HitchInviteDriverPresenter> hitchInviteDriverPresenterProvider;
        private Provider<HitchInviteDriverContract.Presenter> presenterProvider;
        private MembersInjector<HitchInviteDriverActivity> hitchInviteDriverActivityMembersInjector;
        private final HitchInviteDriverModule hitchInviteDriverModule;

        private HitchInviteDriverComponentImpl(HitchInviteDriverModule hitchInviteDriverModule) {
            this.hitchInviteDriverModule = Preconditions.checkNotNull(hitchInviteDriverModule);
            initialize();
        }

        private void initialize() {
            viewProvider = DoubleCheck.provider(HitchInviteDriverModule_ProvideViewFactory.create(hitchInviteDriverModule));
            grabHitchCacheRepositoryImplProvider = GrabHitchCacheRepositoryImpl_Factory.create(
                    DaggerGrabComponent.this.cacheDAOProvider, DaggerGrabComponent.this.preferenceUtilsProvider);
            grabHitchCacheRepositoryProvider =
                    (Provider<GrabHitchCacheRepository>) (Provider) grabHitchCacheRepositoryImplProvider;
            hitchResponseMapperProvider = HitchResponseMapper_Factory.create(MembersInjectors.noOp(),
                    DaggerGrabComponent.this.retrofitProvider);
            // The user repository reads from the user API, the mapper and both hitch storages. The
            // mapper is unscoped, so each repository gets its own mapper.
            grabHitchUserRepositoryImplProvider = GrabHitchUserRepositoryImpl_Factory.create(
                    DaggerGrabComponent.this.grabHitchUserApiProvider, hitchResponseMapperProvider,
                    DaggerGrabComponent.this.hitchUserStorageProvider,
                    DaggerGrabComponent.this.hitchDriverProfileStorageProvider);
            grabHitchUserRepositoryProvider =
                    (Provider<GrabHitchUserRepository>) (Provider) grabHitchUserRepositoryImplProvider;
            // This binder comes from the shared BaseRxBinderModule factory using this component's
            // module, and it is not wrapped in DoubleCheck. The module method therefore runs on
            // every get(), unlike the cached binders in the other hitch components.
            rxBinderProvider = BaseRxBinderModule_ProvideRxBinderFactory.create(hitchInviteDriverModule);
            hitchInviteDriverPresenterProvider = HitchInviteDriverPresenter_Factory.create(MembersInjectors.noOp(),
                    viewProvider, grabHitchCacheRepositoryProvider, grabHitchUserRepositoryProvider, rxBinderProvider);
            presenterProvider =
                    (Provider<HitchInviteDriverContract.Presenter>) (Provider) hitchInviteDriverPresenterProvider;
            hitchInviteDriverActivityMembersInjector = HitchInviteDriverActivity_MembersInjector.create(
                    DaggerGrabComponent.this.notificationUtilsProvider, DaggerGrabComponent.this.preferenceUtilsProvider,
                    DaggerGrabComponent.this.userRepositoryProvider, DaggerGrabComponent.this.passengerStorageProvider,
                    presenterProvider);
        }

        @Override
        public void inject(HitchInviteDriverActivity activity) {
            hitchInviteDriverActivityMembersInjector.injectMembers(activity);
        }
    }

    /**
     * Graph for HitchNewVehicleFragment. It matches the edit-vehicle graph minus the auth
     * repository and response mapper.
     */
    private final class HitchVehicleComponentImpl implements HitchVehicleComponent {
        private Provider<HitchVehicleContract.View> viewProvider;
        private Provider<GrabHitchFileUploadRepositoryImpl> grabHitchFileUploadRepositoryImplProvider;
        private Provider<GrabHitchFileUploadRepository> grabHitchFileUploadRepositoryProvider;
        private Provider<GrabHitchCacheRepositoryImpl> grabHitchCacheRepositoryImplProvider;
        private Provider<GrabHitchCacheRepository> grabHitchCacheRepositoryProvider;
        private Provider<IRxBinder> rxBinderProvider;
        private Provider<HitchVehiclePresenter> hitchVehiclePresenterProvider;
        private Provider<HitchVehicleContract.Presenter> presenterProvider;
        private MembersInjector<HitchNewVehicleFragment> hitchNewVehicleFragmentMembersInjector;
        private final HitchVehicleModule hitchVehicleModule;

        private HitchVehicleComponentImpl(HitchVehicleModule hitchVehicleModule) {
            this.hitchVehicleModule = Preconditions.checkNotNull(hitchVehicleModule);
            initialize();
        }

        private void initialize() {
            viewProvider = DoubleCheck.provider(HitchVehicleModule_ProvideViewFactory.create(hitchVehicleModule));
            // The two file API providers are passed in the same order as in
            // HitchDriverEditVehicleComponentImpl.
            grabHitchFileUploadRepositoryImplProvider = GrabHitchFileUploadRepositoryImpl_Factory.create(
                    DaggerGrabComponent.this.grabHitchFileApiProvider, DaggerGrabComponent.this.grabHitchFileApiProvider2);
            grabHitchFileUploadRepositoryProvider =
                    (Provider<GrabHitchFileUploadRepository>) (Provider) grabHitchFileUploadRepositoryImplProvider;
            grabHitchCacheRepositoryImplProvider = GrabHitchCacheRepositoryImpl_Factory.create(
                    DaggerGrabComponent.this.cacheDAOProvider, DaggerGrabComponent.this.preferenceUtilsProvider);
            grabHitchCacheRepositoryProvider =
                    (Provider<GrabHitchCacheRepository>) (Provider) grabHitchCacheRepositoryImplProvider;
            rxBinderProvider = DoubleCheck.provider(HitchVehicleModule_ProvideRxBinderFactory.create(hitchVehicleModule));
            // Constructor order: view, upload repository, cache repository, driver profile
            // storage, binder.
            hitchVehiclePresenterProvider = HitchVehiclePresenter_Factory.create(MembersInjectors.noOp(), viewProvider,
                    grabHitchFileUploadRepositoryProvider, grabHitchCacheRepositoryProvider,
                    DaggerGrabComponent.this.hitchDriverProfileStorageProvider, rxBinderProvider);
            presenterProvider = (Provider<HitchVehicleContract.Presenter>) (Provider) hitchVehiclePresenterProvider;
            hitchNewVehicleFragmentMembersInjector = HitchNewVehicleFragment_MembersInjector.create(presenterProvider);
        }

        @Override
        public void inject(HitchNewVehicleFragment fragment) {
            hitchNewVehicleFragmentMembersInjector.injectMembers(fragment);
        }
    }

    /**
     * Graph for HitchBookingDetailActivity. Nothing here is cached, so every get() calls the
     * matching module method again.
     */
    private final class HitchBookingDetailComponentImpl implements HitchBookingDetailComponent {
        private Provider<FragmentManager> fragmentManagerProvider;
        private Provider<MapUtils> mapUtilsProvider;
        private Provider<Activity> activityProvider;
        private Provider<String> bookingIdProvider;
        private Provider<Boolean> isHitchProvider;
        private Provider<HitchBooking> hitchBookingProvider;
        private Provider<SupportNavigatorImpl> supportNavigatorImplProvider;
        private Provider<ISupportNavigator> supportNavigatorProvider;
        private MembersInjector<HitchBookingDetailActivity> hitchBookingDetailActivityMembersInjector;
        private final SupportNavigatorModule supportNavigatorModule;
        private final MapModule mapModule;

        /**
         * Both modules are checked and stored before initialize(), which passes each of them to
         * several factories.
         */
        private HitchBookingDetailComponentImpl(SupportNavigatorModule supportNavigatorModule, MapModule mapModule) {
            this.supportNavigatorModule = Preconditions.checkNotNull(supportNavigatorModule);
            this.mapModule = Preconditions.checkNotNull(mapModule);
            initialize();
        }

        private void initialize() {
            // Must come before the MapUtils line, which takes this provider. Each MapUtils built
            // asks the module for the fragment manager again.
            fragmentManagerProvider = MapModule_ProvideFragmentManagerFactory.create(mapModule);
            mapUtilsProvider = MapModule_ProvideMapUtilsFactory.create(mapModule, fragmentManagerProvider);
            activityProvider = SupportNavigatorModule_ProvideActivityFactory.create(supportNavigatorModule);
            // The booking id, hitch flag and hitch booking are separate bindings from one module.
            // SupportNavigatorImpl receives them as separate providers.
            bookingIdProvider = SupportNavigatorModule_ProvideBookingIdFactory.create(supportNavigatorModule);
            isHitchProvider = SupportNavigatorModule_ProvideIsHitchFactory.create(supportNavigatorModule);
            hitchBookingProvider = SupportNavigatorModule_ProvideHitchBookingFactory.create(supportNavigatorModule);
            // The location and WatchTower providers come from the outer component, and the other
            // inputs come from supportNavigatorModule. The argument order follows the
            // SupportNavigatorImpl constructor.
            supportNavigatorImplProvider = SupportNavigatorImpl_Factory.create(activityProvider,
                    DaggerGrabComponent.this.sDKLocationProvider, DaggerGrabComponent.this.watchTowerProvider,
                    bookingIdProvider, isHitchProvider, hitchBookingProvider);
            supportNavigatorProvider = (Provider<ISupportNavigator>) (Provider) supportNavigatorImplProvider;
            // WatchTower is handed to the activity here and also to the navigator above. The two
            // values are the same object only if the outer watchTowerProvider caches.
            hitchBookingDetailActivityMembersInjector = HitchBookingDetailActivity_MembersInjector.create(
                    DaggerGrabComponent.this.notificationUtilsProvider, DaggerGrabComponent.this.preferenceUtilsProvider,
                    DaggerGrabComponent.this.userRepositoryProvider, DaggerGrabComponent.this.passengerStorageProvider,
                    mapUtilsProvider, DaggerGrabComponent.this.selectedPoiManagerProvider,
                    DaggerGrabComponent.this.watchTowerProvider, supportNavigatorProvider);
        }

        /**
         * Each call builds a new SupportNavigatorImpl and a new MapUtils for the activity, because
         * none of their providers cache.
         */
        @Override
        public void inject(HitchBookingDetailActivity activity) {
            hitchBookingDetailActivityMembersInjector.injectMembers(activity);
        }
    }

    /**
     * Graph for HitchNavigationDrawerFragment. It combines the support navigator bindings with a
     * hitch navigator module.
     */
    private final class HitchNavigationDrawerComponentImpl implements HitchNavigationDrawerComponent {
        private Provider<HitchNavigationContract.View> viewProvider;
        private Provider<Activity> activityProvider;
        private Provider<String> bookingIdProvider;
        private Provider<Boolean> isHitchProvider;
        private Provider<HitchBooking> hitchBookingProvider;
        private Provider<SupportNavigatorImpl> supportNavigatorImplProvider;
        private Provider<ISupportNavigator> supportNavigatorProvider;
        private Provider<InboxContract.Repository> inboxRepositoryProvider;
        private Provider<IRxBinder> rxBinderProvider;
        private Provider<HitchNavigationPresenter> hitchNavigationPresenterProvider;
        private Provider<HitchNavigationContract.Presenter> presenterProvider;
        private MembersInjector<HitchNavigationDrawerFragment> hitchNavigationDrawerFragmentMembersInjector;
        private final SupportNavigatorModule supportNavigatorModule;
        private final HitchNavigatorModule hitchNavigatorModule;

        /**
         * Both modules are null-checked and stored before initialize() so that the factories can
         * read them.
         */
        private HitchNavigationDrawerComponentImpl(SupportNavigatorModule supportNavigatorModule,
                HitchNavigatorModule hitchNavigatorModule) {
            this.supportNavigatorModule = Preconditions.checkNotNull(supportNavigatorModule);
            this.hitchNavigatorModule = Preconditions.checkNotNull(hitchNavigatorModule);
            initialize();
        }
    }
}
