package com.zalnonia.passenger.di.component;

import android.content.Context;
import android.content.SharedPreferences;
import com.solrazo.passenger.analytics.AnalyticsManager;
import com.solrazo.passenger.base.features.Experiments;
import com.solrazo.passenger.base.features.WatchTower;
import com.solrazo.passenger.crypto.aes.Encryption;
import com.solrazo.passenger.crypto.manager.CryptoKey;
import com.solrazo.passenger.crypto.manager.CryptoManager;
import com.solrazo.passenger.location.SDKLocationProvider;
import com.solrazo.passenger.rest.GrabFoodAPI;
import com.solrazo.passenger.rest.GrabHttpInterceptor;
import com.solrazo.passenger.rest.PassengerAPI;
import com.solrazo.passenger.session.SessionRepository;
import com.solrazo.passenger.storage.PassengerStorage;
import com.solrazo.passenger.utils.PreferenceUtils;
import com.zalnonia.passenger.booking.DebugServerDialogFragment;
import com.zalnonia.passenger.booking.taxitype.TaxiTypeList;
import com.zalnonia.passenger.di.component.booking.BookingComponent;
import com.zalnonia.passenger.di.component.booking.BookingLoaderComponent;
import com.zalnonia.passenger.di.component.chat.ChatComponent;
import com.zalnonia.passenger.di.component.grabpay.AddCardComponent;
import com.zalnonia.passenger.di.component.grabpay.AddPaymentComponent;
import com.zalnonia.passenger.di.component.grabpay.GrabPayComponent;
import com.zalnonia.passenger.di.component.grabpay.TopUpComponent;
import com.zalnonia.passenger.di.component.grabpay.TopUpViaCardComponent;
import com.zalnonia.passenger.di.component.grabpay.TopUpWebComponent;
import com.zalnonia.passenger.di.component.history.HistoryActivityComponent;
import com.zalnonia.passenger.di.component.hitch.HitchAcknowledgeComponent;
import com.zalnonia.passenger.di.component.hitch.HitchBidComponent;
import com.zalnonia.passenger.di.component.hitch.HitchBindBankCardComponent;
import com.zalnonia.passenger.di.component.hitch.HitchCashOutComponent;
import com.zalnonia.passenger.di.component.hitch.HitchChooseDriverComponent;
import com.zalnonia.passenger.di.component.hitch.HitchDriverDashboardComponent;
import com.zalnonia.passenger.di.component.hitch.HitchDriverEditVehicleComponent;
import com.zalnonia.passenger.di.component.hitch.HitchFBUserInfoComponent;
import com.zalnonia.passenger.di.component.hitch.HitchHowItWorkComponent;
import com.zalnonia.passenger.di.component.hitch.HitchInviteDriverComponent;
import com.zalnonia.passenger.di.component.hitch.HitchLicenseComponent;
import com.zalnonia.passenger.di.component.hitch.HitchNavigationDrawerComponent;
import com.zalnonia.passenger.di.component.hitch.HitchPassengerTripRatedComponent;
import com.zalnonia.passenger.di.component.hitch.HitchPrelaunchComponent;
import com.zalnonia.passenger.di.component.hitch.HitchProfileComponent;
import com.zalnonia.passenger.di.component.hitch.HitchQuickHitchComponent;
import com.zalnonia.passenger.di.component.hitch.HitchReferralCodeComponent;
import com.zalnonia.passenger.di.component.hitch.HitchSwitchingComponent;
import com.zalnonia.passenger.di.component.hitch.HitchUserOnBoardingComponent;
import com.zalnonia.passenger.di.component.hitch.HitchVehicleComponent;
import com.zalnonia.passenger.di.component.hitch.HitchVerifyBankComponent;
import com.zalnonia.passenger.di.component.hitch.HitchWalletComponent;
import com.zalnonia.passenger.di.component.map.PoiComponent;
import com.zalnonia.passenger.di.component.prf.InviteComponent;
import com.zalnonia.passenger.di.component.prf.PrfComponent;
import com.zalnonia.passenger.di.component.rewards.HowToEarnPointComponent;
import com.zalnonia.passenger.di.component.rewards.MembershipComponent;
import com.zalnonia.passenger.di.component.rewards.PartnerOutletDetailsComponent;
import com.zalnonia.passenger.di.component.rewards.PartnerOutletsLocationComponent;
import com.zalnonia.passenger.di.component.rewards.RewardDetailsComponent;
import com.zalnonia.passenger.di.component.rewards.TierUpgradeDialogFragmentComponent;
import com.zalnonia.passenger.di.component.rewards.V3.RewardV3DetailsComponent;
import com.zalnonia.passenger.di.component.splash.SplashComponent;
import com.zalnonia.passenger.di.component.support.CustomerSupportComponent;
import com.zalnonia.passenger.di.component.support.ZendeskSupportComponent;
import com.zalnonia.passenger.di.component.tag.ManageTagComponent;
import com.zalnonia.passenger.di.component.tag.TagReportComponent;
import com.zalnonia.passenger.di.module.CancellationModule;
import com.zalnonia.passenger.di.module.DeepLinkingModule;
import com.zalnonia.passenger.di.module.GrabServicesModule;
import com.zalnonia.passenger.di.module.MallSuggestModule;
import com.zalnonia.passenger.di.module.ManageTagModule;
import com.zalnonia.passenger.di.module.NavigationDrawerModule;
import com.zalnonia.passenger.di.module.RateTripModule;
import com.zalnonia.passenger.di.module.TagReportModule;
import com.zalnonia.passenger.di.module.booking.BookingModule;
import com.zalnonia.passenger.di.module.chat.ChatModule;
import com.zalnonia.passenger.di.module.grabpay.AddCardModule;
import com.zalnonia.passenger.di.module.grabpay.AddPaymentModule;
import com.zalnonia.passenger.di.module.grabpay.GrabPayModule;
import com.zalnonia.passenger.di.module.grabpay.TopUpModule;
import com.zalnonia.passenger.di.module.grabpay.TopUpViaCardModule;
import com.zalnonia.passenger.di.module.grabpay.TopUpWebModule;
import com.zalnonia.passenger.di.module.history.HistoryActivityModule;
import com.zalnonia.passenger.di.module.hitch.HitchAcknowledgeModule;
import com.zalnonia.passenger.di.module.hitch.HitchBidModule;
import com.zalnonia.passenger.di.module.hitch.HitchBindBankCardModule;
import com.zalnonia.passenger.di.module.hitch.HitchCashOutModule;
import com.zalnonia.passenger.di.module.hitch.HitchChooseDriverModule;
import com.zalnonia.passenger.di.module.hitch.HitchDriverDashboardModule;
import com.zalnonia.passenger.di.module.hitch.HitchDriverEditVehicleModule;
import com.zalnonia.passenger.di.module.hitch.HitchDriverProfileModule;
import com.zalnonia.passenger.di.module.hitch.HitchFBConnectManagerModule;
import com.zalnonia.passenger.di.module.hitch.HitchFBUserInfoModule;
import com.zalnonia.passenger.di.module.hitch.HitchHowItWorkModule;
import com.zalnonia.passenger.di.module.hitch.HitchInviteDriverModule;
import com.zalnonia.passenger.di.module.hitch.HitchLicenseModule;
import com.zalnonia.passenger.di.module.hitch.HitchNavigatorModule;
import com.zalnonia.passenger.di.module.hitch.HitchPassengerTripRatedModule;
import com.zalnonia.passenger.di.module.hitch.HitchPrelaunchModule;
import com.zalnonia.passenger.di.module.hitch.HitchQuickHitchModule;
import com.zalnonia.passenger.di.module.hitch.HitchReferralCodeModule;
import com.zalnonia.passenger.di.module.hitch.HitchSwitchingModule;
import com.zalnonia.passenger.di.module.hitch.HitchVehicleModule;
import com.zalnonia.passenger.di.module.hitch.HitchVerifyBankModule;
import com.zalnonia.passenger.di.module.hitch.HitchWalletModule;
import com.zalnonia.passenger.di.module.map.MapModule;
import com.zalnonia.passenger.di.module.prf.PrfModule;
import com.zalnonia.passenger.di.module.prf.PrfRepositoryModule;
import com.zalnonia.passenger.di.module.rewards.HowToEarnPointModule;
import com.zalnonia.passenger.di.module.rewards.MembershipModule;
import com.zalnonia.passenger.di.module.rewards.PartnerOutletsDetailsModule;
import com.zalnonia.passenger.di.module.rewards.PartnerOutletsLocationModule;
import com.zalnonia.passenger.di.module.rewards.RewardDetailsModule;
import com.zalnonia.passenger.di.module.rewards.TierUpgradeDialogFragmentModule;
import com.zalnonia.passenger.di.module.rewards.V3.RewardV3DetailsModule;
import com.zalnonia.passenger.di.module.splash.SplashModule;
import com.zalnonia.passenger.di.module.support.CustomerSupportModule;
import com.zalnonia.passenger.di.module.support.SupportNavigatorModule;
import com.zalnonia.passenger.di.module.support.ZendeskSupportModule;
import com.zalnonia.passenger.favorite.FavoriteFragment;
import com.zalnonia.passenger.gcm.GCMManager;
import com.zalnonia.passenger.gcm.GCMRegistrationService;
import com.zalnonia.passenger.grabnow.di.GrabNowComponent;
import com.zalnonia.passenger.grabnow.di.GrabNowModule;
import com.zalnonia.passenger.grabpin.dagger.GrabPinComponent;
import com.zalnonia.passenger.grabpin.dagger.SetUpPinActivityModule;
import com.zalnonia.passenger.hitch.service.HitchSendUserLocService;
import com.zalnonia.passenger.hitch.utils.HitchRolloutUtility;
import com.zalnonia.passenger.poi.PoiPresenterComponent;
import com.zalnonia.passenger.poi.PoiPresenterModule;
import com.zalnonia.passenger.rating.RateTripComponent;
import com.zalnonia.passenger.trackedbase.ATrackedComponent;
import com.zalnonia.passenger.trackedbase.ATrackedModule;
import com.zalnonia.passenger.utils.ClientInfo;
import com.zalnonia.passenger.utils.SupportUtils;
import com.zalnonia.passenger.wallet.CashlessManager;
import com.zalnonia.passenger.wear.WearService;

import dagger.MembersInjector;
import java.util.Map;

import javax.inject.Provider;

public final class DaggerGrabComponent implements GrabComponent {
  /**
   * Provider.get() is called on every access below. Whether callers get one shared instance or a
   * new one each time depends on how the binding is scoped, not on this class.
   */
  private Provider<WatchTower> watchTower;

  private Provider<ClientInfo> clientInfo;

  /**
   * MembersInjector fields never construct their target. They set the dependencies of an instance
   * handed in, so the caller owns its lifecycle.
   */
  private MembersInjector<CashlessManager> cashlessManagerInjector;

  private Provider<PreferenceUtils> preferenceUtils;

  private MembersInjector<SupportUtils> supportUtilsInjector;

  private MembersInjector<GCMManager> gcmManagerInjector;

  private MembersInjector<FavoriteFragment> favoriteFragmentInjector;

  private MembersInjector<HitchSendUserLocService> hitchSendUserLocServiceInjector;

  private MembersInjector<GCMRegistrationService> gcmRegistrationServiceInjector;

  private MembersInjector<TaxiTypeList> taxiTypeListInjector;

  /**
   * Values are Providers of builders rather than builders, so a builder is only made when one is
   * looked up and get() is called on it.
   */
  private Provider<Map<Class<?>, Provider<SubComponentBuilder>>> subComponentBuilderMapProvider;

  private Provider<Context> context;

  private Provider<HitchRolloutUtility> hitchRolloutUtilityProvider;

  private MembersInjector<WearService> wearServiceInjector;

  private Provider<SharedPreferences> sharedPreferences;

  private Provider<Encryption> encryption;

  private Provider<CryptoKey> cryptoKey;

  private Provider<CryptoManager> cryptoManager;

  private Provider<PassengerStorage> passengerStorage;

  private Provider<SessionRepository> sessionRepository;

  private MembersInjector<GrabHttpInterceptor> grabHttpInterceptorInjector;

  private MembersInjector<AnalyticsManager> analyticsManagerInjector;

  private MembersInjector<PassengerAPI> passengerAPIMembersInjector;

  private MembersInjector<GrabFoodAPI> grabFoodAPIMembersInjector;

  private MembersInjector<Experiments> experimentsInjector;

  private MembersInjector<SDKLocationProvider> sDKLocationProviderMembersInjector;

  private MembersInjector<DebugServerDialogFragment> debugServerDialogFragmentMembersInjector;

  /**
   * This only fills members; the interceptor is built by the caller. Any use of its injected
   * fields before this call sees them unset.
   */
  @Override
  public void injectGrabHttpInterceptor(GrabHttpInterceptor grabHttpInterceptor) {
    // The argument goes straight to the injector. This method does no null check of its own.
    grabHttpInterceptorInjector.injectMembers(grabHttpInterceptor);
  }

  @Override
  public void injectAnalyticsManager(AnalyticsManager analyticsManager) {
    analyticsManagerInjector.injectMembers(analyticsManager);
  }

  @Override
  public void injectPassengerAPI(PassengerAPI passengerAPI) {
    passengerAPIMembersInjector.injectMembers(passengerAPI);
  }

  @Override
  public void injectGrabFoodAPI(GrabFoodAPI grabFoodAPI) {
    grabFoodAPIMembersInjector.injectMembers(grabFoodAPI);
  }

  @Override
  public void injectExperiments(Experiments experiments) {
    experimentsInjector.injectMembers(experiments);
  }

  /**
   * The method name differs from the parameter type; callers find it by this name through
   * GrabComponent.
   */
  @Override
  public void injectLocationProvider(SDKLocationProvider sDKLocationProvider) {
    sDKLocationProviderMembersInjector.injectMembers(sDKLocationProvider);
  }

  /**
   * Android may recreate a fragment, for example after a configuration change. Injected fields
   * belong to one instance, so each new instance needs its own call.
   */
  @Override
  public void injectDebugServerDialog(DebugServerDialogFragment debugServerDialogFragment) {
    debugServerDialogFragmentMembersInjector.injectMembers(debugServerDialogFragment);
  }

  @Override
  public void injectCashlessManager(CashlessManager cashlessManager) {
    cashlessManagerInjector.injectMembers(cashlessManager);
  }

  @Override
  public void injectSupportUtils(SupportUtils supportUtils) {
    supportUtilsInjector.injectMembers(supportUtils);
  }

  @Override
  public void injectGcmManager(GCMManager gcmManager) {
    gcmManagerInjector.injectMembers(gcmManager);
  }

  /**
   * As with any fragment, each recreated instance must be injected again.
   */
  @Override
  public void injectFavoriteFragment(FavoriteFragment favoriteFragment) {
    favoriteFragmentInjector.injectMembers(favoriteFragment);
  }

  /**
   * Services are built by the system, not by this component, so their members can only be filled
   * through this call.
   */
  @Override
  public void injectHitchSendUserLocService(
      HitchSendUserLocService hitchSendUserLocService) {
    hitchSendUserLocServiceInjector.injectMembers(hitchSendUserLocService);
  }

  /**
   * As with the other services, the system builds the instance; this only fills its members.
   */
  @Override
  public void injectGcmRegistrationService(GCMRegistrationService gCMRegistrationService) {
    gcmRegistrationServiceInjector.injectMembers(gCMRegistrationService);
  }

  @Override
  public void injectTaxiTypeList(TaxiTypeList taxiTypeList) {
    taxiTypeListInjector.injectMembers(taxiTypeList);
  }

  /**
   * The provider is read on each call. A lookup by Class uses Map.get, so a class with no
   * registered builder yields null, and the caller has to handle that case.
   */
  @Override
  public Map<Class<?>, Provider<SubComponentBuilder>> getSubComponentBuilders() {
    return subComponentBuilderMapProvider.get();
  }

  /**
   * Read through the provider on every call. Keeping the result and calling again may give
   * different objects, depending on scope.
   */
  @Override
  public ClientInfo getClientInfo() {
    return clientInfo.get();
  }

  /**
   * Same as getClientInfo: every call goes through the provider.
   */
  @Override
  public WatchTower getWatchTower() {
    return watchTower.get();
  }

  @Override
  public HitchRolloutUtility getHitchRolloutUtility() {
    return hitchRolloutUtilityProvider.get();
  }

  /**
   * Like the other services, the instance comes from the system and only its members are set here.
   */
  @Override
  public void injectWearService(WearService wearService) {
    wearServiceInjector.injectMembers(wearService);
  }

  /**
   * Each call builds a new subcomponent around the module object passed in. Nothing is cached, so
   * two calls share no subcomponent-level state, even with the same module.
   */
  @Override
  public AddCardComponent createAddCardComponent(
      AddCardModule AddCardModule) {
    return new AddCardComponentImpl(AddCardModule);
  }

  @Override
  public ManageTagComponent createManageTagComponent(
      ManageTagModule ManageTagActivityModule) {
    return new ManageTagComponentImpl(ManageTagActivityModule);
  }

  @Override
  public TagReportComponent createTagReportComponent(
      TagReportModule TagReportActivityModule) {
    return new TagReportComponentImpl(TagReportActivityModule);
  }

  @Override
  public RateTripComponent createRateTripComponent(
      RateTripModule rateTripActivityModule) {
    return new RateTripComponentImpl(rateTripActivityModule);
  }

  /**
   * MapModule is also accepted by createPoiComponent, createGrabRidesComponent,
   * createHitchBidComponent and createHitchBookingDetailComponent. SupportNavigatorModule is
   * accepted by the navigation drawer, booking detail and Hitch factories. Each call keeps
   * whatever instance it is handed, so whether screens share one module object is decided by the
   * caller.
   */
  @Override
  public TrackingActivityComponent createTrackingActivityComponent(
      MapModule mapModule,
      SupportNavigatorModule supportNavigatorModule) {
    return new TrackingActivityComponentImpl(mapModule, supportNavigatorModule);
  }

  @Override
  public PoiComponent createPoiComponent(
      MapModule mapModule) {
    return new PoiComponentImpl(mapModule);
  }

  /**
   * Despite the get prefix, every call returns a new subcomponent; it takes no module.
   */
  @Override
  public McqCancelBookingComponent getMcqCancelBookingComponent() {
    return new McqCancelBookingComponentImpl();
  }

  @Override
  public BookingComponent createBookingComponent(
      BookingModule bookingModule,
      GrabServicesModule grabServicesModule) {
    // Both modules are passed through as given. Their types differ, so swapping the arguments
    // fails to compile instead of misbinding.
    return new BookingComponentImpl(bookingModule, grabServicesModule);
  }

  @Override
  public GrabRidesComponent createGrabRidesComponent(
      MapModule mapModule) {
    return new GrabRidesComponentImpl(mapModule);
  }

  /**
   * A new instance on every call, like getMcqCancelBookingComponent; holding the result is the
   * only way to reuse it.
   */
  @Override
  public BookingLoaderComponent getBookingLoaderComponent() {
    return new BookingLoaderComponentImpl();
  }

  /**
   * A new instance on every call despite the getter name.
   */
  @Override
  public TripFareWidgetComponent getTripFareWidgetComponent() {
    return new TripFareWidgetComponentImpl();
  }

  /**
   * A new instance on every call despite the getter name.
   */
  @Override
  public ChangePaymentMethodDialogComponent getChangePaymentMethodDialogComponent() {
    return new ChangePaymentMethodDialogComponentImpl();
  }

  @Override
  public TopUpComponent createTopUpComponent(TopUpModule TopUpActivityModule) {
    return new TopUpComponentImpl(TopUpActivityModule);
  }

  @Override
  public TopUpWebComponent createTopUpWebComponent(
      TopUpWebModule TopUpWebActivityModule) {
    return new TopUpWebComponentImpl(TopUpWebActivityModule);
  }

  /**
   * A new instance on every call despite the getter name.
   */
  @Override
  public SecurityComponent getSecurityComponent() {
    return new SecurityComponentImpl();
  }

  @Override
  public PoiPresenterComponent createPoiPresenterComponent(
      PoiPresenterModule poiPresenterModule) {
    return new PoiPresenterComponentImpl(poiPresenterModule);
  }

  @Override
  public CancellationComponent createCancellationComponent(
      CancellationModule cancellationComponentModule) {
    return new CancellationComponentImpl(cancellationComponentModule);
  }

  @Override
  public HistoryActivityComponent createHistoryActivityComponent(
      HistoryActivityModule HistoryActivityModule) {
    return new HistoryActivityComponentImpl(HistoryActivityModule);
  }

  @Override
  public RewardDetailsComponent createRewardDetailsComponent(
      RewardDetailsModule rewardDetailsComponentModule) {
    return new RewardDetailsComponentImpl(rewardDetailsComponentModule);
  }

  /**
   * Splash takes both the deep-linking and the splash module, so both must be supplied by the
   * caller on every call.
   */
  @Override
  public SplashComponent createSplashComponent(
      DeepLinkingModule DeepLinkingModule,
      SplashModule splashModule) {
    return new SplashComponentImpl(DeepLinkingModule, splashModule);
  }

  @Override
  public TopUpViaCardComponent createTopUpViaCardComponent(
      TopUpViaCardModule topUpViaCardModule) {
    return new TopUpViaCardComponentImpl(topUpViaCardModule);
  }

  @Override
  public ChatComponent createChatComponent(
      ChatModule chatActivityComponentModule) {
    return new ChatComponentImpl(chatActivityComponentModule);
  }

  @Override
  public PrfComponent createPrfComponent(
      PrfModule prfActivityModule) {
    return new PrfComponentImpl(prfActivityModule);
  }

  @Override
  public InviteComponent createInviteComponent(
      PrfRepositoryModule prfRepositoryModule) {
    return new InviteComponentImpl(prfRepositoryModule);
  }

  @Override
  public AddPaymentComponent createAddPaymentComponent(
      AddPaymentModule addPaymentModule) {
    return new AddPaymentComponentImpl(addPaymentModule);
  }

  @Override
  public GrabPayComponent createGrabPayComponent(GrabPayModule grabPayModule) {
    return new GrabPayComponentImpl(grabPayModule);
  }

  @Override
  public GrabPinComponent createGrabPinComponent(
      SetUpPinActivityModule setUpPinActivityModule) {
    return new GrabPinComponentImpl(setUpPinActivityModule);
  }

  @Override
  public MallSuggestComponent createMallSuggestComponent(
      MallSuggestModule mallSuggestModule) {
    return new MallSuggestComponentImpl(mallSuggestModule);
  }

  @Override
  public ZendeskSupportComponent createZendeskSupportComponent(
      ZendeskSupportModule zendeskSupportModule) {
    return new ZendeskSupportComponentImpl(zendeskSupportModule);
  }

  /**
   * The same SupportNavigatorModule type is taken here and by the tracking, booking detail and
   * Hitch drawer factories. Each subcomponent keeps the instance it is given.
   */
  @Override
  public NavigationDrawerComponent createNavigationDrawerComponent(
      SupportNavigatorModule supportNavigatorModule,
      NavigationDrawerModule navigationDrawerModule) {
    return new NavigationDrawerComponentImpl(supportNavigatorModule, navigationDrawerModule);
  }

  @Override
  public BookingDetailComponent createBookingDetailComponent(
      SupportNavigatorModule supportNavigatorModule) {
    return new BookingDetailComponentImpl(supportNavigatorModule);
  }

  @Override
  public GrabNowComponent createGrabNowComponent(GrabNowModule grabNowComponent) {
    return new GrabNowComponentImpl(grabNowComponent);
  }

  @Override
  public MembershipComponent createMembershipComponent(
      MembershipModule membershipModule) {
    return new MembershipComponentImpl(membershipModule);
  }

  @Override
  public HowToEarnPointComponent createHowToEarnPointComponent(
      HowToEarnPointModule howToEarnPointModule) {
    return new HowToEarnPointComponentImpl(howToEarnPointModule);
  }

  @Override
  public CustomerSupportComponent createCustomerSupportComponent(
      CustomerSupportModule customerSupportModule) {
    return new CustomerSupportComponentImpl(customerSupportModule);
  }

  @Override
  public RewardV3DetailsComponent createRewardV3DetailsComponent(
      RewardV3DetailsModule rewardV3DetailsComponentModule) {
    return new RewardV3DetailsComponentImpl(rewardV3DetailsComponentModule);
  }

  @Override
  public TierUpgradeDialogFragmentComponent createTierUpgradeDialogFragmentComponent(
      TierUpgradeDialogFragmentModule memberComponentModule) {
    return new TierUpgradeDialogFragmentComponentImpl(memberComponentModule);
  }

  @Override
  public PartnerOutletsLocationComponent createPartnerOutletsLocationComponent(
      PartnerOutletsLocationModule partnerOutletsLocationActivityModule) {
    return new PartnerOutletsLocationComponentImpl(partnerOutletsLocationActivityModule);
  }

  @Override
  public PartnerOutletDetailsComponent createPartnerOutletDetailsComponent(
      PartnerOutletsDetailsModule partnerOutletDetailsComponentModule) {
    return new PartnerOutletDetailsComponentImpl(partnerOutletDetailsComponentModule);
  }

  /**
   * HitchFBConnectManagerModule is also taken by createHitchBidComponent and
   * createHitchProfileComponent. Each call gets its own subcomponent around the instance supplied.
   */
  @Override
  public HitchUserOnBoardingComponent createHitchUserOnBoardingComponent(
      HitchFBConnectManagerModule hitchFBConnectManagerModule) {
    return new HitchUserOnBoardingComponentImpl(hitchFBConnectManagerModule);
  }

  /**
   * Three modules go into one subcomponent. A new one is built per call, like the single-module
   * factories.
   */
  @Override
  public HitchBidComponent createHitchBidComponent(
      HitchBidModule prerequesitesModule,
      MapModule mapModule,
      HitchFBConnectManagerModule hitchFBConnectManagerModule) {
    return new HitchBidComponentImpl(prerequesitesModule, mapModule, hitchFBConnectManagerModule);
  }

  @Override
  public HitchPassengerTripRatedComponent createHitchPassengerTripRatedComponent(
      HitchPassengerTripRatedModule hitchPassengerTripRatedComponentModule) {
    return new HitchPassengerTripRatedComponentImpl(hitchPassengerTripRatedComponentModule);
  }

  @Override
  public HitchAcknowledgeComponent createHitchAcknowledgeComponent(
      HitchAcknowledgeModule hitchAcknowledgeModule) {
    return new HitchAcknowledgeComponentImpl(hitchAcknowledgeModule);
  }

  @Override
  public HitchFBUserInfoComponent createHitchFBUserInfoComponent(
      HitchFBUserInfoModule hitchFBUserInfoModule) {
    return new HitchFBUserInfoComponentImpl(hitchFBUserInfoModule);
  }

  @Override
  public HitchLicenseComponent createHitchLicenseComponent(
      HitchLicenseModule hitchLicenseModule) {
    return new HitchLicenseComponentImpl(hitchLicenseModule);
  }

  @Override
  public HitchReferralCodeComponent createHitchReferralCodeComponent(
      HitchReferralCodeModule hitchReferralCodeModule) {
    return new HitchReferralCodeComponentImpl(hitchReferralCodeModule);
  }

  /**
   * Pairs the shared support navigator module with the Hitch navigator module. Both are kept as
   * supplied.
   */
  @Override
  public HitchNavigationDrawerComponent createHitchNavigationDrawerComponent(
      SupportNavigatorModule supportNavigatorModule,
      HitchNavigatorModule hitchNavigatorModule) {
    return new HitchNavigationDrawerComponentImpl(supportNavigatorModule, hitchNavigatorModule);
  }

  @Override
  public HitchBookingDetailComponent createHitchBookingDetailComponent(
      SupportNavigatorModule supportNavigatorModule,
      MapModule mapModule) {
    return new HitchBookingDetailComponentImpl(supportNavigatorModule, mapModule);
  }

  @Override
  public HitchVehicleComponent createHitchVehicleComponent(
      HitchVehicleModule hitchDriverVehicleComponentModule) {
    return new HitchVehicleComponentImpl(hitchDriverVehicleComponentModule);
  }

  @Override
  public HitchInviteDriverComponent createHitchInviteDriverComponent(
      HitchInviteDriverModule hitchInviteDriverComponentModule) {
    return new HitchInviteDriverComponentImpl(hitchInviteDriverComponentModule);
  }

  @Override
  public HitchPrelaunchComponent createHitchPrelaunchComponent(
      HitchPrelaunchModule hitchPrelaunchModule) {
    return new HitchPrelaunchComponentImpl(hitchPrelaunchModule);
  }

  @Override
  public HitchDriverEditVehicleComponent createHitchDriverEditVehicleComponent(
      HitchDriverEditVehicleModule hitchDriverEditVehicleModule) {
    return new HitchDriverEditVehicleComponentImpl(hitchDriverEditVehicleModule);
  }

  @Override
  public HitchChooseDriverComponent createHitchChooseDriverComponent(
      HitchChooseDriverModule hitchChooseDriverComponentModule) {
    return new HitchChooseDriverComponentImpl(hitchChooseDriverComponentModule);
  }

  @Override
  public HitchBindBankCardComponent createHitchBindBankCardComponent(
      HitchBindBankCardModule hitchBindBankCardModule) {
    return new HitchBindBankCardComponentImpl(hitchBindBankCardModule);
  }

  @Override
  public HitchCashOutComponent createHitchCashOutComponent(
      HitchCashOutModule hitchCashOutModule) {
    return new HitchCashOutComponentImpl(hitchCashOutModule);
  }

  @Override
  public HitchVerifyBankComponent createHitchVerifyBankComponent(
      HitchVerifyBankModule HitchVerifyBankModule) {
    return new HitchVerifyBankComponentImpl(HitchVerifyBankModule);
  }

  @Override
  public HitchWalletComponent createHitchWalletComponent(
      HitchWalletModule HitchWalletModule) {
    return new HitchWalletComponentImpl(HitchWalletModule);
  }

  @Override
  public HitchQuickHitchComponent createHitchQuickHitchComponent(
      HitchQuickHitchModule hitchQuickHitchModule) {
    return new HitchQuickHitchComponentImpl(hitchQuickHitchModule);
  }

  @Override
  public HitchSwitchingComponent createHitchSwitchingComponent(
      HitchSwitchingModule hitchSwitchingModule) {
    return new HitchSwitchingComponentImpl(hitchSwitchingModule);
  }

  /**
   * The profile module type is HitchDriverProfileModule, though the component is named for the
   * profile. Callers must pass that type.
   */
  @Override
  public HitchProfileComponent createHitchProfileComponent(
      HitchDriverProfileModule hitchProfileComponentModule,
      HitchFBConnectManagerModule hitchFBConnectManagerModule) {
    return new HitchProfileComponentImpl(hitchProfileComponentModule, hitchFBConnectManagerModule);
  }

  @Override
  public HitchHowItWorkComponent createHitchHowItWorkComponent(
      HitchHowItWorkModule hitchHowItWorkModule) {
    return new HitchHowItWorkComponentImpl(hitchHowItWorkModule);
  }

  @Override
  public HitchDriverDashboardComponent createHitchDriverDashboardComponent(
      HitchDriverDashboardModule hitchDriverDashboardComponentModule) {
    return new HitchDriverDashboardComponentImpl(hitchDriverDashboardComponentModule);
  }

  /**
   * Like every other factory here, this returns a new subcomponent each call and keeps the
   * caller's module instance.
   */
  @Override
  public ATrackedComponent createATrackedComponent(
      ATrackedModule trackedComponentModule) {
    return new ATrackedComponentImpl(trackedComponentModule);
  }
}
