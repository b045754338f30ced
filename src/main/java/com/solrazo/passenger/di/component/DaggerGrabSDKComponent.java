/*
 * Wires the SDK's object graph by hand: the builder collects the modules, initialize chains their
 * factories into providers, and the four inject methods pass targets to members injectors built
 * from those providers. Providers wrapped in DoubleCheck build their object on the first get() and
 * return that same object afterwards, so the Context, CryptoManager, PassengerStorage,
 * SessionRepository and DebugOverlay are each built once per component. The other providers go
 * back to their factory on every get(). For the booking chain, that means a new SecurityUtils and
 * a new RxBookingDao each time.
 */
package com.solrazo.passenger.di.component;

import android.content.Context;
import android.content.SharedPreferences;

import com.solrazo.passenger.analytics.AnalyticsManager;
import com.solrazo.passenger.analytics.AnalyticsManager_MembersInjector;
import com.solrazo.passenger.crypto.aes.Encryption;
import com.solrazo.passenger.crypto.manager.CryptoKey;
import com.solrazo.passenger.crypto.manager.CryptoManager;
import com.solrazo.passenger.db.dao.booking.IBookingDao;
import com.solrazo.passenger.debug.analyticsDebug.DebugOverlay;
import com.solrazo.passenger.di.module.BookingDaoModule;
import com.solrazo.passenger.di.module.BookingDaoModule_ProvideRxBookingDaoFactory;
import com.solrazo.passenger.di.module.BookingDaoModule_ProvideSecurityUtilsFactory;
import com.solrazo.passenger.di.module.DatabaseModule_ProvideBookingDAOFactory;
import com.solrazo.passenger.di.module.GrabSDKModule;
import com.solrazo.passenger.di.module.GrabSDKModule_ProvideContextFactory;
import com.solrazo.passenger.di.module.GrabSDKModule_ProvideDeviceUtilsFactory;
import com.solrazo.passenger.di.module.SessionRepositoryModule;
import com.solrazo.passenger.di.module.SessionRepositoryModule_ProvideDefaultSharedPreferencesFactory;
import com.solrazo.passenger.di.module.SessionRepositoryModule_ProvidePassengerStorageFactory;
import com.solrazo.passenger.di.module.SessionRepositoryModule_ProvidePreferencesUtilsFactory;
import com.solrazo.passenger.di.module.SessionRepositoryModule_ProvideSessionRepositoryFactory;
import com.solrazo.passenger.di.module.analytics.DebugOverlayModule;
import com.solrazo.passenger.di.module.analytics.DebugOverlayModule_ProvideDebugOverlayFactory;
import com.solrazo.passenger.di.module.crypto.CryptoModule;
import com.solrazo.passenger.di.module.crypto.CryptoModule_ProvideAesHelperFactory;
import com.solrazo.passenger.di.module.crypto.CryptoModule_ProvideCryptoKeyFactory;
import com.solrazo.passenger.di.module.crypto.CryptoModule_ProvideCryptoManagerFactory;
import com.solrazo.passenger.rest.GrabFoodAPI;
import com.solrazo.passenger.rest.GrabFoodAPI_MembersInjector;
import com.solrazo.passenger.rest.GrabHttpInterceptor;
import com.solrazo.passenger.rest.GrabHttpInterceptor_MembersInjector;
import com.solrazo.passenger.rest.PassengerAPI;
import com.solrazo.passenger.rest.PassengerAPI_MembersInjector;
import com.solrazo.passenger.session.SessionRepository;
import com.solrazo.passenger.storage.PassengerStorage;
import com.solrazo.passenger.utils.DeviceUtils;
import com.solrazo.passenger.utils.PreferenceUtils;
import com.solrazo.passenger.utils.SecurityUtils;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerGrabSDKComponent implements GrabSDKComponent {
    /**
     * Each provider field is assigned once in initialize and then read only by providers assigned
     * after it and by the injectors.
     */
    private Provider<Context> context;
    private Provider<SharedPreferences> sharedPreferences;
    private Provider<PreferenceUtils> preferenceUtils;
    private Provider<Encryption> encryption;
    private Provider<CryptoKey> cryptoKey;
    private Provider<CryptoManager> cryptoManager;
    private Provider<PassengerStorage> passengerStorage;
    private Provider<SessionRepository> sessionRepository;
    /**
     * The members injectors are built once in initialize; the inject methods only delegate to
     * them.
     */
    private MembersInjector<GrabHttpInterceptor> grabHttpInterceptorMembersInjector;
    private Provider<DebugOverlay> debugOverlayProvider;
    private Provider<DeviceUtils> deviceUtilsProvider;
    private MembersInjector<AnalyticsManager> analyticsManagerMembersInjector;
    private Provider<SecurityUtils> securityUtilsProvider;
    private Provider<IBookingDao> rxBookingDaoProvider;
    private MembersInjector<PassengerAPI> passengerAPIMembersInjector;
    private MembersInjector<GrabFoodAPI> grabFoodAPIMembersInjector;

    /**
     * Reachable only through Builder.build(), which has already filled every module field, so the
     * factories below never receive a null module.
     */
    private DaggerGrabSDKComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Order matters: each factory takes provider fields assigned earlier in this method. Moving a
     * line above the line that assigns its input would pass null, which the shown factories check
     * only with assert.
     */
    private void initialize(final Builder builder) {
        // Cached, so the Context taken from GrabSDKModule is read once and reused by every
        // provider that depends on it.
        this.context = DoubleCheck.provider(GrabSDKModule_ProvideContextFactory.create(builder.grabSDKModule));
        this.sharedPreferences = SessionRepositoryModule_ProvideDefaultSharedPreferencesFactory.create(builder.sessionRepositoryModule, context);
        this.preferenceUtils = SessionRepositoryModule_ProvidePreferencesUtilsFactory.create(builder.sessionRepositoryModule, sharedPreferences);
        this.encryption = CryptoModule_ProvideAesHelperFactory.create(builder.cryptoModule, context, preferenceUtils);
        this.cryptoKey = CryptoModule_ProvideCryptoKeyFactory.create(builder.cryptoModule, encryption);
        // CryptoManager is cached, so storage and every SecurityUtils share one instance even
        // though the encryption and cryptoKey providers are not cached here.
        this.cryptoManager = DoubleCheck.provider(CryptoModule_ProvideCryptoManagerFactory.create(builder.cryptoModule, encryption, cryptoKey));
        // PassengerStorage and SessionRepository are cached as well, so the interceptor and
        // analytics injectors reach the same session objects.
        this.passengerStorage = DoubleCheck.provider(SessionRepositoryModule_ProvidePassengerStorageFactory.create(builder.sessionRepositoryModule, context, cryptoManager));
        this.sessionRepository = DoubleCheck.provider(SessionRepositoryModule_ProvideSessionRepositoryFactory.create(builder.sessionRepositoryModule, passengerStorage));
        this.grabHttpInterceptorMembersInjector = GrabHttpInterceptor_MembersInjector.create(sessionRepository);
        // Cached, so every analytics injection sees one DebugOverlay.
        this.debugOverlayProvider = DoubleCheck.provider(DebugOverlayModule_ProvideDebugOverlayFactory.create(builder.debugOverlayModule, context));
        // Not cached: every get() builds a new DeviceUtils from the shared Context.
        this.deviceUtilsProvider = GrabSDKModule_ProvideDeviceUtilsFactory.create(builder.grabSDKModule, context);
        this.analyticsManagerMembersInjector = AnalyticsManager_MembersInjector.create(sessionRepository, debugOverlayProvider, passengerStorage, deviceUtilsProvider);
        // Not cached: each get() wraps the shared CryptoManager in a new SecurityUtils.
        this.securityUtilsProvider = BookingDaoModule_ProvideSecurityUtilsFactory.create(builder.bookingDaoModule, cryptoManager);
        // The BookingDAO factory is the stateless enum singleton, so no module instance is passed
        // for it. Each get() yields a new RxBookingDao around a new SecurityUtils.
        this.rxBookingDaoProvider = BookingDaoModule_ProvideRxBookingDaoFactory.create(builder.bookingDaoModule, DatabaseModule_ProvideBookingDAOFactory.create(), securityUtilsProvider);
        // The PassengerAPI and GrabFoodAPI injectors share one provider, not one object: each
        // get() builds its own RxBookingDao.
        this.passengerAPIMembersInjector = PassengerAPI_MembersInjector.create(rxBookingDaoProvider);
        this.grabFoodAPIMembersInjector = GrabFoodAPI_MembersInjector.create(rxBookingDaoProvider);
    }

    @Override
    public void injectGrabHttpInterceptor(GrabHttpInterceptor grabHttpInterceptor) {
        // Built from the cached SessionRepository provider only.
        grabHttpInterceptorMembersInjector.injectMembers(grabHttpInterceptor);
    }

    @Override
    public void injectAnalyticsManager(AnalyticsManager analyticsManager) {
        // Analytics receives the cached session, overlay and storage providers plus the uncached
        // DeviceUtils provider.
        analyticsManagerMembersInjector.injectMembers(analyticsManager);
    }

    @Override
    public void injectPassengerAPI(PassengerAPI passengerAPI) {
        // Uses the booking DAO provider, which builds a fresh RxBookingDao on each get().
        passengerAPIMembersInjector.injectMembers(passengerAPI);
    }

    @Override
    public void injectGrabFoodAPI(GrabFoodAPI grabFoodAPI) {
        // Same provider as PassengerAPI, so the two can share a get() source but not an instance.
        grabFoodAPIMembersInjector.injectMembers(grabFoodAPI);
    }

    /**
     * Only the GrabSDKModule has a setter; build() creates the other four modules with their
     * no-argument constructors.
     */
    public static final class Builder {
        private GrabSDKModule grabSDKModule;
        private SessionRepositoryModule sessionRepositoryModule;
        private CryptoModule cryptoModule;
        private DebugOverlayModule debugOverlayModule;
        private BookingDaoModule bookingDaoModule;

        private Builder() {
        }

        /**
         * Throws IllegalStateException when grabSDKModule was never set, because the Context comes
         * only from that module. Calling build twice reuses the same module objects in two
         * separate components.
         */
        public GrabSDKComponent build() {
            if (grabSDKModule == null) {
                throw new IllegalStateException(GrabSDKModule.class.getCanonicalName() + " must be set");
            }
            if (sessionRepositoryModule == null) {
                this.sessionRepositoryModule = new SessionRepositoryModule();
            }
            if (cryptoModule == null) {
                this.cryptoModule = new CryptoModule();
            }
            if (debugOverlayModule == null) {
                this.debugOverlayModule = new DebugOverlayModule();
            }
            if (bookingDaoModule == null) {
                this.bookingDaoModule = new BookingDaoModule();
            }
            return new DaggerGrabSDKComponent(this);
        }

        public Builder grabSDKModule(GrabSDKModule module) {
            // checkNotNull throws NullPointerException on a null module, so the error surfaces
            // here rather than in build().
            this.grabSDKModule = Preconditions.checkNotNull(module);
            return this;
        }
    }
}
