package com.zalnonia.passenger.di.component;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import com.solrazo.passenger.analytics.AnalyticsManager;
import com.solrazo.passenger.base.features.Experiments;
import com.solrazo.passenger.base.features.WatchTower;
import com.solrazo.passenger.crypto.aes.Encryption;
import com.solrazo.passenger.crypto.manager.CryptoKey;
import com.solrazo.passenger.crypto.manager.CryptoManager;
import com.solrazo.passenger.db.dao.CacheDAO;
import com.solrazo.passenger.db.dao.booking.IBookingDao;
import com.solrazo.passenger.debug.analyticsDebug.DebugOverlay;
import com.solrazo.passenger.location.SDKLocationProvider;
import com.solrazo.passenger.model.HitchBooking;
import com.solrazo.passenger.rest.GrabFoodAPI;
import com.solrazo.passenger.rest.GrabHitchAPI;
import com.solrazo.passenger.rest.GrabHttpInterceptor;
import com.solrazo.passenger.rest.PassengerAPI;
import com.solrazo.passenger.session.SessionRepository;
import com.solrazo.passenger.storage.PassengerStorage;
import com.solrazo.passenger.utils.DeviceUtils;
import com.solrazo.passenger.utils.PreferenceUtils;
import com.solrazo.passenger.utils.SecurityUtils;
import com.zalnonia.passenger.BaseRxBinderModule_ProvideRxBinderFactory;
import com.zalnonia.passenger.booking.IRewardsRepository;
import com.zalnonia.passenger.di.component.grabpay.GrabPayComponent;
import com.zalnonia.passenger.di.component.support.ZendeskSupportComponent;
import com.zalnonia.passenger.di.module.GrabHitchRepositoryModule;
import com.zalnonia.passenger.di.module.GrabHitchRepositoryModule_ProvideGrabHitchBookingApiFactory;
import com.zalnonia.passenger.di.module.GrabHitchRepositoryModule_ProvideHitchAPIFactory;
import com.zalnonia.passenger.di.module.MallSuggestModule;
import com.zalnonia.passenger.di.module.MallSuggestModule_ProvidePresenterFactory;
import com.zalnonia.passenger.di.module.MallSuggestModule_ProvideZendeskAPIFactory;
import com.zalnonia.passenger.di.module.NavigationDrawerModule;
import com.zalnonia.passenger.di.module.NavigationDrawerModule_ProvideInboxRepositoryFactory;
import com.zalnonia.passenger.di.module.NavigationDrawerModule_ProvideNavigationRepositoryFactory;
import com.zalnonia.passenger.di.module.NavigationDrawerModule_ProvideNavigationViewFactory;
import com.zalnonia.passenger.di.module.grabpay.GrabPayModule;
import com.zalnonia.passenger.di.module.grabwork.GrabWorkRepositoryModule;
import com.zalnonia.passenger.di.module.rewards.RewardsRepositoryModule;
import com.zalnonia.passenger.di.module.support.SupportNavigatorModule;
import com.zalnonia.passenger.di.module.support.SupportNavigatorModule_ProvideActivityFactory;
import com.zalnonia.passenger.di.module.support.SupportNavigatorModule_ProvideBookingIdFactory;
import com.zalnonia.passenger.di.module.support.SupportNavigatorModule_ProvideHitchBookingFactory;
import com.zalnonia.passenger.di.module.support.SupportNavigatorModule_ProvideIsHitchFactory;
import com.zalnonia.passenger.di.module.support.ZendeskSupportModule;
import com.zalnonia.passenger.di.module.support.ZendeskSupportModule_ProvideRepositoryFactory;
import com.zalnonia.passenger.di.module.support.ZendeskSupportModule_ProvideViewFactory;
import com.zalnonia.passenger.grabfood.suggest.MallSuggestContract;
import com.zalnonia.passenger.grabfood.suggest.SuggestRestaurantFragment;
import com.zalnonia.passenger.grabfood.suggest.SuggestRestaurantFragment_MembersInjector;
import com.zalnonia.passenger.grabpin.contracts.SetUpPinActivityContract;
import com.zalnonia.passenger.grabpin.contracts.SetUpPinActivityPresenter;
import com.zalnonia.passenger.grabpin.contracts.SetUpPinActivityPresenter_Factory;
import com.zalnonia.passenger.grabpin.contracts.SetupPinContract;
import com.zalnonia.passenger.grabpin.contracts.SetupPinPresenterImpl;
import com.zalnonia.passenger.grabpin.contracts.SetupPinPresenterImpl_Factory;
import com.zalnonia.passenger.grabpin.dagger.GrabPinComponent;
import com.zalnonia.passenger.grabpin.dagger.GrabPinRepositoryModule;
import com.zalnonia.passenger.grabpin.dagger.GrabPinRepositoryModule_ProvideGrabPinApiFactory;
import com.zalnonia.passenger.grabpin.dagger.SetUpPinActivityModule;
import com.zalnonia.passenger.grabpin.dagger.SetUpPinActivityModule_ProvideBinderFactory;
import com.zalnonia.passenger.grabpin.dagger.SetUpPinActivityModule_ProvidesViewFactory;
import com.zalnonia.passenger.grabpin.dagger.SetUpPinComponent;
import com.zalnonia.passenger.grabpin.dagger.SetupPinModule;
import com.zalnonia.passenger.grabpin.dagger.SetupPinModule_ProvideSetupPinCallBacksFactory;
import com.zalnonia.passenger.grabpin.dagger.SetupPinModule_ProvideSetupPinViewFactory;
import com.zalnonia.passenger.grabpin.presentation.SetupPinActivity;
import com.zalnonia.passenger.grabpin.presentation.SetupPinActivity_MembersInjector;
import com.zalnonia.passenger.grabpin.presentation.fragments.SetupPinFragment;
import com.zalnonia.passenger.grabpin.presentation.fragments.SetupPinFragment_MembersInjector;
import com.zalnonia.passenger.grabpin.repo.GrabPinRepository;
import com.zalnonia.passenger.grabpin.repo.GrabPinRepositoryImpl;
import com.zalnonia.passenger.grabpin.repo.GrabPinRepositoryImpl_Factory;
import com.zalnonia.passenger.grabpin.repo.IGrabPinAPI;
import com.zalnonia.passenger.grabwork.GrabworkRepository;
import com.zalnonia.passenger.navigation.NavigationContract;
import com.zalnonia.passenger.navigation.NavigationDrawerFragment;
import com.zalnonia.passenger.navigation.NavigationDrawerFragment_MembersInjector;
import com.zalnonia.passenger.navigation.NavigationPresenter;
import com.zalnonia.passenger.navigation.NavigationPresenter_Factory;
import com.zalnonia.passenger.navigation.NavigationRepository;
import com.zalnonia.passenger.notification.InboxContract;
import com.zalnonia.passenger.repository.UserRepository;
import com.zalnonia.passenger.repository.hitch.GrabHitchBookingRepository;
import com.zalnonia.passenger.repository.hitch.GrabHitchBookingRepositoryImpl;
import com.zalnonia.passenger.repository.hitch.GrabHitchBookingRepositoryImpl_Factory;
import com.zalnonia.passenger.repository.hitch.GrabHitchCacheRepository;
import com.zalnonia.passenger.repository.hitch.GrabHitchCacheRepositoryImpl;
import com.zalnonia.passenger.repository.hitch.GrabHitchCacheRepositoryImpl_Factory;
import com.zalnonia.passenger.rest.service.GrabHitchBookingApi;
import com.zalnonia.passenger.rx.IRxBinder;
import com.zalnonia.passenger.services.zendesk.ZendeskAPI;
import com.zalnonia.passenger.support.ISupportNavigator;
import com.zalnonia.passenger.support.SupportNavigatorImpl;
import com.zalnonia.passenger.support.SupportNavigatorImpl_Factory;
import com.zalnonia.passenger.support.ZendeskSupportActivity;
import com.zalnonia.passenger.support.ZendeskSupportActivity_MembersInjector;
import com.zalnonia.passenger.support.ZendeskSupportContract;
import com.zalnonia.passenger.support.ZendeskSupportPresenterImpl;
import com.zalnonia.passenger.support.ZendeskSupportPresenterImpl_Factory;
import com.zalnonia.passenger.support.zendesk.ZendeskGrabUserDataHelper;
import com.zalnonia.passenger.utils.HitchResponseMapper;
import com.zalnonia.passenger.utils.HitchResponseMapper_Factory;
import com.zalnonia.passenger.utils.NotificationUtils;
import com.zalnonia.passenger.wallet.androidpay.AndroidPayRepository;
import com.zalnonia.passenger.wallet.androidpay.IAndroidPayRepository;
import com.zalnonia.passenger.wallet.credits.topup.CreditRepository;
import com.zalnonia.passenger.wallet.credits.topup.CreditRepository_Factory;
import com.zalnonia.passenger.wallet.credits.topup.ICreditRepository;
import com.zalnonia.passenger.wallet.main.GrabPayActivity;
import com.zalnonia.passenger.wallet.main.GrabPayContract;
import com.zalnonia.passenger.wallet.main.GrabPayPresenter;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Root component. It holds the application-wide providers, and each nested component reads them
 * through DaggerGrabComponent.this. A nested component copies those provider references when it is
 * constructed, so every root field must be assigned before any nested component is created, or the
 * nested factories are handed null.
 */
public final class DaggerGrabComponent implements GrabComponent {

    private Provider<Context> context;
    private Provider<SharedPreferences> sharedPreferences;
    private Provider<Application> application2;
    private Provider<SDKLocationProvider> locationProvider;

    private Provider<PreferenceUtils> preferenceUtils;
    private Provider<PassengerStorage> passengerStorage;
    private Provider<SessionRepository> sessionRepository;

    private MembersInjector<GrabFoodAPI> grabFoodApiInjector;
    private Provider<CacheDAO> cacheDao;

    /**
     * The PIN API is built on this Retrofit provider. The Hitch booking API and the response
     * mapper use the separate retrofit provider below, so swapping the two changes which Retrofit
     * instance backs those calls.
     */
    private Provider<Retrofit> passengerRetrofit;

    private MembersInjector<GrabHttpInterceptor> grabHttpInterceptorInjector;

    private Provider<Encryption> encryption;
    private Provider<CryptoKey> cryptoKey;
    private Provider<CryptoManager> cryptoManager;

    private Provider<WatchTower> watchTower;

    private Provider<DebugOverlay> debugOverlay;

    private Provider<UserRepository> userRepository;
    private Provider<NotificationUtils> notificationUtils;

    private Provider<DeviceUtils> deviceUtils;
    private MembersInjector<AnalyticsManager> analyticsManagerInjector;

    private Provider<SecurityUtils> securityUtils;

    private Provider<IBookingDao> bookingDao;

    private Provider<Retrofit> retrofit;
    private MembersInjector<PassengerAPI> passengerApiInjector;

    /**
     * This single module instance is shared by every ZendeskSupportComponentImpl this root
     * creates, unlike the per-component modules made inside the nested classes.
     */
    private final GrabHitchRepositoryModule grabHitchRepositoryModule;

    private MembersInjector<Experiments> experimentsInjector;

    /**
     * Component for SetupPinActivity. The caller supplies only the activity module; the repository
     * module is created here. It also acts as parent of SetUpPinComponentImpl.
     */
    private final class GrabPinComponentImpl implements GrabPinComponent {
        private Provider<IRxBinder> rxBinder;
        private Provider<IGrabPinAPI> grabPinApi;
        private Provider<GrabPinRepositoryImpl> grabPinRepositoryImpl;
        private Provider<GrabPinRepository> grabPinRepository;
        private Provider<SetUpPinActivityContract.View> setUpPinView;
        private Provider<SetUpPinActivityPresenter> setUpPinPresenterImpl;
        private Provider<SetUpPinActivityContract.Presenter> setUpPinPresenter;
        private MembersInjector<SetupPinActivity> setupPinActivityInjector;
        private final SetUpPinActivityModule setUpPinActivityModule;
        private final GrabPinRepositoryModule grabPinRepositoryModule;

        @SuppressWarnings("unchecked")
        private GrabPinComponentImpl(SetUpPinActivityModule setUpPinActivityModule) {
            // A null module fails here with a NullPointerException rather than later on the first
            // injection.
            this.setUpPinActivityModule = Preconditions.checkNotNull(setUpPinActivityModule);
            // No caller state goes into this module, so each GrabPinComponentImpl gets its own
            // fresh instance.
            this.grabPinRepositoryModule = new GrabPinRepositoryModule();
            initialize();
        }

        @SuppressWarnings("unchecked")
        private void initialize() {
            this.rxBinder = SetUpPinActivityModule_ProvideBinderFactory.create(setUpPinActivityModule);
            this.grabPinApi = GrabPinRepositoryModule_ProvideGrabPinApiFactory.create(grabPinRepositoryModule, passengerRetrofit);
            this.grabPinRepositoryImpl = GrabPinRepositoryImpl_Factory.create(grabPinApi, passengerStorage, preferenceUtils);
            // The raw cast reuses the implementation provider as the interface binding; the
            // unchecked warning it raises is suppressed on the method. Each get still builds a
            // GrabPinRepositoryImpl.
            this.grabPinRepository = (Provider) grabPinRepositoryImpl;
            this.setUpPinView = SetUpPinActivityModule_ProvidesViewFactory.create(setUpPinActivityModule);
            // The no-op injector means the presenter receives nothing after construction. All of
            // its dependencies must arrive through these constructor arguments.
            this.setUpPinPresenterImpl = SetUpPinActivityPresenter_Factory.create(MembersInjectors.noOp(),
                    rxBinder, grabPinRepository, setUpPinView, passengerStorage);
            this.setUpPinPresenter = (Provider) setUpPinPresenterImpl;
            // notificationUtils, preferenceUtils, userRepository and passengerStorage are root
            // fields, read at this moment.
            this.setupPinActivityInjector = SetupPinActivity_MembersInjector.create(
                    notificationUtils, preferenceUtils, userRepository, passengerStorage, setUpPinPresenter);
        }

        @Override
        public void inject(SetupPinActivity setupPinActivity) {
            // Nothing in this component wraps a provider in DoubleCheck, so each injection builds
            // a new presenter and repository unless the module or factory itself caches them.
            setupPinActivityInjector.injectMembers(setupPinActivity);
        }

        @Override
        public SetUpPinComponent createSetUpPinComponent(SetupPinModule setupPinModule) {
            return new SetUpPinComponentImpl(setupPinModule);
        }

        /**
         * Child component for SetupPinFragment. It uses only providers built from its own module.
         */
        private final class SetUpPinComponentImpl implements SetUpPinComponent {
            private Provider<SetupPinContract.View> setupPinView;
            private Provider<SetupPinFragment.ISetupPinCallbacks> setupPinCallbacks;
            private Provider<SetupPinPresenterImpl> setupPinPresenterImpl;
            private Provider<SetupPinContract.Presenter> setupPinPresenter;
            private MembersInjector<SetupPinFragment> setupPinFragmentInjector;
            private final SetupPinModule setupPinModule;

            @SuppressWarnings("unchecked")
            private SetUpPinComponentImpl(SetupPinModule setupPinModule) {
                // A null module fails here with a NullPointerException before any provider is
                // built.
                this.setupPinModule = Preconditions.checkNotNull(setupPinModule);
                initialize();
            }

            @SuppressWarnings("unchecked")
            private void initialize() {
                this.setupPinView = SetupPinModule_ProvideSetupPinViewFactory.create(setupPinModule);
                this.setupPinCallbacks = SetupPinModule_ProvideSetupPinCallBacksFactory.create(setupPinModule);
                // setupPinView and setupPinCallbacks must already be assigned, because their
                // values are captured here.
                this.setupPinPresenterImpl = SetupPinPresenterImpl_Factory.create(setupPinView, setupPinCallbacks);
                this.setupPinPresenter = (Provider) setupPinPresenterImpl;
                this.setupPinFragmentInjector = SetupPinFragment_MembersInjector.create(setupPinPresenter);
            }

            @Override
            public void inject(SetupPinFragment setupPinFragment) {
                setupPinFragmentInjector.injectMembers(setupPinFragment);
            }
        }
    }

    /**
     * Component for GrabPayActivity. Only GrabPayModule comes from the caller.
     */
    private final class GrabPayComponentImpl implements GrabPayComponent {
        private Provider<GrabPayContract.IView> grabPayView;
        private Provider<IRxBinder> rxBinder;
        private Provider<IRewardsRepository> rewardsRepository;
        private Provider<GrabworkRepository> grabworkRepository;
        private Provider<AndroidPayRepository> androidPayRepository;
        private Provider<IAndroidPayRepository> androidPayRepositoryBinding;
        private Provider<CreditRepository> creditRepository;
        private Provider<ICreditRepository> creditRepositoryBinding;
        private Provider<GrabPayPresenter> grabPayPresenter;
        private Provider<GrabPayContract.IPresenter> grabPayPresenterContract;
        private MembersInjector<GrabPayActivity> activityInjector;
        private final GrabPayModule grabPayModule;
        private final RewardsRepositoryModule rewardsModule;
        private final GrabWorkRepositoryModule grabWorkModule;

        private GrabPayComponentImpl(GrabPayModule grabPayModule) {
            this.grabPayModule = Preconditions.checkNotNull(grabPayModule);
            // The rewards and GrabWork modules carry no caller state, so each GrabPayComponentImpl
            // gets fresh instances.
            this.rewardsModule = new RewardsRepositoryModule();
            this.grabWorkModule = new GrabWorkRepositoryModule();
            initialize();
        }
    }

    /**
     * Component for NavigationDrawerFragment. It needs both a support-navigator module and a
     * drawer module, and neither may be null.
     */
    private final class NavigationDrawerComponentImpl implements NavigationDrawerComponent {
        private Provider<NavigationContract.View> navigationView;
        private Provider<NavigationRepository> navigationRepository;
        private Provider<InboxContract.Repository> inboxRepository;
        private Provider<CreditRepository> creditRepository;
        private Provider<ICreditRepository> creditRepositoryContract;
        private Provider<IRxBinder> rxBinder;
        private Provider<Activity> activity;
        private Provider<String> bookingId;
        private Provider<Boolean> isHitch;
        private Provider<HitchBooking> hitchBooking;
        private Provider<SupportNavigatorImpl> supportNavigatorImpl;
        private Provider<ISupportNavigator> supportNavigator;
        private Provider<GrabHitchCacheRepositoryImpl> grabHitchCacheRepositoryImpl;
        private Provider<GrabHitchCacheRepository> grabHitchCacheRepository;
        private Provider<NavigationPresenter> navigationPresenterImpl;
        private Provider<NavigationContract.Presenter> navigationPresenter;
        private MembersInjector<NavigationDrawerFragment> navigationDrawerInjector;
        private final SupportNavigatorModule supportNavigatorModule;
        private final NavigationDrawerModule navigationDrawerModule;

        @SuppressWarnings("unchecked")
        private NavigationDrawerComponentImpl(SupportNavigatorModule supportNavigatorModule,
                NavigationDrawerModule navigationDrawerModule) {
            // Both modules are null-checked before initialize reads them, so a null argument
            // throws here.
            this.supportNavigatorModule = Preconditions.checkNotNull(supportNavigatorModule);
            this.navigationDrawerModule = Preconditions.checkNotNull(navigationDrawerModule);
            initialize();
        }

        /**
         * The order of assignments is required for the same reason as in the other components:
         * every create call captures the fields as they stand.
         */
        @SuppressWarnings("unchecked")
        private void initialize() {
            this.navigationView = NavigationDrawerModule_ProvideNavigationViewFactory.create(navigationDrawerModule);
            this.navigationRepository = NavigationDrawerModule_ProvideNavigationRepositoryFactory.create(navigationDrawerModule,
                    DaggerGrabComponent.this.context, DaggerGrabComponent.this.locationProvider);
            this.inboxRepository = NavigationDrawerModule_ProvideInboxRepositoryFactory.create(navigationDrawerModule);
            // This CreditRepository binding is built from the root context only. It is not shared
            // with any other component's credit provider.
            this.creditRepository = CreditRepository_Factory.create(DaggerGrabComponent.this.context);
            this.creditRepositoryContract = (Provider) creditRepository;
            // The drawer module is passed where the base rx binder factory expects its module. The
            // binder therefore comes from the same module instance as the navigation view.
            this.rxBinder = BaseRxBinderModule_ProvideRxBinderFactory.create(navigationDrawerModule);
            this.activity = SupportNavigatorModule_ProvideActivityFactory.create(supportNavigatorModule);
            this.bookingId = SupportNavigatorModule_ProvideBookingIdFactory.create(supportNavigatorModule);
            this.isHitch = SupportNavigatorModule_ProvideIsHitchFactory.create(supportNavigatorModule);
            this.hitchBooking = SupportNavigatorModule_ProvideHitchBookingFactory.create(supportNavigatorModule);
            // locationProvider and watchTower resolve to the root fields; no name in this class
            // shadows them.
            this.supportNavigatorImpl = SupportNavigatorImpl_Factory.create(activity, locationProvider, watchTower,
                    bookingId, isHitch, hitchBooking);
            this.supportNavigator = (Provider) supportNavigatorImpl;
            // The cache repository reads the root cacheDao and preferenceUtils. Those root fields
            // must be set before this component is constructed.
            this.grabHitchCacheRepositoryImpl = GrabHitchCacheRepositoryImpl_Factory.create(cacheDao, preferenceUtils);
            this.grabHitchCacheRepository = (Provider) grabHitchCacheRepositoryImpl;
            // The presenter and the fragment injector below receive the same supportNavigator
            // provider. Nothing here memoizes it, so the fragment and its presenter can each get a
            // separate SupportNavigatorImpl.
            this.navigationPresenterImpl = NavigationPresenter_Factory.create(MembersInjectors.noOp(), navigationView,
                    navigationRepository, inboxRepository, creditRepositoryContract, rxBinder, supportNavigator,
                    watchTower, grabHitchCacheRepository, preferenceUtils);
            this.navigationPresenter = (Provider) navigationPresenterImpl;
            // The fragment also receives the root locationProvider directly, besides the
            // presenter's indirect use through navigationRepository.
            this.navigationDrawerInjector = NavigationDrawerFragment_MembersInjector.create(navigationPresenter,
                    supportNavigator, locationProvider);
        }

        @Override
        public void inject(NavigationDrawerFragment navigationDrawerFragment) {
            navigationDrawerInjector.injectMembers(navigationDrawerFragment);
        }
    }

    /**
     * Component for SuggestRestaurantFragment. It is the only one shown that memoizes its
     * bindings.
     */
    private final class MallSuggestComponentImpl implements MallSuggestComponent {
        private Provider<ZendeskAPI> zendeskApi;
        private Provider<MallSuggestContract.IPresenter> mallSuggestPresenter;
        private MembersInjector<SuggestRestaurantFragment> suggestRestaurantFragmentInjector;
        private final MallSuggestModule mallSuggestModule;

        private MallSuggestComponentImpl(MallSuggestModule mallSuggestModule) {
            this.mallSuggestModule = Preconditions.checkNotNull(mallSuggestModule);
            initialize();
        }

        @SuppressWarnings("unchecked")
        private void initialize() {
            // DoubleCheck makes the first get create the ZendeskAPI and later gets return that
            // same object. Creation is thread-safe, and the cache lasts as long as this component
            // instance.
            this.zendeskApi = DoubleCheck.provider(MallSuggestModule_ProvideZendeskAPIFactory.create(mallSuggestModule));
            // zendeskApi must be assigned first, so the presenter is wired to the memoized API.
            // The presenter is memoized too, so every fragment injected through one
            // MallSuggestComponentImpl shares a single presenter.
            this.mallSuggestPresenter = DoubleCheck.provider(MallSuggestModule_ProvidePresenterFactory.create(mallSuggestModule,
                    DaggerGrabComponent.this.locationProvider, DaggerGrabComponent.this.passengerStorage, zendeskApi));
            this.suggestRestaurantFragmentInjector = SuggestRestaurantFragment_MembersInjector.create(mallSuggestPresenter);
        }

        @Override
        public void injectSuggestRestaurantFragment(SuggestRestaurantFragment suggestRestaurantFragment) {
            suggestRestaurantFragmentInjector.injectMembers(suggestRestaurantFragment);
        }
    }

    /**
     * Component for ZendeskSupportActivity. It combines the shared Hitch module and root providers
     * with its own support module.
     */
    private final class ZendeskSupportComponentImpl implements ZendeskSupportComponent {
        private Provider<IRxBinder> rxBinder;
        private Provider<ZendeskSupportContract.View> zendeskSupportView;
        private Provider<GrabHitchAPI> grabHitchApi;
        private Provider<GrabHitchBookingApi> grabHitchBookingApi;
        private Provider<HitchResponseMapper> hitchResponseMapper;
        private Provider<GrabHitchBookingRepositoryImpl> grabHitchBookingRepositoryImpl;
        private Provider<GrabHitchBookingRepository> grabHitchBookingRepository;
        private Provider<ZendeskGrabUserDataHelper> zendeskGrabUserDataHelper;
        private Provider<ZendeskSupportPresenterImpl> zendeskSupportPresenterImpl;
        private Provider<ZendeskSupportContract.Presenter> zendeskSupportPresenter;
        private MembersInjector<ZendeskSupportActivity> zendeskSupportActivityInjector;
        private final ZendeskSupportModule zendeskSupportModule;

        private ZendeskSupportComponentImpl(ZendeskSupportModule zendeskSupportModule) {
            this.zendeskSupportModule = Preconditions.checkNotNull(zendeskSupportModule);
            initialize();
        }

        @SuppressWarnings("unchecked")
        private void initialize() {
            // The support module is passed where the base rx binder factory expects its module.
            // The binder and the view therefore come from the same module instance.
            this.rxBinder = BaseRxBinderModule_ProvideRxBinderFactory.create(zendeskSupportModule);
            this.zendeskSupportView = ZendeskSupportModule_ProvideViewFactory.create(zendeskSupportModule);
            // This uses the root grabHitchRepositoryModule, so all Zendesk components draw the
            // Hitch API from one module instance.
            this.grabHitchApi = GrabHitchRepositoryModule_ProvideHitchAPIFactory.create(grabHitchRepositoryModule);
            // The booking API and the mapper use the root retrofit provider, not
            // passengerRetrofit.
            this.grabHitchBookingApi = GrabHitchRepositoryModule_ProvideGrabHitchBookingApiFactory.create(grabHitchRepositoryModule, retrofit);
            // The mapper is built with a no-op members injector, so it receives only the Retrofit
            // provider through its constructor.
            this.hitchResponseMapper = HitchResponseMapper_Factory.create(MembersInjectors.noOp(), retrofit);
            this.grabHitchBookingRepositoryImpl = GrabHitchBookingRepositoryImpl_Factory.create(grabHitchApi, grabHitchBookingApi,
                    hitchResponseMapper);

            this.grabHitchBookingRepository = (Provider) grabHitchBookingRepositoryImpl;
            // The user-data helper needs the booking DAO, passenger storage and the Hitch booking
            // repository. That repository must be assigned above this line.
            this.zendeskGrabUserDataHelper = ZendeskSupportModule_ProvideRepositoryFactory.create(zendeskSupportModule,
                    DaggerGrabComponent.this.bookingDao, DaggerGrabComponent.this.passengerStorage, grabHitchBookingRepository);
            // The presenter gets no post-construction injection. It is built only from the binder,
            // the view and the helper.
            this.zendeskSupportPresenterImpl = ZendeskSupportPresenterImpl_Factory.create(MembersInjectors.noOp(),
                    rxBinder, zendeskSupportView, zendeskGrabUserDataHelper);
            this.zendeskSupportPresenter = (Provider) zendeskSupportPresenterImpl;
            // The activity injector mixes four root providers with this component's presenter, so
            // the root fields must be set before this component is created.
            this.zendeskSupportActivityInjector = ZendeskSupportActivity_MembersInjector.create(
                    DaggerGrabComponent.this.notificationUtils, DaggerGrabComponent.this.preferenceUtils, DaggerGrabComponent.this.userRepository,
                    DaggerGrabComponent.this.passengerStorage, zendeskSupportPresenter);
        }

        @Override
        public void inject(ZendeskSupportActivity zendeskSupportActivity) {
            zendeskSupportActivityInjector.injectMembers(zendeskSupportActivity);
        }
    }
}
