package com.zalnonia.passenger.di.component;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.support.v4.app.FragmentActivity;
import com.solrazo.passenger.analytics.AnalyticsManager;
import com.solrazo.passenger.crypto.aes.Encryption;
import com.solrazo.passenger.crypto.manager.CryptoKey;
import com.solrazo.passenger.crypto.manager.CryptoManager;
import com.solrazo.passenger.db.dao.booking.IBookingDao;
import com.solrazo.passenger.db.dao.booking.RxBookingDao;
import com.solrazo.passenger.db.dao.booking.RxBookingDao_Factory;
import com.solrazo.passenger.db.dao.poi.PointOfInterestDAO;
import com.solrazo.passenger.db.dao.poi.RxPoiDao;
import com.solrazo.passenger.db.dao.poi.RxPoiDao_Factory;
import com.solrazo.passenger.debug.analyticsDebug.DebugOverlay;
import com.solrazo.passenger.di.module.DatabaseModule_ProvideBookingDAOFactory;
import com.solrazo.passenger.location.SDKLocationProvider;
import com.solrazo.passenger.rest.GrabHttpInterceptor;
import com.solrazo.passenger.session.SessionRepository;
import com.solrazo.passenger.storage.PassengerStorage;
import com.solrazo.passenger.utils.DeviceUtils;
import com.solrazo.passenger.utils.PreferenceUtils;
import com.solrazo.passenger.utils.SecurityUtils;
import com.zalnonia.passenger.IResourcesProvider;
import com.zalnonia.passenger.booking.PromoDialogFragment;
import com.zalnonia.passenger.booking.PromoDialogFragment_MembersInjector;
import com.zalnonia.passenger.booking.PromoDialogPresenter;
import com.zalnonia.passenger.booking.PromoDialogPresenterImpl;
import com.zalnonia.passenger.booking.PromoDialogPresenterImpl_Factory;
import com.zalnonia.passenger.booking.PromoDialogView;
import com.zalnonia.passenger.di.component.booking.PromoDialogComponent;
import com.zalnonia.passenger.di.component.grabfood.GfPromoDialogComponent;
import com.zalnonia.passenger.di.component.grabpay.ReceiveCreditsComponent;
import com.zalnonia.passenger.di.component.grabpay.SendCreditsComponent;
import com.zalnonia.passenger.di.component.inbox.InboxComponent;
import com.zalnonia.passenger.di.component.inbox.InboxDetailsComponent;
import com.zalnonia.passenger.di.component.locating.LocatingActivityComponent;
import com.zalnonia.passenger.di.component.register.HitchDriverEditProfileComponent;
import com.zalnonia.passenger.di.component.wear.WearComponent;
import com.zalnonia.passenger.di.component.wear.WearGetRideComponent;
import com.zalnonia.passenger.di.component.wear.WearGrabRidesComponent;
import com.zalnonia.passenger.di.module.GrabRidesDaoModule;
import com.zalnonia.passenger.di.module.GrabRidesDaoModule_ProvidePoiDaoFactory;
import com.zalnonia.passenger.di.module.repository.PassengerRepositoryModule;
import com.zalnonia.passenger.di.module.booking.PromoDialogModule;
import com.zalnonia.passenger.di.module.booking.PromoDialogModule_ProvideResourcesProviderFactory;
import com.zalnonia.passenger.di.module.booking.PromoDialogModule_ProvideRxBinderFactory;
import com.zalnonia.passenger.di.module.booking.PromoDialogModule_ProvideViewFactory;
import com.zalnonia.passenger.di.module.grabfood.GfPromoDialogModule;
import com.zalnonia.passenger.di.module.grabfood.GfPromoDialogModule_ProvideResourcesProviderFactory;
import com.zalnonia.passenger.di.module.grabfood.GfPromoDialogModule_ProvideRxBinderFactory;
import com.zalnonia.passenger.di.module.grabfood.GfPromoDialogModule_ProvideViewFactory;
import com.zalnonia.passenger.di.module.grabpay.ReceiveCreditsModule;
import com.zalnonia.passenger.di.module.grabpay.SendCreditsModule;
import com.zalnonia.passenger.di.module.inbox.InboxDetailsModule;
import com.zalnonia.passenger.di.module.inbox.InboxModule;
import com.zalnonia.passenger.di.module.locating.LocatingActivityModule;
import com.zalnonia.passenger.di.module.locating.LocatingActivityModule_ProvideLocatingViewFactory;
import com.zalnonia.passenger.di.module.locating.LocatingActivityModule_ProvideRxBinderFactory;
import com.zalnonia.passenger.di.module.map.MapModule;
import com.zalnonia.passenger.di.module.repository.PassengerRepositoryModule_ProvideAuthApiFactory;
import com.zalnonia.passenger.di.module.wear.WearGetRideModule;
import com.zalnonia.passenger.di.module.wear.WearModule;
import com.zalnonia.passenger.grabfood.orderDetail.dialog.GfPromoDialog;
import com.zalnonia.passenger.grabfood.orderDetail.dialog.GfPromoDialog_MembersInjector;
import com.zalnonia.passenger.grabpin.dagger.GrabPinRepositoryModule;
import com.zalnonia.passenger.grabpin.dagger.SettingsComponent;
import com.zalnonia.passenger.grabpin.dagger.SettingsModule;
import com.zalnonia.passenger.grabpin.dagger.UpdatePinActivityComponent;
import com.zalnonia.passenger.grabpin.dagger.UpdatePinActivityModule;
import com.zalnonia.passenger.grabpin.dagger.ValidatePinActivityComponent;
import com.zalnonia.passenger.grabpin.dagger.ValidatePinActivityModule;
import com.zalnonia.passenger.hitch.profile.HitchDriverEditProfileActivity;
import com.zalnonia.passenger.hitch.profile.HitchDriverEditProfileActivity_MembersInjector;
import com.zalnonia.passenger.locate.locating.LocatingActivity;
import com.zalnonia.passenger.locate.locating.LocatingActivity_MembersInjector;
import com.zalnonia.passenger.locate.locating.presenter.ILocatingPresenter;
import com.zalnonia.passenger.locate.locating.presenter.LocatingPresenterImpl;
import com.zalnonia.passenger.locate.locating.presenter.LocatingPresenterImpl_Factory;
import com.zalnonia.passenger.locate.locating.view.ILocatingView;
import com.zalnonia.passenger.register.editprofile.EditProfileActivityContract;
import com.zalnonia.passenger.repository.PassengerRepository;
import com.zalnonia.passenger.repository.PassengerRepositoryImpl;
import com.zalnonia.passenger.repository.PassengerRepositoryImpl_Factory;
import com.zalnonia.passenger.repository.UserRepository;
import com.zalnonia.passenger.rest.service.PassengerApi;
import com.zalnonia.passenger.rx.IRxBinder;
import com.zalnonia.passenger.services.locationtracker.SendPaxLocService;
import com.zalnonia.passenger.services.locationtracker.SendPaxLocService_MembersInjector;
import com.zalnonia.passenger.utils.ClientInfo;
import com.zalnonia.passenger.utils.HttpResponseMapper;
import com.zalnonia.passenger.utils.NotificationUtils;
import com.zalnonia.passenger.utils.fragment.FragmentUtilsModule;
import com.zalnonia.passenger.utils.poi.SelectedPoiManager;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Root component. Each nested component is a non-static inner class that reads the provider fields
 * below when it is initialized. Those fields must therefore hold their final providers before any
 * create method or builder produces a subcomponent; a provider assigned later is never seen by a
 * subcomponent that already exists.
 */
@SuppressWarnings("unchecked")
public final class DaggerGrabComponent implements GrabComponent {

    /**
     * Shared providers reused by every subcomponent. Whether a field yields one instance or a new
     * one per get() depends on how it is assigned, not on this declaration.
     */
    private Provider<Retrofit> retrofit;

    private Provider<ClientInfo> clientInfo;

    private Provider<HttpResponseMapper> httpResponseMapper;

    private Provider<UserRepository> userRepository;

    private Provider<SelectedPoiManager> selectedPoiManager;

    private Provider<SharedPreferences> sharedPreferences;

    private Provider<PreferenceUtils> preferenceUtils;

    private Provider<Encryption> encryption;

    private Provider<CryptoKey> cryptoKey;

    private Provider<CryptoManager> cryptoManager;

    private Provider<PassengerStorage> passengerStorage;

    private Provider<SessionRepository> sessionRepository;

    private MembersInjector<GrabHttpInterceptor> grabHttpInterceptorMembersInjector;

    private MembersInjector<AnalyticsManager> analyticsManagerMembersInjector;

    private Provider<SecurityUtils> securityUtils;

    private Provider<IBookingDao> bookingDaoProvider;

    private Provider<SDKLocationProvider> sDKLocationProvider;

    private Provider<NotificationUtils> notificationUtilsProvider;

    private Provider<Context> context;

    private Provider<DebugOverlay> debugOverlay;

    private Provider<DeviceUtils> deviceUtils;

    /**
     * Each create or get method returns a fresh subcomponent. Anything a subcomponent memoizes
     * with DoubleCheck is shared only within that one instance, never across two calls.
     */
    @Override
    public InboxDetailsComponent createInboxDetailsComponent(InboxDetailsModule module) {
        return new InboxDetailsComponentImpl(module);
    }

    @Override
    public InboxComponent createInboxComponent(InboxModule module) {
        return new InboxComponentImpl(module);
    }

    @Override
    public SettingsComponent createSettingsComponent(
            SettingsModule settingsModule, GrabPinRepositoryModule grabPinRepositoryModule) {
        return new SettingsComponentImpl(settingsModule, grabPinRepositoryModule);
    }

    @Override
    public ReceiveCreditsComponent createReceiveCreditsComponent(ReceiveCreditsModule module) {
        return new ReceiveCreditsComponentImpl(module);
    }

    @Override
    public SendCreditsComponent createSendCreditsComponent(SendCreditsModule module) {
        return new SendCreditsComponentImpl(module);
    }

    @Override
    public UpdatePinActivityComponent createUpdatePinActivityComponent(
            UpdatePinActivityModule updatePinActivityModule,
            GrabPinRepositoryModule grabPinRepositoryModule,
            FragmentUtilsModule fragmentUtilsModule) {
        return new UpdatePinActivityComponentImpl(
                updatePinActivityModule, grabPinRepositoryModule, fragmentUtilsModule);
    }

    @Override
    public ValidatePinActivityComponent createValidatePinActivityComponent(
            ValidatePinActivityModule module, GrabPinRepositoryModule grabPinRepositoryModule) {
        return new ValidatePinActivityComponentImpl(module, grabPinRepositoryModule);
    }

    @Override
    public WearComponent createWearComponent(WearModule module) {
        return new WearComponentImpl(module);
    }

    /**
     * Despite the name, this builds a new instance on every call.
     */
    @Override
    public WearGrabRidesComponent getWearGrabRidesComponent() {
        return new WearGrabRidesComponentImpl();
    }

    @Override
    public WearGetRideComponent createWearGetRideComponent(WearGetRideModule module) {
        return new WearGetRideComponentImpl(module);
    }

    /**
     * Builder with no required module. Building never fails, and a missing
     * PassengerRepositoryModule is replaced by a default one.
     */
    private final class SendPaxLocServiceComponentBuilder
            implements SendPaxLocServiceComponent.Builder {
        private PassengerRepositoryModule passengerRepositoryModule;

        /**
         * The interface types build() as Object; buildComponent() makes the same call with the
         * concrete return type.
         */
        @Override
        public Object build() {
            return buildComponent();
        }

        public SendPaxLocServiceComponent buildComponent() {
            if (this.passengerRepositoryModule == null) {
                this.passengerRepositoryModule = new PassengerRepositoryModule();
            }
            return new SendPaxLocServiceComponentImpl(this);
        }
    }

    /**
     * Builder for the locating screen. LocatingActivityModule is required; the repository and DAO
     * modules fall back to new defaults when absent.
     */
    private final class LocatingActivityComponentBuilder
            implements LocatingActivityComponent.Builder {
        private LocatingActivityModule locatingActivityModule;

        private PassengerRepositoryModule passengerRepositoryModule;

        private GrabRidesDaoModule grabRidesDaoModule;

        @Override
        public LocatingActivityComponent.Builder setLocatingActivityModule(
                LocatingActivityModule locatingActivityModule) {
            return locatingActivityModule(locatingActivityModule);
        }

        @Override
        public LocatingActivityComponent.Builder setMapModule(MapModule mapModule) {
            return mapModule(mapModule);
        }

        @Override
        public Object build() {
            return buildComponent();
        }

        /**
         * Required modules are checked before defaults are filled in, so a failing check throws
         * without changing the builder.
         */
        public LocatingActivityComponent buildComponent() {
            // This is checked at build time, so a builder used without setLocatingActivityModule
            // fails here, with the module's class name in the message.
            if (this.locatingActivityModule == null) {
                throw new IllegalStateException(
                        LocatingActivityModule.class.getCanonicalName() + " must be set");
            }
            if (this.passengerRepositoryModule == null) {
                this.passengerRepositoryModule = new PassengerRepositoryModule();
            }
            if (this.grabRidesDaoModule == null) {
                this.grabRidesDaoModule = new GrabRidesDaoModule();
            }
            return new LocatingActivityComponentImpl(this);
        }

        /**
         * The argument is not stored, so whatever MapModule is passed has no effect on the built
         * component. The builder is returned for chaining.
         */
        public LocatingActivityComponentBuilder mapModule(MapModule mapModule) {
            return this;
        }

        public LocatingActivityComponentBuilder locatingActivityModule(
                LocatingActivityModule locatingActivityModule) {
            // Null is rejected when set, so a null module fails here with a NullPointerException
            // rather than later with "must be set".
            this.locatingActivityModule = Preconditions.checkNotNull(locatingActivityModule);
            return this;
        }
    }

    /**
     * Same rules as the locating builder: GfPromoDialogModule is required and
     * PassengerRepositoryModule defaults.
     */
    private final class GfPromoDialogComponentBuilder implements GfPromoDialogComponent.Builder {
        private GfPromoDialogModule gfPromoDialogModule;

        private PassengerRepositoryModule passengerRepositoryModule;

        @Override
        public GfPromoDialogComponent.Builder setModule(GfPromoDialogModule module) {
            return setGfPromoDialogModule(module);
        }

        @Override
        public Object build() {
            return buildComponent();
        }

        public GfPromoDialogComponent buildComponent() {
            if (this.gfPromoDialogModule == null) {
                throw new IllegalStateException(
                        GfPromoDialogModule.class.getCanonicalName() + " must be set");
            }
            if (this.passengerRepositoryModule == null) {
                this.passengerRepositoryModule = new PassengerRepositoryModule();
            }
            return new GfPromoDialogComponentImpl(this);
        }

        public GfPromoDialogComponentBuilder setGfPromoDialogModule(
                GfPromoDialogModule gfPromoDialogModule) {
            this.gfPromoDialogModule = Preconditions.checkNotNull(gfPromoDialogModule);
            return this;
        }
    }

    /**
     * Same rules as GfPromoDialogComponentBuilder, applied to PromoDialogModule.
     */
    private final class PromoDialogComponentBuilder implements PromoDialogComponent.Builder {
        private PromoDialogModule promoDialogModule;

        private PassengerRepositoryModule passengerRepositoryModule;

        @Override
        public PromoDialogComponent.Builder setModule(PromoDialogModule module) {
            return setPromoDialogModule(module);
        }

        @Override
        public Object build() {
            return buildComponent();
        }

        public PromoDialogComponent buildComponent() {
            if (this.promoDialogModule == null) {
                throw new IllegalStateException(
                        PromoDialogModule.class.getCanonicalName() + " must be set");
            }
            if (this.passengerRepositoryModule == null) {
                this.passengerRepositoryModule = new PassengerRepositoryModule();
            }
            return new PromoDialogComponentImpl(this);
        }

        public PromoDialogComponentBuilder setPromoDialogModule(
                PromoDialogModule promoDialogModule) {
            this.promoDialogModule = Preconditions.checkNotNull(promoDialogModule);
            return this;
        }
    }

    /**
     * Holds no modules. Building always succeeds, and the component uses only root providers.
     */
    private final class HitchDriverEditProfileComponentBuilder
            implements HitchDriverEditProfileComponent.Builder {
        @Override
        public Object build() {
            return buildComponent();
        }

        public HitchDriverEditProfileComponent buildComponent() {
            return new HitchDriverEditProfileComponentImpl(this);
        }
    }

    /**
     * Per-service graph. It gives SendPaxLocService a passenger repository built from this
     * component's own PassengerRepositoryModule.
     */
    private final class SendPaxLocServiceComponentImpl implements SendPaxLocServiceComponent {
        private Provider<PassengerRepositoryImpl> passengerRepositoryImplProvider;

        private Provider<PassengerApi> passengerApiProvider;

        private Provider<RxBookingDao> rxBookingDaoProvider;

        private Provider<PassengerRepository> passengerRepositoryProvider;

        private MembersInjector<SendPaxLocService> sendPaxLocServiceMembersInjector;

        private SendPaxLocServiceComponentImpl(SendPaxLocServiceComponentBuilder builder) {
            // Java assertions are off unless enabled at launch, so this is not a runtime null
            // check. The only callers shown are the builders, which pass themselves.
            assert builder != null;
            initialize(builder);
        }

        /**
         * Needed for the raw Provider casts below.
         */
        @SuppressWarnings("unchecked")
        private void initialize(final SendPaxLocServiceComponentBuilder builder) {
            // Factories keep the Provider references they are given, so every provider must be
            // assigned before the factory that consumes it. Reordering these statements would hand
            // a null field to a later factory.
            this.passengerApiProvider =
                    PassengerRepositoryModule_ProvideAuthApiFactory.create(
                            builder.passengerRepositoryModule, retrofit);

            // The booking DAO factory takes no module instance, so this DAO depends only on
            // securityUtils from the root.
            this.rxBookingDaoProvider =
                    RxBookingDao_Factory.create(
                            DatabaseModule_ProvideBookingDAOFactory.create(), securityUtils);

            // This provider is not wrapped in DoubleCheck. Every get() builds a new
            // PassengerRepositoryImpl, and with it a new RxBookingDao, because that provider is
            // unscoped too.
            this.passengerRepositoryImplProvider =
                    PassengerRepositoryImpl_Factory.create(
                            passengerApiProvider,
                            httpResponseMapper,
                            clientInfo,
                            passengerStorage,
                            preferenceUtils,
                            rxBookingDaoProvider);

            // Unchecked raw cast that exposes the implementation provider under the interface
            // type. It holds only while PassengerRepositoryImpl is a PassengerRepository, and
            // nothing is checked until a value is used.
            this.passengerRepositoryProvider =
                    (Provider) passengerRepositoryImplProvider;

            // Fields are set only when injectSendPaxLocService is called, not when this component
            // is built.
            this.sendPaxLocServiceMembersInjector =
                    SendPaxLocService_MembersInjector.create(
                            sDKLocationProvider, passengerRepositoryProvider);
        }

        @Override
        public void injectSendPaxLocService(SendPaxLocService paxLocService) {
            sendPaxLocServiceMembersInjector.injectMembers(paxLocService);
        }
    }

    /**
     * Graph for LocatingActivity. Its view, Rx binder and presenter are memoized per component
     * instance; the repository and both Rx DAOs are not.
     */
    private final class LocatingActivityComponentImpl implements LocatingActivityComponent {
        private Provider<PassengerRepositoryImpl> passengerRepositoryImplProvider;

        private Provider<PassengerApi> passengerApiProvider;

        private Provider<RxBookingDao> rxBookingDaoProvider;

        private Provider<PointOfInterestDAO> provideDbPoiDaoProvider;

        private Provider<RxPoiDao> rxPoiDaoProvider;

        private Provider<LocatingPresenterImpl> locatingPresenterImplProvider;

        private Provider<ILocatingPresenter> locatingPresenter;

        private Provider<PassengerRepository> passengerRepositoryProvider;

        private MembersInjector<LocatingActivity> locatingActivityMembersInjector;

        private Provider<IRxBinder> rxBinderProvider;

        private Provider<ILocatingView> locatingViewProvider;

        private LocatingActivityComponentImpl(LocatingActivityComponentBuilder builder) {
            assert builder != null;
            initialize(builder);
        }

        @SuppressWarnings("unchecked")
        private void initialize(final LocatingActivityComponentBuilder builder) {
            // DoubleCheck keeps the first value it creates, under a lock. The presenter and
            // anything else asking for IRxBinder here receive the same object for the life of this
            // component.
            this.rxBinderProvider =
                    DoubleCheck.provider(
                            LocatingActivityModule_ProvideRxBinderFactory.create(
                                    builder.locatingActivityModule));

            this.locatingViewProvider =
                    DoubleCheck.provider(
                            LocatingActivityModule_ProvideLocatingViewFactory.create(
                                    builder.locatingActivityModule));

            // This must be assigned before the repository factory below, which captures it.
            this.passengerApiProvider =
                    PassengerRepositoryModule_ProvideAuthApiFactory.create(
                            builder.passengerRepositoryModule, retrofit);

            this.rxBookingDaoProvider =
                    RxBookingDao_Factory.create(
                            DatabaseModule_ProvideBookingDAOFactory.create(), securityUtils);

            this.passengerRepositoryImplProvider =
                    PassengerRepositoryImpl_Factory.create(
                            passengerApiProvider,
                            httpResponseMapper,
                            clientInfo,
                            passengerStorage,
                            preferenceUtils,
                            rxBookingDaoProvider);

            // Same unchecked cast as in SendPaxLocServiceComponentImpl.
            this.passengerRepositoryProvider =
                    (Provider) passengerRepositoryImplProvider;

            // Uses the GrabRidesDaoModule the builder was given or the default it created. It is
            // never null here, because buildComponent fills it in.
            this.provideDbPoiDaoProvider =
                    GrabRidesDaoModule_ProvidePoiDaoFactory.create(builder.grabRidesDaoModule);

            this.rxPoiDaoProvider = RxPoiDao_Factory.create(provideDbPoiDaoProvider, securityUtils);

            // noOp means the presenter receives all its dependencies through its constructor, with
            // no field injection afterwards. The view and binder providers must already be
            // assigned, because the factory captures them.
            this.locatingPresenterImplProvider =
                    LocatingPresenterImpl_Factory.create(
                            MembersInjectors.noOp(),
                            rxBinderProvider,
                            locatingViewProvider,
                            passengerRepositoryProvider,
                            preferenceUtils,
                            rxPoiDaoProvider);

            // Memoizing the presenter means every injection through this component shares one
            // presenter. The repository it was built with stays fixed for that presenter's
            // lifetime.
            this.locatingPresenter =
                    DoubleCheck.provider(
                            (Provider) locatingPresenterImplProvider);

            // The activity receives the root IBookingDao directly. The repository it also receives
            // works through its own RxBookingDao, so the two booking DAOs come from separate
            // providers.
            this.locatingActivityMembersInjector =
                    LocatingActivity_MembersInjector.create(
                            notificationUtilsProvider,
                            preferenceUtils,
                            userRepository,
                            passengerStorage,
                            locatingPresenter,
                            selectedPoiManager,
                            bookingDaoProvider,
                            passengerRepositoryProvider);
        }

        @Override
        public void inject(LocatingActivity locatingActivity) {
            locatingActivityMembersInjector.injectMembers(locatingActivity);
        }
    }

    /**
     * Graph for the food promo dialog. View, binder, resources and presenter are memoized per
     * component; the repository is rebuilt on each get.
     */
    private final class GfPromoDialogComponentImpl implements GfPromoDialogComponent {
        private Provider<PromoDialogView> viewProvider;

        private Provider<IRxBinder> rxBinderProvider;

        private Provider<PassengerApi> passengerApiProvider;

        private Provider<RxBookingDao> rxBookingDaoProvider;

        private Provider<PassengerRepositoryImpl> passengerRepositoryImplProvider;

        private Provider<PassengerRepository> passengerRepositoryProvider;

        private Provider<IResourcesProvider> resourcesProvider;

        private Provider<PromoDialogPresenter> presenterProvider;

        private Provider<PromoDialogPresenterImpl> promoDialogPresenterImplProvider;

        private MembersInjector<GfPromoDialog> gfPromoDialogMembersInjector;

        private GfPromoDialogComponentImpl(GfPromoDialogComponentBuilder builder) {
            assert builder != null;
            initialize(builder);
        }

        @SuppressWarnings("unchecked")
        private void initialize(final GfPromoDialogComponentBuilder builder) {
            // All three module-backed providers read the module given to the builder, which
            // buildComponent guarantees is non-null.
            this.viewProvider =
                    DoubleCheck.provider(
                            GfPromoDialogModule_ProvideViewFactory.create(
                                    builder.gfPromoDialogModule));

            this.rxBinderProvider =
                    DoubleCheck.provider(
                            GfPromoDialogModule_ProvideRxBinderFactory.create(
                                    builder.gfPromoDialogModule));

            this.passengerApiProvider =
                    PassengerRepositoryModule_ProvideAuthApiFactory.create(
                            builder.passengerRepositoryModule, retrofit);

            this.rxBookingDaoProvider =
                    RxBookingDao_Factory.create(
                            DatabaseModule_ProvideBookingDAOFactory.create(), securityUtils);

            this.passengerRepositoryImplProvider =
                    PassengerRepositoryImpl_Factory.create(
                            passengerApiProvider,
                            httpResponseMapper,
                            clientInfo,
                            passengerStorage,
                            preferenceUtils,
                            rxBookingDaoProvider);

            this.passengerRepositoryProvider =
                    (Provider) passengerRepositoryImplProvider;

            this.resourcesProvider =
                    DoubleCheck.provider(
                            GfPromoDialogModule_ProvideResourcesProviderFactory.create(
                                    builder.gfPromoDialogModule));

            // The presenter factory captures the view, binder, repository and resources providers,
            // so each must be assigned above this statement.
            this.promoDialogPresenterImplProvider =
                    PromoDialogPresenterImpl_Factory.create(
                            MembersInjectors.noOp(),
                            viewProvider,
                            rxBinderProvider,
                            passengerRepositoryProvider,
                            resourcesProvider);

            // The cast widens PromoDialogPresenterImpl to PromoDialogPresenter without a runtime
            // check. DoubleCheck gives the dialog one presenter per component.
            this.presenterProvider =
                    DoubleCheck.provider(
                            (Provider) promoDialogPresenterImplProvider);

            // Only the presenter is injected, and only when inject is called.
            this.gfPromoDialogMembersInjector =
                    GfPromoDialog_MembersInjector.create(presenterProvider);
        }

        @Override
        public void inject(GfPromoDialog promoDialog) {
            gfPromoDialogMembersInjector.injectMembers(promoDialog);
        }
    }

    /**
     * Same wiring as GfPromoDialogComponentImpl, built from PromoDialogModule and injecting
     * PromoDialogFragment.
     */
    private final class PromoDialogComponentImpl implements PromoDialogComponent {
        private Provider<PromoDialogView> viewProvider;

        private Provider<IRxBinder> rxBinderProvider;

        private Provider<PassengerApi> passengerApiProvider;

        private Provider<RxBookingDao> rxBookingDaoProvider;

        private Provider<PassengerRepositoryImpl> passengerRepositoryImplProvider;

        private Provider<PassengerRepository> passengerRepositoryProvider;

        private Provider<IResourcesProvider> resourcesProvider;

        private Provider<PromoDialogPresenter> presenterProvider;

        private Provider<PromoDialogPresenterImpl> promoDialogPresenterImplProvider;

        private MembersInjector<PromoDialogFragment> promoDialogFragmentMembersInjector;

        private PromoDialogComponentImpl(PromoDialogComponentBuilder builder) {
            assert builder != null;
            initialize(builder);
        }

        @SuppressWarnings("unchecked")
        private void initialize(final PromoDialogComponentBuilder builder) {
            this.viewProvider =
                    DoubleCheck.provider(
                            PromoDialogModule_ProvideViewFactory.create(builder.promoDialogModule));

            this.rxBinderProvider =
                    DoubleCheck.provider(
                            PromoDialogModule_ProvideRxBinderFactory.create(
                                    builder.promoDialogModule));

            this.passengerApiProvider =
                    PassengerRepositoryModule_ProvideAuthApiFactory.create(
                            builder.passengerRepositoryModule, retrofit);

            this.rxBookingDaoProvider =
                    RxBookingDao_Factory.create(
                            DatabaseModule_ProvideBookingDAOFactory.create(), securityUtils);

            this.passengerRepositoryImplProvider =
                    PassengerRepositoryImpl_Factory.create(
                            passengerApiProvider,
                            httpResponseMapper,
                            clientInfo,
                            passengerStorage,
                            preferenceUtils,
                            rxBookingDaoProvider);

            this.passengerRepositoryProvider =
                    (Provider) passengerRepositoryImplProvider;

            this.resourcesProvider =
                    DoubleCheck.provider(
                            PromoDialogModule_ProvideResourcesProviderFactory.create(
                                    builder.promoDialogModule));

            this.promoDialogPresenterImplProvider =
                    PromoDialogPresenterImpl_Factory.create(
                            MembersInjectors.noOp(),
                            viewProvider,
                            rxBinderProvider,
                            passengerRepositoryProvider,
                            resourcesProvider);

            this.presenterProvider =
                    DoubleCheck.provider(
                            (Provider) promoDialogPresenterImplProvider);

            this.promoDialogFragmentMembersInjector =
                    PromoDialogFragment_MembersInjector.create(presenterProvider);
        }

        @Override
        public void inject(PromoDialogFragment promoDialogFragment) {
            promoDialogFragmentMembersInjector.injectMembers(promoDialogFragment);
        }
    }

    /**
     * Uses only root providers and has no module or memoized binding of its own, so every instance
     * of this component wires the activity the same way.
     */
    private final class HitchDriverEditProfileComponentImpl
            implements HitchDriverEditProfileComponent {
        private MembersInjector<HitchDriverEditProfileActivity> hitchDriverEditProfileActivityMembersInjector;

        private HitchDriverEditProfileComponentImpl(HitchDriverEditProfileComponentBuilder builder) {
            assert builder != null;
            initialize(builder);
        }

        @SuppressWarnings("unchecked")
        private void initialize(final HitchDriverEditProfileComponentBuilder builder) {
            // These are the same first four dependencies the LocatingActivity injector receives,
            // in the same order.
            this.hitchDriverEditProfileActivityMembersInjector =
                    HitchDriverEditProfileActivity_MembersInjector
                            .create(
                                    notificationUtilsProvider,
                                    preferenceUtils,
                                    userRepository,
                                    passengerStorage);
        }

        @Override
        public void inject(HitchDriverEditProfileActivity activity) {
            hitchDriverEditProfileActivityMembersInjector.injectMembers(activity);
        }
    }

    private final class EditProfileComponentImpl implements EditProfileComponent {
        private Provider<FragmentActivity> fragmentActivityProvider;

        private Provider<EditProfileActivityContract.View> viewProvider;

        private Provider<IRxBinder> rxBinderProvider;

        private Provider<Activity> activityProvider;

        private Provider<String> stringProvider;

        private Provider<Boolean> allFieldsMandatoryProvider;
    }
}
