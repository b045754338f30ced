package com.zalnonia.passenger.di.component;

import android.content.Context;
import android.content.SharedPreferences;

import com.solrazo.passenger.analytics.booking.NewNavigationAnalytics;
import com.solrazo.passenger.crypto.aes.Encryption;
import com.solrazo.passenger.crypto.manager.CryptoKey;
import com.solrazo.passenger.crypto.manager.CryptoManager;
import com.solrazo.passenger.debug.analyticsDebug.DebugOverlay;
import com.solrazo.passenger.location.SDKLocationProvider;
import com.solrazo.passenger.rest.GrabHttpInterceptor;
import com.solrazo.passenger.rest.v3.GrabRidesModule;
import com.solrazo.passenger.rest.v3.GrabRidesModule_ProvideGrabRidesApiFactory;
import com.solrazo.passenger.rest.v3.models.Business;
import com.solrazo.passenger.rest.v3.services.IGrabRidesApi;
import com.solrazo.passenger.session.SessionRepository;
import com.solrazo.passenger.storage.PassengerStorage;
import com.solrazo.passenger.utils.DeviceUtils;
import com.solrazo.passenger.utils.PreferenceUtils;
import com.zalnonia.passenger.BaseRxBinderModule_ProvideRxBinderFactory;
import com.zalnonia.passenger.di.component.booking.PromoDialogComponent;
import com.zalnonia.passenger.di.component.grabfood.GfPromoDialogComponent;
import com.zalnonia.passenger.di.component.locating.LocatingActivityComponent;
import com.zalnonia.passenger.di.component.register.ActivateActivityComponent;
import com.zalnonia.passenger.di.component.register.HitchDriverEditProfileComponent;
import com.zalnonia.passenger.di.component.register.RegistrationComponent;
import com.zalnonia.passenger.di.component.wear.WearComponent;
import com.zalnonia.passenger.di.component.wear.WearGetRideComponent;
import com.zalnonia.passenger.di.component.wear.WearGrabRidesComponent;
import com.zalnonia.passenger.di.module.GrabFoodActivityModule;
import com.zalnonia.passenger.di.module.GrabFoodActivityModule_ProvideGrabBusinessesFactory;
import com.zalnonia.passenger.di.module.GrabFoodActivityModule_ProvideNewNavigationAnalyticsFactory;
import com.zalnonia.passenger.di.module.TopNavMenuModule;
import com.zalnonia.passenger.di.module.TopNavMenuModule_ProvideTopNavMenuPresenterFactory;
import com.zalnonia.passenger.di.module.TopNavMenuModule_ProvideTopNavMenuViewFactory;
import com.zalnonia.passenger.di.module.register.AuthRepositoryModule;
import com.zalnonia.passenger.di.module.register.AuthRepositoryModule_ProvideAuthApiFactory;
import com.zalnonia.passenger.di.module.wear.WearGetRideModule;
import com.zalnonia.passenger.di.module.wear.WearGetRideModule_ProvidesWearGetRideFactory;
import com.zalnonia.passenger.di.module.wear.WearModule;
import com.zalnonia.passenger.di.module.wear.WearModule_ProvidesHandheldListenerPresenterFactory;
import com.zalnonia.passenger.grabpin.contracts.ValidatePinActivityContract;
import com.zalnonia.passenger.grabpin.contracts.ValidatePinActivityPresenter;
import com.zalnonia.passenger.grabpin.contracts.ValidatePinActivityPresenter_Factory;
import com.zalnonia.passenger.grabpin.contracts.ValidatePinContract;
import com.zalnonia.passenger.grabpin.contracts.ValidatePinPresenter;
import com.zalnonia.passenger.grabpin.dagger.GrabPinRepositoryModule;
import com.zalnonia.passenger.grabpin.dagger.GrabPinRepositoryModule_ProvideGrabPinApiFactory;
import com.zalnonia.passenger.grabpin.dagger.ValidatePinActivityComponent;
import com.zalnonia.passenger.grabpin.dagger.ValidatePinActivityModule;
import com.zalnonia.passenger.grabpin.dagger.ValidatePinActivityModule_ProvideBinderFactory;
import com.zalnonia.passenger.grabpin.dagger.ValidatePinActivityModule_ProvideViewFactory;
import com.zalnonia.passenger.grabpin.dagger.ValidatePinComponent;
import com.zalnonia.passenger.grabpin.dagger.ValidatePinModule;
import com.zalnonia.passenger.grabpin.presentation.ValidatePinActivity;
import com.zalnonia.passenger.grabpin.presentation.ValidatePinActivity_MembersInjector;
import com.zalnonia.passenger.grabpin.presentation.fragments.EnterOldPinFragment;
import com.zalnonia.passenger.grabpin.presentation.fragments.EnterPinFragment;
import com.zalnonia.passenger.grabpin.repo.GrabPinRepository;
import com.zalnonia.passenger.grabpin.repo.GrabPinRepositoryImpl;
import com.zalnonia.passenger.grabpin.repo.GrabPinRepositoryImpl_Factory;
import com.zalnonia.passenger.grabpin.repo.IGrabPinAPI;
import com.zalnonia.passenger.register.ActivateActivity;
import com.zalnonia.passenger.register.ActivateActivity_MembersInjector;
import com.zalnonia.passenger.repository.AuthRepository;
import com.zalnonia.passenger.repository.AuthRepositoryImpl;
import com.zalnonia.passenger.repository.AuthRepositoryImpl_Factory;
import com.zalnonia.passenger.repository.UserRepository;
import com.zalnonia.passenger.rest.service.AuthApi;
import com.zalnonia.passenger.rx.IRxBinder;
import com.zalnonia.passenger.topNav.TopNavButtonCustomView;
import com.zalnonia.passenger.topNav.TopNavButtonCustomView_MembersInjector;
import com.zalnonia.passenger.topNav.TopNavButtonPresenter;
import com.zalnonia.passenger.topNav.TopNavButtonPresenter_Factory;
import com.zalnonia.passenger.topNav.TopNavGrabFoodRepository;
import com.zalnonia.passenger.topNav.TopNavGrabFoodRepository_Factory;
import com.zalnonia.passenger.topNav.TopNavMenuFragment;
import com.zalnonia.passenger.topNav.TopNavMenuFragment_MembersInjector;
import com.zalnonia.passenger.topNav.TopNavMenuPresenter;
import com.zalnonia.passenger.topNav.TopNavMenuView;
import com.zalnonia.passenger.topNav.TopNavRepository;
import com.zalnonia.passenger.utils.ClientInfo;
import com.zalnonia.passenger.utils.HttpResponseMapper;
import com.zalnonia.passenger.utils.NotificationUtils;
import com.zalnonia.passenger.wear.HandheldListenerPresenter;
import com.zalnonia.passenger.wear.HandheldListenerService;
import com.zalnonia.passenger.wear.HandheldListenerService_MembersInjector;
import com.zalnonia.passenger.wear.SendBookingStateReply;
import com.zalnonia.passenger.wear.SendBookingStateReply_MembersInjector;
import com.zalnonia.passenger.wear.SendNotificationReply;
import com.zalnonia.passenger.wear.SendNotificationReply_MembersInjector;
import com.zalnonia.passenger.wear.WearGetRide;
import com.zalnonia.passenger.wear.WearGetRide_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MapProviderFactory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import java.util.List;
import java.util.Map;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Root component holding the application-wide providers as fields. The inner subcomponent classes
 * read these fields directly when they are constructed.
 */
public final class DaggerGrabComponent implements GrabComponent {

    private Provider<SubComponentBuilder> grabFoodActivityBuilderProvider;

    private Provider<SubComponentBuilder> activateActivityBuilderProvider;

    private Provider<SubComponentBuilder> registrationBuilderProvider;

    private Provider<Retrofit> authRetrofitProvider;

    private Provider<SubComponentBuilder> editProfileBuilderProvider;

    private Provider<SubComponentBuilder> hitchDriverEditProfileBuilderProvider;

    private Provider<SubComponentBuilder> promoDialogBuilderProvider;

    private Provider<SubComponentBuilder> gfPromoDialogBuilderProvider;

    private Provider<SubComponentBuilder> locatingActivityBuilderProvider;

    private Provider<SubComponentBuilder> sendPaxLocServiceBuilderProvider;

    private Provider<Retrofit> passengerRetrofit;

    private MembersInjector<GrabHttpInterceptor> grabHttpInterceptorMembersInjector;

    private Provider<ClientInfo> clientInfo;

    private Provider<Context> context;

    private Provider<SharedPreferences> sharedPreferences;

    private Provider<PreferenceUtils> preferenceUtils;

    private Provider<Encryption> encryption;

    private Provider<CryptoKey> cryptoKey;

    private Provider<CryptoManager> cryptoManager;

    private Provider<PassengerStorage> passengerStorage;

    private Provider<SessionRepository> sessionRepository;

    private Provider<HttpResponseMapper> httpResponseMapper;

    private Provider<UserRepository> userRepository;

    private Provider<DebugOverlay> debugOverlay;

    private Provider<DeviceUtils> deviceUtils;

    private Provider<SDKLocationProvider> locationProvider;

    private Provider<NotificationUtils> notificationUtils;

    /**
     * Builder for GrabFoodActivityComponent. A GrabFoodActivityModule must be set before build().
     */
    private final class GrabFoodActivityComponentBuilder
            implements GrabFoodActivityComponent.Builder {
        private GrabFoodActivityModule grabFoodActivityModule;

        @Override
        public GrabFoodActivityComponent build() {
            // A missing module is a hard failure here: build() throws instead of creating a
            // default. This differs from ActivateActivityComponentBuilder, which creates its own
            // module.
            if (grabFoodActivityModule == null) {
                throw new IllegalStateException(
                        GrabFoodActivityModule.class.getCanonicalName() + " must be set");
            }
            return new GrabFoodActivityComponentImpl(this);
        }

        @Override
        public GrabFoodActivityComponentBuilder grabFoodActivityModule(
                GrabFoodActivityModule grabFoodActivityModule) {
            // A null module is rejected at set time, so build() only fails when the setter was
            // never called.
            this.grabFoodActivityModule = Preconditions.checkNotNull(grabFoodActivityModule);
            return this;
        }
    }

    private final class WearGrabRidesComponentImpl implements WearGrabRidesComponent {
        /**
         * Each instance creates its own GrabRidesModule. This component has no way to supply a
         * module from outside.
         */
        private final GrabRidesModule grabRidesModule = new GrabRidesModule();

        private Provider<IGrabRidesApi> provideGrabRidesApiProvider;

        private MembersInjector<WearGetRide> wearGetRideMembersInjector;

        private WearGrabRidesComponentImpl() {

            initialize();
        }

        private void initialize() {

            // passengerRetrofit is read from the enclosing component when this subcomponent is
            // constructed. The outer field must already be assigned by then, or null is captured
            // into the factory.
            this.provideGrabRidesApiProvider =
                    GrabRidesModule_ProvideGrabRidesApiFactory.create(
                            grabRidesModule, passengerRetrofit);

            this.wearGetRideMembersInjector =
                    WearGetRide_MembersInjector.create(provideGrabRidesApiProvider);
        }

        @Override
        public void inject(WearGetRide wearGetRide) {
            wearGetRideMembersInjector.injectMembers(wearGetRide);
        }
    }

    private final class WearGetRideComponentImpl implements WearGetRideComponent {
        private final WearGetRideModule wearGetRideModule;

        private Provider<WearGetRide> providesWearGetRideProvider;

        private MembersInjector<SendBookingStateReply> sendBookingStateReplyMembersInjector;

        private MembersInjector<SendNotificationReply> sendNotificationReplyMembersInjector;

        private WearGetRideComponentImpl(WearGetRideModule wearGetRideModule) {

            // The module must be stored before initialize(), which passes it to the factory.
            this.wearGetRideModule = Preconditions.checkNotNull(wearGetRideModule);
            initialize();
        }

        private void initialize() {

            // One provider feeds both injectors below. It is not wrapped in DoubleCheck, so each
            // get() calls the module again rather than reusing a cached WearGetRide.
            this.providesWearGetRideProvider =
                    WearGetRideModule_ProvidesWearGetRideFactory.create(wearGetRideModule);

            this.sendBookingStateReplyMembersInjector =
                    SendBookingStateReply_MembersInjector.create(providesWearGetRideProvider);

            this.sendNotificationReplyMembersInjector =
                    SendNotificationReply_MembersInjector.create(providesWearGetRideProvider);
        }

        @Override
        public void inject(SendBookingStateReply reply) {
            sendBookingStateReplyMembersInjector.injectMembers(reply);
        }

        @Override
        public void inject(SendNotificationReply reply) {
            sendNotificationReplyMembersInjector.injectMembers(reply);
        }
    }

    private final class WearComponentImpl implements WearComponent {
        private final WearModule wearModule;

        private Provider<HandheldListenerPresenter> providesHandheldListenerPresenterProvider;

        private MembersInjector<HandheldListenerService> handheldListenerServiceMembersInjector;

        private WearComponentImpl(WearModule wearModule) {

            // The module must be stored before initialize(), which passes it to the factory.
            this.wearModule = Preconditions.checkNotNull(wearModule);
            initialize();
        }

        private void initialize() {

            this.providesHandheldListenerPresenterProvider =
                    WearModule_ProvidesHandheldListenerPresenterFactory.create(wearModule);

            this.handheldListenerServiceMembersInjector =
                    HandheldListenerService_MembersInjector.create(
                            providesHandheldListenerPresenterProvider);
        }

        @Override
        public void inject(HandheldListenerService service) {
            handheldListenerServiceMembersInjector.injectMembers(service);
        }
    }

    /**
     * Subcomponent for ValidatePinActivity. Both of its modules are required and must be non-null.
     */
    private final class ValidatePinActivityComponentImpl implements ValidatePinActivityComponent {
        private final GrabPinRepositoryModule grabPinRepositoryModule;

        private final ValidatePinActivityModule validatePinActivityModule;

        private Provider<IRxBinder> providesBinderProvider;

        private Provider<ValidatePinActivityContract.View> provideViewProvider;

        private Provider<IGrabPinAPI> provideGrabPinApiProvider;

        private Provider<GrabPinRepositoryImpl> grabPinRepositoryImplProvider;

        private Provider<GrabPinRepository> provideGrabPinRepositoryProvider;

        private Provider<ValidatePinActivityPresenter> validatePinActivityPresenterProvider;

        private Provider<ValidatePinActivityContract.Presenter>
                bindValidatePinActivityPresenterImplProvider;

        private MembersInjector<ValidatePinActivity> validatePinActivityMembersInjector;

        private ValidatePinActivityComponentImpl(
                ValidatePinActivityModule validatePinActivityModule,
                GrabPinRepositoryModule grabPinRepositoryModule) {

            // Both modules are null-checked and stored before initialize(), because initialize
            // reads them to create the factories.
            this.validatePinActivityModule = Preconditions.checkNotNull(validatePinActivityModule);
            this.grabPinRepositoryModule = Preconditions.checkNotNull(grabPinRepositoryModule);
            initialize();
        }

        private void initialize() {

            this.providesBinderProvider =
                    ValidatePinActivityModule_ProvideBinderFactory.create(validatePinActivityModule);

            this.provideViewProvider =
                    ValidatePinActivityModule_ProvideViewFactory.create(validatePinActivityModule);

            // passengerRetrofit, passengerStorage and preferenceUtils are read from the enclosing
            // component when this subcomponent is constructed. The outer fields must be assigned
            // before any ValidatePinActivityComponentImpl is created.
            this.provideGrabPinApiProvider =
                    GrabPinRepositoryModule_ProvideGrabPinApiFactory.create(
                            grabPinRepositoryModule, passengerRetrofit);

            this.grabPinRepositoryImplProvider =
                    GrabPinRepositoryImpl_Factory.create(
                            provideGrabPinApiProvider, passengerStorage, preferenceUtils);

            // The raw cast exposes the implementation provider under the GrabPinRepository
            // interface. No caching wrapper is added, so every get() builds a new
            // GrabPinRepositoryImpl.
            this.provideGrabPinRepositoryProvider =
                    (Provider) (grabPinRepositoryImplProvider);

            // noOp means the presenter gets no member injection after construction. All of its
            // dependencies come through the constructor arguments below.
            this.validatePinActivityPresenterProvider =
                    ValidatePinActivityPresenter_Factory.create(
                            MembersInjectors.noOp(),
                            providesBinderProvider,
                            provideViewProvider,
                            provideGrabPinRepositoryProvider);

            // The raw cast exposes ValidatePinActivityPresenter under the contract interface. Each
            // injection still gets a fresh, unscoped presenter.
            this.bindValidatePinActivityPresenterImplProvider =
                    (Provider) (validatePinActivityPresenterProvider);

            this.validatePinActivityMembersInjector =
                    ValidatePinActivity_MembersInjector.create(
                            notificationUtils,
                            preferenceUtils,
                            userRepository,
                            passengerStorage,
                            bindValidatePinActivityPresenterImplProvider);
        }

        @Override
        public void inject(ValidatePinActivity activity) {
            validatePinActivityMembersInjector.injectMembers(activity);
        }

        /**
         * Each call creates a new child component. The child reads this component's providers and
         * the outer component's providers.
         */
        @Override
        public ValidatePinComponent createValidatePinComponent(ValidatePinModule validatePinModule) {
            return new ValidatePinComponentImpl(validatePinModule);
        }

        private final class ValidatePinComponentImpl implements ValidatePinComponent {
            private Provider<IRxBinder> rxBinderProvider;

            private Provider<GrabPinRepository> grabPinRepositoryProvider;

            private Provider<ValidatePinContract.View> provideViewProvider;

            private Provider<ValidatePinPresenter> validatePinPresenterProvider;

            private Provider<ValidatePinContract.Presenter> providePresenterImplProvider;

            private MembersInjector<EnterOldPinFragment> enterOldPinFragmentMembersInjector;

            private MembersInjector<EnterPinFragment> enterPinFragmentMembersInjector;

            private final ValidatePinModule validatePinModule;

            private ValidatePinComponentImpl(ValidatePinModule validatePinModule) {

                this.validatePinModule = Preconditions.checkNotNull(validatePinModule);
                initialize();
            }
        }
    }

    private final class ActivateActivityComponentImpl implements ActivateActivityComponent {
        private Provider<AuthApi> provideAuthApiProvider;

        private Provider<AuthRepositoryImpl> authRepositoryImplProvider;

        private Provider<AuthRepository> authRepositoryProvider;

        private MembersInjector<ActivateActivity> activateActivityMembersInjector;

        /**
         * initialize reads builder.authRepositoryModule, which build() guarantees is non-null
         * before constructing this class.
         */
        private ActivateActivityComponentImpl(ActivateActivityComponentBuilder builder) {

            initialize(builder);
        }

        private void initialize(final ActivateActivityComponentBuilder builder) {

            // authRetrofitProvider and the other outer providers used below are read when this
            // subcomponent is constructed. They must already be assigned in the enclosing
            // component.
            this.provideAuthApiProvider =
                    AuthRepositoryModule_ProvideAuthApiFactory.create(
                            builder.authRepositoryModule, authRetrofitProvider);

            this.authRepositoryImplProvider =
                    AuthRepositoryImpl_Factory.create(
                            httpResponseMapper,
                            provideAuthApiProvider,
                            clientInfo,
                            passengerStorage);

            // The raw cast exposes AuthRepositoryImpl under the AuthRepository interface. Each
            // get() builds a new instance because nothing caches it.
            this.authRepositoryProvider = (Provider) (authRepositoryImplProvider);

            this.activateActivityMembersInjector =
                    ActivateActivity_MembersInjector.create(
                            notificationUtils,
                            preferenceUtils,
                            userRepository,
                            passengerStorage,
                            sessionRepository,
                            authRepositoryProvider,
                            locationProvider);
        }

        @Override
        public void inject(ActivateActivity activateActivity) {
            activateActivityMembersInjector.injectMembers(activateActivity);
        }
    }

    /**
     * Builder for ActivateActivityComponent. It falls back to a default AuthRepositoryModule when
     * none is set.
     */
    private final class ActivateActivityComponentBuilder implements ActivateActivityComponent.Builder {
        private AuthRepositoryModule authRepositoryModule;

        @Override
        public ActivateActivityComponent build() {
            // With no module set, a default AuthRepositoryModule is created. Because of this,
            // build() never fails for a missing module.
            if (authRepositoryModule == null) {
                this.authRepositoryModule = new AuthRepositoryModule();
            }
            return new ActivateActivityComponentImpl(this);
        }
    }

    /**
     * Subcomponent that owns the TopNav repository and analytics instances shared by its menu and
     * button subcomponents.
     */
    private final class GrabFoodActivityComponentImpl implements GrabFoodActivityComponent {
        private Provider<TopNavMenuComponent.Builder> topNavMenuComponentBuilderProvider;

        private Provider<SubComponentBuilder> bindTopNavMenuComponentBuilderStripped;

        private Provider<TopNavButtonComponent.Builder> topNavButtonComponentBuilderProvider;

        private Provider<SubComponentBuilder> bindTopNavButtonComponentBuilderStripped;

        private Provider<Map<Class<?>, Provider<SubComponentBuilder>>>
                getMapOfClassOfAndProviderOfFactoryProvider;

        private Provider<List<Business>> provideGrabBusinessesProvider;

        private Provider<TopNavGrabFoodRepository> topNavGrabFoodRepositoryProvider;

        private Provider<TopNavRepository> provideTopNavRepositoryProvider;

        private Provider<NewNavigationAnalytics> provideNewNavigationAnalyticsProvider;

        private Provider<IRxBinder> provideRxBinderProvider;

        private GrabFoodActivityComponentImpl(GrabFoodActivityComponentBuilder builder) {

            // assert is checked only when assertions are enabled, so it is not a guaranteed null
            // check. initialize dereferences builder right after.
            assert builder != null;
            initialize(builder);
        }

        private void initialize(final GrabFoodActivityComponentBuilder builder) {

            // Every get() returns a new builder. Module state set on one builder is never seen by
            // another caller.
            this.topNavMenuComponentBuilderProvider =
                    new Factory<TopNavMenuComponent.Builder>() {
                        @Override
                        public TopNavMenuComponent.Builder get() {
                            return new TopNavMenuComponentBuilder();
                        }
                    };

            // The raw cast lets the typed builder provider be stored in the SubComponentBuilder
            // map. The anonymous factory above still returns a new builder on every get().
            this.bindTopNavMenuComponentBuilderStripped =
                    (Provider) (topNavMenuComponentBuilderProvider);

            this.topNavButtonComponentBuilderProvider =
                    new Factory<TopNavButtonComponent.Builder>() {
                        @Override
                        public TopNavButtonComponent.Builder get() {
                            return new TopNavButtonComponentBuilder();
                        }
                    };

            // The raw cast lets the typed builder provider be stored in the SubComponentBuilder
            // map. A new builder is still returned on every get().
            this.bindTopNavButtonComponentBuilderStripped =
                    (Provider) (topNavButtonComponentBuilderProvider);

            // The 11 passed to the builder matches the 11 put calls below. Keep the two in step
            // when adding or removing a subcomponent builder. The first nine entries come from the
            // outer component's fields. The last two are the builders local to this component.
            this.getMapOfClassOfAndProviderOfFactoryProvider =
                    MapProviderFactory.<Class<?>, SubComponentBuilder>builder(11)
                            .put(
                                    GrabFoodActivityComponent.Builder.class,
                                    grabFoodActivityBuilderProvider)
                            .put(
                                    ActivateActivityComponent.Builder.class,
                                    activateActivityBuilderProvider)
                            .put(
                                    RegistrationComponent.Builder.class,
                                    registrationBuilderProvider)
                            .put(
                                    EditProfileComponent.Builder.class,
                                    editProfileBuilderProvider)
                            .put(
                                    HitchDriverEditProfileComponent.Builder.class,
                                    hitchDriverEditProfileBuilderProvider)
                            .put(
                                    PromoDialogComponent.Builder.class,
                                    promoDialogBuilderProvider)
                            .put(
                                    GfPromoDialogComponent.Builder.class,
                                    gfPromoDialogBuilderProvider)
                            .put(
                                    LocatingActivityComponent.Builder.class,
                                    locatingActivityBuilderProvider)
                            .put(
                                    SendPaxLocServiceComponent.Builder.class,
                                    sendPaxLocServiceBuilderProvider)
                            .put(
                                    TopNavMenuComponent.Builder.class,
                                    bindTopNavMenuComponentBuilderStripped)
                            .put(
                                    TopNavButtonComponent.Builder.class,
                                    bindTopNavButtonComponentBuilderStripped)
                            .build();

            this.provideGrabBusinessesProvider =
                    GrabFoodActivityModule_ProvideGrabBusinessesFactory.create(builder.grabFoodActivityModule);

            this.topNavGrabFoodRepositoryProvider =
                    TopNavGrabFoodRepository_Factory.create(provideGrabBusinessesProvider);

            // Wrapping in DoubleCheck makes one TopNavGrabFoodRepository per
            // GrabFoodActivityComponentImpl. The menu presenter and the button presenter both read
            // this provider, so inside one component they share that single repository instance.
            this.provideTopNavRepositoryProvider =
                    DoubleCheck.provider((Provider) topNavGrabFoodRepositoryProvider);

            // One NewNavigationAnalytics per GrabFoodActivityComponentImpl. Every
            // TopNavMenuComponentImpl created under this component receives the same instance.
            this.provideNewNavigationAnalyticsProvider =
                    DoubleCheck.provider(
                            GrabFoodActivityModule_ProvideNewNavigationAnalyticsFactory.create(
                                    builder.grabFoodActivityModule, preferenceUtils));

            // This provider is not wrapped in DoubleCheck, so each get() calls the module again.
            // Each TopNavButtonPresenter gets the binder from that call.
            this.provideRxBinderProvider =
                    BaseRxBinderModule_ProvideRxBinderFactory.create(builder.grabFoodActivityModule);
        }

        @Override
        public Map<Class<?>, Provider<SubComponentBuilder>> getSubComponentBuilders() {
            // The returned map covers the outer component's builders plus the TopNav menu and
            // button builders. Those two are reachable only through a
            // GrabFoodActivityComponentImpl.
            return getMapOfClassOfAndProviderOfFactoryProvider.get();
        }

        private final class TopNavMenuComponentBuilder implements TopNavMenuComponent.Builder {
            private TopNavMenuModule topNavMenuModule;

            @Override
            public TopNavMenuComponent build() {
                // build() throws if topNavMenuModule was never set. There is no default module for
                // this subcomponent.
                if (topNavMenuModule == null) {
                    throw new IllegalStateException(
                            TopNavMenuModule.class.getCanonicalName() + " must be set");
                }
                return new TopNavMenuComponentImpl(this);
            }

            @Override
            public TopNavMenuComponentBuilder topNavMenuModule(
                    TopNavMenuModule topNavMenuModule) {
                // A null module is rejected here, so a later build() fails only when the setter
                // was skipped.
                this.topNavMenuModule = Preconditions.checkNotNull(topNavMenuModule);
                return this;
            }
        }

        private final class TopNavMenuComponentImpl implements TopNavMenuComponent {
            private Provider<TopNavMenuView> provideTopNavMenuViewProvider;

            private Provider<TopNavMenuPresenter> provideTopNavMenuPresenterProvider;

            private MembersInjector<TopNavMenuFragment> topNavMenuFragmentMembersInjector;

            private TopNavMenuComponentImpl(TopNavMenuComponentBuilder builder) {

                // assert is checked only when assertions are enabled. Without them, a null builder
                // fails inside initialize instead.
                assert builder != null;
                initialize(builder);
            }

            private void initialize(final TopNavMenuComponentBuilder builder) {

                // Cached per TopNavMenuComponentImpl. The presenter below and any other reader in
                // this menu component receive the same view.
                provideTopNavMenuViewProvider =
                        DoubleCheck.provider(
                                TopNavMenuModule_ProvideTopNavMenuViewFactory.create(
                                        builder.topNavMenuModule,
                                        provideNewNavigationAnalyticsProvider));

                // Cached per TopNavMenuComponentImpl. Repeated injection through the same menu
                // component yields the same presenter, which is wired to the same view.
                provideTopNavMenuPresenterProvider =
                        DoubleCheck.provider(
                                TopNavMenuModule_ProvideTopNavMenuPresenterFactory.create(
                                        builder.topNavMenuModule,
                                        provideTopNavRepositoryProvider,
                                        provideTopNavMenuViewProvider));

                topNavMenuFragmentMembersInjector =
                        TopNavMenuFragment_MembersInjector.create(
                                provideTopNavMenuPresenterProvider);
            }

            @Override
            public void inject(TopNavMenuFragment topNavMenuFragment) {
                topNavMenuFragmentMembersInjector.injectMembers(topNavMenuFragment);
            }
        }

        /**
         * No module is required, so build() always succeeds.
         */
        private final class TopNavButtonComponentBuilder implements TopNavButtonComponent.Builder {
            @Override
            public TopNavButtonComponent build() {
                return new TopNavButtonComponentImpl(this);
            }
        }

        private final class TopNavButtonComponentImpl implements TopNavButtonComponent {
            private Provider<TopNavButtonPresenter> provideTopNavButtonPresenterProvider;

            private MembersInjector<TopNavButtonCustomView> topNavButtonCustomViewMembersInjector;

            private TopNavButtonComponentImpl(TopNavButtonComponentBuilder builder) {

                // assert is checked only when assertions are enabled. It does not replace a real
                // null check.
                assert builder != null;
                initialize(builder);
            }

            private void initialize(final TopNavButtonComponentBuilder builder) {

                // This presenter is not cached. Each TopNavButtonCustomView injection constructs a
                // new presenter, though all of them share the component-wide TopNavRepository.
                provideTopNavButtonPresenterProvider =
                        TopNavButtonPresenter_Factory.create(
                                MembersInjectors.noOp(),
                                provideRxBinderProvider,
                                provideTopNavRepositoryProvider);

                topNavButtonCustomViewMembersInjector =
                        TopNavButtonCustomView_MembersInjector.create(
                                provideTopNavButtonPresenterProvider);
            }

            @Override
            public void inject(TopNavButtonCustomView topNavButtonCustomView) {
                topNavButtonCustomViewMembersInjector.injectMembers(topNavButtonCustomView);
            }
        }
    }
}
