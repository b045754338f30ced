package com.zalnonia.passenger.di.component;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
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
import com.solrazo.passenger.rest.GrabFoodAPI;
import com.solrazo.passenger.rest.GrabHitchAPI;
import com.solrazo.passenger.rest.GrabHttpInterceptor;
import com.solrazo.passenger.rest.GrabWalletAPI;
import com.solrazo.passenger.rest.PassengerAPI;
import com.solrazo.passenger.rest.model.rewards.UserReward;
import com.solrazo.passenger.rest.service.IPassengerAPI;
import com.solrazo.passenger.rest.v3.services.IGrabServicesAPI;
import com.solrazo.passenger.session.SessionRepository;
import com.solrazo.passenger.storage.PassengerStorage;
import com.solrazo.passenger.utils.DeviceUtils;
import com.solrazo.passenger.utils.PreferenceUtils;
import com.solrazo.passenger.utils.SecurityUtils;
import com.zalnonia.passenger.BaseRxBinderModule_ProvideRxBinderFactory;
import com.zalnonia.passenger.booking.IRewardsRepository;
import com.zalnonia.passenger.booking.repository.IntermediatePassengerAPI;
import com.zalnonia.passenger.di.component.history.HistoryActivityComponent;
import com.zalnonia.passenger.di.component.history.HistoryFragmentComponent;
import com.zalnonia.passenger.di.component.rewards.RewardDetailsComponent;
import com.zalnonia.passenger.di.component.splash.SplashComponent;
import com.zalnonia.passenger.di.module.DeepLinkingModule;
import com.zalnonia.passenger.di.module.DeepLinkingModule_ProvideDeeLinkingHelperFactory;
import com.zalnonia.passenger.di.module.PassengerRepositoryModule;
import com.zalnonia.passenger.di.module.PassengerRepositoryModule_ProvidePassengerAPIFactory;
import com.zalnonia.passenger.di.module.history.HistoryActivityModule;
import com.zalnonia.passenger.di.module.history.HistoryActivityModule_ProvideRxBinderFactory;
import com.zalnonia.passenger.di.module.history.HistoryFragmentModule;
import com.zalnonia.passenger.di.module.history.HistoryFragmentModule_ProvideGrabFoodViewFactory;
import com.zalnonia.passenger.di.module.history.HistoryFragmentModule_ProvideHistoryHitchViewFactory;
import com.zalnonia.passenger.di.module.history.HistoryFragmentModule_ProvideHistoryViewFactory;
import com.zalnonia.passenger.di.module.rewards.RewardDetailsModule;
import com.zalnonia.passenger.di.module.rewards.RewardDetailsModule_ProvideColorUtilsFactory;
import com.zalnonia.passenger.di.module.rewards.RewardDetailsModule_ProvideHideActionButtonFactory;
import com.zalnonia.passenger.di.module.rewards.RewardDetailsModule_ProvideIsRideInTransitFactory;
import com.zalnonia.passenger.di.module.rewards.RewardDetailsModule_ProvideRewardFactory;
import com.zalnonia.passenger.di.module.rewards.RewardDetailsModule_ProvideRewardIdFactory;
import com.zalnonia.passenger.di.module.rewards.RewardDetailsModule_ProvideViewFactory;
import com.zalnonia.passenger.di.module.rewards.RewardDetailsModule_ProvidesToastWidgetFactory;
import com.zalnonia.passenger.di.module.rewards.RewardsRepositoryModule;
import com.zalnonia.passenger.di.module.rewards.RewardsRepositoryModule_ProvideRepositoryFactory;
import com.zalnonia.passenger.di.module.splash.ClientRepositoryModule;
import com.zalnonia.passenger.di.module.splash.ClientRepositoryModule_ProvideCacheClientApiFactory;
import com.zalnonia.passenger.di.module.splash.SplashModule;
import com.zalnonia.passenger.di.module.splash.SplashModule_ProvideIntentFactory;
import com.zalnonia.passenger.di.module.splash.SplashModule_ProvideLoaderManagerFactory;
import com.zalnonia.passenger.di.module.splash.SplashModule_ProvideRxBinderFactory;
import com.zalnonia.passenger.di.module.splash.SplashModule_ProvideSplashViewFactory;
import com.zalnonia.passenger.di.module.splash.SplashModule_ProvideToastWidgetFactory;
import com.zalnonia.passenger.history.HistoryActivity;
import com.zalnonia.passenger.history.HistoryActivityContract;
import com.zalnonia.passenger.history.HistoryActivityPresenter;
import com.zalnonia.passenger.history.HistoryActivityPresenter_Factory;
import com.zalnonia.passenger.history.HistoryActivity_MembersInjector;
import com.zalnonia.passenger.history.booking.HistoryContract;
import com.zalnonia.passenger.history.booking.HistoryFragment;
import com.zalnonia.passenger.history.booking.HistoryFragment_MembersInjector;
import com.zalnonia.passenger.history.booking.HistoryPresenter;
import com.zalnonia.passenger.history.booking.HistoryPresenter_Factory;
import com.zalnonia.passenger.history.food.HistoryGrabFoodContract;
import com.zalnonia.passenger.history.food.HistoryGrabFoodFragment;
import com.zalnonia.passenger.history.food.HistoryGrabFoodFragment_MembersInjector;
import com.zalnonia.passenger.history.food.HistoryGrabFoodPresenter;
import com.zalnonia.passenger.history.food.HistoryGrabFoodPresenter_Factory;
import com.zalnonia.passenger.history.hitch.HistoryHitchContract;
import com.zalnonia.passenger.history.hitch.HistoryHitchFragment;
import com.zalnonia.passenger.history.hitch.HistoryHitchFragment_MembersInjector;
import com.zalnonia.passenger.history.hitch.HistoryHitchPresenter;
import com.zalnonia.passenger.history.hitch.HistoryHitchPresenter_Factory;
import com.zalnonia.passenger.loyalty.details.RewardDetailsContract;
import com.zalnonia.passenger.loyalty.details.RewardDetailsPresenter;
import com.zalnonia.passenger.loyalty.details.RewardDetailsPresenter_Factory;
import com.zalnonia.passenger.loyalty.details.RewardsDetailsActivity;
import com.zalnonia.passenger.loyalty.details.RewardsDetailsActivity_MembersInjector;
import com.zalnonia.passenger.repository.ClientRepository;
import com.zalnonia.passenger.repository.ClientRepositoryImpl;
import com.zalnonia.passenger.repository.ClientRepositoryImpl_Factory;
import com.zalnonia.passenger.repository.UserRepository;
import com.zalnonia.passenger.repository.hitch.GrabHitchBookingRepository;
import com.zalnonia.passenger.repository.hitch.GrabHitchBookingRepositoryImpl;
import com.zalnonia.passenger.repository.hitch.GrabHitchBookingRepositoryImpl_Factory;
import com.zalnonia.passenger.repository.hitch.GrabHitchCacheRepository;
import com.zalnonia.passenger.repository.hitch.GrabHitchCacheRepositoryImpl;
import com.zalnonia.passenger.repository.hitch.GrabHitchCacheRepositoryImpl_Factory;
import com.zalnonia.passenger.rest.service.ClientApi;
import com.zalnonia.passenger.rest.service.GrabHitchBookingApi;
import com.zalnonia.passenger.rx.IRxBinder;
import com.zalnonia.passenger.splash.SplashActivity;
import com.zalnonia.passenger.splash.SplashActivity_MembersInjector;
import com.zalnonia.passenger.splash.SplashContract;
import com.zalnonia.passenger.splash.SplashPresenter;
import com.zalnonia.passenger.splash.SplashPresenter_Factory;
import com.zalnonia.passenger.utils.ColorUtils;
import com.zalnonia.passenger.utils.DeepLinkingHelper;
import com.zalnonia.passenger.utils.HitchResponseMapper;
import com.zalnonia.passenger.utils.HitchResponseMapper_Factory;
import com.zalnonia.passenger.utils.HttpResponseMapper;
import com.zalnonia.passenger.utils.NotificationUtils;
import com.zalnonia.passenger.utils.ToastWidget;
import com.zalnonia.passenger.utils.loader.CurrentBookingLoaderManager;
import com.zalnonia.passenger.wallet.CashlessManager;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Root component that owns the app-wide providers. Every nested component is a non-static inner
 * class, so it reads these fields through DaggerGrabComponent.this and shares whatever single
 * instances they hand out.
 */
public final class DaggerGrabComponent implements GrabComponent {

  /**
   * Nested components copy these provider references when they are constructed, so each field must
   * be assigned before any nested component is created. A field still null at that point stays
   * null inside that component.
   */
  private Provider<DebugOverlay> debugOverlay;
  private Provider<DeviceUtils> deviceUtils;
  private MembersInjector<AnalyticsManager> analyticsManagerInjector;
  private Provider<SecurityUtils> securityUtils;
  private Provider<IBookingDao> bookingDao;
  private MembersInjector<PassengerAPI> passengerApiInjector;
  private MembersInjector<GrabFoodAPI> grabFoodApiInjector;
  private MembersInjector<GrabHttpInterceptor> grabHttpInterceptorInjector;
  private Provider<SDKLocationProvider> locationProvider;
  private MembersInjector<Experiments> experimentsInjector;
  private Provider<Application> application2;
  private Provider<NotificationUtils> notificationUtils;
  private Provider<Context> context;
  private Provider<SharedPreferences> sharedPreferences;
  private Provider<PreferenceUtils> preferenceUtils;
  private Provider<Encryption> encryption;
  private Provider<CryptoKey> cryptoKey;
  private Provider<CryptoManager> cryptoManager;
  private Provider<PassengerStorage> passengerStorage;
  private Provider<SessionRepository> sessionRepository;
  private final ClientRepositoryModule clientRepositoryModule;
  private final PassengerRepositoryModule passengerRepositoryModule;
  /**
   * Three Retrofit providers share one type, so the field name is the only thing that picks the
   * client. retrofit feeds the hitch response mapper, cacheRetrofit feeds ClientApi, and
   * passengerRetrofit feeds IPassengerAPI.
   */
  private Provider<Retrofit> retrofit;
  private Provider<HttpResponseMapper> httpResponseMapper;
  private Provider<UserRepository> userRepository;
  private Provider<GrabWalletAPI> grabWalletApi;
  private Provider<WatchTower> watchTower;
  private Provider<Retrofit> cacheRetrofit;
  private Provider<GrabHitchAPI> grabHitchApi;
  private Provider<GrabHitchBookingApi> grabHitchBookingApi;
  private Provider<CacheDAO> cacheDao;
  private Provider<Retrofit> passengerRetrofit;
  private Provider<CashlessManager> cashlessManager;
  private Provider<IGrabServicesAPI> grabServicesApi;
  private Provider<IntermediatePassengerAPI> intermediatePassengerApi;

  /**
   * Per-screen graph for SplashActivity. Its DoubleCheck-wrapped providers cache one instance for
   * the life of this component object, not for the whole app.
   */
  private final class SplashComponentImpl implements SplashComponent {
    private Provider<IRxBinder> rxBinder;
    private Provider<SplashContract.View> view;
    private Provider<Intent> intent;
    private Provider<CurrentBookingLoaderManager> bookingLoaderManager;
    private Provider<DeepLinkingHelper> deepLinkingHelper;
    private Provider<com.zalnonia.passenger.splash.NavigationPresenter> navigationPresenter;
    private Provider<ToastWidget> toastWidget;
    private Provider<ClientApi> clientApi;
    private Provider<ClientRepositoryImpl> clientRepositoryImpl;
    private Provider<ClientRepository> clientRepository;
    private Provider<IRewardsRepository> rewardsRepository;
    private Provider<SplashPresenter> presenter;
    private Provider<SplashContract.Presenter> presenter2;
    private MembersInjector<SplashActivity> activityInjector;
    private final DeepLinkingModule deepLinkingModule;
    private final SplashModule splashModule;
    private final RewardsRepositoryModule rewardsModule;

    /**
     * A null module fails here with NullPointerException rather than later on the first provider
     * call. The rewards and deep-linking modules are created fresh, so the cached repository and
     * helper are never shared with other components.
     */
    private SplashComponentImpl(SplashModule splashModuleParam) {
      this.splashModule = Preconditions.checkNotNull(splashModuleParam);
      this.rewardsModule = new RewardsRepositoryModule();
      this.deepLinkingModule = new DeepLinkingModule();
      this.initialize();
    }

    /**
     * Order matters: each factory captures the provider objects passed to it at create time. So
     * rxBinder, view, intent, deepLinkingHelper and the rest must be assigned before the factories
     * that take them.
     */
    private void initialize() {
      this.rxBinder = SplashModule_ProvideRxBinderFactory.create(this.splashModule);
      this.view = SplashModule_ProvideSplashViewFactory.create(this.splashModule);
      this.intent = SplashModule_ProvideIntentFactory.create(this.splashModule);
      this.bookingLoaderManager =
          SplashModule_ProvideLoaderManagerFactory.create(this.splashModule);
      // Wrapped in DoubleCheck, so the splash presenter, the navigation presenter and the activity
      // all get the same helper from one component.
      this.deepLinkingHelper =
          DoubleCheck.provider(
              DeepLinkingModule_ProvideDeeLinkingHelperFactory.create(
                  this.deepLinkingModule, DaggerGrabComponent.this.context));
      // This is not wrapped in DoubleCheck, so caching depends on what newInstance returns. The
      // no-op members injector means no field injection runs on the presenter after construction.
      this.navigationPresenter =
          com.zalnonia.passenger.splash.NavigationPresenter_Factory.newInstance(
              MembersInjectors.noOp(),
              this.rxBinder,
              DaggerGrabComponent.this.context,
              this.view,
              this.intent,
              this.bookingLoaderManager,
              DaggerGrabComponent.this.passengerStorage,
              DaggerGrabComponent.this.intermediatePassengerApi,
              this.deepLinkingHelper,
              DaggerGrabComponent.this.bookingDao,
              DaggerGrabComponent.this.locationProvider,
              DaggerGrabComponent.this.preferenceUtils,
              DaggerGrabComponent.this.watchTower);
      // Cached per component, unlike the reward details toast provider, which calls its module
      // method on every request.
      this.toastWidget =
          DoubleCheck.provider(
              SplashModule_ProvideToastWidgetFactory.create(
                  this.splashModule, DaggerGrabComponent.this.context));
      // Built on cacheRetrofit, not the plain or passenger Retrofit. Swapping the field would send
      // client calls through a different client.
      this.clientApi =
          ClientRepositoryModule_ProvideCacheClientApiFactory.create(
              DaggerGrabComponent.this.clientRepositoryModule,
              DaggerGrabComponent.this.cacheRetrofit);
      this.clientRepositoryImpl =
          ClientRepositoryImpl_Factory.create(
              this.clientApi,
              DaggerGrabComponent.this.httpResponseMapper,
              DaggerGrabComponent.this.preferenceUtils,
              DaggerGrabComponent.this.grabServicesApi,
              DaggerGrabComponent.this.locationProvider,
              DaggerGrabComponent.this.passengerStorage);
      // Raw casts widen implementation providers to their interface types.
      this.clientRepository = (Provider<ClientRepository>) (Provider) this.clientRepositoryImpl;
      // Because the module instance is private to this component, this cached repository is
      // separate from the one in RewardDetailsComponentImpl.
      this.rewardsRepository =
          DoubleCheck.provider(
              RewardsRepositoryModule_ProvideRepositoryFactory.create(this.rewardsModule));
      // Not cached: every get() builds a new SplashPresenter, so each inject call gives the
      // activity a fresh presenter.
      this.presenter =
          SplashPresenter_Factory.create(
              MembersInjectors.noOp(),
              this.view,
              DaggerGrabComponent.this.passengerStorage,
              DaggerGrabComponent.this.preferenceUtils,
              this.deepLinkingHelper,
              this.rxBinder,
              DaggerGrabComponent.this.context,
              this.clientRepository,
              this.rewardsRepository,
              DaggerGrabComponent.this.locationProvider,
              DaggerGrabComponent.this.watchTower,
              DaggerGrabComponent.this.userRepository);
      // Same raw-cast widening as above. No new instance is involved, so caching still follows
      // this.presenter.
      this.presenter2 = (Provider<SplashContract.Presenter>) (Provider) this.presenter;
      // Argument order must match the injector's create signature. Several arguments share types,
      // such as the Provider fields typed by interface, so a swap can still compile.
      this.activityInjector =
          SplashActivity_MembersInjector.create(
              DaggerGrabComponent.this.notificationUtils,
              DaggerGrabComponent.this.preferenceUtils,
              DaggerGrabComponent.this.userRepository,
              DaggerGrabComponent.this.passengerStorage,
              this.navigationPresenter,
              DaggerGrabComponent.this.intermediatePassengerApi,
              this.deepLinkingHelper,
              this.toastWidget,
              DaggerGrabComponent.this.bookingDao,
              this.presenter2,
              DaggerGrabComponent.this.locationProvider);
    }

    /**
     * Fills the activity's injected fields. Calling it again re-requests every provider, which
     * gives new instances from the unscoped ones and the same instance from the DoubleCheck ones.
     */
    @Override
    public void inject(SplashActivity splashActivity) {
      this.activityInjector.injectMembers(splashActivity);
    }
  }

  /**
   * Per-screen graph for RewardsDetailsActivity. The reward, its id and the two flags come from
   * the module passed in, so each screen instance needs its own component.
   */
  private final class RewardDetailsComponentImpl implements RewardDetailsComponent {
    private Provider<RewardDetailsContract.IView> view;
    private Provider<IRewardsRepository> rewardsRepository;
    private Provider<IRxBinder> rxBinder;
    private Provider<UserReward> reward;
    private Provider<Integer> rewardId;
    private Provider<Boolean> isRideInTransit;
    private Provider<Boolean> hideActionButton;
    private Provider<RewardDetailsPresenter> rewardDetailsPresenter;
    private Provider<RewardDetailsContract.IPresenter> presenter;
    private Provider<DeepLinkingHelper> deepLinkingHelper;
    private Provider<ColorUtils> colorUtils;
    private Provider<ToastWidget> toastWidget;
    private MembersInjector<RewardsDetailsActivity> rewardsDetailsActivityInjector;
    private final RewardsRepositoryModule rewardsRepositoryModule;
    private final DeepLinkingModule deepLinkingModule;
    private final RewardDetailsModule rewardDetailsModule;

    /**
     * A null module fails here immediately. Fresh rewards and deep-linking modules keep the cached
     * instances local to this component.
     */
    private RewardDetailsComponentImpl(RewardDetailsModule rewardDetailsModuleParam) {
      this.rewardDetailsModule = Preconditions.checkNotNull(rewardDetailsModuleParam);
      this.rewardsRepositoryModule = new RewardsRepositoryModule();
      this.deepLinkingModule = new DeepLinkingModule();
      this.initialize();
    }

    /**
     * Providers are assigned in dependency order. The presenter factory captures view,
     * rewardsRepository, rxBinder and the four reward values, so they must be set before it.
     */
    private void initialize() {
      // Cached so the presenter and any later lookup see the same view object.
      this.view =
          DoubleCheck.provider(RewardDetailsModule_ProvideViewFactory.create(this.rewardDetailsModule));
      this.rewardsRepository =
          DoubleCheck.provider(
              RewardsRepositoryModule_ProvideRepositoryFactory.create(this.rewardsRepositoryModule));
      // This is a BaseRxBinderModule factory fed with the reward details module. It is not cached,
      // so each request runs the module method again.
      this.rxBinder =
          BaseRxBinderModule_ProvideRxBinderFactory.create(this.rewardDetailsModule);
      // The reward, id and flags are cached per component. The module method runs at most once,
      // even if it is requested several times.
      this.reward = DoubleCheck.provider(RewardDetailsModule_ProvideRewardFactory.create(this.rewardDetailsModule));
      this.rewardId =
          DoubleCheck.provider(RewardDetailsModule_ProvideRewardIdFactory.create(this.rewardDetailsModule));
      this.isRideInTransit =
          DoubleCheck.provider(RewardDetailsModule_ProvideIsRideInTransitFactory.create(this.rewardDetailsModule));
      this.hideActionButton =
          DoubleCheck.provider(
              RewardDetailsModule_ProvideHideActionButtonFactory.create(this.rewardDetailsModule));
      // The no-op members injector means the presenter gets only constructor arguments, with no
      // field injection.
      this.rewardDetailsPresenter =
          RewardDetailsPresenter_Factory.newInstance(
              MembersInjectors.noOp(),
              this.view,
              this.rewardsRepository,
              this.rxBinder,
              this.reward,
              this.rewardId,
              this.isRideInTransit,
              this.hideActionButton,
              DaggerGrabComponent.this.passengerStorage,
              DaggerGrabComponent.this.cashlessManager,
              DaggerGrabComponent.this.locationProvider,
              DaggerGrabComponent.this.grabWalletApi);
      // Unlike the splash presenter, this one is cached: repeated inject calls on the same
      // component reuse one presenter instance.
      this.presenter = DoubleCheck.provider(this.rewardDetailsPresenter);
      this.deepLinkingHelper =
          DoubleCheck.provider(
              DeepLinkingModule_ProvideDeeLinkingHelperFactory.create(
                  this.deepLinkingModule, DaggerGrabComponent.this.context));
      this.colorUtils =
          RewardDetailsModule_ProvideColorUtilsFactory.create(
              this.rewardDetailsModule, DaggerGrabComponent.this.context);
      // Not cached, so the module's toast method runs on every request.
      this.toastWidget =
          RewardDetailsModule_ProvidesToastWidgetFactory.create(this.rewardDetailsModule);
      // Argument order must match the injector's create signature. The providers are positional,
      // and several share a type.
      this.rewardsDetailsActivityInjector =
          RewardsDetailsActivity_MembersInjector.create(
              DaggerGrabComponent.this.notificationUtils,
              DaggerGrabComponent.this.preferenceUtils,
              DaggerGrabComponent.this.userRepository,
              DaggerGrabComponent.this.passengerStorage,
              this.presenter,
              this.deepLinkingHelper,
              this.colorUtils,
              this.toastWidget,
              DaggerGrabComponent.this.watchTower);
    }

    @Override
    public void inject(RewardsDetailsActivity rewardsDetailsActivity) {
      this.rewardsDetailsActivityInjector.injectMembers(rewardsDetailsActivity);
    }
  }

  /**
   * Per-activity graph for the history screen. It is also the parent of
   * HistoryFragmentComponentImpl, which reads passengerRepository from here.
   */
  private final class HistoryActivityComponentImpl implements HistoryActivityComponent {
    private Provider<IRxBinder> rxBinder;
    private Provider<IPassengerAPI> passengerApi;
    private Provider<com.solrazo.passenger.rest.PassengerRepositoryImpl> passengerRepositoryImpl;
    private Provider<com.solrazo.passenger.rest.PassengerRepository> passengerRepository;
    private Provider<HistoryActivityPresenter> historyActivityPresenter;
    private Provider<HistoryActivityContract.Presenter> presenter;
    private MembersInjector<HistoryActivity> historyActivityInjector;
    private final HistoryActivityModule historyActivityModule;

    /**
     * A null module throws NullPointerException at construction.
     */
    private HistoryActivityComponentImpl(HistoryActivityModule historyActivityModuleParam) {
      this.historyActivityModule = Preconditions.checkNotNull(historyActivityModuleParam);
      this.initialize();
    }

    private void initialize() {
      this.rxBinder =
          HistoryActivityModule_ProvideRxBinderFactory.create(this.historyActivityModule);
      // Uses passengerRetrofit and the root's PassengerRepositoryModule. This API provider is not
      // cached, but it is only read through the cached repository below.
      this.passengerApi =
          PassengerRepositoryModule_ProvidePassengerAPIFactory.create(
              DaggerGrabComponent.this.passengerRepositoryModule,
              DaggerGrabComponent.this.passengerRetrofit);
      this.passengerRepositoryImpl =
          com.solrazo.passenger.rest.PassengerRepositoryImpl_Factory.create(
              this.passengerApi,
              DaggerGrabComponent.this.passengerStorage,
              DaggerGrabComponent.this.bookingDao,
              DaggerGrabComponent.this.preferenceUtils);
      // Cached per activity component. The activity presenter and the booking and food fragment
      // presenters built by plus() all share this one repository.
      this.passengerRepository = DoubleCheck.provider(this.passengerRepositoryImpl);
      // The no-op members injector skips field injection on the presenter. The provider is not
      // cached, so each get() builds a new presenter.
      this.historyActivityPresenter =
          HistoryActivityPresenter_Factory.create(
              MembersInjectors.noOp(),
              this.rxBinder,
              DaggerGrabComponent.this.passengerStorage,
              this.passengerRepository);
      this.presenter =
          (Provider<HistoryActivityContract.Presenter>)
              (Provider) this.historyActivityPresenter;
      this.historyActivityInjector =
          HistoryActivity_MembersInjector.create(
              DaggerGrabComponent.this.notificationUtils,
              DaggerGrabComponent.this.preferenceUtils,
              DaggerGrabComponent.this.userRepository,
              DaggerGrabComponent.this.passengerStorage,
              this.presenter);
    }

    @Override
    public void inject(HistoryActivity historyActivity) {
      this.historyActivityInjector.injectMembers(historyActivity);
    }

    /**
     * Each call builds a separate fragment graph with its own cached views, while still sharing
     * this component's passengerRepository.
     */
    @Override
    public HistoryFragmentComponent plus(HistoryFragmentModule historyFragmentModule) {
      return new HistoryFragmentComponentImpl(historyFragmentModule);
    }

    /**
     * Graph for the history tabs: booking, hitch and food. It holds a reference to the enclosing
     * activity component, so it must not outlive it.
     */
    private final class HistoryFragmentComponentImpl implements HistoryFragmentComponent {
      private Provider<IRxBinder> rxBinder;
      private Provider<com.zalnonia.passenger.history.booking.HistoryContract.View> historyView;
      private Provider<HistoryPresenter> historyPresenter;
      private Provider<com.zalnonia.passenger.history.booking.HistoryContract.Presenter> presenter;
      private MembersInjector<HistoryFragment> historyFragmentInjector;
      private Provider<HistoryHitchContract.View> hitchView;
      private Provider<HitchResponseMapper> hitchResponseMapper;
      private Provider<GrabHitchBookingRepositoryImpl> grabHitchBookingRepositoryImpl;
      private Provider<GrabHitchBookingRepository> grabHitchBookingRepository;
      private Provider<GrabHitchCacheRepositoryImpl> grabHitchCacheRepositoryImpl;
      private Provider<GrabHitchCacheRepository> grabHitchCacheRepository;
      private Provider<HistoryHitchPresenter> historyHitchPresenter;
      private Provider<HistoryHitchContract.Presenter> hitchPresenter;
      private MembersInjector<HistoryHitchFragment> historyHitchFragmentInjector;
      private Provider<HistoryGrabFoodContract.View> grabFoodView;
      private Provider<HistoryGrabFoodPresenter> historyGrabFoodPresenter;
      private Provider<HistoryGrabFoodContract.Presenter> grabFoodPresenter;
      private MembersInjector<HistoryGrabFoodFragment> historyGrabFoodFragmentInjector;

      private final HistoryFragmentModule historyFragmentModule;

      /**
       * A null module fails here at construction, not on first use.
       */
      private HistoryFragmentComponentImpl(HistoryFragmentModule historyFragmentModuleParam) {
        this.historyFragmentModule = Preconditions.checkNotNull(historyFragmentModuleParam);
        this.initialize();
      }

      /**
       * Each tab's chain is built in order: view, then repositories, then presenter, then
       * injector. Each step captures the providers assigned before it.
       */
      private void initialize() {
        this.rxBinder =
          BaseRxBinderModule_ProvideRxBinderFactory.create(this.historyFragmentModule);
        // Views are cached so that a tab's presenter and any later request get the same view
        // object from one fragment component.
        this.historyView =
                DoubleCheck.provider(
                        HistoryFragmentModule_ProvideHistoryViewFactory.create(this.historyFragmentModule));
        // Takes the activity-level passengerRepository, so booking history shares the repository
        // instance with the activity and the food tab.
        this.historyPresenter =
                HistoryPresenter_Factory.create(
                        MembersInjectors.noOp(),
                        this.rxBinder,
                        this.historyView,
                        HistoryActivityComponentImpl.this.passengerRepository,
                        DaggerGrabComponent.this.bookingDao);
        this.presenter = (Provider<HistoryContract.Presenter>) (Provider) this.historyPresenter;
        this.historyFragmentInjector =
                HistoryFragment_MembersInjector.create(this.presenter, DaggerGrabComponent.this.bookingDao);
        this.hitchView =
                DoubleCheck.provider(
                        HistoryFragmentModule_ProvideHistoryHitchViewFactory.create(this.historyFragmentModule));
        // Uses the root's plain retrofit provider, not the cache or passenger Retrofit.
        this.hitchResponseMapper =
                HitchResponseMapper_Factory.create(
                        MembersInjectors.noOp(), DaggerGrabComponent.this.retrofit);
        this.grabHitchBookingRepositoryImpl =
                GrabHitchBookingRepositoryImpl_Factory.create(
                        DaggerGrabComponent.this.grabHitchApi,
                        DaggerGrabComponent.this.grabHitchBookingApi,
                        this.hitchResponseMapper);
        this.grabHitchBookingRepository =
                (Provider<GrabHitchBookingRepository>) (Provider) this.grabHitchBookingRepositoryImpl;
        // The cache repository is not cached here, so each hitch presenter gets a new one built on
        // the shared cacheDao and preferenceUtils.
        this.grabHitchCacheRepositoryImpl =
                GrabHitchCacheRepositoryImpl_Factory.create(
                        DaggerGrabComponent.this.cacheDao, DaggerGrabComponent.this.preferenceUtils);
        this.grabHitchCacheRepository =
                (Provider<GrabHitchCacheRepository>) (Provider) this.grabHitchCacheRepositoryImpl;
        this.historyHitchPresenter =
                HistoryHitchPresenter_Factory.create(
                        MembersInjectors.noOp(),
                        this.rxBinder,
                        this.hitchView,
                        this.grabHitchBookingRepository,
                        this.grabHitchCacheRepository);
        this.hitchPresenter = (Provider<com.zalnonia.passenger.history.hitch.HistoryHitchContract.Presenter>) (Provider) this.historyHitchPresenter;
        this.historyHitchFragmentInjector =
                HistoryHitchFragment_MembersInjector.create(this.hitchPresenter);
        this.grabFoodView =
                DoubleCheck.provider(
                        HistoryFragmentModule_ProvideGrabFoodViewFactory.create(this.historyFragmentModule));
        this.historyGrabFoodPresenter =
                HistoryGrabFoodPresenter_Factory.create(
                        MembersInjectors.noOp(),
                        this.rxBinder,
                        this.grabFoodView,
                        HistoryActivityComponentImpl.this.passengerRepository,
                        DaggerGrabComponent.this.bookingDao);
        this.grabFoodPresenter = (Provider<HistoryGrabFoodContract.Presenter>) (Provider) this.historyGrabFoodPresenter;
        this.historyGrabFoodFragmentInjector =
                HistoryGrabFoodFragment_MembersInjector.create(this.grabFoodPresenter);
      }
    }
  }
}
