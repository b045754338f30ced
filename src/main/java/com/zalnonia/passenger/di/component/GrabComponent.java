/*
 * Declares the application-level component surface that screens, services and helpers use to reach
 * their dependencies, extending GrabSDKComponent with three kinds of entry points. Factory methods
 * take one or more module arguments and return a child component, and several module types recur
 * across them, so MapModule, SupportNavigatorModule, HitchFBConnectManagerModule and
 * GrabPinRepositoryModule each feed more than one child. Void methods take an existing object and
 * return nothing, so whatever they do lands on the argument. No-argument getters return single
 * objects and child components that need no module, while getSubComponentBuilders offers a
 * class-keyed lookup of SubComponentBuilder providers as a further route to children.
 */
package com.zalnonia.passenger.di.component;

import com.solrazo.passenger.base.features.Experiments;
import com.solrazo.passenger.base.features.WatchTower;
import com.solrazo.passenger.di.component.GrabSDKComponent;
import com.solrazo.passenger.location.SDKLocationProvider;
import com.zalnonia.passenger.booking.DebugServerDialogFragment;
import com.zalnonia.passenger.booking.taxitype.TaxiTypeList;
import com.zalnonia.passenger.di.component.booking.BookingComponent;
import com.zalnonia.passenger.di.component.booking.BookingLoaderComponent;
import com.zalnonia.passenger.di.component.chat.ChatComponent;
import com.zalnonia.passenger.di.component.grabpay.AddCardComponent;
import com.zalnonia.passenger.di.component.grabpay.AddPaymentComponent;
import com.zalnonia.passenger.di.component.grabpay.GrabPayComponent;
import com.zalnonia.passenger.di.component.grabpay.ReceiveCreditsComponent;
import com.zalnonia.passenger.di.component.grabpay.SendCreditsComponent;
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
import com.zalnonia.passenger.di.component.inbox.InboxComponent;
import com.zalnonia.passenger.di.component.inbox.InboxDetailsComponent;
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
import com.zalnonia.passenger.di.component.wear.WearComponent;
import com.zalnonia.passenger.di.component.wear.WearGetRideComponent;
import com.zalnonia.passenger.di.component.wear.WearGrabRidesComponent;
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
import com.zalnonia.passenger.di.module.grabpay.ReceiveCreditsModule;
import com.zalnonia.passenger.di.module.grabpay.SendCreditsModule;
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
import com.zalnonia.passenger.di.module.inbox.InboxDetailsModule;
import com.zalnonia.passenger.di.module.inbox.InboxModule;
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
import com.zalnonia.passenger.di.module.wear.WearGetRideModule;
import com.zalnonia.passenger.di.module.wear.WearModule;
import com.zalnonia.passenger.favorite.FavoriteFragment;
import com.zalnonia.passenger.gcm.GCMManager;
import com.zalnonia.passenger.gcm.GCMRegistrationService;
import com.zalnonia.passenger.grabnow.di.GrabNowComponent;
import com.zalnonia.passenger.grabnow.di.GrabNowModule;
import com.zalnonia.passenger.grabpin.dagger.GrabPinComponent;
import com.zalnonia.passenger.grabpin.dagger.GrabPinRepositoryModule;
import com.zalnonia.passenger.grabpin.dagger.SetUpPinActivityModule;
import com.zalnonia.passenger.grabpin.dagger.SettingsComponent;
import com.zalnonia.passenger.grabpin.dagger.SettingsModule;
import com.zalnonia.passenger.grabpin.dagger.UpdatePinActivityComponent;
import com.zalnonia.passenger.grabpin.dagger.UpdatePinActivityModule;
import com.zalnonia.passenger.grabpin.dagger.ValidatePinActivityComponent;
import com.zalnonia.passenger.grabpin.dagger.ValidatePinActivityModule;
import com.zalnonia.passenger.hitch.service.HitchSendUserLocService;
import com.zalnonia.passenger.hitch.utils.HitchRolloutUtility;
import com.zalnonia.passenger.poi.PoiPresenterComponent;
import com.zalnonia.passenger.poi.PoiPresenterModule;
import com.zalnonia.passenger.rating.RateTripComponent;
import com.zalnonia.passenger.trackedbase.ATrackedComponent;
import com.zalnonia.passenger.trackedbase.ATrackedModule;
import com.zalnonia.passenger.utils.ClientInfo;
import com.zalnonia.passenger.utils.SupportUtils;
import com.zalnonia.passenger.utils.fragment.FragmentUtilsModule;
import com.zalnonia.passenger.wallet.CashlessManager;
import com.zalnonia.passenger.wear.WearService;

import java.util.Map;

import javax.inject.Provider;

/**
 * Extends GrabSDKComponent, so a reference of this type also reaches every member of that parent,
 * while code holding only the parent type sees none of the members declared here.
 */
public interface GrabComponent extends GrabSDKComponent {

    //region Sub Component
    BookingDetailComponent createBookingDetailComponent(SupportNavigatorModule module);

    /**
     * A CancellationModule must be constructed before this child can exist; unlike the getters
     * near the end, there is no argument-free way to obtain it.
     */
    CancellationComponent createCancellationComponent(CancellationModule module);

    /**
     * Pairs SupportNavigatorModule with MapModule; the navigator module type is also taken by the
     * booking detail, navigation drawer, tracking and hitch drawer factories, and MapModule by the
     * tracking, hitch bid, POI and rides factories, so a change to either module type reaches all
     * of those children.
     */
    HitchBookingDetailComponent createHitchBookingDetailComponent(SupportNavigatorModule module, MapModule mapModule);

    /**
     * The returned component has one method, which takes a SuggestRestaurantFragment.
     */
    MallSuggestComponent createMallSuggestComponent(MallSuggestModule mallSuggestModule);

    /**
     * Both arguments are required and of distinct types; the result has a single method taking a
     * NavigationDrawerFragment.
     */
    NavigationDrawerComponent createNavigationDrawerComponent(SupportNavigatorModule supportNavigatorModule,
                                                              NavigationDrawerModule navigationDrawerModule);


    /**
     * MapModule comes first and SupportNavigatorModule second, the reverse of the argument order
     * in createHitchBookingDetailComponent, so keep the order straight when calling either.
     */
    TrackingActivityComponent createTrackingActivityComponent(MapModule mapModule, SupportNavigatorModule supportNavigatorModule);

    /**
     * Needs both a BookingModule and a GrabServicesModule; Java interface methods have no default
     * arguments, so callers must build both before asking for the booking child.
     */
    BookingComponent createBookingComponent(BookingModule bookingModule, GrabServicesModule grabServicesModule);

    //region Chat
    ChatComponent createChatComponent(ChatModule chatModule);
    //endregion

    AddCardComponent createAddCardComponent(AddCardModule addCardModule);

    /**
     * From here to createTopUpWebComponent, each payment factory takes exactly one module whose
     * type matches its component, so none shares a module type with another factory.
     */
    AddPaymentComponent createAddPaymentComponent(AddPaymentModule addPaymentModule);

    /**
     * Needs a GrabPayModule argument; no getter declared here returns GrabPayComponent, so this
     * factory is the only way this interface offers one.
     */
    GrabPayComponent createGrabPayComponent(GrabPayModule grabPayModule);

    /**
     * Receiving and sending credits get separate factories and separate module types, so each flow
     * is configured through its own module.
     */
    ReceiveCreditsComponent createReceiveCreditsComponent(ReceiveCreditsModule receiveCreditsModule);

    SendCreditsComponent createSendCreditsComponent(SendCreditsModule sendCreditsModule);

    /**
     * Plain, card and web top-up each have their own factory and module type, so the caller
     * selects the flow by which pair it constructs.
     */
    TopUpComponent createTopUpComponent(TopUpModule topUpModule);

    TopUpViaCardComponent createTopUpViaCardComponent(TopUpViaCardModule topUpViaCardModule);

    TopUpWebComponent createTopUpWebComponent(TopUpWebModule topUpWebModule);

    //region History
    HistoryActivityComponent createHistoryActivityComponent(HistoryActivityModule historyActivityModule);
    //endregion

    //region Hitch start

    HitchAcknowledgeComponent createHitchAcknowledgeComponent(HitchAcknowledgeModule hitchAcknowledgeModule);

    /**
     * Every hitch factory in this region takes one module except bid, navigation drawer and
     * profile; this one takes three, tying createUpdatePinActivityComponent for the most
     * arguments, and its HitchFBConnectManagerModule is also required by the profile and
     * onboarding factories, its MapModule by four other factories.
     */
    HitchBidComponent createHitchBidComponent(HitchBidModule hitchBidModule,
                                              MapModule mapModule,
                                              HitchFBConnectManagerModule hitchFBConnectManagerModule);

    HitchBindBankCardComponent createHitchBindBankCardComponent(HitchBindBankCardModule module);

    HitchCashOutComponent createHitchCashOutComponent(HitchCashOutModule hitchCashOutModule);

    HitchChooseDriverComponent createHitchChooseDriverComponent(HitchChooseDriverModule module);

    HitchDriverDashboardComponent createHitchDriverDashboardComponent(HitchDriverDashboardModule hitchDriverDashboardModule);

    /**
     * Separate from createHitchVehicleComponent further down, which takes HitchVehicleModule
     * rather than HitchDriverEditVehicleModule.
     */
    HitchDriverEditVehicleComponent createHitchDriverEditVehicleComponent(HitchDriverEditVehicleModule module);

    /**
     * Takes HitchFBUserInfoModule, a different type from the HitchFBConnectManagerModule shared by
     * bid, profile and onboarding.
     */
    HitchFBUserInfoComponent createHitchFBUserInfoComponent(HitchFBUserInfoModule module);

    HitchHowItWorkComponent createHitchHowItWorkComponent(HitchHowItWorkModule module);

    HitchInviteDriverComponent createHitchInviteDriverComponent(HitchInviteDriverModule module);

    HitchLicenseComponent createHitchLicenseComponent(HitchLicenseModule module);

    /**
     * Reuses the SupportNavigatorModule type taken by createNavigationDrawerComponent but replaces
     * NavigationDrawerModule with HitchNavigatorModule and returns a hitch-specific drawer
     * component.
     */
    HitchNavigationDrawerComponent createHitchNavigationDrawerComponent(SupportNavigatorModule supportNavigatorModule,
                                                                        HitchNavigatorModule hitchNavigatorModule);

    HitchPassengerTripRatedComponent createHitchPassengerTripRatedComponent(HitchPassengerTripRatedModule hitchPassengerTripRatedModule);

    HitchPrelaunchComponent createHitchPrelaunchComponent(HitchPrelaunchModule module);

    /**
     * The module type is named for driver profile while the component is HitchProfileComponent;
     * HitchFBConnectManagerModule is the second argument here but the third in
     * createHitchBidComponent.
     */
    HitchProfileComponent createHitchProfileComponent(HitchDriverProfileModule hitchDriverProfileModule,
                                                      HitchFBConnectManagerModule hitchFBConnectManagerModule);

    HitchQuickHitchComponent createHitchQuickHitchComponent(HitchQuickHitchModule module);

    HitchReferralCodeComponent createHitchReferralCodeComponent(HitchReferralCodeModule module);

    HitchSwitchingComponent createHitchSwitchingComponent(HitchSwitchingModule module);

    /**
     * HitchFBConnectManagerModule is the only argument; no onboarding-specific module type is
     * taken.
     */
    HitchUserOnBoardingComponent createHitchUserOnBoardingComponent(HitchFBConnectManagerModule module);

    HitchVehicleComponent createHitchVehicleComponent(HitchVehicleModule module);

    HitchVerifyBankComponent createHitchVerifyBankComponent(HitchVerifyBankModule module);

    HitchWalletComponent createHitchWalletComponent(HitchWalletModule hitchWalletModule);
    //endregion Hitch end

    //region inbox
    InboxComponent createInboxComponent(InboxModule inboxModule);

    /**
     * Inbox list and inbox details are separate children with separate module types.
     */
    InboxDetailsComponent createInboxDetailsComponent(InboxDetailsModule inboxDetailsModule);
    //endregion

    //region Map
    PoiComponent createPoiComponent(MapModule mapModule);
    //endregion

    //region Prf
    InviteComponent createInviteComponent(PrfRepositoryModule repositoryModule);

    /**
     * Built from PrfModule, whereas createInviteComponent just above takes PrfRepositoryModule, so
     * the two children in this region do not share a module type.
     */
    PrfComponent createPrfComponent(PrfModule prfModule);
    //endregion

    //region Rewards
    HowToEarnPointComponent createHowToEarnPointComponent(HowToEarnPointModule howToEarnPointModule);

    MembershipComponent createMembershipComponent(MembershipModule membershipModule);

    /**
     * The module type says PartnerOutletsDetailsModule, plural Outlets, while the component type
     * is the singular PartnerOutletDetailsComponent.
     */
    PartnerOutletDetailsComponent createPartnerOutletDetailsComponent(PartnerOutletsDetailsModule partnerOutletsDetailsModule);

    PartnerOutletsLocationComponent createPartnerOutletsLocationComponent(PartnerOutletsLocationModule partnerOutletsLocationModule);

    RewardDetailsComponent createRewardDetailsComponent(RewardDetailsModule rewardDetailsModule);

    TierUpgradeDialogFragmentComponent createTierUpgradeDialogFragmentComponent(TierUpgradeDialogFragmentModule tierUpgradeDialogFragmentModule);

    /**
     * Reward details have two factories, this one and createRewardDetailsComponent, each with its
     * own module type, and the interface keeps both available.
     */
    RewardV3DetailsComponent createRewardV3DetailsComponent(RewardV3DetailsModule v3DetailsModule);

    //region Splash
    SplashComponent createSplashComponent(DeepLinkingModule deepLinkingModule, SplashModule splashModule);
    //endregion

    //region Support
    CustomerSupportComponent createCustomerSupportComponent(CustomerSupportModule customerSupportModule);

    /**
     * Each of the two support factories takes one module of its own; neither takes
     * SupportNavigatorModule.
     */
    ZendeskSupportComponent createZendeskSupportComponent(ZendeskSupportModule zendeskSupportModule);
    //endregion

    ManageTagComponent createManageTagComponent(ManageTagModule manageTagModule);

    /**
     * Tag management and tag reports are separate children built from separate module types.
     */
    TagReportComponent createTagReportComponent(TagReportModule tagReportModule);

    /**
     * Two wear children come from factories with modules, while WearGrabRidesComponent comes from
     * a no-argument getter at the end and WearService is handled by injectWearService.
     */
    WearComponent createWearComponent(WearModule wearModule);

    WearGetRideComponent createWearGetRideComponent(WearGetRideModule wearGetRideModule);

    /**
     * The final modifier on the parameter only stops reassignment within a method body and has no
     * effect on callers or on implementations of this method.
     */
    GrabNowComponent createGrabNowComponent(final GrabNowModule grabNowModule);

    /**
     * Takes only SetUpPinActivityModule, without the GrabPinRepositoryModule that the settings,
     * update and validate factories below require.
     */
    GrabPinComponent createGrabPinComponent(SetUpPinActivityModule setUpPinActivityModule);

    SettingsComponent createSettingsComponent(SettingsModule settingsModule, GrabPinRepositoryModule grabPinRepositoryModule);

    /**
     * The only factory here taking FragmentUtilsModule; arguments go activity module, repository
     * module, then fragment utilities module.
     */
    UpdatePinActivityComponent createUpdatePinActivityComponent(UpdatePinActivityModule updatePinActivityModule, GrabPinRepositoryModule
            grabPinRepositoryModule, FragmentUtilsModule fragmentUtilsModule);

    /**
     * Same repository module type as the update factory, but without FragmentUtilsModule.
     */
    ValidatePinActivityComponent createValidatePinActivityComponent(ValidatePinActivityModule validatePinActivityModule, GrabPinRepositoryModule grabPinRepositoryModule);

    /**
     * Separate from createPoiComponent, which builds PoiComponent from MapModule; this child comes
     * from PoiPresenterModule instead.
     */
    PoiPresenterComponent createPoiPresenterComponent(PoiPresenterModule poiPresenterModule);

    RateTripComponent createRateTripComponent(RateTripModule rateTripModule);

    ATrackedComponent createATrackedComponent(ATrackedModule aTrackedModule);

    //endregion

    //region inject classes here

    void injectExperiments(Experiments experiments);

    /**
     * Experiments and SDKLocationProvider, both from com.solrazo packages, are the only targets of
     * these void methods that do not come from com.zalnonia packages.
     */
    void injectLocationProvider(SDKLocationProvider locationProvider);

    /**
     * Each void method in this region carries its own name rather than overloading one inject
     * method, so a call names its target type explicitly.
     */
    void injectDebugServerDialog(DebugServerDialogFragment fragment);

    void injectTaxiTypeList(TaxiTypeList taxiTypeList);

    /**
     * Fragments such as this one and DebugServerDialogFragment go through this interface directly,
     * not through a child component.
     */
    void injectFavoriteFragment(FavoriteFragment fragment);

    /**
     * The GCM manager and its registration service are handled by separate methods, one per type.
     */
    void injectGcmManager(GCMManager gcmManager);

    void injectGcmRegistrationService(GCMRegistrationService gcmRegistrationService);

    /**
     * HitchSendUserLocService is handled here, while SendPaxLocService is handled through
     * SendPaxLocServiceComponent and its builder.
     */
    void injectHitchSendUserLocService(HitchSendUserLocService hitchSendUserLocService);

    void injectSupportUtils(SupportUtils supportUtils);

    void injectCashlessManager(CashlessManager cashlessManager);

    /**
     * WearService is handled directly here, apart from the wear child components built by the
     * factories above.
     */
    void injectWearService(WearService wearService);
    //endregion

    GrabRidesComponent createGrabRidesComponent(MapModule mapModule);

    /**
     * Values are Providers of the raw SubComponentBuilder type, so a caller casts the builder it
     * gets to the Builder type it expects, for example TopNavMenuComponent.Builder, before calling
     * setModule and build(); Map.get returns null for a class with no entry.
     */
    Map<Class<?>, Provider<SubComponentBuilder>> getSubComponentBuilders();

    /**
     * Plain accessors: ClientInfo, WatchTower and HitchRolloutUtility are returned directly, with
     * no module argument or child component in between.
     */
    ClientInfo getClientInfo();

    WatchTower getWatchTower();

    HitchRolloutUtility getHitchRolloutUtility();

    /**
     * From here to the end, child components come from no-argument getters, so unlike the create
     * methods they need nothing from the caller.
     */
    McqCancelBookingComponent getMcqCancelBookingComponent();

    /**
     * BookingLoaderComponent sits in the booking package next to the BookingComponent that
     * createBookingComponent builds from two modules, yet this one needs none.
     */
    BookingLoaderComponent getBookingLoaderComponent();

    TripFareWidgetComponent getTripFareWidgetComponent();

    ChangePaymentMethodDialogComponent getChangePaymentMethodDialogComponent();

    SecurityComponent getSecurityComponent();

    WearGrabRidesComponent getWearGrabRidesComponent();
}
