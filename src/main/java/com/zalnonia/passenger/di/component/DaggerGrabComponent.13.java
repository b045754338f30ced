package com.zalnonia.passenger.di.component;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import com.solrazo.passenger.analytics.AnalyticsManager;
import com.solrazo.passenger.base.features.WatchTower;
import com.solrazo.passenger.crypto.aes.Encryption;
import com.solrazo.passenger.crypto.manager.CryptoKey;
import com.solrazo.passenger.crypto.manager.CryptoManager;
import com.solrazo.passenger.db.dao.booking.IBookingDao;
import com.solrazo.passenger.debug.analyticsDebug.DebugOverlay;
import com.solrazo.passenger.location.SDKLocationProvider;
import com.solrazo.passenger.model.HitchBooking;
import com.solrazo.passenger.rest.GrabFoodAPI;
import com.solrazo.passenger.rest.GrabHttpInterceptor;
import com.solrazo.passenger.rest.PassengerAPI;
import com.solrazo.passenger.rest.service.IGrabNowApi;
import com.solrazo.passenger.rest.v3.models.HailingOptions;
import com.solrazo.passenger.rest.v3.services.IGrabRidesApi;
import com.solrazo.passenger.session.SessionRepository;
import com.solrazo.passenger.storage.PassengerStorage;
import com.solrazo.passenger.utils.DeviceUtils;
import com.solrazo.passenger.utils.PreferenceUtils;
import com.solrazo.passenger.utils.SecurityUtils;
import com.zalnonia.passenger.BaseRxBinderModule_ProvideRxBinderFactory;
import com.zalnonia.passenger.IResourcesProvider;
import com.zalnonia.passenger.booking.IRewardsRepository;
import com.zalnonia.passenger.booking.repository.IGrabServicesRepository;
import com.zalnonia.passenger.booking.utils.BookingBundleUtil;
import com.zalnonia.passenger.di.component.rewards.HowToEarnPointComponent;
import com.zalnonia.passenger.di.component.rewards.MembershipComponent;
import com.zalnonia.passenger.di.component.rewards.V3.RewardV3DetailsComponent;
import com.zalnonia.passenger.di.component.support.CustomerSupportComponent;
import com.zalnonia.passenger.di.module.DeepLinkingModule;
import com.zalnonia.passenger.di.module.DeepLinkingModule_ProvideDeeLinkingHelperFactory;
import com.zalnonia.passenger.di.module.PaymentsModule;
import com.zalnonia.passenger.di.module.PaymentsModule_GetPaymentsUtilsFactory;
import com.zalnonia.passenger.di.module.rewards.HowToEarnPointModule;
import com.zalnonia.passenger.di.module.rewards.HowToEarnPointModule_ProvideHowToEarnPointViewFactory;
import com.zalnonia.passenger.di.module.rewards.HowToEarnPointModule_ProvideResourceProviderFactory;
import com.zalnonia.passenger.di.module.rewards.HowToEarnPointModule_ProvideRxBinderFactory;
import com.zalnonia.passenger.di.module.rewards.MembershipModule;
import com.zalnonia.passenger.di.module.rewards.MembershipModule_ProvidePresenterFactory;
import com.zalnonia.passenger.di.module.rewards.MembershipModule_ProvideViewFactory;
import com.zalnonia.passenger.di.module.rewards.RewardsRepositoryModule;
import com.zalnonia.passenger.di.module.rewards.RewardsRepositoryModule_ProvideRepositoryFactory;
import com.zalnonia.passenger.di.module.rewards.V3.RewardV3DetailsModule;
import com.zalnonia.passenger.di.module.rewards.V3.RewardV3DetailsModule_ProvideColorUtilsFactory;
import com.zalnonia.passenger.di.module.rewards.V3.RewardV3DetailsModule_ProvideHideActionButtonFactory;
import com.zalnonia.passenger.di.module.rewards.V3.RewardV3DetailsModule_ProvideIsRideInTransitFactory;
import com.zalnonia.passenger.di.module.rewards.V3.RewardV3DetailsModule_ProvideRewardIdFactory;
import com.zalnonia.passenger.di.module.rewards.V3.RewardV3DetailsModule_ProvideRxBinderFactory;
import com.zalnonia.passenger.di.module.rewards.V3.RewardV3DetailsModule_ProvideViewFactory;
import com.zalnonia.passenger.di.module.rewards.V3.RewardV3DetailsModule_ProvidesIResourcesProviderFactory;
import com.zalnonia.passenger.di.module.rewards.V3.RewardV3DetailsModule_ProvidesToastWidgetFactory;
import com.zalnonia.passenger.di.module.support.CustomerSupportModule;
import com.zalnonia.passenger.di.module.support.CustomerSupportModule_ProvidePresenterFactory;
import com.zalnonia.passenger.di.module.support.CustomerSupportModule_ProvideViewFactory;
import com.zalnonia.passenger.di.module.support.SupportNavigatorModule;
import com.zalnonia.passenger.di.module.support.SupportNavigatorModule_ProvideActivityFactory;
import com.zalnonia.passenger.di.module.support.SupportNavigatorModule_ProvideBookingIdFactory;
import com.zalnonia.passenger.di.module.support.SupportNavigatorModule_ProvideHitchBookingFactory;
import com.zalnonia.passenger.di.module.support.SupportNavigatorModule_ProvideIsHitchFactory;
import com.zalnonia.passenger.grabnow.GrabNowActivity;
import com.zalnonia.passenger.grabnow.GrabNowActivity_MembersInjector;
import com.zalnonia.passenger.grabnow.connection.WhisperConnector;
import com.zalnonia.passenger.grabnow.di.GrabNowComponent;
import com.zalnonia.passenger.grabnow.di.GrabNowModule;
import com.zalnonia.passenger.grabnow.di.GrabNowModule_ProvideBookingBundleUtilFactory;
import com.zalnonia.passenger.grabnow.di.GrabNowModule_ProvideGrabNowApiFactory;
import com.zalnonia.passenger.grabnow.di.GrabNowModule_ProvideGrabNowIRxBinderFactory;
import com.zalnonia.passenger.grabnow.di.GrabNowModule_ProvideGrabNowViewFactory;
import com.zalnonia.passenger.grabnow.di.GrabNowModule_ProvideGrabRidesApiFactory;
import com.zalnonia.passenger.grabnow.di.GrabNowModule_ProvideHailingOptionsFactory;
import com.zalnonia.passenger.grabnow.di.GrabNowModule_ProvideWhisperConnectorFactory;
import com.zalnonia.passenger.grabnow.mvp.GrabNowContract;
import com.zalnonia.passenger.grabnow.mvp.GrabNowPresenter;
import com.zalnonia.passenger.grabnow.mvp.GrabNowPresenter_Factory;
import com.zalnonia.passenger.grabnow.mvp.GrabNowRepository;
import com.zalnonia.passenger.grabnow.mvp.GrabNowRepositoryImpl;
import com.zalnonia.passenger.grabnow.mvp.GrabNowRepositoryImpl_Factory;
import com.zalnonia.passenger.loyalty.V3.details.RewardV3DetailsContract;
import com.zalnonia.passenger.loyalty.V3.details.RewardV3DetailsPresenter;
import com.zalnonia.passenger.loyalty.V3.details.RewardV3DetailsPresenter_Factory;
import com.zalnonia.passenger.loyalty.V3.details.RewardsV3DetailsActivity;
import com.zalnonia.passenger.loyalty.V3.details.RewardsV3DetailsActivity_MembersInjector;
import com.zalnonia.passenger.loyalty.membership.HowToEarnPointActivity;
import com.zalnonia.passenger.loyalty.membership.HowToEarnPointActivity_MembersInjector;
import com.zalnonia.passenger.loyalty.membership.HowToEarnPointContract;
import com.zalnonia.passenger.loyalty.membership.HowToEarnPointPresenter;
import com.zalnonia.passenger.loyalty.membership.HowToEarnPointPresenter_Factory;
import com.zalnonia.passenger.loyalty.membership.MembershipContract;
import com.zalnonia.passenger.loyalty.membership.MembershipInfoActivity;
import com.zalnonia.passenger.loyalty.membership.MembershipInfoActivity_MembersInjector;
import com.zalnonia.passenger.navigation.NavigationContract;
import com.zalnonia.passenger.navigation.NavigationRepository;
import com.zalnonia.passenger.notification.InboxContract;
import com.zalnonia.passenger.profile.BookingDetailsActivity;
import com.zalnonia.passenger.profile.BookingDetailsActivity_MembersInjector;
import com.zalnonia.passenger.repository.GrabRidesRepository;
import com.zalnonia.passenger.repository.GrabRidesRepositoryImpl;
import com.zalnonia.passenger.repository.GrabRidesRepositoryImpl_Factory;
import com.zalnonia.passenger.repository.UserRepository;
import com.zalnonia.passenger.rx.IRxBinder;
import com.zalnonia.passenger.support.CustomerSupportContract;
import com.zalnonia.passenger.support.CustomerSupportFragment;
import com.zalnonia.passenger.support.CustomerSupportFragment_MembersInjector;
import com.zalnonia.passenger.support.ISupportNavigator;
import com.zalnonia.passenger.support.SupportNavigatorImpl;
import com.zalnonia.passenger.support.SupportNavigatorImpl_Factory;
import com.zalnonia.passenger.utils.ColorUtils;
import com.zalnonia.passenger.utils.DeepLinkingHelper;
import com.zalnonia.passenger.utils.NotificationUtils;
import com.zalnonia.passenger.utils.ToastWidget;
import com.zalnonia.passenger.wallet.CashlessManager;
import com.zalnonia.passenger.wallet.PaymentsUtils;
import com.zalnonia.passenger.wallet.credits.topup.CreditRepository;
import com.zalnonia.passenger.wallet.credits.topup.ICreditRepository;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

// Generated dependency-injection component. The nested component implementations wire up
// feature screens from the component's shared providers.
public final class DaggerGrabComponent implements GrabComponent {
  private Provider<Retrofit> retrofitProvider;

  private Provider<UserRepository> userRepositoryProvider;

  private Provider<WatchTower> watchTowerProvider;

  private Provider<CashlessManager> cashlessManagerProvider;

  private Provider<PassengerAPI> passengerApiProvider;

  /**
   * A second Retrofit provider, kept apart from retrofitProvider. In GrabNowComponentImpl, the
   * GrabNow API is built from retrofitProvider and the rides API from this one, so swapping them
   * sends calls through a different Retrofit instance.
   */
  private Provider<Retrofit> passengerRetrofitProvider;

  private Provider<IGrabServicesRepository> grabServicesRepositoryProvider;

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

  private MembersInjector<PassengerAPI> passengerApiMembersInjector;

  private MembersInjector<GrabFoodAPI> grabFoodApiMembersInjector;

  private Provider<SDKLocationProvider> locationProvider;

  private Provider<NotificationUtils> notificationUtilsProvider;

  private final class NavigationDrawerComponentImpl implements NavigationDrawerComponent {
    private Provider<NavigationContract.View> viewProvider;

    private Provider<NavigationRepository> navigationRepositoryProvider;

    private Provider<InboxContract.Repository> inboxRepositoryProvider;

    private Provider<CreditRepository> creditRepositoryProvider;

    private Provider<ICreditRepository> iCreditRepositoryProvider;

  }

  /**
   * Subcomponent for the membership info screen. It reads the outer component's providers through
   * DaggerGrabComponent.this, so it lives no longer than its enclosing instance.
   */
  private final class MembershipComponentImpl implements MembershipComponent {
    private Provider<MembershipContract.IView> viewProvider;

    private Provider<IRewardsRepository> provideRepositoryProvider;

    private Provider<IRxBinder> provideRxBinderProvider;

    private Provider<MembershipContract.IPresenter> providePresenterProvider;

    private MembersInjector<MembershipInfoActivity> membershipInfoActivityMembersInjector;

    private final MembershipModule membershipModule;

    private final RewardsRepositoryModule rewardsRepositoryModule;

    /**
     * A null module fails here with a NullPointerException before any provider is built. A fresh
     * RewardsRepositoryModule is made for each subcomponent, so the cached repository is never
     * shared between two subcomponent instances.
     */
    private MembershipComponentImpl(MembershipModule membershipModuleParam) {
      this.membershipModule = Preconditions.checkNotNull(membershipModuleParam);
      this.rewardsRepositoryModule = new RewardsRepositoryModule();
      initialize();
    }

    /**
     * Java passes the current field value, not the field itself. Each provider must therefore be
     * assigned before the line that hands it to a factory. Moving the presenter line above
     * viewProvider would capture null. The outer fields read here must also already be set when
     * this subcomponent is constructed.
     */
    @SuppressWarnings("unchecked")
    private void initialize() {
      this.viewProvider = MembershipModule_ProvideViewFactory.create(membershipModule);
      // DoubleCheck caches the first result. Every get() on this component returns the same
      // repository, while a second MembershipComponentImpl gets its own.
      this.provideRepositoryProvider =
          DoubleCheck.provider(
              RewardsRepositoryModule_ProvideRepositoryFactory.create(rewardsRepositoryModule));
      this.provideRxBinderProvider =
          BaseRxBinderModule_ProvideRxBinderFactory.create(membershipModule);
      // This provider is not wrapped in DoubleCheck, so each get() builds a new presenter. All of
      // those presenters share the one cached repository.
      this.providePresenterProvider =
          MembershipModule_ProvidePresenterFactory.create(
              membershipModule,
              viewProvider,
              provideRepositoryProvider,
              DaggerGrabComponent.this.locationProvider,
              provideRxBinderProvider);
      this.membershipInfoActivityMembersInjector =
          MembershipInfoActivity_MembersInjector.create(
              DaggerGrabComponent.this.notificationUtilsProvider,
              DaggerGrabComponent.this.preferenceUtilsProvider,
              DaggerGrabComponent.this.userRepositoryProvider,
              DaggerGrabComponent.this.passengerStorageProvider,
              providePresenterProvider);
    }

    /**
     * Each call injects the given activity's members from the providers built once in
     * initialize(). Calling it again on the same component reuses the cached repository.
     */
    @Override
    public void inject(MembershipInfoActivity membershipInfoActivity) {
      membershipInfoActivityMembersInjector.injectMembers(membershipInfoActivity);
    }
  }

  /**
   * Subcomponent for the how-to-earn-points screen. Here the presenter itself is cached per
   * component instance.
   */
  private final class HowToEarnPointComponentImpl implements HowToEarnPointComponent {
    private Provider<IRxBinder> provideRxBinderProvider;

    private Provider<HowToEarnPointContract.View> provideHowToEarnPointViewProvider;

    private Provider<IRewardsRepository> provideRepositoryProvider;

    private Provider<IResourcesProvider> provideResourceProvider;

    private Provider<HowToEarnPointPresenter> howToEarnPointPresenterProvider;

    private Provider<HowToEarnPointContract.Presenter> providePresenterProvider;

    private MembersInjector<HowToEarnPointActivity> howToEarnPointActivityMembersInjector;

    private final HowToEarnPointModule howToEarnPointModule;

    private final RewardsRepositoryModule rewardsRepositoryModule;

    private HowToEarnPointComponentImpl(HowToEarnPointModule howToEarnPointModuleParam) {
      this.howToEarnPointModule = Preconditions.checkNotNull(howToEarnPointModuleParam);
      this.rewardsRepositoryModule = new RewardsRepositoryModule();
      initialize();
    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      this.provideRxBinderProvider =
          HowToEarnPointModule_ProvideRxBinderFactory.create(howToEarnPointModule);
      this.provideHowToEarnPointViewProvider =
          HowToEarnPointModule_ProvideHowToEarnPointViewFactory.create(howToEarnPointModule);
      this.provideRepositoryProvider =
          DoubleCheck.provider(
              RewardsRepositoryModule_ProvideRepositoryFactory.create(rewardsRepositoryModule));
      this.provideResourceProvider =
          HowToEarnPointModule_ProvideResourceProviderFactory.create(howToEarnPointModule);
      // The presenter is built by its constructor. The no-op members injector means no field
      // injection runs on it afterwards.
      this.howToEarnPointPresenterProvider =
          HowToEarnPointPresenter_Factory.create(
              MembersInjectors.noOp(),
              provideRxBinderProvider,
              DaggerGrabComponent.this.locationProvider,
              provideHowToEarnPointViewProvider,
              provideRepositoryProvider,
              DaggerGrabComponent.this.grabServicesRepositoryProvider,
              provideResourceProvider);
      // Wrapping the factory caches one presenter per component instance. Repeated inject calls,
      // or several activities injected through the same component, therefore receive the same
      // presenter object.
      this.providePresenterProvider =
          DoubleCheck.provider(howToEarnPointPresenterProvider);
      this.howToEarnPointActivityMembersInjector =
          HowToEarnPointActivity_MembersInjector.create(
              DaggerGrabComponent.this.notificationUtilsProvider,
              DaggerGrabComponent.this.preferenceUtilsProvider,
              DaggerGrabComponent.this.userRepositoryProvider,
              DaggerGrabComponent.this.passengerStorageProvider,
              providePresenterProvider);
    }

    @Override
    public void inject(HowToEarnPointActivity howToEarnPointActivity) {
      howToEarnPointActivityMembersInjector.injectMembers(howToEarnPointActivity);
    }
  }

  /**
   * Subcomponent for the customer support fragment. Both the view and the presenter are cached per
   * component instance.
   */
  private final class CustomerSupportComponentImpl implements CustomerSupportComponent {
    private Provider<CustomerSupportContract.IView> viewProvider;

    private Provider<CustomerSupportContract.IPresenter> providePresenterProvider;

    private MembersInjector<CustomerSupportFragment> customerSupportFragmentMembersInjector;

    private final CustomerSupportModule customerSupportModule;

    private CustomerSupportComponentImpl(CustomerSupportModule customerSupportModuleParam) {
      this.customerSupportModule = Preconditions.checkNotNull(customerSupportModuleParam);
      initialize();
    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      // The view is cached before being passed on, so the presenter and any later get() see the
      // same view object.
      this.viewProvider =
          DoubleCheck.provider(CustomerSupportModule_ProvideViewFactory.create(customerSupportModule));
      this.providePresenterProvider =
          DoubleCheck.provider(
              CustomerSupportModule_ProvidePresenterFactory.create(
                  customerSupportModule, viewProvider, DaggerGrabComponent.this.locationProvider));
      this.customerSupportFragmentMembersInjector =
          CustomerSupportFragment_MembersInjector.create(
              providePresenterProvider, DaggerGrabComponent.this.locationProvider);
    }

    @Override
    public void inject(CustomerSupportFragment customerSupportFragment) {
      customerSupportFragmentMembersInjector.injectMembers(customerSupportFragment);
    }
  }

  /**
   * Subcomponent for the reward detail screen. Almost every binding here is cached per component
   * instance, including the plain Integer and Boolean values from the module.
   */
  private final class RewardV3DetailsComponentImpl implements RewardV3DetailsComponent {
    private Provider<RewardV3DetailsContract.IView> provideViewProvider;

    private Provider<IRewardsRepository> provideRepositoryProvider;

    private Provider<IRxBinder> provideRxBinderProvider;

    private Provider<Integer> provideRewardIdProvider;

    private Provider<Boolean> provideIsRideInTransitProvider;

    private Provider<Boolean> provideHideActionButtonProvider;

    private Provider<IResourcesProvider> providesIResourcesProvider;

    private Provider<RewardV3DetailsPresenter> rewardV3DetailsPresenterProvider;

    private Provider<RewardV3DetailsContract.IPresenter> providePresenterProvider;

    private Provider<DeepLinkingHelper> provideDeeLinkingHelperProvider;

    private Provider<ColorUtils> provideColorUtilsProvider;

    private Provider<ToastWidget> providesToastWidgetProvider;

    private MembersInjector<RewardsV3DetailsActivity> rewardsV3DetailsActivityMembersInjector;

    private final RewardV3DetailsModule rewardV3DetailsModule;

    private final RewardsRepositoryModule rewardsRepositoryModule;

    private final DeepLinkingModule deepLinkingModule;

    /**
     * Only the RewardV3DetailsModule comes from the caller. The repository and deep-linking
     * modules are always created fresh, so their cached objects belong to this component alone.
     */
    private RewardV3DetailsComponentImpl(RewardV3DetailsModule rewardV3DetailsModuleParam) {
      this.rewardV3DetailsModule = Preconditions.checkNotNull(rewardV3DetailsModuleParam);
      this.rewardsRepositoryModule = new RewardsRepositoryModule();
      this.deepLinkingModule = new DeepLinkingModule();
      initialize();
    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      this.provideViewProvider =
          DoubleCheck.provider(RewardV3DetailsModule_ProvideViewFactory.create(rewardV3DetailsModule));
      this.provideRepositoryProvider =
          DoubleCheck.provider(
              RewardsRepositoryModule_ProvideRepositoryFactory.create(rewardsRepositoryModule));
      this.provideRxBinderProvider =
          DoubleCheck.provider(RewardV3DetailsModule_ProvideRxBinderFactory.create(rewardV3DetailsModule));
      // Because these value providers are cached, the module's reward id and flags are read once,
      // on first get(). A later change inside the module is not seen by this component.
      this.provideRewardIdProvider =
          DoubleCheck.provider(RewardV3DetailsModule_ProvideRewardIdFactory.create(rewardV3DetailsModule));
      this.provideIsRideInTransitProvider =
          DoubleCheck.provider(
              RewardV3DetailsModule_ProvideIsRideInTransitFactory.create(rewardV3DetailsModule));
      this.provideHideActionButtonProvider =
          DoubleCheck.provider(
              RewardV3DetailsModule_ProvideHideActionButtonFactory.create(rewardV3DetailsModule));
      this.providesIResourcesProvider =
          DoubleCheck.provider(
              RewardV3DetailsModule_ProvidesIResourcesProviderFactory.create(rewardV3DetailsModule));
      // The arguments are positional. The two Provider<Boolean> arguments share a type, so
      // swapping them still compiles but exchanges the in-transit and hide-button values.
      this.rewardV3DetailsPresenterProvider =
          RewardV3DetailsPresenter_Factory.create(
              provideViewProvider,
              provideRepositoryProvider,
              provideRxBinderProvider,
              provideRewardIdProvider,
              provideIsRideInTransitProvider,
              provideHideActionButtonProvider,
              DaggerGrabComponent.this.passengerStorageProvider,
              DaggerGrabComponent.this.locationProvider,
              providesIResourcesProvider);
      // This wraps the uncached presenter factory. The activity and any other consumer of this
      // component get a single presenter instance.
      this.providePresenterProvider =
          DoubleCheck.provider(rewardV3DetailsPresenterProvider);
      // Both the deep-linking helper and the color utils take the outer component's Context
      // provider. The value they receive depends on how that outer provider is bound.
      this.provideDeeLinkingHelperProvider =
          DoubleCheck.provider(
              DeepLinkingModule_ProvideDeeLinkingHelperFactory.create(
                  deepLinkingModule, DaggerGrabComponent.this.contextProvider));
      this.provideColorUtilsProvider =
          DoubleCheck.provider(
              RewardV3DetailsModule_ProvideColorUtilsFactory.create(rewardV3DetailsModule,
                  DaggerGrabComponent.this.contextProvider));
      this.providesToastWidgetProvider =
          DoubleCheck.provider(
              RewardV3DetailsModule_ProvidesToastWidgetFactory.create(rewardV3DetailsModule));
      this.rewardsV3DetailsActivityMembersInjector =
          RewardsV3DetailsActivity_MembersInjector.create(
              DaggerGrabComponent.this.notificationUtilsProvider,
              DaggerGrabComponent.this.preferenceUtilsProvider,
              DaggerGrabComponent.this.userRepositoryProvider,
              DaggerGrabComponent.this.passengerStorageProvider,
              providePresenterProvider,
              provideDeeLinkingHelperProvider,
              provideColorUtilsProvider,
              providesToastWidgetProvider,
              DaggerGrabComponent.this.locationProvider);
    }

    @Override
    public void inject(RewardsV3DetailsActivity rewardsV3DetailsActivity) {
      rewardsV3DetailsActivityMembersInjector.injectMembers(rewardsV3DetailsActivity);
    }
  }

  /**
   * Subcomponent for the booking details screen. None of its bindings are cached here, so each
   * get() goes back to the module.
   */
  private final class BookingDetailComponentImpl implements BookingDetailComponent {
    private Provider<Activity> provideActivityProvider;

    private Provider<String> provideBookingIdProvider;

    private Provider<Boolean> provideIsHitchProvider;

    private Provider<HitchBooking> provideHitchBookingProvider;

    private Provider<SupportNavigatorImpl> supportNavigatorImplProvider;

    private Provider<ISupportNavigator> provideSupportNavigatorProvider;

    private MembersInjector<BookingDetailsActivity> bookingDetailsActivityMembersInjector;

    private final SupportNavigatorModule supportNavigatorModule;

    private BookingDetailComponentImpl(SupportNavigatorModule supportNavigatorModuleParam) {
      this.supportNavigatorModule = Preconditions.checkNotNull(supportNavigatorModuleParam);
      initialize();
    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      // The module's activity, booking id, hitch flag and hitch booking are read on every get(),
      // not stored once.
      this.provideActivityProvider =
          SupportNavigatorModule_ProvideActivityFactory.create(supportNavigatorModule);
      this.provideBookingIdProvider =
          SupportNavigatorModule_ProvideBookingIdFactory.create(supportNavigatorModule);
      this.provideIsHitchProvider =
          SupportNavigatorModule_ProvideIsHitchFactory.create(supportNavigatorModule);
      this.provideHitchBookingProvider =
          SupportNavigatorModule_ProvideHitchBookingFactory.create(supportNavigatorModule);
      // This is unscoped, so every get() constructs a new SupportNavigatorImpl and queries the
      // module values again. The two Boolean/HitchBooking inputs are positional, like the others.
      this.supportNavigatorImplProvider =
          SupportNavigatorImpl_Factory.create(
              provideActivityProvider,
              DaggerGrabComponent.this.locationProvider,
              DaggerGrabComponent.this.watchTowerProvider,
              provideBookingIdProvider,
              provideIsHitchProvider,
              provideHitchBookingProvider);
      // The raw cast binds the ISupportNavigator interface to the implementation provider without
      // a wrapper. It is the source of the unchecked warning suppressed on initialize().
      this.provideSupportNavigatorProvider =
          (Provider) supportNavigatorImplProvider;
      this.bookingDetailsActivityMembersInjector =
          BookingDetailsActivity_MembersInjector.create(
              DaggerGrabComponent.this.notificationUtilsProvider,
              DaggerGrabComponent.this.preferenceUtilsProvider,
              DaggerGrabComponent.this.userRepositoryProvider,
              DaggerGrabComponent.this.passengerStorageProvider,
              provideSupportNavigatorProvider,
              DaggerGrabComponent.this.bookingDaoProvider);
    }

    /**
     * Each call injects a navigator built at that moment, because the navigator provider is
     * uncached.
     */
    @Override
    public void inject(BookingDetailsActivity bookingDetailsActivity) {
      bookingDetailsActivityMembersInjector.injectMembers(bookingDetailsActivity);
    }
  }

  /**
   * Subcomponent for the GrabNow screen. It mixes cached module bindings with uncached
   * repositories, presenter and payments utils.
   */
  private final class GrabNowComponentImpl implements GrabNowComponent {
    private Provider<GrabNowContract.View> viewProvider;

    private Provider<IRxBinder> provideGrabNowIRxBinderProvider;

    private Provider<IGrabNowApi> provideGrabNowApiProvider;

    private Provider<GrabNowRepositoryImpl> grabNowRepositoryImplProvider;

    private Provider<GrabNowRepository> provideGrabNowRepositoryProvider;

    private Provider<BookingBundleUtil> provideBookingBundleUtilProvider;

    private Provider<IGrabRidesApi> provideGrabRidesApiProvider;

    private Provider<GrabRidesRepositoryImpl> grabRidesRepositoryImplProvider;

    private Provider<GrabRidesRepository> provideGrabRidesRepositoryProvider;

    private Provider<WhisperConnector> provideWhisperConnectorProvider;

    private Provider<HailingOptions> provideHailingOptionsProvider;

    private Provider<GrabNowPresenter> grabNowPresenterImplProvider;

    private Provider<GrabNowContract.Presenter> provideGrabNowPresenterProvider;

    private Provider<PaymentsUtils> getPaymentsUtilsProvider;

    private MembersInjector<GrabNowActivity> grabNowActivityMembersInjector;

    private final GrabNowModule grabNowModule;

    private final PaymentsModule paymentsModule;

    private GrabNowComponentImpl(GrabNowModule grabNowModuleParam) {
      this.grabNowModule = Preconditions.checkNotNull(grabNowModuleParam);
      this.paymentsModule = new PaymentsModule();
      initialize();
    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      this.viewProvider =
          DoubleCheck.provider(GrabNowModule_ProvideGrabNowViewFactory.create(grabNowModule));
      this.provideGrabNowIRxBinderProvider =
          DoubleCheck.provider(GrabNowModule_ProvideGrabNowIRxBinderFactory.create(grabNowModule));
      // The GrabNow API is created once per component from retrofitProvider and cached.
      this.provideGrabNowApiProvider =
          DoubleCheck.provider(
              GrabNowModule_ProvideGrabNowApiFactory.create(
                  grabNowModule, DaggerGrabComponent.this.retrofitProvider));
      // The repository is not cached. Each get() creates a new GrabNowRepositoryImpl, but all of
      // them wrap the same cached API.
      this.grabNowRepositoryImplProvider =
          GrabNowRepositoryImpl_Factory.create(provideGrabNowApiProvider);
      this.provideGrabNowRepositoryProvider =
          (Provider) grabNowRepositoryImplProvider;
      this.provideBookingBundleUtilProvider =
          DoubleCheck.provider(GrabNowModule_ProvideBookingBundleUtilFactory.create(grabNowModule));
      // Unlike the GrabNow API, the rides API is not cached. Each get() asks the module for a new
      // one from passengerRetrofitProvider.
      this.provideGrabRidesApiProvider =
          GrabNowModule_ProvideGrabRidesApiFactory.create(
              grabNowModule, DaggerGrabComponent.this.passengerRetrofitProvider);
      // Every rides repository therefore receives its own rides API instance.
      this.grabRidesRepositoryImplProvider =
          GrabRidesRepositoryImpl_Factory.create(provideGrabRidesApiProvider);
      this.provideGrabRidesRepositoryProvider =
          (Provider) grabRidesRepositoryImplProvider;
      this.provideWhisperConnectorProvider =
          DoubleCheck.provider(GrabNowModule_ProvideWhisperConnectorFactory.create(grabNowModule));
      this.provideHailingOptionsProvider =
          DoubleCheck.provider(GrabNowModule_ProvideHailingOptionsFactory.create(grabNowModule));
      // The presenter is constructed with no field injection afterwards. Its eleven arguments are
      // positional and must stay in the factory's order.
      this.grabNowPresenterImplProvider =
          GrabNowPresenter_Factory.create(
              MembersInjectors.noOp(),
              viewProvider,
              provideGrabNowIRxBinderProvider,
              provideGrabNowRepositoryProvider,
              provideBookingBundleUtilProvider,
              DaggerGrabComponent.this.grabServicesRepositoryProvider,
              DaggerGrabComponent.this.bookingDaoProvider,
              DaggerGrabComponent.this.passengerApiProvider,
              provideGrabRidesRepositoryProvider,
              provideWhisperConnectorProvider,
              provideHailingOptionsProvider);
      // Uncached interface binding through a raw cast. Each get(), and so each inject call, yields
      // a new GrabNowPresenter with its own repositories. The view and RxBinder it receives stay
      // the cached ones.
      this.provideGrabNowPresenterProvider =
          (Provider) grabNowPresenterImplProvider;
      // PaymentsModule is always created inside this component. Its utils are rebuilt on every
      // get() from the outer cashless manager provider.
      this.getPaymentsUtilsProvider =
          PaymentsModule_GetPaymentsUtilsFactory.create(
              paymentsModule, DaggerGrabComponent.this.cashlessManagerProvider);
      this.grabNowActivityMembersInjector =
          GrabNowActivity_MembersInjector.create(
              DaggerGrabComponent.this.notificationUtilsProvider,
              DaggerGrabComponent.this.preferenceUtilsProvider,
              DaggerGrabComponent.this.userRepositoryProvider,
              DaggerGrabComponent.this.passengerStorageProvider,
              provideGrabNowPresenterProvider,
              getPaymentsUtilsProvider);
    }

    /**
     * Injects the activity from the providers prepared in initialize(). A second inject on the
     * same component gives a different presenter but the same view, API and connector.
     */
    @Override
    public void inject(GrabNowActivity grabNowActivity) {
      grabNowActivityMembersInjector.injectMembers(grabNowActivity);
    }
  }
}
