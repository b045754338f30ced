package com.zalnonia.passenger.di.component;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.location.LocationManager;

import com.google.gson.Gson;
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
import com.solrazo.passenger.poi.PlacesAPI;
import com.solrazo.passenger.rest.GrabFoodAPI;
import com.solrazo.passenger.rest.GrabHitchAPI;
import com.solrazo.passenger.rest.GrabHttpInterceptor;
import com.solrazo.passenger.rest.GrabWalletAPI;
import com.solrazo.passenger.rest.PassengerAPI;
import com.solrazo.passenger.rest.v3.services.IGrabServicesAPI;
import com.solrazo.passenger.session.SessionRepository;
import com.solrazo.passenger.storage.HitchDriverProfileStorage;
import com.solrazo.passenger.storage.HitchUserStorage;
import com.solrazo.passenger.storage.PassengerStorage;
import com.solrazo.passenger.utils.DeviceUtils;
import com.solrazo.passenger.utils.PreferenceUtils;
import com.solrazo.passenger.utils.SecurityUtils;
import com.zalnonia.passenger.PassengerApplication;
import com.zalnonia.passenger.booking.DebugServerDialogFragment;
import com.zalnonia.passenger.booking.repository.IGrabServicesRepository;
import com.zalnonia.passenger.booking.repository.IntermediatePassengerAPI;
import com.zalnonia.passenger.booking.taxitype.TaxiTypeList;
import com.zalnonia.passenger.di.component.booking.PromoDialogComponent;
import com.zalnonia.passenger.di.component.grabfood.GfPromoDialogComponent;
import com.zalnonia.passenger.di.component.locating.LocatingActivityComponent;
import com.zalnonia.passenger.di.component.register.ActivateActivityComponent;
import com.zalnonia.passenger.di.component.register.HitchDriverEditProfileComponent;
import com.zalnonia.passenger.di.component.register.RegistrationComponent;
import com.zalnonia.passenger.di.module.GrabHitchRepositoryModule;
import com.zalnonia.passenger.di.module.GrabWalletApiModule;
import com.zalnonia.passenger.di.module.PassengerRepositoryModule;
import com.zalnonia.passenger.di.module.map.PoiModule;
import com.zalnonia.passenger.di.module.splash.ClientRepositoryModule;
import com.zalnonia.passenger.favorite.FavoriteFragment;
import com.zalnonia.passenger.gcm.GCMManager;
import com.zalnonia.passenger.gcm.GCMRegistrationService;
import com.zalnonia.passenger.hitch.service.HitchSendUserLocService;
import com.zalnonia.passenger.hitch.utils.HitchRolloutUtility;
import com.zalnonia.passenger.repository.UserRepository;
import com.zalnonia.passenger.repository.UserRepositoryImpl;
import com.zalnonia.passenger.rest.service.ClientApi;
import com.zalnonia.passenger.rest.service.GrabHitchAuthApi;
import com.zalnonia.passenger.rest.service.GrabHitchBookingApi;
import com.zalnonia.passenger.rest.service.GrabHitchFileApi;
import com.zalnonia.passenger.rest.service.GrabHitchUserApi;
import com.zalnonia.passenger.rest.service.UserApi;
import com.zalnonia.passenger.support.SupportActivity;
import com.zalnonia.passenger.utils.ClientInfo;
import com.zalnonia.passenger.utils.HttpResponseMapper;
import com.zalnonia.passenger.utils.NotificationUtils;
import com.zalnonia.passenger.utils.SupportUtils;
import com.zalnonia.passenger.utils.ToastUtils;
import com.zalnonia.passenger.utils.poi.SelectedPoiManager;
import com.zalnonia.passenger.wallet.CashlessManager;
import com.zalnonia.passenger.wear.WearService;

import dagger.MembersInjector;
import java.util.Map;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

// Generated dependency-injection component: holds the providers and members injectors it wires together.
public final class DaggerGrabComponent implements GrabComponent {
    /**
     * The provider and injector fields cannot be final because they are assigned inside
     * initialize, not directly in the constructor. After construction they are never reassigned by
     * the code shown here.
     */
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
    private MembersInjector<PassengerAPI> passengerAPIMembersInjector;
    private MembersInjector<GrabFoodAPI> grabFoodAPIMembersInjector;
    /**
     * Despite its name, this field holds a Provider of SDKLocationProvider, not the location
     * provider itself. The MembersInjector of the same class is kept separately below.
     */
    private Provider<SDKLocationProvider> sDKLocationProvider;
    private MembersInjector<Experiments> experimentsMembersInjector;
    private Provider<Application> applicationProvider;
    private Provider<LocationManager> locationManagerProvider;
    /**
     * Fields of an existing SDKLocationProvider instance are filled in by this injector, whereas
     * the Provider above supplies instances.
     */
    private MembersInjector<SDKLocationProvider> sDKLocationProviderMembersInjector;
    private MembersInjector<DebugServerDialogFragment> debugServerDialogFragmentMembersInjector;
    private Provider<NotificationUtils> notificationUtilsProvider;
    private Provider<Gson> gsonProvider;
    private Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider;
    private Provider<Interceptor> interceptorProvider;
    /**
     * This is the first of five OkHttpClient providers, and five Retrofit providers also coexist.
     * Because they share a type, the field used decides which client a binding receives. Swapping
     * or renumbering them silently changes which HTTP stack a consumer gets.
     */
    private Provider<OkHttpClient> okHttpClientProvider;
    private Provider<RxJava2CallAdapterFactory> rxJava2CallAdapterFactoryProvider;
    private Provider<Retrofit> retrofitProvider;
    private Provider<UserApi> userApiProvider;
    private Provider<ClientInfo> clientInfoProvider;
    private Provider<HttpResponseMapper> httpResponseMapperProvider;
    private Provider<UserRepositoryImpl> userRepositoryImplProvider;
    /**
     * Both the implementation and the UserRepository interface get their own provider. A consumer
     * asking for the interface goes through this field, not through the one above.
     */
    private Provider<UserRepository> userRepositoryProvider;
    private MembersInjector<SupportActivity> supportActivityMembersInjector;
    private Provider<GrabWalletAPI> providesGrabWalletAPIProvider;
    private Provider<WatchTower> watchTowerProvider;
    private MembersInjector<CashlessManager> cashlessManagerMembersInjector;
    private MembersInjector<SupportUtils> supportUtilsMembersInjector;
    private MembersInjector<GCMManager> gCMManagerMembersInjector;
    private MembersInjector<FavoriteFragment> favoriteFragmentMembersInjector;
    private MembersInjector<HitchSendUserLocService> hitchSendUserLocServiceMembersInjector;
    private MembersInjector<GCMRegistrationService> gCMRegistrationServiceMembersInjector;
    private MembersInjector<TaxiTypeList> taxiTypeListMembersInjector;
    private Provider<GrabFoodActivityComponent.Builder> grabFoodActivityComponentBuilderProvider;
    /**
     * Each component builder is held twice. The second copy is typed as SubComponentBuilder so it
     * matches the value type of the map below.
     */
    private Provider<SubComponentBuilder> grabFoodActivityComponentBuilderProvider2;
    private Provider<ActivateActivityComponent.Builder> activateActivityComponentBuilderProvider;
    private Provider<SubComponentBuilder> activateActivityComponentBuilderProvider2;
    private Provider<RegistrationComponent.Builder> registrationComponentBuilderProvider;
    private Provider<SubComponentBuilder> registrationComponentBuilderProvider2;
    private Provider<EditProfileComponent.Builder> editProfileComponentBuilderProvider;
    private Provider<SubComponentBuilder> editProfileComponentBuilderProvider2;
    private Provider<HitchDriverEditProfileComponent.Builder> hitchDriverEditProfileComponentBuilderProvider;
    private Provider<SubComponentBuilder> hitchDriverEditProfileComponentBuilderProvider2;
    private Provider<PromoDialogComponent.Builder> promoDialogComponentBuilderProvider;
    private Provider<SubComponentBuilder> promoDialogComponentBuilderProvider2;
    private Provider<GfPromoDialogComponent.Builder> gfPromoDialogComponentBuilderProvider;
    private Provider<SubComponentBuilder> gfPromoDialogComponentBuilderProvider2;
    private Provider<LocatingActivityComponent.Builder> locatingActivityComponentBuilderProvider;
    private Provider<SubComponentBuilder> locatingActivityComponentBuilderProvider2;
    private Provider<SendPaxLocServiceComponent.Builder> sendPaxLocServiceComponentBuilderProvider;
    private Provider<SubComponentBuilder> sendPaxLocServiceComponentBuilderProvider2;
    /**
     * This map is keyed by Class and holds one Provider<SubComponentBuilder> per entry. Looking up
     * a class that has no entry yields no builder. Adding a subcomponent means adding both of its
     * builder fields and an entry here.
     */
    private Provider<Map<Class<?>, Provider<SubComponentBuilder>>> mapOfClassOfAndProviderOfSubComponentBuilderProvider;
    private Provider<HitchRolloutUtility> hitchRolloutUtilityProvider;
    private Provider<PlacesAPI> placesAPIProvider;
    private MembersInjector<WearService> wearServiceMembersInjector;
    private Provider<CashlessManager> cashlessManagerProvider;
    private Provider<PassengerAPI> passengerAPIProvider;
    private Provider<SelectedPoiManager> selectedPoiManagerProvider;
    private Provider<Cache> cacheProvider;
    private Provider<OkHttpClient> okHttpClientProvider2;
    private Provider<Retrofit> retrofitProvider2;
    private Provider<IGrabServicesAPI> iGrabServicesAPIProvider;
    private Provider<IGrabServicesRepository> iGrabServicesRepositoryProvider;
    private Provider<IntermediatePassengerAPI> intermediatePassengerAPIProvider;
    /**
     * A second Interceptor provider sits beside the first. As with the clients, only the field
     * used separates them.
     */
    private Provider<Interceptor> interceptorProvider2;
    private Provider<OkHttpClient> okHttpClientProvider3;
    private Provider<Retrofit> retrofitProvider3;
    private Provider<ClientApi> clientApiProvider;
    private Provider<GrabHitchAPI> grabHitchAPIProvider;
    private Provider<GrabHitchBookingApi> grabHitchBookingApiProvider;
    private Provider<CacheDAO> cacheDAOProvider;
    private Provider<PassengerApplication> passengerApplicationProvider;
    private Provider<HitchUserStorage> hitchUserStorageProvider;
    private Provider<GrabHitchUserApi> grabHitchUserApiProvider;
    private Provider<HitchDriverProfileStorage> hitchDriverProfileStorageProvider;
    /**
     * GrabHitchFileApi is also provided twice, through this field and the one typed the same
     * below. Which instance a consumer gets depends on the field it is wired to.
     */
    private Provider<GrabHitchFileApi> grabHitchFileApiProvider;
    private Provider<OkHttpClient> okHttpClientProvider4;
    private Provider<Retrofit> retrofitProvider4;
    private Provider<GrabHitchFileApi> grabHitchFileApiProvider2;
    private Provider<GrabHitchAuthApi> hitchAuthApiProvider;
    private Provider<ToastUtils> toastUtilsProvider;
    private Provider<OkHttpClient> okHttpClientProvider5;
    private Provider<Retrofit> retrofitProvider5;
    private final ClientRepositoryModule clientRepositoryModule;
    private final PassengerRepositoryModule passengerRepositoryModule;
    private final GrabWalletApiModule grabWalletApiModule;
    private final PoiModule poiModule;
    private final GrabHitchRepositoryModule grabHitchRepositoryModule;

    private DaggerGrabComponent(Builder builder) {
        // This check only runs when the JVM has assertions enabled, so with them off a null
        // builder fails at the first field access in initialize instead.
        assert builder != null;
        // initialize runs before the module fields below are assigned, so while it runs those
        // final fields are still null. Any binding it wires has to read its module from the
        // builder, not from this instance; moving this call below the assignments is what it would
        // take to read them here.
        initialize(builder);
        // These modules are final and set exactly once, here in the constructor. This means they
        // are fixed for the life of the component.
        this.clientRepositoryModule = builder.clientRepositoryModule;
        this.passengerRepositoryModule = builder.passengerRepositoryModule;
        this.grabWalletApiModule = builder.grabWalletApiModule;
        this.poiModule = builder.poiModule;
        this.grabHitchRepositoryModule = builder.grabHitchRepositoryModule;
    }

    /**
     * The constructor is private, so this Builder is the only way to create the component; the
     * modules it carries end up in the final fields above.
     */
    public static Builder newBuilder() {
        return new Builder();
    }
}
