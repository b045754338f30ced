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
import com.solrazo.passenger.db.dao.booking.IBookingDao;
import com.solrazo.passenger.db.dao.booking.RxBookingDao;
import com.solrazo.passenger.db.dao.booking.RxBookingDao_Factory;
import com.solrazo.passenger.debug.analyticsDebug.DebugOverlay;
import com.solrazo.passenger.di.module.BookingDaoModule;
import com.solrazo.passenger.di.module.DatabaseModule_ProvideBookingDAOFactory;
import com.solrazo.passenger.di.module.GrabSDKModule;
import com.solrazo.passenger.di.module.OkHttpModule;
import com.solrazo.passenger.di.module.RetrofitModule;
import com.solrazo.passenger.di.module.SessionRepositoryModule;
import com.solrazo.passenger.di.module.analytics.DebugOverlayModule;
import com.solrazo.passenger.di.module.crypto.CryptoModule;
import com.solrazo.passenger.location.SDKLocationProvider;
import com.solrazo.passenger.location.dagger.LocationProviderModule;
import com.solrazo.passenger.model.HitchBooking;
import com.solrazo.passenger.poi.PlacesAPI;
import com.solrazo.passenger.rest.GrabHttpInterceptor;
import com.solrazo.passenger.rest.GrabWalletAPI;
import com.solrazo.passenger.rest.PassengerAPI;
import com.solrazo.passenger.session.SessionRepository;
import com.solrazo.passenger.storage.PassengerStorage;
import com.solrazo.passenger.utils.DeviceUtils;
import com.solrazo.passenger.utils.PreferenceUtils;
import com.solrazo.passenger.utils.SecurityUtils;
import com.zalnonia.passenger.AMapActivity;
import com.zalnonia.passenger.AMapActivity_MembersInjector;
import com.zalnonia.passenger.BaseRxBinderModule_ProvideRxBinderFactory;
import com.zalnonia.passenger.booking.repository.IntermediatePassengerAPI;
import com.zalnonia.passenger.booking.utils.MapUtils;
import com.zalnonia.passenger.di.component.grabpay.AddCardComponent;
import com.zalnonia.passenger.di.component.map.PoiComponent;
import com.zalnonia.passenger.di.component.tag.ManageTagComponent;
import com.zalnonia.passenger.di.component.tag.TagReportComponent;
import com.zalnonia.passenger.di.module.GrabApplicationModule;
import com.zalnonia.passenger.di.module.GrabHitchRepositoryModule;
import com.zalnonia.passenger.di.module.GrabWalletApiModule;
import com.zalnonia.passenger.di.module.ManageTagModule;
import com.zalnonia.passenger.di.module.ManageTagModule_ProvidePresenterFactory;
import com.zalnonia.passenger.di.module.ManageTagModule_ProvideViewFactory;
import com.zalnonia.passenger.di.module.PassengerRepositoryModule;
import com.zalnonia.passenger.di.module.RateTripModule;
import com.zalnonia.passenger.di.module.RateTripModule_ProvideEventListenerFactory;
import com.zalnonia.passenger.di.module.RateTripModule_ProvideRateTripPresenterFactory;
import com.zalnonia.passenger.di.module.RateTripModule_ProvideRateTripRepositoryFactory;
import com.zalnonia.passenger.di.module.TagReportModule;
import com.zalnonia.passenger.di.module.TagReportModule_ProvidePresenterFactory;
import com.zalnonia.passenger.di.module.TagReportModule_ProvideViewFactory;
import com.zalnonia.passenger.di.module.grabpay.AddCardModule;
import com.zalnonia.passenger.di.module.grabpay.AddCardModule_ProvideAddCardViewFactory;
import com.zalnonia.passenger.di.module.grabpay.AddCardModule_ProvideCreditCardTypeUtilsFactory;
import com.zalnonia.passenger.di.module.grabwork.GrabWorkRepositoryModule;
import com.zalnonia.passenger.di.module.grabwork.GrabWorkRepositoryModule_ProvideGrabWorkApiFactory;
import com.zalnonia.passenger.di.module.map.MapModule;
import com.zalnonia.passenger.di.module.map.MapModule_ProvideFragmentManagerFactory;
import com.zalnonia.passenger.di.module.map.MapModule_ProvideMapUtilsFactory;
import com.zalnonia.passenger.di.module.map.PoiModule;
import com.zalnonia.passenger.di.module.repository.PassengerRepositoryModule_ProvideAuthApiFactory;
import com.zalnonia.passenger.di.module.repository.UserRepositoryModule;
import com.zalnonia.passenger.di.module.splash.ClientRepositoryModule;
import com.zalnonia.passenger.di.module.support.SupportNavigatorModule;
import com.zalnonia.passenger.di.module.support.SupportNavigatorModule_ProvideActivityFactory;
import com.zalnonia.passenger.di.module.support.SupportNavigatorModule_ProvideBookingIdFactory;
import com.zalnonia.passenger.di.module.support.SupportNavigatorModule_ProvideHitchBookingFactory;
import com.zalnonia.passenger.di.module.support.SupportNavigatorModule_ProvideIsHitchFactory;
import com.zalnonia.passenger.grabfood.restaurantMenu.GfMenuFragment;
import com.zalnonia.passenger.grabfood.restaurantMenu.GfMenuFragment_MembersInjector;
import com.zalnonia.passenger.grabwork.GrabworkRepository;
import com.zalnonia.passenger.grabwork.tagManagement.ManageTagActivity;
import com.zalnonia.passenger.grabwork.tagManagement.ManageTagActivity_MembersInjector;
import com.zalnonia.passenger.grabwork.tagManagement.ManageTagContract;
import com.zalnonia.passenger.grabwork.tagReport.TagReportActivity;
import com.zalnonia.passenger.grabwork.tagReport.TagReportActivity_MembersInjector;
import com.zalnonia.passenger.grabwork.tagReport.TagReportContract;
import com.zalnonia.passenger.rating.RateTripActivity;
import com.zalnonia.passenger.rating.RateTripActivity_MembersInjector;
import com.zalnonia.passenger.rating.RateTripComponent;
import com.zalnonia.passenger.rating.RateTripContract;
import com.zalnonia.passenger.rating.RateTripEventListener;
import com.zalnonia.passenger.rating.RateTripRepository;
import com.zalnonia.passenger.referral.IPrfRepository;
import com.zalnonia.passenger.referral.PrfRepository;
import com.zalnonia.passenger.referral.PrfRepository_Factory;
import com.zalnonia.passenger.repository.PassengerRepository;
import com.zalnonia.passenger.repository.PassengerRepositoryImpl;
import com.zalnonia.passenger.repository.PassengerRepositoryImpl_Factory;
import com.zalnonia.passenger.repository.UserRepository;
import com.zalnonia.passenger.rest.service.PassengerApi;
import com.zalnonia.passenger.richpoi.RichPoiMapFragment;
import com.zalnonia.passenger.richpoi.RichPoiMapFragment_MembersInjector;
import com.zalnonia.passenger.rx.IRxBinder;
import com.zalnonia.passenger.support.ISupportNavigator;
import com.zalnonia.passenger.support.SupportNavigatorImpl;
import com.zalnonia.passenger.support.SupportNavigatorImpl_Factory;
import com.zalnonia.passenger.tracking.TrackingActivity;
import com.zalnonia.passenger.tracking.TrackingActivity_MembersInjector;
import com.zalnonia.passenger.utils.ClientInfo;
import com.zalnonia.passenger.utils.HttpResponseMapper;
import com.zalnonia.passenger.utils.NotificationUtils;
import com.zalnonia.passenger.utils.poi.SelectedPoiManager;
import com.zalnonia.passenger.wallet.CashlessManager;
import com.zalnonia.passenger.wallet.CreditCardTypeUtils;
import com.zalnonia.passenger.wallet.creditcard.AddCardActivity;
import com.zalnonia.passenger.wallet.creditcard.AddCardActivity_MembersInjector;
import com.zalnonia.passenger.wallet.creditcard.AddCardContract;
import com.zalnonia.passenger.wallet.creditcard.AddCardPresenter;
import com.zalnonia.passenger.wallet.creditcard.AddCardPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * This is the application-level component. Its providers (context, preferences, storage, location
 * and so on) are shared by every nested component below, which read them directly as an outer
 * instance.
 */
public final class DaggerGrabComponent implements GrabComponent{
  private Provider<Context> context;

  private Provider<SharedPreferences> sharedPreferences;

  private Provider<PreferenceUtils> preferenceUtils;

  private Provider<Encryption> encryption;

  private Provider<CryptoKey> cryptoKey;

  private Provider<CryptoManager> cryptoManager;

  private Provider<SessionRepository> sessionRepository;

  private Provider<PassengerStorage> passengerStorage;

  private MembersInjector<GrabHttpInterceptor> grabHttpInterceptorInjector;

  private Provider<DebugOverlay> debugOverlay;

  private Provider<SDKLocationProvider> locationProvider;

  private Provider<IBookingDao> bookingDao;

  private Provider<DeviceUtils> deviceUtils;

  private Provider<SecurityUtils> securityUtils;

  private Provider<WatchTower> watchTower;

  private Provider<NotificationUtils> notificationUtils;

  private Provider<ClientInfo> clientInfo;

  private Provider<HttpResponseMapper> httpResponseMapper;

  private Provider<UserRepository> userRepository;

  private Provider<Retrofit> retrofit;

  private Provider<GrabWalletAPI> grabWalletApi;

  private Provider<PlacesAPI> placesApi;

  private Provider<IntermediatePassengerAPI> intermediatePassengerApi;

  private Provider<SelectedPoiManager> selectedPoiManager;

  private Provider<CashlessManager> cashlessManager;

  private Provider<PassengerAPI> passengerApi;

  private MembersInjector<AnalyticsManager> analyticsManagerInjector;

  public static final class Builder {
    private GrabApplicationModule applicationModule;

    private CryptoModule cryptoModule;

    private DebugOverlayModule debugOverlayModule;

    private GrabSDKModule sdkModule;

    private BookingDaoModule bookingDaoModule;

    private ClientRepositoryModule clientRepositoryModule;

    private UserRepositoryModule userRepositoryModule;

    private RetrofitModule retrofitModule;

    private OkHttpModule okHttpModule;

    private GrabWalletApiModule grabWalletApiModule;

    private PoiModule poiModule;

    private GrabHitchRepositoryModule grabHitchRepositoryModule;

    private PassengerRepositoryModule passengerRepositoryModule;

    private SessionRepositoryModule sessionRepositoryModule;

    private LocationProviderModule locationProviderModule;

    private Builder() {  }

    /**
     * Only the SDK and application modules are required, and a missing one throws
     * IllegalStateException. Every other module is default-constructed when unset. Because the
     * defaults are stored back into the builder, a second build() reuses the same module instances
     * but creates a new component.
     */
    public GrabComponent build() {  
      // The check runs before any default module is created, so a missing SDK module fails fast.
      if (sdkModule == null) {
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
      if (locationProviderModule == null) {
        this.locationProviderModule = new LocationProviderModule();
      }
      // This check runs after several defaults have already been assigned. Those assignments stay
      // on the builder even when this throws.
      if (applicationModule == null) {
        throw new IllegalStateException(GrabApplicationModule.class.getCanonicalName() + " must be set");
      }
      if (retrofitModule == null) {
        this.retrofitModule = new RetrofitModule();
      }
      if (okHttpModule == null) {
        this.okHttpModule = new OkHttpModule();
      }
      if (userRepositoryModule == null) {
        this.userRepositoryModule = new UserRepositoryModule();
      }
      if (grabWalletApiModule == null) {
        this.grabWalletApiModule = new GrabWalletApiModule();
      }
      if (poiModule == null) {
        this.poiModule = new PoiModule();
      }
      if (clientRepositoryModule == null) {
        this.clientRepositoryModule = new ClientRepositoryModule();
      }
      if (grabHitchRepositoryModule == null) {
        this.grabHitchRepositoryModule = new GrabHitchRepositoryModule();
      }
      if (passengerRepositoryModule == null) {
        this.passengerRepositoryModule = new PassengerRepositoryModule();
      }
      return new DaggerGrabComponent(this);
    }

    /**
     * A null argument throws NullPointerException here rather than surfacing later in build().
     */
    public Builder setSdkModule(GrabSDKModule sdkModule) {
      this.sdkModule = Preconditions.checkNotNull(sdkModule);
      return this;
    }

    /**
     * A null argument throws NullPointerException here, so the module can only be unset by never
     * calling this setter.
     */
    public Builder setApplicationModule(GrabApplicationModule applicationModule) {
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }
  }

  /**
   * Each instance owns its own memoized view and credit-card utilities. Instances do not share
   * them, but they do share the outer component's providers.
   */
  private final class AddCardComponentImpl implements AddCardComponent {
    private Provider<AddCardContract.IView> addCardView;

    private Provider<IRxBinder> rxBinder;

    private Provider<CreditCardTypeUtils> creditCardTypeUtils;

    private Provider<AddCardPresenter> addCardPresenter;

    private Provider<AddCardContract.IPresenter> addCardPresenterContract;

    private MembersInjector<AddCardActivity> addCardActivityInjector;

    private final AddCardModule addCardModule;

    /**
     * A null module throws NullPointerException. initialize() must run last because it reads the
     * module field.
     */
    private AddCardComponentImpl(AddCardModule addCardModule) {  
      this.addCardModule = Preconditions.checkNotNull(addCardModule);
      initialize();
    }

    /**
     * Each factory receives the current value of the provider fields passed to it, so every field
     * must be assigned before any line that passes it on. Moving an assignment below its first use
     * would hand a null provider to that factory.
     */
    @SuppressWarnings("unchecked")
    private void initialize() {  

      // DoubleCheck memoizes the view, so within this component instance the presenter and
      // anything else asking for the view get the same object.
      this.addCardView = DoubleCheck.provider(AddCardModule_ProvideAddCardViewFactory.create(addCardModule));

      // The binder is not memoized, so every presenter built here gets a fresh binder.
      this.rxBinder = 
          BaseRxBinderModule_ProvideRxBinderFactory.create(addCardModule);

      this.creditCardTypeUtils = 
          DoubleCheck.provider(AddCardModule_ProvideCreditCardTypeUtilsFactory.create(addCardModule));

      // This provider is not memoized, so each get() builds a new presenter.
      // MembersInjectors.noOp() means no member injection runs on the presenter after it is
      // constructed.
      this.addCardPresenter = 
          AddCardPresenter_Factory.create(
              MembersInjectors.noOp(), 
              addCardView, 
              rxBinder, 
              context,
              cashlessManager,
              grabWalletApi,
              creditCardTypeUtils,
              locationProvider);

      // The raw-type double cast exposes the implementation provider under its interface type.
      // Generics are erased, so this is an unchecked conversion; the unchecked warning is
      // suppressed on initialize().
      this.addCardPresenterContract = 
          (Provider<AddCardContract.IPresenter>) (Provider) this.addCardPresenter;

      // The activity receives the interface-typed presenter provider, so it never depends on the
      // concrete AddCardPresenter.
      this.addCardActivityInjector = 
          AddCardActivity_MembersInjector.create(
              notificationUtils, preferenceUtils, userRepository, passengerStorage, addCardPresenterContract, locationProvider);
    }

    /**
     * This sets the injectable members on the given activity. Every call on the same component
     * reuses the memoized view and utilities.
     */
    @Override
    public void inject(AddCardActivity activity) {
      addCardActivityInjector.injectMembers(activity);
    }
  }

  private final class TagReportComponentImpl implements TagReportComponent {
    private Provider<TagReportContract.IView> tagReportView;

    private Provider<GrabworkRepository> grabworkRepository;

    private Provider<TagReportContract.IPresenter> tagReportPresenter;

    private MembersInjector<TagReportActivity> tagReportActivityInjector;

    private final TagReportModule tagReportModule;

    private final GrabWorkRepositoryModule grabWorkRepositoryModule;

    /**
     * A new GrabWorkRepositoryModule is created for each component instance, and it is not taken
     * from the caller.
     */
    private TagReportComponentImpl(TagReportModule tagReportModule) {  
      this.tagReportModule = Preconditions.checkNotNull(tagReportModule);
      this.grabWorkRepositoryModule = new GrabWorkRepositoryModule();
      initialize();
    }

    private void initialize() {  

      // The view is memoized so that the presenter and the activity share one instance per
      // component.
      this.tagReportView = 
          DoubleCheck.provider(TagReportModule_ProvideViewFactory.create(tagReportModule));

      // This provider is unscoped, so each get() asks the module for a new repository.
      this.grabworkRepository = 
          GrabWorkRepositoryModule_ProvideGrabWorkApiFactory.create(
              grabWorkRepositoryModule, context);

      // The presenter is memoized, so the unscoped repository factory above is invoked at most
      // once per component instance through this path.
      this.tagReportPresenter = 
          DoubleCheck.provider(
              TagReportModule_ProvidePresenterFactory.create(
                  tagReportModule, tagReportView, grabworkRepository));

      this.tagReportActivityInjector = 
          TagReportActivity_MembersInjector.create(
              notificationUtils, preferenceUtils, userRepository, passengerStorage, tagReportPresenter);
    }

    @Override
    public void inject(TagReportActivity activity) {
      tagReportActivityInjector.injectMembers(activity);
    }
  }

  private final class ManageTagComponentImpl implements ManageTagComponent {
    private Provider<ManageTagContract.IView> manageTagView;

    private Provider<GrabworkRepository> grabworkRepository;

    private Provider<ManageTagContract.IPresenter> manageTagPresenter;

    private MembersInjector<ManageTagActivity> manageTagActivityInjector;

    private final ManageTagModule manageTagModule;

    private final GrabWorkRepositoryModule grabWorkRepositoryModule;

    private ManageTagComponentImpl(ManageTagModule manageTagModule) {  
      this.manageTagModule = Preconditions.checkNotNull(manageTagModule);
      this.grabWorkRepositoryModule = new GrabWorkRepositoryModule();
      initialize();
    }

    private void initialize() {  

      this.manageTagView = 
          DoubleCheck.provider(ManageTagModule_ProvideViewFactory.create(manageTagModule));

      this.grabworkRepository = 
          GrabWorkRepositoryModule_ProvideGrabWorkApiFactory.create(
              grabWorkRepositoryModule, context);

      // The presenter is memoized per component instance. The repository provider above is
      // unscoped, so it is consumed only when the presenter is first created.
      this.manageTagPresenter = 
          DoubleCheck.provider(
              ManageTagModule_ProvidePresenterFactory.create(
                  manageTagModule, manageTagView, grabworkRepository));

      this.manageTagActivityInjector = 
          ManageTagActivity_MembersInjector.create(
              notificationUtils, preferenceUtils, userRepository, passengerStorage, manageTagPresenter);
    }

    @Override
    public void inject(ManageTagActivity activity) {
      manageTagActivityInjector.injectMembers(activity);
    }
  }

  private final class PoiComponentImpl implements PoiComponent {
    private Provider<FragmentManager> fragmentManager;

    private Provider<MapUtils> mapUtils;

    private MembersInjector<AMapActivity> aMapActivityInjector;

    private MembersInjector<GfMenuFragment> gfMenuFragmentInjector;

    private MembersInjector<RichPoiMapFragment> richPoiMapFragmentInjector;

    private final MapModule mapModule;

    private PoiComponentImpl(MapModule mapModule) {  
      this.mapModule = Preconditions.checkNotNull(mapModule);
      initialize();
    }

    private void initialize() {  

      // Neither the fragment manager nor the map utilities are memoized, so each injection obtains
      // fresh instances from the module.
      this.fragmentManager = 
          MapModule_ProvideFragmentManagerFactory.create(mapModule);

      this.mapUtils = 
          MapModule_ProvideMapUtilsFactory.create(
              mapModule, fragmentManager);

      this.aMapActivityInjector = 
          AMapActivity_MembersInjector.create(
              notificationUtils,
              preferenceUtils,
              userRepository,
              passengerStorage,
              mapUtils,
              selectedPoiManager,
              watchTower);

      this.gfMenuFragmentInjector = 
          GfMenuFragment_MembersInjector.create(intermediatePassengerApi);

      this.richPoiMapFragmentInjector = 
          RichPoiMapFragment_MembersInjector.create(placesApi);
    }

    @Override
    public void inject(AMapActivity activity) {
      aMapActivityInjector.injectMembers(activity);
    }

    @Override
    public void inject(GfMenuFragment fragment) {
      gfMenuFragmentInjector.injectMembers(fragment);
    }

    @Override
    public void inject(RichPoiMapFragment fragment) {
      richPoiMapFragmentInjector.injectMembers(fragment);
    }
  }

  /**
   * Map bindings come from the MapModule and support-navigation inputs come from the
   * SupportNavigatorModule. Both are supplied by the caller, and both are required to be non-null.
   */
  private final class TrackingActivityComponentImpl implements TrackingActivityComponent {
    private Provider<FragmentManager> fragmentManager;

    private Provider<MapUtils> mapUtils;

    private Provider<Activity> activity;

    private Provider<String> bookingId;

    private Provider<Boolean> isHitch;

    private Provider<HitchBooking> hitchBooking;

    private Provider<SupportNavigatorImpl> supportNavigatorImpl;

    private Provider<ISupportNavigator> supportNavigator;

    private MembersInjector<TrackingActivity> trackingActivityInjector;

    private final MapModule mapModule;

    private final SupportNavigatorModule supportNavigatorModule;

    private TrackingActivityComponentImpl(
        MapModule mapModule, SupportNavigatorModule supportNavigatorModule) {  
      this.mapModule = Preconditions.checkNotNull(mapModule);
      this.supportNavigatorModule = Preconditions.checkNotNull(supportNavigatorModule);
      initialize();
    }

    /**
     * The same ordering rule applies here. activity, bookingId, isHitch and hitchBooking must all
     * be set before supportNavigatorImpl is created, and supportNavigator must be set before the
     * activity injector is created.
     */
    @SuppressWarnings("unchecked")
    private void initialize() {  

      this.fragmentManager = 
          MapModule_ProvideFragmentManagerFactory.create(mapModule);

      this.mapUtils = 
          MapModule_ProvideMapUtilsFactory.create(
              mapModule, fragmentManager);

      this.activity = 
          SupportNavigatorModule_ProvideActivityFactory.create(
              supportNavigatorModule);

      this.bookingId = 
          SupportNavigatorModule_ProvideBookingIdFactory.create(
              supportNavigatorModule);

      this.isHitch = 
          SupportNavigatorModule_ProvideIsHitchFactory.create(
              supportNavigatorModule);

      this.hitchBooking = 
          SupportNavigatorModule_ProvideHitchBookingFactory.create(
              supportNavigatorModule);

      // The navigator is unscoped, so each get() builds a new one from the current activity,
      // booking id, hitch flag and hitch booking.
      this.supportNavigatorImpl = 
          SupportNavigatorImpl_Factory.create(
              activity, locationProvider, watchTower, bookingId, isHitch, hitchBooking);

      // The implementation provider is exposed as ISupportNavigator through an unchecked raw cast,
      // as with the presenter in AddCardComponentImpl.
      this.supportNavigator = 
          (Provider<ISupportNavigator>) (Provider) supportNavigatorImpl;

      // The supportNavigator argument is the interface-typed provider, so it must already be
      // assigned before this call.
      this.trackingActivityInjector = 
          TrackingActivity_MembersInjector.create(
              notificationUtils,
              preferenceUtils,
              userRepository,
              passengerStorage,
              mapUtils,
              selectedPoiManager,
              watchTower,
              locationProvider,
              bookingDao,
              supportNavigator);
    }

    @Override
    public void injectTrackingActivity(TrackingActivity activity) {
      trackingActivityInjector.injectMembers(activity);
    }
  }

  /**
   * This component creates its own repository module, auth API and booking DAO wrappers, and takes
   * the rest from the outer component.
   */
  private final class RateTripComponentImpl implements RateTripComponent {
    private Provider<RateTripRepository> rateTripRepository;

    private Provider<PrfRepository> prfRepository;

    private Provider<IPrfRepository> prfRepositoryInterface;

    private Provider<PassengerApi> passengerApi;

    private Provider<RxBookingDao> rxBookingDao;

    private Provider<PassengerRepositoryImpl> passengerRepositoryImpl;

    private Provider<PassengerRepository> passengerRepository;

    private Provider<RateTripContract.IPresenter> rateTripPresenter;

    private Provider<RateTripEventListener> rateTripEventListener;

    private MembersInjector<RateTripActivity> rateTripActivityInjector;

    private final RateTripModule rateTripModule;

    /**
     * This is fully qualified because the imported PassengerRepositoryModule is a different class
     * from the one this component uses for its auth API binding.
     */
    private final com.zalnonia.passenger.di.module.repository.PassengerRepositoryModule passengerRepositoryModule;

    private RateTripComponentImpl(RateTripModule rateTripModule) {  
      this.rateTripModule = Preconditions.checkNotNull(rateTripModule);
      // The module is always created here and is never taken from the caller.
      this.passengerRepositoryModule = new com.zalnonia.passenger.di.module.repository.PassengerRepositoryModule();
      initialize();
    }

    /**
     * The same ordering rule applies here. The inner passengerApi must be assigned before
     * passengerRepositoryImpl, and rateTripPresenter must be assigned before
     * rateTripEventListener.
     */
    @SuppressWarnings("unchecked")
    private void initialize() {  

      // The repository, presenter and event listener are memoized per component instance, so the
      // activity and the listener share the one presenter.
      this.rateTripRepository = 
          DoubleCheck.provider(
              RateTripModule_ProvideRateTripRepositoryFactory.create(
                  rateTripModule, context, bookingDao));

      // The outer component's PassengerAPI provider has to be qualified here, because this class
      // declares its own passengerApi field of a different type (PassengerApi) that shadows it.
      // The inner field is also still null at this point, since it is assigned just below.
      this.prfRepository = 
          PrfRepository_Factory.create(
              DaggerGrabComponent.this.passengerApi, preferenceUtils, locationProvider);

      // The PrfRepository provider is exposed as IPrfRepository through an unchecked raw cast.
      this.prfRepositoryInterface = (Provider<IPrfRepository>) (Provider) prfRepository;

      this.passengerApi = 
          PassengerRepositoryModule_ProvideAuthApiFactory.create(passengerRepositoryModule, retrofit);

      this.rxBookingDao = 
          RxBookingDao_Factory.newInstance(DatabaseModule_ProvideBookingDAOFactory.create(), securityUtils);

      this.passengerRepositoryImpl = 
          PassengerRepositoryImpl_Factory.create(
              passengerApi, httpResponseMapper, clientInfo, passengerStorage, preferenceUtils, rxBookingDao);

      // The PassengerRepositoryImpl provider is exposed as PassengerRepository through an
      // unchecked raw cast.
      this.passengerRepository = (Provider<PassengerRepository>) (Provider) passengerRepositoryImpl;

      this.rateTripPresenter = 
          DoubleCheck.provider(
              RateTripModule_ProvideRateTripPresenterFactory.create(
                  rateTripModule, rateTripRepository, prfRepositoryInterface, locationProvider, passengerRepository));

      // The listener is built on the memoized presenter, so it wraps the same presenter instance
      // that is injected into the activity.
      this.rateTripEventListener = 
          DoubleCheck.provider(
              RateTripModule_ProvideEventListenerFactory.create(
                  rateTripModule, rateTripPresenter, locationProvider));

      this.rateTripActivityInjector = 
          RateTripActivity_MembersInjector.create(
              notificationUtils,
              preferenceUtils,
              userRepository,
              passengerStorage,
              rateTripPresenter,
              rateTripEventListener);
    }

    @Override
    public void inject(RateTripActivity activity) {
      rateTripActivityInjector.injectMembers(activity);
    }
  }
}
