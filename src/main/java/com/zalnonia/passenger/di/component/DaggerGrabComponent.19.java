package com.zalnonia.passenger.di.component;

import android.content.Context;
import android.content.SharedPreferences;
import android.location.LocationManager;
import android.support.v4.app.FragmentManager;

import com.google.gson.Gson;
import com.solrazo.passenger.analytics.AnalyticsManager;
import com.solrazo.passenger.analytics.booking.NewNavigationAnalytics;
import com.solrazo.passenger.base.features.Experiments;
import com.solrazo.passenger.base.features.WatchTower;
import com.solrazo.passenger.base.recycler.Selector;
import com.solrazo.passenger.crypto.aes.Encryption;
import com.solrazo.passenger.crypto.manager.CryptoKey;
import com.solrazo.passenger.crypto.manager.CryptoManager;
import com.solrazo.passenger.db.dao.booking.IBookingDao;
import com.solrazo.passenger.db.dao.booking.RxBookingDao;
import com.solrazo.passenger.debug.analyticsDebug.DebugOverlay;
import com.solrazo.passenger.location.SDKLocationProvider;
import com.solrazo.passenger.rest.GrabFoodAPI;
import com.solrazo.passenger.rest.GrabHttpInterceptor;
import com.solrazo.passenger.rest.GrabWalletAPI;
import com.solrazo.passenger.rest.PassengerAPI;
import com.solrazo.passenger.rest.v3.models.IService;
import com.solrazo.passenger.session.SessionRepository;
import com.solrazo.passenger.storage.PassengerStorage;
import com.solrazo.passenger.utils.DeviceUtils;
import com.solrazo.passenger.utils.PreferenceUtils;
import com.solrazo.passenger.utils.SecurityUtils;
import com.zalnonia.passenger.IResourcesProvider;
import com.zalnonia.passenger.Navigator;
import com.zalnonia.passenger.booking.BookingTaxiActivity;
import com.zalnonia.passenger.booking.IRewardsRepository;
import com.zalnonia.passenger.booking.bottomNavigation.new_.INewBottomNavPresenter;
import com.zalnonia.passenger.booking.bottomNavigation.new_.NewBottomNavCustomView;
import com.zalnonia.passenger.booking.bottomNavigation.new_.NewBottomNavCustomView_MembersInjector;
import com.zalnonia.passenger.booking.bottomNavigation.new_.NewBottomNavDeliveryPresenter;
import com.zalnonia.passenger.booking.bottomNavigation.new_.NewBottomNavDeliveryPresenter_Factory;
import com.zalnonia.passenger.booking.bottomNavigation.new_.NewBottomNavDeliveryView;
import com.zalnonia.passenger.booking.bottomNavigation.new_.NewBottomNavDeliveryView_MembersInjector;
import com.zalnonia.passenger.booking.bottomNavigation.new_.NewBottomNavPresenterImpl;
import com.zalnonia.passenger.booking.bottomNavigation.new_.ServicesStateProvider;
import com.zalnonia.passenger.booking.bottomNavigation.original.IOriginalBottomNavPresenter;
import com.zalnonia.passenger.booking.bottomNavigation.original.OriginalBottomNavCustomView;
import com.zalnonia.passenger.booking.bottomNavigation.original.OriginalBottomNavCustomView_MembersInjector;
import com.zalnonia.passenger.booking.eventListener.BookingActivityEventListener;
import com.zalnonia.passenger.booking.ftue.FtuePresenter;
import com.zalnonia.passenger.booking.ftue.GrabFtueUtils;
import com.zalnonia.passenger.booking.repository.AvailableBusinessService;
import com.zalnonia.passenger.booking.repository.ITransportationServices;
import com.zalnonia.passenger.booking.repository.TransportationServicesDeliveryImpl;
import com.zalnonia.passenger.booking.repository.TransportationServicesImpl;
import com.zalnonia.passenger.booking.taxitype.GroupsDataAdapter;
import com.zalnonia.passenger.booking.taxitype.IBookingManagement;
import com.zalnonia.passenger.booking.taxitype.ITaxiTypesListener;
import com.zalnonia.passenger.booking.taxitype.ITransportServicePickerPresenter;
import com.zalnonia.passenger.booking.taxitype.ITransportServicePickerView;
import com.zalnonia.passenger.booking.taxitype.TransportServicePickerRecyclerAdapter;
import com.zalnonia.passenger.booking.taxitype.TransportServicePickerView;
import com.zalnonia.passenger.booking.taxitype.TransportServicePickerView_MembersInjector;
import com.zalnonia.passenger.booking.utils.BookingBundleUtil;
import com.zalnonia.passenger.booking.utils.MapUtils;
import com.zalnonia.passenger.booking.view.IHomeView;
import com.zalnonia.passenger.booking.view.ISupplyPoolingView;
import com.zalnonia.passenger.di.component.booking.BookingComponent;
import com.zalnonia.passenger.di.component.booking.BookingTaxiActivityComponent;
import com.zalnonia.passenger.di.component.booking.NewBottomNavigationComponent;
import com.zalnonia.passenger.di.component.booking.OriginalBottomNavigationComponent;
import com.zalnonia.passenger.di.component.booking.PickupDropBookingComponent;
import com.zalnonia.passenger.di.component.booking.TransportServicePickerComponent;
import com.zalnonia.passenger.di.module.GrabServicesModule;
import com.zalnonia.passenger.di.module.TopNavMenuModule;
import com.zalnonia.passenger.di.module.TopNavMenuModule_ProvideTopNavMenuPresenterFactory;
import com.zalnonia.passenger.di.module.TopNavMenuModule_ProvideTopNavMenuViewFactory;
import com.zalnonia.passenger.di.module.booking.BookingLogModule;
import com.zalnonia.passenger.di.module.booking.BookingModule;
import com.zalnonia.passenger.di.module.booking.NewBottomNavigationModule;
import com.zalnonia.passenger.di.module.booking.NewBottomNavigationModule_ProvideImageDownloaderFactory;
import com.zalnonia.passenger.di.module.booking.NewBottomNavigationModule_ProvidePresenterFactory;
import com.zalnonia.passenger.di.module.booking.NewBottomNavigationModule_ProvidePresenterImplFactory;
import com.zalnonia.passenger.di.module.booking.OriginalBottomNavigationModule;
import com.zalnonia.passenger.di.module.booking.OriginalBottomNavigationModule_ProvidePresenterFactory;
import com.zalnonia.passenger.di.module.booking.TransportServicePickerModule;
import com.zalnonia.passenger.di.module.booking.TransportServicePickerModule_ProvideAdapterFactory;
import com.zalnonia.passenger.di.module.booking.TransportServicePickerModule_ProvideDataAdapterFactory;
import com.zalnonia.passenger.di.module.booking.TransportServicePickerModule_ProvidePresenterFactory;
import com.zalnonia.passenger.di.module.booking.TransportServicePickerModule_ProvideSelectorFactory;
import com.zalnonia.passenger.di.module.booking.TransportServicePickerModule_ProvideServicesStateProviderFactory;
import com.zalnonia.passenger.di.module.booking.TransportServicePickerModule_ProvideTransportServicePickerClickListenerAnalyticsDecoratorFactory;
import com.zalnonia.passenger.di.module.booking.TransportServicePickerModule_ProvideTransportServicePickerClickListenerFactory;
import com.zalnonia.passenger.di.module.booking.TransportServicePickerModule_ProvideTransportServicePickerViewFactory;
import com.zalnonia.passenger.repository.ClientRepository;
import com.zalnonia.passenger.repository.ClientRepositoryImpl;
import com.zalnonia.passenger.repository.PassengerRepository;
import com.zalnonia.passenger.repository.PassengerRepositoryImpl;
import com.zalnonia.passenger.rest.service.PassengerApi;
import com.zalnonia.passenger.rest.service.UserApi;
import com.zalnonia.passenger.rx.IRxBinder;
import com.zalnonia.passenger.topNav.TopNavButtonCustomView;
import com.zalnonia.passenger.topNav.TopNavButtonCustomView_MembersInjector;
import com.zalnonia.passenger.topNav.TopNavButtonPresenter;
import com.zalnonia.passenger.topNav.TopNavButtonPresenter_Factory;
import com.zalnonia.passenger.topNav.TopNavMenuFragment;
import com.zalnonia.passenger.topNav.TopNavMenuFragment_MembersInjector;
import com.zalnonia.passenger.topNav.TopNavMenuHolderView;
import com.zalnonia.passenger.topNav.TopNavMenuPresenter;
import com.zalnonia.passenger.topNav.TopNavMenuView;
import com.zalnonia.passenger.topNav.TopNavRepository;
import com.zalnonia.passenger.tracking.cancelBooking.CancellationContract;
import com.zalnonia.passenger.utils.ClientInfo;
import com.zalnonia.passenger.utils.ColorUtils;
import com.zalnonia.passenger.utils.ToastWidget;
import com.zalnonia.passenger.wallet.CashlessManager;
import com.zalnonia.passenger.widget.PickUpDropOffBookingWidget;
import com.zalnonia.passenger.widget.PickUpDropOffBookingWidget_MembersInjector;
import com.squareup.picasso.Picasso;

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

// Generated dependency-injection component; holds the wiring for the booking-related nested
// components, such as the bottom navigation, the transport service picker, and the
// pickup/drop-off widget.
public final class DaggerGrabComponent implements GrabComponent {
  /**
   * Application-level providers. Nested components reach them through DaggerGrabComponent.this, so
   * one instance of each scoped provider serves all booking components.
   */
  private Provider<Context> context;
  private Provider<SDKLocationProvider> locationProvider;
  private Provider<LocationManager> locationManager;
  private Provider<SharedPreferences> sharedPreferences;
  private Provider<PreferenceUtils> preferenceUtils;
  private Provider<Encryption> encryption;
  private Provider<CryptoKey> cryptoKey;
  private Provider<CryptoManager> cryptoManager;
  private Provider<PassengerStorage> passengerStorage;
  private Provider<SessionRepository> sessionRepository;
  private Provider<Interceptor> interceptor;
  private Provider<HttpLoggingInterceptor> httpLoggingInterceptor;
  private MembersInjector<GrabHttpInterceptor> grabHttpInterceptorInjector;
  private Provider<DebugOverlay> debugOverlay;
  private Provider<DeviceUtils> deviceUtils;
  private Provider<SecurityUtils> securityUtils;
  private Provider<IBookingDao> bookingDao;
  private MembersInjector<AnalyticsManager> analyticsManagerInjector;
  private MembersInjector<PassengerAPI> passengerApiInjector;
  private MembersInjector<GrabFoodAPI> grabFoodApiInjector;
  private Provider<OkHttpClient> okHttpClient;
  private Provider<RxJava2CallAdapterFactory> rxJava2CallAdapterFactory;
  private Provider<Retrofit> retrofit;
  private Provider<UserApi> userApi;
  private Provider<ClientInfo> clientInfo;
  private Provider<WatchTower> watchTower;
  private MembersInjector<Experiments> experimentsInjector;
  private Provider<Gson> gson;
  private Provider<CashlessManager> cashlessManager;
  /**
   * Holds the module instances for the booking scope. Nested components are inner classes, so they
   * read these providers directly through BookingComponentImpl.this. Scoped providers here are
   * shared by every nested component built from the same instance.
   */
  private final class BookingComponentImpl implements BookingComponent {
    private final BookingModule bookingModule;

    private final GrabServicesModule grabServicesModule;

    private final BookingLogModule bookingLogModule;

    private Provider<NewNavigationAnalytics> newNavigationAnalytics;

    private Provider<IBookingManagement> bookingManagement;

    private Provider<BookingBundleUtil> bookingBundleUtil;

    private Provider<IResourcesProvider> resourcesProvider;

    private Provider<IRxBinder> rxBinder;

    private Provider<TransportationServicesImpl> transportationServicesImpl;

    private Provider<TransportationServicesDeliveryImpl> transportationServicesDeliveryImpl;

    private Provider<ITransportationServices> transportationServices;

    private Provider<AvailableBusinessService> availableBusinessService;

    private Provider<TopNavRepository> topNavRepository;

    private Provider<ITaxiTypesListener> taxiTypesListener;

    private Provider<Navigator> navigator;

    private Provider<TopNavMenuComponent.Builder> topNavMenuComponentBuilder;

    private Provider<SubComponentBuilder> topNavMenuBuilderProvider;

    private Provider<TopNavButtonComponent.Builder> topNavButtonComponentBuilder;

    private Provider<SubComponentBuilder> bottomNavSubComponentBuilder;

    private Provider<Map<Class<?>, Provider<SubComponentBuilder>>> subComponentBuilders;

    private Provider<Integer> intValue;

    private Provider<IHomeView> homeView;

    @Override
    public PickupDropBookingComponent buildPickupDropBookingComponent() {
      return new PickupDropBookingComponentImpl();
    }

    @Override
    public OriginalBottomNavigationComponent buildOriginalBottomNavigationComponent(OriginalBottomNavigationModule originalBottomNavigationModule) {
      return new OriginalBottomNavigationComponentImpl(originalBottomNavigationModule);
    }

    @Override
    public NewBottomNavigationComponent buildNewBottomNavigationComponent(NewBottomNavigationModule newBottomNavigationModule) {
      return new NewBottomNavigationComponentImpl(newBottomNavigationModule);
    }

    private final class TopNavMenuComponentBuilder implements TopNavMenuComponent.Builder {
      private TopNavMenuModule topNavMenuModule;

      @Override
      public TopNavMenuComponent.Builder applyTopNavMenuModule(TopNavMenuModule topNavMenuModule) {
        return setTopNavMenuModule(topNavMenuModule);
      }

      @Override
      public Object build() {
        return buildComponent();
      }

      public TopNavMenuComponent buildComponent() {
        // Building without a module fails fast rather than creating a component whose factories
        // would read a null module.
        if (topNavMenuModule == null) {
          throw new IllegalStateException(TopNavMenuModule.class.getCanonicalName() + " must be set");
        }
        return new TopNavMenuComponentImpl(this);
      }

      public TopNavMenuComponentBuilder setTopNavMenuModule(TopNavMenuModule topNavMenuModule) {
        // A null module is rejected here with a NullPointerException, so the only way to reach the
        // IllegalStateException in buildComponent is never calling the setter.
        this.topNavMenuModule = Preconditions.checkNotNull(topNavMenuModule);
        return this;
      }
    }

    private final class TopNavMenuComponentImpl implements TopNavMenuComponent {
      private Provider<TopNavMenuView> topNavMenuView;

      private Provider<TopNavMenuPresenter> topNavMenuPresenter;

      private MembersInjector<TopNavMenuFragment> topNavMenuFragmentMembersInjector;

      private TopNavMenuComponentImpl(TopNavMenuComponentBuilder builder) {
        // Only checked when Java assertions are enabled; otherwise a null builder would fail in
        // initialize when its module is read.
        assert builder != null;
        initialize(builder);
      }

      private void initialize(final TopNavMenuComponentBuilder builder) {
        // The presenter factory below takes this provider as an argument, so this must be assigned
        // first; swapping the two lines would hand the presenter factory a null provider.
        // DoubleCheck keeps one view per component instance, so the presenter and anything else
        // here share it.
        this.topNavMenuView = DoubleCheck.provider(TopNavMenuModule_ProvideTopNavMenuViewFactory.create(builder.topNavMenuModule, BookingComponentImpl.this.newNavigationAnalytics));
        this.topNavMenuPresenter = DoubleCheck.provider(TopNavMenuModule_ProvideTopNavMenuPresenterFactory.create(builder.topNavMenuModule, BookingComponentImpl.this.topNavRepository, topNavMenuView));
        this.topNavMenuFragmentMembersInjector = TopNavMenuFragment_MembersInjector.create(topNavMenuPresenter);
      }

      @Override
      public void injectTopNavMenuFragment(TopNavMenuFragment topNavMenuFragment) {
        topNavMenuFragmentMembersInjector.injectMembers(topNavMenuFragment);
      }
    }

    private final class TopNavButtonComponentBuilder implements TopNavButtonComponent.Builder {
      @Override
      public Object build() {
        return buildComponent();
      }

      public TopNavButtonComponent buildComponent() {
        return new TopNavButtonComponentImpl(this);
      }
    }

    /**
     * Has no module, so the builder needs no setter and build() cannot fail for a missing one.
     */
    private final class TopNavButtonComponentImpl implements TopNavButtonComponent {
      private Provider<TopNavButtonPresenter> topNavButtonPresenter;

      private MembersInjector<TopNavButtonCustomView> topNavButtonCustomViewMembersInjector;

      private TopNavButtonComponentImpl(TopNavButtonComponentBuilder builder) {
        assert builder != null;
        initialize(builder);
      }

      private void initialize(final TopNavButtonComponentBuilder builder) {
        // Not wrapped in DoubleCheck, so every injected TopNavButtonCustomView gets its own
        // presenter. The no-op injector means the presenter has no fields of its own to inject.
        this.topNavButtonPresenter = TopNavButtonPresenter_Factory.create(MembersInjectors.noOp(), BookingComponentImpl.this.rxBinder, BookingComponentImpl.this.topNavRepository);
        this.topNavButtonCustomViewMembersInjector = TopNavButtonCustomView_MembersInjector.create(topNavButtonPresenter);
      }

      @Override
      public void injectTopNavButtonCustomView(TopNavButtonCustomView topNavButtonCustomView) {
        topNavButtonCustomViewMembersInjector.injectMembers(topNavButtonCustomView);
      }
    }

    private final class NewBottomNavigationComponentImpl implements NewBottomNavigationComponent {
      private final NewBottomNavigationModule newBottomNavigationModule;

      private Provider<NewBottomNavPresenterImpl> newBottomNavPresenterImpl;

      private Provider<INewBottomNavPresenter> newBottomNavPresenter;

      private Provider<Picasso> picasso;

      private MembersInjector<NewBottomNavCustomView> newBottomNavCustomViewMembersInjector;

      private Provider<NewBottomNavDeliveryPresenter> newBottomNavDeliveryPresenter;

      private MembersInjector<NewBottomNavDeliveryView> newBottomNavDeliveryViewMembersInjector;

      private NewBottomNavigationComponentImpl(NewBottomNavigationModule newBottomNavigationModule) {
        // A null module is rejected before initialize runs, since every factory below takes the
        // module.
        this.newBottomNavigationModule = Preconditions.checkNotNull(newBottomNavigationModule);
        initialize();
      }

      private void initialize() {
        // Each factory captures the provider fields as they are at this moment, so the scoped impl
        // must exist before the presenter built from it on the next line. The enclosing
        // component's fields read here must already be assigned when this component is created.
        this.newBottomNavPresenterImpl = DoubleCheck.provider(NewBottomNavigationModule_ProvidePresenterImplFactory.create(newBottomNavigationModule, BookingComponentImpl.this.resourcesProvider, BookingComponentImpl.this.bookingManagement, BookingComponentImpl.this.transportationServices, BookingComponentImpl.this.rxBinder, DaggerGrabComponent.this.cashlessManager, DaggerGrabComponent.this.preferenceUtils));
        // The interface-typed presenter wraps the scoped impl, so views asking for either type get
        // the one shared impl.
        this.newBottomNavPresenter = DoubleCheck.provider(NewBottomNavigationModule_ProvidePresenterFactory.create(newBottomNavigationModule, BookingComponentImpl.this.newNavigationAnalytics, newBottomNavPresenterImpl, BookingComponentImpl.this.transportationServices));
        // Unscoped: each injection calls the module again rather than reusing one Picasso
        // instance.
        this.picasso = NewBottomNavigationModule_ProvideImageDownloaderFactory.create(newBottomNavigationModule, DaggerGrabComponent.this.context);
        this.newBottomNavCustomViewMembersInjector = NewBottomNavCustomView_MembersInjector.create(BookingComponentImpl.this.bookingManagement, newBottomNavPresenter, picasso, DaggerGrabComponent.this.watchTower, DaggerGrabComponent.this.preferenceUtils);
        // Unscoped as well, so each NewBottomNavDeliveryView receives a fresh presenter.
        this.newBottomNavDeliveryPresenter = NewBottomNavDeliveryPresenter_Factory.create(BookingComponentImpl.this.bookingManagement, BookingComponentImpl.this.homeView, DaggerGrabComponent.this.context);
        this.newBottomNavDeliveryViewMembersInjector = NewBottomNavDeliveryView_MembersInjector.create(BookingComponentImpl.this.bookingManagement, newBottomNavDeliveryPresenter);
      }

      @Override
      public void injectNewBottomNavCustomView(NewBottomNavCustomView newBottomNavCustomView) {
        newBottomNavCustomViewMembersInjector.injectMembers(newBottomNavCustomView);
      }

      @Override
      public void injectNewBottomNavDeliveryView(NewBottomNavDeliveryView newBottomNavDeliveryView) {
        newBottomNavDeliveryViewMembersInjector.injectMembers(newBottomNavDeliveryView);
      }

      @Override
      public TransportServicePickerComponent transportServicePickerComponent(TransportServicePickerModule transportServicePickerModule) {
        return new TransportServicePickerComponentImpl(transportServicePickerModule);
      }

      /**
       * Declared inside the new bottom navigation component so it can reach that component's
       * scoped presenter. A picker component therefore only exists under a new bottom navigation
       * component.
       */
      private final class TransportServicePickerComponentImpl implements TransportServicePickerComponent {
        private final TransportServicePickerModule transportServicePickerModule;

        private Provider<GroupsDataAdapter> groupsDataAdapter;

        private Provider<Selector<IService>> selector;

        private Provider<ITransportServicePickerView> transportServicePickerView;

        private Provider<ITransportServicePickerPresenter> transportServicePickerPresenter;

        private Provider<ServicesStateProvider> servicesStateProvider;

        private Provider<TransportServicePickerRecyclerAdapter.ITransportServicePickerClickListener> clickListener;

        private Provider<TransportServicePickerRecyclerAdapter.ITransportServicePickerClickListener> clickListenerAnalyticsDecorator;

        private Provider<TransportServicePickerRecyclerAdapter> transportServicePickerRecyclerAdapter;

        private MembersInjector<TransportServicePickerView> transportServicePickerViewMembersInjector;

        private TransportServicePickerComponentImpl(TransportServicePickerModule transportServicePickerModule) {
          // Checked before initialize because every factory in it is created from this module.
          this.transportServicePickerModule = Preconditions.checkNotNull(transportServicePickerModule);
          initialize();
        }

        private void initialize() {
          // The picker's other scoped providers are all built on this one adapter, so it must be
          // created first.
          this.groupsDataAdapter = DoubleCheck.provider(TransportServicePickerModule_ProvideDataAdapterFactory.create(transportServicePickerModule));
          // The selector and the presenter and adapter below all share the one scoped
          // groupsDataAdapter, so the selection and the displayed groups refer to the same data.
          this.selector = DoubleCheck.provider(TransportServicePickerModule_ProvideSelectorFactory.create(transportServicePickerModule, groupsDataAdapter));
          this.transportServicePickerView = DoubleCheck.provider(TransportServicePickerModule_ProvideTransportServicePickerViewFactory.create(transportServicePickerModule, BookingComponentImpl.this.newNavigationAnalytics));
          // Needs groupsDataAdapter, selector and transportServicePickerView already assigned
          // above; moving this line earlier would pass null providers.
          this.transportServicePickerPresenter = DoubleCheck.provider(TransportServicePickerModule_ProvidePresenterFactory.create(transportServicePickerModule, BookingComponentImpl.this.bookingBundleUtil, BookingComponentImpl.this.navigator, BookingComponentImpl.this.transportationServices, BookingComponentImpl.this.rxBinder, groupsDataAdapter, BookingComponentImpl.this.resourcesProvider, BookingComponentImpl.this.bookingManagement, selector, transportServicePickerView));
          // Depends only on the module and bookingBundleUtil, so its place in this sequence is
          // free as long as it precedes the adapter on the last scoped line.
          this.servicesStateProvider = DoubleCheck.provider(TransportServicePickerModule_ProvideServicesStateProviderFactory.create(transportServicePickerModule, BookingComponentImpl.this.bookingBundleUtil));
          // Uses the enclosing component's presenter instance, not a new one, so clicks in the
          // picker reach the same presenter that the bottom navigation view was injected with.
          this.clickListener = DoubleCheck.provider(TransportServicePickerModule_ProvideTransportServicePickerClickListenerFactory.create(transportServicePickerModule, transportServicePickerPresenter, NewBottomNavigationComponentImpl.this.newBottomNavPresenter));
          this.clickListenerAnalyticsDecorator = DoubleCheck.provider(TransportServicePickerModule_ProvideTransportServicePickerClickListenerAnalyticsDecoratorFactory.create(transportServicePickerModule, BookingComponentImpl.this.newNavigationAnalytics, BookingComponentImpl.this.transportationServices, clickListener));
          // The adapter is given only the analytics decorator, which is itself built on
          // clickListener. A click therefore always passes through the decorator; the raw listener
          // is never handed to the adapter.
          this.transportServicePickerRecyclerAdapter = DoubleCheck.provider(TransportServicePickerModule_ProvideAdapterFactory.create(transportServicePickerModule, groupsDataAdapter, transportServicePickerPresenter, NewBottomNavigationComponentImpl.this.newBottomNavPresenter, servicesStateProvider, selector, DaggerGrabComponent.this.preferenceUtils, clickListenerAnalyticsDecorator));
          // Built last because it needs both the presenter and the recycler adapter providers
          // assigned.
          this.transportServicePickerViewMembersInjector = TransportServicePickerView_MembersInjector.create(transportServicePickerPresenter, transportServicePickerRecyclerAdapter);
        }

        @Override
        public void injectTransportServicePickerView(TransportServicePickerView transportServicePickerView) {
          transportServicePickerViewMembersInjector.injectMembers(transportServicePickerView);
        }
      }
    }

    private final class OriginalBottomNavigationComponentImpl implements OriginalBottomNavigationComponent {
      private final OriginalBottomNavigationModule originalBottomNavigationModule;

      private Provider<IOriginalBottomNavPresenter> originalBottomNavPresenter;

      private MembersInjector<OriginalBottomNavCustomView> originalBottomNavCustomViewMembersInjector;

      private OriginalBottomNavigationComponentImpl(OriginalBottomNavigationModule originalBottomNavigationModule) {
        // A null module is rejected here before any factory captures it.
        this.originalBottomNavigationModule = Preconditions.checkNotNull(originalBottomNavigationModule);
        initialize();
      }

      private void initialize() {
        // Scoped to this component instance; each buildOriginalBottomNavigationComponent call
        // makes a new component and so a new presenter.
        this.originalBottomNavPresenter = DoubleCheck.provider(OriginalBottomNavigationModule_ProvidePresenterFactory.create(originalBottomNavigationModule, BookingComponentImpl.this.bookingManagement, BookingComponentImpl.this.homeView, BookingComponentImpl.this.resourcesProvider, BookingComponentImpl.this.navigator, DaggerGrabComponent.this.preferenceUtils));
        // Needs originalBottomNavPresenter already assigned on the line above.
        this.originalBottomNavCustomViewMembersInjector = OriginalBottomNavCustomView_MembersInjector.create(BookingComponentImpl.this.taxiTypesListener, BookingComponentImpl.this.bookingManagement, BookingComponentImpl.this.homeView, originalBottomNavPresenter);
      }

      @Override
      public void injectOriginalBottomNavCustomView(OriginalBottomNavCustomView originalBottomNavCustomView) {
        originalBottomNavCustomViewMembersInjector.injectMembers(originalBottomNavCustomView);
      }
    }

    private final class PickupDropBookingComponentImpl implements PickupDropBookingComponent {
      private MembersInjector<PickUpDropOffBookingWidget> pickUpDropOffBookingWidgetMembersInjector;

      private PickupDropBookingComponentImpl() {
        initialize();
      }

      private void initialize() {
        // No module and no scoped state; the widget's members come straight from the booking and
        // application providers.
        this.pickUpDropOffBookingWidgetMembersInjector = PickUpDropOffBookingWidget_MembersInjector.create(BookingComponentImpl.this.bookingManagement, DaggerGrabComponent.this.watchTower);
      }

      @Override
      public void injectPickUpDropOffBookingWidget(PickUpDropOffBookingWidget pickUpDropOffBookingWidget) {
        pickUpDropOffBookingWidgetMembersInjector.injectMembers(pickUpDropOffBookingWidget);
      }
    }

    private final class BookingTaxiActivityComponentImpl implements BookingTaxiActivityComponent {
      private Provider<BookingActivityEventListener> bookingActivityEventListener;

      private Provider<ToastWidget> toastWidget;

      private Provider<ColorUtils> colorUtils;

      private Provider<GrabFtueUtils> grabFtueUtils;

      private Provider<FtuePresenter> ftuePresenter;

      private MembersInjector<BookingTaxiActivity> bookingTaxiActivityMembersInjector;

      private Provider<FragmentManager> fragmentManager;

      private Provider<MapUtils> mapUtils;

      private Provider<ISupplyPoolingView> supplyPoolingView;

      private Provider<IRewardsRepository> rewardsRepository;

      private Provider<CancellationContract.IRepository> cancellationRepository;

      private Provider<RxBookingDao> rxBookingDao;

      private Provider<PassengerApi> passengerApi;

      private Provider<GrabWalletAPI> grabWalletApi;

      private Provider<PassengerRepositoryImpl> passengerRepositoryImpl;

      private Provider<PassengerRepository> passengerRepository;

      private Provider<ClientRepositoryImpl> clientRepositoryImpl;

      private Provider<ClientRepository> clientRepository;

      private Provider<TopNavMenuHolderView> topNavMenuHolderView;
    }
  }
}
