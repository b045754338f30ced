package com.zalnonia.passenger.di.component;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.location.LocationManager;

import com.google.gson.Gson;
import com.solrazo.passenger.analytics.AnalyticsManager;
import com.solrazo.passenger.analytics.AnalyticsManager_MembersInjector;
import com.solrazo.passenger.base.features.Experiments;
import com.solrazo.passenger.base.features.Experiments_MembersInjector;
import com.solrazo.passenger.base.features.WatchTower;
import com.solrazo.passenger.crypto.aes.Encryption;
import com.solrazo.passenger.crypto.manager.CryptoKey;
import com.solrazo.passenger.crypto.manager.CryptoManager;
import com.solrazo.passenger.db.dao.CacheDAO;
import com.solrazo.passenger.db.dao.booking.IBookingDao;
import com.solrazo.passenger.debug.analyticsDebug.DebugOverlay;
import com.solrazo.passenger.di.module.BookingDaoModule_ProvideRxBookingDaoFactory;
import com.solrazo.passenger.di.module.BookingDaoModule_ProvideSecurityUtilsFactory;
import com.solrazo.passenger.di.module.DatabaseModule_ProvideBookingDAOFactory;
import com.solrazo.passenger.di.module.GrabSDKModule_ProvideContextFactory;
import com.solrazo.passenger.di.module.GrabSDKModule_ProvideDeviceUtilsFactory;
import com.solrazo.passenger.di.module.OkHttpModule_BuildUploadFileHttpClientFactory;
import com.solrazo.passenger.di.module.OkHttpModule_ProvideAuthorizedInterceptorFactory;
import com.solrazo.passenger.di.module.OkHttpModule_ProvideCacheFactory;
import com.solrazo.passenger.di.module.OkHttpModule_ProvideLoggingInterceptorFactory;
import com.solrazo.passenger.di.module.OkHttpModule_ProvideNoAuthorizedInterceptorFactory;
import com.solrazo.passenger.di.module.OkHttpModule_ProvideOkHttpCachedClientFactory;
import com.solrazo.passenger.di.module.OkHttpModule_ProvideOkHttpCachedNoAuthClientFactory;
import com.solrazo.passenger.di.module.OkHttpModule_ProvideOkHttpClientFactory;
import com.solrazo.passenger.di.module.OkHttpModule_ProvideOkHttpNoAuthClientFactory;
import com.solrazo.passenger.di.module.RetrofitModule_ProvideGsonFactory;
import com.solrazo.passenger.di.module.RetrofitModule_ProvideHitchFileUploadRetrofitFactory;
import com.solrazo.passenger.di.module.RetrofitModule_ProvideRetrofitCacheNoAuthFactory;
import com.solrazo.passenger.di.module.RetrofitModule_ProvideRetrofitCachedFactory;
import com.solrazo.passenger.di.module.RetrofitModule_ProvideRetrofitFactory;
import com.solrazo.passenger.di.module.RetrofitModule_ProvideRetrofitNoCacheNoAuthFactory;
import com.solrazo.passenger.di.module.RetrofitModule_ProvideRxJava2CallAdapterFactoryFactory;
import com.solrazo.passenger.di.module.SessionRepositoryModule_ProvideDefaultSharedPreferencesFactory;
import com.solrazo.passenger.di.module.SessionRepositoryModule_ProvidePassengerStorageFactory;
import com.solrazo.passenger.di.module.SessionRepositoryModule_ProvidePreferencesUtilsFactory;
import com.solrazo.passenger.di.module.SessionRepositoryModule_ProvideSessionRepositoryFactory;
import com.solrazo.passenger.di.module.analytics.DebugOverlayModule_ProvideDebugOverlayFactory;
import com.solrazo.passenger.di.module.crypto.CryptoModule_ProvideAesHelperFactory;
import com.solrazo.passenger.di.module.crypto.CryptoModule_ProvideCryptoKeyFactory;
import com.solrazo.passenger.di.module.crypto.CryptoModule_ProvideCryptoManagerFactory;
import com.solrazo.passenger.location.SDKLocationProvider;
import com.solrazo.passenger.location.SDKLocationProvider_MembersInjector;
import com.solrazo.passenger.location.dagger.LocationProviderModule_ProvideLocationManagerFactory;
import com.solrazo.passenger.location.dagger.LocationProviderModule_ProvideLocationProviderFactory;
import com.solrazo.passenger.poi.PlacesAPI;
import com.solrazo.passenger.rest.GrabFoodAPI;
import com.solrazo.passenger.rest.GrabFoodAPI_MembersInjector;
import com.solrazo.passenger.rest.GrabHitchAPI;
import com.solrazo.passenger.rest.GrabHttpInterceptor;
import com.solrazo.passenger.rest.GrabHttpInterceptor_MembersInjector;
import com.solrazo.passenger.rest.GrabWalletAPI;
import com.solrazo.passenger.rest.PassengerAPI;
import com.solrazo.passenger.rest.PassengerAPI_MembersInjector;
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
import com.zalnonia.passenger.booking.DebugServerDialogFragment_MembersInjector;
import com.zalnonia.passenger.booking.repository.IGrabServicesRepository;
import com.zalnonia.passenger.booking.repository.IntermediatePassengerAPI;
import com.zalnonia.passenger.booking.taxitype.TaxiTypeList;
import com.zalnonia.passenger.booking.taxitype.TaxiTypeList_MembersInjector;
import com.zalnonia.passenger.di.component.booking.PromoDialogComponent;
import com.zalnonia.passenger.di.component.grabfood.GfPromoDialogComponent;
import com.zalnonia.passenger.di.component.locating.LocatingActivityComponent;
import com.zalnonia.passenger.di.component.register.ActivateActivityComponent;
import com.zalnonia.passenger.di.component.register.HitchDriverEditProfileComponent;
import com.zalnonia.passenger.di.component.register.RegistrationComponent;
import com.zalnonia.passenger.di.module.GrabApplicationModule_GetCashlessManagerFactory;
import com.zalnonia.passenger.di.module.GrabApplicationModule_ProvideApplicationFactory;
import com.zalnonia.passenger.di.module.GrabApplicationModule_ProvideClientInfoFactory;
import com.zalnonia.passenger.di.module.GrabApplicationModule_ProvidePassengerAPIFactory;
import com.zalnonia.passenger.di.module.GrabApplicationModule_ProvidePassengerApplicationFactory;
import com.zalnonia.passenger.di.module.GrabApplicationModule_ProvideToastUtilsFactory;
import com.zalnonia.passenger.di.module.GrabApplicationModule_ProvideWatchTowerFactory;
import com.zalnonia.passenger.di.module.GrabHitchRepositoryModule_ProvideCacheDaoFactory;
import com.zalnonia.passenger.di.module.GrabHitchRepositoryModule_ProvideGrabHitchAuthApiFactory;
import com.zalnonia.passenger.di.module.GrabHitchRepositoryModule_ProvideGrabHitchBookingApiFactory;
import com.zalnonia.passenger.di.module.GrabHitchRepositoryModule_ProvideGrabHitchFileUploadApiFactory;
import com.zalnonia.passenger.di.module.GrabHitchRepositoryModule_ProvideGrabHitchFileUploadFactory;
import com.zalnonia.passenger.di.module.GrabHitchRepositoryModule_ProvideGrabHitchUserApiFactory;
import com.zalnonia.passenger.di.module.GrabHitchRepositoryModule_ProvideHitchAPIFactory;
import com.zalnonia.passenger.di.module.GrabHitchRepositoryModule_ProvideHitchDriverProfileStorageFactory;
import com.zalnonia.passenger.di.module.GrabHitchRepositoryModule_ProvideHitchUserStorageFactory;
import com.zalnonia.passenger.di.module.GrabRepositoryModule_ProvideGrabServicesApiFactory;
import com.zalnonia.passenger.di.module.GrabRepositoryModule_ProvideGrabServicesRepositoryFactory;
import com.zalnonia.passenger.di.module.GrabRepositoryModule_ProvideIntermediatePassengerAPIFactory;
import com.zalnonia.passenger.di.module.GrabWalletApiModule_GetGrabWalletApiFactory;
import com.zalnonia.passenger.di.module.map.PoiModule_ProvidePlacesAPIFactory;
import com.zalnonia.passenger.di.module.map.PoiModule_ProvideSelectedPoiManagerFactory;
import com.zalnonia.passenger.di.module.repository.UserRepositoryModule_ProvideUserApiFactory;
import com.zalnonia.passenger.di.module.splash.ClientRepositoryModule_ProvideCacheClientApiFactory;
import com.zalnonia.passenger.favorite.FavoriteFragment;
import com.zalnonia.passenger.favorite.FavoriteFragment_MembersInjector;
import com.zalnonia.passenger.gcm.GCMManager;
import com.zalnonia.passenger.gcm.GCMManager_MembersInjector;
import com.zalnonia.passenger.gcm.GCMRegistrationService;
import com.zalnonia.passenger.gcm.GCMRegistrationService_MembersInjector;
import com.zalnonia.passenger.hitch.service.HitchSendUserLocService;
import com.zalnonia.passenger.hitch.service.HitchSendUserLocService_MembersInjector;
import com.zalnonia.passenger.hitch.utils.HitchRolloutUtility;
import com.zalnonia.passenger.hitch.utils.HitchRolloutUtility_Factory;
import com.zalnonia.passenger.repository.UserRepository;
import com.zalnonia.passenger.repository.UserRepositoryImpl;
import com.zalnonia.passenger.repository.UserRepositoryImpl_Factory;
import com.zalnonia.passenger.rest.service.ClientApi;
import com.zalnonia.passenger.rest.service.GrabHitchAuthApi;
import com.zalnonia.passenger.rest.service.GrabHitchBookingApi;
import com.zalnonia.passenger.rest.service.GrabHitchFileApi;
import com.zalnonia.passenger.rest.service.GrabHitchUserApi;
import com.zalnonia.passenger.rest.service.UserApi;
import com.zalnonia.passenger.support.SupportActivity;
import com.zalnonia.passenger.support.SupportActivity_MembersInjector;
import com.zalnonia.passenger.utils.ClientInfo;
import com.zalnonia.passenger.utils.HttpResponseMapper;
import com.zalnonia.passenger.utils.HttpResponseMapper_Factory;
import com.zalnonia.passenger.utils.NotificationUtils;
import com.zalnonia.passenger.utils.NotificationUtils_Factory;
import com.zalnonia.passenger.utils.SupportUtils;
import com.zalnonia.passenger.utils.SupportUtils_MembersInjector;
import com.zalnonia.passenger.utils.ToastUtils;
import com.zalnonia.passenger.utils.poi.SelectedPoiManager;
import com.zalnonia.passenger.wallet.CashlessManager;
import com.zalnonia.passenger.wallet.CashlessManager_MembersInjector;
import com.zalnonia.passenger.wear.WearService;
import com.zalnonia.passenger.wear.WearService_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MapProviderFactory;
import dagger.internal.MembersInjectors;
import java.util.Map;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public final class DaggerGrabComponent implements GrabComponent {
  private Provider<Context> context;

  private Provider<SharedPreferences> sharedPreferences;

  private Provider<PreferenceUtils> preferenceUtils;

  private Provider<Encryption> encryption;

  private Provider<CryptoKey> cryptoKey;

  private Provider<CryptoManager> cryptoManagerProvider;

  private Provider<PassengerStorage> passengerStorageProvider;

  private Provider<SessionRepository> sessionRepository;

  private MembersInjector<GrabHttpInterceptor> grabHttpInterceptorMembersInjector;

  private Provider<DebugOverlay> debugOverlayProvider;

  private Provider<DeviceUtils> deviceUtilsProvider;

  private MembersInjector<AnalyticsManager> analyticsManagerMembersInjector;

  private Provider<SecurityUtils> securityUtilsProvider;

  private Provider<IBookingDao> bookingDaoProvider;

  private MembersInjector<PassengerAPI> passengerAPIMembersInjector;

  private MembersInjector<GrabFoodAPI> grabFoodAPIMembersInjector;

  private Provider<SDKLocationProvider> sdkLocationProvider;

  private MembersInjector<Experiments> experimentsMembersInjector;

  private Provider<Application> applicationProvider;

  private Provider<LocationManager> locationManagerProvider;

  private MembersInjector<SDKLocationProvider> sDKLocationProviderMembersInjector;

  private MembersInjector<DebugServerDialogFragment> debugServerDialogFragmentMembersInjector;

  private Provider<NotificationUtils> notificationUtilsProvider;

  private Provider<Gson> gsonProvider;

  private Provider<HttpLoggingInterceptor> loggingInterceptorProvider;

  private Provider<Interceptor> authorizedInterceptorProvider;

  private Provider<OkHttpClient> okHttpClientProvider;

  private Provider<RxJava2CallAdapterFactory> rxJava2CallAdapterFactoryProvider;

  private Provider<Retrofit> retrofitProvider;

  private Provider<UserApi> userApiProvider;

  private Provider<ClientInfo> clientInfoProvider;

  private Provider<HttpResponseMapper> httpResponseMapperProvider;

  private Provider<UserRepositoryImpl> userRepositoryImplProvider;

  private Provider<UserRepository> userRepositoryProvider;

  private MembersInjector<SupportActivity> supportActivityMembersInjector;

  private Provider<GrabWalletAPI> getGrabWalletApiProvider;

  private Provider<WatchTower> provideWatchTowerProvider;

  private MembersInjector<CashlessManager> cashlessManagerMembersInjector;

  private MembersInjector<SupportUtils> supportUtilsMembersInjector;

  private MembersInjector<GCMManager> gCMManagerMembersInjector;

  private MembersInjector<FavoriteFragment> favoriteFragmentMembersInjector;

  private MembersInjector<HitchSendUserLocService> hitchSendUserLocServiceMembersInjector;

  private MembersInjector<GCMRegistrationService> gCMRegistrationServiceMembersInjector;

  private MembersInjector<TaxiTypeList> taxiTypeListMembersInjector;

  private Provider<GrabFoodActivityComponent.Builder> grabFoodActivityComponentBuilderProvider;

  private Provider<SubComponentBuilder> grabFoodActivityComponentBuilderProvider2;

  private Provider<ActivateActivityComponent.Builder> activateActivityComponentBuilderProvider;

  private Provider<SubComponentBuilder> activateActivityComponentBuilderProvider2;

  private Provider<RegistrationComponent.Builder> registrationComponentBuilderProvider;

  private Provider<SubComponentBuilder> registrationComponentBuilderProvider2;

  private Provider<EditProfileComponent.Builder> editProfileComponentBuilderProvider;

  private Provider<Retrofit> cacheRetrofitProvider;

  private Provider<ClientApi> provideCacheClientApiProvider;

  private Provider<GrabHitchAPI> provideHitchAPIProvider;

  private Provider<GrabHitchBookingApi> provideGrabHitchBookingApiProvider;

  private Provider<CacheDAO> provideCacheDaoProvider;

  private Provider<PassengerApplication> providePassengerApplicationProvider;

  private Provider<HitchUserStorage> provideHitchUserStorageProvider;

  private Provider<GrabHitchUserApi> provideGrabHitchUserApiProvider;

  private Provider<HitchDriverProfileStorage> provideHitchDriverProfileStorageProvider;

  private Provider<GrabHitchFileApi> provideGrabHitchFileUploadApiProvider;

  private Provider<OkHttpClient> buildUploadFileHttpClientProvider;

  private Provider<Retrofit> provideHitchFileUploadRetrofitProvider;

  private Provider<GrabHitchFileApi> provideGrabHitchFileUploadProvider;

  private Provider<GrabHitchAuthApi> provideGrabHitchAuthApiProvider;

  private Provider<ToastUtils> provideToastUtilsProvider;

  private Provider<OkHttpClient> provideOkHttpNoAuthClientProvider;

  private Provider<Retrofit> provideRetrofitNoCacheNoAuthProvider;

  private Provider<SubComponentBuilder> editProfileComponentBuilderProvider2;

  private Provider<HitchDriverEditProfileComponent.Builder>
      hitchDriverEditProfileComponentBuilderProvider;

  private Provider<SubComponentBuilder>
      hitchDriverEditProfileComponentBuilderProvider2;

  private Provider<PromoDialogComponent.Builder> promoDialogComponentBuilderProvider;

  private Provider<SubComponentBuilder> promoDialogComponentBuilderProvider2;

  private Provider<GfPromoDialogComponent.Builder> gfPromoDialogComponentBuilderProvider;

  private Provider<SubComponentBuilder> gfPromoDialogComponentBuilderProvider2;

  private Provider<LocatingActivityComponent.Builder> locatingActivityComponentBuilderProvider;

  private Provider<SubComponentBuilder> locatingActivityComponentBuilderProvider2;

  private Provider<SendPaxLocServiceComponent.Builder>
      sendPaxLocServiceComponentBuilderProvider;

  private Provider<SubComponentBuilder>
      sendPaxLocServiceComponentBuilderProvider2;

  private Provider<Map<Class<?>, Provider<SubComponentBuilder>>>
      mapOfClassOfAndProviderOfSubComponentBuilderProvider;

  private Provider<HitchRolloutUtility> hitchRolloutUtilityProvider;

  private Provider<PlacesAPI> providePlacesAPIProvider;

  private MembersInjector<WearService> wearServiceMembersInjector;

  private Provider<CashlessManager> getCashlessManagerProvider;

  private Provider<PassengerAPI> providePassengerAPIProvider;

  private Provider<SelectedPoiManager> provideSelectedPoiManagerProvider;

  private Provider<Cache> provideCacheProvider;

  private Provider<OkHttpClient> provideOkHttpCachedClientProvider;

  private Provider<Retrofit> provideRetrofitCachedProvider;

  private Provider<IGrabServicesAPI> provideGrabServicesApiProvider;

  private Provider<IGrabServicesRepository> provideGrabServicesRepositoryProvider;

  private Provider<IntermediatePassengerAPI> provideIntermediatePassengerAPIProvider;

  private Provider<Interceptor> provideNoAuthorizedInterceptorProvider;

  private Provider<OkHttpClient> provideOkHttpCachedNoAuthClientProvider;

  /**
   * Wires every binding from the module instances held by the builder. Each factory captures the
   * provider objects it is given at create time. So a field must be assigned before any later line
   * passes it on. Moving a line above its dependencies would hand a null provider to the factory,
   * and that fails only on the first get().
   */
  private void initialize(Builder builder) {
    // Assigned first because almost every later binding reads the context. Memoized, so all
    // consumers share one Context from the SDK module. This is distinct from applicationProvider,
    // which comes from the application module.
    this.context = DoubleCheck.provider(GrabSDKModule_ProvideContextFactory.create(builder.sdkModule));
    // Unscoped: each get() asks the module for SharedPreferences again. Only preferenceUtils
    // consumes it here.
    this.sharedPreferences =
        SessionRepositoryModule_ProvideDefaultSharedPreferencesFactory.create(
            builder.sessionRepositoryModule, context);
    // Unscoped as well. Each injection site, such as experiments, SDK location, support or
    // rollout, receives its own PreferenceUtils built on the preferences above.
    this.preferenceUtils =
        SessionRepositoryModule_ProvidePreferencesUtilsFactory.create(
            builder.sessionRepositoryModule, sharedPreferences);
    // Unscoped, so each get() produces a new Encryption. Worked case: the first cryptoManager
    // get() builds two Encryption objects, one passed directly and one used inside cryptoKey.
    this.encryption =
        CryptoModule_ProvideAesHelperFactory.create(
            builder.cryptoModule, context, preferenceUtils);
    // Unscoped key. It is built only when the memoized cryptoManager is first created, so in
    // practice it is made once per component.
    this.cryptoKey =
        CryptoModule_ProvideCryptoKeyFactory.create(builder.cryptoModule, encryption);
    // Memoized, so the storage, security utils and everything downstream share one CryptoManager.
    // It must stay after encryption and cryptoKey are assigned.
    this.cryptoManagerProvider =
        DoubleCheck.provider(
            CryptoModule_ProvideCryptoManagerFactory.create(
                builder.cryptoModule, encryption, cryptoKey));
    // Memoized, so the session repository, analytics, support and user repository see the same
    // PassengerStorage. It depends on the single CryptoManager.
    this.passengerStorageProvider =
        DoubleCheck.provider(
            SessionRepositoryModule_ProvidePassengerStorageFactory.create(
                builder.sessionRepositoryModule, context, cryptoManagerProvider));
    // Memoized. GrabHttpInterceptor and AnalyticsManager both read this one SessionRepository, so
    // they always see the same session state.
    this.sessionRepository =
        DoubleCheck.provider(
            SessionRepositoryModule_ProvideSessionRepositoryFactory.create(
                builder.sessionRepositoryModule, passengerStorageProvider));
    // Field injection only. The interceptor instance is created elsewhere and receives the session
    // repository when injected.
    this.grabHttpInterceptorMembersInjector =
        GrabHttpInterceptor_MembersInjector.create(sessionRepository);
    // Memoized so a single overlay instance exists per component.
    this.debugOverlayProvider =
        DoubleCheck.provider(
            DebugOverlayModule_ProvideDebugOverlayFactory.create(builder.debugOverlayModule, context));
    // Unscoped: a new DeviceUtils per get().
    this.deviceUtilsProvider =
        GrabSDKModule_ProvideDeviceUtilsFactory.create(builder.sdkModule, context);
    // The argument order must match the AnalyticsManager injector's create signature. Swapping two
    // providers of compatible type would still compile only if the types line up, so keep the
    // order as it is.
    this.analyticsManagerMembersInjector =
        AnalyticsManager_MembersInjector.create(
            sessionRepository, debugOverlayProvider, passengerStorageProvider, deviceUtilsProvider);
    // Unscoped, but every instance wraps the single memoized CryptoManager.
    this.securityUtilsProvider =
        BookingDaoModule_ProvideSecurityUtilsFactory.create(
            builder.bookingDaoModule, cryptoManagerProvider);
    // The inner booking DAO factory takes no module instance. The outer factory wraps it with
    // security utils. Both are unscoped, so each get() yields a new IBookingDao.
    this.bookingDaoProvider =
        BookingDaoModule_ProvideRxBookingDaoFactory.create(
            builder.bookingDaoModule,
            DatabaseModule_ProvideBookingDAOFactory.create(),
            securityUtilsProvider);
    // PassengerAPI and GrabFoodAPI get a booking DAO at injection time, and each injection gets a
    // fresh one because the DAO provider is unscoped.
    this.passengerAPIMembersInjector = PassengerAPI_MembersInjector.create(bookingDaoProvider);
    this.grabFoodAPIMembersInjector = GrabFoodAPI_MembersInjector.create(bookingDaoProvider);
    // Memoized location provider. It is shared by experiments, user repository, cashless manager
    // and the hitch location service.
    this.sdkLocationProvider =
        DoubleCheck.provider(
            LocationProviderModule_ProvideLocationProviderFactory.create(
                builder.locationProviderModule));
    this.experimentsMembersInjector =
        Experiments_MembersInjector.create(sdkLocationProvider, preferenceUtils);
    // Memoized Application from the application module. Its only consumer here is the location
    // manager.
    this.applicationProvider =
        DoubleCheck.provider(
            GrabApplicationModule_ProvideApplicationFactory.create(builder.applicationModule));
    this.locationManagerProvider =
        DoubleCheck.provider(
            LocationProviderModule_ProvideLocationManagerFactory.create(
                builder.locationProviderModule, applicationProvider));
    // Injects fields into an SDKLocationProvider. The memoized provider above is a separate
    // binding path, and this injector does not create instances.
    this.sDKLocationProviderMembersInjector =
        SDKLocationProvider_MembersInjector.create(
            preferenceUtils, context, locationManagerProvider);
    this.debugServerDialogFragmentMembersInjector =
        DebugServerDialogFragment_MembersInjector.create(preferenceUtils);
    // Unscoped: a new NotificationUtils per get(), built from the shared context.
    this.notificationUtilsProvider = NotificationUtils_Factory.create(context);
    // Unscoped Gson, consumed once by each memoized Retrofit below and also by the unscoped upload
    // Retrofit.
    this.gsonProvider = RetrofitModule_ProvideGsonFactory.create(builder.retrofitModule);
    // The logging interceptor is unscoped, so each OkHttp client below gets its own instance.
    this.loggingInterceptorProvider =
        OkHttpModule_ProvideLoggingInterceptorFactory.create(builder.okHttpModule);
    this.authorizedInterceptorProvider =
        OkHttpModule_ProvideAuthorizedInterceptorFactory.create(builder.okHttpModule);
    // Default client: logging plus the authorized interceptor, memoized. Every API built from
    // retrofitProvider goes through this client.
    this.okHttpClientProvider =
        DoubleCheck.provider(
            OkHttpModule_ProvideOkHttpClientFactory.create(
                builder.okHttpModule, loggingInterceptorProvider, authorizedInterceptorProvider));
    this.rxJava2CallAdapterFactoryProvider =
        RetrofitModule_ProvideRxJava2CallAdapterFactoryFactory.create(builder.retrofitModule);
    // Default Retrofit over the authorized client, memoized. It is shared by the user API,
    // response mapper, places API and the hitch booking, user, auth and file APIs.
    this.retrofitProvider =
        DoubleCheck.provider(
            RetrofitModule_ProvideRetrofitFactory.create(
                builder.retrofitModule,
                gsonProvider,
                okHttpClientProvider,
                rxJava2CallAdapterFactoryProvider));
    this.userApiProvider =
        UserRepositoryModule_ProvideUserApiFactory.create(
            builder.userRepositoryModule, retrofitProvider);
    // Memoized ClientInfo, shared by the user repository and GCM registration.
    this.clientInfoProvider =
        DoubleCheck.provider(
            GrabApplicationModule_ProvideClientInfoFactory.create(builder.applicationModule));
    // No fields are injected, so the no-op members injector is passed and only the constructor
    // argument is used.
    this.httpResponseMapperProvider =
        HttpResponseMapper_Factory.create(MembersInjectors.<HttpResponseMapper>noOp(), retrofitProvider);
    // Unscoped implementation factory. Requesting UserRepositoryImpl directly would build a new
    // instance each time.
    this.userRepositoryImplProvider =
        UserRepositoryImpl_Factory.create(
            userApiProvider,
            clientInfoProvider,
            httpResponseMapperProvider,
            passengerStorageProvider,
            sdkLocationProvider,
            preferenceUtils);
    // Memoizing the implementation factory under the UserRepository key means every UserRepository
    // consumer shares one instance. This includes support, cashless and GCM registration.
    this.userRepositoryProvider = DoubleCheck.provider(userRepositoryImplProvider);
    this.supportActivityMembersInjector =
        SupportActivity_MembersInjector.create(
            notificationUtilsProvider,
            preferenceUtils,
            userRepositoryProvider,
            passengerStorageProvider);
    // Unscoped wallet API from its own module.
    this.getGrabWalletApiProvider =
        GrabWalletApiModule_GetGrabWalletApiFactory.create(builder.grabWalletApiModule);
    // Memoized WatchTower, shared by cashless, GCM manager and taxi type list.
    this.provideWatchTowerProvider =
        DoubleCheck.provider(
            GrabApplicationModule_ProvideWatchTowerFactory.create(
                builder.applicationModule, context));
    // Six providers, positionally matched to the CashlessManager injector's create parameters.
    this.cashlessManagerMembersInjector =
        CashlessManager_MembersInjector.create(
            bookingDaoProvider,
            sdkLocationProvider,
            userRepositoryProvider,
            preferenceUtils,
            getGrabWalletApiProvider,
            provideWatchTowerProvider);
    this.supportUtilsMembersInjector = SupportUtils_MembersInjector.create(bookingDaoProvider);
    this.gCMManagerMembersInjector =
        GCMManager_MembersInjector.create(bookingDaoProvider, provideWatchTowerProvider);
    this.favoriteFragmentMembersInjector =
        FavoriteFragment_MembersInjector.create(bookingDaoProvider);
    this.hitchSendUserLocServiceMembersInjector =
        HitchSendUserLocService_MembersInjector.create(sdkLocationProvider);
    this.gCMRegistrationServiceMembersInjector =
        GCMRegistrationService_MembersInjector.create(clientInfoProvider, userRepositoryProvider);
    this.taxiTypeListMembersInjector =
        TaxiTypeList_MembersInjector.create(provideWatchTowerProvider);
    // Not memoized: each get() returns a new builder, so two subcomponents never share builder
    // state.
    this.grabFoodActivityComponentBuilderProvider =
        new Factory<GrabFoodActivityComponent.Builder>() {
          @Override
          public GrabFoodActivityComponent.Builder get() {
            return new GrabFoodActivityComponentBuilder();
          }
        };
    // The raw cast lets the typed builder provider be stored in the map, whose values are
    // Provider<SubComponentBuilder>. No runtime check happens here. A builder that is not a
    // SubComponentBuilder would only fail where the map value is used.
    this.grabFoodActivityComponentBuilderProvider2 = (Provider) grabFoodActivityComponentBuilderProvider;
    // Same pattern for each subcomponent below: a fresh builder per get(), then a raw-cast alias
    // for the map.
    this.activateActivityComponentBuilderProvider =
        new Factory<ActivateActivityComponent.Builder>() {
          @Override
          public ActivateActivityComponent.Builder get() {
            return new ActivateActivityComponentBuilder();
          }
        };
    this.activateActivityComponentBuilderProvider2 = (Provider) activateActivityComponentBuilderProvider;
    this.registrationComponentBuilderProvider =
        new Factory<RegistrationComponent.Builder>() {
          @Override
          public RegistrationComponent.Builder get() {
            return new RegistrationComponentBuilder();
          }
        };
    this.registrationComponentBuilderProvider2 = (Provider) registrationComponentBuilderProvider;
    this.editProfileComponentBuilderProvider =
        new Factory<EditProfileComponent.Builder>() {
          @Override
          public EditProfileComponent.Builder get() {
            return new EditProfileComponentBuilder();
          }
        };
    this.editProfileComponentBuilderProvider2 = (Provider) editProfileComponentBuilderProvider;
    this.hitchDriverEditProfileComponentBuilderProvider =
        new Factory<HitchDriverEditProfileComponent.Builder>() {
          @Override
          public HitchDriverEditProfileComponent.Builder get() {
            return new HitchDriverEditProfileComponentBuilder();
          }
        };
    this.hitchDriverEditProfileComponentBuilderProvider2 =
        (Provider) hitchDriverEditProfileComponentBuilderProvider;
    this.promoDialogComponentBuilderProvider =
        new Factory<PromoDialogComponent.Builder>() {
          @Override
          public PromoDialogComponent.Builder get() {
            return new PromoDialogComponentBuilder();
          }
        };
    this.promoDialogComponentBuilderProvider2 = (Provider) promoDialogComponentBuilderProvider;
    this.gfPromoDialogComponentBuilderProvider =
        new Factory<GfPromoDialogComponent.Builder>() {
          @Override
          public GfPromoDialogComponent.Builder get() {
            return new GfPromoDialogComponentBuilder();
          }
        };
    this.gfPromoDialogComponentBuilderProvider2 = (Provider) gfPromoDialogComponentBuilderProvider;
    this.locatingActivityComponentBuilderProvider =
        new Factory<LocatingActivityComponent.Builder>() {
          @Override
          public LocatingActivityComponent.Builder get() {
            return new LocatingActivityComponentBuilder();
          }
        };
    this.locatingActivityComponentBuilderProvider2 = (Provider) locatingActivityComponentBuilderProvider;
    this.sendPaxLocServiceComponentBuilderProvider =
        new Factory<SendPaxLocServiceComponent.Builder>() {
          @Override
          public SendPaxLocServiceComponent.Builder get() {
            return new SendPaxLocServiceComponentBuilder();
          }
        };
    this.sendPaxLocServiceComponentBuilderProvider2 = (Provider) sendPaxLocServiceComponentBuilderProvider;
    // Sub-component builders keyed by their builder interface.
    this.mapOfClassOfAndProviderOfSubComponentBuilderProvider =
        MapProviderFactory.<Class<?>, SubComponentBuilder>builder(9)
            .put(GrabFoodActivityComponent.Builder.class, grabFoodActivityComponentBuilderProvider2)
            .put(ActivateActivityComponent.Builder.class, activateActivityComponentBuilderProvider2)
            .put(RegistrationComponent.Builder.class, registrationComponentBuilderProvider2)
            .put(EditProfileComponent.Builder.class, editProfileComponentBuilderProvider2)
            .put(HitchDriverEditProfileComponent.Builder.class, hitchDriverEditProfileComponentBuilderProvider2)
            .put(PromoDialogComponent.Builder.class, promoDialogComponentBuilderProvider2)
            .put(GfPromoDialogComponent.Builder.class, gfPromoDialogComponentBuilderProvider2)
            .put(LocatingActivityComponent.Builder.class, locatingActivityComponentBuilderProvider2)
            .put(SendPaxLocServiceComponent.Builder.class, sendPaxLocServiceComponentBuilderProvider2)
            .build();
    // Unscoped rollout utility over a per-instance PreferenceUtils.
    this.hitchRolloutUtilityProvider = HitchRolloutUtility_Factory.create(preferenceUtils);
    // Unscoped places API, built on the shared default Retrofit. Both the wear service and the
    // selected POI manager use it.
    this.providePlacesAPIProvider =
        PoiModule_ProvidePlacesAPIFactory.create(builder.poiModule, retrofitProvider);
    this.wearServiceMembersInjector = WearService_MembersInjector.create(providePlacesAPIProvider);
    // Unscoped, so this is a different object from any CashlessManager that
    // cashlessManagerMembersInjector fills in.
    this.getCashlessManagerProvider =
        GrabApplicationModule_GetCashlessManagerFactory.create(builder.applicationModule);
    this.providePassengerAPIProvider =
        GrabApplicationModule_ProvidePassengerAPIFactory.create(builder.applicationModule);
    // Memoized, so the places API is obtained once when the manager is first created.
    this.provideSelectedPoiManagerProvider =
        DoubleCheck.provider(
            PoiModule_ProvideSelectedPoiManagerFactory.create(
                builder.poiModule, context, providePlacesAPIProvider));
    // Unscoped Cache: the cached client and the cached no-auth client each call get() once, so
    // each holds its own Cache instance.
    this.provideCacheProvider = OkHttpModule_ProvideCacheFactory.create(builder.okHttpModule, context);
    // Authorized client with the response cache. It is separate from okHttpClientProvider, so
    // requests through it do not share that client's pools.
    this.provideOkHttpCachedClientProvider =
        DoubleCheck.provider(
            OkHttpModule_ProvideOkHttpCachedClientFactory.create(
                builder.okHttpModule,
                provideCacheProvider,
                loggingInterceptorProvider,
                authorizedInterceptorProvider));
    // Memoized Retrofit over the cached authorized client. Its only consumer here is the services
    // API.
    this.provideRetrofitCachedProvider =
        DoubleCheck.provider(
            RetrofitModule_ProvideRetrofitCachedFactory.create(
                builder.retrofitModule,
                gsonProvider,
                provideOkHttpCachedClientProvider,
                rxJava2CallAdapterFactoryProvider));
    // Chain: cached Retrofit -> services API -> services repository -> intermediate passenger API.
    // All three links are unscoped, so each get() at the end rebuilds the chain down to the
    // memoized Retrofit.
    this.provideGrabServicesApiProvider =
        GrabRepositoryModule_ProvideGrabServicesApiFactory.create(provideRetrofitCachedProvider);
    this.provideGrabServicesRepositoryProvider =
        GrabRepositoryModule_ProvideGrabServicesRepositoryFactory.create(provideGrabServicesApiProvider);
    this.provideIntermediatePassengerAPIProvider =
        GrabRepositoryModule_ProvideIntermediatePassengerAPIFactory.create(
            provideGrabServicesRepositoryProvider);
    // The no-auth interceptor is unscoped. The cached no-auth client and the plain no-auth client
    // each get their own instance.
    this.provideNoAuthorizedInterceptorProvider =
        OkHttpModule_ProvideNoAuthorizedInterceptorFactory.create(builder.okHttpModule);
    // Same cache and logging setup as the cached client, but with the no-auth interceptor in place
    // of the authorized one.
    this.provideOkHttpCachedNoAuthClientProvider =
        DoubleCheck.provider(
            OkHttpModule_ProvideOkHttpCachedNoAuthClientFactory.create(
                builder.okHttpModule,
                provideCacheProvider,
                loggingInterceptorProvider,
                provideNoAuthorizedInterceptorProvider));
    // Memoized Retrofit for unauthenticated cached calls, used by the cache client API below.
    this.cacheRetrofitProvider =
        DoubleCheck.provider(
            RetrofitModule_ProvideRetrofitCacheNoAuthFactory.create(
                builder.retrofitModule,
                gsonProvider,
                provideOkHttpCachedNoAuthClientProvider,
                rxJava2CallAdapterFactoryProvider));
    this.provideCacheClientApiProvider =
        ClientRepositoryModule_ProvideCacheClientApiFactory.create(
            builder.clientRepositoryModule, cacheRetrofitProvider);
    // Unscoped hitch bindings that take only the module instance.
    this.provideHitchAPIProvider =
        GrabHitchRepositoryModule_ProvideHitchAPIFactory.create(builder.grabHitchRepositoryModule);
    this.provideGrabHitchBookingApiProvider =
        GrabHitchRepositoryModule_ProvideGrabHitchBookingApiFactory.create(
            builder.grabHitchRepositoryModule, retrofitProvider);
    this.provideCacheDaoProvider =
        GrabHitchRepositoryModule_ProvideCacheDaoFactory.create(builder.grabHitchRepositoryModule);
    // Memoized PassengerApplication, separate from the Application binding above.
    this.providePassengerApplicationProvider =
        DoubleCheck.provider(
            GrabApplicationModule_ProvidePassengerApplicationFactory.create(builder.applicationModule));
    this.provideHitchUserStorageProvider =
        GrabHitchRepositoryModule_ProvideHitchUserStorageFactory.create(builder.grabHitchRepositoryModule);
    this.provideGrabHitchUserApiProvider =
        GrabHitchRepositoryModule_ProvideGrabHitchUserApiFactory.create(
            builder.grabHitchRepositoryModule, retrofitProvider);
    this.provideHitchDriverProfileStorageProvider =
        GrabHitchRepositoryModule_ProvideHitchDriverProfileStorageFactory.create(
            builder.grabHitchRepositoryModule);
    // This hitch file API goes through the default authorized Retrofit.
    // provideGrabHitchFileUploadProvider is a second binding of the same type that uses the upload
    // Retrofit.
    this.provideGrabHitchFileUploadApiProvider =
        GrabHitchRepositoryModule_ProvideGrabHitchFileUploadApiFactory.create(
            builder.grabHitchRepositoryModule, retrofitProvider);
    // The upload client takes only the logging interceptor, so no authorized or no-auth
    // interceptor is added. It is unscoped, so each get() builds a new OkHttpClient.
    this.buildUploadFileHttpClientProvider =
        OkHttpModule_BuildUploadFileHttpClientFactory.create(
            builder.okHttpModule, loggingInterceptorProvider);
    // Unscoped upload Retrofit: each get() creates a new Retrofit over a new upload client.
    this.provideHitchFileUploadRetrofitProvider =
        RetrofitModule_ProvideHitchFileUploadRetrofitFactory.create(
            builder.retrofitModule,
            gsonProvider,
            buildUploadFileHttpClientProvider,
            rxJava2CallAdapterFactoryProvider);
    this.provideGrabHitchFileUploadProvider =
        GrabHitchRepositoryModule_ProvideGrabHitchFileUploadFactory.create(
            builder.grabHitchRepositoryModule, provideHitchFileUploadRetrofitProvider);
    this.provideGrabHitchAuthApiProvider =
        GrabHitchRepositoryModule_ProvideGrabHitchAuthApiFactory.create(
            builder.grabHitchRepositoryModule, retrofitProvider);
    // Memoized ToastUtils bound to the shared context.
    this.provideToastUtilsProvider =
        DoubleCheck.provider(
            GrabApplicationModule_ProvideToastUtilsFactory.create(builder.applicationModule, context));
    // Logging plus no-auth interceptor, with no cache. Memoized.
    this.provideOkHttpNoAuthClientProvider =
        DoubleCheck.provider(
            OkHttpModule_ProvideOkHttpNoAuthClientFactory.create(
                builder.okHttpModule,
                loggingInterceptorProvider,
                provideNoAuthorizedInterceptorProvider));
    // Memoized Retrofit over the uncached no-auth client.
    this.provideRetrofitNoCacheNoAuthProvider =
        DoubleCheck.provider(
            RetrofitModule_ProvideRetrofitNoCacheNoAuthFactory.create(
                builder.retrofitModule,
                gsonProvider,
                provideOkHttpNoAuthClientProvider,
                rxJava2CallAdapterFactoryProvider));
  }

}
