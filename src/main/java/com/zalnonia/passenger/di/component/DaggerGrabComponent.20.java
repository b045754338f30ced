package com.zalnonia.passenger.di.component;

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
import com.solrazo.passenger.db.dao.booking.RxBookingDao;
import com.solrazo.passenger.db.dao.booking.RxBookingDao_Factory;
import com.solrazo.passenger.debug.analyticsDebug.DebugOverlay;
import com.solrazo.passenger.di.module.DatabaseModule_ProvideBookingDAOFactory;
import com.solrazo.passenger.location.SDKLocationProvider;
import com.solrazo.passenger.poi.PlacesAPI;
import com.solrazo.passenger.rest.GrabFoodAPI;
import com.solrazo.passenger.rest.GrabHttpInterceptor;
import com.solrazo.passenger.rest.GrabWalletAPI;
import com.solrazo.passenger.rest.PassengerAPI;
import com.solrazo.passenger.rest.service.IPassengerAPI;
import com.solrazo.passenger.rest.v3.GrabRidesModule;
import com.solrazo.passenger.rest.v3.GrabRidesModule_ProvideGrabRidesApiFactory;
import com.solrazo.passenger.rest.v3.services.IGrabRidesApi;
import com.solrazo.passenger.rest.v3.services.IGrabServicesAPI;
import com.solrazo.passenger.session.SessionRepository;
import com.solrazo.passenger.storage.PassengerStorage;
import com.solrazo.passenger.utils.DeviceUtils;
import com.solrazo.passenger.utils.PreferenceUtils;
import com.solrazo.passenger.utils.SecurityUtils;
import com.zalnonia.passenger.AMapActivity;
import com.zalnonia.passenger.IResourcesProvider;
import com.zalnonia.passenger.Navigator;
import com.zalnonia.passenger.booking.BookingTaxiActivity;
import com.zalnonia.passenger.booking.BookingTaxiActivity_MembersInjector;
import com.zalnonia.passenger.booking.DebugServerDialogFragment;
import com.zalnonia.passenger.booking.IRewardsRepository;
import com.zalnonia.passenger.booking.SupplyPoolingPresenter;
import com.zalnonia.passenger.booking.SupplyPoolingPresenter_Factory;
import com.zalnonia.passenger.booking.eventListener.BookingActivityEventListener;
import com.zalnonia.passenger.booking.ftue.FtuePresenter;
import com.zalnonia.passenger.booking.ftue.GrabFtueUtils;
import com.zalnonia.passenger.booking.logs.PromoLog;
import com.zalnonia.passenger.booking.presenter.HomePresenterImpl;
import com.zalnonia.passenger.booking.presenter.HomePresenterImpl_Factory;
import com.zalnonia.passenger.booking.presenter.IHomePresenter;
import com.zalnonia.passenger.booking.repository.AvailableBusinessService;
import com.zalnonia.passenger.booking.repository.ITransportationServices;
import com.zalnonia.passenger.booking.repository.IntermediatePassengerAPI;
import com.zalnonia.passenger.booking.repository.TransportationServicesDeliveryImpl;
import com.zalnonia.passenger.booking.repository.TransportationServicesImpl;
import com.zalnonia.passenger.booking.taxitype.IBookingManagement;
import com.zalnonia.passenger.booking.taxitype.ITaxiTypesListener;
import com.zalnonia.passenger.booking.utils.BookingBundleUtil;
import com.zalnonia.passenger.booking.utils.MapUtils;
import com.zalnonia.passenger.booking.utils.TagUtils;
import com.zalnonia.passenger.booking.view.IHomeView;
import com.zalnonia.passenger.booking.view.ISupplyPoolingView;
import com.zalnonia.passenger.cancelbooking.McqCancelBookingActivity;
import com.zalnonia.passenger.cancelbooking.McqCancelBookingActivity_MembersInjector;
import com.zalnonia.passenger.di.component.booking.BookingComponent;
import com.zalnonia.passenger.di.component.booking.BookingTaxiActivityComponent;
import com.zalnonia.passenger.di.component.map.PoiComponent;
import com.zalnonia.passenger.di.module.GrabServicesModule;
import com.zalnonia.passenger.di.module.GrabWalletApiModule;
import com.zalnonia.passenger.di.module.GrabWalletApiModule_GetGrabWalletApiFactory;
import com.zalnonia.passenger.di.module.booking.BookingLogModule;
import com.zalnonia.passenger.di.module.booking.BookingModule;
import com.zalnonia.passenger.di.module.booking.BookingTaxiActivityModule;
import com.zalnonia.passenger.di.module.booking.BookingTaxiActivityModule_ProvideCancelationRepoFactory;
import com.zalnonia.passenger.di.module.booking.BookingTaxiActivityModule_ProvideColorUtilsFactory;
import com.zalnonia.passenger.di.module.booking.BookingTaxiActivityModule_ProvideEventListenerFactory;
import com.zalnonia.passenger.di.module.booking.BookingTaxiActivityModule_ProvideGrabFtuePresenterFactory;
import com.zalnonia.passenger.di.module.booking.BookingTaxiActivityModule_ProvideGrabFtueUtilsFactory;
import com.zalnonia.passenger.di.module.booking.BookingTaxiActivityModule_ProvideSupplyPoolingViewFactory;
import com.zalnonia.passenger.di.module.booking.BookingTaxiActivityModule_ProvideTagUtilsFactory;
import com.zalnonia.passenger.di.module.booking.BookingTaxiActivityModule_ProvideTopNavMenuHolderViewFactory;
import com.zalnonia.passenger.di.module.booking.BookingTaxiActivityModule_ProvidesToastWidgetFactory;
import com.zalnonia.passenger.di.module.grabwork.GrabWorkRepositoryModule;
import com.zalnonia.passenger.di.module.grabwork.GrabWorkRepositoryModule_ProvideGrabWorkApiFactory;
import com.zalnonia.passenger.di.module.map.MapModule;
import com.zalnonia.passenger.di.module.map.MapModule_ProvideFragmentManagerFactory;
import com.zalnonia.passenger.di.module.map.MapModule_ProvideMapUtilsFactory;
import com.zalnonia.passenger.di.module.repository.PassengerRepositoryModule_ProvideAuthApiFactory;
import com.zalnonia.passenger.di.module.rewards.RewardsRepositoryModule;
import com.zalnonia.passenger.di.module.rewards.RewardsRepositoryModule_ProvideRepositoryFactory;
import com.zalnonia.passenger.grabfood.restaurantMenu.GfMenuFragment;
import com.zalnonia.passenger.grabwork.GrabworkRepository;
import com.zalnonia.passenger.repository.ClientRepository;
import com.zalnonia.passenger.repository.ClientRepositoryImpl;
import com.zalnonia.passenger.repository.ClientRepositoryImpl_Factory;
import com.zalnonia.passenger.repository.PassengerRepository;
import com.zalnonia.passenger.repository.PassengerRepositoryImpl;
import com.zalnonia.passenger.repository.PassengerRepositoryImpl_Factory;
import com.zalnonia.passenger.repository.UserRepository;
import com.zalnonia.passenger.rest.service.ClientApi;
import com.zalnonia.passenger.rest.service.PassengerApi;
import com.zalnonia.passenger.rest.service.UserApi;
import com.zalnonia.passenger.richpoi.RichPoiMapFragment;
import com.zalnonia.passenger.rx.IRxBinder;
import com.zalnonia.passenger.topNav.TopNavMenuHolderView;
import com.zalnonia.passenger.topNav.TopNavRepository;
import com.zalnonia.passenger.topNav.TopNavRepositoryImpl;
import com.zalnonia.passenger.tracking.cancelBooking.CancellationContract;
import com.zalnonia.passenger.utils.ClientInfo;
import com.zalnonia.passenger.utils.ColorUtils;
import com.zalnonia.passenger.utils.HttpResponseMapper;
import com.zalnonia.passenger.utils.NotificationUtils;
import com.zalnonia.passenger.utils.ToastWidget;
import com.zalnonia.passenger.utils.poi.SelectedPoiManager;
import com.zalnonia.passenger.wallet.CashlessManager;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;
import java.util.Map;

import javax.inject.Provider;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * Root object graph. Each binding is held as a Provider or MembersInjector field. The nested
 * component classes are inner classes, so they read these fields directly through
 * DaggerGrabComponent.this. They capture whatever provider the field holds when their own
 * initialize() runs, so the outer fields must already be assigned by then.
 */
public final class DaggerGrabComponent implements GrabComponent {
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

  private Provider<IBookingDao> bookingDaoProvider;

  private MembersInjector<PassengerAPI> passengerAPIMembersInjector;

  private MembersInjector<GrabFoodAPI> grabFoodAPIMembersInjector;

  private Provider<SDKLocationProvider> sdkLocationProviderProvider;

  private MembersInjector<Experiments> experimentsMembersInjector;

  private Provider<Application> applicationProvider;

  private Provider<LocationManager> locationManagerProvider;

  private MembersInjector<SDKLocationProvider> sdkLocationProviderMembersInjector;

  private MembersInjector<DebugServerDialogFragment> debugServerDialogFragmentMembersInjector;

  private Provider<NotificationUtils> notificationUtilsProvider;

  private Provider<Gson> gsonProvider;

  private Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider;

  private Provider<Interceptor> interceptorProvider;

  private Provider<OkHttpClient> okHttpClientProvider;

  private Provider<RxJava2CallAdapterFactory> callAdapterFactoryProvider;

  private Provider<Retrofit> retrofitProvider;

  private Provider<UserApi> userApiProvider;

  private Provider<ClientInfo> clientInfoProvider;

  private Provider<HttpResponseMapper> httpResponseMapperProvider;

  private Provider<UserRepository> userRepositoryProvider;

  private Provider<WatchTower> watchTowerProvider;

  private Provider<PlacesAPI> placesAPIProvider;

  private Provider<CashlessManager> cashlessManagerProvider;

  private Provider<SelectedPoiManager> selectedPoiManagerProvider;

  /**
   * This is a second Retrofit binding, separate from retrofitProvider. Grab rides APIs are built
   * from this one and passenger APIs from the other, so swapping them would route calls to the
   * wrong client.
   */
  private Provider<Retrofit> grabRidesRetrofitProvider;

  private Provider<IGrabServicesAPI> grabServicesAPIProvider;

  private Provider<IntermediatePassengerAPI> intermediatePassengerAPIProvider;

  /**
   * Kept as a final module instance, unlike the provider fields. The wallet API factory in the
   * booking activity graph is created directly from it.
   */
  private final GrabWalletApiModule grabWalletApiModule;

  /**
   * Graph for McqCancelBookingActivity. It owns fresh GrabRidesModule and
   * PassengerRepositoryModule instances. Anything built here is therefore never shared with the
   * booking activity graph, even where both build the same types.
   */
  private final class McqCancelBookingComponentImpl implements McqCancelBookingComponent {
    private final GrabRidesModule grabRidesModule;

    private final com.zalnonia.passenger.di.module.repository.PassengerRepositoryModule passengerRepositoryModule;

    private Provider<IGrabRidesApi> grabRidesApiProvider;

    private Provider<PassengerApi> passengerApiProvider;

    private Provider<RxBookingDao> rxBookingDaoProvider;

    private Provider<PassengerRepositoryImpl> passengerRepositoryImplProvider;

    private Provider<PassengerRepository> passengerRepositoryProvider;

    private MembersInjector<McqCancelBookingActivity> mcqCancelBookingActivityMembersInjector;

    private McqCancelBookingComponentImpl() {
      // The modules are created here rather than passed in, so callers cannot supply a different
      // configuration.
      this.grabRidesModule = new GrabRidesModule();
      this.passengerRepositoryModule = new com.zalnonia.passenger.di.module.repository.PassengerRepositoryModule();
      initialize();
    }

    /**
     * Order matters: each factory receives the provider object itself, not a lazy lookup of the
     * field. A provider used as an argument must be assigned on an earlier line, or the factory
     * keeps null and fails on its first get().
     */
    private void initialize() {
      this.grabRidesApiProvider = GrabRidesModule_ProvideGrabRidesApiFactory.create(grabRidesModule, DaggerGrabComponent.this.grabRidesRetrofitProvider);
      this.passengerApiProvider = PassengerRepositoryModule_ProvideAuthApiFactory.create(passengerRepositoryModule, DaggerGrabComponent.this.retrofitProvider);
      // The booking DAO factory takes no module instance, so it needs nothing from this
      // component's modules.
      this.rxBookingDaoProvider = RxBookingDao_Factory.create(DatabaseModule_ProvideBookingDAOFactory.create(), DaggerGrabComponent.this.securityUtilsProvider);
      // None of these providers is wrapped in DoubleCheck. Each get() builds a new
      // PassengerRepositoryImpl, along with a new PassengerApi and RxBookingDao.
      this.passengerRepositoryImplProvider = PassengerRepositoryImpl_Factory.create(passengerApiProvider, DaggerGrabComponent.this.httpResponseMapperProvider, DaggerGrabComponent.this.clientInfoProvider, DaggerGrabComponent.this.passengerStorageProvider, DaggerGrabComponent.this.preferenceUtilsProvider, rxBookingDaoProvider);
      // The implementation provider is exposed under its interface type.
      this.passengerRepositoryProvider = (Provider) passengerRepositoryImplProvider;
      // Arguments are matched by position to the injector's fields. Two providers of the same type
      // could be swapped without a compile error.
      this.mcqCancelBookingActivityMembersInjector = McqCancelBookingActivity_MembersInjector.create(DaggerGrabComponent.this.notificationUtilsProvider, DaggerGrabComponent.this.preferenceUtilsProvider, DaggerGrabComponent.this.userRepositoryProvider, DaggerGrabComponent.this.passengerStorageProvider, grabRidesApiProvider, passengerRepositoryProvider);
    }

    @Override
    public void injectMcqCancelBookingActivity(McqCancelBookingActivity activity) {
      // Only sets the activity's injected members. The activity still owns its own lifecycle.
      mcqCancelBookingActivityMembersInjector.injectMembers(activity);
    }
  }

  /**
   * Booking-level graph. The fields it declares are shared by every
   * BookingTaxiActivityComponentImpl created from the same instance.
   */
  private final class BookingComponentImpl implements BookingComponent {
    private final BookingModule bookingModule;

    private final GrabServicesModule grabServicesModule;

    private final BookingLogModule bookingLogModule;

    private Provider<TopNavMenuComponent.Builder> topNavMenuComponentBuilderProvider;

    private Provider<SubComponentBuilder> topNavMenuSubComponentBuilderProvider;

    private Provider<TopNavButtonComponent.Builder> topNavButtonComponentBuilderProvider;

    private Provider<SubComponentBuilder> topNavButtonSubComponentBuilderProvider;

    private Provider<Map<Class<?>, Provider<SubComponentBuilder>>> subComponentBuildersProvider;

    private Provider<Integer> integerProvider;

    private Provider<IHomeView> homeViewProvider;

    private Provider<NewNavigationAnalytics> newNavigationAnalyticsProvider;

    private Provider<IBookingManagement> bookingManagementProvider;

    private Provider<BookingBundleUtil> bookingBundleUtilProvider;

    private Provider<IResourcesProvider> resourcesProviderProvider;

    private Provider<IRxBinder> rxBinderProvider;

    private Provider<TransportationServicesImpl> transportationServicesImplProvider;

    private Provider<TransportationServicesDeliveryImpl> transportationServicesDeliveryImplProvider;

    private Provider<AvailableBusinessService> availableBusinessServiceProvider;

    private Provider<TopNavRepositoryImpl> topNavRepositoryImplProvider;

    private Provider<TopNavRepository> topNavRepositoryProvider;

    private Provider<ClientApi> clientApiProvider;

    private Provider<IPassengerAPI> iPassengerAPIProvider;

    private Provider<PromoLog> promoLogProvider;

    private Provider<ITaxiTypesListener> taxiTypesListenerProvider;

    private Provider<Navigator> navigatorProvider;

    private Provider<ITransportationServices> transportationServicesProvider;

    /**
     * Per-activity graph for BookingTaxiActivity. Providers wrapped with DoubleCheck hold one
     * instance for the life of this component object. Bare factories hand out a new instance on
     * every get().
     */
    private final class BookingTaxiActivityComponentImpl implements BookingTaxiActivityComponent {
      private final MapModule mapModule;

      private final BookingTaxiActivityModule bookingTaxiActivityModule;

      private final RewardsRepositoryModule rewardsRepositoryModule;

      private final com.zalnonia.passenger.di.module.repository.PassengerRepositoryModule passengerRepositoryModule;

      private final GrabWorkRepositoryModule grabWorkRepositoryModule;

      private Provider<FragmentManager> fragmentManagerProvider;

      private Provider<MapUtils> mapUtilsProvider;

      private Provider<ISupplyPoolingView> supplyPoolingViewProvider;

      private Provider<TopNavMenuHolderView> topNavMenuHolderViewProvider;

      private Provider<IRewardsRepository> rewardsRepositoryProvider;

      private Provider<CancellationContract.IRepository> cancellationRepositoryProvider;

      private Provider<GrabWalletAPI> grabWalletAPIProvider;

      private Provider<PassengerApi> passengerApiProvider;

      private Provider<RxBookingDao> rxBookingDaoProvider;

      private Provider<PassengerRepositoryImpl> passengerRepositoryImplProvider;

      private Provider<PassengerRepository> passengerRepositoryProvider;

      private Provider<ClientRepositoryImpl> clientRepositoryImplProvider;

      private Provider<ClientRepository> clientRepositoryProvider;

      private Provider<com.solrazo.passenger.rest.PassengerRepositoryImpl> restPassengerRepositoryImplProvider;

      private Provider<com.solrazo.passenger.rest.PassengerRepository> restPassengerRepositoryProvider;

      private Provider<HomePresenterImpl> homePresenterImplProvider;

      private Provider<IHomePresenter> homePresenterProvider;

      private Provider<GrabworkRepository> grabworkRepositoryProvider;

      private Provider<TagUtils> tagUtilsProvider;

      private Provider<SupplyPoolingPresenter> supplyPoolingPresenterProvider;

      private Provider<ToastWidget> toastWidgetProvider;

      private Provider<BookingActivityEventListener> bookingActivityEventListenerProvider;

      private Provider<ColorUtils> colorUtilsProvider;

      private Provider<GrabFtueUtils> grabFtueUtilsProvider;

      private Provider<FtuePresenter> ftuePresenterProvider;

      private MembersInjector<BookingTaxiActivity> bookingTaxiActivityMembersInjector;

      /**
       * Both modules come from the caller and are the only externally supplied state. The
       * remaining modules are created fresh for each activity component.
       */
      private BookingTaxiActivityComponentImpl(MapModule mapModule,
          BookingTaxiActivityModule bookingTaxiActivityModule) {
        // Fails fast with a NullPointerException on a null module, instead of failing later inside
        // a factory.
        this.mapModule = Preconditions.checkNotNull(mapModule);
        this.bookingTaxiActivityModule = Preconditions.checkNotNull(bookingTaxiActivityModule);
        this.rewardsRepositoryModule = new RewardsRepositoryModule();
        this.passengerRepositoryModule = new com.zalnonia.passenger.di.module.repository.PassengerRepositoryModule();
        this.grabWorkRepositoryModule = new GrabWorkRepositoryModule();
        initialize();
      }

      /**
       * Needed for the raw Provider casts that expose an implementation provider under its
       * interface type.
       */
      @SuppressWarnings("unchecked")
      private void initialize() {
        // Must come before mapUtilsProvider, which is built from it.
        this.fragmentManagerProvider = MapModule_ProvideFragmentManagerFactory.create(mapModule);
        this.mapUtilsProvider = MapModule_ProvideMapUtilsFactory.create(mapModule, fragmentManagerProvider);
        // Memoized, so the home presenter, the supply pooling presenter and the event listener all
        // see the same ISupplyPoolingView.
        this.supplyPoolingViewProvider = DoubleCheck.provider(BookingTaxiActivityModule_ProvideSupplyPoolingViewFactory.create(bookingTaxiActivityModule));
        this.topNavMenuHolderViewProvider = DoubleCheck.provider(BookingTaxiActivityModule_ProvideTopNavMenuHolderViewFactory.create(bookingTaxiActivityModule, BookingComponentImpl.this.newNavigationAnalyticsProvider));
        this.rewardsRepositoryProvider = DoubleCheck.provider(RewardsRepositoryModule_ProvideRepositoryFactory.create(rewardsRepositoryModule));
        this.cancellationRepositoryProvider = DoubleCheck.provider(BookingTaxiActivityModule_ProvideCancelationRepoFactory.create(bookingTaxiActivityModule, DaggerGrabComponent.this.contextProvider));
        this.grabWalletAPIProvider = GrabWalletApiModule_GetGrabWalletApiFactory.create(DaggerGrabComponent.this.grabWalletApiModule);
        this.passengerApiProvider = PassengerRepositoryModule_ProvideAuthApiFactory.create(passengerRepositoryModule, DaggerGrabComponent.this.retrofitProvider);
        this.rxBookingDaoProvider = RxBookingDao_Factory.create(DatabaseModule_ProvideBookingDAOFactory.create(), DaggerGrabComponent.this.securityUtilsProvider);
        this.passengerRepositoryImplProvider = PassengerRepositoryImpl_Factory.create(passengerApiProvider, DaggerGrabComponent.this.httpResponseMapperProvider, DaggerGrabComponent.this.clientInfoProvider, DaggerGrabComponent.this.passengerStorageProvider, DaggerGrabComponent.this.preferenceUtilsProvider, rxBookingDaoProvider);
        // Unscoped, so the home presenter and each later get() receive separate
        // PassengerRepositoryImpl instances.
        this.passengerRepositoryProvider = (Provider) passengerRepositoryImplProvider;
        // clientApiProvider comes from the enclosing BookingComponentImpl. It must be assigned
        // there before this activity component is constructed.
        this.clientRepositoryImplProvider = ClientRepositoryImpl_Factory.create(BookingComponentImpl.this.clientApiProvider, DaggerGrabComponent.this.httpResponseMapperProvider, DaggerGrabComponent.this.preferenceUtilsProvider, DaggerGrabComponent.this.grabServicesAPIProvider, DaggerGrabComponent.this.sdkLocationProviderProvider, DaggerGrabComponent.this.passengerStorageProvider);
        // Also unscoped. HomePresenterImpl and SupplyPoolingPresenter each get their own
        // ClientRepositoryImpl.
        this.clientRepositoryProvider = (Provider) clientRepositoryImplProvider;
        this.restPassengerRepositoryImplProvider = com.solrazo.passenger.rest.PassengerRepositoryImpl_Factory.create(BookingComponentImpl.this.iPassengerAPIProvider, DaggerGrabComponent.this.passengerStorageProvider, DaggerGrabComponent.this.bookingDaoProvider, DaggerGrabComponent.this.preferenceUtilsProvider);
        // Unlike the passenger repository above, this one is memoized and holds a single instance
        // per activity component.
        this.restPassengerRepositoryProvider = DoubleCheck.provider(restPassengerRepositoryImplProvider);
        // MembersInjectors.noOp() means no field injection runs after HomePresenterImpl is
        // constructed. All its dependencies arrive through the constructor. The argument list is
        // positional and must match the constructor order.
        this.homePresenterImplProvider = DoubleCheck.provider(HomePresenterImpl_Factory.create(MembersInjectors.noOp(), BookingComponentImpl.this.homeViewProvider, supplyPoolingViewProvider, topNavMenuHolderViewProvider, BookingComponentImpl.this.bookingManagementProvider, rewardsRepositoryProvider, cancellationRepositoryProvider, grabWalletAPIProvider, BookingComponentImpl.this.bookingBundleUtilProvider, BookingComponentImpl.this.resourcesProviderProvider, BookingComponentImpl.this.rxBinderProvider, BookingComponentImpl.this.topNavRepositoryProvider, DaggerGrabComponent.this.watchTowerProvider, DaggerGrabComponent.this.bookingDaoProvider, DaggerGrabComponent.this.preferenceUtilsProvider, DaggerGrabComponent.this.cashlessManagerProvider, passengerRepositoryProvider, clientRepositoryProvider, DaggerGrabComponent.this.sdkLocationProviderProvider, restPassengerRepositoryProvider));
        // Wraps the already-memoized implementation provider. IHomePresenter and HomePresenterImpl
        // resolve to the same object within this component.
        this.homePresenterProvider = DoubleCheck.provider(homePresenterImplProvider);
        // Not memoized. The tag utils and the FTUE presenter each receive their own
        // GrabworkRepository.
        this.grabworkRepositoryProvider = GrabWorkRepositoryModule_ProvideGrabWorkApiFactory.create(grabWorkRepositoryModule, DaggerGrabComponent.this.contextProvider);
        this.tagUtilsProvider = DoubleCheck.provider(BookingTaxiActivityModule_ProvideTagUtilsFactory.create(bookingTaxiActivityModule, DaggerGrabComponent.this.contextProvider, grabworkRepositoryProvider, DaggerGrabComponent.this.preferenceUtilsProvider));
        // Unscoped. The event listener and the activity injector get different
        // SupplyPoolingPresenter instances, though both share the memoized view.
        this.supplyPoolingPresenterProvider = SupplyPoolingPresenter_Factory.create(supplyPoolingViewProvider, DaggerGrabComponent.this.preferenceUtilsProvider, DaggerGrabComponent.this.cashlessManagerProvider, clientRepositoryProvider, DaggerGrabComponent.this.passengerStorageProvider, BookingComponentImpl.this.rxBinderProvider, BookingComponentImpl.this.bookingBundleUtilProvider);
        // A new ToastWidget is produced on each get().
        this.toastWidgetProvider = BookingTaxiActivityModule_ProvidesToastWidgetFactory.create(bookingTaxiActivityModule);
        // Must follow homePresenterProvider and supplyPoolingPresenterProvider, which it receives
        // as arguments.
        this.bookingActivityEventListenerProvider = DoubleCheck.provider(BookingTaxiActivityModule_ProvideEventListenerFactory.create(bookingTaxiActivityModule, homePresenterProvider, supplyPoolingPresenterProvider, BookingComponentImpl.this.bookingBundleUtilProvider, toastWidgetProvider, DaggerGrabComponent.this.preferenceUtilsProvider));
        this.colorUtilsProvider = BookingTaxiActivityModule_ProvideColorUtilsFactory.create(bookingTaxiActivityModule, DaggerGrabComponent.this.contextProvider);
        // Memoized before ftuePresenterProvider is built from it, so the FTUE presenter and other
        // users share one GrabFtueUtils.
        this.grabFtueUtilsProvider = DoubleCheck.provider(BookingTaxiActivityModule_ProvideGrabFtueUtilsFactory.create(bookingTaxiActivityModule, DaggerGrabComponent.this.contextProvider, DaggerGrabComponent.this.preferenceUtilsProvider, DaggerGrabComponent.this.watchTowerProvider));
        this.ftuePresenterProvider = DoubleCheck.provider(BookingTaxiActivityModule_ProvideGrabFtuePresenterFactory.create(bookingTaxiActivityModule, DaggerGrabComponent.this.preferenceUtilsProvider, grabworkRepositoryProvider, DaggerGrabComponent.this.cashlessManagerProvider, grabFtueUtilsProvider, BookingComponentImpl.this.bookingBundleUtilProvider, DaggerGrabComponent.this.watchTowerProvider));
        // Last step, because it takes nearly every provider above. integerProvider and
        // promoLogProvider are read from the enclosing booking component.
        this.bookingTaxiActivityMembersInjector = BookingTaxiActivity_MembersInjector.create(DaggerGrabComponent.this.notificationUtilsProvider, DaggerGrabComponent.this.preferenceUtilsProvider, DaggerGrabComponent.this.userRepositoryProvider, DaggerGrabComponent.this.passengerStorageProvider, mapUtilsProvider, DaggerGrabComponent.this.selectedPoiManagerProvider, DaggerGrabComponent.this.watchTowerProvider, BookingComponentImpl.this.integerProvider, homePresenterProvider, tagUtilsProvider, bookingActivityEventListenerProvider, DaggerGrabComponent.this.cashlessManagerProvider, colorUtilsProvider, supplyPoolingPresenterProvider, BookingComponentImpl.this.bookingBundleUtilProvider, DaggerGrabComponent.this.placesAPIProvider, DaggerGrabComponent.this.intermediatePassengerAPIProvider, ftuePresenterProvider, BookingComponentImpl.this.promoLogProvider, DaggerGrabComponent.this.sdkLocationProviderProvider);
      }

      @Override
      public void inject(BookingTaxiActivity activity) {
        // The activity receives instances from this component's scoped providers. A second
        // component built for the same activity would produce new ones.
        bookingTaxiActivityMembersInjector.injectMembers(activity);
      }
    }
  }

  /**
   * Graph for map and POI screens. It reuses the MapModule type but holds its own instance, so its
   * MapUtils and FragmentManager are independent of the booking activity graph.
   */
  private final class PoiComponentImpl implements PoiComponent {
    private final MapModule mapModule;

    private Provider<FragmentManager> fragmentManagerProvider;

    private Provider<MapUtils> mapUtilsProvider;

    private MembersInjector<AMapActivity> aMapActivityMembersInjector;

    private MembersInjector<GfMenuFragment> gfMenuFragmentMembersInjector;

    private MembersInjector<RichPoiMapFragment> richPoiMapFragmentMembersInjector;

    private PoiComponentImpl(MapModule mapModule) {
      // Rejects a null MapModule immediately. initialize() runs only after the module is stored,
      // since the factories there read it.
      this.mapModule = Preconditions.checkNotNull(mapModule);
      initialize();
    }
  }
}
