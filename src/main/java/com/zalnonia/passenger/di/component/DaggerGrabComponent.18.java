package com.zalnonia.passenger.di.component;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.location.LocationManager;
import android.support.v4.app.FragmentManager;

import com.google.gson.Gson;
import com.solrazo.passenger.analytics.AnalyticsManager;
import com.solrazo.passenger.analytics.booking.NewNavigationAnalytics;
import com.solrazo.passenger.base.features.Experiments;
import com.solrazo.passenger.base.features.WatchTower;
import com.solrazo.passenger.crypto.aes.Encryption;
import com.solrazo.passenger.crypto.manager.CryptoKey;
import com.solrazo.passenger.crypto.manager.CryptoManager;
import com.solrazo.passenger.db.dao.booking.IBookingDao;
import com.solrazo.passenger.db.dao.poi.PointOfInterestDAO;
import com.solrazo.passenger.debug.analyticsDebug.DebugOverlay;
import com.solrazo.passenger.location.SDKLocationProvider;
import com.solrazo.passenger.model.HitchBooking;
import com.solrazo.passenger.rest.GrabFoodAPI;
import com.solrazo.passenger.rest.GrabHttpInterceptor;
import com.solrazo.passenger.rest.PassengerAPI;
import com.solrazo.passenger.rest.service.IPassengerAPI;
import com.solrazo.passenger.rest.v3.GrabRidesModule;
import com.solrazo.passenger.rest.v3.GrabRidesModule_ProvideGrabRidesApiFactory;
import com.solrazo.passenger.rest.v3.services.IGrabRidesApi;
import com.solrazo.passenger.session.SessionRepository;
import com.solrazo.passenger.storage.PassengerStorage;
import com.solrazo.passenger.utils.DeviceUtils;
import com.solrazo.passenger.utils.PreferenceUtils;
import com.solrazo.passenger.utils.SecurityUtils;
import com.solrazo.passenger.utils.poi.PoiDaoHelper;
import com.zalnonia.passenger.BaseRxBinderModule_ProvideRxBinderFactory;
import com.zalnonia.passenger.IResourcesProvider;
import com.zalnonia.passenger.Navigator;
import com.zalnonia.passenger.booking.DebugServerDialogFragment;
import com.zalnonia.passenger.booking.logs.PromoLog;
import com.zalnonia.passenger.booking.repository.AvailableBusinessService;
import com.zalnonia.passenger.booking.repository.IGrabServicesRepository;
import com.zalnonia.passenger.booking.repository.ITransportationServices;
import com.zalnonia.passenger.booking.repository.IntermediatePassengerAPI;
import com.zalnonia.passenger.booking.repository.TransportationServicesDeliveryImpl;
import com.zalnonia.passenger.booking.repository.TransportationServicesDeliveryImpl_Factory;
import com.zalnonia.passenger.booking.repository.TransportationServicesImpl;
import com.zalnonia.passenger.booking.repository.TransportationServicesImpl_Factory;
import com.zalnonia.passenger.booking.taxitype.IBookingManagement;
import com.zalnonia.passenger.booking.taxitype.ITaxiTypesListener;
import com.zalnonia.passenger.booking.utils.BookingBundleUtil;
import com.zalnonia.passenger.booking.utils.MapUtils;
import com.zalnonia.passenger.booking.view.IHomeView;
import com.zalnonia.passenger.di.component.booking.BookingComponent;
import com.zalnonia.passenger.di.component.booking.BookingTaxiActivityComponent;
import com.zalnonia.passenger.di.component.booking.PromoDialogComponent;
import com.zalnonia.passenger.di.component.grabfood.GfPromoDialogComponent;
import com.zalnonia.passenger.di.component.locating.LocatingActivityComponent;
import com.zalnonia.passenger.di.component.register.ActivateActivityComponent;
import com.zalnonia.passenger.di.component.register.HitchDriverEditProfileComponent;
import com.zalnonia.passenger.di.component.register.RegistrationComponent;
import com.zalnonia.passenger.di.component.tracking.RidesTrackingActivityComponent;
import com.zalnonia.passenger.di.module.DeepLinkingModule;
import com.zalnonia.passenger.di.module.DeepLinkingModule_ProvideDeeLinkingHelperFactory;
import com.zalnonia.passenger.di.module.GrabRidesDaoModule;
import com.zalnonia.passenger.di.module.GrabRidesDaoModule_ProvidePoiDaoFactory;
import com.zalnonia.passenger.di.module.GrabRidesDaoModule_ProvidePoiDaoHelperFactory;
import com.zalnonia.passenger.di.module.GrabServicesModule;
import com.zalnonia.passenger.di.module.GrabServicesModule_BindTransportationServicesFactory;
import com.zalnonia.passenger.di.module.GrabServicesModule_ProvidePoiAvailableBusinessServiceFactory;
import com.zalnonia.passenger.di.module.PassengerRepositoryModule;
import com.zalnonia.passenger.di.module.PassengerRepositoryModule_ProvidePassengerAPIFactory;
import com.zalnonia.passenger.di.module.booking.BookingLogModule;
import com.zalnonia.passenger.di.module.booking.BookingLogModule_ProvideBookingTaxiLogFactory;
import com.zalnonia.passenger.di.module.booking.BookingModule;
import com.zalnonia.passenger.di.module.booking.BookingModule_ProvideBookingBundleFactory;
import com.zalnonia.passenger.di.module.booking.BookingModule_ProvideBookingManagementFactory;
import com.zalnonia.passenger.di.module.booking.BookingModule_ProvideBookingNavViewFactory;
import com.zalnonia.passenger.di.module.booking.BookingModule_ProvideHomeViewFactory;
import com.zalnonia.passenger.di.module.booking.BookingModule_ProvideNavigatorFactory;
import com.zalnonia.passenger.di.module.booking.BookingModule_ProvideNewNavigationAnalyticsFactory;
import com.zalnonia.passenger.di.module.booking.BookingModule_ProvideResourceProviderFactory;
import com.zalnonia.passenger.di.module.booking.BookingModule_ProvideTaxiTypeListenerFactory;
import com.zalnonia.passenger.di.module.booking.BookingTaxiActivityModule;
import com.zalnonia.passenger.di.module.map.MapModule;
import com.zalnonia.passenger.di.module.map.MapModule_ProvideFragmentManagerFactory;
import com.zalnonia.passenger.di.module.map.MapModule_ProvideMapUtilsFactory;
import com.zalnonia.passenger.di.module.splash.ClientRepositoryModule;
import com.zalnonia.passenger.di.module.splash.ClientRepositoryModule_ProvideCacheClientApiFactory;
import com.zalnonia.passenger.di.module.support.SupportNavigatorModule;
import com.zalnonia.passenger.di.module.support.SupportNavigatorModule_ProvideActivityFactory;
import com.zalnonia.passenger.di.module.support.SupportNavigatorModule_ProvideBookingIdFactory;
import com.zalnonia.passenger.di.module.support.SupportNavigatorModule_ProvideHitchBookingFactory;
import com.zalnonia.passenger.di.module.support.SupportNavigatorModule_ProvideIsHitchFactory;
import com.zalnonia.passenger.di.module.tracking.RidesTrackingActivityModule;
import com.zalnonia.passenger.di.module.tracking.RidesTrackingActivityModule_ProvideIRxBinderFactory;
import com.zalnonia.passenger.di.module.tracking.RidesTrackingActivityModule_ProvideViewFactory;
import com.zalnonia.passenger.locate.locating.RidesLocatingActivity;
import com.zalnonia.passenger.locate.locating.RidesLocatingActivity_MembersInjector;
import com.zalnonia.passenger.repository.UserRepository;
import com.zalnonia.passenger.rest.service.ClientApi;
import com.zalnonia.passenger.rx.IRxBinder;
import com.zalnonia.passenger.support.ISupportNavigator;
import com.zalnonia.passenger.support.SupportNavigatorImpl;
import com.zalnonia.passenger.support.SupportNavigatorImpl_Factory;
import com.zalnonia.passenger.topNav.TopNavRepository;
import com.zalnonia.passenger.topNav.TopNavRepositoryImpl;
import com.zalnonia.passenger.topNav.TopNavRepositoryImpl_Factory;
import com.zalnonia.passenger.tracking.RidesTrackingActivity;
import com.zalnonia.passenger.tracking.RidesTrackingActivity_MembersInjector;
import com.zalnonia.passenger.tracking.RidesTrackingPresenter;
import com.zalnonia.passenger.tracking.presenter.RidesTrackingPresenterImpl;
import com.zalnonia.passenger.tracking.presenter.RidesTrackingPresenterImpl_Factory;
import com.zalnonia.passenger.tracking.view.RidesTrackingView;
import com.zalnonia.passenger.utils.DeepLinkingHelper;
import com.zalnonia.passenger.utils.NotificationUtils;
import com.zalnonia.passenger.utils.loader.CurrentBookingLoaderManager;
import com.zalnonia.passenger.utils.loader.CurrentBookingLoaderManager_MembersInjector;
import com.zalnonia.passenger.utils.poi.SelectedPoiManager;
import com.zalnonia.passenger.wallet.CashlessManager;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MapProviderFactory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;
import java.util.Map;

import javax.inject.Provider;
import okhttp3.Interceptor;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;

/**
 * Dagger implementation of {@link GrabComponent}.
 */
public final class DaggerGrabComponent implements GrabComponent {
    private Provider<Interceptor> interceptor;
    private Provider<UserRepository> userRepository;
    private Provider<WatchTower> watchTower;
    private Provider<SubComponentBuilder> grabFoodActivityBuilderProvider;
    private Provider<SubComponentBuilder> activateActivityBuilderProvider;
    private Provider<SubComponentBuilder> registrationBuilderProvider;
    private Provider<Retrofit> cacheRetrofit;
    private Provider<SubComponentBuilder> editProfileBuilderProvider;
    private Provider<SubComponentBuilder> hitchDriverEditProfileBuilderProvider;
    private Provider<SubComponentBuilder> promoDialogBuilderProvider;
    private Provider<SubComponentBuilder> gfPromoDialogBuilderProvider;
    private Provider<SubComponentBuilder> locatingActivityBuilderProvider;
    private Provider<SubComponentBuilder> sendPaxLocServiceBuilderProvider;
    private Provider<CashlessManager> cashlessManager;
    private Provider<PassengerAPI> passengerApi;
    private Provider<SelectedPoiManager> selectedPoiManager;
    private Provider<Retrofit> passengerRetrofit;
    private Provider<IGrabServicesRepository> grabServicesRepository;
    private Provider<IntermediatePassengerAPI> intermediatePassengerApi;
    private Provider<Context> context;
    private Provider<SharedPreferences> sharedPreferences;
    private Provider<PreferenceUtils> preferenceUtils;
    private Provider<Encryption> encryption;
    private Provider<CryptoKey> cryptoKey;
    private Provider<CryptoManager> cryptoManager;
    private Provider<PassengerStorage> passengerStorage;
    private Provider<SessionRepository> sessionRepository;
    private MembersInjector<GrabHttpInterceptor> grabHttpInterceptorInjector;
    private Provider<DebugOverlay> debugOverlay;
    private Provider<DeviceUtils> deviceUtils;
    private MembersInjector<AnalyticsManager> analyticsManagerInjector;
    private Provider<SecurityUtils> securityUtils;
    private Provider<IBookingDao> bookingDao;
    private MembersInjector<PassengerAPI> passengerApiInjector;
    private MembersInjector<GrabFoodAPI> grabFoodApiInjector;
    private Provider<SDKLocationProvider> locationProvider;
    private MembersInjector<Experiments> experimentsInjector;
    private Provider<Application> application2;
    private Provider<LocationManager> locationManager;
    private MembersInjector<SDKLocationProvider> locationProviderInjector;
    private MembersInjector<DebugServerDialogFragment> debugServerDialogFragmentInjector;
    private Provider<NotificationUtils> notificationUtils;
    private Provider<Gson> gson;
    private Provider<HttpLoggingInterceptor> httpLoggingInterceptor;
    private final ClientRepositoryModule clientRepositoryModule;
    private final PassengerRepositoryModule passengerRepositoryModule;

    /**
     * Inner (non-static) class, so it reads the parent's providers through
     * DaggerGrabComponent.this. Its instances, and anything built from them, follow the bindings
     * of the enclosing component.
     */
    private final class GrabRidesComponentImpl implements GrabRidesComponent {
        private Provider<IGrabRidesApi> grabRidesApi;

        private Provider<DeepLinkingHelper> deepLinkingHelper;

        private Provider<PointOfInterestDAO> poiDao;

        private Provider<PoiDaoHelper> poiDaoHelper;

        private MembersInjector<RidesLocatingActivity> ridesLocatingActivityInjector;

        private MembersInjector<CurrentBookingLoaderManager> currentBookingLoaderManagerInjector;

        private Provider<FragmentManager> fragmentManager;

        private Provider<MapUtils> mapUtils;

        private final MapModule mapModule;

        private final GrabRidesModule grabRidesModule;

        private final DeepLinkingModule deepLinkingModule;

        private final GrabRidesDaoModule grabRidesDaoModule;

        /**
         * mapModule comes from the caller and must be non-null; checkNotNull throws
         * NullPointerException right away instead of failing later inside a factory. The other
         * three modules have no caller state and are built here.
         */
        private GrabRidesComponentImpl(MapModule mapModule) {
            this.mapModule = Preconditions.checkNotNull(mapModule);
            this.grabRidesModule = new GrabRidesModule();
            this.deepLinkingModule = new DeepLinkingModule();
            this.grabRidesDaoModule = new GrabRidesDaoModule();
            // Must run after every module field is assigned, because the factories below capture
            // the module references they are given at creation time.
            initialize();
        }

        private void initialize() {
            // Not wrapped in DoubleCheck, so every get() goes back through the module method.
            // Nothing here caches the API object across injections.
            this.grabRidesApi =
                    GrabRidesModule_ProvideGrabRidesApiFactory.create(grabRidesModule, DaggerGrabComponent.this.passengerRetrofit);

            // DoubleCheck memoizes the first result with a thread-safe check. There is one
            // DeepLinkingHelper per GrabRidesComponentImpl, shared by every activity it injects.
            this.deepLinkingHelper =
                    DoubleCheck.provider(
                            DeepLinkingModule_ProvideDeeLinkingHelperFactory.create(
                                    deepLinkingModule, DaggerGrabComponent.this.context));

            // poiDao must be assigned before poiDaoHelper below, because the helper factory takes
            // the provider reference as it is at that moment. Swapping the two steps would hand it
            // a null provider.
            this.poiDao = GrabRidesDaoModule_ProvidePoiDaoFactory.create(grabRidesDaoModule);

            this.poiDaoHelper =
                    GrabRidesDaoModule_ProvidePoiDaoHelperFactory.create(
                            grabRidesDaoModule, DaggerGrabComponent.this.context, this.poiDao);

            // The argument order must match the parameter order of
            // RidesLocatingActivity_MembersInjector.create; many arguments share a Provider type,
            // so a swap may still compile. Only providers are passed, so instances are fetched
            // when injectMembers runs, not now.
            this.ridesLocatingActivityInjector =
                    RidesLocatingActivity_MembersInjector.create(
                            DaggerGrabComponent.this.notificationUtils,
                            DaggerGrabComponent.this.preferenceUtils,
                            DaggerGrabComponent.this.userRepository,
                            DaggerGrabComponent.this.passengerStorage,
                            this.grabRidesApi,
                            this.deepLinkingHelper,
                            this.poiDaoHelper,
                            DaggerGrabComponent.this.selectedPoiManager,
                            DaggerGrabComponent.this.cashlessManager,
                            DaggerGrabComponent.this.watchTower,
                            DaggerGrabComponent.this.bookingDao);

            // Same lazy wiring as above; grabRidesApi has to be assigned first.
            this.currentBookingLoaderManagerInjector =
                    CurrentBookingLoaderManager_MembersInjector.create(
                            this.grabRidesApi, DaggerGrabComponent.this.sessionRepository, DaggerGrabComponent.this.bookingDao);

            // Assigned before mapUtils, which depends on it.
            this.fragmentManager = MapModule_ProvideFragmentManagerFactory.create(mapModule);

            this.mapUtils = MapModule_ProvideMapUtilsFactory.create(mapModule, this.fragmentManager);
        }

        @Override
        public void inject(RidesLocatingActivity activity) {
            // Each call fills the activity's fields. Scoped bindings (deepLinkingHelper) hand back
            // the same instance each time; unscoped ones are asked again.
            this.ridesLocatingActivityInjector.injectMembers(activity);
        }

        @Override
        public RidesTrackingActivityComponent buildRidesTrackingActivityComponent(
                RidesTrackingActivityModule ridesTrackingActivityModule, SupportNavigatorModule supportNavigatorModule) {
            // Builds a new child component per call; it shares this component's grabRidesApi and
            // mapUtils providers through GrabRidesComponentImpl.this.
            return new RidesTrackingActivityComponentImpl(ridesTrackingActivityModule, supportNavigatorModule);
        }

        /**
         * Nested two levels deep, so it can use both the GrabRides and the top-level providers.
         * None of its own providers are scoped, so it caches nothing.
         */
        private final class RidesTrackingActivityComponentImpl implements RidesTrackingActivityComponent {
            private Provider<RidesTrackingView> ridesTrackingView;

            private Provider<IRxBinder> iRxBinder;

            private Provider<RidesTrackingPresenterImpl> ridesTrackingPresenterImpl;

            private Provider<RidesTrackingPresenter> ridesTrackingPresenter;

            private Provider<Activity> activity;

            private Provider<String> bookingId;

            private Provider<Boolean> isHitch;

            private Provider<HitchBooking> hitchBooking;

            private Provider<SupportNavigatorImpl> supportNavigatorImpl;

            private Provider<ISupportNavigator> supportNavigator;

            private MembersInjector<RidesTrackingActivity> ridesTrackingActivityInjector;

            private final RidesTrackingActivityModule ridesTrackingActivityModule;

            private final SupportNavigatorModule supportNavigatorModule;

            private RidesTrackingActivityComponentImpl(
                    RidesTrackingActivityModule ridesTrackingActivityModule, SupportNavigatorModule supportNavigatorModule) {
                // Both modules come from the caller; a null either way throws NullPointerException
                // here, before initialize runs.
                this.ridesTrackingActivityModule = Preconditions.checkNotNull(ridesTrackingActivityModule);
                this.supportNavigatorModule = Preconditions.checkNotNull(supportNavigatorModule);
                initialize();
            }

            /**
             * Needed for the raw Provider casts below, which widen an implementation provider to
             * its interface type.
             */
            @SuppressWarnings("unchecked")
            private void initialize() {
                this.ridesTrackingView = RidesTrackingActivityModule_ProvideViewFactory.create(ridesTrackingActivityModule);

                this.iRxBinder = RidesTrackingActivityModule_ProvideIRxBinderFactory.create(ridesTrackingActivityModule);

                // noOp means no field injection happens after construction; every dependency goes
                // through the constructor. Unscoped, so each get() builds a new presenter.
                this.ridesTrackingPresenterImpl =
                        RidesTrackingPresenterImpl_Factory.create(
                                MembersInjectors.noOp(),
                                this.ridesTrackingView,
                                this.iRxBinder,
                                GrabRidesComponentImpl.this.grabRidesApi,
                                DaggerGrabComponent.this.passengerApi,
                                DaggerGrabComponent.this.intermediatePassengerApi,
                                DaggerGrabComponent.this.context,
                                DaggerGrabComponent.this.bookingDao);

                // Raw cast that reuses the implementation provider for the interface binding. It
                // is sound only while RidesTrackingPresenterImpl implements
                // RidesTrackingPresenter; generics are erased, so nothing is checked at runtime.
                this.ridesTrackingPresenter = (Provider) this.ridesTrackingPresenterImpl;

                // The four SupportNavigatorModule providers must all exist before
                // supportNavigatorImpl is created from them.
                this.activity = SupportNavigatorModule_ProvideActivityFactory.create(supportNavigatorModule);

                this.bookingId = SupportNavigatorModule_ProvideBookingIdFactory.create(supportNavigatorModule);

                this.isHitch = SupportNavigatorModule_ProvideIsHitchFactory.create(supportNavigatorModule);

                this.hitchBooking = SupportNavigatorModule_ProvideHitchBookingFactory.create(supportNavigatorModule);

                this.supportNavigatorImpl =
                        SupportNavigatorImpl_Factory.create(
                                this.activity,
                                DaggerGrabComponent.this.locationProvider,
                                DaggerGrabComponent.this.watchTower,
                                this.bookingId,
                                this.isHitch,
                                this.hitchBooking);

                // Same raw widening as ridesTrackingPresenter. Not cached, so each injection gets
                // a new SupportNavigatorImpl.
                this.supportNavigator = (Provider) this.supportNavigatorImpl;

                // Assigned last, since it consumes ridesTrackingPresenter and supportNavigator,
                // which are set only above.
                this.ridesTrackingActivityInjector =
                        RidesTrackingActivity_MembersInjector.create(
                                DaggerGrabComponent.this.notificationUtils,
                                DaggerGrabComponent.this.preferenceUtils,
                                DaggerGrabComponent.this.userRepository,
                                DaggerGrabComponent.this.passengerStorage,
                                GrabRidesComponentImpl.this.mapUtils,
                                DaggerGrabComponent.this.selectedPoiManager,
                                DaggerGrabComponent.this.watchTower,
                                this.ridesTrackingPresenter,
                                DaggerGrabComponent.this.bookingDao,
                                this.supportNavigator,
                                DaggerGrabComponent.this.locationProvider);
            }

            @Override
            public void inject(RidesTrackingActivity activity) {
                this.ridesTrackingActivityInjector.injectMembers(activity);
            }
        }
    }

    /**
     * Inner class, like GrabRidesComponentImpl; nine of its eleven sub-component builder entries
     * come from the enclosing component.
     */
    private final class BookingComponentImpl implements BookingComponent {
        private Provider<ITransportationServices> iTransportationServices;

        private Provider<TopNavMenuComponent.Builder> topNavMenuComponentBuilderProvider;

        private Provider<SubComponentBuilder> topNavMenuBuilderProvider;

        private Provider<TopNavButtonComponent.Builder> topNavButtonComponentBuilderProvider;

        private Provider<SubComponentBuilder> topNavButtonBuilderProvider;

        private Provider<Map<Class<?>, Provider<SubComponentBuilder>>> mapOfClassOfAndProviderOfSubComponentBuilderProvider;

        private Provider<Integer> bookingNavView;

        private Provider<IHomeView> iHomeView;

        private Provider<NewNavigationAnalytics> newNavigationAnalytics;

        private Provider<IBookingManagement> iBookingManagement;

        private Provider<BookingBundleUtil> bookingBundleUtil;

        private Provider<IResourcesProvider> iResourcesProvider;

        private Provider<IRxBinder> iRxBinder;

        private Provider<TransportationServicesImpl> transportationServicesImpl;

        private Provider<TransportationServicesDeliveryImpl> transportationServicesDeliveryImpl;

        private Provider<AvailableBusinessService> availableBusinessService;

        private Provider<TopNavRepositoryImpl> topNavRepositoryImpl;

        private Provider<TopNavRepository> topNavRepository;

        private Provider<ClientApi> clientApi;

        private Provider<IPassengerAPI> iPassengerApi;

        private Provider<PromoLog> promoLog;

        private Provider<ITaxiTypesListener> iTaxiTypesListener;

        private Provider<Navigator> navigator;

        private final BookingModule bookingModule;

        private final GrabServicesModule grabServicesModule;

        private final BookingLogModule bookingLogModule;

        /**
         * bookingModule and grabServicesModule are required and null-checked. BookingLogModule has
         * no caller state and is built here.
         */
        private BookingComponentImpl(BookingModule bookingModule, GrabServicesModule grabServicesModule) {
            this.bookingModule = Preconditions.checkNotNull(bookingModule);
            this.grabServicesModule = Preconditions.checkNotNull(grabServicesModule);
            this.bookingLogModule = new BookingLogModule();
            initialize();
        }

        @SuppressWarnings("unchecked")
        private void initialize() {
            // A Factory rather than a scoped provider, so each get() returns a fresh builder.
            // Builders hold per-build state, so they must not be shared.
            this.topNavMenuComponentBuilderProvider =
                    new Factory<TopNavMenuComponent.Builder>() {
                        @Override
                        public TopNavMenuComponent.Builder get() {
                            return new TopNavMenuComponentBuilder();
                        }
                    };

            // Raw cast widening the specific builder type to SubComponentBuilder so the provider
            // fits the map below.
            this.topNavMenuBuilderProvider = (Provider) this.topNavMenuComponentBuilderProvider;

            this.topNavButtonComponentBuilderProvider =
                    new Factory<TopNavButtonComponent.Builder>() {
                        @Override
                        public TopNavButtonComponent.Builder get() {
                            return new TopNavButtonComponentBuilder();
                        }
                    };

            this.topNavButtonBuilderProvider = (Provider) this.topNavButtonComponentBuilderProvider;

            // The capacity of 11 equals the number of put calls. Keys are the Builder classes that
            // callers look up. Values stay providers, so a builder is created only when a caller
            // calls get() on its entry.
            this.mapOfClassOfAndProviderOfSubComponentBuilderProvider =
                    MapProviderFactory.<Class<?>, SubComponentBuilder>builder(11)
                            .put(GrabFoodActivityComponent.Builder.class, DaggerGrabComponent.this.grabFoodActivityBuilderProvider)
                            .put(ActivateActivityComponent.Builder.class, DaggerGrabComponent.this.activateActivityBuilderProvider)
                            .put(RegistrationComponent.Builder.class, DaggerGrabComponent.this.registrationBuilderProvider)
                            .put(EditProfileComponent.Builder.class, DaggerGrabComponent.this.editProfileBuilderProvider)
                            .put(HitchDriverEditProfileComponent.Builder.class, DaggerGrabComponent.this.hitchDriverEditProfileBuilderProvider)
                            .put(PromoDialogComponent.Builder.class, DaggerGrabComponent.this.promoDialogBuilderProvider)
                            .put(GfPromoDialogComponent.Builder.class, DaggerGrabComponent.this.gfPromoDialogBuilderProvider)
                            .put(LocatingActivityComponent.Builder.class, DaggerGrabComponent.this.locatingActivityBuilderProvider)
                            .put(SendPaxLocServiceComponent.Builder.class, DaggerGrabComponent.this.sendPaxLocServiceBuilderProvider)
                            .put(TopNavMenuComponent.Builder.class, this.topNavMenuBuilderProvider)
                            .put(TopNavButtonComponent.Builder.class, this.topNavButtonBuilderProvider)
                            .build();

            // DoubleCheck gives one value per BookingComponentImpl, computed on first get() from
            // the watchTower state at that time.
            this.bookingNavView =
                    DoubleCheck.provider(
                            BookingModule_ProvideBookingNavViewFactory.create(bookingModule, DaggerGrabComponent.this.watchTower));

            this.iHomeView = DoubleCheck.provider(BookingModule_ProvideHomeViewFactory.create(bookingModule));

            this.newNavigationAnalytics =
                    DoubleCheck.provider(
                            BookingModule_ProvideNewNavigationAnalyticsFactory.create(
                                    bookingModule, DaggerGrabComponent.this.preferenceUtils));

            this.iBookingManagement =
                    DoubleCheck.provider(BookingModule_ProvideBookingManagementFactory.create(bookingModule));

            this.bookingBundleUtil =
                    DoubleCheck.provider(BookingModule_ProvideBookingBundleFactory.create(bookingModule));

            this.iResourcesProvider =
                    DoubleCheck.provider(BookingModule_ProvideResourceProviderFactory.create(bookingModule));

            // Unscoped; each get() asks the module again.
            this.iRxBinder = BaseRxBinderModule_ProvideRxBinderFactory.create(bookingModule);

            // Unscoped, and depends on bookingBundleUtil, which must be assigned first. Every
            // consumer that calls get() receives its own TransportationServicesImpl.
            this.transportationServicesImpl =
                    TransportationServicesImpl_Factory.create(
                            MembersInjectors.noOp(),
                            DaggerGrabComponent.this.grabServicesRepository,
                            this.bookingBundleUtil,
                            DaggerGrabComponent.this.preferenceUtils,
                            DaggerGrabComponent.this.watchTower);

            // Same wiring and ordering rule as transportationServicesImpl, with a separate
            // unscoped provider.
            this.transportationServicesDeliveryImpl =
                    TransportationServicesDeliveryImpl_Factory.create(
                            MembersInjectors.noOp(),
                            DaggerGrabComponent.this.grabServicesRepository,
                            this.bookingBundleUtil,
                            DaggerGrabComponent.this.preferenceUtils,
                            DaggerGrabComponent.this.watchTower);

            // Memoized, but the two transportation providers it receives are unscoped. The
            // instances it gets differ from the ones iTransportationServices gets below.
            this.availableBusinessService =
                    DoubleCheck.provider(
                            GrabServicesModule_ProvidePoiAvailableBusinessServiceFactory.create(
                                    grabServicesModule, this.transportationServicesImpl, this.transportationServicesDeliveryImpl));

            // Unscoped factory; wrapping it on the next line makes the TopNavRepository binding a
            // single instance per BookingComponentImpl.
            this.topNavRepositoryImpl = TopNavRepositoryImpl_Factory.create(this.availableBusinessService);

            // Consumers must use topNavRepository, not topNavRepositoryImpl, to get the shared
            // instance; the raw factory builds a new one on each get().
            this.topNavRepository = DoubleCheck.provider(this.topNavRepositoryImpl);

            // Uses the parent's module and cacheRetrofit, which therefore must be assigned before
            // any BookingComponentImpl is created. Unscoped.
            this.clientApi =
                    ClientRepositoryModule_ProvideCacheClientApiFactory.create(
                            DaggerGrabComponent.this.clientRepositoryModule, DaggerGrabComponent.this.cacheRetrofit);

            // Same requirement as above for passengerRepositoryModule and passengerRetrofit.
            this.iPassengerApi =
                    PassengerRepositoryModule_ProvidePassengerAPIFactory.create(
                            DaggerGrabComponent.this.passengerRepositoryModule, DaggerGrabComponent.this.passengerRetrofit);

            this.promoLog = BookingLogModule_ProvideBookingTaxiLogFactory.create(bookingLogModule);

            this.iTaxiTypesListener =
                    DoubleCheck.provider(BookingModule_ProvideTaxiTypeListenerFactory.create(bookingModule));

            this.navigator = DoubleCheck.provider(BookingModule_ProvideNavigatorFactory.create(bookingModule));

            // Assigned last but depends only on the transportation providers above. Its
            // DoubleCheck is separate from availableBusinessService's, so two providers wrapping
            // the same factories give two distinct cached results.
            this.iTransportationServices =
                    DoubleCheck.provider(
                            GrabServicesModule_BindTransportationServicesFactory.create(
                                    grabServicesModule, this.transportationServicesImpl, this.transportationServicesDeliveryImpl));
        }

        @Override
        public Map<Class<?>, Provider<SubComponentBuilder>> getSubComponentBuilders() {
            // Returns providers, not builders. The caller looks up its Builder class, and a
            // missing key yields null from Map.get.
            return this.mapOfClassOfAndProviderOfSubComponentBuilderProvider.get();
        }

        @Override
        public BookingTaxiActivityComponent buildTaxiActivityComponent(
                MapModule mapModule, BookingTaxiActivityModule bookingTaxiActivityModule) {
            // Builds a new child component per call, with the caller's modules.
            return new BookingTaxiActivityComponentImpl(mapModule, bookingTaxiActivityModule);
        }
    }
}
