package com.zalnonia.passenger.di.component;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.support.v4.app.FragmentManager;

import com.solrazo.passenger.analytics.AnalyticsManager;
import com.solrazo.passenger.base.features.WatchTower;
import com.solrazo.passenger.crypto.aes.Encryption;
import com.solrazo.passenger.crypto.manager.CryptoKey;
import com.solrazo.passenger.crypto.manager.CryptoManager;
import com.solrazo.passenger.db.dao.booking.IBookingDao;
import com.solrazo.passenger.db.dao.poi.IPoiDao;
import com.solrazo.passenger.db.dao.poi.PointOfInterestDAO;
import com.solrazo.passenger.debug.analyticsDebug.DebugOverlay;
import com.solrazo.passenger.di.module.security.CertPinModule;
import com.solrazo.passenger.di.module.security.CertPinModule_ProvideCertPinSwitchFactory;
import com.solrazo.passenger.location.SDKLocationProvider;
import com.solrazo.passenger.poi.PlacesAPI;
import com.solrazo.passenger.rest.GrabHttpInterceptor;
import com.solrazo.passenger.rest.PassengerAPI;
import com.solrazo.passenger.rest.v3.GrabRidesModule;
import com.solrazo.passenger.rest.v3.GrabRidesModule_ProvideGrabRidesApiFactory;
import com.solrazo.passenger.rest.v3.services.IGrabRidesApi;
import com.solrazo.passenger.rest.v3.services.IGrabServicesAPI;
import com.solrazo.passenger.session.SessionRepository;
import com.solrazo.passenger.storage.PassengerStorage;
import com.solrazo.passenger.utils.DeviceUtils;
import com.solrazo.passenger.utils.PreferenceUtils;
import com.solrazo.passenger.utils.SecurityUtils;
import com.solrazo.passenger.utils.configcontrol.CertPinSwitch;
import com.solrazo.passenger.utils.poi.PoiDaoHelper;
import com.zalnonia.passenger.BaseRxBinderModule_ProvideRxBinderFactory;
import com.zalnonia.passenger.PassengerApplication;
import com.zalnonia.passenger.PassengerApplication_MembersInjector;
import com.zalnonia.passenger.booking.IRewardsRepository;
import com.zalnonia.passenger.booking.utils.MapUtils;
import com.zalnonia.passenger.di.component.booking.BookingLoaderComponent;
import com.zalnonia.passenger.di.component.grabpay.TopUpComponent;
import com.zalnonia.passenger.di.component.grabpay.TopUpWebComponent;
import com.zalnonia.passenger.di.component.history.HistoryActivityComponent;
import com.zalnonia.passenger.di.component.history.HistoryFragmentComponent;
import com.zalnonia.passenger.di.module.CancellationModule;
import com.zalnonia.passenger.di.module.CancellationModule_ProvidePresenterFactory;
import com.zalnonia.passenger.di.module.CancellationModule_ProvideRepositoryFactory;
import com.zalnonia.passenger.di.module.CancellationModule_ProvideViewFactory;
import com.zalnonia.passenger.di.module.CancellationModule_ProvideWarningDialogDataFactory;
import com.zalnonia.passenger.di.module.DeepLinkingModule;
import com.zalnonia.passenger.di.module.GrabRidesDaoModule;
import com.zalnonia.passenger.di.module.GrabRidesDaoModule_ProvidePoiDaoFactory;
import com.zalnonia.passenger.di.module.GrabRidesDaoModule_ProvideRxPoiDaoFactory;
import com.zalnonia.passenger.di.module.PaymentsModule;
import com.zalnonia.passenger.di.module.PaymentsModule_GetPaymentsUtilsFactory;
import com.zalnonia.passenger.di.module.grabpay.TopUpModule;
import com.zalnonia.passenger.di.module.grabpay.TopUpModule_ProvideCreditRepositoryFactory;
import com.zalnonia.passenger.di.module.grabpay.TopUpModule_ProvideIsAutoOptInFactory;
import com.zalnonia.passenger.di.module.grabpay.TopUpModule_ProvideViewFactory;
import com.zalnonia.passenger.di.module.grabpay.TopUpWebModule;
import com.zalnonia.passenger.di.module.grabpay.TopUpWebModule_ProvideCreditRepositoryFactory;
import com.zalnonia.passenger.di.module.grabpay.TopUpWebModule_ProvideViewFactory;
import com.zalnonia.passenger.di.module.map.MapModule;
import com.zalnonia.passenger.di.module.map.PoiModule;
import com.zalnonia.passenger.di.module.map.PoiModule_ProvidePlacesAPIFactory;
import com.zalnonia.passenger.di.module.rewards.RewardsRepositoryModule;
import com.zalnonia.passenger.di.module.rewards.RewardsRepositoryModule_ProvideRepositoryFactory;
import com.zalnonia.passenger.history.HistoryActivityPresenter;
import com.zalnonia.passenger.history.HistoryLoader;
import com.zalnonia.passenger.history.HistoryLoader_MembersInjector;
import com.zalnonia.passenger.history.booking.HistoryFragment;
import com.zalnonia.passenger.history.food.HistoryGrabFoodFragment;
import com.zalnonia.passenger.history.hitch.HistoryHitchFragment;
import com.zalnonia.passenger.locate.locating.ChangePaymentMethodDialogFragment;
import com.zalnonia.passenger.locate.locating.ChangePaymentMethodDialogFragment_MembersInjector;
import com.zalnonia.passenger.locate.locating.RidesLocatingActivity;
import com.zalnonia.passenger.poi.PoiPresenterComponent;
import com.zalnonia.passenger.poi.PoiPresenterModule;
import com.zalnonia.passenger.poi.PoiPresenterModule_GetIRxBinderFactory;
import com.zalnonia.passenger.poi.PoiPresenterModule_GetSearchTypeFactory;
import com.zalnonia.passenger.poi.PoiPresenterModule_GetViewFactory;
import com.zalnonia.passenger.poi.PoiPresenterModule_IsFromHitchRouteFactory;
import com.zalnonia.passenger.repository.ClientRepository;
import com.zalnonia.passenger.repository.ClientRepositoryImpl;
import com.zalnonia.passenger.repository.ClientRepositoryImpl_Factory;
import com.zalnonia.passenger.repository.UserRepository;
import com.zalnonia.passenger.rest.service.ClientApi;
import com.zalnonia.passenger.richpoi.PoiContract;
import com.zalnonia.passenger.richpoi.PoiPresenter;
import com.zalnonia.passenger.richpoi.PoiPresenter_Factory;
import com.zalnonia.passenger.richpoi.PoiRepository;
import com.zalnonia.passenger.richpoi.PoiRepository_Factory;
import com.zalnonia.passenger.richpoi.RichPoiActivity;
import com.zalnonia.passenger.richpoi.RichPoiActivity_MembersInjector;
import com.zalnonia.passenger.rx.IRxBinder;
import com.zalnonia.passenger.tracking.WarningDialogData;
import com.zalnonia.passenger.tracking.WarningDialogFragment;
import com.zalnonia.passenger.tracking.WarningDialogFragment_MembersInjector;
import com.zalnonia.passenger.tracking.cancelBooking.CancellationContract;
import com.zalnonia.passenger.utils.DeepLinkingHelper;
import com.zalnonia.passenger.utils.HttpResponseMapper;
import com.zalnonia.passenger.utils.NotificationUtils;
import com.zalnonia.passenger.utils.loader.BookingLoaderManager;
import com.zalnonia.passenger.utils.loader.BookingLoaderManager_MembersInjector;
import com.zalnonia.passenger.utils.loader.CurrentBookingLoaderManager;
import com.zalnonia.passenger.utils.loader.CurrentBookingLoaderManager_MembersInjector;
import com.zalnonia.passenger.wallet.CashlessManager;
import com.zalnonia.passenger.wallet.PaymentsUtils;
import com.zalnonia.passenger.wallet.credits.topup.ICreditRepository;
import com.zalnonia.passenger.wallet.credits.topup.TopUpActivity;
import com.zalnonia.passenger.wallet.credits.topup.TopUpActivity_MembersInjector;
import com.zalnonia.passenger.wallet.credits.topup.TopUpContract;
import com.zalnonia.passenger.wallet.credits.topup.TopUpPresenter;
import com.zalnonia.passenger.wallet.credits.topup.TopUpPresenter_Factory;
import com.zalnonia.passenger.wallet.credits.topup.TopUpWebActivity;
import com.zalnonia.passenger.wallet.credits.topup.TopUpWebActivity_MembersInjector;
import com.zalnonia.passenger.wallet.credits.topup.TopUpWebContract;
import com.zalnonia.passenger.wallet.credits.topup.TopUpWebPresenter;
import com.zalnonia.passenger.wallet.credits.topup.TopUpWebPresenter_Factory;
import com.zalnonia.passenger.widget.TripFareWidget;
import com.zalnonia.passenger.widget.TripFareWidget_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Root component. The inner subcomponent classes read this object's provider fields once, inside
 * their own initialize(), and keep those references. Any parent field still null at that moment
 * stays null in the subcomponent, so the parent providers must all be set before any subcomponent
 * is constructed.
 */
public final class DaggerGrabComponent implements GrabComponent {
    private Provider<Application> application2;
    private Provider<WatchTower> watchTower;
    private Provider<Context> context;
    private Provider<SharedPreferences> sharedPreferences;
    private Provider<SecurityUtils> securityUtils;
    private Provider<DeviceUtils> deviceUtils;
    private Provider<DebugOverlay> debugOverlay;
    private Provider<Encryption> encryption;
    private Provider<CryptoKey> cryptoKey;
    private Provider<CryptoManager> cryptoManager;
    private Provider<PreferenceUtils> preferenceUtils;
    private MembersInjector<AnalyticsManager> analyticsManagerInjector;
    private MembersInjector<PassengerAPI> passengerApiInjector;
    /**
     * One of two Retrofit bindings. This one feeds the rides API in the booking-loader and
     * cancellation subcomponents, while the retrofit field feeds the POI places API.
     */
    private Provider<Retrofit> passengerRetrofit;
    private Provider<PassengerStorage> passengerStorage;
    private Provider<SessionRepository> sessionRepository;
    private Provider<IBookingDao> bookingDao;
    private MembersInjector<GrabHttpInterceptor> grabHttpInterceptorInjector;
    private Provider<UserRepository> userRepository;
    /**
     * The only module held directly by the root. Every POI subcomponent reuses this one instance,
     * whereas their GrabRidesDaoModule is created fresh per subcomponent.
     */
    private final PoiModule poiModule;
    private Provider<Retrofit> retrofit;
    private Provider<ClientApi> clientApi;
    private Provider<HttpResponseMapper> httpResponseMapper;
    private Provider<CashlessManager> cashlessManager;
    private Provider<IGrabServicesAPI> grabServicesApi;
    private Provider<SDKLocationProvider> locationProvider;
    private Provider<NotificationUtils> notificationUtils;

    private final class BookingLoaderComponentImpl implements BookingLoaderComponent {
        private final GrabRidesModule grabRidesModule = new GrabRidesModule();
        private Provider<IGrabRidesApi> grabRidesApi;
        private MembersInjector<CurrentBookingLoaderManager> currentBookingLoaderInjector;
        private MembersInjector<BookingLoaderManager> bookingLoaderInjector;
        private MembersInjector<HistoryLoader> historyLoaderInjector;

        private BookingLoaderComponentImpl() {
            initialize();
        }

        private void initialize() {
            // This uses passengerRetrofit, not the separate retrofit provider the places API is
            // built on. The two are distinct bindings, so swapping them changes which Retrofit
            // instance the rides API is created from.
            this.grabRidesApi = GrabRidesModule_ProvideGrabRidesApiFactory.create(this.grabRidesModule,
                    DaggerGrabComponent.this.passengerRetrofit);
            this.currentBookingLoaderInjector = CurrentBookingLoaderManager_MembersInjector.create(
                    this.grabRidesApi, DaggerGrabComponent.this.sessionRepository,
                    DaggerGrabComponent.this.bookingDao);
            this.bookingLoaderInjector = BookingLoaderManager_MembersInjector.create(
                    DaggerGrabComponent.this.bookingDao);
            this.historyLoaderInjector = HistoryLoader_MembersInjector.create(
                    DaggerGrabComponent.this.bookingDao);
        }

        @Override
        public void inject(final CurrentBookingLoaderManager arg0) {
            // Each call assigns the manager's injected fields again from the providers. Calling it
            // twice replaces unscoped dependencies such as the rides API with new instances.
            this.currentBookingLoaderInjector.injectMembers(arg0);
        }

        @Override
        public void inject(final BookingLoaderManager arg0) {
            this.bookingLoaderInjector.injectMembers(arg0);
        }

        @Override
        public void inject(final HistoryLoader arg0) {
            this.historyLoaderInjector.injectMembers(arg0);
        }
    }

    private final class TopUpComponentImpl implements TopUpComponent {
        private final TopUpModule topUpModule;
        private final RewardsRepositoryModule rewardsRepositoryModule;
        private Provider<TopUpContract.IView> view;
        private Provider<IRxBinder> rxBinder;
        private Provider<IRewardsRepository> rewardsRepository;
        private Provider<ICreditRepository> creditRepository;
        private Provider<Boolean> isAutoOptIn;
        private Provider<TopUpPresenter> presenter;
        private Provider<TopUpContract.IPresenter> presenterContract;
        private MembersInjector<TopUpActivity> topUpActivityInjector;

        private TopUpComponentImpl(TopUpModule topUpModule) {
            // Fails fast with NullPointerException when no module is passed, because the view,
            // rxBinder, credit repository and opt-in providers all read from it.
            this.topUpModule = Preconditions.checkNotNull(topUpModule);
            this.rewardsRepositoryModule = new RewardsRepositoryModule();
            initialize();
        }

        /**
         * Order matters here. Each create() keeps the Provider references it is given, so a
         * provider must be assigned before any factory that takes it. Moving the presenter line
         * above view would hand it a null.
         */
        private void initialize() {
            // DoubleCheck memoizes. The first get() runs the module method, and every later get()
            // on this component returns that same view. Providers left unwrapped, such as rxBinder
            // below, run their factory on every get().
            this.view = DoubleCheck.provider(TopUpModule_ProvideViewFactory.create(this.topUpModule));
            // Unscoped, so each get() asks the module again. Here only the presenter consumes it,
            // once per presenter built.
            this.rxBinder = BaseRxBinderModule_ProvideRxBinderFactory.create(this.topUpModule);
            this.rewardsRepository = DoubleCheck.provider(RewardsRepositoryModule_ProvideRepositoryFactory
                    .create(this.rewardsRepositoryModule));
            // This credit repository takes the parent Context. The top-up web subcomponent builds
            // its own from the module alone, so the two subcomponents never share a repository
            // instance.
            this.creditRepository = DoubleCheck.provider(TopUpModule_ProvideCreditRepositoryFactory.create(
                    this.topUpModule, DaggerGrabComponent.this.context));
            // Scoped, so the flag is computed on the first get() and stays fixed for this
            // component. A later change to whatever the module reads is not seen here.
            this.isAutoOptIn = DoubleCheck.provider(TopUpModule_ProvideIsAutoOptInFactory.create(
                    this.topUpModule));
            // Not wrapped in DoubleCheck, so every get() builds a new TopUpPresenter. noOp() means
            // it receives no field injection after construction. Each inject(TopUpActivity) call
            // gets a fresh presenter, while view, rewardsRepository, creditRepository and
            // isAutoOptIn stay shared for this component's lifetime.
            this.presenter = TopUpPresenter_Factory.create(MembersInjectors.noOp(), this.view, this.rxBinder,
                    this.rewardsRepository, DaggerGrabComponent.this.locationProvider, this.creditRepository,
                    DaggerGrabComponent.this.cashlessManager, this.isAutoOptIn);
            // This raw cast lets the implementation's provider serve the contract type. The
            // compiler does not check it, so TopUpPresenter has to stay assignable to
            // TopUpContract.IPresenter or the failure shows up only at runtime.
            this.presenterContract = (Provider) this.presenter;
            this.topUpActivityInjector = TopUpActivity_MembersInjector.create(
                    DaggerGrabComponent.this.notificationUtils, DaggerGrabComponent.this.preferenceUtils,
                    DaggerGrabComponent.this.userRepository, DaggerGrabComponent.this.passengerStorage,
                    this.presenterContract);
        }

        @Override
        public void inject(final TopUpActivity arg0) {
            this.topUpActivityInjector.injectMembers(arg0);
        }
    }

    private final class SecurityComponentImpl implements SecurityComponent {
        /**
         * A new CertPinModule per SecurityComponentImpl, so module state is not shared across
         * security subcomponents.
         */
        private final CertPinModule certPinModule = new CertPinModule();
        private Provider<CertPinSwitch> certPinSwitch;
        private Provider<ClientRepositoryImpl> clientRepositoryImpl;
        private Provider<ClientRepository> clientRepository;
        private MembersInjector<PassengerApplication> passengerApplicationInjector;

        private SecurityComponentImpl() {
            initialize();
        }

        private void initialize() {
            // Unscoped, so the module method runs on every get(). Within this subcomponent only
            // the application injector consumes it.
            this.certPinSwitch = CertPinModule_ProvideCertPinSwitchFactory.create(this.certPinModule,
                    DaggerGrabComponent.this.preferenceUtils);
            this.clientRepositoryImpl = ClientRepositoryImpl_Factory.create(
                    DaggerGrabComponent.this.clientApi, DaggerGrabComponent.this.httpResponseMapper,
                    DaggerGrabComponent.this.preferenceUtils, DaggerGrabComponent.this.grabServicesApi,
                    DaggerGrabComponent.this.locationProvider, DaggerGrabComponent.this.passengerStorage);
            // The same unchecked raw cast as the presenters use. ClientRepositoryImpl must stay
            // assignable to ClientRepository.
            this.clientRepository = (Provider) this.clientRepositoryImpl;
            // This mixes subcomponent-local providers, the pin switch and the client repository,
            // with parent ones. The application therefore gets a new ClientRepositoryImpl each
            // time it is injected.
            this.passengerApplicationInjector = PassengerApplication_MembersInjector.create(
                    this.certPinSwitch, DaggerGrabComponent.this.cryptoManager,
                    DaggerGrabComponent.this.watchTower, DaggerGrabComponent.this.locationProvider,
                    this.clientRepository, DaggerGrabComponent.this.userRepository);
        }

        @Override
        public void injectPassengerApplication(final PassengerApplication arg0) {
            this.passengerApplicationInjector.injectMembers(arg0);
        }
    }

    private final class PoiPresenterComponentImpl implements PoiPresenterComponent {
        private final PoiPresenterModule poiPresenterModule;
        private final GrabRidesDaoModule grabRidesDaoModule;
        private Provider<PoiContract.View> view;
        private Provider<IRxBinder> rxBinder;
        private Provider<PlacesAPI> placesApi;
        private Provider<PointOfInterestDAO> poiDao;
        private Provider<IPoiDao> rxPoiDao;
        private Provider<PoiRepository> poiRepository;
        private Provider<PoiContract.Repository> poiRepositoryContract;
        private Provider<String> searchType;
        private Provider<Boolean> isFromHitchRoute;
        private Provider<PoiPresenter> poiPresenter;
        private Provider<PoiContract.Presenter> poiPresenterContract;
        private MembersInjector<RichPoiActivity> richPoiInjector;

        private PoiPresenterComponentImpl(PoiPresenterModule poiPresenterModule) {
            // NullPointerException on a null module. View, rxBinder, search type and the hitch
            // flag all come from it.
            this.poiPresenterModule = Preconditions.checkNotNull(poiPresenterModule);
            this.grabRidesDaoModule = new GrabRidesDaoModule();
            initialize();
        }

        private void initialize() {
            // View and rxBinder are scoped. Every presenter this subcomponent creates talks to the
            // same view and binder.
            this.view = DoubleCheck.provider(PoiPresenterModule_GetViewFactory.create(this.poiPresenterModule));
            this.rxBinder = DoubleCheck.provider(PoiPresenterModule_GetIRxBinderFactory.create(
                    this.poiPresenterModule));
            // The places API is built on the parent's retrofit provider, not passengerRetrofit,
            // and uses the shared root poiModule.
            this.placesApi = PoiModule_ProvidePlacesAPIFactory.create(DaggerGrabComponent.this.poiModule,
                    DaggerGrabComponent.this.retrofit);
            this.poiDao = GrabRidesDaoModule_ProvidePoiDaoFactory.create(this.grabRidesDaoModule);
            // poiDao must be assigned first because this factory keeps that provider reference.
            // securityUtils comes from the parent.
            this.rxPoiDao = GrabRidesDaoModule_ProvideRxPoiDaoFactory.create(this.grabRidesDaoModule,
                    this.poiDao, DaggerGrabComponent.this.securityUtils);
            this.poiRepository = PoiRepository_Factory.create(this.placesApi, this.rxPoiDao);
            // Unchecked raw cast from implementation to contract. PoiRepository must stay
            // assignable to PoiContract.Repository.
            this.poiRepositoryContract = (Provider) this.poiRepository;
            // Scoped, so the search type and hitch-route flag are fixed at their first read for
            // this subcomponent's lifetime.
            this.searchType = DoubleCheck.provider(PoiPresenterModule_GetSearchTypeFactory.create(
                    this.poiPresenterModule));
            this.isFromHitchRoute = DoubleCheck.provider(PoiPresenterModule_IsFromHitchRouteFactory.create(
                    this.poiPresenterModule));
            // Unscoped, so each get() builds a new PoiPresenter. It is still wired to the shared
            // view, binder, search type and flag.
            this.poiPresenter = PoiPresenter_Factory.create(this.view, this.rxBinder,
                    this.poiRepositoryContract, this.searchType, this.isFromHitchRoute);
            this.poiPresenterContract = (Provider) this.poiPresenter;
            this.richPoiInjector = RichPoiActivity_MembersInjector.create(
                    DaggerGrabComponent.this.notificationUtils, DaggerGrabComponent.this.preferenceUtils,
                    DaggerGrabComponent.this.userRepository, DaggerGrabComponent.this.passengerStorage,
                    this.poiPresenterContract, DaggerGrabComponent.this.locationProvider);
        }

        @Override
        public void injectRichPoiActivity(final RichPoiActivity arg0) {
            this.richPoiInjector.injectMembers(arg0);
        }
    }

    private final class CancellationComponentImpl implements CancellationComponent {
        private final CancellationModule cancellationModule;
        private final GrabRidesModule grabRidesModule;
        private Provider<CancellationContract.IView> view;
        private Provider<WarningDialogData> warningDialogData;
        private Provider<CancellationContract.IRepository> repository;
        private Provider<IGrabRidesApi> grabRidesApi;
        private Provider<IRxBinder> rxBinder;
        private Provider<CancellationContract.IPresenter> presenter;
        private MembersInjector<WarningDialogFragment> warningDialogInjector;

        private CancellationComponentImpl(CancellationModule cancellationModule) {
            // NullPointerException when no module is given. View, dialog data, repository,
            // rxBinder and presenter all depend on it.
            this.cancellationModule = Preconditions.checkNotNull(cancellationModule);
            // A separate GrabRidesModule per cancellation subcomponent. The booking-loader
            // subcomponent creates its own as well.
            this.grabRidesModule = new GrabRidesModule();
            initialize();
        }

        private void initialize() {
            this.view = DoubleCheck.provider(CancellationModule_ProvideViewFactory.create(
                    this.cancellationModule));
            this.warningDialogData = DoubleCheck.provider(CancellationModule_ProvideWarningDialogDataFactory
                    .create(this.cancellationModule));
            // Scoped repository built with the parent Context. One instance per cancellation
            // subcomponent.
            this.repository = DoubleCheck.provider(CancellationModule_ProvideRepositoryFactory.create(
                    this.cancellationModule, DaggerGrabComponent.this.context));
            this.grabRidesApi = GrabRidesModule_ProvideGrabRidesApiFactory.create(this.grabRidesModule,
                    DaggerGrabComponent.this.passengerRetrofit);
            // Unscoped binder taken from the cancellation module. It is consumed only by the
            // scoped presenter below.
            this.rxBinder = BaseRxBinderModule_ProvideRxBinderFactory.create(this.cancellationModule);
            // Scoped, unlike the presenters in the top-up and POI subcomponents. Repeated inject
            // calls on the same CancellationComponentImpl therefore share one presenter, together
            // with its view, dialog data and repository.
            this.presenter = DoubleCheck.provider(CancellationModule_ProvidePresenterFactory
                    .create(this.cancellationModule, this.view, this.warningDialogData,
                            this.repository, this.grabRidesApi, this.rxBinder));
            this.warningDialogInjector = WarningDialogFragment_MembersInjector.create(this.presenter);
        }

        @Override
        public void inject(final WarningDialogFragment warningDialogFragment) {
            this.warningDialogInjector.injectMembers(warningDialogFragment);
        }
    }

    private final class HistoryActivityComponentImpl implements HistoryActivityComponent {
        private Provider<HistoryActivityPresenter> historyActivityPresenter;

        private final class HistoryFragmentComponentImpl implements HistoryFragmentComponent {
            private MembersInjector<HistoryFragment> historyFragmentInjector;
            private MembersInjector<HistoryHitchFragment> historyHitchFragmentInjector;
            private MembersInjector<HistoryGrabFoodFragment> historyGrabFoodFragmentInjector;

            @Override
            public void injectHistoryFragment(final HistoryFragment arg0) {
                this.historyFragmentInjector.injectMembers(arg0);
            }

            @Override
            public void injectHistoryHitchFragment(final HistoryHitchFragment arg0) {
                this.historyHitchFragmentInjector.injectMembers(arg0);
            }

            @Override
            public void injectHistoryGrabFoodFragment(final HistoryGrabFoodFragment arg0) {
                this.historyGrabFoodFragmentInjector.injectMembers(arg0);
            }
        }
    }

    private final class TopUpWebComponentImpl implements TopUpWebComponent {
        private final TopUpWebModule topUpWebModule;
        private Provider<TopUpWebContract.IView> view;
        private Provider<ICreditRepository> creditRepository;
        private Provider<TopUpWebPresenter> webPresenter;
        private Provider<TopUpWebContract.IPresenter> webPresenterContract;
        private MembersInjector<TopUpWebActivity> topUpWebActivityInjector;

        private TopUpWebComponentImpl(TopUpWebModule topUpWebModule) {
            // NullPointerException on a null module, since both the view and the credit repository
            // come from it.
            this.topUpWebModule = Preconditions.checkNotNull(topUpWebModule);
            initialize();
        }

        private void initialize() {
            this.view = DoubleCheck.provider(TopUpWebModule_ProvideViewFactory.create(this.topUpWebModule));
            // Scoped and built from the module alone, without the parent Context. This differs
            // from the credit repository in the native top-up subcomponent.
            this.creditRepository = DoubleCheck.provider(TopUpWebModule_ProvideCreditRepositoryFactory
                    .create(this.topUpWebModule));
            // Unscoped, so each get() creates a new web presenter sharing the scoped view and
            // repository.
            this.webPresenter = TopUpWebPresenter_Factory.create(this.view,
                    this.creditRepository);
            // Unchecked raw cast. TopUpWebPresenter must stay assignable to
            // TopUpWebContract.IPresenter.
            this.webPresenterContract = (Provider) this.webPresenter;
            this.topUpWebActivityInjector = TopUpWebActivity_MembersInjector.create(
                    DaggerGrabComponent.this.notificationUtils, DaggerGrabComponent.this.preferenceUtils,
                    DaggerGrabComponent.this.userRepository, DaggerGrabComponent.this.passengerStorage,
                    this.webPresenterContract);
        }

        @Override
        public void inject(final TopUpWebActivity arg0) {
            this.topUpWebActivityInjector.injectMembers(arg0);
        }
    }

    private final class TripFareWidgetComponentImpl implements TripFareWidgetComponent {
        /**
         * Own PaymentsModule instance. The payment-method dialog subcomponent creates another, so
         * neither shares module state.
         */
        private final PaymentsModule paymentsModule = new PaymentsModule();
        private Provider<PaymentsUtils> paymentsUtils;
        private MembersInjector<TripFareWidget> tripFareWidgetInjector;

        private TripFareWidgetComponentImpl() {
            initialize();
        }

        private void initialize() {
            // Unscoped, so each injection of a widget gets a PaymentsUtils built from the parent
            // cashlessManager.
            this.paymentsUtils = PaymentsModule_GetPaymentsUtilsFactory.create(this.paymentsModule,
                    DaggerGrabComponent.this.cashlessManager);
            this.tripFareWidgetInjector = TripFareWidget_MembersInjector.create(this.paymentsUtils);
        }

        @Override
        public void injectTripFareWidget(final TripFareWidget arg0) {
            this.tripFareWidgetInjector.injectMembers(arg0);
        }
    }

    private final class ChangePaymentMethodDialogComponentImpl implements ChangePaymentMethodDialogComponent {
        private final PaymentsModule paymentsModule = new PaymentsModule();
        private Provider<PaymentsUtils> paymentsUtils;
        private MembersInjector<ChangePaymentMethodDialogFragment> changePaymentMethodInjector;

        private ChangePaymentMethodDialogComponentImpl() {
            initialize();
        }

        private void initialize() {
            this.paymentsUtils = PaymentsModule_GetPaymentsUtilsFactory.create(this.paymentsModule,
                    DaggerGrabComponent.this.cashlessManager);
            // The fragment receives the parent's Application provider alongside a PaymentsUtils
            // built per get().
            this.changePaymentMethodInjector = ChangePaymentMethodDialogFragment_MembersInjector.create(
                    DaggerGrabComponent.this.application2, this.paymentsUtils);
        }

        @Override
        public void inject(final ChangePaymentMethodDialogFragment changePaymentMethodDialogFragment) {
            this.changePaymentMethodInjector.injectMembers(changePaymentMethodDialogFragment);
        }
    }

    private final class GrabRidesComponentImpl implements GrabRidesComponent {
        private Provider<IGrabRidesApi> grabRidesApi;
        private Provider<DeepLinkingHelper> deepLinkingHelper;
        private Provider<PointOfInterestDAO> poiDao;
        private Provider<PoiDaoHelper> poiDaoHelper;
        private MembersInjector<RidesLocatingActivity> locatingActivityInjector;
        private MembersInjector<CurrentBookingLoaderManager> currentBookingLoaderInjector;
        private Provider<FragmentManager> fragmentManager;
        private Provider<MapUtils> mapUtils;
        private final MapModule mapModule;
        private final GrabRidesModule grabRidesModule;
        private final DeepLinkingModule deepLinkingModule;
        private final GrabRidesDaoModule grabRidesDaoModule;
    }
}
