package com.zalnonia.passenger.di.component;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.LocationManager;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.LoaderManager;

import com.google.gson.Gson;
import com.solrazo.passenger.analytics.AnalyticsManager;
import com.solrazo.passenger.analytics.AnalyticsManager_MembersInjector;
import com.solrazo.passenger.analytics.booking.NewNavigationAnalytics;
import com.solrazo.passenger.base.features.Experiments;
import com.solrazo.passenger.base.features.Experiments_MembersInjector;
import com.solrazo.passenger.base.features.WatchTower;
import com.solrazo.passenger.base.recycler.Selector;
import com.solrazo.passenger.crypto.aes.Encryption;
import com.solrazo.passenger.crypto.manager.CryptoKey;
import com.solrazo.passenger.crypto.manager.CryptoManager;
import com.solrazo.passenger.db.dao.CacheDAO;
import com.solrazo.passenger.db.dao.booking.IBookingDao;
import com.solrazo.passenger.db.dao.booking.RxBookingDao;
import com.solrazo.passenger.db.dao.booking.RxBookingDao_Factory;
import com.solrazo.passenger.db.dao.poi.IPoiDao;
import com.solrazo.passenger.db.dao.poi.PointOfInterestDAO;
import com.solrazo.passenger.db.dao.poi.RxPoiDao;
import com.solrazo.passenger.db.dao.poi.RxPoiDao_Factory;
import com.solrazo.passenger.db.utils.ChatMsgDbAsyncHelper;
import com.solrazo.passenger.debug.analyticsDebug.DebugOverlay;
import com.solrazo.passenger.di.module.BookingDaoModule;
import com.solrazo.passenger.di.module.BookingDaoModule_ProvideRxBookingDaoFactory;
import com.solrazo.passenger.di.module.BookingDaoModule_ProvideSecurityUtilsFactory;
import com.solrazo.passenger.di.module.DatabaseModule_ProvideBookingDAOFactory;
import com.solrazo.passenger.di.module.GrabSDKModule;
import com.solrazo.passenger.di.module.GrabSDKModule_ProvideContextFactory;
import com.solrazo.passenger.di.module.GrabSDKModule_ProvideDeviceUtilsFactory;
import com.solrazo.passenger.di.module.OkHttpModule;
import com.solrazo.passenger.di.module.OkHttpModule_BuildUploadFileHttpClientFactory;
import com.solrazo.passenger.di.module.OkHttpModule_ProvideAuthorizedInterceptorFactory;
import com.solrazo.passenger.di.module.OkHttpModule_ProvideCacheFactory;
import com.solrazo.passenger.di.module.OkHttpModule_ProvideLoggingInterceptorFactory;
import com.solrazo.passenger.di.module.OkHttpModule_ProvideNoAuthorizedInterceptorFactory;
import com.solrazo.passenger.di.module.OkHttpModule_ProvideOkHttpCachedClientFactory;
import com.solrazo.passenger.di.module.OkHttpModule_ProvideOkHttpCachedNoAuthClientFactory;
import com.solrazo.passenger.di.module.OkHttpModule_ProvideOkHttpClientFactory;
import com.solrazo.passenger.di.module.OkHttpModule_ProvideOkHttpNoAuthClientFactory;
import com.solrazo.passenger.di.module.RetrofitModule;
import com.solrazo.passenger.di.module.RetrofitModule_ProvideGsonFactory;
import com.solrazo.passenger.di.module.RetrofitModule_ProvideHitchFileUploadRetrofitFactory;
import com.solrazo.passenger.di.module.RetrofitModule_ProvideRetrofitCacheNoAuthFactory;
import com.solrazo.passenger.di.module.RetrofitModule_ProvideRetrofitCachedFactory;
import com.solrazo.passenger.di.module.RetrofitModule_ProvideRetrofitFactory;
import com.solrazo.passenger.di.module.RetrofitModule_ProvideRetrofitNoCacheNoAuthFactory;
import com.solrazo.passenger.di.module.RetrofitModule_ProvideRxJava2CallAdapterFactoryFactory;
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
import com.solrazo.passenger.di.module.security.CertPinModule;
import com.solrazo.passenger.di.module.security.CertPinModule_ProvideCertPinSwitchFactory;
import com.solrazo.passenger.location.SDKLocationProvider;
import com.solrazo.passenger.location.SDKLocationProvider_MembersInjector;
import com.solrazo.passenger.location.dagger.LocationProviderModule;
import com.solrazo.passenger.location.dagger.LocationProviderModule_ProvideLocationManagerFactory;
import com.solrazo.passenger.location.dagger.LocationProviderModule_ProvideLocationProviderFactory;
import com.solrazo.passenger.model.CreditCard;
import com.solrazo.passenger.model.HitchBooking;
import com.solrazo.passenger.poi.PlacesAPI;
import com.solrazo.passenger.rest.GrabFoodAPI;
import com.solrazo.passenger.rest.GrabFoodAPI_MembersInjector;
import com.solrazo.passenger.rest.GrabHitchAPI;
import com.solrazo.passenger.rest.GrabHttpInterceptor;
import com.solrazo.passenger.rest.GrabHttpInterceptor_MembersInjector;
import com.solrazo.passenger.rest.GrabWalletAPI;
import com.solrazo.passenger.rest.PassengerAPI;
import com.solrazo.passenger.rest.PassengerAPI_MembersInjector;
import com.solrazo.passenger.rest.model.rewards.UserReward;
import com.solrazo.passenger.rest.service.IGrabNowApi;
import com.solrazo.passenger.rest.service.IPassengerAPI;
import com.solrazo.passenger.rest.v3.GrabRidesModule;
import com.solrazo.passenger.rest.v3.GrabRidesModule_ProvideGrabRidesApiFactory;
import com.solrazo.passenger.rest.v3.models.Business;
import com.solrazo.passenger.rest.v3.models.HailingOptions;
import com.solrazo.passenger.rest.v3.models.IService;
import com.solrazo.passenger.rest.v3.services.IGrabRidesApi;
import com.solrazo.passenger.rest.v3.services.IGrabServicesAPI;
import com.solrazo.passenger.session.SessionRepository;
import com.solrazo.passenger.storage.HitchDriverProfileStorage;
import com.solrazo.passenger.storage.HitchUserStorage;
import com.solrazo.passenger.storage.PassengerStorage;
import com.solrazo.passenger.utils.DeviceUtils;
import com.solrazo.passenger.utils.PreferenceUtils;
import com.solrazo.passenger.utils.SecurityUtils;
import com.solrazo.passenger.utils.configcontrol.CertPinSwitch;
import com.solrazo.passenger.utils.poi.PoiDaoHelper;
import com.squareup.picasso.Picasso;
import com.zalnonia.passenger.AMapActivity;
import com.zalnonia.passenger.AMapActivity_MembersInjector;
import com.zalnonia.passenger.ATrackedActivity;
import com.zalnonia.passenger.ATrackedActivity_MembersInjector;
import com.zalnonia.passenger.BaseRxBinderModule_ProvideRxBinderFactory;
import com.zalnonia.passenger.IResourcesProvider;
import com.zalnonia.passenger.Navigator;
import com.zalnonia.passenger.PassengerApplication;
import com.zalnonia.passenger.PassengerApplication_MembersInjector;
import com.zalnonia.passenger.booking.BookingTaxiActivity;
import com.zalnonia.passenger.booking.BookingTaxiActivity_MembersInjector;
import com.zalnonia.passenger.booking.DebugServerDialogFragment;
import com.zalnonia.passenger.booking.DebugServerDialogFragment_MembersInjector;
import com.zalnonia.passenger.booking.IRewardsRepository;
import com.zalnonia.passenger.booking.PromoDialogFragment;
import com.zalnonia.passenger.booking.PromoDialogFragment_MembersInjector;
import com.zalnonia.passenger.booking.PromoDialogPresenter;
import com.zalnonia.passenger.booking.PromoDialogPresenterImpl;
import com.zalnonia.passenger.booking.PromoDialogPresenterImpl_Factory;
import com.zalnonia.passenger.booking.PromoDialogView;
import com.zalnonia.passenger.booking.SupplyPoolingPresenter;
import com.zalnonia.passenger.booking.SupplyPoolingPresenter_Factory;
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
import com.zalnonia.passenger.booking.logs.PromoLog;
import com.zalnonia.passenger.booking.presenter.HomePresenterImpl;
import com.zalnonia.passenger.booking.presenter.HomePresenterImpl_Factory;
import com.zalnonia.passenger.booking.presenter.IHomePresenter;
import com.zalnonia.passenger.booking.repository.AvailableBusinessService;
import com.zalnonia.passenger.booking.repository.IGrabServicesRepository;
import com.zalnonia.passenger.booking.repository.ITransportationServices;
import com.zalnonia.passenger.booking.repository.IntermediatePassengerAPI;
import com.zalnonia.passenger.booking.repository.TransportationServicesDeliveryImpl;
import com.zalnonia.passenger.booking.repository.TransportationServicesDeliveryImpl_Factory;
import com.zalnonia.passenger.booking.repository.TransportationServicesImpl;
import com.zalnonia.passenger.booking.repository.TransportationServicesImpl_Factory;
import com.zalnonia.passenger.booking.taxitype.GroupsDataAdapter;
import com.zalnonia.passenger.booking.taxitype.IBookingManagement;
import com.zalnonia.passenger.booking.taxitype.ITaxiTypesListener;
import com.zalnonia.passenger.booking.taxitype.ITransportServicePickerPresenter;
import com.zalnonia.passenger.booking.taxitype.ITransportServicePickerView;
import com.zalnonia.passenger.booking.taxitype.TaxiTypeList;
import com.zalnonia.passenger.booking.taxitype.TaxiTypeList_MembersInjector;
import com.zalnonia.passenger.booking.taxitype.TransportServicePickerRecyclerAdapter;
import com.zalnonia.passenger.booking.taxitype.TransportServicePickerView;
import com.zalnonia.passenger.booking.taxitype.TransportServicePickerView_MembersInjector;
import com.zalnonia.passenger.booking.utils.BookingBundleUtil;
import com.zalnonia.passenger.booking.utils.MapUtils;
import com.zalnonia.passenger.booking.utils.TagUtils;
import com.zalnonia.passenger.booking.view.IHomeView;
import com.zalnonia.passenger.booking.view.ISupplyPoolingView;
import com.zalnonia.passenger.cancelbooking.McqCancelBookingActivity;
import com.zalnonia.passenger.cancelbooking.McqCancelBookingActivity_MembersInjector;
import com.zalnonia.passenger.chat.ChatActivity;
import com.zalnonia.passenger.chat.ChatActivity_MembersInjector;
import com.zalnonia.passenger.chat.ChatContract;
import com.zalnonia.passenger.chat.ChatLoaderProvider;
import com.zalnonia.passenger.chat.ChatPresenter;
import com.zalnonia.passenger.chat.ChatPresenter_Factory;
import com.zalnonia.passenger.di.component.booking.BookingComponent;
import com.zalnonia.passenger.di.component.booking.BookingLoaderComponent;
import com.zalnonia.passenger.di.component.booking.BookingTaxiActivityComponent;
import com.zalnonia.passenger.di.component.booking.NewBottomNavigationComponent;
import com.zalnonia.passenger.di.component.booking.OriginalBottomNavigationComponent;
import com.zalnonia.passenger.di.component.booking.PickupDropBookingComponent;
import com.zalnonia.passenger.di.component.booking.PromoDialogComponent;
import com.zalnonia.passenger.di.component.booking.TransportServicePickerComponent;
import com.zalnonia.passenger.di.component.chat.ChatComponent;
import com.zalnonia.passenger.di.component.grabfood.GfPromoDialogComponent;
import com.zalnonia.passenger.di.component.grabpay.AddCardComponent;
import com.zalnonia.passenger.di.component.grabpay.AddPaymentComponent;
import com.zalnonia.passenger.di.component.grabpay.GrabPayComponent;
import com.zalnonia.passenger.di.component.grabpay.ReceiveCreditsComponent;
import com.zalnonia.passenger.di.component.grabpay.SendCreditsComponent;
import com.zalnonia.passenger.di.component.grabpay.TopUpComponent;
import com.zalnonia.passenger.di.component.grabpay.TopUpViaCardComponent;
import com.zalnonia.passenger.di.component.grabpay.TopUpWebComponent;
import com.zalnonia.passenger.di.component.history.HistoryActivityComponent;
import com.zalnonia.passenger.di.component.history.HistoryFragmentComponent;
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
import com.zalnonia.passenger.di.component.locating.LocatingActivityComponent;
import com.zalnonia.passenger.di.component.map.PoiComponent;
import com.zalnonia.passenger.di.component.prf.InviteComponent;
import com.zalnonia.passenger.di.component.prf.PrfComponent;
import com.zalnonia.passenger.di.component.register.ActivateActivityComponent;
import com.zalnonia.passenger.di.component.register.ActivateFragmentComponent;
import com.zalnonia.passenger.di.component.register.HitchDriverEditProfileComponent;
import com.zalnonia.passenger.di.component.register.LoginFragmentComponent;
import com.zalnonia.passenger.di.component.register.RegisterActivityComponent;
import com.zalnonia.passenger.di.component.register.RegisterFragmentComponent;
import com.zalnonia.passenger.di.component.register.RegistrationComponent;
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
import com.zalnonia.passenger.di.component.tracking.RidesTrackingActivityComponent;
import com.zalnonia.passenger.di.component.wear.WearComponent;
import com.zalnonia.passenger.di.component.wear.WearGetRideComponent;
import com.zalnonia.passenger.di.component.wear.WearGrabRidesComponent;
import com.zalnonia.passenger.di.module.CancellationModule;
import com.zalnonia.passenger.di.module.CancellationModule_ProvidePresenterFactory;
import com.zalnonia.passenger.di.module.CancellationModule_ProvideRepositoryFactory;
import com.zalnonia.passenger.di.module.CancellationModule_ProvideViewFactory;
import com.zalnonia.passenger.di.module.CancellationModule_ProvideWarningDialogDataFactory;
import com.zalnonia.passenger.di.module.DeepLinkingModule;
import com.zalnonia.passenger.di.module.DeepLinkingModule_ProvideDeeLinkingHelperFactory;
import com.zalnonia.passenger.di.module.GrabApplicationModule;
import com.zalnonia.passenger.di.module.GrabApplicationModule_GetCashlessManagerFactory;
import com.zalnonia.passenger.di.module.GrabApplicationModule_ProvideApplicationFactory;
import com.zalnonia.passenger.di.module.GrabApplicationModule_ProvideClientInfoFactory;
import com.zalnonia.passenger.di.module.GrabApplicationModule_ProvidePassengerAPIFactory;
import com.zalnonia.passenger.di.module.GrabApplicationModule_ProvidePassengerApplicationFactory;
import com.zalnonia.passenger.di.module.GrabApplicationModule_ProvideToastUtilsFactory;
import com.zalnonia.passenger.di.module.GrabApplicationModule_ProvideWatchTowerFactory;
import com.zalnonia.passenger.di.module.GrabFoodActivityModule;
import com.zalnonia.passenger.di.module.GrabFoodActivityModule_ProvideGrabBusinessesFactory;
import com.zalnonia.passenger.di.module.GrabFoodActivityModule_ProvideNewNavigationAnalyticsFactory;
import com.zalnonia.passenger.di.module.GrabHitchRepositoryModule;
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
import com.zalnonia.passenger.di.module.GrabRidesDaoModule;
import com.zalnonia.passenger.di.module.GrabRidesDaoModule_ProvidePoiDaoFactory;
import com.zalnonia.passenger.di.module.GrabRidesDaoModule_ProvidePoiDaoHelperFactory;
import com.zalnonia.passenger.di.module.GrabRidesDaoModule_ProvideRxPoiDaoFactory;
import com.zalnonia.passenger.di.module.GrabServicesModule;
import com.zalnonia.passenger.di.module.GrabServicesModule_BindTransportationServicesFactory;
import com.zalnonia.passenger.di.module.GrabServicesModule_ProvidePoiAvailableBusinessServiceFactory;
import com.zalnonia.passenger.di.module.GrabWalletApiModule;
import com.zalnonia.passenger.di.module.GrabWalletApiModule_GetGrabWalletApiFactory;
import com.zalnonia.passenger.di.module.MallSuggestModule;
import com.zalnonia.passenger.di.module.MallSuggestModule_ProvidePresenterFactory;
import com.zalnonia.passenger.di.module.MallSuggestModule_ProvideZendeskAPIFactory;
import com.zalnonia.passenger.di.module.ManageTagModule;
import com.zalnonia.passenger.di.module.ManageTagModule_ProvidePresenterFactory;
import com.zalnonia.passenger.di.module.ManageTagModule_ProvideViewFactory;
import com.zalnonia.passenger.di.module.NavigationDrawerModule;
import com.zalnonia.passenger.di.module.NavigationDrawerModule_ProvideInboxRepositoryFactory;
import com.zalnonia.passenger.di.module.NavigationDrawerModule_ProvideNavigationRepositoryFactory;
import com.zalnonia.passenger.di.module.NavigationDrawerModule_ProvideNavigationViewFactory;
import com.zalnonia.passenger.di.module.PassengerRepositoryModule;
import com.zalnonia.passenger.di.module.PassengerRepositoryModule_ProvidePassengerAPIFactory;
import com.zalnonia.passenger.di.module.PaymentsModule;
import com.zalnonia.passenger.di.module.PaymentsModule_GetPaymentsUtilsFactory;
import com.zalnonia.passenger.di.module.RateTripModule;
import com.zalnonia.passenger.di.module.RateTripModule_ProvideEventListenerFactory;
import com.zalnonia.passenger.di.module.RateTripModule_ProvideRateTripPresenterFactory;
import com.zalnonia.passenger.di.module.RateTripModule_ProvideRateTripRepositoryFactory;
import com.zalnonia.passenger.di.module.TagReportModule;
import com.zalnonia.passenger.di.module.TagReportModule_ProvidePresenterFactory;
import com.zalnonia.passenger.di.module.TagReportModule_ProvideViewFactory;
import com.zalnonia.passenger.di.module.TopNavMenuModule;
import com.zalnonia.passenger.di.module.TopNavMenuModule_ProvideTopNavMenuPresenterFactory;
import com.zalnonia.passenger.di.module.TopNavMenuModule_ProvideTopNavMenuViewFactory;
import com.zalnonia.passenger.di.module.booking.BookingLogModule;
import com.zalnonia.passenger.di.module.booking.BookingLogModule_ProvideBookingTaxiLogFactory;
import com.zalnonia.passenger.di.module.booking.BookingModule;
import com.zalnonia.passenger.di.module.booking.BookingModule_ProvideBookingBundleFactory;
import com.zalnonia.passenger.di.module.booking.BookingModule_ProvideBookingManagementFactory;
import com.zalnonia.passenger.di.module.booking.BookingModule_ProvideBookingNavViewFactory;
import com.zalnonia.passenger.di.module.booking.BookingModule_ProvideHomeViewFactory;
import com.zalnonia.passenger.di.module.booking.BookingModule_ProvideNavigatorFactory;
import com.zalnonia.passenger.di.module.booking.BookingModule_ProvideNewNavigationAnalyticsFactory;
import com.zalnonia.passenger.di.module.booking.BookingModule_ProvideResourceProviderFactory;
import com.zalnonia.passenger.di.module.booking.BookingModule_ProvideTaxiTypeListenerFactory;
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
import com.zalnonia.passenger.di.module.booking.NewBottomNavigationModule;
import com.zalnonia.passenger.di.module.booking.NewBottomNavigationModule_ProvideImageDownloaderFactory;
import com.zalnonia.passenger.di.module.booking.NewBottomNavigationModule_ProvidePresenterFactory;
import com.zalnonia.passenger.di.module.booking.NewBottomNavigationModule_ProvidePresenterImplFactory;
import com.zalnonia.passenger.di.module.booking.OriginalBottomNavigationModule;
import com.zalnonia.passenger.di.module.booking.OriginalBottomNavigationModule_ProvidePresenterFactory;
import com.zalnonia.passenger.di.module.booking.PromoDialogModule;
import com.zalnonia.passenger.di.module.booking.PromoDialogModule_ProvideResourcesProviderFactory;
import com.zalnonia.passenger.di.module.booking.PromoDialogModule_ProvideRxBinderFactory;
import com.zalnonia.passenger.di.module.booking.PromoDialogModule_ProvideViewFactory;
import com.zalnonia.passenger.di.module.booking.TransportServicePickerModule;
import com.zalnonia.passenger.di.module.booking.TransportServicePickerModule_ProvideAdapterFactory;
import com.zalnonia.passenger.di.module.booking.TransportServicePickerModule_ProvideDataAdapterFactory;
import com.zalnonia.passenger.di.module.booking.TransportServicePickerModule_ProvidePresenterFactory;
import com.zalnonia.passenger.di.module.booking.TransportServicePickerModule_ProvideSelectorFactory;
import com.zalnonia.passenger.di.module.booking.TransportServicePickerModule_ProvideServicesStateProviderFactory;
import com.zalnonia.passenger.di.module.booking.TransportServicePickerModule_ProvideTransportServicePickerClickListenerAnalyticsDecoratorFactory;
import com.zalnonia.passenger.di.module.booking.TransportServicePickerModule_ProvideTransportServicePickerClickListenerFactory;
import com.zalnonia.passenger.di.module.booking.TransportServicePickerModule_ProvideTransportServicePickerViewFactory;
import com.zalnonia.passenger.di.module.chat.ChatModule;
import com.zalnonia.passenger.di.module.chat.ChatModule_ProvideBookingCodeFactory;
import com.zalnonia.passenger.di.module.chat.ChatModule_ProvideChatIdFactory;
import com.zalnonia.passenger.di.module.chat.ChatModule_ProvideChatLoaderProviderFactory;
import com.zalnonia.passenger.di.module.chat.ChatModule_ProvideChatMsgDbAsyncHelperFactory;
import com.zalnonia.passenger.di.module.chat.ChatModule_ProvideIRxBinderFactory;
import com.zalnonia.passenger.di.module.chat.ChatModule_ProvideLoaderManagerFactory;
import com.zalnonia.passenger.di.module.chat.ChatModule_ProvideViewFactory;
import com.zalnonia.passenger.di.module.editProfile.EditProfileModule;
import com.zalnonia.passenger.di.module.editProfile.EditProfileModule_ProvideActivityFactory;
import com.zalnonia.passenger.di.module.editProfile.EditProfileModule_ProvideBinderFactory;
import com.zalnonia.passenger.di.module.editProfile.EditProfileModule_ProvideResourcesProviderFactory;
import com.zalnonia.passenger.di.module.editProfile.EditProfileModule_ProvideViewFactory;
import com.zalnonia.passenger.di.module.grabfood.GfPromoDialogModule;
import com.zalnonia.passenger.di.module.grabfood.GfPromoDialogModule_ProvideResourcesProviderFactory;
import com.zalnonia.passenger.di.module.grabfood.GfPromoDialogModule_ProvideRxBinderFactory;
import com.zalnonia.passenger.di.module.grabfood.GfPromoDialogModule_ProvideViewFactory;
import com.zalnonia.passenger.di.module.grabpay.AddCardModule;
import com.zalnonia.passenger.di.module.grabpay.AddCardModule_ProvideAddCardViewFactory;
import com.zalnonia.passenger.di.module.grabpay.AddCardModule_ProvideCreditCardTypeUtilsFactory;
import com.zalnonia.passenger.di.module.grabpay.AddPaymentModule;
import com.zalnonia.passenger.di.module.grabpay.AddPaymentModule_ProvideCreditRepositoryFactory;
import com.zalnonia.passenger.di.module.grabpay.AddPaymentModule_ProvidePaymentListFactory;
import com.zalnonia.passenger.di.module.grabpay.AddPaymentModule_ProvideViewFactory;
import com.zalnonia.passenger.di.module.grabpay.GrabPayModule;
import com.zalnonia.passenger.di.module.grabpay.GrabPayModule_ProvideGrabPayViewFactory;
import com.zalnonia.passenger.di.module.grabpay.ReceiveCreditsModule;
import com.zalnonia.passenger.di.module.grabpay.ReceiveCreditsModule_ProvideViewFactory;
import com.zalnonia.passenger.di.module.grabpay.SendCreditsModule;
import com.zalnonia.passenger.di.module.grabpay.SendCreditsModule_ProvideViewFactory;
import com.zalnonia.passenger.di.module.grabpay.TopUpModule;
import com.zalnonia.passenger.di.module.grabpay.TopUpModule_ProvideCreditRepositoryFactory;
import com.zalnonia.passenger.di.module.grabpay.TopUpModule_ProvideIsAutoOptInFactory;
import com.zalnonia.passenger.di.module.grabpay.TopUpModule_ProvideViewFactory;
import com.zalnonia.passenger.di.module.grabpay.TopUpViaCardModule;
import com.zalnonia.passenger.di.module.grabpay.TopUpViaCardModule_ProvideBrandCodeFactory;
import com.zalnonia.passenger.di.module.grabpay.TopUpViaCardModule_ProvideGeneratedTimeFactory;
import com.zalnonia.passenger.di.module.grabpay.TopUpViaCardModule_ProvidePublicKeyFactory;
import com.zalnonia.passenger.di.module.grabpay.TopUpViaCardModule_ProvideViewFactory;
import com.zalnonia.passenger.di.module.grabpay.TopUpWebModule;
import com.zalnonia.passenger.di.module.grabpay.TopUpWebModule_ProvideCreditRepositoryFactory;
import com.zalnonia.passenger.di.module.grabpay.TopUpWebModule_ProvideViewFactory;
import com.zalnonia.passenger.di.module.grabwork.GrabWorkRepositoryModule;
import com.zalnonia.passenger.di.module.grabwork.GrabWorkRepositoryModule_ProvideGrabWorkApiFactory;
import com.zalnonia.passenger.di.module.history.HistoryActivityModule;
import com.zalnonia.passenger.di.module.history.HistoryActivityModule_ProvideRxBinderFactory;
import com.zalnonia.passenger.di.module.history.HistoryFragmentModule;
import com.zalnonia.passenger.di.module.history.HistoryFragmentModule_ProvideGrabFoodViewFactory;
import com.zalnonia.passenger.di.module.history.HistoryFragmentModule_ProvideHistoryHitchViewFactory;
import com.zalnonia.passenger.di.module.history.HistoryFragmentModule_ProvideHistoryViewFactory;
import com.zalnonia.passenger.di.module.hitch.HitchAcknowledgeModule;
import com.zalnonia.passenger.di.module.hitch.HitchAcknowledgeModule_ProvideIRxBinderFactory;
import com.zalnonia.passenger.di.module.hitch.HitchAcknowledgeModule_ProvideViewFactory;
import com.zalnonia.passenger.di.module.hitch.HitchBidModule;
import com.zalnonia.passenger.di.module.hitch.HitchBidModule_ProvideViewFactory;
import com.zalnonia.passenger.di.module.hitch.HitchBindBankCardModule;
import com.zalnonia.passenger.di.module.hitch.HitchBindBankCardModule_ProvideRxBinderFactory;
import com.zalnonia.passenger.di.module.hitch.HitchBindBankCardModule_ProvideViewFactory;
import com.zalnonia.passenger.di.module.hitch.HitchCashOutModule;
import com.zalnonia.passenger.di.module.hitch.HitchCashOutModule_ProvideIRxBinderFactory;
import com.zalnonia.passenger.di.module.hitch.HitchCashOutModule_ProvideViewFactory;
import com.zalnonia.passenger.di.module.hitch.HitchChooseDriverModule;
import com.zalnonia.passenger.di.module.hitch.HitchChooseDriverModule_ProvideHitchChooseDriverViewFactory;
import com.zalnonia.passenger.di.module.hitch.HitchChooseDriverModule_ProvideRxBinderFactory;
import com.zalnonia.passenger.di.module.hitch.HitchDriverDashboardModule;
import com.zalnonia.passenger.di.module.hitch.HitchDriverDashboardModule_ProvideViewFactory;
import com.zalnonia.passenger.di.module.hitch.HitchDriverEditVehicleModule;
import com.zalnonia.passenger.di.module.hitch.HitchDriverEditVehicleModule_ProvideRxBinderFactory;
import com.zalnonia.passenger.di.module.hitch.HitchDriverEditVehicleModule_ProvideViewFactory;
import com.zalnonia.passenger.di.module.hitch.HitchDriverProfileModule;
import com.zalnonia.passenger.di.module.hitch.HitchDriverProfileModule_ProvideHitchDriverProfileViewFactory;
import com.zalnonia.passenger.di.module.hitch.HitchDriverProfileModule_ProvideRxBinderFactory;
import com.zalnonia.passenger.di.module.hitch.HitchFBConnectManagerModule;
import com.zalnonia.passenger.di.module.hitch.HitchFBConnectManagerModule_ProvideConnectManagerFactory;
import com.zalnonia.passenger.di.module.hitch.HitchFBUserInfoModule;
import com.zalnonia.passenger.di.module.hitch.HitchFBUserInfoModule_ProvideRxBinderFactory;
import com.zalnonia.passenger.di.module.hitch.HitchFBUserInfoModule_ProvideViewFactory;
import com.zalnonia.passenger.di.module.hitch.HitchHowItWorkModule;
import com.zalnonia.passenger.di.module.hitch.HitchHowItWorkModule_ProvideViewFactory;
import com.zalnonia.passenger.di.module.hitch.HitchInviteDriverModule;
import com.zalnonia.passenger.di.module.hitch.HitchInviteDriverModule_ProvideViewFactory;
import com.zalnonia.passenger.di.module.hitch.HitchLicenseModule;
import com.zalnonia.passenger.di.module.hitch.HitchLicenseModule_ProvideRxBinderFactory;
import com.zalnonia.passenger.di.module.hitch.HitchLicenseModule_ProvideViewFactory;
import com.zalnonia.passenger.di.module.hitch.HitchNavigatorModule;
import com.zalnonia.passenger.di.module.hitch.HitchNavigatorModule_ProvideInBoxRepositoryFactory;
import com.zalnonia.passenger.di.module.hitch.HitchNavigatorModule_ProvideRxBinderFactory;
import com.zalnonia.passenger.di.module.hitch.HitchNavigatorModule_ProvideViewFactory;
import com.zalnonia.passenger.di.module.hitch.HitchPassengerTripRatedModule;
import com.zalnonia.passenger.di.module.hitch.HitchPassengerTripRatedModule_ProvideIRxBinderFactory;
import com.zalnonia.passenger.di.module.hitch.HitchPassengerTripRatedModule_ProvideViewFactory;
import com.zalnonia.passenger.di.module.hitch.HitchPrelaunchModule;
import com.zalnonia.passenger.di.module.hitch.HitchPrelaunchModule_ProvideRxBinderFactory;
import com.zalnonia.passenger.di.module.hitch.HitchPrelaunchModule_ProvideViewFactory;
import com.zalnonia.passenger.di.module.hitch.HitchQuickHitchModule;
import com.zalnonia.passenger.di.module.hitch.HitchQuickHitchModule_ProvideRxBinderFactory;
import com.zalnonia.passenger.di.module.hitch.HitchQuickHitchModule_ProvideViewFactory;
import com.zalnonia.passenger.di.module.hitch.HitchReferralCodeModule;
import com.zalnonia.passenger.di.module.hitch.HitchReferralCodeModule_ProvideRxBinderFactory;
import com.zalnonia.passenger.di.module.hitch.HitchReferralCodeModule_ProvideViewFactory;
import com.zalnonia.passenger.di.module.hitch.HitchSwitchingModule;
import com.zalnonia.passenger.di.module.hitch.HitchSwitchingModule_ProvideActivityFactory;
import com.zalnonia.passenger.di.module.hitch.HitchVehicleModule;
import com.zalnonia.passenger.di.module.hitch.HitchVehicleModule_ProvideRxBinderFactory;
import com.zalnonia.passenger.di.module.hitch.HitchVehicleModule_ProvideViewFactory;
import com.zalnonia.passenger.di.module.hitch.HitchVerifyBankModule;
import com.zalnonia.passenger.di.module.hitch.HitchVerifyBankModule_ProvideIRxBinderFactory;
import com.zalnonia.passenger.di.module.hitch.HitchVerifyBankModule_ProvideViewFactory;
import com.zalnonia.passenger.di.module.hitch.HitchWalletModule;
import com.zalnonia.passenger.di.module.hitch.HitchWalletModule_ProvideIRxBinderFactory;
import com.zalnonia.passenger.di.module.hitch.HitchWalletModule_ProvideViewFactory;
import com.zalnonia.passenger.di.module.inbox.InboxDetailsModule;
import com.zalnonia.passenger.di.module.inbox.InboxDetailsModule_ProvidePresenterFactory;
import com.zalnonia.passenger.di.module.inbox.InboxDetailsModule_ProvideRepositoryFactory;
import com.zalnonia.passenger.di.module.inbox.InboxDetailsModule_ProvideViewFactory;
import com.zalnonia.passenger.di.module.inbox.InboxModule;
import com.zalnonia.passenger.di.module.inbox.InboxModule_ProvidePresenterFactory;
import com.zalnonia.passenger.di.module.inbox.InboxModule_ProvideRepositoryFactory;
import com.zalnonia.passenger.di.module.inbox.InboxModule_ProvideViewFactory;
import com.zalnonia.passenger.di.module.locating.LocatingActivityModule;
import com.zalnonia.passenger.di.module.locating.LocatingActivityModule_ProvideLocatingViewFactory;
import com.zalnonia.passenger.di.module.locating.LocatingActivityModule_ProvideRxBinderFactory;
import com.zalnonia.passenger.di.module.map.MapModule;
import com.zalnonia.passenger.di.module.map.MapModule_ProvideFragmentManagerFactory;
import com.zalnonia.passenger.di.module.map.MapModule_ProvideMapUtilsFactory;
import com.zalnonia.passenger.di.module.map.PoiModule;
import com.zalnonia.passenger.di.module.map.PoiModule_ProvidePlacesAPIFactory;
import com.zalnonia.passenger.di.module.map.PoiModule_ProvideSelectedPoiManagerFactory;
import com.zalnonia.passenger.di.module.prf.PrfModule;
import com.zalnonia.passenger.di.module.prf.PrfModule_ProvideViewFactory;
import com.zalnonia.passenger.di.module.prf.PrfRepositoryModule;
import com.zalnonia.passenger.di.module.register.AuthRepositoryModule;
import com.zalnonia.passenger.di.module.register.AuthRepositoryModule_ProvideAuthApiFactory;
import com.zalnonia.passenger.di.module.register.RegisterActivityModule;
import com.zalnonia.passenger.di.module.register.RegisterActivityModule_ProvideViewFactory;
import com.zalnonia.passenger.di.module.register.RegisterFragmentModule;
import com.zalnonia.passenger.di.module.register.RegistrationModule;
import com.zalnonia.passenger.di.module.register.RegistrationModule_ProvideAuthApiFactory;
import com.zalnonia.passenger.di.module.registration.LoginFragmentModule;
import com.zalnonia.passenger.di.module.registration.LoginFragmentModule_ProvideBinderFactory;
import com.zalnonia.passenger.di.module.registration.LoginFragmentModule_ProvideFragmentFactory;
import com.zalnonia.passenger.di.module.registration.LoginFragmentModule_ProvideViewFactory;
import com.zalnonia.passenger.di.module.repository.PassengerRepositoryModule_ProvideAuthApiFactory;
import com.zalnonia.passenger.di.module.repository.UserRepositoryModule;
import com.zalnonia.passenger.di.module.repository.UserRepositoryModule_ProvideUserApiFactory;
import com.zalnonia.passenger.di.module.rewards.HowToEarnPointModule;
import com.zalnonia.passenger.di.module.rewards.HowToEarnPointModule_ProvideHowToEarnPointViewFactory;
import com.zalnonia.passenger.di.module.rewards.HowToEarnPointModule_ProvideResourceProviderFactory;
import com.zalnonia.passenger.di.module.rewards.HowToEarnPointModule_ProvideRxBinderFactory;
import com.zalnonia.passenger.di.module.rewards.MembershipModule;
import com.zalnonia.passenger.di.module.rewards.MembershipModule_ProvidePresenterFactory;
import com.zalnonia.passenger.di.module.rewards.MembershipModule_ProvideViewFactory;
import com.zalnonia.passenger.di.module.rewards.PartnerOutletsDetailsModule;
import com.zalnonia.passenger.di.module.rewards.PartnerOutletsDetailsModule_ProvidesViewFactory;
import com.zalnonia.passenger.di.module.rewards.PartnerOutletsLocationModule;
import com.zalnonia.passenger.di.module.rewards.PartnerOutletsLocationModule_ProvidesRxBinderFactory;
import com.zalnonia.passenger.di.module.rewards.PartnerOutletsLocationModule_ProvidesViewFactory;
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
import com.zalnonia.passenger.di.module.rewards.TierUpgradeDialogFragmentModule;
import com.zalnonia.passenger.di.module.rewards.TierUpgradeDialogFragmentModule_ProvidesBinderFactory;
import com.zalnonia.passenger.di.module.rewards.TierUpgradeDialogFragmentModule_ProvidesResourceProviderFactory;
import com.zalnonia.passenger.di.module.rewards.TierUpgradeDialogFragmentModule_ProvidesViewFactory;
import com.zalnonia.passenger.di.module.rewards.V3.RewardV3DetailsModule;
import com.zalnonia.passenger.di.module.rewards.V3.RewardV3DetailsModule_ProvideColorUtilsFactory;
import com.zalnonia.passenger.di.module.rewards.V3.RewardV3DetailsModule_ProvideHideActionButtonFactory;
import com.zalnonia.passenger.di.module.rewards.V3.RewardV3DetailsModule_ProvideIsRideInTransitFactory;
import com.zalnonia.passenger.di.module.rewards.V3.RewardV3DetailsModule_ProvideRewardIdFactory;
import com.zalnonia.passenger.di.module.rewards.V3.RewardV3DetailsModule_ProvideRxBinderFactory;
import com.zalnonia.passenger.di.module.rewards.V3.RewardV3DetailsModule_ProvideViewFactory;
import com.zalnonia.passenger.di.module.rewards.V3.RewardV3DetailsModule_ProvidesIResourcesProviderFactory;
import com.zalnonia.passenger.di.module.rewards.V3.RewardV3DetailsModule_ProvidesToastWidgetFactory;
import com.zalnonia.passenger.di.module.splash.ClientRepositoryModule;
import com.zalnonia.passenger.di.module.splash.ClientRepositoryModule_ProvideCacheClientApiFactory;
import com.zalnonia.passenger.di.module.splash.SplashModule;
import com.zalnonia.passenger.di.module.splash.SplashModule_ProvideIntentFactory;
import com.zalnonia.passenger.di.module.splash.SplashModule_ProvideLoaderManagerFactory;
import com.zalnonia.passenger.di.module.splash.SplashModule_ProvideRxBinderFactory;
import com.zalnonia.passenger.di.module.splash.SplashModule_ProvideSplashViewFactory;
import com.zalnonia.passenger.di.module.splash.SplashModule_ProvideToastWidgetFactory;
import com.zalnonia.passenger.di.module.support.CustomerSupportModule;
import com.zalnonia.passenger.di.module.support.CustomerSupportModule_ProvidePresenterFactory;
import com.zalnonia.passenger.di.module.support.CustomerSupportModule_ProvideViewFactory;
import com.zalnonia.passenger.di.module.support.SupportNavigatorModule;
import com.zalnonia.passenger.di.module.support.SupportNavigatorModule_ProvideActivityFactory;
import com.zalnonia.passenger.di.module.support.SupportNavigatorModule_ProvideBookingIdFactory;
import com.zalnonia.passenger.di.module.support.SupportNavigatorModule_ProvideHitchBookingFactory;
import com.zalnonia.passenger.di.module.support.SupportNavigatorModule_ProvideIsHitchFactory;
import com.zalnonia.passenger.di.module.support.ZendeskSupportModule;
import com.zalnonia.passenger.di.module.support.ZendeskSupportModule_ProvideRepositoryFactory;
import com.zalnonia.passenger.di.module.support.ZendeskSupportModule_ProvideViewFactory;
import com.zalnonia.passenger.di.module.tracking.RidesTrackingActivityModule;
import com.zalnonia.passenger.di.module.tracking.RidesTrackingActivityModule_ProvideIRxBinderFactory;
import com.zalnonia.passenger.di.module.tracking.RidesTrackingActivityModule_ProvideViewFactory;
import com.zalnonia.passenger.di.module.wear.WearGetRideModule;
import com.zalnonia.passenger.di.module.wear.WearGetRideModule_ProvidesWearGetRideFactory;
import com.zalnonia.passenger.di.module.wear.WearModule;
import com.zalnonia.passenger.di.module.wear.WearModule_ProvidesHandheldListenerPresenterFactory;
import com.zalnonia.passenger.favorite.FavoriteFragment;
import com.zalnonia.passenger.favorite.FavoriteFragment_MembersInjector;
import com.zalnonia.passenger.gcm.GCMManager;
import com.zalnonia.passenger.gcm.GCMManager_MembersInjector;
import com.zalnonia.passenger.gcm.GCMRegistrationService;
import com.zalnonia.passenger.gcm.GCMRegistrationService_MembersInjector;
import com.zalnonia.passenger.grabfood.orderDetail.dialog.GfPromoDialog;
import com.zalnonia.passenger.grabfood.orderDetail.dialog.GfPromoDialog_MembersInjector;
import com.zalnonia.passenger.grabfood.restaurantMenu.GfMenuFragment;
import com.zalnonia.passenger.grabfood.restaurantMenu.GfMenuFragment_MembersInjector;
import com.zalnonia.passenger.grabfood.suggest.MallSuggestContract;
import com.zalnonia.passenger.grabfood.suggest.SuggestRestaurantFragment;
import com.zalnonia.passenger.grabfood.suggest.SuggestRestaurantFragment_MembersInjector;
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
import com.zalnonia.passenger.grabpin.contracts.SetUpPinActivityContract;
import com.zalnonia.passenger.grabpin.contracts.SetUpPinActivityPresenter;
import com.zalnonia.passenger.grabpin.contracts.SetUpPinActivityPresenter_Factory;
import com.zalnonia.passenger.grabpin.contracts.SettingsContract;
import com.zalnonia.passenger.grabpin.contracts.SettingsPresenter;
import com.zalnonia.passenger.grabpin.contracts.SettingsPresenter_Factory;
import com.zalnonia.passenger.grabpin.contracts.SetupPinContract;
import com.zalnonia.passenger.grabpin.contracts.SetupPinPresenterImpl;
import com.zalnonia.passenger.grabpin.contracts.SetupPinPresenterImpl_Factory;
import com.zalnonia.passenger.grabpin.contracts.UpdatePinActivityPresenter;
import com.zalnonia.passenger.grabpin.contracts.UpdatePinActivityPresenter_Factory;
import com.zalnonia.passenger.grabpin.contracts.UpdatePinContract;
import com.zalnonia.passenger.grabpin.contracts.ValidatePinActivityContract;
import com.zalnonia.passenger.grabpin.contracts.ValidatePinActivityPresenter;
import com.zalnonia.passenger.grabpin.contracts.ValidatePinActivityPresenter_Factory;
import com.zalnonia.passenger.grabpin.contracts.ValidatePinContract;
import com.zalnonia.passenger.grabpin.contracts.ValidatePinPresenter;
import com.zalnonia.passenger.grabpin.contracts.ValidatePinPresenter_Factory;
import com.zalnonia.passenger.grabpin.dagger.GrabPinComponent;
import com.zalnonia.passenger.grabpin.dagger.GrabPinRepositoryModule;
import com.zalnonia.passenger.grabpin.dagger.GrabPinRepositoryModule_ProvideGrabPinApiFactory;
import com.zalnonia.passenger.grabpin.dagger.SetUpPinActivityModule;
import com.zalnonia.passenger.grabpin.dagger.SetUpPinActivityModule_ProvideBinderFactory;
import com.zalnonia.passenger.grabpin.dagger.SetUpPinActivityModule_ProvidesViewFactory;
import com.zalnonia.passenger.grabpin.dagger.SetUpPinComponent;
import com.zalnonia.passenger.grabpin.dagger.SettingsComponent;
import com.zalnonia.passenger.grabpin.dagger.SettingsModule;
import com.zalnonia.passenger.grabpin.dagger.SettingsModule_ProvideViewFactory;
import com.zalnonia.passenger.grabpin.dagger.SetupPinModule;
import com.zalnonia.passenger.grabpin.dagger.SetupPinModule_ProvideSetupPinCallBacksFactory;
import com.zalnonia.passenger.grabpin.dagger.SetupPinModule_ProvideSetupPinViewFactory;
import com.zalnonia.passenger.grabpin.dagger.UpdatePinActivityComponent;
import com.zalnonia.passenger.grabpin.dagger.UpdatePinActivityModule;
import com.zalnonia.passenger.grabpin.dagger.UpdatePinActivityModule_ProvideUpdatePinViewFactory;
import com.zalnonia.passenger.grabpin.dagger.ValidatePinActivityComponent;
import com.zalnonia.passenger.grabpin.dagger.ValidatePinActivityModule;
import com.zalnonia.passenger.grabpin.dagger.ValidatePinActivityModule_ProvideBinderFactory;
import com.zalnonia.passenger.grabpin.dagger.ValidatePinActivityModule_ProvideViewFactory;
import com.zalnonia.passenger.grabpin.dagger.ValidatePinComponent;
import com.zalnonia.passenger.grabpin.dagger.ValidatePinModule;
import com.zalnonia.passenger.grabpin.dagger.ValidatePinModule_ProvideBinderFactory;
import com.zalnonia.passenger.grabpin.dagger.ValidatePinModule_ProvideViewFactory;
import com.zalnonia.passenger.grabpin.presentation.SettingsActivity;
import com.zalnonia.passenger.grabpin.presentation.SettingsActivity_MembersInjector;
import com.zalnonia.passenger.grabpin.presentation.SetupPinActivity;
import com.zalnonia.passenger.grabpin.presentation.SetupPinActivity_MembersInjector;
import com.zalnonia.passenger.grabpin.presentation.UpdatePinActivity;
import com.zalnonia.passenger.grabpin.presentation.UpdatePinActivity_MembersInjector;
import com.zalnonia.passenger.grabpin.presentation.ValidatePinActivity;
import com.zalnonia.passenger.grabpin.presentation.ValidatePinActivity_MembersInjector;
import com.zalnonia.passenger.grabpin.presentation.fragments.EnterOldPinFragment;
import com.zalnonia.passenger.grabpin.presentation.fragments.EnterOldPinFragment_MembersInjector;
import com.zalnonia.passenger.grabpin.presentation.fragments.EnterPinFragment;
import com.zalnonia.passenger.grabpin.presentation.fragments.EnterPinFragment_MembersInjector;
import com.zalnonia.passenger.grabpin.presentation.fragments.SetupPinFragment;
import com.zalnonia.passenger.grabpin.presentation.fragments.SetupPinFragment_MembersInjector;
import com.zalnonia.passenger.grabpin.repo.GrabPinRepository;
import com.zalnonia.passenger.grabpin.repo.GrabPinRepositoryImpl;
import com.zalnonia.passenger.grabpin.repo.GrabPinRepositoryImpl_Factory;
import com.zalnonia.passenger.grabpin.repo.IGrabPinAPI;
import com.zalnonia.passenger.grabwork.GrabworkRepository;
import com.zalnonia.passenger.grabwork.tagManagement.ManageTagActivity;
import com.zalnonia.passenger.grabwork.tagManagement.ManageTagActivity_MembersInjector;
import com.zalnonia.passenger.grabwork.tagManagement.ManageTagContract;
import com.zalnonia.passenger.grabwork.tagReport.TagReportActivity;
import com.zalnonia.passenger.grabwork.tagReport.TagReportActivity_MembersInjector;
import com.zalnonia.passenger.grabwork.tagReport.TagReportContract;
import com.zalnonia.passenger.history.HistoryActivity;
import com.zalnonia.passenger.history.HistoryActivityContract;
import com.zalnonia.passenger.history.HistoryActivityPresenter;
import com.zalnonia.passenger.history.HistoryActivityPresenter_Factory;
import com.zalnonia.passenger.history.HistoryActivity_MembersInjector;
import com.zalnonia.passenger.history.HistoryLoader;
import com.zalnonia.passenger.history.HistoryLoader_MembersInjector;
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
import com.zalnonia.passenger.hitch.HitchFaceBookConnectManager;
import com.zalnonia.passenger.hitch.bid.HitchBidActivity;
import com.zalnonia.passenger.hitch.bid.HitchBidActivity_MembersInjector;
import com.zalnonia.passenger.hitch.bid.HitchBidContract;
import com.zalnonia.passenger.hitch.bid.HitchBidPresenter;
import com.zalnonia.passenger.hitch.bid.HitchBidPresenter_Factory;
import com.zalnonia.passenger.hitch.booking.HitchBookingDetailActivity;
import com.zalnonia.passenger.hitch.booking.HitchBookingDetailActivity_MembersInjector;
import com.zalnonia.passenger.hitch.cashless.bank.HitchBindBankCardActivity;
import com.zalnonia.passenger.hitch.cashless.bank.HitchBindBankCardActivity_MembersInjector;
import com.zalnonia.passenger.hitch.cashless.bank.HitchBindBankCardContact;
import com.zalnonia.passenger.hitch.cashless.bank.HitchBindBankCardPresenter;
import com.zalnonia.passenger.hitch.cashless.bank.HitchBindBankCardPresenter_Factory;
import com.zalnonia.passenger.hitch.cashless.bank.HitchVerifyBankActivity;
import com.zalnonia.passenger.hitch.cashless.bank.HitchVerifyBankActivity_MembersInjector;
import com.zalnonia.passenger.hitch.cashless.bank.HitchVerifyBankContact;
import com.zalnonia.passenger.hitch.cashless.bank.HitchVerifyBankPresenter;
import com.zalnonia.passenger.hitch.cashless.bank.HitchVerifyBankPresenter_Factory;
import com.zalnonia.passenger.hitch.cashless.cashout.HitchDriverCashOutActivity;
import com.zalnonia.passenger.hitch.cashless.cashout.HitchDriverCashOutActivity_MembersInjector;
import com.zalnonia.passenger.hitch.cashless.cashout.HitchDriverCashOutContact;
import com.zalnonia.passenger.hitch.cashless.cashout.HitchDriverCashOutPresenter;
import com.zalnonia.passenger.hitch.cashless.cashout.HitchDriverCashOutPresenter_Factory;
import com.zalnonia.passenger.hitch.cashless.wallet.HitchDriverWalletActivity;
import com.zalnonia.passenger.hitch.cashless.wallet.HitchDriverWalletActivity_MembersInjector;
import com.zalnonia.passenger.hitch.cashless.wallet.HitchDriverWalletContact;
import com.zalnonia.passenger.hitch.cashless.wallet.HitchDriverWalletPresenter;
import com.zalnonia.passenger.hitch.cashless.wallet.HitchDriverWalletPresenter_Factory;
import com.zalnonia.passenger.hitch.dashboard.HitchDriverDashboardActivity;
import com.zalnonia.passenger.hitch.dashboard.HitchDriverDashboardActivity_MembersInjector;
import com.zalnonia.passenger.hitch.dashboard.HitchDriverDashboardContract;
import com.zalnonia.passenger.hitch.dashboard.HitchDriverDashboardPresenter;
import com.zalnonia.passenger.hitch.dashboard.HitchDriverDashboardPresenter_Factory;
import com.zalnonia.passenger.hitch.dashboard.HitchDriverSwitcher_Factory;
import com.zalnonia.passenger.hitch.dashboard.HitchSwitchingActivity;
import com.zalnonia.passenger.hitch.dashboard.HitchSwitchingActivity_MembersInjector;
import com.zalnonia.passenger.hitch.dashboard.choosedriver.HitchChooseDriverContract;
import com.zalnonia.passenger.hitch.dashboard.choosedriver.HitchChooseDriverDialogFragment;
import com.zalnonia.passenger.hitch.dashboard.choosedriver.HitchChooseDriverDialogFragment_MembersInjector;
import com.zalnonia.passenger.hitch.dashboard.choosedriver.HitchChooseDriverPresenter;
import com.zalnonia.passenger.hitch.dashboard.choosedriver.HitchChooseDriverPresenter_Factory;
import com.zalnonia.passenger.hitch.dashboard.quickhitch.HitchQuickHitchContract;
import com.zalnonia.passenger.hitch.dashboard.quickhitch.HitchQuickHitchFragment;
import com.zalnonia.passenger.hitch.dashboard.quickhitch.HitchQuickHitchFragment_MembersInjector;
import com.zalnonia.passenger.hitch.dashboard.quickhitch.HitchQuickHitchPresenter;
import com.zalnonia.passenger.hitch.dashboard.quickhitch.HitchQuickHitchPresenter_Factory;
import com.zalnonia.passenger.hitch.invite.HitchInviteDriverActivity;
import com.zalnonia.passenger.hitch.invite.HitchInviteDriverActivity_MembersInjector;
import com.zalnonia.passenger.hitch.invite.HitchInviteDriverContract;
import com.zalnonia.passenger.hitch.invite.HitchInviteDriverPresenter;
import com.zalnonia.passenger.hitch.invite.HitchInviteDriverPresenter_Factory;
import com.zalnonia.passenger.hitch.navigation.HitchNavigationContract;
import com.zalnonia.passenger.hitch.navigation.HitchNavigationDrawerFragment;
import com.zalnonia.passenger.hitch.navigation.HitchNavigationDrawerFragment_MembersInjector;
import com.zalnonia.passenger.hitch.navigation.HitchNavigationPresenter;
import com.zalnonia.passenger.hitch.navigation.HitchNavigationPresenter_Factory;
import com.zalnonia.passenger.hitch.onthego.HitchHowItWorkActivity;
import com.zalnonia.passenger.hitch.onthego.HitchHowItWorkActivity_MembersInjector;
import com.zalnonia.passenger.hitch.onthego.HitchHowItWorkContract;
import com.zalnonia.passenger.hitch.onthego.HitchHowItWorkPresenter;
import com.zalnonia.passenger.hitch.onthego.HitchHowItWorkPresenter_Factory;
import com.zalnonia.passenger.hitch.prelaunch.HitchPrelaunchActivity;
import com.zalnonia.passenger.hitch.prelaunch.HitchPrelaunchActivity_MembersInjector;
import com.zalnonia.passenger.hitch.prelaunch.HitchPrelaunchContract;
import com.zalnonia.passenger.hitch.prelaunch.HitchPrelaunchPresenter;
import com.zalnonia.passenger.hitch.prelaunch.HitchPrelaunchPresenter_Factory;
import com.zalnonia.passenger.hitch.profile.HitchDriverEditProfileActivity;
import com.zalnonia.passenger.hitch.profile.HitchDriverEditProfileActivity_MembersInjector;
import com.zalnonia.passenger.hitch.profile.driverprofile.HitchDriverProfileContract;
import com.zalnonia.passenger.hitch.profile.driverprofile.HitchDriverProfileFragment;
import com.zalnonia.passenger.hitch.profile.driverprofile.HitchDriverProfileFragment_MembersInjector;
import com.zalnonia.passenger.hitch.profile.driverprofile.HitchDriverProfilePresenter;
import com.zalnonia.passenger.hitch.profile.driverprofile.HitchDriverProfilePresenter_Factory;
import com.zalnonia.passenger.hitch.profile.editvehicle.HitchDriverEditVehicleContract;
import com.zalnonia.passenger.hitch.profile.editvehicle.HitchDriverEditVehicleFragment;
import com.zalnonia.passenger.hitch.profile.editvehicle.HitchDriverEditVehicleFragment_MembersInjector;
import com.zalnonia.passenger.hitch.profile.editvehicle.HitchDriverEditVehiclePresenter;
import com.zalnonia.passenger.hitch.profile.editvehicle.HitchDriverEditVehiclePresenter_Factory;
import com.zalnonia.passenger.hitch.rating.HitchPassengerTripRatedActivity;
import com.zalnonia.passenger.hitch.rating.HitchPassengerTripRatedActivity_MembersInjector;
import com.zalnonia.passenger.hitch.rating.HitchPassengerTripRatedContact;
import com.zalnonia.passenger.hitch.rating.HitchPassengerTripRatedPresenter;
import com.zalnonia.passenger.hitch.rating.HitchPassengerTripRatedPresenter_Factory;
import com.zalnonia.passenger.hitch.register.HitchUserOnBoardingActivity;
import com.zalnonia.passenger.hitch.register.HitchUserOnBoardingActivity_MembersInjector;
import com.zalnonia.passenger.hitch.register.acknowledge.HitchAcknowledgeContract;
import com.zalnonia.passenger.hitch.register.acknowledge.HitchAcknowledgeFragment;
import com.zalnonia.passenger.hitch.register.acknowledge.HitchAcknowledgeFragment_MembersInjector;
import com.zalnonia.passenger.hitch.register.acknowledge.HitchAcknowledgePresenter;
import com.zalnonia.passenger.hitch.register.acknowledge.HitchAcknowledgePresenter_Factory;
import com.zalnonia.passenger.hitch.register.fbconnect.HitchFBUserInfoContract;
import com.zalnonia.passenger.hitch.register.fbconnect.HitchFBUserInfoFragment;
import com.zalnonia.passenger.hitch.register.fbconnect.HitchFBUserInfoFragment_MembersInjector;
import com.zalnonia.passenger.hitch.register.fbconnect.HitchFBUserInfoPresenter;
import com.zalnonia.passenger.hitch.register.fbconnect.HitchFBUserInfoPresenter_Factory;
import com.zalnonia.passenger.hitch.register.license.HitchLicenseContract;
import com.zalnonia.passenger.hitch.register.license.HitchLicensePresenter;
import com.zalnonia.passenger.hitch.register.license.HitchLicensePresenter_Factory;
import com.zalnonia.passenger.hitch.register.license.HitchNewLicenseFragment;
import com.zalnonia.passenger.hitch.register.license.HitchNewLicenseFragment_MembersInjector;
import com.zalnonia.passenger.hitch.register.referralcode.HitchReferralCodeContract;
import com.zalnonia.passenger.hitch.register.referralcode.HitchReferralCodeFragment;
import com.zalnonia.passenger.hitch.register.referralcode.HitchReferralCodeFragment_MembersInjector;
import com.zalnonia.passenger.hitch.register.referralcode.HitchReferralCodePresenter;
import com.zalnonia.passenger.hitch.register.referralcode.HitchReferralCodePresenter_Factory;
import com.zalnonia.passenger.hitch.register.vehicle.HitchNewVehicleFragment;
import com.zalnonia.passenger.hitch.register.vehicle.HitchNewVehicleFragment_MembersInjector;
import com.zalnonia.passenger.hitch.register.vehicle.HitchVehicleContract;
import com.zalnonia.passenger.hitch.register.vehicle.HitchVehiclePresenter;
import com.zalnonia.passenger.hitch.register.vehicle.HitchVehiclePresenter_Factory;
import com.zalnonia.passenger.hitch.service.HitchSendUserLocService;
import com.zalnonia.passenger.hitch.service.HitchSendUserLocService_MembersInjector;
import com.zalnonia.passenger.hitch.utils.HitchRolloutUtility;
import com.zalnonia.passenger.hitch.utils.HitchRolloutUtility_Factory;
import com.zalnonia.passenger.locate.locating.ChangePaymentMethodDialogFragment;
import com.zalnonia.passenger.locate.locating.ChangePaymentMethodDialogFragment_MembersInjector;
import com.zalnonia.passenger.locate.locating.LocatingActivity;
import com.zalnonia.passenger.locate.locating.LocatingActivity_MembersInjector;
import com.zalnonia.passenger.locate.locating.RidesLocatingActivity;
import com.zalnonia.passenger.locate.locating.RidesLocatingActivity_MembersInjector;
import com.zalnonia.passenger.locate.locating.presenter.ILocatingPresenter;
import com.zalnonia.passenger.locate.locating.presenter.LocatingPresenterImpl;
import com.zalnonia.passenger.locate.locating.presenter.LocatingPresenterImpl_Factory;
import com.zalnonia.passenger.locate.locating.view.ILocatingView;
import com.zalnonia.passenger.loyalty.V3.details.RewardV3DetailsContract;
import com.zalnonia.passenger.loyalty.V3.details.RewardV3DetailsPresenter;
import com.zalnonia.passenger.loyalty.V3.details.RewardV3DetailsPresenter_Factory;
import com.zalnonia.passenger.loyalty.V3.details.RewardsV3DetailsActivity;
import com.zalnonia.passenger.loyalty.V3.details.RewardsV3DetailsActivity_MembersInjector;
import com.zalnonia.passenger.loyalty.details.PartnerOutletDetailActivity;
import com.zalnonia.passenger.loyalty.details.PartnerOutletDetailActivity_MembersInjector;
import com.zalnonia.passenger.loyalty.details.PartnerOutletDetailContract;
import com.zalnonia.passenger.loyalty.details.PartnerOutletDetailPresenterImpl;
import com.zalnonia.passenger.loyalty.details.PartnerOutletDetailPresenterImpl_Factory;
import com.zalnonia.passenger.loyalty.details.PartnerOutletsLocationActivity;
import com.zalnonia.passenger.loyalty.details.PartnerOutletsLocationActivityContract;
import com.zalnonia.passenger.loyalty.details.PartnerOutletsLocationActivity_MembersInjector;
import com.zalnonia.passenger.loyalty.details.PartnerOutletsLocationPresenterImpl;
import com.zalnonia.passenger.loyalty.details.PartnerOutletsLocationPresenterImpl_Factory;
import com.zalnonia.passenger.loyalty.details.RewardDetailsContract;
import com.zalnonia.passenger.loyalty.details.RewardDetailsPresenter;
import com.zalnonia.passenger.loyalty.details.RewardDetailsPresenter_Factory;
import com.zalnonia.passenger.loyalty.details.RewardsDetailsActivity;
import com.zalnonia.passenger.loyalty.details.RewardsDetailsActivity_MembersInjector;
import com.zalnonia.passenger.loyalty.membership.HowToEarnPointActivity;
import com.zalnonia.passenger.loyalty.membership.HowToEarnPointActivity_MembersInjector;
import com.zalnonia.passenger.loyalty.membership.HowToEarnPointContract;
import com.zalnonia.passenger.loyalty.membership.HowToEarnPointPresenter;
import com.zalnonia.passenger.loyalty.membership.HowToEarnPointPresenter_Factory;
import com.zalnonia.passenger.loyalty.membership.MembershipContract;
import com.zalnonia.passenger.loyalty.membership.MembershipInfoActivity;
import com.zalnonia.passenger.loyalty.membership.MembershipInfoActivity_MembersInjector;
import com.zalnonia.passenger.loyalty.membership.TierUpgradeDialogFragment;
import com.zalnonia.passenger.loyalty.membership.TierUpgradeDialogFragmentContract;
import com.zalnonia.passenger.loyalty.membership.TierUpgradeDialogFragment_MembersInjector;
import com.zalnonia.passenger.loyalty.membership.TierUpgradeDialogPresenterImpl;
import com.zalnonia.passenger.loyalty.membership.TierUpgradeDialogPresenterImpl_Factory;
import com.zalnonia.passenger.navigation.NavigationContract;
import com.zalnonia.passenger.navigation.NavigationDrawerFragment;
import com.zalnonia.passenger.navigation.NavigationDrawerFragment_MembersInjector;
import com.zalnonia.passenger.navigation.NavigationPresenter;
import com.zalnonia.passenger.navigation.NavigationPresenter_Factory;
import com.zalnonia.passenger.navigation.NavigationRepository;
import com.zalnonia.passenger.notification.InboxActivity;
import com.zalnonia.passenger.notification.InboxActivity_MembersInjector;
import com.zalnonia.passenger.notification.InboxContract;
import com.zalnonia.passenger.notification.InboxDetailsActivity;
import com.zalnonia.passenger.notification.InboxDetailsActivity_MembersInjector;
import com.zalnonia.passenger.notification.InboxDetailsContract;
import com.zalnonia.passenger.poi.PoiPresenterComponent;
import com.zalnonia.passenger.poi.PoiPresenterModule;
import com.zalnonia.passenger.poi.PoiPresenterModule_GetIRxBinderFactory;
import com.zalnonia.passenger.poi.PoiPresenterModule_GetSearchTypeFactory;
import com.zalnonia.passenger.poi.PoiPresenterModule_GetViewFactory;
import com.zalnonia.passenger.poi.PoiPresenterModule_IsFromHitchRouteFactory;
import com.zalnonia.passenger.profile.BookingDetailsActivity;
import com.zalnonia.passenger.profile.BookingDetailsActivity_MembersInjector;
import com.zalnonia.passenger.rating.RateTripActivity;
import com.zalnonia.passenger.rating.RateTripActivity_MembersInjector;
import com.zalnonia.passenger.rating.RateTripComponent;
import com.zalnonia.passenger.rating.RateTripContract;
import com.zalnonia.passenger.rating.RateTripEventListener;
import com.zalnonia.passenger.rating.RateTripRepository;
import com.zalnonia.passenger.referral.IPrfRepository;
import com.zalnonia.passenger.referral.InviteDialogFragment;
import com.zalnonia.passenger.referral.InviteDialogFragment_MembersInjector;
import com.zalnonia.passenger.referral.PRFActivity;
import com.zalnonia.passenger.referral.PRFActivity_MembersInjector;
import com.zalnonia.passenger.referral.PrfContract;
import com.zalnonia.passenger.referral.PrfPresenter;
import com.zalnonia.passenger.referral.PrfPresenter_Factory;
import com.zalnonia.passenger.referral.PrfRepository;
import com.zalnonia.passenger.referral.PrfRepository_Factory;
import com.zalnonia.passenger.register.ActivateActivity;
import com.zalnonia.passenger.register.ActivateActivity_MembersInjector;
import com.zalnonia.passenger.register.editprofile.EditProfileActivity;
import com.zalnonia.passenger.register.editprofile.EditProfileActivityContract;
import com.zalnonia.passenger.register.editprofile.EditProfileActivity_MembersInjector;
import com.zalnonia.passenger.register.editprofile.EditProfilePresenterImpl;
import com.zalnonia.passenger.register.editprofile.EditProfilePresenterImpl_Factory;
import com.zalnonia.passenger.register.simplifiedregistration.SimplifiedRegisterActivity;
import com.zalnonia.passenger.register.simplifiedregistration.SimplifiedRegisterActivity_MembersInjector;
import com.zalnonia.passenger.register.simplifiedregistration.SimplifiedRegisterContract;
import com.zalnonia.passenger.register.simplifiedregistration.SimplifiedRegisterPresenter;
import com.zalnonia.passenger.register.simplifiedregistration.SimplifiedRegisterPresenter_Factory;
import com.zalnonia.passenger.register.simplifiedregistration.fragment.ActivateFragment;
import com.zalnonia.passenger.register.simplifiedregistration.fragment.ActivateFragment_MembersInjector;
import com.zalnonia.passenger.register.simplifiedregistration.fragment.RegisterFragment;
import com.zalnonia.passenger.register.simplifiedregistration.fragment.RegisterFragment_MembersInjector;
import com.zalnonia.passenger.register.simplifiedregistration.fragment.loginFragment.LoginFragment;
import com.zalnonia.passenger.register.simplifiedregistration.fragment.loginFragment.LoginFragmentContract;
import com.zalnonia.passenger.register.simplifiedregistration.fragment.loginFragment.LoginFragmentPresenterImpl;
import com.zalnonia.passenger.register.simplifiedregistration.fragment.loginFragment.LoginFragmentPresenterImpl_Factory;
import com.zalnonia.passenger.register.simplifiedregistration.fragment.loginFragment.LoginFragment_MembersInjector;
import com.zalnonia.passenger.repository.AuthRepository;
import com.zalnonia.passenger.repository.AuthRepositoryImpl;
import com.zalnonia.passenger.repository.AuthRepositoryImpl_Factory;
import com.zalnonia.passenger.repository.ClientRepository;
import com.zalnonia.passenger.repository.ClientRepositoryImpl;
import com.zalnonia.passenger.repository.ClientRepositoryImpl_Factory;
import com.zalnonia.passenger.repository.GrabRidesRepository;
import com.zalnonia.passenger.repository.GrabRidesRepositoryImpl;
import com.zalnonia.passenger.repository.GrabRidesRepositoryImpl_Factory;
import com.zalnonia.passenger.repository.PassengerRepository;
import com.zalnonia.passenger.repository.PassengerRepositoryImpl;
import com.zalnonia.passenger.repository.PassengerRepositoryImpl_Factory;
import com.zalnonia.passenger.repository.UserRepository;
import com.zalnonia.passenger.repository.UserRepositoryImpl;
import com.zalnonia.passenger.repository.UserRepositoryImpl_Factory;
import com.zalnonia.passenger.repository.hitch.GrabHitchAuthRepository;
import com.zalnonia.passenger.repository.hitch.GrabHitchAuthRepositoryImpl;
import com.zalnonia.passenger.repository.hitch.GrabHitchAuthRepositoryImpl_Factory;
import com.zalnonia.passenger.repository.hitch.GrabHitchBookingRepository;
import com.zalnonia.passenger.repository.hitch.GrabHitchBookingRepositoryImpl;
import com.zalnonia.passenger.repository.hitch.GrabHitchBookingRepositoryImpl_Factory;
import com.zalnonia.passenger.repository.hitch.GrabHitchCacheRepository;
import com.zalnonia.passenger.repository.hitch.GrabHitchCacheRepositoryImpl;
import com.zalnonia.passenger.repository.hitch.GrabHitchCacheRepositoryImpl_Factory;
import com.zalnonia.passenger.repository.hitch.GrabHitchFileUploadRepository;
import com.zalnonia.passenger.repository.hitch.GrabHitchFileUploadRepositoryImpl;
import com.zalnonia.passenger.repository.hitch.GrabHitchFileUploadRepositoryImpl_Factory;
import com.zalnonia.passenger.repository.hitch.GrabHitchUserRepository;
import com.zalnonia.passenger.repository.hitch.GrabHitchUserRepositoryImpl;
import com.zalnonia.passenger.repository.hitch.GrabHitchUserRepositoryImpl_Factory;
import com.zalnonia.passenger.rest.service.AuthApi;
import com.zalnonia.passenger.rest.service.ClientApi;
import com.zalnonia.passenger.rest.service.GrabHitchAuthApi;
import com.zalnonia.passenger.rest.service.GrabHitchBookingApi;
import com.zalnonia.passenger.rest.service.GrabHitchFileApi;
import com.zalnonia.passenger.rest.service.GrabHitchUserApi;
import com.zalnonia.passenger.rest.service.PassengerApi;
import com.zalnonia.passenger.rest.service.UserApi;
import com.zalnonia.passenger.richpoi.PoiContract;
import com.zalnonia.passenger.richpoi.PoiPresenter;
import com.zalnonia.passenger.richpoi.PoiPresenter_Factory;
import com.zalnonia.passenger.richpoi.PoiRepository;
import com.zalnonia.passenger.richpoi.PoiRepository_Factory;
import com.zalnonia.passenger.richpoi.RichPoiActivity;
import com.zalnonia.passenger.richpoi.RichPoiActivity_MembersInjector;
import com.zalnonia.passenger.richpoi.RichPoiMapFragment;
import com.zalnonia.passenger.richpoi.RichPoiMapFragment_MembersInjector;
import com.zalnonia.passenger.rx.IRxBinder;
import com.zalnonia.passenger.services.locationtracker.SendPaxLocService;
import com.zalnonia.passenger.services.locationtracker.SendPaxLocService_MembersInjector;
import com.zalnonia.passenger.services.zendesk.ZendeskAPI;
import com.zalnonia.passenger.splash.SplashActivity;
import com.zalnonia.passenger.splash.SplashActivity_MembersInjector;
import com.zalnonia.passenger.splash.SplashContract;
import com.zalnonia.passenger.splash.SplashPresenter;
import com.zalnonia.passenger.splash.SplashPresenter_Factory;
import com.zalnonia.passenger.support.CustomerSupportContract;
import com.zalnonia.passenger.support.CustomerSupportFragment;
import com.zalnonia.passenger.support.CustomerSupportFragment_MembersInjector;
import com.zalnonia.passenger.support.ISupportNavigator;
import com.zalnonia.passenger.support.SupportActivity;
import com.zalnonia.passenger.support.SupportActivity_MembersInjector;
import com.zalnonia.passenger.support.SupportNavigatorImpl;
import com.zalnonia.passenger.support.SupportNavigatorImpl_Factory;
import com.zalnonia.passenger.support.ZendeskSupportActivity;
import com.zalnonia.passenger.support.ZendeskSupportActivity_MembersInjector;
import com.zalnonia.passenger.support.ZendeskSupportContract;
import com.zalnonia.passenger.support.ZendeskSupportPresenterImpl;
import com.zalnonia.passenger.support.ZendeskSupportPresenterImpl_Factory;
import com.zalnonia.passenger.support.zendesk.ZendeskGrabUserDataHelper;
import com.zalnonia.passenger.topNav.TopNavButtonCustomView;
import com.zalnonia.passenger.topNav.TopNavButtonCustomView_MembersInjector;
import com.zalnonia.passenger.topNav.TopNavButtonPresenter;
import com.zalnonia.passenger.topNav.TopNavButtonPresenter_Factory;
import com.zalnonia.passenger.topNav.TopNavGrabFoodRepository;
import com.zalnonia.passenger.topNav.TopNavGrabFoodRepository_Factory;
import com.zalnonia.passenger.topNav.TopNavMenuFragment;
import com.zalnonia.passenger.topNav.TopNavMenuFragment_MembersInjector;
import com.zalnonia.passenger.topNav.TopNavMenuHolderView;
import com.zalnonia.passenger.topNav.TopNavMenuPresenter;
import com.zalnonia.passenger.topNav.TopNavMenuView;
import com.zalnonia.passenger.topNav.TopNavRepository;
import com.zalnonia.passenger.topNav.TopNavRepositoryImpl;
import com.zalnonia.passenger.topNav.TopNavRepositoryImpl_Factory;
import com.zalnonia.passenger.trackedbase.ATrackedComponent;
import com.zalnonia.passenger.trackedbase.ATrackedModule;
import com.zalnonia.passenger.tracking.RidesTrackingActivity;
import com.zalnonia.passenger.tracking.RidesTrackingActivity_MembersInjector;
import com.zalnonia.passenger.tracking.RidesTrackingPresenter;
import com.zalnonia.passenger.tracking.TrackingActivity;
import com.zalnonia.passenger.tracking.TrackingActivity_MembersInjector;
import com.zalnonia.passenger.tracking.WarningDialogData;
import com.zalnonia.passenger.tracking.WarningDialogFragment;
import com.zalnonia.passenger.tracking.WarningDialogFragment_MembersInjector;
import com.zalnonia.passenger.tracking.cancelBooking.CancellationContract;
import com.zalnonia.passenger.tracking.presenter.RidesTrackingPresenterImpl;
import com.zalnonia.passenger.tracking.presenter.RidesTrackingPresenterImpl_Factory;
import com.zalnonia.passenger.tracking.view.RidesTrackingView;
import com.zalnonia.passenger.utils.ClientInfo;
import com.zalnonia.passenger.utils.ColorUtils;
import com.zalnonia.passenger.utils.DeepLinkingHelper;
import com.zalnonia.passenger.utils.HitchResponseMapper;
import com.zalnonia.passenger.utils.HitchResponseMapper_Factory;
import com.zalnonia.passenger.utils.HttpResponseMapper;
import com.zalnonia.passenger.utils.HttpResponseMapper_Factory;
import com.zalnonia.passenger.utils.NotificationUtils;
import com.zalnonia.passenger.utils.NotificationUtils_Factory;
import com.zalnonia.passenger.utils.SupportUtils;
import com.zalnonia.passenger.utils.SupportUtils_MembersInjector;
import com.zalnonia.passenger.utils.ToastUtils;
import com.zalnonia.passenger.utils.ToastWidget;
import com.zalnonia.passenger.utils.fragment.FragmentUtils;
import com.zalnonia.passenger.utils.fragment.FragmentUtilsImpl;
import com.zalnonia.passenger.utils.fragment.FragmentUtilsImpl_Factory;
import com.zalnonia.passenger.utils.fragment.FragmentUtilsModule;
import com.zalnonia.passenger.utils.fragment.FragmentUtilsModule_ProvideActivityFactory;
import com.zalnonia.passenger.utils.loader.BookingLoaderManager;
import com.zalnonia.passenger.utils.loader.BookingLoaderManager_MembersInjector;
import com.zalnonia.passenger.utils.loader.CurrentBookingLoaderManager;
import com.zalnonia.passenger.utils.loader.CurrentBookingLoaderManager_MembersInjector;
import com.zalnonia.passenger.utils.poi.SelectedPoiManager;
import com.zalnonia.passenger.wallet.CashlessManager;
import com.zalnonia.passenger.wallet.CashlessManager_MembersInjector;
import com.zalnonia.passenger.wallet.CreditCardTypeUtils;
import com.zalnonia.passenger.wallet.PaymentsUtils;
import com.zalnonia.passenger.wallet.add.AddPaymentActivity;
import com.zalnonia.passenger.wallet.add.AddPaymentActivity_MembersInjector;
import com.zalnonia.passenger.wallet.add.AddPaymentContract;
import com.zalnonia.passenger.wallet.add.AddPaymentPresenter;
import com.zalnonia.passenger.wallet.add.AddPaymentPresenter_Factory;
import com.zalnonia.passenger.wallet.androidpay.AndroidPayRepository;
import com.zalnonia.passenger.wallet.androidpay.AndroidPayRepository_Factory;
import com.zalnonia.passenger.wallet.androidpay.IAndroidPayRepository;
import com.zalnonia.passenger.wallet.creditcard.AddCardActivity;
import com.zalnonia.passenger.wallet.creditcard.AddCardActivity_MembersInjector;
import com.zalnonia.passenger.wallet.creditcard.AddCardContract;
import com.zalnonia.passenger.wallet.creditcard.AddCardPresenter;
import com.zalnonia.passenger.wallet.creditcard.AddCardPresenter_Factory;
import com.zalnonia.passenger.wallet.credits.topup.CreditRepository;
import com.zalnonia.passenger.wallet.credits.topup.CreditRepository_Factory;
import com.zalnonia.passenger.wallet.credits.topup.ICreditRepository;
import com.zalnonia.passenger.wallet.credits.topup.TopUpActivity;
import com.zalnonia.passenger.wallet.credits.topup.TopUpActivity_MembersInjector;
import com.zalnonia.passenger.wallet.credits.topup.TopUpContract;
import com.zalnonia.passenger.wallet.credits.topup.TopUpPresenter;
import com.zalnonia.passenger.wallet.credits.topup.TopUpPresenter_Factory;
import com.zalnonia.passenger.wallet.credits.topup.TopUpViaCardActivity;
import com.zalnonia.passenger.wallet.credits.topup.TopUpViaCardActivity_MembersInjector;
import com.zalnonia.passenger.wallet.credits.topup.TopUpViaCardContract;
import com.zalnonia.passenger.wallet.credits.topup.TopUpViaCardPresenter;
import com.zalnonia.passenger.wallet.credits.topup.TopUpViaCardPresenter_Factory;
import com.zalnonia.passenger.wallet.credits.topup.TopUpWebActivity;
import com.zalnonia.passenger.wallet.credits.topup.TopUpWebActivity_MembersInjector;
import com.zalnonia.passenger.wallet.credits.topup.TopUpWebContract;
import com.zalnonia.passenger.wallet.credits.topup.TopUpWebPresenter;
import com.zalnonia.passenger.wallet.credits.topup.TopUpWebPresenter_Factory;
import com.zalnonia.passenger.wallet.credits.transfer.ReceiveCreditsActivity;
import com.zalnonia.passenger.wallet.credits.transfer.ReceiveCreditsActivity_MembersInjector;
import com.zalnonia.passenger.wallet.credits.transfer.ReceiveCreditsContract;
import com.zalnonia.passenger.wallet.credits.transfer.ReceiveCreditsPresenter;
import com.zalnonia.passenger.wallet.credits.transfer.ReceiveCreditsPresenter_Factory;
import com.zalnonia.passenger.wallet.credits.transfer.SendCreditsActivity;
import com.zalnonia.passenger.wallet.credits.transfer.SendCreditsActivity_MembersInjector;
import com.zalnonia.passenger.wallet.credits.transfer.SendCreditsContract;
import com.zalnonia.passenger.wallet.credits.transfer.SendCreditsPresenter;
import com.zalnonia.passenger.wallet.credits.transfer.SendCreditsPresenter_Factory;
import com.zalnonia.passenger.wallet.main.GrabPayActivity;
import com.zalnonia.passenger.wallet.main.GrabPayActivity_MembersInjector;
import com.zalnonia.passenger.wallet.main.GrabPayContract;
import com.zalnonia.passenger.wallet.main.GrabPayPresenter;
import com.zalnonia.passenger.wallet.main.GrabPayPresenter_Factory;
import com.zalnonia.passenger.wear.HandheldListenerPresenter;
import com.zalnonia.passenger.wear.HandheldListenerService;
import com.zalnonia.passenger.wear.HandheldListenerService_MembersInjector;
import com.zalnonia.passenger.wear.SendBookingStateReply;
import com.zalnonia.passenger.wear.SendBookingStateReply_MembersInjector;
import com.zalnonia.passenger.wear.SendNotificationReply;
import com.zalnonia.passenger.wear.SendNotificationReply_MembersInjector;
import com.zalnonia.passenger.wear.WearGetRide;
import com.zalnonia.passenger.wear.WearGetRide_MembersInjector;
import com.zalnonia.passenger.wear.WearService;
import com.zalnonia.passenger.wear.WearService_MembersInjector;
import com.zalnonia.passenger.widget.PickUpDropOffBookingWidget;
import com.zalnonia.passenger.widget.PickUpDropOffBookingWidget_MembersInjector;
import com.zalnonia.passenger.widget.TripFareWidget;
import com.zalnonia.passenger.widget.TripFareWidget_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MapProviderFactory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import java.util.List;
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
  private Provider<Context> context;

  private Provider<SharedPreferences> sharedPreferences;

  private Provider<PreferenceUtils> preferenceUtils;

  private Provider<Encryption> encryption;

  private Provider<CryptoKey> cryptoKey;

  private Provider<SessionRepository> sessionRepository;

  private Provider<IBookingDao> bookingDaoProvider;

  private Provider<SDKLocationProvider> sdkLocationProvider;

  private Provider<HttpLoggingInterceptor> loggingInterceptorProvider;

  private Provider<Interceptor> authorizedInterceptorProvider;

  private Provider<GrabWalletAPI> getGrabWalletApiProvider;

  private Provider<WatchTower> provideWatchTowerProvider;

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

  private Provider<PlacesAPI> providePlacesAPIProvider;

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

  private MembersInjector<WearService> wearServiceInjector;

  private Provider<CryptoManager> cryptoManager;

  private Provider<PassengerStorage> passengerStorage;

  private MembersInjector<GrabHttpInterceptor> grabHttpInterceptorInjector;

  private MembersInjector<AnalyticsManager> analyticsManagerInjector;

  private MembersInjector<Experiments> experimentsInjector;

    /**
     * Shared providers reused by every subcomponent. Whether a field yields one instance or a new
     * one per get() depends on how it is assigned, not on this declaration.
     */
    private Provider<Retrofit> retrofit;

    private Provider<HttpResponseMapper> httpResponseMapper;

    private Provider<UserRepository> userRepository;

    private Provider<SelectedPoiManager> selectedPoiManager;

    private Provider<SecurityUtils> securityUtils;

  private Provider<PreferenceUtils> providePreferenceUtilsProvider;

  private Provider<SDKLocationProvider> producesSdkLocationProvider;

  private Provider<
          Retrofit>
      provideProdAuthenticationRetrofitProvider;

    private Provider<SubComponentBuilder> grabFoodActivityBuilderProvider;

    private Provider<SubComponentBuilder> activateActivityBuilderProvider;

    private Provider<SubComponentBuilder> registrationBuilderProvider;

    private Provider<Retrofit> authRetrofitProvider;

    private Provider<SubComponentBuilder> editProfileBuilderProvider;

    private Provider<SubComponentBuilder> hitchDriverEditProfileBuilderProvider;

    private Provider<SubComponentBuilder> promoDialogBuilderProvider;

    private Provider<SubComponentBuilder> gfPromoDialogBuilderProvider;

    private Provider<SubComponentBuilder> locatingActivityBuilderProvider;

    private Provider<SubComponentBuilder> sendPaxLocServiceBuilderProvider;

    private Provider<Retrofit> passengerRetrofit;

    private Provider<SDKLocationProvider> locationProvider;

    private Provider<NotificationUtils> notificationUtils;

    private Provider<CashlessManager> cashlessManager;

    private Provider<ToastUtils> toastUtils;

    private Provider<IBookingDao> bookingDao;

  private Provider<UserRepository> provideUserRepositoryProvider;

  private Provider<GrabHitchAuthApi> provideHitchAuthApiProvider;

  private Provider<GrabHitchBookingApi> provideHitchBookingApiProvider;

  /**
   * This has the same type as provideHitchFileApiProvider but is a separate binding. Passing the
   * two in swapped order to a factory still compiles, so their argument position is the only thing
   * that tells them apart.
   */
  private Provider<GrabHitchFileApi> provideHitchFileUploadApiProvider;

  private Provider<GrabHitchFileApi> provideHitchFileApiProvider;

  private Provider<GrabHitchUserApi> provideHitchUserApiProvider;

  private Provider<GrabHitchAPI> provideGrabHitchApiProvider;

  private Provider<SDKLocationProvider> provideSDKLocationProvider;

  private Provider<PassengerStorage> providePassengerStorageProvider;

  private Provider<NotificationUtils> provideNotificationUtilsProvider;

  private Provider<Retrofit> provideRetrofitProvider;
  private Provider<GrabHitchAuthApi> grabHitchAuthApiProvider;

  /**
   * Child graphs copy these provider references when they build their factories. Each one must
   * therefore be assigned before any child graph is constructed, or a null provider is captured
   * and fails later on get().
   */
  private Provider<HitchUserStorage> hitchUserStorage;

  private Provider<HitchDriverProfileStorage> hitchDriverProfileStorage;

  private Provider<CacheDAO> cacheDao;

  private Provider<GrabHitchUserApi> grabHitchUserApi;

  private Provider<GrabHitchFileApi> grabHitchFileApi;

  private Provider<GrabHitchFileApi> grabHitchFileUploadApi;

  private Provider<GrabHitchAuthApi> grabHitchAuthApi;
	private Provider<Retrofit> getRetrofitProvider;
	private Provider<PreferenceUtils> getPreferenceUtilsProvider;
	private Provider<WatchTower> getWatchTowerProvider;
	private Provider<GrabHitchAPI> grabHitchApi;
	private Provider<GrabHitchBookingApi> grabHitchBookingApi;

  private Provider<PassengerAPI> passengerApiProvider;

  /**
   * A second Retrofit provider, kept apart from retrofitProvider. In GrabNowComponentImpl, the
   * GrabNow API is built from retrofitProvider and the rides API from this one, so swapping them
   * sends calls through a different Retrofit instance.
   */
  private Provider<Retrofit> passengerRetrofitProvider;

  private Provider<IGrabServicesRepository> grabServicesRepositoryProvider;
    private Provider<Application> application2;

    private Provider<SDKLocationProvider> sdkLocationProviderProvider;

    private Provider<GrabWalletAPI> grabWalletAPIProvider;
  private Provider<GrabWalletAPI> grabWalletApi;
  private Provider<Retrofit> cacheRetrofit;
  private Provider<IGrabServicesAPI> grabServicesApi;
  private Provider<IntermediatePassengerAPI> intermediatePassengerApi;
    private Provider<ClientApi> clientApi;
    private Provider<PassengerAPI> passengerApi;
    private Provider<IGrabServicesRepository> grabServicesRepository;

  /**
   * This is a second Retrofit binding, separate from retrofitProvider. Grab rides APIs are built
   * from this one and passenger APIs from the other, so swapping them would route calls to the
   * wrong client.
   */
  private Provider<Retrofit> grabRidesRetrofitProvider;

  private Provider<IGrabServicesAPI> grabServicesAPIProvider;

  private Provider<PlacesAPI> placesApi;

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
    this.userRepositoryProvider = DoubleCheck.provider((Provider) userRepositoryImplProvider);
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

    // The pieces this class was generated in named several of the bindings above differently;
    // these fields hold the same providers under those names.
    this.contextProvider = context;
    this.sharedPreferencesProvider = sharedPreferences;
    this.preferenceUtilsProvider = preferenceUtils;
    this.encryptionProvider = encryption;
    this.cryptoKeyProvider = cryptoKey;
    this.sessionRepositoryProvider = sessionRepository;
    this.iBookingDaoProvider = bookingDaoProvider;
    this.sDKLocationProvider = sdkLocationProvider;
    this.httpLoggingInterceptorProvider = loggingInterceptorProvider;
    this.interceptorProvider = authorizedInterceptorProvider;
    this.interceptorProvider2 = provideNoAuthorizedInterceptorProvider;
    this.okHttpClientProvider2 = provideOkHttpCachedClientProvider;
    this.okHttpClientProvider3 = provideOkHttpCachedNoAuthClientProvider;
    this.okHttpClientProvider4 = buildUploadFileHttpClientProvider;
    this.okHttpClientProvider5 = provideOkHttpNoAuthClientProvider;
    this.retrofitProvider2 = provideRetrofitCachedProvider;
    this.retrofitProvider3 = cacheRetrofitProvider;
    this.retrofitProvider4 = provideHitchFileUploadRetrofitProvider;
    this.retrofitProvider5 = provideRetrofitNoCacheNoAuthProvider;
    this.providesGrabWalletAPIProvider = getGrabWalletApiProvider;
    this.watchTowerProvider = provideWatchTowerProvider;
    this.placesAPIProvider = providePlacesAPIProvider;
    this.cashlessManagerProvider = getCashlessManagerProvider;
    this.passengerAPIProvider = providePassengerAPIProvider;
    this.selectedPoiManagerProvider = provideSelectedPoiManagerProvider;
    this.cacheProvider = provideCacheProvider;
    this.iGrabServicesAPIProvider = provideGrabServicesApiProvider;
    this.iGrabServicesRepositoryProvider = provideGrabServicesRepositoryProvider;
    this.intermediatePassengerAPIProvider = provideIntermediatePassengerAPIProvider;
    this.clientApiProvider = provideCacheClientApiProvider;
    this.grabHitchAPIProvider = provideHitchAPIProvider;
    this.grabHitchBookingApiProvider = provideGrabHitchBookingApiProvider;
    this.cacheDAOProvider = provideCacheDaoProvider;
    this.passengerApplicationProvider = providePassengerApplicationProvider;
    this.hitchUserStorageProvider = provideHitchUserStorageProvider;
    this.grabHitchUserApiProvider = provideGrabHitchUserApiProvider;
    this.hitchDriverProfileStorageProvider = provideHitchDriverProfileStorageProvider;
    this.grabHitchFileApiProvider = provideGrabHitchFileUploadApiProvider;
    this.grabHitchFileApiProvider2 = provideGrabHitchFileUploadProvider;
    this.hitchAuthApiProvider = provideGrabHitchAuthApiProvider;
    this.toastUtilsProvider = provideToastUtilsProvider;
    this.watchTower = provideWatchTowerProvider;
    this.clientInfo = clientInfoProvider;
    this.cashlessManagerInjector = cashlessManagerMembersInjector;
    this.supportUtilsInjector = supportUtilsMembersInjector;
    this.gcmManagerInjector = gCMManagerMembersInjector;
    this.favoriteFragmentInjector = favoriteFragmentMembersInjector;
    this.hitchSendUserLocServiceInjector = hitchSendUserLocServiceMembersInjector;
    this.gcmRegistrationServiceInjector = gCMRegistrationServiceMembersInjector;
    this.taxiTypeListInjector = taxiTypeListMembersInjector;
    this.subComponentBuilderMapProvider = mapOfClassOfAndProviderOfSubComponentBuilderProvider;
    this.wearServiceInjector = wearServiceMembersInjector;
    this.cryptoManager = cryptoManagerProvider;
    this.passengerStorage = passengerStorageProvider;
    this.grabHttpInterceptorInjector = grabHttpInterceptorMembersInjector;
    this.analyticsManagerInjector = analyticsManagerMembersInjector;
    this.experimentsInjector = experimentsMembersInjector;
    this.httpResponseMapper = httpResponseMapperProvider;
    this.userRepository = userRepositoryProvider;
    this.selectedPoiManager = provideSelectedPoiManagerProvider;
    this.securityUtils = securityUtilsProvider;
    this.providePreferenceUtilsProvider = preferenceUtils;
    this.producesSdkLocationProvider = sdkLocationProvider;
    this.locationProvider = sdkLocationProvider;
    this.notificationUtils = notificationUtilsProvider;
    this.cashlessManager = getCashlessManagerProvider;
    this.toastUtils = provideToastUtilsProvider;
    this.bookingDao = bookingDaoProvider;
    this.provideUserRepositoryProvider = userRepositoryProvider;
    this.provideHitchAuthApiProvider = provideGrabHitchAuthApiProvider;
    this.provideHitchBookingApiProvider = provideGrabHitchBookingApiProvider;
    this.provideHitchUserApiProvider = provideGrabHitchUserApiProvider;
    this.provideGrabHitchApiProvider = provideHitchAPIProvider;
    this.provideSDKLocationProvider = sdkLocationProvider;
    this.providePassengerStorageProvider = passengerStorageProvider;
    this.provideNotificationUtilsProvider = notificationUtilsProvider;
    this.grabHitchAuthApiProvider = provideGrabHitchAuthApiProvider;
    this.hitchUserStorage = provideHitchUserStorageProvider;
    this.hitchDriverProfileStorage = provideHitchDriverProfileStorageProvider;
    this.cacheDao = provideCacheDaoProvider;
    this.grabHitchUserApi = provideGrabHitchUserApiProvider;
    this.grabHitchAuthApi = provideGrabHitchAuthApiProvider;
    this.getPreferenceUtilsProvider = preferenceUtils;
    this.getWatchTowerProvider = provideWatchTowerProvider;
    this.grabHitchApi = provideHitchAPIProvider;
    this.grabHitchBookingApi = provideGrabHitchBookingApiProvider;
    this.passengerApiProvider = providePassengerAPIProvider;
    this.grabServicesRepositoryProvider = provideGrabServicesRepositoryProvider;
    this.application2 = applicationProvider;
    this.sdkLocationProviderProvider = sdkLocationProvider;
    this.grabWalletAPIProvider = getGrabWalletApiProvider;
    this.grabWalletApi = getGrabWalletApiProvider;
    this.grabServicesApi = provideGrabServicesApiProvider;
    this.intermediatePassengerApi = provideIntermediatePassengerAPIProvider;
    this.clientApi = provideCacheClientApiProvider;
    this.passengerApi = providePassengerAPIProvider;
    this.grabServicesRepository = provideGrabServicesRepositoryProvider;
    this.grabServicesAPIProvider = provideGrabServicesApiProvider;
    this.placesApi = providePlacesAPIProvider;
    this.passengerRetrofit = retrofitProvider;
    this.retrofit = retrofitProvider;
    this.provideRetrofitProvider = retrofitProvider;
    this.getRetrofitProvider = retrofitProvider;
    this.passengerRetrofitProvider = retrofitProvider;
    this.grabRidesRetrofitProvider = retrofitProvider;
    this.cacheRetrofit = cacheRetrofitProvider;
    this.authRetrofitProvider = provideRetrofitNoCacheNoAuthProvider;
    this.provideProdAuthenticationRetrofitProvider = provideRetrofitNoCacheNoAuthProvider;
    this.grabHitchFileApi = provideGrabHitchFileUploadApiProvider;
    this.grabHitchFileUploadApi = provideGrabHitchFileUploadProvider;
    this.provideHitchFileUploadApiProvider = provideGrabHitchFileUploadApiProvider;
    this.provideHitchFileApiProvider = provideGrabHitchFileUploadProvider;
    this.grabFoodActivityBuilderProvider = grabFoodActivityComponentBuilderProvider2;
    this.activateActivityBuilderProvider = activateActivityComponentBuilderProvider2;
    this.registrationBuilderProvider = registrationComponentBuilderProvider2;
    this.editProfileBuilderProvider = editProfileComponentBuilderProvider2;
    this.hitchDriverEditProfileBuilderProvider = hitchDriverEditProfileComponentBuilderProvider2;
    this.promoDialogBuilderProvider = promoDialogComponentBuilderProvider2;
    this.gfPromoDialogBuilderProvider = gfPromoDialogComponentBuilderProvider2;
    this.locatingActivityBuilderProvider = locatingActivityComponentBuilderProvider2;
    this.sendPaxLocServiceBuilderProvider = sendPaxLocServiceComponentBuilderProvider2;
  }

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

    /**
     * Each create or get method returns a fresh subcomponent. Anything a subcomponent memoizes
     * with DoubleCheck is shared only within that one instance, never across two calls.
     */
    @Override
    public InboxDetailsComponent createInboxDetailsComponent(InboxDetailsModule module) {
        return new InboxDetailsComponentImpl(module);
    }

    @Override
    public InboxComponent createInboxComponent(InboxModule module) {
        return new InboxComponentImpl(module);
    }

    @Override
    public SettingsComponent createSettingsComponent(
            SettingsModule settingsModule, GrabPinRepositoryModule grabPinRepositoryModule) {
        return new SettingsComponentImpl(settingsModule, grabPinRepositoryModule);
    }

    @Override
    public ReceiveCreditsComponent createReceiveCreditsComponent(ReceiveCreditsModule module) {
        return new ReceiveCreditsComponentImpl(module);
    }

    @Override
    public SendCreditsComponent createSendCreditsComponent(SendCreditsModule module) {
        return new SendCreditsComponentImpl(module);
    }

    @Override
    public UpdatePinActivityComponent createUpdatePinActivityComponent(
            UpdatePinActivityModule updatePinActivityModule,
            GrabPinRepositoryModule grabPinRepositoryModule,
            FragmentUtilsModule fragmentUtilsModule) {
        return new UpdatePinActivityComponentImpl(
                updatePinActivityModule, grabPinRepositoryModule, fragmentUtilsModule);
    }

    @Override
    public ValidatePinActivityComponent createValidatePinActivityComponent(
            ValidatePinActivityModule module, GrabPinRepositoryModule grabPinRepositoryModule) {
        return new ValidatePinActivityComponentImpl(module, grabPinRepositoryModule);
    }

    @Override
    public WearComponent createWearComponent(WearModule module) {
        return new WearComponentImpl(module);
    }

    /**
     * Despite the name, this builds a new instance on every call.
     */
    @Override
    public WearGrabRidesComponent getWearGrabRidesComponent() {
        return new WearGrabRidesComponentImpl();
    }

    @Override
    public WearGetRideComponent createWearGetRideComponent(WearGetRideModule module) {
        return new WearGetRideComponentImpl(module);
    }

    /**
     * Builder with no required module. Building never fails, and a missing
     * PassengerRepositoryModule is replaced by a default one.
     */
    private final class SendPaxLocServiceComponentBuilder
            implements SendPaxLocServiceComponent.Builder {
        private com.zalnonia.passenger.di.module.repository.PassengerRepositoryModule passengerRepositoryModule;

        /**
         * build() and buildComponent() make the same call.
         */
        @Override
        public SendPaxLocServiceComponent build() {
            return buildComponent();
        }

        public SendPaxLocServiceComponent buildComponent() {
            if (this.passengerRepositoryModule == null) {
                this.passengerRepositoryModule = new com.zalnonia.passenger.di.module.repository.PassengerRepositoryModule();
            }
            return new SendPaxLocServiceComponentImpl(this);
        }
    }

    /**
     * Builder for the locating screen. LocatingActivityModule is required; the repository and DAO
     * modules fall back to new defaults when absent.
     */
    private final class LocatingActivityComponentBuilder
            implements LocatingActivityComponent.Builder {
        private LocatingActivityModule locatingActivityModule;

        private com.zalnonia.passenger.di.module.repository.PassengerRepositoryModule passengerRepositoryModule;

        private GrabRidesDaoModule grabRidesDaoModule;

        @Override
        public LocatingActivityComponent.Builder setLocatingActivityModule(
                LocatingActivityModule locatingActivityModule) {
            return locatingActivityModule(locatingActivityModule);
        }

        @Override
        public LocatingActivityComponent.Builder setMapModule(MapModule mapModule) {
            return mapModule(mapModule);
        }

        @Override
        public LocatingActivityComponent build() {
            return buildComponent();
        }

        /**
         * Required modules are checked before defaults are filled in, so a failing check throws
         * without changing the builder.
         */
        public LocatingActivityComponent buildComponent() {
            // This is checked at build time, so a builder used without setLocatingActivityModule
            // fails here, with the module's class name in the message.
            if (this.locatingActivityModule == null) {
                throw new IllegalStateException(
                        LocatingActivityModule.class.getCanonicalName() + " must be set");
            }
            if (this.passengerRepositoryModule == null) {
                this.passengerRepositoryModule = new com.zalnonia.passenger.di.module.repository.PassengerRepositoryModule();
            }
            if (this.grabRidesDaoModule == null) {
                this.grabRidesDaoModule = new GrabRidesDaoModule();
            }
            return new LocatingActivityComponentImpl(this);
        }

        /**
         * The argument is not stored, so whatever MapModule is passed has no effect on the built
         * component. The builder is returned for chaining.
         */
        public LocatingActivityComponentBuilder mapModule(MapModule mapModule) {
            return this;
        }

        public LocatingActivityComponentBuilder locatingActivityModule(
                LocatingActivityModule locatingActivityModule) {
            // Null is rejected when set, so a null module fails here with a NullPointerException
            // rather than later with "must be set".
            this.locatingActivityModule = Preconditions.checkNotNull(locatingActivityModule);
            return this;
        }
    }

    /**
     * Same rules as the locating builder: GfPromoDialogModule is required and
     * PassengerRepositoryModule defaults.
     */
    private final class GfPromoDialogComponentBuilder implements GfPromoDialogComponent.Builder {
        private GfPromoDialogModule gfPromoDialogModule;

        private com.zalnonia.passenger.di.module.repository.PassengerRepositoryModule passengerRepositoryModule;

        @Override
        public GfPromoDialogComponent.Builder setModule(GfPromoDialogModule module) {
            return setGfPromoDialogModule(module);
        }

        @Override
        public GfPromoDialogComponent build() {
            return buildComponent();
        }

        public GfPromoDialogComponent buildComponent() {
            if (this.gfPromoDialogModule == null) {
                throw new IllegalStateException(
                        GfPromoDialogModule.class.getCanonicalName() + " must be set");
            }
            if (this.passengerRepositoryModule == null) {
                this.passengerRepositoryModule = new com.zalnonia.passenger.di.module.repository.PassengerRepositoryModule();
            }
            return new GfPromoDialogComponentImpl(this);
        }

        public GfPromoDialogComponentBuilder setGfPromoDialogModule(
                GfPromoDialogModule gfPromoDialogModule) {
            this.gfPromoDialogModule = Preconditions.checkNotNull(gfPromoDialogModule);
            return this;
        }
    }

    /**
     * Same rules as GfPromoDialogComponentBuilder, applied to PromoDialogModule.
     */
    private final class PromoDialogComponentBuilder implements PromoDialogComponent.Builder {
        private PromoDialogModule promoDialogModule;

        private com.zalnonia.passenger.di.module.repository.PassengerRepositoryModule passengerRepositoryModule;

        @Override
        public PromoDialogComponent.Builder setModule(PromoDialogModule module) {
            return setPromoDialogModule(module);
        }

        @Override
        public PromoDialogComponent build() {
            return buildComponent();
        }

        public PromoDialogComponent buildComponent() {
            if (this.promoDialogModule == null) {
                throw new IllegalStateException(
                        PromoDialogModule.class.getCanonicalName() + " must be set");
            }
            if (this.passengerRepositoryModule == null) {
                this.passengerRepositoryModule = new com.zalnonia.passenger.di.module.repository.PassengerRepositoryModule();
            }
            return new PromoDialogComponentImpl(this);
        }

        public PromoDialogComponentBuilder setPromoDialogModule(
                PromoDialogModule promoDialogModule) {
            this.promoDialogModule = Preconditions.checkNotNull(promoDialogModule);
            return this;
        }
    }

    /**
     * Holds no modules. Building always succeeds, and the component uses only root providers.
     */
    private final class HitchDriverEditProfileComponentBuilder
            implements HitchDriverEditProfileComponent.Builder {
        @Override
        public HitchDriverEditProfileComponent build() {
            return buildComponent();
        }

        public HitchDriverEditProfileComponent buildComponent() {
            return new HitchDriverEditProfileComponentImpl(this);
        }
    }

    /**
     * Per-service graph. It gives SendPaxLocService a passenger repository built from this
     * component's own PassengerRepositoryModule.
     */
    private final class SendPaxLocServiceComponentImpl implements SendPaxLocServiceComponent {
        private Provider<PassengerRepositoryImpl> passengerRepositoryImplProvider;

        private Provider<PassengerApi> passengerApiProvider;

        private Provider<RxBookingDao> rxBookingDaoProvider;

        private Provider<PassengerRepository> passengerRepositoryProvider;

        private MembersInjector<SendPaxLocService> sendPaxLocServiceMembersInjector;

        private SendPaxLocServiceComponentImpl(SendPaxLocServiceComponentBuilder builder) {
            // Java assertions are off unless enabled at launch, so this is not a runtime null
            // check. The only callers shown are the builders, which pass themselves.
            assert builder != null;
            initialize(builder);
        }

        /**
         * Needed for the raw Provider casts below.
         */
        @SuppressWarnings("unchecked")
        private void initialize(final SendPaxLocServiceComponentBuilder builder) {
            // Factories keep the Provider references they are given, so every provider must be
            // assigned before the factory that consumes it. Reordering these statements would hand
            // a null field to a later factory.
            this.passengerApiProvider =
                    PassengerRepositoryModule_ProvideAuthApiFactory.create(
                            builder.passengerRepositoryModule, retrofit);

            // The booking DAO factory takes no module instance, so this DAO depends only on
            // securityUtils from the root.
            this.rxBookingDaoProvider =
                    RxBookingDao_Factory.create(
                            DatabaseModule_ProvideBookingDAOFactory.create(), securityUtils);

            // This provider is not wrapped in DoubleCheck. Every get() builds a new
            // PassengerRepositoryImpl, and with it a new RxBookingDao, because that provider is
            // unscoped too.
            this.passengerRepositoryImplProvider =
                    PassengerRepositoryImpl_Factory.create(
                            passengerApiProvider,
                            httpResponseMapper,
                            clientInfo,
                            passengerStorage,
                            preferenceUtils,
                            rxBookingDaoProvider);

            // Unchecked raw cast that exposes the implementation provider under the interface
            // type. It holds only while PassengerRepositoryImpl is a PassengerRepository, and
            // nothing is checked until a value is used.
            this.passengerRepositoryProvider =
                    (Provider) passengerRepositoryImplProvider;

            // Fields are set only when injectSendPaxLocService is called, not when this component
            // is built.
            this.sendPaxLocServiceMembersInjector =
                    SendPaxLocService_MembersInjector.create(
                            sDKLocationProvider, passengerRepositoryProvider);
        }

        @Override
        public void injectSendPaxLocService(SendPaxLocService paxLocService) {
            sendPaxLocServiceMembersInjector.injectMembers(paxLocService);
        }
    }

    /**
     * Graph for LocatingActivity. Its view, Rx binder and presenter are memoized per component
     * instance; the repository and both Rx DAOs are not.
     */
    private final class LocatingActivityComponentImpl implements LocatingActivityComponent {
        private Provider<PassengerRepositoryImpl> passengerRepositoryImplProvider;

        private Provider<PassengerApi> passengerApiProvider;

        private Provider<RxBookingDao> rxBookingDaoProvider;

        private Provider<PointOfInterestDAO> provideDbPoiDaoProvider;

        private Provider<RxPoiDao> rxPoiDaoProvider;

        private Provider<LocatingPresenterImpl> locatingPresenterImplProvider;

        private Provider<ILocatingPresenter> locatingPresenter;

        private Provider<PassengerRepository> passengerRepositoryProvider;

        private MembersInjector<LocatingActivity> locatingActivityMembersInjector;

        private Provider<IRxBinder> rxBinderProvider;

        private Provider<ILocatingView> locatingViewProvider;

        private LocatingActivityComponentImpl(LocatingActivityComponentBuilder builder) {
            assert builder != null;
            initialize(builder);
        }

        @SuppressWarnings("unchecked")
        private void initialize(final LocatingActivityComponentBuilder builder) {
            // DoubleCheck keeps the first value it creates, under a lock. The presenter and
            // anything else asking for IRxBinder here receive the same object for the life of this
            // component.
            this.rxBinderProvider =
                    DoubleCheck.provider(
                            LocatingActivityModule_ProvideRxBinderFactory.create(
                                    builder.locatingActivityModule));

            this.locatingViewProvider =
                    DoubleCheck.provider(
                            LocatingActivityModule_ProvideLocatingViewFactory.create(
                                    builder.locatingActivityModule));

            // This must be assigned before the repository factory below, which captures it.
            this.passengerApiProvider =
                    PassengerRepositoryModule_ProvideAuthApiFactory.create(
                            builder.passengerRepositoryModule, retrofit);

            this.rxBookingDaoProvider =
                    RxBookingDao_Factory.create(
                            DatabaseModule_ProvideBookingDAOFactory.create(), securityUtils);

            this.passengerRepositoryImplProvider =
                    PassengerRepositoryImpl_Factory.create(
                            passengerApiProvider,
                            httpResponseMapper,
                            clientInfo,
                            passengerStorage,
                            preferenceUtils,
                            rxBookingDaoProvider);

            // Same unchecked cast as in SendPaxLocServiceComponentImpl.
            this.passengerRepositoryProvider =
                    (Provider) passengerRepositoryImplProvider;

            // Uses the GrabRidesDaoModule the builder was given or the default it created. It is
            // never null here, because buildComponent fills it in.
            this.provideDbPoiDaoProvider =
                    GrabRidesDaoModule_ProvidePoiDaoFactory.create(builder.grabRidesDaoModule);

            this.rxPoiDaoProvider = RxPoiDao_Factory.create(provideDbPoiDaoProvider, securityUtils);

            // noOp means the presenter receives all its dependencies through its constructor, with
            // no field injection afterwards. The view and binder providers must already be
            // assigned, because the factory captures them.
            this.locatingPresenterImplProvider =
                    LocatingPresenterImpl_Factory.create(
                            MembersInjectors.noOp(),
                            rxBinderProvider,
                            locatingViewProvider,
                            passengerRepositoryProvider,
                            preferenceUtils,
                            rxPoiDaoProvider);

            // Memoizing the presenter means every injection through this component shares one
            // presenter. The repository it was built with stays fixed for that presenter's
            // lifetime.
            this.locatingPresenter =
                    DoubleCheck.provider(
                            (Provider) locatingPresenterImplProvider);

            // The activity receives the root IBookingDao directly. The repository it also receives
            // works through its own RxBookingDao, so the two booking DAOs come from separate
            // providers.
            this.locatingActivityMembersInjector =
                    LocatingActivity_MembersInjector.create(
                            notificationUtilsProvider,
                            preferenceUtils,
                            userRepository,
                            passengerStorage,
                            locatingPresenter,
                            selectedPoiManager,
                            bookingDaoProvider,
                            passengerRepositoryProvider);
        }

        @Override
        public void inject(LocatingActivity locatingActivity) {
            locatingActivityMembersInjector.injectMembers(locatingActivity);
        }
    }

    /**
     * Graph for the food promo dialog. View, binder, resources and presenter are memoized per
     * component; the repository is rebuilt on each get.
     */
    private final class GfPromoDialogComponentImpl implements GfPromoDialogComponent {
        private Provider<PromoDialogView> viewProvider;

        private Provider<IRxBinder> rxBinderProvider;

        private Provider<PassengerApi> passengerApiProvider;

        private Provider<RxBookingDao> rxBookingDaoProvider;

        private Provider<PassengerRepositoryImpl> passengerRepositoryImplProvider;

        private Provider<PassengerRepository> passengerRepositoryProvider;

        private Provider<IResourcesProvider> resourcesProvider;

        private Provider<PromoDialogPresenter> presenterProvider;

        private Provider<PromoDialogPresenterImpl> promoDialogPresenterImplProvider;

        private MembersInjector<GfPromoDialog> gfPromoDialogMembersInjector;

        private GfPromoDialogComponentImpl(GfPromoDialogComponentBuilder builder) {
            assert builder != null;
            initialize(builder);
        }

        @SuppressWarnings("unchecked")
        private void initialize(final GfPromoDialogComponentBuilder builder) {
            // All three module-backed providers read the module given to the builder, which
            // buildComponent guarantees is non-null.
            this.viewProvider =
                    DoubleCheck.provider(
                            GfPromoDialogModule_ProvideViewFactory.create(
                                    builder.gfPromoDialogModule));

            this.rxBinderProvider =
                    DoubleCheck.provider(
                            GfPromoDialogModule_ProvideRxBinderFactory.create(
                                    builder.gfPromoDialogModule));

            this.passengerApiProvider =
                    PassengerRepositoryModule_ProvideAuthApiFactory.create(
                            builder.passengerRepositoryModule, retrofit);

            this.rxBookingDaoProvider =
                    RxBookingDao_Factory.create(
                            DatabaseModule_ProvideBookingDAOFactory.create(), securityUtils);

            this.passengerRepositoryImplProvider =
                    PassengerRepositoryImpl_Factory.create(
                            passengerApiProvider,
                            httpResponseMapper,
                            clientInfo,
                            passengerStorage,
                            preferenceUtils,
                            rxBookingDaoProvider);

            this.passengerRepositoryProvider =
                    (Provider) passengerRepositoryImplProvider;

            this.resourcesProvider =
                    DoubleCheck.provider(
                            GfPromoDialogModule_ProvideResourcesProviderFactory.create(
                                    builder.gfPromoDialogModule));

            // The presenter factory captures the view, binder, repository and resources providers,
            // so each must be assigned above this statement.
            this.promoDialogPresenterImplProvider =
                    PromoDialogPresenterImpl_Factory.create(
                            MembersInjectors.noOp(),
                            viewProvider,
                            rxBinderProvider,
                            passengerRepositoryProvider,
                            resourcesProvider);

            // The cast widens PromoDialogPresenterImpl to PromoDialogPresenter without a runtime
            // check. DoubleCheck gives the dialog one presenter per component.
            this.presenterProvider =
                    DoubleCheck.provider(
                            (Provider) promoDialogPresenterImplProvider);

            // Only the presenter is injected, and only when inject is called.
            this.gfPromoDialogMembersInjector =
                    GfPromoDialog_MembersInjector.create(presenterProvider);
        }

        @Override
        public void inject(GfPromoDialog promoDialog) {
            gfPromoDialogMembersInjector.injectMembers(promoDialog);
        }
    }

    /**
     * Same wiring as GfPromoDialogComponentImpl, built from PromoDialogModule and injecting
     * PromoDialogFragment.
     */
    private final class PromoDialogComponentImpl implements PromoDialogComponent {
        private Provider<PromoDialogView> viewProvider;

        private Provider<IRxBinder> rxBinderProvider;

        private Provider<PassengerApi> passengerApiProvider;

        private Provider<RxBookingDao> rxBookingDaoProvider;

        private Provider<PassengerRepositoryImpl> passengerRepositoryImplProvider;

        private Provider<PassengerRepository> passengerRepositoryProvider;

        private Provider<IResourcesProvider> resourcesProvider;

        private Provider<PromoDialogPresenter> presenterProvider;

        private Provider<PromoDialogPresenterImpl> promoDialogPresenterImplProvider;

        private MembersInjector<PromoDialogFragment> promoDialogFragmentMembersInjector;

        private PromoDialogComponentImpl(PromoDialogComponentBuilder builder) {
            assert builder != null;
            initialize(builder);
        }

        @SuppressWarnings("unchecked")
        private void initialize(final PromoDialogComponentBuilder builder) {
            this.viewProvider =
                    DoubleCheck.provider(
                            PromoDialogModule_ProvideViewFactory.create(builder.promoDialogModule));

            this.rxBinderProvider =
                    DoubleCheck.provider(
                            PromoDialogModule_ProvideRxBinderFactory.create(
                                    builder.promoDialogModule));

            this.passengerApiProvider =
                    PassengerRepositoryModule_ProvideAuthApiFactory.create(
                            builder.passengerRepositoryModule, retrofit);

            this.rxBookingDaoProvider =
                    RxBookingDao_Factory.create(
                            DatabaseModule_ProvideBookingDAOFactory.create(), securityUtils);

            this.passengerRepositoryImplProvider =
                    PassengerRepositoryImpl_Factory.create(
                            passengerApiProvider,
                            httpResponseMapper,
                            clientInfo,
                            passengerStorage,
                            preferenceUtils,
                            rxBookingDaoProvider);

            this.passengerRepositoryProvider =
                    (Provider) passengerRepositoryImplProvider;

            this.resourcesProvider =
                    DoubleCheck.provider(
                            PromoDialogModule_ProvideResourcesProviderFactory.create(
                                    builder.promoDialogModule));

            this.promoDialogPresenterImplProvider =
                    PromoDialogPresenterImpl_Factory.create(
                            MembersInjectors.noOp(),
                            viewProvider,
                            rxBinderProvider,
                            passengerRepositoryProvider,
                            resourcesProvider);

            this.presenterProvider =
                    DoubleCheck.provider(
                            (Provider) promoDialogPresenterImplProvider);

            this.promoDialogFragmentMembersInjector =
                    PromoDialogFragment_MembersInjector.create(presenterProvider);
        }

        @Override
        public void inject(PromoDialogFragment promoDialogFragment) {
            promoDialogFragmentMembersInjector.injectMembers(promoDialogFragment);
        }
    }

    /**
     * Uses only root providers and has no module or memoized binding of its own, so every instance
     * of this component wires the activity the same way.
     */
    private final class HitchDriverEditProfileComponentImpl
            implements HitchDriverEditProfileComponent {
        private MembersInjector<HitchDriverEditProfileActivity> hitchDriverEditProfileActivityMembersInjector;

        private HitchDriverEditProfileComponentImpl(HitchDriverEditProfileComponentBuilder builder) {
            assert builder != null;
            initialize(builder);
        }

        @SuppressWarnings("unchecked")
        private void initialize(final HitchDriverEditProfileComponentBuilder builder) {
            // These are the same first four dependencies the LocatingActivity injector receives,
            // in the same order.
            this.hitchDriverEditProfileActivityMembersInjector =
                    HitchDriverEditProfileActivity_MembersInjector
                            .create(
                                    notificationUtilsProvider,
                                    preferenceUtils,
                                    userRepository,
                                    passengerStorage);
        }

        @Override
        public void inject(HitchDriverEditProfileActivity activity) {
            hitchDriverEditProfileActivityMembersInjector.injectMembers(activity);
        }
    }

  /**
   * Nothing in this component is wrapped in DoubleCheck. Each injection builds a new presenter and
   * a new SupportNavigatorImpl, and only the outer providers keep whatever scoping they have.
   */
  private final class EditProfileComponentImpl implements EditProfileComponent {
    private MembersInjector<EditProfileActivity> editProfileActivityMembersInjector;

    private Provider<Activity> provideActivityProvider;

    private Provider<ISupportNavigator> supportNavigatorProvider;

    private Provider<String> provideBookingIdProvider;

    private Provider<Boolean> provideIsHitchProvider;

    private Provider<HitchBooking> provideHitchBookingProvider;

    private Provider<SupportNavigatorImpl> supportNavigatorImplProvider;

    private Provider<IResourcesProvider> provideResourcesProvider;

    private Provider<EditProfileActivityContract.View> provideViewProvider;

    private Provider<IRxBinder> provideBinderProvider;

    private Provider<FragmentActivity> provideActivityProvider2;

    private Provider<EditProfilePresenterImpl> editProfilePresenterImplProvider;

    private Provider<EditProfileActivityContract.Presenter> provideEditProfilePresenterProvider;

    private EditProfileComponentImpl(EditProfileComponentBuilder builder) {
      // The assert runs only when assertions are enabled. Without it, a null builder fails in
      // initialize with a NullPointerException on builder.editProfileModule.
      assert builder != null;
      initialize(builder);
    }

    /**
     * Order matters here. Each factory captures the Provider objects passed to create(), so every
     * local provider must be assigned before any factory that takes it. supportNavigatorProvider
     * has to exist before the presenter factory, and the presenter provider before the members
     * injector.
     */
    private void initialize(final EditProfileComponentBuilder builder) {

      // The presenter's FragmentActivity comes from EditProfileModule. The plain Activity used by
      // the support navigator comes from SupportNavigatorModule, and nothing here ties the two
      // together.
      this.provideActivityProvider2 =
          EditProfileModule_ProvideActivityFactory.create(builder.editProfileModule);

      this.provideViewProvider =
          EditProfileModule_ProvideViewFactory.create(builder.editProfileModule);

      this.provideBinderProvider =
          EditProfileModule_ProvideBinderFactory.create(builder.editProfileModule);

      this.provideActivityProvider =
          SupportNavigatorModule_ProvideActivityFactory.create(builder.supportNavigatorModule);

      this.provideBookingIdProvider =
          SupportNavigatorModule_ProvideBookingIdFactory.create(builder.supportNavigatorModule);

      this.provideIsHitchProvider =
          SupportNavigatorModule_ProvideIsHitchFactory.create(builder.supportNavigatorModule);

      this.provideHitchBookingProvider =
          SupportNavigatorModule_ProvideHitchBookingFactory.create(builder.supportNavigatorModule);

      this.supportNavigatorImplProvider =
          SupportNavigatorImpl_Factory.create(
              provideActivityProvider,
              DaggerGrabComponent.this.producesSdkLocationProvider,
              DaggerGrabComponent.this.watchTowerProvider,
              provideBookingIdProvider,
              provideIsHitchProvider,
              provideHitchBookingProvider);

      // This is an unchecked raw cast that hands out SupportNavigatorImpl as ISupportNavigator.
      // Generics are erased, so a type mismatch would only show as a ClassCastException at the
      // first get(), not on this line.
      this.supportNavigatorProvider = (Provider) supportNavigatorImplProvider;

      this.provideResourcesProvider =
          EditProfileModule_ProvideResourcesProviderFactory.create(builder.editProfileModule);

      this.editProfilePresenterImplProvider =
          EditProfilePresenterImpl_Factory.create(
              MembersInjectors.<EditProfilePresenterImpl>noOp(),
              provideActivityProvider2,
              provideViewProvider,
              provideBinderProvider,
              DaggerGrabComponent.this.providePreferenceUtilsProvider,
              DaggerGrabComponent.this.passengerStorageProvider,
              DaggerGrabComponent.this.userRepositoryProvider,
              supportNavigatorProvider,
              provideResourcesProvider);

      this.provideEditProfilePresenterProvider = (Provider) editProfilePresenterImplProvider;

      // The activity's fields are filled on every inject() call. A second call on the same
      // activity gives it a new presenter.
      this.editProfileActivityMembersInjector =
          EditProfileActivity_MembersInjector.create(
              DaggerGrabComponent.this.notificationUtilsProvider,
              DaggerGrabComponent.this.providePreferenceUtilsProvider,
              DaggerGrabComponent.this.userRepositoryProvider,
              DaggerGrabComponent.this.passengerStorageProvider,
              provideEditProfilePresenterProvider);
    }

    @Override
    public void inject(EditProfileActivity editProfileActivity) {
      editProfileActivityMembersInjector.injectMembers(editProfileActivity);
    }
  }

  /**
   * Each build() makes a new component from the modules set so far. Calling build() twice gives
   * two components that share the same module instances. Setting a module again replaces the
   * earlier one.
   */
  private final class EditProfileComponentBuilder implements EditProfileComponent.Builder {
    private EditProfileModule editProfileModule;

    private SupportNavigatorModule supportNavigatorModule;

    @Override
    public EditProfileComponent.Builder withEditProfileModule(EditProfileModule module) {
      return setEditProfileModule(module);
    }

    @Override
    public EditProfileComponent.Builder withSupportNavigatorModule(SupportNavigatorModule module) {
      return setSupportNavigatorModule(module);
    }

    @Override
    public EditProfileComponent build() {
      return create();
    }

    public EditProfileComponentBuilder setSupportNavigatorModule(
        SupportNavigatorModule supportNavigatorModule) {
      // A null module is rejected here with a NullPointerException. create() can therefore only
      // see null when the setter was never called.
      this.supportNavigatorModule = Preconditions.checkNotNull(supportNavigatorModule);
      return this;
    }

    public EditProfileComponentBuilder setEditProfileModule(EditProfileModule editProfileModule) {
      this.editProfileModule = Preconditions.checkNotNull(editProfileModule);
      return this;
    }

    /**
     * Both modules are required. The check runs for EditProfileModule first, so when both are
     * missing the IllegalStateException names only that one.
     */
    public EditProfileComponent create() {
      if (editProfileModule == null) {
        throw new IllegalStateException(EditProfileModule.class.getCanonicalName() + " must be set");
      }
      if (supportNavigatorModule == null) {
        throw new IllegalStateException(
            SupportNavigatorModule.class.getCanonicalName() + " must be set");
      }
      return new EditProfileComponentImpl(this);
    }
  }

  /**
   * There is no setter for RegistrationModule, so the first create() always falls back to a new
   * RegistrationModule. Later build() calls on the same builder reuse that instance.
   */
  private final class RegistrationComponentBuilder implements RegistrationComponent.Builder {
    private RegistrationModule registrationModule;

    @Override
    public RegistrationComponent build() {
      return create();
    }

    public RegistrationComponent create() {
      if (registrationModule == null) {
        this.registrationModule = new RegistrationModule();
      }
      return new RegistrationComponentImpl(this);
    }
  }

  /**
   * Registration scope. AuthApi and AuthRepository are memoized per instance of this component.
   * All fragment and activity sub-components created from one RegistrationComponentImpl share
   * them, while a new RegistrationComponentImpl builds fresh ones.
   */
  private final class RegistrationComponentImpl implements RegistrationComponent {
    private Provider<RegisterFragmentComponent.Builder>
        registerFragmentComponentBuilderProvider;

    private Provider<SubComponentBuilder> registerFragmentComponentBuilderProvider2;

    private Provider<ActivateFragmentComponent.Builder>
        activateFragmentComponentBuilderProvider;

    private Provider<SubComponentBuilder> activateFragmentComponentBuilderProvider2;

    private Provider<LoginFragmentComponent.Builder> loginFragmentComponentBuilderProvider;

    private Provider<SubComponentBuilder> loginFragmentComponentBuilderProvider2;

    private Provider<RegisterActivityComponent.Builder>
        registerActivityComponentBuilderProvider;

    private Provider<SubComponentBuilder> registerActivityComponentBuilderProvider2;

    private Provider<Map<Class<?>, Provider<SubComponentBuilder>>>
        subComponentBuilderMapProviderProvider;

    private Provider<AuthApi> provideAuthApiProvider;

    private Provider<AuthRepositoryImpl> authRepositoryImplProvider;

    private Provider<AuthRepository> authRepositoryProvider;

    private RegistrationComponentImpl(
        RegistrationComponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    private void initialize(final RegistrationComponentBuilder builder) {

      // Each get() returns a new builder, so a module set on one caller's builder never reaches
      // another.
      this.registerFragmentComponentBuilderProvider =
          new Factory<RegisterFragmentComponent.Builder>() {
            @Override
            public RegisterFragmentComponent.Builder get() {
              return new RegisterFragmentComponentBuilder();
            }
          };

      this.registerFragmentComponentBuilderProvider2 =
          (Provider) registerFragmentComponentBuilderProvider;

      this.activateFragmentComponentBuilderProvider =
          new Factory<ActivateFragmentComponent.Builder>() {
            @Override
            public ActivateFragmentComponent.Builder get() {
              return new ActivateFragmentComponentBuilder();
            }
          };

      this.activateFragmentComponentBuilderProvider2 =
          (Provider) activateFragmentComponentBuilderProvider;

      this.loginFragmentComponentBuilderProvider =
          new Factory<LoginFragmentComponent.Builder>() {
            @Override
            public LoginFragmentComponent.Builder get() {
              return new LoginFragmentComponentBuilder();
            }
          };

      this.loginFragmentComponentBuilderProvider2 =
          (Provider) loginFragmentComponentBuilderProvider;

      this.registerActivityComponentBuilderProvider =
          new Factory<RegisterActivityComponent.Builder>() {
            @Override
            public RegisterActivityComponent.Builder get() {
              return new RegisterActivityComponentBuilder();
            }
          };

      this.registerActivityComponentBuilderProvider2 =
          (Provider) registerActivityComponentBuilderProvider;

      // Builders of the app-wide sub-components plus those of the registration scope.
      this.subComponentBuilderMapProviderProvider =
          MapProviderFactory.<Class<?>, SubComponentBuilder>builder(13)
              .put(
                  GrabFoodActivityComponent.Builder.class,
                  grabFoodActivityComponentBuilderProvider2)
              .put(
                  ActivateActivityComponent.Builder.class,
                  activateActivityComponentBuilderProvider2)
              .put(RegistrationComponent.Builder.class, registrationComponentBuilderProvider2)
              .put(EditProfileComponent.Builder.class, editProfileComponentBuilderProvider2)
              .put(
                  HitchDriverEditProfileComponent.Builder.class,
                  hitchDriverEditProfileComponentBuilderProvider2)
              .put(PromoDialogComponent.Builder.class, promoDialogComponentBuilderProvider2)
              .put(GfPromoDialogComponent.Builder.class, gfPromoDialogComponentBuilderProvider2)
              .put(
                  LocatingActivityComponent.Builder.class,
                  locatingActivityComponentBuilderProvider2)
              .put(
                  SendPaxLocServiceComponent.Builder.class,
                  sendPaxLocServiceComponentBuilderProvider2)
              .put(RegisterFragmentComponent.Builder.class, registerFragmentComponentBuilderProvider2)
              .put(
                  ActivateFragmentComponent.Builder.class,
                  activateFragmentComponentBuilderProvider2)
              .put(LoginFragmentComponent.Builder.class, loginFragmentComponentBuilderProvider2)
              .put(RegisterActivityComponent.Builder.class, registerActivityComponentBuilderProvider2)
              .build();

      // DoubleCheck memoizes: the first get() builds AuthApi from the production authentication
      // Retrofit, and every later get() on this component returns that same instance.
      this.provideAuthApiProvider =
          DoubleCheck.provider(
              RegistrationModule_ProvideAuthApiFactory.create(
                  builder.registrationModule, provideProdAuthenticationRetrofitProvider));

      // This provider is unscoped, so each get() makes a new AuthRepositoryImpl. Consumers use
      // authRepositoryProvider, which wraps it and builds the repository once per component. The
      // unqualified providers passed here are DaggerGrabComponent fields.
      this.authRepositoryImplProvider =
          AuthRepositoryImpl_Factory.create(
              httpResponseMapperProvider,
              provideAuthApiProvider,
              clientInfoProvider,
              passengerStorageProvider);

      this.authRepositoryProvider = DoubleCheck.provider((Provider) authRepositoryImplProvider);
    }

    @Override
    public Map<Class<?>, Provider<SubComponentBuilder>> getSubComponentBuilders() {
      return subComponentBuilderMapProviderProvider.get();
    }

    private final class RegisterFragmentComponentBuilder
        implements RegisterFragmentComponent.Builder {
      @Override
      public RegisterFragmentComponent.Builder setRegisterFragmentModule(
          RegisterFragmentModule module) {
        return setFragmentModule(module);
      }

      @Override
      public RegisterFragmentComponent build() {
        return create();
      }

      /**
       * The module is accepted and dropped, since nothing in RegisterFragmentComponentImpl reads
       * it. A null argument is not rejected, and build() never fails.
       */
      public RegisterFragmentComponentBuilder setFragmentModule(RegisterFragmentModule module) {
        return this;
      }

      public RegisterFragmentComponent create() {
        return new RegisterFragmentComponentImpl(this);
      }
    }

    private final class RegisterFragmentComponentImpl implements RegisterFragmentComponent {
      private MembersInjector<RegisterFragment> registerFragmentMembersInjector;

      private RegisterFragmentComponentImpl(RegisterFragmentComponentBuilder builder) {
        assert builder != null;
        initialize(builder);
      }

      private void initialize(final RegisterFragmentComponentBuilder builder) {

        // This gets the same AuthRepository instance as ActivateFragment and LoginFragment when
        // they come from one RegistrationComponentImpl.
        this.registerFragmentMembersInjector =
            RegisterFragment_MembersInjector.create(
                DaggerGrabComponent.this.toastUtilsProvider,
                RegistrationComponentImpl.this.authRepositoryProvider);
      }

      @Override
      public void inject(RegisterFragment fragment) {
        registerFragmentMembersInjector.injectMembers(fragment);
      }
    }

    /**
     * This builder takes no module, so build() always succeeds.
     */
    private final class ActivateFragmentComponentBuilder
        implements ActivateFragmentComponent.Builder {
      @Override
      public ActivateFragmentComponent build() {
        return create();
      }

      public ActivateFragmentComponent create() {
        return new ActivateFragmentComponentImpl(this);
      }
    }

    private final class ActivateFragmentComponentImpl implements ActivateFragmentComponent {
      private MembersInjector<ActivateFragment> activateFragmentMembersInjector;

      private ActivateFragmentComponentImpl(ActivateFragmentComponentBuilder builder) {
        assert builder != null;
        initialize(builder);
      }

      private void initialize(final ActivateFragmentComponentBuilder builder) {

        this.activateFragmentMembersInjector =
            ActivateFragment_MembersInjector.create(
                DaggerGrabComponent.this.toastUtilsProvider,
                RegistrationComponentImpl.this.authRepositoryProvider);
      }

      @Override
      public void inject(ActivateFragment fragment) {
        activateFragmentMembersInjector.injectMembers(fragment);
      }
    }

    /**
     * LoginFragmentModule is required. A null module fails in the setter with a
     * NullPointerException. A module never set fails in create() with an IllegalStateException.
     */
    private final class LoginFragmentComponentBuilder implements LoginFragmentComponent.Builder {
      private LoginFragmentModule fragmentModule;

      @Override
      public LoginFragmentComponent.Builder setLoginFragmentModule(LoginFragmentModule module) {
        return setFragmentModule(module);
      }

      @Override
      public LoginFragmentComponent build() {
        return create();
      }

      public LoginFragmentComponentBuilder setFragmentModule(LoginFragmentModule fragmentModule) {
        this.fragmentModule = Preconditions.checkNotNull(fragmentModule);
        return this;
      }

      public LoginFragmentComponent create() {
        if (fragmentModule == null) {
          throw new IllegalStateException(LoginFragmentModule.class.getCanonicalName() + " must be set");
        }
        return new LoginFragmentComponentImpl(this);
      }
    }

    private final class LoginFragmentComponentImpl implements LoginFragmentComponent {
      private MembersInjector<LoginFragment> loginFragmentMembersInjector;

      private Provider<LoginFragmentContract.View> provideViewProvider;

      private Provider<IRxBinder> provideBinderProvider;

      private Provider<Fragment> provideFragmentProvider;

      private Provider<LoginFragmentPresenterImpl> loginFragmentPresenterImplProvider;

      private Provider<LoginFragmentContract.Presenter> providePresenterProvider;

      private LoginFragmentComponentImpl(LoginFragmentComponentBuilder builder) {
        assert builder != null;
        initialize(builder);
      }

      /**
       * The fragment, view and binder providers must be assigned before the presenter factory
       * captures them below.
       */
      private void initialize(final LoginFragmentComponentBuilder builder) {

        this.provideFragmentProvider =
            LoginFragmentModule_ProvideFragmentFactory.create(builder.fragmentModule);

        this.provideViewProvider =
            LoginFragmentModule_ProvideViewFactory.create(builder.fragmentModule);

        this.provideBinderProvider =
            LoginFragmentModule_ProvideBinderFactory.create(builder.fragmentModule);

        // This builds a new presenter on every injection. Only the AuthRepository is per
        // registration component; the rest depends on how the outer providers are scoped.
        this.loginFragmentPresenterImplProvider =
            LoginFragmentPresenterImpl_Factory.create(
                MembersInjectors.<LoginFragmentPresenterImpl>noOp(),
                provideFragmentProvider,
                provideViewProvider,
                provideBinderProvider,
                DaggerGrabComponent.this.providePreferenceUtilsProvider,
                RegistrationComponentImpl.this.authRepositoryProvider,
                DaggerGrabComponent.this.userRepositoryProvider,
                DaggerGrabComponent.this.passengerStorageProvider,
                DaggerGrabComponent.this.sessionRepositoryProvider,
                DaggerGrabComponent.this.watchTowerProvider);

        // This is the same unchecked raw cast as for the support navigator:
        // LoginFragmentPresenterImpl is handed out as LoginFragmentContract.Presenter.
        this.providePresenterProvider = (Provider) loginFragmentPresenterImplProvider;

        this.loginFragmentMembersInjector =
            LoginFragment_MembersInjector.create(providePresenterProvider);
      }

      @Override
      public void inject(LoginFragment fragment) {
        loginFragmentMembersInjector.injectMembers(fragment);
      }
    }

    /**
     * RegisterActivityModule is required, with the same rules as the login builder: a null module
     * fails in the setter, and a missing one fails in create().
     */
    private final class RegisterActivityComponentBuilder
        implements RegisterActivityComponent.Builder {
      private RegisterActivityModule activityModule;

      @Override
      public RegisterActivityComponent.Builder setRegisterActivityModule(
          RegisterActivityModule module) {
        return setActivityModule(module);
      }

      @Override
      public RegisterActivityComponent build() {
        return create();
      }

      public RegisterActivityComponentBuilder setActivityModule(
          RegisterActivityModule activityModule) {
        this.activityModule = Preconditions.checkNotNull(activityModule);
        return this;
      }

      public RegisterActivityComponent create() {
        if (activityModule == null) {
          throw new IllegalStateException(RegisterActivityModule.class.getCanonicalName() + " must be set");
        }
        return new RegisterActivityComponentImpl(this);
      }
    }

    private final class RegisterActivityComponentImpl implements RegisterActivityComponent {
      private MembersInjector<SimplifiedRegisterActivity> simplifiedRegisterActivityMembersInjector;

      private Provider<SimplifiedRegisterContract.View> provideViewProvider;

      private Provider<SimplifiedRegisterPresenter> simplifiedRegisterPresenterProvider;

      private Provider<SimplifiedRegisterContract.Presenter> providePresenterProvider;

      private RegisterActivityComponentImpl(RegisterActivityComponentBuilder builder) {
        assert builder != null;
        initialize(builder);
      }

      private void initialize(final RegisterActivityComponentBuilder builder) {

        this.provideViewProvider =
            RegisterActivityModule_ProvideViewFactory.create(builder.activityModule);

        // The presenter is built from the view alone, and a new one is made on each injection.
        this.simplifiedRegisterPresenterProvider =
            SimplifiedRegisterPresenter_Factory.create(provideViewProvider);

        this.providePresenterProvider = (Provider) simplifiedRegisterPresenterProvider;

        // The activity receives the presenter plus shared app-wide providers. It takes nothing
        // from the registration scope's AuthRepository.
        this.simplifiedRegisterActivityMembersInjector =
            SimplifiedRegisterActivity_MembersInjector.create(
                DaggerGrabComponent.this.notificationUtilsProvider,
                DaggerGrabComponent.this.providePreferenceUtilsProvider,
                DaggerGrabComponent.this.userRepositoryProvider,
                DaggerGrabComponent.this.passengerStorageProvider,
                DaggerGrabComponent.this.sessionRepositoryProvider,
                DaggerGrabComponent.this.producesSdkLocationProvider,
                providePresenterProvider);
      }

      @Override
      public void inject(SimplifiedRegisterActivity simplifiedRegisterActivity) {
        simplifiedRegisterActivityMembersInjector.injectMembers(simplifiedRegisterActivity);
      }
    }
  }

    private final class ActivateActivityComponentImpl implements ActivateActivityComponent {
        private Provider<AuthApi> provideAuthApiProvider;

        private Provider<AuthRepositoryImpl> authRepositoryImplProvider;

        private Provider<AuthRepository> authRepositoryProvider;

        private MembersInjector<ActivateActivity> activateActivityMembersInjector;

        /**
         * initialize reads builder.authRepositoryModule, which build() guarantees is non-null
         * before constructing this class.
         */
        private ActivateActivityComponentImpl(ActivateActivityComponentBuilder builder) {

            initialize(builder);
        }

        private void initialize(final ActivateActivityComponentBuilder builder) {

            // authRetrofitProvider and the other outer providers used below are read when this
            // subcomponent is constructed. They must already be assigned in the enclosing
            // component.
            this.provideAuthApiProvider =
                    AuthRepositoryModule_ProvideAuthApiFactory.create(
                            builder.authRepositoryModule, authRetrofitProvider);

            this.authRepositoryImplProvider =
                    AuthRepositoryImpl_Factory.create(
                            httpResponseMapper,
                            provideAuthApiProvider,
                            clientInfo,
                            passengerStorage);

            // The raw cast exposes AuthRepositoryImpl under the AuthRepository interface. Each
            // get() builds a new instance because nothing caches it.
            this.authRepositoryProvider = (Provider) (authRepositoryImplProvider);

            this.activateActivityMembersInjector =
                    ActivateActivity_MembersInjector.create(
                            notificationUtils,
                            preferenceUtils,
                            userRepository,
                            passengerStorage,
                            sessionRepository,
                            authRepositoryProvider,
                            locationProvider);
        }

        @Override
        public void inject(ActivateActivity activateActivity) {
            activateActivityMembersInjector.injectMembers(activateActivity);
        }
    }

    /**
     * Builder for GrabFoodActivityComponent. A GrabFoodActivityModule must be set before build().
     */
    private final class GrabFoodActivityComponentBuilder
            implements GrabFoodActivityComponent.Builder {
        private GrabFoodActivityModule grabFoodActivityModule;

        @Override
        public GrabFoodActivityComponent build() {
            // A missing module is a hard failure here: build() throws instead of creating a
            // default. This differs from ActivateActivityComponentBuilder, which creates its own
            // module.
            if (grabFoodActivityModule == null) {
                throw new IllegalStateException(
                        GrabFoodActivityModule.class.getCanonicalName() + " must be set");
            }
            return new GrabFoodActivityComponentImpl(this);
        }

        @Override
        public GrabFoodActivityComponentBuilder setModule(
                GrabFoodActivityModule grabFoodActivityModule) {
            // A null module is rejected at set time, so build() only fails when the setter was
            // never called.
            this.grabFoodActivityModule = Preconditions.checkNotNull(grabFoodActivityModule);
            return this;
        }
    }

    private final class WearGrabRidesComponentImpl implements WearGrabRidesComponent {
        /**
         * Each instance creates its own GrabRidesModule. This component has no way to supply a
         * module from outside.
         */
        private final GrabRidesModule grabRidesModule = new GrabRidesModule();

        private Provider<IGrabRidesApi> provideGrabRidesApiProvider;

        private MembersInjector<WearGetRide> wearGetRideMembersInjector;

        private WearGrabRidesComponentImpl() {

            initialize();
        }

        private void initialize() {

            // passengerRetrofit is read from the enclosing component when this subcomponent is
            // constructed. The outer field must already be assigned by then, or null is captured
            // into the factory.
            this.provideGrabRidesApiProvider =
                    GrabRidesModule_ProvideGrabRidesApiFactory.create(
                            grabRidesModule, passengerRetrofit);

            this.wearGetRideMembersInjector =
                    WearGetRide_MembersInjector.create(provideGrabRidesApiProvider);
        }

        @Override
        public void inject(WearGetRide wearGetRide) {
            wearGetRideMembersInjector.injectMembers(wearGetRide);
        }
    }

    private final class WearGetRideComponentImpl implements WearGetRideComponent {
        private final WearGetRideModule wearGetRideModule;

        private Provider<WearGetRide> providesWearGetRideProvider;

        private MembersInjector<SendBookingStateReply> sendBookingStateReplyMembersInjector;

        private MembersInjector<SendNotificationReply> sendNotificationReplyMembersInjector;

        private WearGetRideComponentImpl(WearGetRideModule wearGetRideModule) {

            // The module must be stored before initialize(), which passes it to the factory.
            this.wearGetRideModule = Preconditions.checkNotNull(wearGetRideModule);
            initialize();
        }

        private void initialize() {

            // One provider feeds both injectors below. It is not wrapped in DoubleCheck, so each
            // get() calls the module again rather than reusing a cached WearGetRide.
            this.providesWearGetRideProvider =
                    WearGetRideModule_ProvidesWearGetRideFactory.create(wearGetRideModule);

            this.sendBookingStateReplyMembersInjector =
                    SendBookingStateReply_MembersInjector.create(providesWearGetRideProvider);

            this.sendNotificationReplyMembersInjector =
                    SendNotificationReply_MembersInjector.create(providesWearGetRideProvider);
        }

        @Override
        public void inject(SendBookingStateReply reply) {
            sendBookingStateReplyMembersInjector.injectMembers(reply);
        }

        @Override
        public void inject(SendNotificationReply reply) {
            sendNotificationReplyMembersInjector.injectMembers(reply);
        }
    }

    private final class WearComponentImpl implements WearComponent {
        private final WearModule wearModule;

        private Provider<HandheldListenerPresenter> providesHandheldListenerPresenterProvider;

        private MembersInjector<HandheldListenerService> handheldListenerServiceMembersInjector;

        private WearComponentImpl(WearModule wearModule) {

            // The module must be stored before initialize(), which passes it to the factory.
            this.wearModule = Preconditions.checkNotNull(wearModule);
            initialize();
        }

        private void initialize() {

            this.providesHandheldListenerPresenterProvider =
                    WearModule_ProvidesHandheldListenerPresenterFactory.create(wearModule);

            this.handheldListenerServiceMembersInjector =
                    HandheldListenerService_MembersInjector.create(
                            providesHandheldListenerPresenterProvider);
        }

        @Override
        public void inject(HandheldListenerService service) {
            handheldListenerServiceMembersInjector.injectMembers(service);
        }
    }

    /**
     * Subcomponent for ValidatePinActivity. Both of its modules are required and must be non-null.
     */
    private final class ValidatePinActivityComponentImpl implements ValidatePinActivityComponent {
        private final GrabPinRepositoryModule grabPinRepositoryModule;

        private final ValidatePinActivityModule validatePinActivityModule;

        private Provider<IRxBinder> providesBinderProvider;

        private Provider<ValidatePinActivityContract.View> provideViewProvider;

        private Provider<IGrabPinAPI> provideGrabPinApiProvider;

        private Provider<GrabPinRepositoryImpl> grabPinRepositoryImplProvider;

        private Provider<GrabPinRepository> provideGrabPinRepositoryProvider;

        private Provider<ValidatePinActivityPresenter> validatePinActivityPresenterProvider;

        private Provider<ValidatePinActivityContract.Presenter>
                bindValidatePinActivityPresenterImplProvider;

        private MembersInjector<ValidatePinActivity> validatePinActivityMembersInjector;

        private ValidatePinActivityComponentImpl(
                ValidatePinActivityModule validatePinActivityModule,
                GrabPinRepositoryModule grabPinRepositoryModule) {

            // Both modules are null-checked and stored before initialize(), because initialize
            // reads them to create the factories.
            this.validatePinActivityModule = Preconditions.checkNotNull(validatePinActivityModule);
            this.grabPinRepositoryModule = Preconditions.checkNotNull(grabPinRepositoryModule);
            initialize();
        }

        private void initialize() {

            this.providesBinderProvider =
                    ValidatePinActivityModule_ProvideBinderFactory.create(validatePinActivityModule);

            this.provideViewProvider =
                    ValidatePinActivityModule_ProvideViewFactory.create(validatePinActivityModule);

            // passengerRetrofit, passengerStorage and preferenceUtils are read from the enclosing
            // component when this subcomponent is constructed. The outer fields must be assigned
            // before any ValidatePinActivityComponentImpl is created.
            this.provideGrabPinApiProvider =
                    GrabPinRepositoryModule_ProvideGrabPinApiFactory.create(
                            grabPinRepositoryModule, passengerRetrofit);

            this.grabPinRepositoryImplProvider =
                    GrabPinRepositoryImpl_Factory.newInstance(
                            provideGrabPinApiProvider, passengerStorage, preferenceUtils);

            // The raw cast exposes the implementation provider under the GrabPinRepository
            // interface. No caching wrapper is added, so every get() builds a new
            // GrabPinRepositoryImpl.
            this.provideGrabPinRepositoryProvider =
                    (Provider) (grabPinRepositoryImplProvider);

            // noOp means the presenter gets no member injection after construction. All of its
            // dependencies come through the constructor arguments below.
            this.validatePinActivityPresenterProvider =
                    ValidatePinActivityPresenter_Factory.create(
                            MembersInjectors.noOp(),
                            providesBinderProvider,
                            provideViewProvider,
                            provideGrabPinRepositoryProvider);

            // The raw cast exposes ValidatePinActivityPresenter under the contract interface. Each
            // injection still gets a fresh, unscoped presenter.
            this.bindValidatePinActivityPresenterImplProvider =
                    (Provider) (validatePinActivityPresenterProvider);

            this.validatePinActivityMembersInjector =
                    ValidatePinActivity_MembersInjector.create(
                            notificationUtils,
                            preferenceUtils,
                            userRepository,
                            passengerStorage,
                            bindValidatePinActivityPresenterImplProvider);
        }

        @Override
        public void inject(ValidatePinActivity activity) {
            validatePinActivityMembersInjector.injectMembers(activity);
        }

        /**
         * Each call creates a new child component. The child reads this component's providers and
         * the outer component's providers.
         */
        @Override
        public ValidatePinComponent createValidatePinComponent(ValidatePinModule validatePinModule) {
            return new ValidatePinComponentImpl(validatePinModule);
        }

        /**
         * Fragment-level child of the validate-PIN activity component. Only the rxBinder and view
         * come from its own module; the repository provider is borrowed from the enclosing
         * component.
         */
        private final class ValidatePinComponentImpl implements ValidatePinComponent {
            private final ValidatePinModule validatePinModule;

            private Provider<IRxBinder> rxBinder;

            private Provider<GrabPinRepository> grabPinRepository;

            private Provider<ValidatePinContract.View> view;

            private Provider<ValidatePinPresenter> presenter;

            private Provider<ValidatePinContract.Presenter> contractPresenter;

            private MembersInjector<EnterOldPinFragment> enterOldPinFragmentMembersInjector;

            private MembersInjector<EnterPinFragment> enterPinFragmentMembersInjector;

            private void initialize() {
                this.rxBinder = ValidatePinModule_ProvideBinderFactory.create(this.validatePinModule);
                // This reads the parent's impl provider rather than building a second API and
                // repository chain. Nothing here wraps it in DoubleCheck, so no caching is added.
                // Whether the fragments and the activity see one repository instance therefore
                // rests on that factory alone.
                this.grabPinRepository = (Provider) ValidatePinActivityComponentImpl.this.grabPinRepositoryImplProvider;
                this.view = ValidatePinModule_ProvideViewFactory.create(this.validatePinModule);
                this.presenter = ValidatePinPresenter_Factory.create(MembersInjectors.noOp(), this.rxBinder, this.grabPinRepository, this.view);
                // This is the same unchecked raw cast as for the repository. The fragments ask for
                // the contract interface, and the cast relies on ValidatePinPresenter implementing
                // it.
                this.contractPresenter = (Provider) this.presenter;
                // Both fragment injectors receive the same presenter provider. Because it is not
                // wrapped in DoubleCheck, this component does not itself guarantee that the two
                // fragments share one presenter instance.
                this.enterOldPinFragmentMembersInjector = EnterOldPinFragment_MembersInjector.create(this.contractPresenter, DaggerGrabComponent.this.toastUtils);
                this.enterPinFragmentMembersInjector = EnterPinFragment_MembersInjector.create(this.contractPresenter, DaggerGrabComponent.this.toastUtils);
            }

            @Override
            public void inject(EnterOldPinFragment enterOldPinFragment) {
                this.enterOldPinFragmentMembersInjector.injectMembers(enterOldPinFragment);
            }

            @Override
            public void inject(EnterPinFragment enterPinFragment) {
                this.enterPinFragmentMembersInjector.injectMembers(enterPinFragment);
            }

            private ValidatePinComponentImpl(ValidatePinModule validatePinModule) {
                this.validatePinModule = Preconditions.checkNotNull(validatePinModule);
                initialize();
            }

        }
    }


    /**
     * Builder for ActivateActivityComponent. It falls back to a default AuthRepositoryModule when
     * none is set.
     */
    private final class ActivateActivityComponentBuilder implements ActivateActivityComponent.Builder {
        private AuthRepositoryModule authRepositoryModule;

        @Override
        public ActivateActivityComponent build() {
            // With no module set, a default AuthRepositoryModule is created. Because of this,
            // build() never fails for a missing module.
            if (authRepositoryModule == null) {
                this.authRepositoryModule = new AuthRepositoryModule();
            }
            return new ActivateActivityComponentImpl(this);
        }
    }

    /**
     * Subcomponent that owns the TopNav repository and analytics instances shared by its menu and
     * button subcomponents.
     */
    private final class GrabFoodActivityComponentImpl implements GrabFoodActivityComponent {
        private Provider<TopNavMenuComponent.Builder> topNavMenuComponentBuilderProvider;

        private Provider<SubComponentBuilder> bindTopNavMenuComponentBuilderStripped;

        private Provider<TopNavButtonComponent.Builder> topNavButtonComponentBuilderProvider;

        private Provider<SubComponentBuilder> bindTopNavButtonComponentBuilderStripped;

        private Provider<Map<Class<?>, Provider<SubComponentBuilder>>>
                getMapOfClassOfAndProviderOfFactoryProvider;

        private Provider<List<Business>> provideGrabBusinessesProvider;

        private Provider<TopNavGrabFoodRepository> topNavGrabFoodRepositoryProvider;

        private Provider<TopNavRepository> provideTopNavRepositoryProvider;

        private Provider<NewNavigationAnalytics> provideNewNavigationAnalyticsProvider;

        private Provider<IRxBinder> provideRxBinderProvider;

        private GrabFoodActivityComponentImpl(GrabFoodActivityComponentBuilder builder) {

            // assert is checked only when assertions are enabled, so it is not a guaranteed null
            // check. initialize dereferences builder right after.
            assert builder != null;
            initialize(builder);
        }

        private void initialize(final GrabFoodActivityComponentBuilder builder) {

            // Every get() returns a new builder. Module state set on one builder is never seen by
            // another caller.
            this.topNavMenuComponentBuilderProvider =
                    new Factory<TopNavMenuComponent.Builder>() {
                        @Override
                        public TopNavMenuComponent.Builder get() {
                            return new TopNavMenuComponentBuilder();
                        }
                    };

            // The raw cast lets the typed builder provider be stored in the SubComponentBuilder
            // map. The anonymous factory above still returns a new builder on every get().
            this.bindTopNavMenuComponentBuilderStripped =
                    (Provider) (topNavMenuComponentBuilderProvider);

            this.topNavButtonComponentBuilderProvider =
                    new Factory<TopNavButtonComponent.Builder>() {
                        @Override
                        public TopNavButtonComponent.Builder get() {
                            return new TopNavButtonComponentBuilder();
                        }
                    };

            // The raw cast lets the typed builder provider be stored in the SubComponentBuilder
            // map. A new builder is still returned on every get().
            this.bindTopNavButtonComponentBuilderStripped =
                    (Provider) (topNavButtonComponentBuilderProvider);

            // The 11 passed to the builder matches the 11 put calls below. Keep the two in step
            // when adding or removing a subcomponent builder. The first nine entries come from the
            // outer component's fields. The last two are the builders local to this component.
            this.getMapOfClassOfAndProviderOfFactoryProvider =
                    MapProviderFactory.<Class<?>, SubComponentBuilder>builder(11)
                            .put(
                                    GrabFoodActivityComponent.Builder.class,
                                    grabFoodActivityBuilderProvider)
                            .put(
                                    ActivateActivityComponent.Builder.class,
                                    activateActivityBuilderProvider)
                            .put(
                                    RegistrationComponent.Builder.class,
                                    registrationBuilderProvider)
                            .put(
                                    EditProfileComponent.Builder.class,
                                    editProfileBuilderProvider)
                            .put(
                                    HitchDriverEditProfileComponent.Builder.class,
                                    hitchDriverEditProfileBuilderProvider)
                            .put(
                                    PromoDialogComponent.Builder.class,
                                    promoDialogBuilderProvider)
                            .put(
                                    GfPromoDialogComponent.Builder.class,
                                    gfPromoDialogBuilderProvider)
                            .put(
                                    LocatingActivityComponent.Builder.class,
                                    locatingActivityBuilderProvider)
                            .put(
                                    SendPaxLocServiceComponent.Builder.class,
                                    sendPaxLocServiceBuilderProvider)
                            .put(
                                    TopNavMenuComponent.Builder.class,
                                    bindTopNavMenuComponentBuilderStripped)
                            .put(
                                    TopNavButtonComponent.Builder.class,
                                    bindTopNavButtonComponentBuilderStripped)
                            .build();

            this.provideGrabBusinessesProvider =
                    GrabFoodActivityModule_ProvideGrabBusinessesFactory.create(builder.grabFoodActivityModule);

            this.topNavGrabFoodRepositoryProvider =
                    TopNavGrabFoodRepository_Factory.create(provideGrabBusinessesProvider);

            // Wrapping in DoubleCheck makes one TopNavGrabFoodRepository per
            // GrabFoodActivityComponentImpl. The menu presenter and the button presenter both read
            // this provider, so inside one component they share that single repository instance.
            this.provideTopNavRepositoryProvider =
                    DoubleCheck.provider((Provider) topNavGrabFoodRepositoryProvider);

            // One NewNavigationAnalytics per GrabFoodActivityComponentImpl. Every
            // TopNavMenuComponentImpl created under this component receives the same instance.
            this.provideNewNavigationAnalyticsProvider =
                    DoubleCheck.provider(
                            GrabFoodActivityModule_ProvideNewNavigationAnalyticsFactory.create(
                                    builder.grabFoodActivityModule, preferenceUtils));

            // This provider is not wrapped in DoubleCheck, so each get() calls the module again.
            // Each TopNavButtonPresenter gets the binder from that call.
            this.provideRxBinderProvider =
                    BaseRxBinderModule_ProvideRxBinderFactory.create(builder.grabFoodActivityModule);
        }

        @Override
        public Map<Class<?>, Provider<SubComponentBuilder>> getSubComponentBuilders() {
            // The returned map covers the outer component's builders plus the TopNav menu and
            // button builders. Those two are reachable only through a
            // GrabFoodActivityComponentImpl.
            return getMapOfClassOfAndProviderOfFactoryProvider.get();
        }

        private final class TopNavMenuComponentBuilder implements TopNavMenuComponent.Builder {
            private TopNavMenuModule topNavMenuModule;

            @Override
            public TopNavMenuComponent build() {
                // build() throws if topNavMenuModule was never set. There is no default module for
                // this subcomponent.
                if (topNavMenuModule == null) {
                    throw new IllegalStateException(
                            TopNavMenuModule.class.getCanonicalName() + " must be set");
                }
                return new TopNavMenuComponentImpl(this);
            }

            @Override
            public TopNavMenuComponentBuilder setModule(
                    TopNavMenuModule topNavMenuModule) {
                // A null module is rejected here, so a later build() fails only when the setter
                // was skipped.
                this.topNavMenuModule = Preconditions.checkNotNull(topNavMenuModule);
                return this;
            }
        }

        private final class TopNavMenuComponentImpl implements TopNavMenuComponent {
            private Provider<TopNavMenuView> provideTopNavMenuViewProvider;

            private Provider<TopNavMenuPresenter> provideTopNavMenuPresenterProvider;

            private MembersInjector<TopNavMenuFragment> topNavMenuFragmentMembersInjector;

            private TopNavMenuComponentImpl(TopNavMenuComponentBuilder builder) {

                // assert is checked only when assertions are enabled. Without them, a null builder
                // fails inside initialize instead.
                assert builder != null;
                initialize(builder);
            }

            private void initialize(final TopNavMenuComponentBuilder builder) {

                // Cached per TopNavMenuComponentImpl. The presenter below and any other reader in
                // this menu component receive the same view.
                provideTopNavMenuViewProvider =
                        DoubleCheck.provider(
                                TopNavMenuModule_ProvideTopNavMenuViewFactory.create(
                                        builder.topNavMenuModule,
                                        provideNewNavigationAnalyticsProvider));

                // Cached per TopNavMenuComponentImpl. Repeated injection through the same menu
                // component yields the same presenter, which is wired to the same view.
                provideTopNavMenuPresenterProvider =
                        DoubleCheck.provider(
                                TopNavMenuModule_ProvideTopNavMenuPresenterFactory.create(
                                        builder.topNavMenuModule,
                                        provideTopNavRepositoryProvider,
                                        provideTopNavMenuViewProvider));

                topNavMenuFragmentMembersInjector =
                        TopNavMenuFragment_MembersInjector.create(
                                provideTopNavMenuPresenterProvider);
            }

            @Override
            public void injectTopNavMenuFragment(TopNavMenuFragment topNavMenuFragment) {
                topNavMenuFragmentMembersInjector.injectMembers(topNavMenuFragment);
            }
        }

        /**
         * No module is required, so build() always succeeds.
         */
        private final class TopNavButtonComponentBuilder implements TopNavButtonComponent.Builder {
            @Override
            public TopNavButtonComponent build() {
                return new TopNavButtonComponentImpl(this);
            }
        }

        private final class TopNavButtonComponentImpl implements TopNavButtonComponent {
            private Provider<TopNavButtonPresenter> provideTopNavButtonPresenterProvider;

            private MembersInjector<TopNavButtonCustomView> topNavButtonCustomViewMembersInjector;

            private TopNavButtonComponentImpl(TopNavButtonComponentBuilder builder) {

                // assert is checked only when assertions are enabled. It does not replace a real
                // null check.
                assert builder != null;
                initialize(builder);
            }

            private void initialize(final TopNavButtonComponentBuilder builder) {

                // This presenter is not cached. Each TopNavButtonCustomView injection constructs a
                // new presenter, though all of them share the component-wide TopNavRepository.
                provideTopNavButtonPresenterProvider =
                        TopNavButtonPresenter_Factory.create(
                                MembersInjectors.noOp(),
                                provideRxBinderProvider,
                                provideTopNavRepositoryProvider);

                topNavButtonCustomViewMembersInjector =
                        TopNavButtonCustomView_MembersInjector.create(
                                provideTopNavButtonPresenterProvider);
            }

            @Override
            public void injectTopNavButtonCustomView(TopNavButtonCustomView topNavButtonCustomView) {
                topNavButtonCustomViewMembersInjector.injectMembers(topNavButtonCustomView);
            }
        }
    }

    /**
     * Activity-level component for changing the PIN. It builds the same repository chain as the
     * validate component. It also provides FragmentUtils, bound to the activity supplied by
     * FragmentUtilsModule.
     */
    private final class UpdatePinActivityComponentImpl implements UpdatePinActivityComponent {
        private final FragmentUtilsModule fragmentUtilsModule;

        private final UpdatePinActivityModule updatePinActivityModule;

        private final GrabPinRepositoryModule grabPinRepositoryModule;

        private Provider<IGrabPinAPI> grabPinApi;

        private Provider<GrabPinRepositoryImpl> grabPinRepositoryImpl;

        private Provider<GrabPinRepository> grabPinRepository;

        private Provider<IRxBinder> rxBinder;

        private Provider<UpdatePinContract.View> view;

        private Provider<UpdatePinActivityPresenter> presenter;

        private Provider<UpdatePinContract.Presenter> contractPresenter;

        private Provider<ATrackedActivity> provideActivity2;

        private Provider<FragmentUtilsImpl> fragmentUtilsImpl;

        private Provider<FragmentUtils> fragmentUtils;

        private MembersInjector<UpdatePinActivity> updatePinActivityMembersInjector;

        /**
         * The same ordering rule applies here. grabPinApi comes before the repository, which comes
         * before the presenter, and provideActivity2 comes before fragmentUtilsImpl. The members
         * injector goes last because it captures both contractPresenter and fragmentUtils.
         */
        private void initialize() {

            this.grabPinApi = GrabPinRepositoryModule_ProvideGrabPinApiFactory.create(grabPinRepositoryModule,
                    DaggerGrabComponent.this.passengerRetrofit);
            this.grabPinRepositoryImpl = GrabPinRepositoryImpl_Factory.newInstance(this.grabPinApi,
                    DaggerGrabComponent.this.passengerStorage,
                    DaggerGrabComponent.this.preferenceUtils);
            this.grabPinRepository = (Provider) this.grabPinRepositoryImpl;
            this.rxBinder = BaseRxBinderModule_ProvideRxBinderFactory.create(this.updatePinActivityModule);
            this.view = UpdatePinActivityModule_ProvideUpdatePinViewFactory.create(this.updatePinActivityModule);
            this.presenter = UpdatePinActivityPresenter_Factory.create(MembersInjectors.noOp(),
                    this.rxBinder, this.view, this.grabPinRepository);
            this.contractPresenter = (Provider) this.presenter;
            this.provideActivity2 = FragmentUtilsModule_ProvideActivityFactory.create(this.fragmentUtilsModule);
            this.fragmentUtilsImpl = FragmentUtilsImpl_Factory.create(this.provideActivity2);
            this.fragmentUtils = (Provider) this.fragmentUtilsImpl;
            // Arguments follow UpdatePinActivity_MembersInjector's parameter order. The four outer
            // providers come first, the same prefix the other activity injectors in this class
            // use.
            this.updatePinActivityMembersInjector = UpdatePinActivity_MembersInjector.create(
                    DaggerGrabComponent.this.notificationUtils,
                    DaggerGrabComponent.this.preferenceUtils, DaggerGrabComponent.this.userRepository,
                    DaggerGrabComponent.this.passengerStorage, this.contractPresenter, this.fragmentUtils);
        }

        @Override
        public void inject(UpdatePinActivity updatePinActivity) {
            this.updatePinActivityMembersInjector.injectMembers(updatePinActivity);
        }

        @Override
        public ValidatePinComponent createValidatePinComponent(ValidatePinModule validatePinModule) {
            return new ValidatePinComponentImpl(validatePinModule);
        }

        private UpdatePinActivityComponentImpl(
                UpdatePinActivityModule updatePinActivityModule,
                GrabPinRepositoryModule grabPinRepositoryModule,
                FragmentUtilsModule fragmentUtilsModule) {
            this.updatePinActivityModule = Preconditions.checkNotNull(updatePinActivityModule);
            this.grabPinRepositoryModule = Preconditions.checkNotNull(grabPinRepositoryModule);
            this.fragmentUtilsModule = Preconditions.checkNotNull(fragmentUtilsModule);
            initialize();
        }

        /**
         * This builds the same graph as the child inside ValidatePinActivityComponentImpl. The
         * only difference is that the repository provider comes from
         * UpdatePinActivityComponentImpl.
         */
        private final class ValidatePinComponentImpl implements ValidatePinComponent {
            private final ValidatePinModule validatePinModule;

            private Provider<IRxBinder> rxBinder;

            private Provider<GrabPinRepository> grabPinRepository;

            private Provider<ValidatePinContract.View> view;

            private Provider<ValidatePinPresenter> presenter;

            private Provider<ValidatePinContract.Presenter> contractPresenter;

            private MembersInjector<EnterOldPinFragment> enterOldPinFragmentMembersInjector;

            private MembersInjector<EnterPinFragment> enterPinFragmentMembersInjector;

            private void initialize() {
                this.rxBinder = ValidatePinModule_ProvideBinderFactory.create(this.validatePinModule);
                // This borrows the enclosing update-PIN component's impl provider, so the
                // fragments and the activity presenter draw from one provider object.
                this.grabPinRepository = (Provider) UpdatePinActivityComponentImpl.this.grabPinRepositoryImpl;
                this.view = ValidatePinModule_ProvideViewFactory.create(this.validatePinModule);
                this.presenter = ValidatePinPresenter_Factory.create(MembersInjectors.noOp(), this.rxBinder, this.grabPinRepository, this.view);
                this.contractPresenter = (Provider) this.presenter;
                this.enterOldPinFragmentMembersInjector = EnterOldPinFragment_MembersInjector.create(this.contractPresenter, DaggerGrabComponent.this.toastUtils);
                this.enterPinFragmentMembersInjector = EnterPinFragment_MembersInjector.create(this.contractPresenter, DaggerGrabComponent.this.toastUtils);
            }

            @Override
            public void inject(EnterOldPinFragment enterOldPinFragment) {
                this.enterOldPinFragmentMembersInjector.injectMembers(enterOldPinFragment);
            }

            @Override
            public void inject(EnterPinFragment enterPinFragment) {
                this.enterPinFragmentMembersInjector.injectMembers(enterPinFragment);
            }

            private ValidatePinComponentImpl(ValidatePinModule validatePinModule) {
                this.validatePinModule = Preconditions.checkNotNull(validatePinModule);
                initialize();
            }

        }

    }

    /**
     * Component for sending credits. It builds its own CreditRepository provider from the outer
     * Context, so it shares no repository provider with ReceiveCreditsComponentImpl.
     */
    private final class SendCreditsComponentImpl implements SendCreditsComponent {
        private final SendCreditsModule sendCreditsModule;

        private Provider<IRxBinder> rxBinder;

        private Provider<SendCreditsContract.View> view;

        private Provider<CreditRepository> creditRepository;

        private Provider<ICreditRepository> creditRepository2;

        private Provider<SendCreditsPresenter> presenter;

        private Provider<SendCreditsContract.Presenter> contractPresenter;

        private MembersInjector<SendCreditsActivity> sendCreditsActivityMembersInjector;

        private void initialize() {
            this.rxBinder = BaseRxBinderModule_ProvideRxBinderFactory.create(this.sendCreditsModule);
            this.view = SendCreditsModule_ProvideViewFactory.create(this.sendCreditsModule);
            // A fresh factory is made per component instance with no DoubleCheck, so this
            // component adds no caching of the repository.
            this.creditRepository = CreditRepository_Factory.create(DaggerGrabComponent.this.context);
            this.creditRepository2 = (Provider) this.creditRepository;
            // The presenter takes the location and cashless providers from the root component.
            // ReceiveCreditsPresenter, by contrast, takes no cashlessManager and puts the
            // repository before the location provider.
            this.presenter = SendCreditsPresenter_Factory.create(MembersInjectors.noOp(),
                    this.rxBinder, this.view, DaggerGrabComponent.this.locationProvider,
                    this.creditRepository2, DaggerGrabComponent.this.cashlessManager);
            this.contractPresenter = (Provider) this.presenter;
            this.sendCreditsActivityMembersInjector = SendCreditsActivity_MembersInjector.create(
                    DaggerGrabComponent.this.notificationUtils,
                    DaggerGrabComponent.this.preferenceUtils,
                    DaggerGrabComponent.this.userRepository,
                    DaggerGrabComponent.this.passengerStorage,
                    this.contractPresenter
                    );
        }

        @Override
        public void inject(SendCreditsActivity sendCreditsActivity) {
            this.sendCreditsActivityMembersInjector.injectMembers(sendCreditsActivity);
        }

        private SendCreditsComponentImpl(SendCreditsModule sendCreditsModule) {
            this.sendCreditsModule = Preconditions.checkNotNull(sendCreditsModule);
            initialize();
        }

    }

    /**
     * Counterpart of SendCreditsComponentImpl for receiving credits. The graph has the same shape,
     * but the presenter factory's argument order and set differ.
     */
    private final class ReceiveCreditsComponentImpl implements ReceiveCreditsComponent {
        private final ReceiveCreditsModule receiveCreditsModule;

        private Provider<IRxBinder> rxBinder;

        private Provider<ReceiveCreditsContract.View> view;

        private Provider<CreditRepository> creditRepository;

        private Provider<ICreditRepository> creditRepository2;

        private Provider<ReceiveCreditsPresenter> presenter;

        private Provider<ReceiveCreditsContract.Presenter> contractPresenter;

        private MembersInjector<ReceiveCreditsActivity> receiveCreditsActivityMembersInjector;

        private void initialize() {
            this.rxBinder = BaseRxBinderModule_ProvideRxBinderFactory.create(this.receiveCreditsModule);
            this.view = ReceiveCreditsModule_ProvideViewFactory.create(this.receiveCreditsModule);
            this.creditRepository = CreditRepository_Factory.create(DaggerGrabComponent.this.context);
            this.creditRepository2 = (Provider) this.creditRepository;
            this.presenter = ReceiveCreditsPresenter_Factory.create(MembersInjectors.noOp(),
                    this.rxBinder, this.view, this.creditRepository2,
                    DaggerGrabComponent.this.locationProvider);
            this.contractPresenter = (Provider) this.presenter;
            this.receiveCreditsActivityMembersInjector = ReceiveCreditsActivity_MembersInjector.create(
                    DaggerGrabComponent.this.notificationUtils,
                    DaggerGrabComponent.this.preferenceUtils,
                    DaggerGrabComponent.this.userRepository,
                    DaggerGrabComponent.this.passengerStorage,
                    this.contractPresenter
                    );
        }

        @Override
        public void inject(ReceiveCreditsActivity receiveCreditsActivity) {
            this.receiveCreditsActivityMembersInjector.injectMembers(receiveCreditsActivity);
        }

        private ReceiveCreditsComponentImpl(ReceiveCreditsModule receiveCreditsModule) {
            this.receiveCreditsModule = Preconditions.checkNotNull(receiveCreditsModule);
            initialize();
        }

    }

    /**
     * Settings screen component. It builds its own PIN API and repository chain, with no link to
     * the PIN activity components.
     */
    private final class SettingsComponentImpl implements SettingsComponent {
        private final SettingsModule settingsModule;

        private final GrabPinRepositoryModule grabPinRepositoryModule;

        private Provider<IGrabPinAPI> grabPinApi;

        private Provider<GrabPinRepositoryImpl> grabPinRepositoryImpl;

        private Provider<GrabPinRepository> grabPinRepository;

        private Provider<IRxBinder> rxBinder;

        private Provider<SettingsContract.View> view;

        private Provider<SettingsPresenter> presenter;

        private Provider<SettingsContract.Presenter> contractPresenter;

        private MembersInjector<SettingsActivity> settingsActivityMembersInjector;

        private void initialize() {

            this.grabPinApi = GrabPinRepositoryModule_ProvideGrabPinApiFactory.create(grabPinRepositoryModule,
                    DaggerGrabComponent.this.passengerRetrofit);
            this.grabPinRepositoryImpl = GrabPinRepositoryImpl_Factory.newInstance(this.grabPinApi,
                    DaggerGrabComponent.this.passengerStorage,
                    DaggerGrabComponent.this.preferenceUtils);
            this.grabPinRepository = (Provider) this.grabPinRepositoryImpl;
            // view and rxBinder do not depend on each other, so their order is free, but both must
            // be assigned before the presenter is created.
            this.view = SettingsModule_ProvideViewFactory.create(this.settingsModule);
            this.rxBinder = BaseRxBinderModule_ProvideRxBinderFactory.create(this.settingsModule);
            // Arguments are positional, and here the view comes before rxBinder, unlike the other
            // presenters in this class. The factory also takes the user repository, storage and
            // preference providers from the root component.
            this.presenter = SettingsPresenter_Factory.create(MembersInjectors.noOp(),
                    this.view, this.rxBinder, this.grabPinRepository, DaggerGrabComponent.this.userRepository,
                    DaggerGrabComponent.this.passengerStorage, DaggerGrabComponent.this.preferenceUtils);
            this.contractPresenter = (Provider) this.presenter;
            // Unlike the other activity injectors here, this one also takes toastUtils as a sixth
            // argument.
            this.settingsActivityMembersInjector = SettingsActivity_MembersInjector.create(
                    DaggerGrabComponent.this.notificationUtils,
                    DaggerGrabComponent.this.preferenceUtils,
                    DaggerGrabComponent.this.userRepository,
                    DaggerGrabComponent.this.passengerStorage,
                    this.contractPresenter,
                    DaggerGrabComponent.this.toastUtils
                    );

        }

        @Override
        public void inject(SettingsActivity activity) {
            settingsActivityMembersInjector.injectMembers(activity);
        }

        private SettingsComponentImpl(
                SettingsModule settingsModule, GrabPinRepositoryModule grabPinRepositoryModule) {
            this.settingsModule = Preconditions.checkNotNull(settingsModule);
            this.grabPinRepositoryModule = Preconditions.checkNotNull(grabPinRepositoryModule);
            initialize();
        }
    }

    /**
     * Inbox list component. Unlike the components above, every binding is wrapped in DoubleCheck,
     * so the view, repository and presenter are each created at most once per component instance
     * and then reused.
     */
    private final class InboxComponentImpl implements InboxComponent {
        private final InboxModule inboxModule;

        private Provider<InboxContract.View> provideView;

        private Provider<InboxContract.Repository> provideRepository;

        private Provider<InboxContract.Presenter> providePresenter;

        private MembersInjector<InboxActivity> inboxActivityMembersInjector;

        /**
         * Caching matters because both the repository and the presenter receive provideView. Since
         * that provider is cached, they see the same view instance. Without DoubleCheck, that
         * sameness would rest on the module method alone.
         */
        private void initialize() {
            this.provideView =
                    DoubleCheck.provider(InboxModule_ProvideViewFactory.create(this.inboxModule));
            this.provideRepository = DoubleCheck.provider(
                    InboxModule_ProvideRepositoryFactory.create(this.inboxModule, this.provideView));
            this.providePresenter = DoubleCheck.provider(InboxModule_ProvidePresenterFactory.create(
                    this.inboxModule, this.provideView, this.provideRepository));

            // The activity receives the cached presenter provider, so repeated get() calls on it
            // return the instance already built for this component.
            this.inboxActivityMembersInjector = InboxActivity_MembersInjector.create(
                    DaggerGrabComponent.this.notificationUtils,
                    DaggerGrabComponent.this.preferenceUtils, DaggerGrabComponent.this.userRepository,
                    DaggerGrabComponent.this.passengerStorage, this.providePresenter);
        }

        @Override
        public void inject(InboxActivity inboxActivity) {
            this.inboxActivityMembersInjector.injectMembers(inboxActivity);
        }

        private InboxComponentImpl(InboxModule inboxModule) {
            this.inboxModule = Preconditions.checkNotNull(inboxModule);
            initialize();
        }

    }

    /**
     * Inbox details component, cached per instance like InboxComponentImpl. Its repository factory
     * takes only the module, not the view.
     */
    private final class InboxDetailsComponentImpl implements InboxDetailsComponent {
        private final InboxDetailsModule inboxDetailsModule;

        private Provider<InboxDetailsContract.View> provideView;

        private Provider<InboxDetailsContract.Repository> provideRepository;

        private Provider<InboxDetailsContract.Presenter> providePresenter;

        private MembersInjector<InboxDetailsActivity> inboxDetailsActivityMembersInjector;

        private void initialize() {
            this.provideView = DoubleCheck.provider(
                    InboxDetailsModule_ProvideViewFactory.create(this.inboxDetailsModule));
            this.provideRepository = DoubleCheck.provider(
                    InboxDetailsModule_ProvideRepositoryFactory.create(this.inboxDetailsModule));
            // The presenter is built from the cached view and repository providers, so it holds
            // the same instances this component hands out elsewhere.
            this.providePresenter = DoubleCheck.provider(InboxDetailsModule_ProvidePresenterFactory
                    .create(this.inboxDetailsModule, this.provideView, this.provideRepository));
            this.inboxDetailsActivityMembersInjector = InboxDetailsActivity_MembersInjector.create(
                    DaggerGrabComponent.this.notificationUtils,
                    DaggerGrabComponent.this.preferenceUtils, DaggerGrabComponent.this.userRepository,
                    DaggerGrabComponent.this.passengerStorage, this.providePresenter);
        }

        @Override
        public void inject(InboxDetailsActivity inboxDetailsActivity) {
            this.inboxDetailsActivityMembersInjector.injectMembers(inboxDetailsActivity);
        }

        private InboxDetailsComponentImpl(InboxDetailsModule inboxDetailsModule) {
            this.inboxDetailsModule = Preconditions.checkNotNull(inboxDetailsModule);
            initialize();
        }

    }

  /**
   * Object graph for HitchSwitchingActivity. The activity provider is memoized, so this component
   * keeps a reference to that one activity object for as long as the component is reachable.
   */
  private final class HitchSwitchingComponentImpl implements HitchSwitchingComponent {
    private final HitchSwitchingModule hitchSwitchingModule;

    private Provider<HitchSwitchingActivity> provideActivityProvider;

    private Provider<HitchResponseMapper> hitchResponseMapperProvider;

    private Provider<GrabHitchBookingRepositoryImpl> grabHitchBookingRepositoryImplProvider;

    private Provider<GrabHitchBookingRepository> provideGrabHitchBookingRepositoryProvider;

    private Provider<GrabHitchCacheRepositoryImpl> grabHitchCacheRepositoryImplProvider;

    private Provider<GrabHitchCacheRepository> provideGrabHitchCacheRepositoryProvider;

    /**
     * Raw provider. HitchDriverSwitcher itself is never named in this file, so it is typed only
     * through its factory and passed on unchanged to the activity injector.
     */
    private Provider hitchDriverSwitcherProvider;

    private MembersInjector<HitchSwitchingActivity> hitchSwitchingActivityMembersInjector;

    /**
     * Preconditions.checkNotNull throws NullPointerException for a null module here, at
     * construction, instead of later from inside a provider's get().
     */
    private HitchSwitchingComponentImpl(HitchSwitchingModule hitchSwitchingModule) {
      this.hitchSwitchingModule = Preconditions.checkNotNull(hitchSwitchingModule);
      initialize();
    }

    /**
     * Each factory captures the provider references it is given at create time. Every assignment
     * must therefore follow the ones it reads. If a line is moved above the one that sets its
     * input, null is captured and the failure only shows up on the first get(). The unchecked
     * warning covers the casts through raw Provider below.
     */
    @SuppressWarnings("unchecked")
    private void initialize() {
      // DoubleCheck caches the first value, so every consumer in this component receives the same
      // activity object.
      this.provideActivityProvider =
          DoubleCheck.provider(
              HitchSwitchingModule_ProvideActivityFactory.create(this.hitchSwitchingModule));
      // noOp means no field or method injection runs after construction. The provider is unscoped,
      // so each get() builds a new mapper.
      this.hitchResponseMapperProvider =
          HitchResponseMapper_Factory.create(
              MembersInjectors.noOp(), DaggerGrabComponent.this.provideRetrofitProvider);
      this.grabHitchBookingRepositoryImplProvider =
          GrabHitchBookingRepositoryImpl_Factory.create(
              DaggerGrabComponent.this.provideGrabHitchApiProvider,
              DaggerGrabComponent.this.provideHitchBookingApiProvider,
              this.hitchResponseMapperProvider);
      // Provider is invariant in its type argument, so the impl provider can only be exposed as
      // the interface by casting through the raw type. get() still returns a
      // GrabHitchBookingRepositoryImpl.
      this.provideGrabHitchBookingRepositoryProvider =
          (Provider<GrabHitchBookingRepository>) (Provider) this.grabHitchBookingRepositoryImplProvider;
      this.grabHitchCacheRepositoryImplProvider =
          GrabHitchCacheRepositoryImpl_Factory.create(
              DaggerGrabComponent.this.provideCacheDaoProvider,
              DaggerGrabComponent.this.providePreferenceUtilsProvider);
      this.provideGrabHitchCacheRepositoryProvider =
          (Provider<GrabHitchCacheRepository>) (Provider) this.grabHitchCacheRepositoryImplProvider;
      // The switcher receives the memoized activity and fresh repository instances on every get().
      this.hitchDriverSwitcherProvider =
          HitchDriverSwitcher_Factory.create(
              this.provideActivityProvider,
              this.provideGrabHitchBookingRepositoryProvider,
              this.provideGrabHitchCacheRepositoryProvider,
              DaggerGrabComponent.this.provideSDKLocationProvider);
      // The first four providers are the same set ATrackedActivity takes, in the same order. The
      // screen-specific provider comes last, matching the injector's parameter order.
      this.hitchSwitchingActivityMembersInjector =
          HitchSwitchingActivity_MembersInjector.create(
              DaggerGrabComponent.this.provideNotificationUtilsProvider,
              DaggerGrabComponent.this.providePreferenceUtilsProvider,
              DaggerGrabComponent.this.provideUserRepositoryProvider,
              DaggerGrabComponent.this.providePassengerStorageProvider,
              this.hitchDriverSwitcherProvider);
    }

    @Override
    public void inject(HitchSwitchingActivity hitchSwitchingActivity) {
      hitchSwitchingActivityMembersInjector.injectMembers(hitchSwitchingActivity);
    }
  }

  /**
   * Object graph for HitchDriverProfileFragment, built from a profile module and a Facebook
   * connect module. Both must be non-null.
   */
  private final class HitchProfileComponentImpl implements HitchProfileComponent {
    private final HitchDriverProfileModule hitchDriverProfileModule;

    private Provider<HitchDriverProfileContract.View> hitchDriverProfileViewProvider;

    private Provider<GrabHitchCacheRepositoryImpl> grabHitchCacheRepositoryImplProvider;

    private Provider<GrabHitchCacheRepository> provideGrabHitchCacheRepositoryProvider;

    private Provider<HitchResponseMapper> hitchResponseMapperProvider;

    private Provider<GrabHitchAuthRepositoryImpl> grabHitchAuthRepositoryImplProvider;

    private Provider<GrabHitchAuthRepository> provideGrabHitchAuthRepositoryProvider;

    private Provider<GrabHitchUserRepositoryImpl> grabHitchUserRepositoryImplProvider;

    private Provider<GrabHitchUserRepository> provideGrabHitchUserRepositoryProvider;

    private Provider<IRxBinder> provideRxBinderProvider;

    private Provider<GrabHitchFileUploadRepositoryImpl> grabHitchFileUploadRepositoryImplProvider;

    private Provider<GrabHitchFileUploadRepository> provideGrabHitchFileUploadRepositoryProvider;

    private Provider<HitchDriverProfilePresenter> concretePresenterProvider;

    private Provider<HitchDriverProfileContract.Presenter> hitchDriverProfilePresenterProvider;

    private final HitchFBConnectManagerModule hitchFBConnectManagerModule;

    private Provider<HitchFaceBookConnectManager> provideConnectManagerProvider;

    private MembersInjector<HitchDriverProfileFragment> hitchDriverProfileFragmentMembersInjector;

    private HitchProfileComponentImpl(
        HitchDriverProfileModule hitchDriverProfileModule,
        HitchFBConnectManagerModule hitchFBConnectManagerModule) {
      this.hitchDriverProfileModule = Preconditions.checkNotNull(hitchDriverProfileModule);
      this.hitchFBConnectManagerModule = Preconditions.checkNotNull(hitchFBConnectManagerModule);
      initialize();
    }

    /**
     * Assignments follow the dependency order, not the field order. The connect manager and the
     * view come first because later factories consume them.
     */
    @SuppressWarnings("unchecked")
    private void initialize() {
      // Memoized, so repeated inject calls on one component instance reuse a single connect
      // manager.
      this.provideConnectManagerProvider =
          DoubleCheck.provider(
              HitchFBConnectManagerModule_ProvideConnectManagerFactory.create(
                  this.hitchFBConnectManagerModule));
      this.hitchDriverProfileViewProvider =
          DoubleCheck.provider(
              HitchDriverProfileModule_ProvideHitchDriverProfileViewFactory.create(
                  this.hitchDriverProfileModule));
      // Every inner component builds its own cache repository chain, and none of them is scoped.
      // No instance is shared across screens, or even across two get() calls on the same
      // component.
      this.grabHitchCacheRepositoryImplProvider =
          GrabHitchCacheRepositoryImpl_Factory.create(
              DaggerGrabComponent.this.provideCacheDaoProvider,
              DaggerGrabComponent.this.providePreferenceUtilsProvider);
      this.provideGrabHitchCacheRepositoryProvider =
          (Provider<GrabHitchCacheRepository>) (Provider) this.grabHitchCacheRepositoryImplProvider;
      // Unscoped, so the auth and user repositories each receive their own mapper when a presenter
      // is built.
      this.hitchResponseMapperProvider =
          HitchResponseMapper_Factory.create(
              MembersInjectors.noOp(), DaggerGrabComponent.this.provideRetrofitProvider);
      this.grabHitchAuthRepositoryImplProvider =
          GrabHitchAuthRepositoryImpl_Factory.create(
              DaggerGrabComponent.this.provideHitchDriverProfileStorageProvider,
              DaggerGrabComponent.this.provideHitchAuthApiProvider,
              this.hitchResponseMapperProvider);
      this.provideGrabHitchAuthRepositoryProvider =
          (Provider<GrabHitchAuthRepository>) (Provider) this.grabHitchAuthRepositoryImplProvider;
      this.grabHitchUserRepositoryImplProvider =
          GrabHitchUserRepositoryImpl_Factory.create(
              DaggerGrabComponent.this.provideHitchUserApiProvider,
              this.hitchResponseMapperProvider,
              DaggerGrabComponent.this.provideHitchUserStorageProvider,
              DaggerGrabComponent.this.provideHitchDriverProfileStorageProvider);
      this.provideGrabHitchUserRepositoryProvider =
          (Provider<GrabHitchUserRepository>) (Provider) this.grabHitchUserRepositoryImplProvider;
      // Unscoped here: each presenter gets a new IRxBinder, unlike the quick-hitch component,
      // which memoizes its binder.
      this.provideRxBinderProvider =
          HitchDriverProfileModule_ProvideRxBinderFactory.create(
              this.hitchDriverProfileModule);
      // The upload API goes first and the file API second. Both are GrabHitchFileApi, so a swap
      // would not be caught by the compiler.
      this.grabHitchFileUploadRepositoryImplProvider =
          GrabHitchFileUploadRepositoryImpl_Factory.create(
              DaggerGrabComponent.this.provideHitchFileUploadApiProvider,
              DaggerGrabComponent.this.provideHitchFileApiProvider);
      this.provideGrabHitchFileUploadRepositoryProvider =
          (Provider<GrabHitchFileUploadRepository>) (Provider) this.grabHitchFileUploadRepositoryImplProvider;
      // Twelve arguments, in the presenter constructor's order. One presenter build creates one
      // cache repository, one auth repository, one user repository, two mappers, one binder and
      // one upload repository. The view is the only per-component shared object.
      this.concretePresenterProvider =
          HitchDriverProfilePresenter_Factory.create(
              MembersInjectors.noOp(),
              this.hitchDriverProfileViewProvider,
              this.provideGrabHitchCacheRepositoryProvider,
              this.provideGrabHitchAuthRepositoryProvider,
              this.provideGrabHitchUserRepositoryProvider,
              DaggerGrabComponent.this.provideHitchDriverProfileStorageProvider,
              DaggerGrabComponent.this.provideHitchUserStorageProvider,
              DaggerGrabComponent.this.providePassengerStorageProvider,
              this.provideRxBinderProvider,
              this.provideGrabHitchFileUploadRepositoryProvider,
              DaggerGrabComponent.this.providePreferenceUtilsProvider,
              DaggerGrabComponent.this.watchTower);
      // Same invariance cast as above; get() returns a new HitchDriverProfilePresenter each time.
      this.hitchDriverProfilePresenterProvider =
          (Provider<HitchDriverProfileContract.Presenter>) (Provider) this.concretePresenterProvider;
      this.hitchDriverProfileFragmentMembersInjector =
          HitchDriverProfileFragment_MembersInjector.create(
              this.provideConnectManagerProvider,
              this.hitchDriverProfilePresenterProvider,
              DaggerGrabComponent.this.toastUtils);
    }

    /**
     * Each call builds a new presenter graph. The view and the connect manager stay the same for
     * the life of this component instance.
     */
    @Override
    public void inject(HitchDriverProfileFragment hitchProfileFragment) {
      hitchDriverProfileFragmentMembersInjector.injectMembers(hitchProfileFragment);
    }
  }

  /**
   * Object graph for HitchHowItWorkActivity. The presenter here needs only the view, a cache
   * repository and a binder.
   */
  private final class HitchHowItWorkComponentImpl implements HitchHowItWorkComponent {
    private Provider<HitchHowItWorkContract.View> provideViewProvider;

    private Provider<GrabHitchCacheRepositoryImpl> grabHitchCacheRepositoryImplProvider;

    private Provider<GrabHitchCacheRepository> provideGrabHitchCacheRepositoryProvider;

    private Provider<IRxBinder> provideRxBinderProvider;

    private Provider<HitchHowItWorkPresenter> concretePresenterProvider;

    private Provider<HitchHowItWorkContract.Presenter> hitchHowItWorkPresenterProvider;

    private final HitchHowItWorkModule hitchHowItWorkModule;

    private MembersInjector<HitchHowItWorkActivity> hitchHowItWorkActivityMembersInjector;

    private HitchHowItWorkComponentImpl(HitchHowItWorkModule hitchHowItWorkModule) {
      this.hitchHowItWorkModule = Preconditions.checkNotNull(hitchHowItWorkModule);
      initialize();
    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      // Memoized, so every presenter this component creates talks to the same view object.
      this.provideViewProvider =
          DoubleCheck.provider(
              HitchHowItWorkModule_ProvideViewFactory.create(this.hitchHowItWorkModule));
      this.grabHitchCacheRepositoryImplProvider =
          GrabHitchCacheRepositoryImpl_Factory.create(
              DaggerGrabComponent.this.provideCacheDaoProvider,
              DaggerGrabComponent.this.providePreferenceUtilsProvider);
      this.provideGrabHitchCacheRepositoryProvider =
          (Provider<GrabHitchCacheRepository>) (Provider) this.grabHitchCacheRepositoryImplProvider;
      // The module is passed to the BaseRxBinderModule factory, so HitchHowItWorkModule must be
      // usable as a BaseRxBinderModule. The binder is unscoped: one new instance per presenter.
      this.provideRxBinderProvider =
          BaseRxBinderModule_ProvideRxBinderFactory.create(
              this.hitchHowItWorkModule);
      // Argument order matches the presenter constructor: the no-op members injector, then view,
      // cache repository, binder.
      this.concretePresenterProvider =
          HitchHowItWorkPresenter_Factory.create(
              MembersInjectors.noOp(),
              this.provideViewProvider,
              this.provideGrabHitchCacheRepositoryProvider,
              this.provideRxBinderProvider);
      this.hitchHowItWorkPresenterProvider =
          (Provider<HitchHowItWorkContract.Presenter>) (Provider) this.concretePresenterProvider;
      // Base activity members first, in the same order as ATrackedActivity, then the presenter
      // provider.
      this.hitchHowItWorkActivityMembersInjector =
          HitchHowItWorkActivity_MembersInjector.create(
              DaggerGrabComponent.this.provideNotificationUtilsProvider,
              DaggerGrabComponent.this.providePreferenceUtilsProvider,
              DaggerGrabComponent.this.provideUserRepositoryProvider,
              DaggerGrabComponent.this.providePassengerStorageProvider,
              this.hitchHowItWorkPresenterProvider);
    }

    @Override
    public void inject(HitchHowItWorkActivity hitchHowItWorkActivity) {
      hitchHowItWorkActivityMembersInjector.injectMembers(hitchHowItWorkActivity);
    }
  }

  /**
   * Object graph for HitchQuickHitchFragment. Unlike the other components, both the view and the
   * binder are memoized here.
   */
  private final class HitchQuickHitchComponentImpl implements HitchQuickHitchComponent {
    private Provider<HitchQuickHitchContract.View> provideViewProvider;

    private Provider<GrabHitchCacheRepositoryImpl> grabHitchCacheRepositoryImplProvider;

    private Provider<GrabHitchCacheRepository> provideGrabHitchCacheRepositoryProvider;

    private Provider<HitchResponseMapper> hitchResponseMapperProvider;

    private Provider<GrabHitchBookingRepositoryImpl> grabHitchBookingRepositoryImplProvider;

    private Provider<GrabHitchBookingRepository> provideGrabHitchBookingRepositoryProvider;

    private Provider<IRxBinder> provideRxBinderProvider;

    private Provider<HitchQuickHitchPresenter> concretePresenterProvider;

    private Provider<HitchQuickHitchContract.Presenter> hitchQuickHitchPresenterProvider;

    private final HitchQuickHitchModule hitchQuickHitchModule;

    private MembersInjector<HitchQuickHitchFragment> hitchQuickHitchFragmentMembersInjector;

    private HitchQuickHitchComponentImpl(HitchQuickHitchModule hitchQuickHitchModule) {
      this.hitchQuickHitchModule = Preconditions.checkNotNull(hitchQuickHitchModule);
      initialize();
    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      this.provideViewProvider =
          DoubleCheck.provider(
              HitchQuickHitchModule_ProvideViewFactory.create(
                  this.hitchQuickHitchModule));
      this.grabHitchCacheRepositoryImplProvider =
          GrabHitchCacheRepositoryImpl_Factory.create(
              DaggerGrabComponent.this.provideCacheDaoProvider,
              DaggerGrabComponent.this.providePreferenceUtilsProvider);
      this.provideGrabHitchCacheRepositoryProvider =
          (Provider<GrabHitchCacheRepository>) (Provider) this.grabHitchCacheRepositoryImplProvider;
      this.hitchResponseMapperProvider =
          HitchResponseMapper_Factory.create(
              MembersInjectors.noOp(), DaggerGrabComponent.this.provideRetrofitProvider);
      this.grabHitchBookingRepositoryImplProvider =
          GrabHitchBookingRepositoryImpl_Factory.create(
              DaggerGrabComponent.this.provideGrabHitchApiProvider,
              DaggerGrabComponent.this.provideHitchBookingApiProvider,
              this.hitchResponseMapperProvider);
      this.provideGrabHitchBookingRepositoryProvider =
          (Provider<GrabHitchBookingRepository>) (Provider) this.grabHitchBookingRepositoryImplProvider;
      // DoubleCheck makes one IRxBinder per component. Presenters created by repeated inject calls
      // on the same component therefore share it, whereas the other screens get a new binder per
      // presenter.
      this.provideRxBinderProvider =
          DoubleCheck.provider(
              HitchQuickHitchModule_ProvideRxBinderFactory.create(
                  this.hitchQuickHitchModule));
      // Seven arguments in constructor order. The user storage and location provider come straight
      // from the root, so their lifetime is whatever the root gives them.
      this.concretePresenterProvider =
          HitchQuickHitchPresenter_Factory.create(
              MembersInjectors.noOp(),
              this.provideViewProvider,
              DaggerGrabComponent.this.provideHitchUserStorageProvider,
              this.provideGrabHitchCacheRepositoryProvider,
              this.provideGrabHitchBookingRepositoryProvider,
              DaggerGrabComponent.this.provideSDKLocationProvider,
              this.provideRxBinderProvider);
      this.hitchQuickHitchPresenterProvider =
          (Provider<HitchQuickHitchContract.Presenter>) (Provider) this.concretePresenterProvider;
      // A fragment injector takes only the presenter and toast utilities, none of the activity
      // base members.
      this.hitchQuickHitchFragmentMembersInjector =
          HitchQuickHitchFragment_MembersInjector.create(
              this.hitchQuickHitchPresenterProvider,
              DaggerGrabComponent.this.toastUtils);
    }

    @Override
    public void inject(HitchQuickHitchFragment hitchQuickHitchFragment) {
      hitchQuickHitchFragmentMembersInjector.injectMembers(hitchQuickHitchFragment);
    }
  }

  /**
   * Object graph for HitchDriverDashboardActivity. It uses the user repository rather than the
   * booking repository.
   */
  private final class HitchDriverDashboardComponentImpl
      implements HitchDriverDashboardComponent {
    private Provider<HitchDriverDashboardContract.View> provideViewProvider;

    private Provider<GrabHitchCacheRepositoryImpl> grabHitchCacheRepositoryImplProvider;

    private Provider<GrabHitchCacheRepository> provideGrabHitchCacheRepositoryProvider;

    private Provider<HitchResponseMapper> hitchResponseMapperProvider;

    private Provider<GrabHitchUserRepositoryImpl> grabHitchUserRepositoryImplProvider;

    private Provider<GrabHitchUserRepository> provideGrabHitchUserRepositoryProvider;

    private Provider<IRxBinder> provideRxBinderProvider;

    private Provider<HitchDriverDashboardPresenter> concretePresenterProvider;

    private Provider<HitchDriverDashboardContract.Presenter> hitchDriverDashboardPresenterProvider;

    private final HitchDriverDashboardModule hitchDriverDashboardModule;

    private MembersInjector<HitchDriverDashboardActivity>
        hitchDriverDashboardActivityMembersInjector;

    private HitchDriverDashboardComponentImpl(HitchDriverDashboardModule hitchDriverDashboardModule) {
      this.hitchDriverDashboardModule = Preconditions.checkNotNull(hitchDriverDashboardModule);
      initialize();
    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      this.provideViewProvider =
          DoubleCheck.provider(
              HitchDriverDashboardModule_ProvideViewFactory.create(
                  this.hitchDriverDashboardModule));
      this.grabHitchCacheRepositoryImplProvider =
          GrabHitchCacheRepositoryImpl_Factory.create(
              DaggerGrabComponent.this.provideCacheDaoProvider,
              DaggerGrabComponent.this.providePreferenceUtilsProvider);
      this.provideGrabHitchCacheRepositoryProvider =
          (Provider<GrabHitchCacheRepository>) (Provider) this.grabHitchCacheRepositoryImplProvider;
      this.hitchResponseMapperProvider =
          HitchResponseMapper_Factory.create(
              MembersInjectors.noOp(), DaggerGrabComponent.this.provideRetrofitProvider);
      // The parameter order is user API, mapper, user storage, driver profile storage. It must
      // match the factory, the same as in the profile component.
      this.grabHitchUserRepositoryImplProvider =
          GrabHitchUserRepositoryImpl_Factory.create(
              DaggerGrabComponent.this.provideHitchUserApiProvider,
              this.hitchResponseMapperProvider,
              DaggerGrabComponent.this.provideHitchUserStorageProvider,
              DaggerGrabComponent.this.provideHitchDriverProfileStorageProvider);
      this.provideGrabHitchUserRepositoryProvider =
          (Provider<GrabHitchUserRepository>) (Provider) this.grabHitchUserRepositoryImplProvider;
      // Same base binder factory as the how-it-works component, so the dashboard module must also
      // be usable as a BaseRxBinderModule. The binder is unscoped.
      this.provideRxBinderProvider =
          BaseRxBinderModule_ProvideRxBinderFactory.create(
              this.hitchDriverDashboardModule);
      // Eight arguments in constructor order. The location provider is last here, while in the
      // quick-hitch presenter it comes before the binder.
      this.concretePresenterProvider =
          HitchDriverDashboardPresenter_Factory.create(
              MembersInjectors.noOp(),
              this.provideViewProvider,
              this.provideGrabHitchCacheRepositoryProvider,
              this.provideGrabHitchUserRepositoryProvider,
              DaggerGrabComponent.this.provideHitchUserStorageProvider,
              DaggerGrabComponent.this.provideHitchDriverProfileStorageProvider,
              this.provideRxBinderProvider,
              DaggerGrabComponent.this.provideSDKLocationProvider);
      this.hitchDriverDashboardPresenterProvider =
          (Provider<HitchDriverDashboardContract.Presenter>) (Provider) this.concretePresenterProvider;
      // Six providers: the four base activity members, then the presenter, then toast utilities.
      // Dropping or reordering any of them breaks the match with the injector's parameters.
      this.hitchDriverDashboardActivityMembersInjector =
          HitchDriverDashboardActivity_MembersInjector.create(
              DaggerGrabComponent.this.provideNotificationUtilsProvider,
              DaggerGrabComponent.this.providePreferenceUtilsProvider,
              DaggerGrabComponent.this.provideUserRepositoryProvider,
              DaggerGrabComponent.this.providePassengerStorageProvider,
              this.hitchDriverDashboardPresenterProvider,
              DaggerGrabComponent.this.toastUtils);
    }

    @Override
    public void inject(HitchDriverDashboardActivity hitchDriverDashboardActivity) {
      hitchDriverDashboardActivityMembersInjector.injectMembers(hitchDriverDashboardActivity);
    }
  }

  /**
   * Object graph for ATrackedActivity. It injects only the four base members that every tracked
   * activity takes.
   */
  private final class ATrackedComponentImpl implements ATrackedComponent {
    private MembersInjector<ATrackedActivity> aTrackedActivityMembersInjector;

    private final ATrackedModule aTrackedModule;

    private ATrackedComponentImpl(ATrackedModule aTrackedModule) {
      this.aTrackedModule = Preconditions.checkNotNull(aTrackedModule);
      initialize();
    }

    private void initialize() {
      // These four root providers, in this order, are repeated at the head of every activity
      // injector above. A change to the base members has to be made in each of them.
      this.aTrackedActivityMembersInjector =
          ATrackedActivity_MembersInjector.create(
              DaggerGrabComponent.this.provideNotificationUtilsProvider,
              DaggerGrabComponent.this.providePreferenceUtilsProvider,
              DaggerGrabComponent.this.provideUserRepositoryProvider,
              DaggerGrabComponent.this.providePassengerStorageProvider);
    }

    @Override
    public void inject(ATrackedActivity activity) {
      aTrackedActivityMembersInjector.injectMembers(activity);
    }
  }

  /**
   * Subcomponent for the driver wallet screen. As an inner class it holds a reference to the root
   * component and reads its providers directly, and its own memoized objects live only as long as
   * this instance is kept.
   */
  private final class HitchWalletComponentImpl implements HitchWalletComponent {
    private Provider<HitchDriverWalletContact.View> walletViewProvider;
    private Provider<HitchResponseMapper> hitchResponseMapperProvider;
    private Provider<GrabHitchUserRepositoryImpl> userRepositoryImplProvider;
    private Provider<GrabHitchUserRepository> grabHitchUserRepositoryProvider;
    private Provider<GrabHitchCacheRepositoryImpl> cacheRepositoryProvider;
    private Provider<GrabHitchCacheRepository> hitchCacheRepositoryProvider;
    private Provider<IRxBinder> rxBinderProvider;
    private Provider<HitchDriverWalletPresenter> hitchDriverWalletPresenterProvider;
    private Provider<HitchDriverWalletContact.Presenter> walletPresenterProvider;
    private MembersInjector<HitchDriverWalletActivity> hitchDriverWalletActivityMembersInjector;
    private final HitchWalletModule hitchWalletModule;

    private HitchWalletComponentImpl(HitchWalletModule hitchWalletModule) {
      // A null module fails here with a NullPointerException at construction, rather than later
      // inside a factory's get().
      this.hitchWalletModule = Preconditions.checkNotNull(hitchWalletModule);
      initialize();
    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      // DoubleCheck memoizes the module's view. Within one HitchWalletComponentImpl, the first
      // get() calls the module and every later get() returns that same object, so the presenter
      // and everything else built here see one view. A new component instance gets a new view.
      walletViewProvider = DoubleCheck.provider(HitchWalletModule_ProvideViewFactory.create(hitchWalletModule));
      // Unscoped, so each get() creates a new mapper from the shared Retrofit provider. No mapper
      // instance is shared with other hitch components or between repositories.
      hitchResponseMapperProvider = HitchResponseMapper_Factory.create(MembersInjectors.noOp(), DaggerGrabComponent.this.retrofitProvider);
      userRepositoryImplProvider = GrabHitchUserRepositoryImpl_Factory.create(DaggerGrabComponent.this.grabHitchUserApiProvider,
              hitchResponseMapperProvider, DaggerGrabComponent.this.hitchUserStorageProvider,
              DaggerGrabComponent.this.hitchDriverProfileStorageProvider);
      // The double cast through the raw Provider type binds the interface to its implementation.
      // GrabHitchUserRepositoryImpl implements GrabHitchUserRepository, so every object returned
      // fits. Generics are erased, though, and nothing checks this at runtime. If the factory were
      // changed to one whose product does not implement the interface, this would still compile
      // and fail only with a ClassCastException where the value is used.
      grabHitchUserRepositoryProvider = (Provider<GrabHitchUserRepository>) (Provider) userRepositoryImplProvider;
      cacheRepositoryProvider = GrabHitchCacheRepositoryImpl_Factory.create(DaggerGrabComponent.this.cacheDAOProvider,
              DaggerGrabComponent.this.preferenceUtilsProvider);
      hitchCacheRepositoryProvider = (Provider<GrabHitchCacheRepository>) (Provider) cacheRepositoryProvider;
      // Memoized like the view, so there is one rx binder per wallet component instance, shared by
      // every presenter it builds.
      rxBinderProvider = DoubleCheck.provider(HitchWalletModule_ProvideIRxBinderFactory.create(hitchWalletModule));
      // The presenter factory is not wrapped in DoubleCheck, so each get() builds a new presenter,
      // which still shares the single view and rx binder above. MembersInjectors.noOp() means the
      // presenter receives everything through its constructor and gets no field injection
      // afterwards.
      hitchDriverWalletPresenterProvider = HitchDriverWalletPresenter_Factory.create(MembersInjectors.noOp(), walletViewProvider,
              grabHitchUserRepositoryProvider, hitchCacheRepositoryProvider, DaggerGrabComponent.this.hitchDriverProfileStorageProvider,
              rxBinderProvider);
      walletPresenterProvider = (Provider<HitchDriverWalletContact.Presenter>) (Provider) hitchDriverWalletPresenterProvider;
      // Arguments are positional and must follow the members injector's parameter order. The
      // wallet activity also takes toast utils, which the verify bank, cash out and bind bank card
      // activities here are not given.
      hitchDriverWalletActivityMembersInjector = HitchDriverWalletActivity_MembersInjector.create(
              DaggerGrabComponent.this.notificationUtilsProvider, DaggerGrabComponent.this.preferenceUtilsProvider,
              DaggerGrabComponent.this.userRepositoryProvider, DaggerGrabComponent.this.passengerStorageProvider,
              walletPresenterProvider, DaggerGrabComponent.this.toastUtilsProvider);
    }

    @Override
    public void inject(HitchDriverWalletActivity activity) {
      hitchDriverWalletActivityMembersInjector.injectMembers(activity);
    }
  }

  /**
   * Verify bank subcomponent. It has the same shape as the wallet one, plus an auth repository
   * built from the same response mapper provider as the user repository. Because that provider is
   * unscoped, the two repositories still receive separate mapper instances.
   */
  private final class HitchVerifyBankComponentImpl implements HitchVerifyBankComponent {
    private Provider<HitchVerifyBankContact.View> verifyBankViewProvider;
    private Provider<HitchResponseMapper> hitchResponseMapperProvider;
    private Provider<GrabHitchAuthRepositoryImpl> authRepositoryProvider;
    private Provider<GrabHitchAuthRepository> grabHitchAuthRepositoryProvider;
    private Provider<GrabHitchUserRepositoryImpl> userRepositoryImplProvider;
    private Provider<GrabHitchUserRepository> grabHitchUserRepositoryProvider;
    private Provider<GrabHitchCacheRepositoryImpl> cacheRepositoryProvider;
    private Provider<GrabHitchCacheRepository> hitchCacheRepositoryProvider;
    private Provider<IRxBinder> rxBinderProvider;
    private Provider<HitchVerifyBankPresenter> hitchVerifyBankPresenterProvider;
    private Provider<HitchVerifyBankContact.Presenter> verifyBankPresenterProvider;
    private MembersInjector<HitchVerifyBankActivity> hitchVerifyBankActivityMembersInjector;
    private final HitchVerifyBankModule hitchVerifyBankModule;

    private HitchVerifyBankComponentImpl(HitchVerifyBankModule hitchVerifyBankModule) {
      this.hitchVerifyBankModule = Preconditions.checkNotNull(hitchVerifyBankModule);
      initialize();
    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      // One view per verify bank component instance, as in the wallet component.
      verifyBankViewProvider = DoubleCheck.provider(HitchVerifyBankModule_ProvideViewFactory.create(hitchVerifyBankModule));
      hitchResponseMapperProvider = HitchResponseMapper_Factory.create(MembersInjectors.noOp(), DaggerGrabComponent.this.retrofitProvider);
      // The argument order differs from the user repository factory: profile storage comes first,
      // then the auth API, then the mapper.
      authRepositoryProvider = GrabHitchAuthRepositoryImpl_Factory.create(DaggerGrabComponent.this.hitchDriverProfileStorageProvider,
              DaggerGrabComponent.this.grabHitchAuthApiProvider, hitchResponseMapperProvider);
      grabHitchAuthRepositoryProvider = (Provider<GrabHitchAuthRepository>) (Provider) authRepositoryProvider;
      userRepositoryImplProvider = GrabHitchUserRepositoryImpl_Factory.create(DaggerGrabComponent.this.grabHitchUserApiProvider,
              hitchResponseMapperProvider, DaggerGrabComponent.this.hitchUserStorageProvider,
              DaggerGrabComponent.this.hitchDriverProfileStorageProvider);
      grabHitchUserRepositoryProvider = (Provider<GrabHitchUserRepository>) (Provider) userRepositoryImplProvider;
      cacheRepositoryProvider = GrabHitchCacheRepositoryImpl_Factory.create(DaggerGrabComponent.this.cacheDAOProvider,
              DaggerGrabComponent.this.preferenceUtilsProvider);
      hitchCacheRepositoryProvider = (Provider<GrabHitchCacheRepository>) (Provider) cacheRepositoryProvider;
      // Memoized, so the presenter and any later get() share one rx binder for this component
      // instance.
      rxBinderProvider = DoubleCheck.provider(HitchVerifyBankModule_ProvideIRxBinderFactory.create(hitchVerifyBankModule));
      hitchVerifyBankPresenterProvider = HitchVerifyBankPresenter_Factory.create(MembersInjectors.noOp(), verifyBankViewProvider,
              grabHitchAuthRepositoryProvider, grabHitchUserRepositoryProvider, hitchCacheRepositoryProvider,
              DaggerGrabComponent.this.hitchDriverProfileStorageProvider, rxBinderProvider);
      verifyBankPresenterProvider = (Provider<HitchVerifyBankContact.Presenter>) (Provider) hitchVerifyBankPresenterProvider;
      hitchVerifyBankActivityMembersInjector = HitchVerifyBankActivity_MembersInjector.create(
              DaggerGrabComponent.this.notificationUtilsProvider, DaggerGrabComponent.this.preferenceUtilsProvider,
              DaggerGrabComponent.this.userRepositoryProvider, DaggerGrabComponent.this.passengerStorageProvider,
              verifyBankPresenterProvider);
    }

    @Override
    public void inject(HitchVerifyBankActivity activity) {
      hitchVerifyBankActivityMembersInjector.injectMembers(activity);
    }
  }

  /**
   * Cash out subcomponent. Its wiring matches the wallet component apart from the module, the
   * presenter type and the activity's members injector.
   */
  private final class HitchCashOutComponentImpl implements HitchCashOutComponent {
    private Provider<HitchDriverCashOutContact.View> cashOutViewProvider;
    private Provider<HitchResponseMapper> hitchResponseMapperProvider;
    private Provider<GrabHitchUserRepositoryImpl> userRepositoryImplProvider;
    private Provider<GrabHitchUserRepository> grabHitchUserRepositoryProvider;
    private Provider<GrabHitchCacheRepositoryImpl> cacheRepositoryProvider;
    private Provider<GrabHitchCacheRepository> hitchCacheRepositoryProvider;
    private Provider<IRxBinder> rxBinderProvider;
    private Provider<HitchDriverCashOutPresenter> hitchDriverCashOutPresenterProvider;
    private Provider<HitchDriverCashOutContact.Presenter> cashOutPresenterProvider;
    private MembersInjector<HitchDriverCashOutActivity> hitchDriverCashOutActivityMembersInjector;
    private final HitchCashOutModule hitchCashOutModule;

    private HitchCashOutComponentImpl(HitchCashOutModule hitchCashOutModule) {
      this.hitchCashOutModule = Preconditions.checkNotNull(hitchCashOutModule);
      initialize();
    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      // One view per cash out component instance; the presenter factory below is unscoped and
      // shares it.
      cashOutViewProvider = DoubleCheck.provider(HitchCashOutModule_ProvideViewFactory.create(hitchCashOutModule));
      hitchResponseMapperProvider = HitchResponseMapper_Factory.create(MembersInjectors.noOp(), DaggerGrabComponent.this.retrofitProvider);
      userRepositoryImplProvider = GrabHitchUserRepositoryImpl_Factory.create(DaggerGrabComponent.this.grabHitchUserApiProvider,
              hitchResponseMapperProvider, DaggerGrabComponent.this.hitchUserStorageProvider,
              DaggerGrabComponent.this.hitchDriverProfileStorageProvider);
      grabHitchUserRepositoryProvider = (Provider<GrabHitchUserRepository>) (Provider) userRepositoryImplProvider;
      cacheRepositoryProvider = GrabHitchCacheRepositoryImpl_Factory.create(DaggerGrabComponent.this.cacheDAOProvider,
              DaggerGrabComponent.this.preferenceUtilsProvider);
      hitchCacheRepositoryProvider = (Provider<GrabHitchCacheRepository>) (Provider) cacheRepositoryProvider;
      rxBinderProvider = DoubleCheck.provider(HitchCashOutModule_ProvideIRxBinderFactory.create(hitchCashOutModule));
      hitchDriverCashOutPresenterProvider = HitchDriverCashOutPresenter_Factory.create(MembersInjectors.noOp(), cashOutViewProvider,
              grabHitchUserRepositoryProvider, hitchCacheRepositoryProvider, DaggerGrabComponent.this.hitchDriverProfileStorageProvider,
              rxBinderProvider);
      cashOutPresenterProvider = (Provider<HitchDriverCashOutContact.Presenter>) (Provider) hitchDriverCashOutPresenterProvider;
      hitchDriverCashOutActivityMembersInjector = HitchDriverCashOutActivity_MembersInjector.create(
              DaggerGrabComponent.this.notificationUtilsProvider, DaggerGrabComponent.this.preferenceUtilsProvider,
              DaggerGrabComponent.this.userRepositoryProvider, DaggerGrabComponent.this.passengerStorageProvider,
              cashOutPresenterProvider);
    }

    @Override
    public void inject(HitchDriverCashOutActivity activity) {
      hitchDriverCashOutActivityMembersInjector.injectMembers(activity);
    }
  }

  /**
   * Bind bank card needs no response mapper or remote repository. Its presenter takes only the
   * view, the cache repository, the driver profile storage and the rx binder.
   */
  private final class HitchBindBankCardComponentImpl implements HitchBindBankCardComponent {
    private Provider<HitchBindBankCardContact.View> bindBankCardViewProvider;
    private Provider<GrabHitchCacheRepositoryImpl> cacheRepositoryProvider;
    private Provider<GrabHitchCacheRepository> hitchCacheRepositoryProvider;
    private Provider<IRxBinder> rxBinderProvider;
    private Provider<HitchBindBankCardPresenter> hitchBindBankCardPresenterProvider;
    private Provider<HitchBindBankCardContact.Presenter> bindBankCardPresenterProvider;
    private MembersInjector<HitchBindBankCardActivity> hitchBindBankCardActivityMembersInjector;
    private final HitchBindBankCardModule hitchBindBankCardModule;

    private HitchBindBankCardComponentImpl(HitchBindBankCardModule hitchBindBankCardModule) {
      this.hitchBindBankCardModule = Preconditions.checkNotNull(hitchBindBankCardModule);
      initialize();
    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      // One view per bind bank card component instance.
      bindBankCardViewProvider = DoubleCheck.provider(HitchBindBankCardModule_ProvideViewFactory.create(hitchBindBankCardModule));
      cacheRepositoryProvider = GrabHitchCacheRepositoryImpl_Factory.create(DaggerGrabComponent.this.cacheDAOProvider,
              DaggerGrabComponent.this.preferenceUtilsProvider);
      hitchCacheRepositoryProvider = (Provider<GrabHitchCacheRepository>) (Provider) cacheRepositoryProvider;
      // The module method behind this factory is the rx binder provider for this screen. It is
      // memoized like the others.
      rxBinderProvider = DoubleCheck.provider(HitchBindBankCardModule_ProvideRxBinderFactory.create(hitchBindBankCardModule));
      hitchBindBankCardPresenterProvider = HitchBindBankCardPresenter_Factory.create(MembersInjectors.noOp(), bindBankCardViewProvider,
              hitchCacheRepositoryProvider, DaggerGrabComponent.this.hitchDriverProfileStorageProvider, rxBinderProvider);
      bindBankCardPresenterProvider = (Provider<HitchBindBankCardContact.Presenter>) (Provider) hitchBindBankCardPresenterProvider;
      hitchBindBankCardActivityMembersInjector = HitchBindBankCardActivity_MembersInjector.create(
              DaggerGrabComponent.this.notificationUtilsProvider, DaggerGrabComponent.this.preferenceUtilsProvider,
              DaggerGrabComponent.this.userRepositoryProvider, DaggerGrabComponent.this.passengerStorageProvider,
              bindBankCardPresenterProvider);
    }

    @Override
    public void inject(HitchBindBankCardActivity activity) {
      hitchBindBankCardActivityMembersInjector.injectMembers(activity);
    }
  }

  /**
   * Choose driver subcomponent. The dialog fragment's injector receives only the presenter
   * provider, so none of the root component's utilities reach the fragment through this component.
   */
  private final class HitchChooseDriverComponentImpl implements HitchChooseDriverComponent {
    private Provider<HitchChooseDriverContract.View> chooseDriverViewProvider;
    private Provider<GrabHitchCacheRepositoryImpl> cacheRepositoryProvider;
    private Provider<GrabHitchCacheRepository> hitchCacheRepositoryProvider;
    private Provider<IRxBinder> rxBinderProvider;
    private Provider<HitchChooseDriverPresenter> hitchChooseDriverPresenterProvider;
    private Provider<HitchChooseDriverContract.Presenter> chooseDriverPresenterProvider;
    private MembersInjector<HitchChooseDriverDialogFragment> hitchChooseDriverDialogFragmentMembersInjector;
    private final HitchChooseDriverModule hitchChooseDriverModule;

    private HitchChooseDriverComponentImpl(HitchChooseDriverModule hitchChooseDriverModule) {
      this.hitchChooseDriverModule = Preconditions.checkNotNull(hitchChooseDriverModule);
      initialize();
    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      // One view per choose driver component instance, reused by every presenter the unscoped
      // factory below creates.
      chooseDriverViewProvider = DoubleCheck.provider(
              HitchChooseDriverModule_ProvideHitchChooseDriverViewFactory.create(hitchChooseDriverModule));
      cacheRepositoryProvider = GrabHitchCacheRepositoryImpl_Factory.create(DaggerGrabComponent.this.cacheDAOProvider,
              DaggerGrabComponent.this.preferenceUtilsProvider);
      hitchCacheRepositoryProvider = (Provider<GrabHitchCacheRepository>) (Provider) cacheRepositoryProvider;
      rxBinderProvider = DoubleCheck.provider(HitchChooseDriverModule_ProvideRxBinderFactory.create(hitchChooseDriverModule));
      // This presenter depends only on the view, the cache repository and the rx binder. Nothing
      // from the root component reaches it except the cache DAO and preference utils, through the
      // cache repository.
      hitchChooseDriverPresenterProvider = HitchChooseDriverPresenter_Factory.create(MembersInjectors.noOp(), chooseDriverViewProvider,
              hitchCacheRepositoryProvider, rxBinderProvider);
      chooseDriverPresenterProvider = (Provider<HitchChooseDriverContract.Presenter>) (Provider) hitchChooseDriverPresenterProvider;
      // Only the presenter is injected into the fragment, and each injection gets a new presenter
      // instance.
      hitchChooseDriverDialogFragmentMembersInjector = HitchChooseDriverDialogFragment_MembersInjector.create(chooseDriverPresenterProvider);
    }

    @Override
    public void inject(HitchChooseDriverDialogFragment fragment) {
      hitchChooseDriverDialogFragmentMembersInjector.injectMembers(fragment);
    }
  }

    /**
     * Builds the graph for HitchDriverEditVehicleFragment. Each instance owns its own view and rx
     * binder, and shares the outer storage, API and cache providers.
     */
    private final class HitchDriverEditVehicleComponentImpl implements HitchDriverEditVehicleComponent {
        private Provider<HitchDriverEditVehicleContract.View> viewProvider;
        private Provider<HitchResponseMapper> hitchResponseMapperProvider;
        private Provider<GrabHitchAuthRepositoryImpl> grabHitchAuthRepositoryImplProvider;
        private Provider<GrabHitchAuthRepository> grabHitchAuthRepositoryProvider;
        private Provider<GrabHitchFileUploadRepositoryImpl> grabHitchFileUploadRepositoryImplProvider;
        private Provider<GrabHitchFileUploadRepository> grabHitchFileUploadRepositoryProvider;
        private Provider<GrabHitchCacheRepositoryImpl> grabHitchCacheRepositoryImplProvider;
        private Provider<GrabHitchCacheRepository> grabHitchCacheRepositoryProvider;
        private Provider<IRxBinder> rxBinderProvider;
        private Provider<HitchDriverEditVehiclePresenter> hitchDriverEditVehiclePresenterProvider;
        private Provider<HitchDriverEditVehicleContract.Presenter> presenterProvider;
        private MembersInjector<HitchDriverEditVehicleFragment> hitchDriverEditVehicleFragmentMembersInjector;
        private final HitchDriverEditVehicleModule hitchDriverEditVehicleModule;

        /**
         * The module is stored before initialize() runs because the factories created there take
         * the module as an argument. A null module fails here with a NullPointerException instead
         * of later, inside a factory.
         */
        private HitchDriverEditVehicleComponentImpl(HitchDriverEditVehicleModule hitchDriverEditVehicleModule) {
            this.hitchDriverEditVehicleModule = Preconditions.checkNotNull(hitchDriverEditVehicleModule);
            initialize();
        }

        /**
         * Order matters. Each factory captures the provider objects it is given at create time, so
         * a provider must be assigned before the line that passes it on. Moving a line up passes
         * null, which only fails when get() is first called.
         */
        private void initialize() {
            // DoubleCheck caches the first result, so every presenter built by this component gets
            // the same view. The unwrapped factories below return a new object on each get().
            viewProvider = DoubleCheck.provider(
                    HitchDriverEditVehicleModule_ProvideViewFactory.create(hitchDriverEditVehicleModule));
            // noOp() because the mapper needs no field injection and gets its dependencies only
            // through the constructor.
            hitchResponseMapperProvider = HitchResponseMapper_Factory.create(MembersInjectors.noOp(),
                    DaggerGrabComponent.this.retrofitProvider);
            grabHitchAuthRepositoryImplProvider = GrabHitchAuthRepositoryImpl_Factory.create(
                    DaggerGrabComponent.this.hitchDriverProfileStorageProvider,
                    DaggerGrabComponent.this.grabHitchAuthApiProvider, hitchResponseMapperProvider);
            // The raw Provider cast is needed because Provider<Impl> is not a Provider<Interface>
            // in Java generics. Requests for the interface receive the Impl instance.
            grabHitchAuthRepositoryProvider =
                    (Provider<GrabHitchAuthRepository>) (Provider) grabHitchAuthRepositoryImplProvider;
            // Not cached, so each presenter built here gets its own upload repository, and so does
            // each repository in the other components.
            grabHitchFileUploadRepositoryImplProvider = GrabHitchFileUploadRepositoryImpl_Factory.create(
                    DaggerGrabComponent.this.grabHitchFileApiProvider, DaggerGrabComponent.this.grabHitchFileApiProvider2);
            grabHitchFileUploadRepositoryProvider =
                    (Provider<GrabHitchFileUploadRepository>) (Provider) grabHitchFileUploadRepositoryImplProvider;
            grabHitchCacheRepositoryImplProvider = GrabHitchCacheRepositoryImpl_Factory.create(
                    DaggerGrabComponent.this.cacheDAOProvider, DaggerGrabComponent.this.preferenceUtilsProvider);
            grabHitchCacheRepositoryProvider =
                    (Provider<GrabHitchCacheRepository>) (Provider) grabHitchCacheRepositoryImplProvider;
            // Cached like the view. Repeated injections within one component share a single
            // binder.
            rxBinderProvider = DoubleCheck.provider(
                    HitchDriverEditVehicleModule_ProvideRxBinderFactory.create(hitchDriverEditVehicleModule));
            // The argument order must follow the presenter constructor. Storage comes straight
            // from the outer component, while the repositories come from this component's unscoped
            // factories.
            hitchDriverEditVehiclePresenterProvider = HitchDriverEditVehiclePresenter_Factory.create(
                    MembersInjectors.noOp(), viewProvider, grabHitchAuthRepositoryProvider,
                    grabHitchFileUploadRepositoryProvider, grabHitchCacheRepositoryProvider,
                    DaggerGrabComponent.this.hitchDriverProfileStorageProvider, rxBinderProvider);
            presenterProvider =
                    (Provider<HitchDriverEditVehicleContract.Presenter>) (Provider) hitchDriverEditVehiclePresenterProvider;
            // presenterProvider is not cached. Each inject() call builds a new presenter that
            // still holds the same cached view and binder.
            hitchDriverEditVehicleFragmentMembersInjector =
                    HitchDriverEditVehicleFragment_MembersInjector.create(presenterProvider);
        }

        /**
         * Fills the fragment's injected fields. Injecting the same fragment twice replaces its
         * presenter with a new one.
         */
        @Override
        public void inject(HitchDriverEditVehicleFragment fragment) {
            hitchDriverEditVehicleFragmentMembersInjector.injectMembers(fragment);
        }
    }

    /**
     * Graph for HitchPrelaunchActivity. It needs only the cache repository, so it builds no auth,
     * upload or response-mapper providers.
     */
    private final class HitchPrelaunchComponentImpl implements HitchPrelaunchComponent {
        private Provider<HitchPrelaunchContract.View> viewProvider;
        private Provider<GrabHitchCacheRepositoryImpl> grabHitchCacheRepositoryImplProvider;
        private Provider<GrabHitchCacheRepository> grabHitchCacheRepositoryProvider;
        private Provider<IRxBinder> rxBinderProvider;
        private Provider<HitchPrelaunchPresenter> hitchPrelaunchPresenterProvider;
        private Provider<HitchPrelaunchContract.Presenter> presenterProvider;
        private MembersInjector<HitchPrelaunchActivity> hitchPrelaunchActivityMembersInjector;
        private final HitchPrelaunchModule hitchPrelaunchModule;

        private HitchPrelaunchComponentImpl(HitchPrelaunchModule hitchPrelaunchModule) {
            this.hitchPrelaunchModule = Preconditions.checkNotNull(hitchPrelaunchModule);
            initialize();
        }

        private void initialize() {
            // Cached, so the view is handed out once per component instance.
            viewProvider = DoubleCheck.provider(HitchPrelaunchModule_ProvideViewFactory.create(hitchPrelaunchModule));
            grabHitchCacheRepositoryImplProvider = GrabHitchCacheRepositoryImpl_Factory.create(
                    DaggerGrabComponent.this.cacheDAOProvider, DaggerGrabComponent.this.preferenceUtilsProvider);
            grabHitchCacheRepositoryProvider =
                    (Provider<GrabHitchCacheRepository>) (Provider) grabHitchCacheRepositoryImplProvider;
            rxBinderProvider = DoubleCheck.provider(
                    HitchPrelaunchModule_ProvideRxBinderFactory.create(hitchPrelaunchModule));
            // The cache repository is unscoped. Each presenter gets a fresh
            // GrabHitchCacheRepositoryImpl, and all of them are backed by the same outer cacheDAO
            // and preference providers.
            hitchPrelaunchPresenterProvider = HitchPrelaunchPresenter_Factory.create(MembersInjectors.noOp(),
                    viewProvider, grabHitchCacheRepositoryProvider, rxBinderProvider);
            presenterProvider = (Provider<HitchPrelaunchContract.Presenter>) (Provider) hitchPrelaunchPresenterProvider;
            // The first four providers fill fields shared by the activity base types, and the
            // presenter comes last. The argument order must match the injector's create signature.
            hitchPrelaunchActivityMembersInjector = HitchPrelaunchActivity_MembersInjector.create(
                    DaggerGrabComponent.this.notificationUtilsProvider, DaggerGrabComponent.this.preferenceUtilsProvider,
                    DaggerGrabComponent.this.userRepositoryProvider, DaggerGrabComponent.this.passengerStorageProvider,
                    presenterProvider);
        }

        @Override
        public void inject(HitchPrelaunchActivity activity) {
            hitchPrelaunchActivityMembersInjector.injectMembers(activity);
        }
    }

    /**
     * Graph for HitchInviteDriverActivity. It is the only nested component here that uses the user
     * repository.
     */
    private final class HitchInviteDriverComponentImpl implements HitchInviteDriverComponent {
        private Provider<HitchInviteDriverContract.View> viewProvider;
        private Provider<GrabHitchCacheRepositoryImpl> grabHitchCacheRepositoryImplProvider;
        private Provider<GrabHitchCacheRepository> grabHitchCacheRepositoryProvider;
        private Provider<HitchResponseMapper> hitchResponseMapperProvider;
        private Provider<GrabHitchUserRepositoryImpl> grabHitchUserRepositoryImplProvider;
        private Provider<GrabHitchUserRepository> grabHitchUserRepositoryProvider;
        private Provider<IRxBinder> rxBinderProvider;
        private Provider<HitchInviteDriverPresenter> hitchInviteDriverPresenterProvider;
        private Provider<HitchInviteDriverContract.Presenter> presenterProvider;
        private MembersInjector<HitchInviteDriverActivity> hitchInviteDriverActivityMembersInjector;
        private final HitchInviteDriverModule hitchInviteDriverModule;

        private HitchInviteDriverComponentImpl(HitchInviteDriverModule hitchInviteDriverModule) {
            this.hitchInviteDriverModule = Preconditions.checkNotNull(hitchInviteDriverModule);
            initialize();
        }

        private void initialize() {
            viewProvider = DoubleCheck.provider(HitchInviteDriverModule_ProvideViewFactory.create(hitchInviteDriverModule));
            grabHitchCacheRepositoryImplProvider = GrabHitchCacheRepositoryImpl_Factory.create(
                    DaggerGrabComponent.this.cacheDAOProvider, DaggerGrabComponent.this.preferenceUtilsProvider);
            grabHitchCacheRepositoryProvider =
                    (Provider<GrabHitchCacheRepository>) (Provider) grabHitchCacheRepositoryImplProvider;
            hitchResponseMapperProvider = HitchResponseMapper_Factory.create(MembersInjectors.noOp(),
                    DaggerGrabComponent.this.retrofitProvider);
            // The user repository reads from the user API, the mapper and both hitch storages. The
            // mapper is unscoped, so each repository gets its own mapper.
            grabHitchUserRepositoryImplProvider = GrabHitchUserRepositoryImpl_Factory.create(
                    DaggerGrabComponent.this.grabHitchUserApiProvider, hitchResponseMapperProvider,
                    DaggerGrabComponent.this.hitchUserStorageProvider,
                    DaggerGrabComponent.this.hitchDriverProfileStorageProvider);
            grabHitchUserRepositoryProvider =
                    (Provider<GrabHitchUserRepository>) (Provider) grabHitchUserRepositoryImplProvider;
            // This binder comes from the shared BaseRxBinderModule factory using this component's
            // module, and it is not wrapped in DoubleCheck. The module method therefore runs on
            // every get(), unlike the cached binders in the other hitch components.
            rxBinderProvider = BaseRxBinderModule_ProvideRxBinderFactory.create(hitchInviteDriverModule);
            hitchInviteDriverPresenterProvider = HitchInviteDriverPresenter_Factory.create(MembersInjectors.noOp(),
                    viewProvider, grabHitchCacheRepositoryProvider, grabHitchUserRepositoryProvider, rxBinderProvider);
            presenterProvider =
                    (Provider<HitchInviteDriverContract.Presenter>) (Provider) hitchInviteDriverPresenterProvider;
            hitchInviteDriverActivityMembersInjector = HitchInviteDriverActivity_MembersInjector.create(
                    DaggerGrabComponent.this.notificationUtilsProvider, DaggerGrabComponent.this.preferenceUtilsProvider,
                    DaggerGrabComponent.this.userRepositoryProvider, DaggerGrabComponent.this.passengerStorageProvider,
                    presenterProvider);
        }

        @Override
        public void inject(HitchInviteDriverActivity activity) {
            hitchInviteDriverActivityMembersInjector.injectMembers(activity);
        }
    }

    /**
     * Graph for HitchNewVehicleFragment. It matches the edit-vehicle graph minus the auth
     * repository and response mapper.
     */
    private final class HitchVehicleComponentImpl implements HitchVehicleComponent {
        private Provider<HitchVehicleContract.View> viewProvider;
        private Provider<GrabHitchFileUploadRepositoryImpl> grabHitchFileUploadRepositoryImplProvider;
        private Provider<GrabHitchFileUploadRepository> grabHitchFileUploadRepositoryProvider;
        private Provider<GrabHitchCacheRepositoryImpl> grabHitchCacheRepositoryImplProvider;
        private Provider<GrabHitchCacheRepository> grabHitchCacheRepositoryProvider;
        private Provider<IRxBinder> rxBinderProvider;
        private Provider<HitchVehiclePresenter> hitchVehiclePresenterProvider;
        private Provider<HitchVehicleContract.Presenter> presenterProvider;
        private MembersInjector<HitchNewVehicleFragment> hitchNewVehicleFragmentMembersInjector;
        private final HitchVehicleModule hitchVehicleModule;

        private HitchVehicleComponentImpl(HitchVehicleModule hitchVehicleModule) {
            this.hitchVehicleModule = Preconditions.checkNotNull(hitchVehicleModule);
            initialize();
        }

        private void initialize() {
            viewProvider = DoubleCheck.provider(HitchVehicleModule_ProvideViewFactory.create(hitchVehicleModule));
            // The two file API providers are passed in the same order as in
            // HitchDriverEditVehicleComponentImpl.
            grabHitchFileUploadRepositoryImplProvider = GrabHitchFileUploadRepositoryImpl_Factory.create(
                    DaggerGrabComponent.this.grabHitchFileApiProvider, DaggerGrabComponent.this.grabHitchFileApiProvider2);
            grabHitchFileUploadRepositoryProvider =
                    (Provider<GrabHitchFileUploadRepository>) (Provider) grabHitchFileUploadRepositoryImplProvider;
            grabHitchCacheRepositoryImplProvider = GrabHitchCacheRepositoryImpl_Factory.create(
                    DaggerGrabComponent.this.cacheDAOProvider, DaggerGrabComponent.this.preferenceUtilsProvider);
            grabHitchCacheRepositoryProvider =
                    (Provider<GrabHitchCacheRepository>) (Provider) grabHitchCacheRepositoryImplProvider;
            rxBinderProvider = DoubleCheck.provider(HitchVehicleModule_ProvideRxBinderFactory.create(hitchVehicleModule));
            // Constructor order: view, upload repository, cache repository, driver profile
            // storage, binder.
            hitchVehiclePresenterProvider = HitchVehiclePresenter_Factory.create(MembersInjectors.noOp(), viewProvider,
                    grabHitchFileUploadRepositoryProvider, grabHitchCacheRepositoryProvider,
                    DaggerGrabComponent.this.hitchDriverProfileStorageProvider, rxBinderProvider);
            presenterProvider = (Provider<HitchVehicleContract.Presenter>) (Provider) hitchVehiclePresenterProvider;
            hitchNewVehicleFragmentMembersInjector = HitchNewVehicleFragment_MembersInjector.create(presenterProvider);
        }

        @Override
        public void inject(HitchNewVehicleFragment fragment) {
            hitchNewVehicleFragmentMembersInjector.injectMembers(fragment);
        }
    }

    /**
     * Graph for HitchBookingDetailActivity. Nothing here is cached, so every get() calls the
     * matching module method again.
     */
    private final class HitchBookingDetailComponentImpl implements HitchBookingDetailComponent {
        private Provider<FragmentManager> fragmentManagerProvider;
        private Provider<MapUtils> mapUtilsProvider;
        private Provider<Activity> activityProvider;
        private Provider<String> bookingIdProvider;
        private Provider<Boolean> isHitchProvider;
        private Provider<HitchBooking> hitchBookingProvider;
        private Provider<SupportNavigatorImpl> supportNavigatorImplProvider;
        private Provider<ISupportNavigator> supportNavigatorProvider;
        private MembersInjector<HitchBookingDetailActivity> hitchBookingDetailActivityMembersInjector;
        private final SupportNavigatorModule supportNavigatorModule;
        private final MapModule mapModule;

        /**
         * Both modules are checked and stored before initialize(), which passes each of them to
         * several factories.
         */
        private HitchBookingDetailComponentImpl(SupportNavigatorModule supportNavigatorModule, MapModule mapModule) {
            this.supportNavigatorModule = Preconditions.checkNotNull(supportNavigatorModule);
            this.mapModule = Preconditions.checkNotNull(mapModule);
            initialize();
        }

        private void initialize() {
            // Must come before the MapUtils line, which takes this provider. Each MapUtils built
            // asks the module for the fragment manager again.
            fragmentManagerProvider = MapModule_ProvideFragmentManagerFactory.create(mapModule);
            mapUtilsProvider = MapModule_ProvideMapUtilsFactory.create(mapModule, fragmentManagerProvider);
            activityProvider = SupportNavigatorModule_ProvideActivityFactory.create(supportNavigatorModule);
            // The booking id, hitch flag and hitch booking are separate bindings from one module.
            // SupportNavigatorImpl receives them as separate providers.
            bookingIdProvider = SupportNavigatorModule_ProvideBookingIdFactory.create(supportNavigatorModule);
            isHitchProvider = SupportNavigatorModule_ProvideIsHitchFactory.create(supportNavigatorModule);
            hitchBookingProvider = SupportNavigatorModule_ProvideHitchBookingFactory.create(supportNavigatorModule);
            // The location and WatchTower providers come from the outer component, and the other
            // inputs come from supportNavigatorModule. The argument order follows the
            // SupportNavigatorImpl constructor.
            supportNavigatorImplProvider = SupportNavigatorImpl_Factory.create(activityProvider,
                    DaggerGrabComponent.this.sDKLocationProvider, DaggerGrabComponent.this.watchTowerProvider,
                    bookingIdProvider, isHitchProvider, hitchBookingProvider);
            supportNavigatorProvider = (Provider<ISupportNavigator>) (Provider) supportNavigatorImplProvider;
            // WatchTower is handed to the activity here and also to the navigator above. The two
            // values are the same object only if the outer watchTowerProvider caches.
            hitchBookingDetailActivityMembersInjector = HitchBookingDetailActivity_MembersInjector.create(
                    DaggerGrabComponent.this.notificationUtilsProvider, DaggerGrabComponent.this.preferenceUtilsProvider,
                    DaggerGrabComponent.this.userRepositoryProvider, DaggerGrabComponent.this.passengerStorageProvider,
                    mapUtilsProvider, DaggerGrabComponent.this.selectedPoiManagerProvider,
                    DaggerGrabComponent.this.watchTowerProvider, supportNavigatorProvider);
        }

        /**
         * Each call builds a new SupportNavigatorImpl and a new MapUtils for the activity, because
         * none of their providers cache.
         */
        @Override
        public void inject(HitchBookingDetailActivity activity) {
            hitchBookingDetailActivityMembersInjector.injectMembers(activity);
        }
    }

  /**
   * Graph for the hitch navigation drawer. It combines the two modules passed in with the outer
   * storage, location and watch tower providers.
   */
  private final class HitchNavigationDrawerComponentImpl
      implements HitchNavigationDrawerComponent {
    private Provider<HitchNavigationContract.View> view;

    private Provider<Activity> activity;

    private Provider<String> bookingId;

    private Provider<Boolean> isHitch;

    private Provider<HitchBooking> hitchBooking;

    private Provider<SupportNavigatorImpl> supportNavigatorImpl;

    private Provider<ISupportNavigator> supportNavigator;

    private Provider<InboxContract.Repository> inboxRepository;

    private Provider<IRxBinder> rxBinder;

    private Provider<HitchNavigationPresenter> presenterImpl;

    private Provider<HitchNavigationContract.Presenter> presenter;

    private MembersInjector<HitchNavigationDrawerFragment> fragmentInjector;

    private final SupportNavigatorModule supportNavigatorModule;

    private final HitchNavigatorModule hitchNavigatorModule;

    /**
     * Both modules are required and are kept for the life of this graph. initialize() runs last
     * because every factory in it reads these module fields.
     */
    private HitchNavigationDrawerComponentImpl(
        SupportNavigatorModule supportNavigatorModule,
        HitchNavigatorModule hitchNavigatorModule) {
      // checkNotNull throws NullPointerException here on a null module, so a missing module fails
      // at construction rather than on first injection.
      this.supportNavigatorModule = Preconditions.checkNotNull(supportNavigatorModule);
      this.hitchNavigatorModule = Preconditions.checkNotNull(hitchNavigatorModule);
      initialize();
    }

    /**
     * The raw (Provider) casts below are what need the unchecked warning suppressed.
     */
    @SuppressWarnings("unchecked")
    private void initialize() {
      // DoubleCheck makes the view a lazy single instance per graph: the first get() builds it and
      // later calls return the same object. Plain factories, such as the presenter below, build a
      // new object on every get().
      this.view =
          DoubleCheck.provider(
              HitchNavigatorModule_ProvideViewFactory.create(this.hitchNavigatorModule));
      // These four module values are not cached, so the module method runs again each time a new
      // SupportNavigatorImpl is built.
      this.activity =
          SupportNavigatorModule_ProvideActivityFactory.create(this.supportNavigatorModule);
      this.bookingId =
          SupportNavigatorModule_ProvideBookingIdFactory.create(this.supportNavigatorModule);
      this.isHitch =
          SupportNavigatorModule_ProvideIsHitchFactory.create(this.supportNavigatorModule);
      this.hitchBooking =
          SupportNavigatorModule_ProvideHitchBookingFactory.create(this.supportNavigatorModule);
      // Argument order must match the factory's parameter order. Every provider passed here, local
      // or outer, must already be assigned, because the factory stores the references it is given
      // now.
      this.supportNavigatorImpl =
          SupportNavigatorImpl_Factory.create(
              activity, locationProvider, watchTower, bookingId, isHitch, hitchBooking);
      // A Provider<SupportNavigatorImpl> is not a Provider<ISupportNavigator> under Java generics.
      // The raw cast bridges that gap, and erasure makes it a no-op at runtime. It holds only
      // while SupportNavigatorImpl implements ISupportNavigator.
      this.supportNavigator =
          (Provider<ISupportNavigator>) (Provider) supportNavigatorImpl;
      // Cached per graph, so the presenter built on each injection shares one inbox repository and
      // one rx binder with any other presenter from this same graph.
      this.inboxRepository =
          DoubleCheck.provider(
              HitchNavigatorModule_ProvideInBoxRepositoryFactory.create(this.hitchNavigatorModule));
      this.rxBinder =
          DoubleCheck.provider(
              HitchNavigatorModule_ProvideRxBinderFactory.create(this.hitchNavigatorModule));
      // noOp() means the presenter receives nothing by field injection, only through its
      // constructor. The presenter is not cached, so every inject() call builds a new presenter,
      // while view, inbox repository and rx binder stay shared.
      this.presenterImpl =
          HitchNavigationPresenter_Factory.create(
              MembersInjectors.noOp(),
              view,
              hitchUserStorage,
              hitchDriverProfileStorage,
              passengerStorage,
              supportNavigator,
              inboxRepository,
              rxBinder);
      // Same raw cast as for the support navigator. It depends on HitchNavigationPresenter
      // implementing the contract's Presenter.
      this.presenter = (Provider<HitchNavigationContract.Presenter>) (Provider) presenterImpl;
      // Assigned last because it captures the presenter provider, which must already be set.
      this.fragmentInjector = HitchNavigationDrawerFragment_MembersInjector.create(presenter);
    }

    /**
     * Sets the fragment's injected members, including a newly built presenter. Calling it twice on
     * one fragment replaces the presenter with a second instance.
     */
    @Override
    public void inject(HitchNavigationDrawerFragment fragment) {
      fragmentInjector.injectMembers(fragment);
    }
  }

  /**
   * Graph for the hitch referral code screen.
   */
  private final class HitchReferralCodeComponentImpl
      implements HitchReferralCodeComponent {
    private Provider<HitchReferralCodeContract.View> referralCodeView;

    private Provider<HitchResponseMapper> responseMapper;

    private Provider<GrabHitchAuthRepositoryImpl> authRepositoryImpl;

    private Provider<GrabHitchAuthRepository> authRepository;

    private Provider<GrabHitchCacheRepositoryImpl> cacheRepositoryImpl;

    private Provider<GrabHitchCacheRepository> cacheRepository;

    private Provider<IRxBinder> rxBinder;

    private Provider<HitchReferralCodePresenter> presenterImpl;

    private Provider<HitchReferralCodeContract.Presenter> presenter;

    private MembersInjector<HitchReferralCodeFragment> fragmentInjector;

    private final HitchReferralCodeModule referralCodeModule;

    /**
     * Throws NullPointerException on a null module. initialize() runs only after the field is set.
     */
    private HitchReferralCodeComponentImpl(HitchReferralCodeModule referralCodeModule) {
      this.referralCodeModule = Preconditions.checkNotNull(referralCodeModule);
      initialize();
    }

    /**
     * Suppression covers the raw Provider casts that widen implementation providers to interface
     * providers.
     */
    @SuppressWarnings("unchecked")
    private void initialize() {
      this.referralCodeView =
          DoubleCheck.provider(
              HitchReferralCodeModule_ProvideViewFactory.create(this.referralCodeModule));
      // Uncached, so each auth repository built below gets its own mapper over the shared outer
      // retrofit provider.
      this.responseMapper =
          HitchResponseMapper_Factory.create(MembersInjectors.noOp(), DaggerGrabComponent.this.retrofit);
      // Must follow responseMapper, since the factory captures that provider now. A null one here
      // would fail only when a presenter is built.
      this.authRepositoryImpl =
          GrabHitchAuthRepositoryImpl_Factory.create(
              hitchDriverProfileStorage,
              DaggerGrabComponent.this.grabHitchAuthApi,
              responseMapper);
      this.authRepository =
          (Provider<GrabHitchAuthRepository>) (Provider) authRepositoryImpl;
      // This graph and the license and FB user info graphs each create their own uncached cache
      // repository factory. No cache repository instance is shared between screens or between
      // presenters.
      this.cacheRepositoryImpl =
          GrabHitchCacheRepositoryImpl_Factory.create(
              DaggerGrabComponent.this.cacheDao, DaggerGrabComponent.this.preferenceUtils);
      this.cacheRepository =
          (Provider<GrabHitchCacheRepository>) (Provider) cacheRepositoryImpl;
      this.rxBinder =
          DoubleCheck.provider(
              HitchReferralCodeModule_ProvideRxBinderFactory.create(
                  this.referralCodeModule));
      // Order must match the presenter factory's parameters. The view and rx binder are cached per
      // graph; the auth and cache repositories are new for each presenter.
      this.presenterImpl =
          HitchReferralCodePresenter_Factory.create(
              MembersInjectors.noOp(),
              referralCodeView,
              authRepository,
              cacheRepository,
              hitchDriverProfileStorage,
              rxBinder);
      this.presenter = (Provider<HitchReferralCodeContract.Presenter>) (Provider) presenterImpl;
      this.fragmentInjector = HitchReferralCodeFragment_MembersInjector.create(presenter);
    }

    /**
     * Each call builds a new presenter with new auth and cache repositories.
     */
    @Override
    public void inject(HitchReferralCodeFragment fragment) {
      fragmentInjector.injectMembers(fragment);
    }
  }

  /**
   * Graph for the hitch license screen.
   */
  private final class HitchLicenseComponentImpl
      implements HitchLicenseComponent {
    private Provider<HitchLicenseContract.View> licenseView;

    private Provider<GrabHitchFileUploadRepositoryImpl> fileUploadRepositoryImpl;

    private Provider<GrabHitchFileUploadRepository> fileUploadRepository;

    private Provider<GrabHitchCacheRepositoryImpl> cacheRepositoryImpl;

    private Provider<GrabHitchCacheRepository> cacheRepository;

    private Provider<IRxBinder> rxBinder;

    private Provider<HitchLicensePresenter> presenterImpl;

    private Provider<HitchLicenseContract.Presenter> presenter;

    private MembersInjector<HitchNewLicenseFragment> fragmentInjector;

    private final HitchLicenseModule licenseModule;

    private HitchLicenseComponentImpl(HitchLicenseModule licenseModule) {
      this.licenseModule = Preconditions.checkNotNull(licenseModule);
      initialize();
    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      this.licenseView =
          DoubleCheck.provider(HitchLicenseModule_ProvideViewFactory.create(this.licenseModule));
      // Both outer fields are typed GrabHitchFileApi but are separate providers. The factory takes
      // them in this order: grabHitchFileApi first, then grabHitchFileUploadApi.
      this.fileUploadRepositoryImpl =
          GrabHitchFileUploadRepositoryImpl_Factory.create(
              DaggerGrabComponent.this.grabHitchFileApi,
              DaggerGrabComponent.this.grabHitchFileUploadApi);
      this.fileUploadRepository =
          (Provider<GrabHitchFileUploadRepository>) (Provider) fileUploadRepositoryImpl;
      // A separate uncached factory from the referral code graph's. Its providers are still the
      // outer cacheDao and preferenceUtils.
      this.cacheRepositoryImpl =
          GrabHitchCacheRepositoryImpl_Factory.create(
              DaggerGrabComponent.this.cacheDao, DaggerGrabComponent.this.preferenceUtils);
      this.cacheRepository =
          (Provider<GrabHitchCacheRepository>) (Provider) cacheRepositoryImpl;
      this.rxBinder =
          DoubleCheck.provider(HitchLicenseModule_ProvideRxBinderFactory.create(this.licenseModule));
      this.presenterImpl =
          HitchLicensePresenter_Factory.create(
              MembersInjectors.noOp(),
              licenseView,
              fileUploadRepository,
              cacheRepository,
              hitchDriverProfileStorage,
              rxBinder);
      this.presenter = (Provider<HitchLicenseContract.Presenter>) (Provider) presenterImpl;
      this.fragmentInjector = HitchNewLicenseFragment_MembersInjector.create(presenter);
    }

    @Override
    public void inject(HitchNewLicenseFragment fragment) {
      fragmentInjector.injectMembers(fragment);
    }
  }

  /**
   * Graph for the hitch FB user info screen. It has the widest presenter, with three repositories
   * plus user and passenger storage.
   */
  private final class HitchFBUserInfoComponentImpl
      implements HitchFBUserInfoComponent {
    private Provider<HitchFBUserInfoContract.View> userInfoView;

    private Provider<GrabHitchFileUploadRepositoryImpl> fileUploadRepositoryImpl;

    private Provider<GrabHitchFileUploadRepository> fileUploadRepository;

    private Provider<HitchResponseMapper> responseMapper;

    private Provider<GrabHitchUserRepositoryImpl> userRepositoryImpl;

    private Provider<GrabHitchUserRepository> userRepository;

    private Provider<GrabHitchCacheRepositoryImpl> cacheRepositoryImpl;

    private Provider<GrabHitchCacheRepository> cacheRepository;

    private Provider<IRxBinder> rxBinder;

    private Provider<HitchFBUserInfoPresenter> presenterImpl;

    private Provider<HitchFBUserInfoContract.Presenter> presenter;

    private MembersInjector<HitchFBUserInfoFragment> fragmentInjector;

    private final HitchFBUserInfoModule userInfoModule;

    private HitchFBUserInfoComponentImpl(HitchFBUserInfoModule userInfoModule) {
      this.userInfoModule = Preconditions.checkNotNull(userInfoModule);
      initialize();
    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      this.userInfoView =
          DoubleCheck.provider(HitchFBUserInfoModule_ProvideViewFactory.create(this.userInfoModule));
      this.fileUploadRepositoryImpl =
          GrabHitchFileUploadRepositoryImpl_Factory.create(
              DaggerGrabComponent.this.grabHitchFileApi,
              DaggerGrabComponent.this.grabHitchFileUploadApi);
      this.fileUploadRepository =
          (Provider<GrabHitchFileUploadRepository>) (Provider) fileUploadRepositoryImpl;
      // Must be assigned before userRepositoryImpl, which captures it. Each user repository built
      // gets a new mapper.
      this.responseMapper =
          HitchResponseMapper_Factory.create(MembersInjectors.noOp(), DaggerGrabComponent.this.retrofit);
      // Argument order must match the factory's parameters: api, mapper, user storage, then driver
      // profile storage.
      this.userRepositoryImpl =
          GrabHitchUserRepositoryImpl_Factory.create(
              DaggerGrabComponent.this.grabHitchUserApi,
              responseMapper,
              hitchUserStorage,
              hitchDriverProfileStorage);
      this.userRepository =
          (Provider<GrabHitchUserRepository>) (Provider) userRepositoryImpl;
      this.cacheRepositoryImpl =
          GrabHitchCacheRepositoryImpl_Factory.create(
              DaggerGrabComponent.this.cacheDao, DaggerGrabComponent.this.preferenceUtils);
      this.cacheRepository =
          (Provider<GrabHitchCacheRepository>) (Provider) cacheRepositoryImpl;
      this.rxBinder =
          DoubleCheck.provider(HitchFBUserInfoModule_ProvideRxBinderFactory.create(this.userInfoModule));
      this.presenterImpl =
          HitchFBUserInfoPresenter_Factory.create(
              MembersInjectors.noOp(),
              userInfoView,
              fileUploadRepository,
              userRepository,
              cacheRepository,
              hitchUserStorage,
              passengerStorage,
              rxBinder);
      this.presenter = (Provider<HitchFBUserInfoContract.Presenter>) (Provider) presenterImpl;
      this.fragmentInjector = HitchFBUserInfoFragment_MembersInjector.create(presenter);
    }

    @Override
    public void inject(HitchFBUserInfoFragment fragment) {
      fragmentInjector.injectMembers(fragment);
    }
  }

  /**
   * Smallest graph: the presenter needs only the view, the outer driver profile storage and the rx
   * binder.
   */
  private final class HitchAcknowledgeComponentImpl
      implements HitchAcknowledgeComponent {
    private Provider<HitchAcknowledgeContract.View> acknowledgeView;

    private Provider<IRxBinder> rxBinder;

    private Provider<HitchAcknowledgePresenter> presenterImpl;

    private Provider<HitchAcknowledgeContract.Presenter> presenter;

    private MembersInjector<HitchAcknowledgeFragment> fragmentInjector;

    private final HitchAcknowledgeModule acknowledgeModule;

    private HitchAcknowledgeComponentImpl(HitchAcknowledgeModule acknowledgeModule) {
      this.acknowledgeModule = Preconditions.checkNotNull(acknowledgeModule);
      initialize();
    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      this.acknowledgeView =
          DoubleCheck.provider(HitchAcknowledgeModule_ProvideViewFactory.create(this.acknowledgeModule));
      this.rxBinder =
          DoubleCheck.provider(HitchAcknowledgeModule_ProvideIRxBinderFactory.create(this.acknowledgeModule));
      // Both the view and the rx binder must be assigned above this line, because the factory
      // captures their providers now.
      this.presenterImpl =
          HitchAcknowledgePresenter_Factory.create(
              MembersInjectors.noOp(),
              acknowledgeView,
              hitchDriverProfileStorage,
              rxBinder);
      this.presenter = (Provider<HitchAcknowledgeContract.Presenter>) (Provider) presenterImpl;
      this.fragmentInjector = HitchAcknowledgeFragment_MembersInjector.create(presenter);
    }

    @Override
    public void inject(HitchAcknowledgeFragment fragment) {
      fragmentInjector.injectMembers(fragment);
    }
  }

	private final class HitchPassengerTripRatedComponentImpl implements HitchPassengerTripRatedComponent {
		private final HitchPassengerTripRatedModule module;
		private Provider<HitchPassengerTripRatedContact.View> view;
		private Provider<HitchResponseMapper> responseMapper;
		private Provider<GrabHitchBookingRepositoryImpl> bookingRepositoryImpl;
		private Provider<GrabHitchBookingRepository> bookingRepository;
		private Provider<IRxBinder> rxBinder;
		private Provider<HitchPassengerTripRatedPresenter> presenterImpl;
		private Provider<HitchPassengerTripRatedContact.Presenter> presenter;
		private MembersInjector<HitchPassengerTripRatedActivity> membersInjector;

		/**
		 * The module must be stored before initialize() runs, because initialize() passes it to
		 * the view and rx binder factories. checkNotNull throws NullPointerException on a null
		 * module, so a bad argument fails here rather than on first injection.
		 */
		private HitchPassengerTripRatedComponentImpl(
				HitchPassengerTripRatedModule module) {
			this.module = Preconditions.checkNotNull(module);
			initialize();
		}

		/**
		 * The raw Provider casts below need this. A Provider of the concrete class is reused as a
		 * Provider of its interface, which generics reject without a raw cast. This is sound only
		 * while each concrete class implements the interface it is cast to.
		 */
		@SuppressWarnings("unchecked")
		private void initialize() {
			// Each provider must be assigned before any later line passes it to a factory. For
			// example, responseMapper must exist before bookingRepositoryImpl is created, or the
			// repository factory receives null.
			this.view = DoubleCheck.provider(HitchPassengerTripRatedModule_ProvideViewFactory
					.create(module));
			// The noOp injector means no member injection runs on each mapper after it is
			// constructed.
			this.responseMapper = HitchResponseMapper_Factory.create(
					MembersInjectors.noOp(), getRetrofitProvider);
			this.bookingRepositoryImpl = GrabHitchBookingRepositoryImpl_Factory
					.create(grabHitchApi, grabHitchBookingApi, responseMapper);
			// This is the same provider object as bookingRepositoryImpl, typed as its interface so
			// the presenter factory accepts it.
			this.bookingRepository = (Provider) bookingRepositoryImpl;
			this.rxBinder = DoubleCheck
.provider(HitchPassengerTripRatedModule_ProvideIRxBinderFactory
							.create(module));
			this.presenterImpl = HitchPassengerTripRatedPresenter_Factory.create(
					MembersInjectors.noOp(), view, bookingRepository, rxBinder);
			this.presenter = (Provider) presenterImpl;
			// The outer notificationUtils, preference, user repository and passenger storage
			// providers are shared by every activity component here. Only the presenter is
			// specific to this screen.
			this.membersInjector = HitchPassengerTripRatedActivity_MembersInjector
					.create(notificationUtils, getPreferenceUtilsProvider,
							userRepository, passengerStorage, presenter);
		}

		/**
		 * Each call fills the activity's injected members from the providers above. A second call
		 * on the same activity assigns them again.
		 */
		@Override
		public void inject(HitchPassengerTripRatedActivity activity) {
			membersInjector.injectMembers(activity);
		}
	}

	private final class HitchBidComponentImpl implements HitchBidComponent {
		private final HitchBidModule hitchBidModule;
		private final MapModule mapModule;
		private final HitchFBConnectManagerModule hitchFbConnectManagerModule;
		private Provider<FragmentManager> fragmentManager;
		private Provider<MapUtils> mapUtils;
		private Provider<HitchBidContract.View> view;
		private Provider<HitchResponseMapper> responseMapper;
		private Provider<GrabHitchBookingRepositoryImpl> bookingRepositoryImpl;
		private Provider<GrabHitchBookingRepository> bookingRepository;
		private Provider<GrabHitchUserRepositoryImpl> userRepositoryImpl;
		private Provider<GrabHitchUserRepository> userRepository;
		private Provider<IRxBinder> rxBinder;
		private Provider<HitchBidPresenter> presenterImpl;
		private Provider<HitchBidContract.Presenter> presenter;
		private Provider<HitchFaceBookConnectManager> connectManager;
		private MembersInjector<HitchBidActivity> membersInjector;

		/**
		 * All three modules must be stored before initialize(), which reads each of them.
		 */
		private HitchBidComponentImpl(HitchBidModule hitchBidModule,
				MapModule mapModule,
				HitchFBConnectManagerModule hitchFBConnectManagerModule) {
			this.hitchBidModule = Preconditions.checkNotNull(hitchBidModule);
			this.mapModule = Preconditions.checkNotNull(mapModule);
			this.hitchFbConnectManagerModule = Preconditions.checkNotNull(hitchFBConnectManagerModule);
			initialize();
		}

		@SuppressWarnings("unchecked")
		private void initialize() {
			// fragmentManager is created first because the mapUtils factory takes it as an input.
			this.fragmentManager = MapModule_ProvideFragmentManagerFactory
					.create(mapModule);
			this.mapUtils = MapModule_ProvideMapUtilsFactory
					.create(mapModule, fragmentManager);
			this.view = DoubleCheck.provider(HitchBidModule_ProvideViewFactory.create(hitchBidModule));
			// Both repositories below receive this same responseMapper provider object.
			this.responseMapper = HitchResponseMapper_Factory.create(MembersInjectors
					.noOp(), getRetrofitProvider);
			this.bookingRepositoryImpl = GrabHitchBookingRepositoryImpl_Factory
					.create(grabHitchApi, grabHitchBookingApi, responseMapper);
			this.bookingRepository = (Provider) bookingRepositoryImpl;
			// The hitch user repository needs both hitch storage providers from the outer
			// component, in addition to the user API and the mapper.
			this.userRepositoryImpl = GrabHitchUserRepositoryImpl_Factory
					.create(grabHitchUserApi, responseMapper, hitchUserStorage,
							hitchDriverProfileStorage);
			this.userRepository = (Provider) userRepositoryImpl;
			// The rx binder comes from the base rx binder factory applied to hitchBidModule, not
			// from a HitchBidModule-specific factory. Unlike the other providers here, it is not
			// wrapped.
			this.rxBinder = BaseRxBinderModule_ProvideRxBinderFactory
					.create(hitchBidModule);
			// The unqualified userRepository here is this class's hitch user repository field,
			// which shadows the outer field of the same name. The presenter gets the hitch
			// repository, while the activity injector below names the outer one explicitly.
			this.presenterImpl = HitchBidPresenter_Factory.create(
					MembersInjectors.noOp(), view, hitchUserStorage,
					bookingRepository, userRepository, rxBinder, locationProvider);
			this.presenter = (Provider) presenterImpl;
			this.connectManager = DoubleCheck
.provider(HitchFBConnectManagerModule_ProvideConnectManagerFactory
							.create(hitchFbConnectManagerModule));
			// the activity gets the app-wide user repository, not the hitch one
			this.membersInjector = HitchBidActivity_MembersInjector.create(
					notificationUtils, getPreferenceUtilsProvider,
					DaggerGrabComponent.this.userRepository, passengerStorage, mapUtils,
					selectedPoiManager, getWatchTowerProvider, presenter,
					connectManager, locationProvider);
		}

		@Override
		public void inject(HitchBidActivity activity) {
			membersInjector.injectMembers(activity);
		}
	}

	/**
	 * Only the connect manager is specific to this screen. This component takes no map or bid
	 * module and builds no hitch repositories.
	 */
	private final class HitchUserOnBoardingComponentImpl implements HitchUserOnBoardingComponent {
		private final HitchFBConnectManagerModule hitchFbConnectManagerModule;
		private Provider<HitchFaceBookConnectManager> connectManager;
		private MembersInjector<HitchUserOnBoardingActivity> membersInjector;

		private HitchUserOnBoardingComponentImpl(
				HitchFBConnectManagerModule hitchFBConnectManagerModule) {
			this.hitchFbConnectManagerModule = Preconditions.checkNotNull(hitchFBConnectManagerModule);
			initialize();
		}

		/**
		 * connectManager must be assigned before the injector is created, because the injector
		 * receives the field value at that point.
		 */
		@SuppressWarnings("unchecked")
		private void initialize() {
			this.connectManager = DoubleCheck
.provider(HitchFBConnectManagerModule_ProvideConnectManagerFactory
							.create(hitchFbConnectManagerModule));
			this.membersInjector = HitchUserOnBoardingActivity_MembersInjector
					.create(notificationUtils, getPreferenceUtilsProvider,
							userRepository, passengerStorage, connectManager);
		}

		@Override
		public void inject(HitchUserOnBoardingActivity activity) {
			membersInjector.injectMembers(activity);
		}
	}

	private final class PartnerOutletDetailsComponentImpl implements PartnerOutletDetailsComponent {
		private final PartnerOutletsDetailsModule partnerOutletsDetailsModule;
		private Provider<PartnerOutletDetailContract.View> view;
		private Provider<PartnerOutletDetailPresenterImpl> presenterImpl;
		private Provider<PartnerOutletDetailContract.Presenter> presenter;
		private MembersInjector<PartnerOutletDetailActivity> membersInjector;

		/**
		 * Only the details module is supplied by the caller, and checkNotNull rejects null.
		 */
		private PartnerOutletDetailsComponentImpl(
				PartnerOutletsDetailsModule partnerOutletsDetailsModule) {
			this.partnerOutletsDetailsModule = Preconditions.checkNotNull(partnerOutletsDetailsModule);
			initialize();
		}

		@SuppressWarnings("unchecked")
		private void initialize() {
			this.view = PartnerOutletsDetailsModule_ProvidesViewFactory
					.create(partnerOutletsDetailsModule);
			// The presenter depends only on the view. No repository or rx binder is involved.
			this.presenterImpl = PartnerOutletDetailPresenterImpl_Factory
					.create(view);
			// The cast happens inside the wrap. presenter is therefore the wrapped provider,
			// presenterImpl stays unwrapped, and the activity injector receives the wrapped one.
			this.presenter = DoubleCheck.provider((Provider) presenterImpl);
			this.membersInjector = PartnerOutletDetailActivity_MembersInjector
					.create(notificationUtils, getPreferenceUtilsProvider,
							userRepository, passengerStorage, presenter);
		}

		@Override
		public void inject(PartnerOutletDetailActivity activity) {
			membersInjector.injectMembers(activity);
		}
	}

	private final class PartnerOutletsLocationComponentImpl implements PartnerOutletsLocationComponent {
		private final PartnerOutletsLocationModule partnerOutletsLocationModule;
		private final RewardsRepositoryModule rewardsRepositoryModule;
		private Provider<PartnerOutletsLocationActivityContract.View> view;
		private Provider<IRxBinder> rxBinder;
		private Provider<IRewardsRepository> rewardsRepository;
		private Provider<PartnerOutletsLocationPresenterImpl> presenterImpl;
		private Provider<PartnerOutletsLocationActivityContract.Presenter> presenter;
		private MembersInjector<PartnerOutletsLocationActivity> membersInjector;

		/**
		 * RewardsRepositoryModule is created here rather than passed in. Each instance of this
		 * component has its own module instance, separate from the one in the tier upgrade and
		 * reward details components.
		 */
		private PartnerOutletsLocationComponentImpl(
				PartnerOutletsLocationModule partnerOutletsLocationModule) {
			this.partnerOutletsLocationModule = Preconditions.checkNotNull(partnerOutletsLocationModule);
			this.rewardsRepositoryModule = new RewardsRepositoryModule();
			initialize();
		}

		@SuppressWarnings("unchecked")
		private void initialize() {
			this.view = DoubleCheck
.provider(PartnerOutletsLocationModule_ProvidesViewFactory
							.create(partnerOutletsLocationModule));
			// The view, rx binder and repository are all wrapped in the same way. The presenter
			// built from them is not.
			this.rxBinder = DoubleCheck
.provider(PartnerOutletsLocationModule_ProvidesRxBinderFactory
							.create(partnerOutletsLocationModule));
			this.rewardsRepository = DoubleCheck
.provider(RewardsRepositoryModule_ProvideRepositoryFactory
							.create(rewardsRepositoryModule));
			// locationProvider comes from the outer component, so the presenter shares that
			// location provider with the hitch bid screen.
			this.presenterImpl = PartnerOutletsLocationPresenterImpl_Factory
					.create(view, rxBinder, locationProvider, rewardsRepository);
			this.presenter = (Provider) presenterImpl;
			this.membersInjector = PartnerOutletsLocationActivity_MembersInjector
					.create(notificationUtils, getPreferenceUtilsProvider,
							userRepository, passengerStorage, presenter);
		}

		@Override
		public void inject(PartnerOutletsLocationActivity activity) {
			membersInjector.injectMembers(activity);
		}
	}

	/**
	 * This component injects a fragment, not an activity. Its injector takes only the presenter,
	 * so the fragment receives none of the shared activity members.
	 */
	private final class TierUpgradeDialogFragmentComponentImpl implements TierUpgradeDialogFragmentComponent {
		private final TierUpgradeDialogFragmentModule tierUpgradeDialogFragmentModule;
		private final RewardsRepositoryModule rewardsRepositoryModule;
		private Provider<TierUpgradeDialogFragmentContract.View> view;
		private Provider<IRxBinder> rxBinder;
		private Provider<IRewardsRepository> rewardsRepository;
		private Provider<IResourcesProvider> resourceProvider;
		private Provider<TierUpgradeDialogPresenterImpl> presenterImpl;
		private Provider<TierUpgradeDialogFragmentContract.Presenter> presenter;
		private MembersInjector<TierUpgradeDialogFragment> fragmentMembersInjector;

		/**
		 * As in the outer locations component, the rewards repository module is created here, and
		 * only the fragment module comes from the caller.
		 */
		private TierUpgradeDialogFragmentComponentImpl(
				TierUpgradeDialogFragmentModule tierUpgradeDialogFragmentModule) {
			this.tierUpgradeDialogFragmentModule = Preconditions.checkNotNull(tierUpgradeDialogFragmentModule);
			this.rewardsRepositoryModule = new RewardsRepositoryModule();
			initialize();
		}

		@SuppressWarnings("unchecked")
		private void initialize() {
			// Unlike in the outer locations component, the view and rx binder here are left
			// unwrapped. Only the rewards repository is wrapped.
			this.view = TierUpgradeDialogFragmentModule_ProvidesViewFactory
					.create(tierUpgradeDialogFragmentModule);
			this.rxBinder = TierUpgradeDialogFragmentModule_ProvidesBinderFactory
					.create(tierUpgradeDialogFragmentModule);
			this.rewardsRepository = DoubleCheck
.provider(RewardsRepositoryModule_ProvideRepositoryFactory
							.create(rewardsRepositoryModule));
			this.resourceProvider = TierUpgradeDialogFragmentModule_ProvidesResourceProviderFactory
					.create(tierUpgradeDialogFragmentModule);
			// The presenter takes passengerStorage and locationProvider straight from the outer
			// component, along with the screen-specific view, binder, repository and resource
			// provider.
			this.presenterImpl = TierUpgradeDialogPresenterImpl_Factory.create(
					MembersInjectors.noOp(), view, rxBinder, rewardsRepository,
					passengerStorage, locationProvider, resourceProvider);
			this.presenter = (Provider) presenterImpl;
			this.fragmentMembersInjector = TierUpgradeDialogFragment_MembersInjector
					.create(presenter);
		}

		/**
		 * Each call assigns the fragment's presenter member from the presenter provider.
		 */
		@Override
		public void inject(TierUpgradeDialogFragment fragment) {
			fragmentMembersInjector.injectMembers(fragment);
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
          DoubleCheck.provider((Provider) rewardV3DetailsPresenterProvider);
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
     * Component for NavigationDrawerFragment. It needs both a support-navigator module and a
     * drawer module, and neither may be null.
     */
    private final class NavigationDrawerComponentImpl implements NavigationDrawerComponent {
        private Provider<NavigationContract.View> navigationView;
        private Provider<NavigationRepository> navigationRepository;
        private Provider<InboxContract.Repository> inboxRepository;
        private Provider<CreditRepository> creditRepository;
        private Provider<ICreditRepository> creditRepositoryContract;
        private Provider<IRxBinder> rxBinder;
        private Provider<Activity> activity;
        private Provider<String> bookingId;
        private Provider<Boolean> isHitch;
        private Provider<HitchBooking> hitchBooking;
        private Provider<SupportNavigatorImpl> supportNavigatorImpl;
        private Provider<ISupportNavigator> supportNavigator;
        private Provider<GrabHitchCacheRepositoryImpl> grabHitchCacheRepositoryImpl;
        private Provider<GrabHitchCacheRepository> grabHitchCacheRepository;
        private Provider<NavigationPresenter> navigationPresenterImpl;
        private Provider<NavigationContract.Presenter> navigationPresenter;
        private MembersInjector<NavigationDrawerFragment> navigationDrawerInjector;
        private final SupportNavigatorModule supportNavigatorModule;
        private final NavigationDrawerModule navigationDrawerModule;

        @SuppressWarnings("unchecked")
        private NavigationDrawerComponentImpl(SupportNavigatorModule supportNavigatorModule,
                NavigationDrawerModule navigationDrawerModule) {
            // Both modules are null-checked before initialize reads them, so a null argument
            // throws here.
            this.supportNavigatorModule = Preconditions.checkNotNull(supportNavigatorModule);
            this.navigationDrawerModule = Preconditions.checkNotNull(navigationDrawerModule);
            initialize();
        }

        /**
         * The order of assignments is required for the same reason as in the other components:
         * every create call captures the fields as they stand.
         */
        @SuppressWarnings("unchecked")
        private void initialize() {
            this.navigationView = NavigationDrawerModule_ProvideNavigationViewFactory.create(navigationDrawerModule);
            this.navigationRepository = NavigationDrawerModule_ProvideNavigationRepositoryFactory.create(navigationDrawerModule,
                    DaggerGrabComponent.this.context, DaggerGrabComponent.this.locationProvider);
            this.inboxRepository = NavigationDrawerModule_ProvideInboxRepositoryFactory.create(navigationDrawerModule);
            // This CreditRepository binding is built from the root context only. It is not shared
            // with any other component's credit provider.
            this.creditRepository = CreditRepository_Factory.create(DaggerGrabComponent.this.context);
            this.creditRepositoryContract = (Provider) creditRepository;
            // The drawer module is passed where the base rx binder factory expects its module. The
            // binder therefore comes from the same module instance as the navigation view.
            this.rxBinder = BaseRxBinderModule_ProvideRxBinderFactory.create(navigationDrawerModule);
            this.activity = SupportNavigatorModule_ProvideActivityFactory.create(supportNavigatorModule);
            this.bookingId = SupportNavigatorModule_ProvideBookingIdFactory.create(supportNavigatorModule);
            this.isHitch = SupportNavigatorModule_ProvideIsHitchFactory.create(supportNavigatorModule);
            this.hitchBooking = SupportNavigatorModule_ProvideHitchBookingFactory.create(supportNavigatorModule);
            // locationProvider and watchTower resolve to the root fields; no name in this class
            // shadows them.
            this.supportNavigatorImpl = SupportNavigatorImpl_Factory.create(activity, locationProvider, watchTower,
                    bookingId, isHitch, hitchBooking);
            this.supportNavigator = (Provider) supportNavigatorImpl;
            // The cache repository reads the root cacheDao and preferenceUtils. Those root fields
            // must be set before this component is constructed.
            this.grabHitchCacheRepositoryImpl = GrabHitchCacheRepositoryImpl_Factory.create(cacheDao, preferenceUtils);
            this.grabHitchCacheRepository = (Provider) grabHitchCacheRepositoryImpl;
            // The presenter and the fragment injector below receive the same supportNavigator
            // provider. Nothing here memoizes it, so the fragment and its presenter can each get a
            // separate SupportNavigatorImpl.
            this.navigationPresenterImpl = NavigationPresenter_Factory.create(MembersInjectors.noOp(), navigationView,
                    navigationRepository, inboxRepository, creditRepositoryContract, rxBinder, supportNavigator,
                    watchTower, grabHitchCacheRepository, preferenceUtils);
            this.navigationPresenter = (Provider) navigationPresenterImpl;
            // The fragment also receives the root locationProvider directly, besides the
            // presenter's indirect use through navigationRepository.
            this.navigationDrawerInjector = NavigationDrawerFragment_MembersInjector.create(navigationPresenter,
                    supportNavigator, locationProvider);
        }

        @Override
        public void inject(NavigationDrawerFragment navigationDrawerFragment) {
            navigationDrawerInjector.injectMembers(navigationDrawerFragment);
        }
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
          DoubleCheck.provider((Provider) howToEarnPointPresenterProvider);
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

    /**
     * Component for SetupPinActivity. The caller supplies only the activity module; the repository
     * module is created here. It also acts as parent of SetUpPinComponentImpl.
     */
    private final class GrabPinComponentImpl implements GrabPinComponent {
        private Provider<IRxBinder> rxBinder;
        private Provider<IGrabPinAPI> grabPinApi;
        private Provider<GrabPinRepositoryImpl> grabPinRepositoryImpl;
        private Provider<GrabPinRepository> grabPinRepository;
        private Provider<SetUpPinActivityContract.View> setUpPinView;
        private Provider<SetUpPinActivityPresenter> setUpPinPresenterImpl;
        private Provider<SetUpPinActivityContract.Presenter> setUpPinPresenter;
        private MembersInjector<SetupPinActivity> setupPinActivityInjector;
        private final SetUpPinActivityModule setUpPinActivityModule;
        private final GrabPinRepositoryModule grabPinRepositoryModule;

        @SuppressWarnings("unchecked")
        private GrabPinComponentImpl(SetUpPinActivityModule setUpPinActivityModule) {
            // A null module fails here with a NullPointerException rather than later on the first
            // injection.
            this.setUpPinActivityModule = Preconditions.checkNotNull(setUpPinActivityModule);
            // No caller state goes into this module, so each GrabPinComponentImpl gets its own
            // fresh instance.
            this.grabPinRepositoryModule = new GrabPinRepositoryModule();
            initialize();
        }

        @SuppressWarnings("unchecked")
        private void initialize() {
            this.rxBinder = SetUpPinActivityModule_ProvideBinderFactory.create(setUpPinActivityModule);
            this.grabPinApi = GrabPinRepositoryModule_ProvideGrabPinApiFactory.create(grabPinRepositoryModule, passengerRetrofit);
            this.grabPinRepositoryImpl = GrabPinRepositoryImpl_Factory.newInstance(grabPinApi, passengerStorage, preferenceUtils);
            // The raw cast reuses the implementation provider as the interface binding; the
            // unchecked warning it raises is suppressed on the method. Each get still builds a
            // GrabPinRepositoryImpl.
            this.grabPinRepository = (Provider) grabPinRepositoryImpl;
            this.setUpPinView = SetUpPinActivityModule_ProvidesViewFactory.create(setUpPinActivityModule);
            // The no-op injector means the presenter receives nothing after construction. All of
            // its dependencies must arrive through these constructor arguments.
            this.setUpPinPresenterImpl = SetUpPinActivityPresenter_Factory.create(MembersInjectors.noOp(),
                    rxBinder, grabPinRepository, setUpPinView, passengerStorage);
            this.setUpPinPresenter = (Provider) setUpPinPresenterImpl;
            // notificationUtils, preferenceUtils, userRepository and passengerStorage are root
            // fields, read at this moment.
            this.setupPinActivityInjector = SetupPinActivity_MembersInjector.create(
                    notificationUtils, preferenceUtils, userRepository, passengerStorage, setUpPinPresenter);
        }

        @Override
        public void inject(SetupPinActivity setupPinActivity) {
            // Nothing in this component wraps a provider in DoubleCheck, so each injection builds
            // a new presenter and repository unless the module or factory itself caches them.
            setupPinActivityInjector.injectMembers(setupPinActivity);
        }

        @Override
        public SetUpPinComponent createSetUpPinComponent(SetupPinModule setupPinModule) {
            return new SetUpPinComponentImpl(setupPinModule);
        }

        /**
         * Child component for SetupPinFragment. It uses only providers built from its own module.
         */
        private final class SetUpPinComponentImpl implements SetUpPinComponent {
            private Provider<SetupPinContract.View> setupPinView;
            private Provider<SetupPinFragment.ISetupPinCallbacks> setupPinCallbacks;
            private Provider<SetupPinPresenterImpl> setupPinPresenterImpl;
            private Provider<SetupPinContract.Presenter> setupPinPresenter;
            private MembersInjector<SetupPinFragment> setupPinFragmentInjector;
            private final SetupPinModule setupPinModule;

            @SuppressWarnings("unchecked")
            private SetUpPinComponentImpl(SetupPinModule setupPinModule) {
                // A null module fails here with a NullPointerException before any provider is
                // built.
                this.setupPinModule = Preconditions.checkNotNull(setupPinModule);
                initialize();
            }

            @SuppressWarnings("unchecked")
            private void initialize() {
                this.setupPinView = SetupPinModule_ProvideSetupPinViewFactory.create(setupPinModule);
                this.setupPinCallbacks = SetupPinModule_ProvideSetupPinCallBacksFactory.create(setupPinModule);
                // setupPinView and setupPinCallbacks must already be assigned, because their
                // values are captured here.
                this.setupPinPresenterImpl = SetupPinPresenterImpl_Factory.create(setupPinView, setupPinCallbacks);
                this.setupPinPresenter = (Provider) setupPinPresenterImpl;
                this.setupPinFragmentInjector = SetupPinFragment_MembersInjector.create(setupPinPresenter);
            }

            @Override
            public void inject(SetupPinFragment setupPinFragment) {
                setupPinFragmentInjector.injectMembers(setupPinFragment);
            }
        }
    }

    /**
     * Component for GrabPayActivity. Only GrabPayModule comes from the caller.
     */
    private final class GrabPayComponentImpl implements GrabPayComponent {
        private final GrabPayModule grabPayModule;

        private final RewardsRepositoryModule rewardsRepositoryModule;

        private final GrabWorkRepositoryModule grabWorkRepositoryModule;

        private Provider<GrabPayContract.IView> viewProvider;

        private Provider<IRxBinder> rxBinderProvider;

        private Provider<IRewardsRepository> rewardsRepositoryProvider;

        private Provider<GrabworkRepository> grabworkRepositoryProvider;

        private Provider<AndroidPayRepository> androidPayRepositoryProvider;

        private Provider<IAndroidPayRepository> iAndroidPayRepositoryProvider;

        private Provider<CreditRepository> creditRepositoryProvider;

        private Provider<ICreditRepository> iCreditRepositoryProvider;

        private Provider<GrabPayPresenter> grabPayPresenterProvider;

        private Provider<GrabPayContract.IPresenter> presenterProvider;

        private MembersInjector<GrabPayActivity> grabPayActivityMembersInjector;

        private GrabPayComponentImpl(GrabPayModule grabPayModule) {
            this.grabPayModule = Preconditions.checkNotNull(grabPayModule);
            // The rewards and GrabWork modules carry no caller state, so each GrabPayComponentImpl
            // gets fresh instances.
            this.rewardsRepositoryModule = new RewardsRepositoryModule();
            this.grabWorkRepositoryModule = new GrabWorkRepositoryModule();
            initialize();
        }

        @Override
        public void inject(GrabPayActivity activity) {
            grabPayActivityMembersInjector.injectMembers(activity);
        }

        private void initialize() {
            this.viewProvider = GrabPayModule_ProvideGrabPayViewFactory.create(grabPayModule);
            this.rxBinderProvider = BaseRxBinderModule_ProvideRxBinderFactory.create(grabPayModule);
            // Each component keeps one rewards repository under DoubleCheck. The Android Pay and
            // credit repository factories below are unscoped, so every presenter creation gets new
            // instances of those.
            this.rewardsRepositoryProvider = DoubleCheck.provider(RewardsRepositoryModule_ProvideRepositoryFactory.create(rewardsRepositoryModule));
            this.grabworkRepositoryProvider =
                    GrabWorkRepositoryModule_ProvideGrabWorkApiFactory.create(
                            grabWorkRepositoryModule, DaggerGrabComponent.this.contextProvider);
            this.androidPayRepositoryProvider = AndroidPayRepository_Factory.create(DaggerGrabComponent.this.contextProvider);
            this.iAndroidPayRepositoryProvider = (Provider) androidPayRepositoryProvider;
            this.creditRepositoryProvider = CreditRepository_Factory.create(DaggerGrabComponent.this.contextProvider);
            this.iCreditRepositoryProvider = (Provider) creditRepositoryProvider;
            // Arguments are positional and mix this subcomponent's providers with outer ones. The
            // wallet API here is the outer grabWalletAPIProvider, not one built from
            // grabWalletApiModule.
            this.grabPayPresenterProvider =
                    GrabPayPresenter_Factory.newInstance(
                            MembersInjectors.noOp(), 
                            viewProvider,
                            rxBinderProvider,
                            DaggerGrabComponent.this.grabWalletAPIProvider,
                            rewardsRepositoryProvider,
                            DaggerGrabComponent.this.cashlessManagerProvider, DaggerGrabComponent.this.sdkLocationProviderProvider, grabworkRepositoryProvider, iAndroidPayRepositoryProvider, iCreditRepositoryProvider,DaggerGrabComponent.this.passengerStorageProvider);
            this.presenterProvider = (Provider) grabPayPresenterProvider;
            // Unlike the other activity injectors, this one also takes cashlessManagerProvider
            // after the presenter. Its argument list is therefore one longer than the shared
            // pattern.
            this.grabPayActivityMembersInjector =
                    GrabPayActivity_MembersInjector.create(
                            DaggerGrabComponent.this.notificationUtilsProvider, 
                            DaggerGrabComponent.this.preferenceUtilsProvider, 
                            DaggerGrabComponent.this.userRepositoryProvider, 
                            DaggerGrabComponent.this.passengerStorageProvider,
                            presenterProvider,
                            DaggerGrabComponent.this.cashlessManagerProvider);
        }
    }


    /**
     * Component for SuggestRestaurantFragment. It is the only one shown that memoizes its
     * bindings.
     */
    private final class MallSuggestComponentImpl implements MallSuggestComponent {
        private Provider<ZendeskAPI> zendeskApi;
        private Provider<MallSuggestContract.IPresenter> mallSuggestPresenter;
        private MembersInjector<SuggestRestaurantFragment> suggestRestaurantFragmentInjector;
        private final MallSuggestModule mallSuggestModule;

        private MallSuggestComponentImpl(MallSuggestModule mallSuggestModule) {
            this.mallSuggestModule = Preconditions.checkNotNull(mallSuggestModule);
            initialize();
        }

        @SuppressWarnings("unchecked")
        private void initialize() {
            // DoubleCheck makes the first get create the ZendeskAPI and later gets return that
            // same object. Creation is thread-safe, and the cache lasts as long as this component
            // instance.
            this.zendeskApi = DoubleCheck.provider(MallSuggestModule_ProvideZendeskAPIFactory.create(mallSuggestModule));
            // zendeskApi must be assigned first, so the presenter is wired to the memoized API.
            // The presenter is memoized too, so every fragment injected through one
            // MallSuggestComponentImpl shares a single presenter.
            this.mallSuggestPresenter = DoubleCheck.provider(MallSuggestModule_ProvidePresenterFactory.create(mallSuggestModule,
                    DaggerGrabComponent.this.locationProvider, DaggerGrabComponent.this.passengerStorage, zendeskApi));
            this.suggestRestaurantFragmentInjector = SuggestRestaurantFragment_MembersInjector.create(mallSuggestPresenter);
        }

        @Override
        public void injectSuggestRestaurantFragment(SuggestRestaurantFragment suggestRestaurantFragment) {
            suggestRestaurantFragmentInjector.injectMembers(suggestRestaurantFragment);
        }
    }

    /**
     * Component for ZendeskSupportActivity. It combines the shared Hitch module and root providers
     * with its own support module.
     */
    private final class ZendeskSupportComponentImpl implements ZendeskSupportComponent {
        private Provider<IRxBinder> rxBinder;
        private Provider<ZendeskSupportContract.View> zendeskSupportView;
        private Provider<GrabHitchAPI> grabHitchApi;
        private Provider<GrabHitchBookingApi> grabHitchBookingApi;
        private Provider<HitchResponseMapper> hitchResponseMapper;
        private Provider<GrabHitchBookingRepositoryImpl> grabHitchBookingRepositoryImpl;
        private Provider<GrabHitchBookingRepository> grabHitchBookingRepository;
        private Provider<ZendeskGrabUserDataHelper> zendeskGrabUserDataHelper;
        private Provider<ZendeskSupportPresenterImpl> zendeskSupportPresenterImpl;
        private Provider<ZendeskSupportContract.Presenter> zendeskSupportPresenter;
        private MembersInjector<ZendeskSupportActivity> zendeskSupportActivityInjector;
        private final ZendeskSupportModule zendeskSupportModule;

        private ZendeskSupportComponentImpl(ZendeskSupportModule zendeskSupportModule) {
            this.zendeskSupportModule = Preconditions.checkNotNull(zendeskSupportModule);
            initialize();
        }

        @SuppressWarnings("unchecked")
        private void initialize() {
            // The support module is passed where the base rx binder factory expects its module.
            // The binder and the view therefore come from the same module instance.
            this.rxBinder = BaseRxBinderModule_ProvideRxBinderFactory.create(zendeskSupportModule);
            this.zendeskSupportView = ZendeskSupportModule_ProvideViewFactory.create(zendeskSupportModule);
            // This uses the root grabHitchRepositoryModule, so all Zendesk components draw the
            // Hitch API from one module instance.
            this.grabHitchApi = GrabHitchRepositoryModule_ProvideHitchAPIFactory.create(grabHitchRepositoryModule);
            // The booking API and the mapper use the root retrofit provider, not
            // passengerRetrofit.
            this.grabHitchBookingApi = GrabHitchRepositoryModule_ProvideGrabHitchBookingApiFactory.create(grabHitchRepositoryModule, retrofit);
            // The mapper is built with a no-op members injector, so it receives only the Retrofit
            // provider through its constructor.
            this.hitchResponseMapper = HitchResponseMapper_Factory.create(MembersInjectors.noOp(), retrofit);
            this.grabHitchBookingRepositoryImpl = GrabHitchBookingRepositoryImpl_Factory.create(grabHitchApi, grabHitchBookingApi,
                    hitchResponseMapper);

            this.grabHitchBookingRepository = (Provider) grabHitchBookingRepositoryImpl;
            // The user-data helper needs the booking DAO, passenger storage and the Hitch booking
            // repository. That repository must be assigned above this line.
            this.zendeskGrabUserDataHelper = ZendeskSupportModule_ProvideRepositoryFactory.create(zendeskSupportModule,
                    DaggerGrabComponent.this.bookingDao, DaggerGrabComponent.this.passengerStorage, grabHitchBookingRepository);
            // The presenter gets no post-construction injection. It is built only from the binder,
            // the view and the helper.
            this.zendeskSupportPresenterImpl = ZendeskSupportPresenterImpl_Factory.create(MembersInjectors.noOp(),
                    rxBinder, zendeskSupportView, zendeskGrabUserDataHelper);
            this.zendeskSupportPresenter = (Provider) zendeskSupportPresenterImpl;
            // The activity injector mixes four root providers with this component's presenter, so
            // the root fields must be set before this component is created.
            this.zendeskSupportActivityInjector = ZendeskSupportActivity_MembersInjector.create(
                    DaggerGrabComponent.this.notificationUtils, DaggerGrabComponent.this.preferenceUtils, DaggerGrabComponent.this.userRepository,
                    DaggerGrabComponent.this.passengerStorage, zendeskSupportPresenter);
        }

        @Override
        public void inject(ZendeskSupportActivity zendeskSupportActivity) {
            zendeskSupportActivityInjector.injectMembers(zendeskSupportActivity);
        }
    }

    private final class PrfComponentImpl implements PrfComponent {
        private final PrfModule prfModule;

        private Provider<PrfContract.IView> viewProvider;

        private Provider<IRxBinder> rxBinderProvider;

        private Provider<PrfRepository> prfRepositoryProvider;

        private Provider<IPrfRepository> iPrfRepositoryProvider;

        private Provider<PrfPresenter> prfPresenterProvider;

        private Provider<PrfContract.IPresenter> presenterProvider;

        private MembersInjector<PRFActivity> prfActivityMembersInjector;

        private PrfComponentImpl(PrfModule module) {
            // A null module throws NullPointerException here, before initialize() can capture it
            // in the factories.
            this.prfModule = Preconditions.checkNotNull(module);
            initialize();
        }

        /**
         * The outer providers read through DaggerGrabComponent.this are captured at this point.
         * The outer component must therefore have assigned them before this subcomponent is
         * constructed, or the factories below hold null.
         */
        private void initialize() {
            this.viewProvider = PrfModule_ProvideViewFactory.create(prfModule);
            this.rxBinderProvider = BaseRxBinderModule_ProvideRxBinderFactory.create(prfModule);
            // The repository factory is unscoped and built per PrfComponentImpl, so each presenter
            // creation gets a new PrfRepository. InviteComponentImpl builds its own factory and
            // shares no instance with this one.
            this.prfRepositoryProvider = PrfRepository_Factory.create(
                    DaggerGrabComponent.this.passengerAPIProvider, DaggerGrabComponent.this.preferenceUtilsProvider, DaggerGrabComponent.this.sdkLocationProviderProvider);
            // The raw cast only relabels the factory so it can be passed where an IPrfRepository
            // provider is expected. It is unchecked, so it holds only while PrfRepository
            // implements IPrfRepository; a mismatch would surface as a ClassCastException where
            // the value is used, not here.
            this.iPrfRepositoryProvider = (Provider) prfRepositoryProvider;
            // MembersInjectors.noOp() means the presenter receives everything through its
            // constructor, and no members are injected after construction.
            this.prfPresenterProvider = PrfPresenter_Factory.create(MembersInjectors.noOp(), viewProvider, rxBinderProvider, iPrfRepositoryProvider);
            this.presenterProvider = (Provider) prfPresenterProvider;
            // The first four arguments are the same outer providers, in the same order, that every
            // activity injector in this class receives. Only the presenter provider comes from
            // this subcomponent, and all are matched by position.
            this.prfActivityMembersInjector =
                    PRFActivity_MembersInjector.create(
                            DaggerGrabComponent.this.notificationUtilsProvider, 
                            DaggerGrabComponent.this.preferenceUtilsProvider, 
                            DaggerGrabComponent.this.userRepositoryProvider, DaggerGrabComponent.this.passengerStorageProvider, presenterProvider);
        }

        /**
         * Fills the activity's injectable members from the providers captured in initialize().
         * Those members stay unset until this call returns.
         */
        @Override
        public void inject(PRFActivity activity) {
            prfActivityMembersInjector.injectMembers(activity);
        }
    }

    private final class InviteComponentImpl implements InviteComponent {
        private final PrfRepositoryModule prfRepositoryModule;

        private Provider<PrfRepository> prfRepositoryProvider;

        private Provider<IPrfRepository> iPrfRepositoryProvider;

        private MembersInjector<InviteDialogFragment> inviteDialogFragmentMembersInjector;

        private InviteComponentImpl(PrfRepositoryModule prfRepositoryModule) {
            this.prfRepositoryModule = Preconditions.checkNotNull(prfRepositoryModule);
            initialize();
        }

        private void initialize() {
            this.prfRepositoryProvider = PrfRepository_Factory.create(
                    DaggerGrabComponent.this.passengerAPIProvider, DaggerGrabComponent.this.preferenceUtilsProvider, DaggerGrabComponent.this.sdkLocationProviderProvider);
            this.iPrfRepositoryProvider = (Provider) prfRepositoryProvider;
            this.inviteDialogFragmentMembersInjector = InviteDialogFragment_MembersInjector.create(iPrfRepositoryProvider);
        }

        /**
         * Fills the fragment's repository member. Each call gets a new PrfRepository, because the
         * factory above is unscoped.
         */
        @Override
        public void inject(InviteDialogFragment fragment) {
            inviteDialogFragmentMembersInjector.injectMembers(fragment);
        }
    }

    private final class ChatComponentImpl implements ChatComponent {
        private final ChatModule chatModule;

        private Provider<IRxBinder> rxBinderProvider;

        private Provider<ChatContract.IView> viewProvider;

        private Provider<String> bookingCodeProvider;

        private Provider<String> chatIdProvider;

        private Provider<ChatLoaderProvider> chatLoaderProviderProvider;

        private Provider<LoaderManager> loaderManagerProvider;

        private Provider<ChatMsgDbAsyncHelper> chatMsgDbAsyncHelperProvider;

        private Provider<ChatPresenter> chatPresenterProvider;

        private Provider<ChatContract.IPresenter> presenterProvider;

        private MembersInjector<ChatActivity> chatActivityMembersInjector;

        private ChatComponentImpl(ChatModule chatModule) {
            this.chatModule = Preconditions.checkNotNull(chatModule);
            initialize();
        }

        /**
         * Each provider must be assigned before the factory that takes it is created, because
         * factories keep the Provider reference they receive. Creating the presenter factory first
         * would capture null fields and fail only on the first get().
         */
        private void initialize() {
            this.rxBinderProvider = ChatModule_ProvideIRxBinderFactory.create(chatModule);
            this.viewProvider = ChatModule_ProvideViewFactory.create(chatModule);
            this.bookingCodeProvider = ChatModule_ProvideBookingCodeFactory.create(chatModule);
            this.chatIdProvider = ChatModule_ProvideChatIdFactory.create(chatModule);
            this.chatLoaderProviderProvider = ChatModule_ProvideChatLoaderProviderFactory.create(chatModule);
            this.loaderManagerProvider = ChatModule_ProvideLoaderManagerFactory.create(chatModule);
            this.chatMsgDbAsyncHelperProvider = ChatModule_ProvideChatMsgDbAsyncHelperFactory.create(chatModule);
            // bookingCodeProvider and chatIdProvider are both Provider<String> and are passed by
            // position. Their order here must match the factory's parameters, because a swap would
            // compile and silently mix the two values.
            this.chatPresenterProvider =
                    ChatPresenter_Factory.newFactory(
                            MembersInjectors.noOp(),
                            rxBinderProvider,
                            viewProvider,
                            bookingCodeProvider,
                            chatIdProvider,
                            chatLoaderProviderProvider,
                            loaderManagerProvider,
                            chatMsgDbAsyncHelperProvider,
                            DaggerGrabComponent.this.passengerApplicationProvider,
                            DaggerGrabComponent.this.bookingDaoProvider);
            this.presenterProvider = (Provider) chatPresenterProvider;
            this.chatActivityMembersInjector =
                    ChatActivity_MembersInjector.create(
                            DaggerGrabComponent.this.notificationUtilsProvider, 
                            DaggerGrabComponent.this.preferenceUtilsProvider, 
                            DaggerGrabComponent.this.userRepositoryProvider, DaggerGrabComponent.this.passengerStorageProvider, presenterProvider);
        }

        /**
         * Fills the activity's injectable members, including the presenter. The presenter factory
         * is unscoped, so each call builds a new ChatPresenter.
         */
        @Override
        public void inject(ChatActivity activity) {
            chatActivityMembersInjector.injectMembers(activity);
        }
    }

    private final class AddPaymentComponentImpl implements AddPaymentComponent {
        private final AddPaymentModule addPaymentModule;

        private final RewardsRepositoryModule rewardsRepositoryModule;

        private Provider<AddPaymentContract.IView> viewProvider;

        private Provider<IRxBinder> rxBinderProvider;

        private Provider<GrabWalletAPI> grabWalletAPIProvider;

        private Provider<List<CreditCard>> paymentListProvider;

        private Provider<IRewardsRepository> rewardsRepositoryProvider;

        private Provider<ICreditRepository> creditRepositoryProvider;

        private Provider<AddPaymentPresenter> addPaymentPresenterProvider;

        private Provider<AddPaymentContract.IPresenter> presenterProvider;

        private MembersInjector<AddPaymentActivity> addPaymentActivityMembersInjector;

        private AddPaymentComponentImpl(AddPaymentModule addPaymentModule) {
            this.addPaymentModule = Preconditions.checkNotNull(addPaymentModule);
            // The module is built here rather than passed in, so every AddPaymentComponentImpl has
            // its own RewardsRepositoryModule. Together with DoubleCheck below, the rewards
            // repository is shared within one component but never across components.
            this.rewardsRepositoryModule = new RewardsRepositoryModule();
            initialize();
        }

        private void initialize() {
            // The view is memoized, so everything this component creates shares one view instance.
            // By contrast, the view factory in PrfComponentImpl is unscoped and runs the module
            // method on every get().
            this.viewProvider = DoubleCheck.provider(AddPaymentModule_ProvideViewFactory.create(addPaymentModule));
            this.rxBinderProvider = BaseRxBinderModule_ProvideRxBinderFactory.create(addPaymentModule);
            // This builds a separate, unscoped GrabWalletAPI factory from the outer module, so
            // each get() calls the module method again. It does not reuse the outer
            // grabWalletAPIProvider, which GrabPayComponentImpl uses instead.
            this.grabWalletAPIProvider = GrabWalletApiModule_GetGrabWalletApiFactory.create(DaggerGrabComponent.this.grabWalletApiModule);
            this.paymentListProvider = DoubleCheck.provider(AddPaymentModule_ProvidePaymentListFactory.create(addPaymentModule));
            // DoubleCheck keeps one repository per component instance; without it, each presenter
            // creation would call the module method again.
            this.rewardsRepositoryProvider = DoubleCheck.provider(RewardsRepositoryModule_ProvideRepositoryFactory.create(rewardsRepositoryModule));
            this.creditRepositoryProvider =
                    DoubleCheck.provider(
                            AddPaymentModule_ProvideCreditRepositoryFactory.create(
                                    addPaymentModule, DaggerGrabComponent.this.contextProvider));
            this.addPaymentPresenterProvider =
                    AddPaymentPresenter_Factory.create(
                            MembersInjectors.noOp(),
                            viewProvider,
                            rxBinderProvider,
                            DaggerGrabComponent.this.cashlessManagerProvider, grabWalletAPIProvider, paymentListProvider, DaggerGrabComponent.this.sdkLocationProviderProvider, rewardsRepositoryProvider, creditRepositoryProvider);
            this.presenterProvider = (Provider) addPaymentPresenterProvider;
            this.addPaymentActivityMembersInjector =
                    AddPaymentActivity_MembersInjector.create(
                            DaggerGrabComponent.this.notificationUtilsProvider, 
                            DaggerGrabComponent.this.preferenceUtilsProvider, 
                            DaggerGrabComponent.this.userRepositoryProvider, DaggerGrabComponent.this.passengerStorageProvider, presenterProvider);
        }

        @Override
        public void inject(AddPaymentActivity activity) {
            addPaymentActivityMembersInjector.injectMembers(activity);
        }
    }

    private final class TopUpViaCardComponentImpl implements TopUpViaCardComponent {
        private final TopUpViaCardModule topUpViaCardModule;

        private Provider<IRxBinder> rxBinderProvider;

        private Provider<TopUpViaCardContract.View> viewProvider;

        private Provider<String> publicKeyProvider;

        private Provider<String> generatedTimeProvider;

        private Provider<String> brandCodeProvider;

        private Provider<CreditRepository> creditRepositoryProvider;

        private Provider<ICreditRepository> iCreditRepositoryProvider;

        private Provider<TopUpViaCardPresenter> topUpViaCardPresenterProvider;

        private Provider<TopUpViaCardContract.Presenter> presenterProvider;

        private MembersInjector<TopUpViaCardActivity> topUpViaCardActivityMembersInjector;

        private TopUpViaCardComponentImpl(TopUpViaCardModule topUpViaCardModule) {
            // A null module fails here, before initialize() hands it to the five module factories.
            this.topUpViaCardModule = Preconditions.checkNotNull(topUpViaCardModule);
            initialize();
        }

        private void initialize() {
            this.rxBinderProvider = BaseRxBinderModule_ProvideRxBinderFactory.create(topUpViaCardModule);
            this.viewProvider = DoubleCheck.provider(TopUpViaCardModule_ProvideViewFactory.create(topUpViaCardModule));
            // Wrapped in DoubleCheck, so the module method runs once per component and every later
            // get() returns the same string. A presenter that reads the generated time twice sees
            // one value, not a fresh time.
            this.publicKeyProvider = DoubleCheck.provider(TopUpViaCardModule_ProvidePublicKeyFactory.create(topUpViaCardModule));
            this.generatedTimeProvider = DoubleCheck.provider(TopUpViaCardModule_ProvideGeneratedTimeFactory.create(topUpViaCardModule));
            this.brandCodeProvider = DoubleCheck.provider(TopUpViaCardModule_ProvideBrandCodeFactory.create(topUpViaCardModule));
            // Unscoped, so each presenter created by this component gets its own CreditRepository,
            // built from the outer context provider.
            this.creditRepositoryProvider =
                    CreditRepository_Factory.create(
                    		DaggerGrabComponent.this.contextProvider);
            this.iCreditRepositoryProvider = (Provider) creditRepositoryProvider;
            // publicKeyProvider, generatedTimeProvider and brandCodeProvider are all
            // Provider<String> and are matched by position. Swapping two of them still compiles
            // but hands the presenter the wrong values, so keep this order in step with the
            // factory's parameters.
            this.topUpViaCardPresenterProvider =
                    TopUpViaCardPresenter_Factory.create(
                            MembersInjectors.noOp(),
                            rxBinderProvider,
                            viewProvider,
                            publicKeyProvider,
                            generatedTimeProvider,
                            brandCodeProvider,
                            DaggerGrabComponent.this.sdkLocationProviderProvider, iCreditRepositoryProvider);
            this.presenterProvider = (Provider) topUpViaCardPresenterProvider;
            this.topUpViaCardActivityMembersInjector =
                    TopUpViaCardActivity_MembersInjector.create(
                            DaggerGrabComponent.this.notificationUtilsProvider, DaggerGrabComponent.this.preferenceUtilsProvider, DaggerGrabComponent.this.userRepositoryProvider, DaggerGrabComponent.this.passengerStorageProvider, presenterProvider);
        }

        /**
         * Fills the activity's injectable members. The three memoized strings stay the same for
         * every activity injected through one component instance.
         */
        @Override
        public void inject(TopUpViaCardActivity activity) {
            topUpViaCardActivityMembersInjector.injectMembers(activity);
        }
    }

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
         * Both modules are null-checked before anything else. The rewards module is created here,
         * so callers supply only the deep-linking and splash modules.
         */
        private SplashComponentImpl(DeepLinkingModule deepLinkingModule, SplashModule splashModule) {
            this.deepLinkingModule = Preconditions.checkNotNull(deepLinkingModule);
            this.splashModule = Preconditions.checkNotNull(splashModule);
            this.rewardsModule = new RewardsRepositoryModule();
            initialize();
        }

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
          RewardDetailsPresenter_Factory.create(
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
      this.presenter = DoubleCheck.provider((Provider) this.rewardDetailsPresenter);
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
      this.passengerRepository = DoubleCheck.provider((Provider) this.passengerRepositoryImpl);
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

            @Override
            public void inject(final HistoryFragment arg0) {
                this.historyFragmentInjector.injectMembers(arg0);
            }

            @Override
            public void inject(final HistoryHitchFragment arg0) {
                this.historyHitchFragmentInjector.injectMembers(arg0);
            }

            @Override
            public void inject(final HistoryGrabFoodFragment arg0) {
                this.historyGrabFoodFragmentInjector.injectMembers(arg0);
            }
    }

  }


    private final class BookingLoaderComponentImpl implements BookingLoaderComponent {
        private final GrabRidesModule grabRidesModule = new GrabRidesModule();
        private Provider<IGrabRidesApi> grabRidesApi;
        private MembersInjector<CurrentBookingLoaderManager> currentBookingLoaderInjector;
        private MembersInjector<BookingLoaderManager> bookingLoaderInjector;
        private MembersInjector<HistoryLoader> historyLoaderInjector;

        private BookingLoaderComponentImpl() {
            initialize();
        }

        private void initialize() {
            // This uses passengerRetrofit, not the separate retrofit provider the places API is
            // built on. The two are distinct bindings, so swapping them changes which Retrofit
            // instance the rides API is created from.
            this.grabRidesApi = GrabRidesModule_ProvideGrabRidesApiFactory.create(this.grabRidesModule,
                    DaggerGrabComponent.this.passengerRetrofit);
            this.currentBookingLoaderInjector = CurrentBookingLoaderManager_MembersInjector.create(
                    this.grabRidesApi, DaggerGrabComponent.this.sessionRepository,
                    DaggerGrabComponent.this.bookingDao);
            this.bookingLoaderInjector = BookingLoaderManager_MembersInjector.create(
                    DaggerGrabComponent.this.bookingDao);
            this.historyLoaderInjector = HistoryLoader_MembersInjector.create(
                    DaggerGrabComponent.this.bookingDao);
        }

        @Override
        public void inject(final CurrentBookingLoaderManager arg0) {
            // Each call assigns the manager's injected fields again from the providers. Calling it
            // twice replaces unscoped dependencies such as the rides API with new instances.
            this.currentBookingLoaderInjector.injectMembers(arg0);
        }

        @Override
        public void inject(final BookingLoaderManager arg0) {
            this.bookingLoaderInjector.injectMembers(arg0);
        }

        @Override
        public void inject(final HistoryLoader arg0) {
            this.historyLoaderInjector.injectMembers(arg0);
        }
    }

    private final class TopUpComponentImpl implements TopUpComponent {
        private final TopUpModule topUpModule;
        private final RewardsRepositoryModule rewardsRepositoryModule;
        private Provider<TopUpContract.IView> view;
        private Provider<IRxBinder> rxBinder;
        private Provider<IRewardsRepository> rewardsRepository;
        private Provider<ICreditRepository> creditRepository;
        private Provider<Boolean> isAutoOptIn;
        private Provider<TopUpPresenter> presenter;
        private Provider<TopUpContract.IPresenter> presenterContract;
        private MembersInjector<TopUpActivity> topUpActivityInjector;

        private TopUpComponentImpl(TopUpModule topUpModule) {
            // Fails fast with NullPointerException when no module is passed, because the view,
            // rxBinder, credit repository and opt-in providers all read from it.
            this.topUpModule = Preconditions.checkNotNull(topUpModule);
            this.rewardsRepositoryModule = new RewardsRepositoryModule();
            initialize();
        }

        /**
         * Order matters here. Each create() keeps the Provider references it is given, so a
         * provider must be assigned before any factory that takes it. Moving the presenter line
         * above view would hand it a null.
         */
        private void initialize() {
            // DoubleCheck memoizes. The first get() runs the module method, and every later get()
            // on this component returns that same view. Providers left unwrapped, such as rxBinder
            // below, run their factory on every get().
            this.view = DoubleCheck.provider(TopUpModule_ProvideViewFactory.create(this.topUpModule));
            // Unscoped, so each get() asks the module again. Here only the presenter consumes it,
            // once per presenter built.
            this.rxBinder = BaseRxBinderModule_ProvideRxBinderFactory.create(this.topUpModule);
            this.rewardsRepository = DoubleCheck.provider(RewardsRepositoryModule_ProvideRepositoryFactory
                    .create(this.rewardsRepositoryModule));
            // This credit repository takes the parent Context. The top-up web subcomponent builds
            // its own from the module alone, so the two subcomponents never share a repository
            // instance.
            this.creditRepository = DoubleCheck.provider(TopUpModule_ProvideCreditRepositoryFactory.create(
                    this.topUpModule, DaggerGrabComponent.this.context));
            // Scoped, so the flag is computed on the first get() and stays fixed for this
            // component. A later change to whatever the module reads is not seen here.
            this.isAutoOptIn = DoubleCheck.provider(TopUpModule_ProvideIsAutoOptInFactory.create(
                    this.topUpModule));
            // Not wrapped in DoubleCheck, so every get() builds a new TopUpPresenter. noOp() means
            // it receives no field injection after construction. Each inject(TopUpActivity) call
            // gets a fresh presenter, while view, rewardsRepository, creditRepository and
            // isAutoOptIn stay shared for this component's lifetime.
            this.presenter = TopUpPresenter_Factory.create(MembersInjectors.noOp(), this.view, this.rxBinder,
                    this.rewardsRepository, DaggerGrabComponent.this.locationProvider, this.creditRepository,
                    DaggerGrabComponent.this.cashlessManager, this.isAutoOptIn);
            // This raw cast lets the implementation's provider serve the contract type. The
            // compiler does not check it, so TopUpPresenter has to stay assignable to
            // TopUpContract.IPresenter or the failure shows up only at runtime.
            this.presenterContract = (Provider) this.presenter;
            this.topUpActivityInjector = TopUpActivity_MembersInjector.create(
                    DaggerGrabComponent.this.notificationUtils, DaggerGrabComponent.this.preferenceUtils,
                    DaggerGrabComponent.this.userRepository, DaggerGrabComponent.this.passengerStorage,
                    this.presenterContract);
        }

        @Override
        public void inject(final TopUpActivity arg0) {
            this.topUpActivityInjector.injectMembers(arg0);
        }
    }

    private final class SecurityComponentImpl implements SecurityComponent {
        /**
         * A new CertPinModule per SecurityComponentImpl, so module state is not shared across
         * security subcomponents.
         */
        private final CertPinModule certPinModule = new CertPinModule();
        private Provider<CertPinSwitch> certPinSwitch;
        private Provider<ClientRepositoryImpl> clientRepositoryImpl;
        private Provider<ClientRepository> clientRepository;
        private MembersInjector<PassengerApplication> passengerApplicationInjector;

        private SecurityComponentImpl() {
            initialize();
        }

        private void initialize() {
            // Unscoped, so the module method runs on every get(). Within this subcomponent only
            // the application injector consumes it.
            this.certPinSwitch = CertPinModule_ProvideCertPinSwitchFactory.create(this.certPinModule,
                    DaggerGrabComponent.this.preferenceUtils);
            this.clientRepositoryImpl = ClientRepositoryImpl_Factory.create(
                    DaggerGrabComponent.this.clientApi, DaggerGrabComponent.this.httpResponseMapper,
                    DaggerGrabComponent.this.preferenceUtils, DaggerGrabComponent.this.grabServicesApi,
                    DaggerGrabComponent.this.locationProvider, DaggerGrabComponent.this.passengerStorage);
            // The same unchecked raw cast as the presenters use. ClientRepositoryImpl must stay
            // assignable to ClientRepository.
            this.clientRepository = (Provider) this.clientRepositoryImpl;
            // This mixes subcomponent-local providers, the pin switch and the client repository,
            // with parent ones. The application therefore gets a new ClientRepositoryImpl each
            // time it is injected.
            this.passengerApplicationInjector = PassengerApplication_MembersInjector.create(
                    this.certPinSwitch, DaggerGrabComponent.this.cryptoManager,
                    DaggerGrabComponent.this.watchTower, DaggerGrabComponent.this.locationProvider,
                    this.clientRepository, DaggerGrabComponent.this.userRepository);
        }

        @Override
        public void injectPassengerApplication(final PassengerApplication arg0) {
            this.passengerApplicationInjector.injectMembers(arg0);
        }
    }

    private final class PoiPresenterComponentImpl implements PoiPresenterComponent {
        private final PoiPresenterModule poiPresenterModule;
        private final GrabRidesDaoModule grabRidesDaoModule;
        private Provider<PoiContract.View> view;
        private Provider<IRxBinder> rxBinder;
        private Provider<PlacesAPI> placesApi;
        private Provider<PointOfInterestDAO> poiDao;
        private Provider<IPoiDao> rxPoiDao;
        private Provider<PoiRepository> poiRepository;
        private Provider<PoiContract.Repository> poiRepositoryContract;
        private Provider<String> searchType;
        private Provider<Boolean> isFromHitchRoute;
        private Provider<PoiPresenter> poiPresenter;
        private Provider<PoiContract.Presenter> poiPresenterContract;
        private MembersInjector<RichPoiActivity> richPoiInjector;

        private PoiPresenterComponentImpl(PoiPresenterModule poiPresenterModule) {
            // NullPointerException on a null module. View, rxBinder, search type and the hitch
            // flag all come from it.
            this.poiPresenterModule = Preconditions.checkNotNull(poiPresenterModule);
            this.grabRidesDaoModule = new GrabRidesDaoModule();
            initialize();
        }

        private void initialize() {
            // View and rxBinder are scoped. Every presenter this subcomponent creates talks to the
            // same view and binder.
            this.view = DoubleCheck.provider(PoiPresenterModule_GetViewFactory.create(this.poiPresenterModule));
            this.rxBinder = DoubleCheck.provider(PoiPresenterModule_GetIRxBinderFactory.create(
                    this.poiPresenterModule));
            // The places API is built on the parent's retrofit provider, not passengerRetrofit,
            // and uses the shared root poiModule.
            this.placesApi = PoiModule_ProvidePlacesAPIFactory.create(DaggerGrabComponent.this.poiModule,
                    DaggerGrabComponent.this.retrofit);
            this.poiDao = GrabRidesDaoModule_ProvidePoiDaoFactory.create(this.grabRidesDaoModule);
            // poiDao must be assigned first because this factory keeps that provider reference.
            // securityUtils comes from the parent.
            this.rxPoiDao = GrabRidesDaoModule_ProvideRxPoiDaoFactory.create(this.grabRidesDaoModule,
                    this.poiDao, DaggerGrabComponent.this.securityUtils);
            this.poiRepository = PoiRepository_Factory.create(this.placesApi, this.rxPoiDao);
            // Unchecked raw cast from implementation to contract. PoiRepository must stay
            // assignable to PoiContract.Repository.
            this.poiRepositoryContract = (Provider) this.poiRepository;
            // Scoped, so the search type and hitch-route flag are fixed at their first read for
            // this subcomponent's lifetime.
            this.searchType = DoubleCheck.provider(PoiPresenterModule_GetSearchTypeFactory.create(
                    this.poiPresenterModule));
            this.isFromHitchRoute = DoubleCheck.provider(PoiPresenterModule_IsFromHitchRouteFactory.create(
                    this.poiPresenterModule));
            // Unscoped, so each get() builds a new PoiPresenter. It is still wired to the shared
            // view, binder, search type and flag.
            this.poiPresenter = PoiPresenter_Factory.create(this.view, this.rxBinder,
                    this.poiRepositoryContract, this.searchType, this.isFromHitchRoute);
            this.poiPresenterContract = (Provider) this.poiPresenter;
            this.richPoiInjector = RichPoiActivity_MembersInjector.create(
                    DaggerGrabComponent.this.notificationUtils, DaggerGrabComponent.this.preferenceUtils,
                    DaggerGrabComponent.this.userRepository, DaggerGrabComponent.this.passengerStorage,
                    this.poiPresenterContract, DaggerGrabComponent.this.locationProvider);
        }

        @Override
        public void inject(final RichPoiActivity arg0) {
            this.richPoiInjector.injectMembers(arg0);
        }
    }

    private final class CancellationComponentImpl implements CancellationComponent {
        private final CancellationModule cancellationModule;
        private final GrabRidesModule grabRidesModule;
        private Provider<CancellationContract.IView> view;
        private Provider<WarningDialogData> warningDialogData;
        private Provider<CancellationContract.IRepository> repository;
        private Provider<IGrabRidesApi> grabRidesApi;
        private Provider<IRxBinder> rxBinder;
        private Provider<CancellationContract.IPresenter> presenter;
        private MembersInjector<WarningDialogFragment> warningDialogInjector;

        private CancellationComponentImpl(CancellationModule cancellationModule) {
            // NullPointerException when no module is given. View, dialog data, repository,
            // rxBinder and presenter all depend on it.
            this.cancellationModule = Preconditions.checkNotNull(cancellationModule);
            // A separate GrabRidesModule per cancellation subcomponent. The booking-loader
            // subcomponent creates its own as well.
            this.grabRidesModule = new GrabRidesModule();
            initialize();
        }

        private void initialize() {
            this.view = DoubleCheck.provider(CancellationModule_ProvideViewFactory.create(
                    this.cancellationModule));
            this.warningDialogData = DoubleCheck.provider(CancellationModule_ProvideWarningDialogDataFactory
                    .create(this.cancellationModule));
            // Scoped repository built with the parent Context. One instance per cancellation
            // subcomponent.
            this.repository = DoubleCheck.provider(CancellationModule_ProvideRepositoryFactory.create(
                    this.cancellationModule, DaggerGrabComponent.this.context));
            this.grabRidesApi = GrabRidesModule_ProvideGrabRidesApiFactory.create(this.grabRidesModule,
                    DaggerGrabComponent.this.passengerRetrofit);
            // Unscoped binder taken from the cancellation module. It is consumed only by the
            // scoped presenter below.
            this.rxBinder = BaseRxBinderModule_ProvideRxBinderFactory.create(this.cancellationModule);
            // Scoped, unlike the presenters in the top-up and POI subcomponents. Repeated inject
            // calls on the same CancellationComponentImpl therefore share one presenter, together
            // with its view, dialog data and repository.
            this.presenter = DoubleCheck.provider(CancellationModule_ProvidePresenterFactory
                    .create(this.cancellationModule, this.view, this.warningDialogData,
                            this.repository, this.grabRidesApi, this.rxBinder));
            this.warningDialogInjector = WarningDialogFragment_MembersInjector.create(this.presenter);
        }

        @Override
        public void inject(final WarningDialogFragment warningDialogFragment) {
            this.warningDialogInjector.injectMembers(warningDialogFragment);
        }
    }

    private final class TopUpWebComponentImpl implements TopUpWebComponent {
        private final TopUpWebModule topUpWebModule;
        private Provider<TopUpWebContract.IView> view;
        private Provider<ICreditRepository> creditRepository;
        private Provider<TopUpWebPresenter> webPresenter;
        private Provider<TopUpWebContract.IPresenter> webPresenterContract;
        private MembersInjector<TopUpWebActivity> topUpWebActivityInjector;

        private TopUpWebComponentImpl(TopUpWebModule topUpWebModule) {
            // NullPointerException on a null module, since both the view and the credit repository
            // come from it.
            this.topUpWebModule = Preconditions.checkNotNull(topUpWebModule);
            initialize();
        }

        private void initialize() {
            this.view = DoubleCheck.provider(TopUpWebModule_ProvideViewFactory.create(this.topUpWebModule));
            // Scoped and built from the module alone, without the parent Context. This differs
            // from the credit repository in the native top-up subcomponent.
            this.creditRepository = DoubleCheck.provider(TopUpWebModule_ProvideCreditRepositoryFactory
                    .create(this.topUpWebModule));
            // Unscoped, so each get() creates a new web presenter sharing the scoped view and
            // repository.
            this.webPresenter = TopUpWebPresenter_Factory.create(this.view,
                    this.creditRepository);
            // Unchecked raw cast. TopUpWebPresenter must stay assignable to
            // TopUpWebContract.IPresenter.
            this.webPresenterContract = (Provider) this.webPresenter;
            this.topUpWebActivityInjector = TopUpWebActivity_MembersInjector.create(
                    DaggerGrabComponent.this.notificationUtils, DaggerGrabComponent.this.preferenceUtils,
                    DaggerGrabComponent.this.userRepository, DaggerGrabComponent.this.passengerStorage,
                    this.webPresenterContract);
        }

        @Override
        public void inject(final TopUpWebActivity arg0) {
            this.topUpWebActivityInjector.injectMembers(arg0);
        }
    }

    private final class TripFareWidgetComponentImpl implements TripFareWidgetComponent {
        /**
         * Own PaymentsModule instance. The payment-method dialog subcomponent creates another, so
         * neither shares module state.
         */
        private final PaymentsModule paymentsModule = new PaymentsModule();
        private Provider<PaymentsUtils> paymentsUtils;
        private MembersInjector<TripFareWidget> tripFareWidgetInjector;

        private TripFareWidgetComponentImpl() {
            initialize();
        }

        private void initialize() {
            // Unscoped, so each injection of a widget gets a PaymentsUtils built from the parent
            // cashlessManager.
            this.paymentsUtils = PaymentsModule_GetPaymentsUtilsFactory.create(this.paymentsModule,
                    DaggerGrabComponent.this.cashlessManager);
            this.tripFareWidgetInjector = TripFareWidget_MembersInjector.create(this.paymentsUtils);
        }

        @Override
        public void injectTripFareWidget(final TripFareWidget arg0) {
            this.tripFareWidgetInjector.injectMembers(arg0);
        }
    }

    private final class ChangePaymentMethodDialogComponentImpl implements ChangePaymentMethodDialogComponent {
        private final PaymentsModule paymentsModule = new PaymentsModule();
        private Provider<PaymentsUtils> paymentsUtils;
        private MembersInjector<ChangePaymentMethodDialogFragment> changePaymentMethodInjector;

        private ChangePaymentMethodDialogComponentImpl() {
            initialize();
        }

        private void initialize() {
            this.paymentsUtils = PaymentsModule_GetPaymentsUtilsFactory.create(this.paymentsModule,
                    DaggerGrabComponent.this.cashlessManager);
            // The fragment receives the parent's Application provider alongside a PaymentsUtils
            // built per get().
            this.changePaymentMethodInjector = ChangePaymentMethodDialogFragment_MembersInjector.create(
                    DaggerGrabComponent.this.application2, this.paymentsUtils);
        }

        @Override
        public void inject(final ChangePaymentMethodDialogFragment changePaymentMethodDialogFragment) {
            this.changePaymentMethodInjector.injectMembers(changePaymentMethodDialogFragment);
        }
    }

    /**
     * Inner (non-static) class, so it reads the parent's providers through
     * DaggerGrabComponent.this. Its instances, and anything built from them, follow the bindings
     * of the enclosing component.
     */
    private final class GrabRidesComponentImpl implements GrabRidesComponent {
        private Provider<IGrabRidesApi> grabRidesApi;

        private Provider<DeepLinkingHelper> deepLinkingHelper;

        private Provider<PointOfInterestDAO> poiDao;

        private Provider<PoiDaoHelper> poiDaoHelper;

        private MembersInjector<RidesLocatingActivity> ridesLocatingActivityInjector;

        private MembersInjector<CurrentBookingLoaderManager> currentBookingLoaderManagerInjector;

        private Provider<FragmentManager> fragmentManager;

        private Provider<MapUtils> mapUtils;

        private final MapModule mapModule;

        private final GrabRidesModule grabRidesModule;

        private final DeepLinkingModule deepLinkingModule;

        private final GrabRidesDaoModule grabRidesDaoModule;

        /**
         * mapModule comes from the caller and must be non-null; checkNotNull throws
         * NullPointerException right away instead of failing later inside a factory. The other
         * three modules have no caller state and are built here.
         */
        private GrabRidesComponentImpl(MapModule mapModule) {
            this.mapModule = Preconditions.checkNotNull(mapModule);
            this.grabRidesModule = new GrabRidesModule();
            this.deepLinkingModule = new DeepLinkingModule();
            this.grabRidesDaoModule = new GrabRidesDaoModule();
            // Must run after every module field is assigned, because the factories below capture
            // the module references they are given at creation time.
            initialize();
        }

        private void initialize() {
            // Not wrapped in DoubleCheck, so every get() goes back through the module method.
            // Nothing here caches the API object across injections.
            this.grabRidesApi =
                    GrabRidesModule_ProvideGrabRidesApiFactory.create(grabRidesModule, DaggerGrabComponent.this.passengerRetrofit);

            // DoubleCheck memoizes the first result with a thread-safe check. There is one
            // DeepLinkingHelper per GrabRidesComponentImpl, shared by every activity it injects.
            this.deepLinkingHelper =
                    DoubleCheck.provider(
                            DeepLinkingModule_ProvideDeeLinkingHelperFactory.create(
                                    deepLinkingModule, DaggerGrabComponent.this.context));

            // poiDao must be assigned before poiDaoHelper below, because the helper factory takes
            // the provider reference as it is at that moment. Swapping the two steps would hand it
            // a null provider.
            this.poiDao = GrabRidesDaoModule_ProvidePoiDaoFactory.create(grabRidesDaoModule);

            this.poiDaoHelper =
                    GrabRidesDaoModule_ProvidePoiDaoHelperFactory.create(
                            grabRidesDaoModule, DaggerGrabComponent.this.context, this.poiDao);

            // The argument order must match the parameter order of
            // RidesLocatingActivity_MembersInjector.create; many arguments share a Provider type,
            // so a swap may still compile. Only providers are passed, so instances are fetched
            // when injectMembers runs, not now.
            this.ridesLocatingActivityInjector =
                    RidesLocatingActivity_MembersInjector.create(
                            DaggerGrabComponent.this.notificationUtils,
                            DaggerGrabComponent.this.preferenceUtils,
                            DaggerGrabComponent.this.userRepository,
                            DaggerGrabComponent.this.passengerStorage,
                            this.grabRidesApi,
                            this.deepLinkingHelper,
                            this.poiDaoHelper,
                            DaggerGrabComponent.this.selectedPoiManager,
                            DaggerGrabComponent.this.cashlessManager,
                            DaggerGrabComponent.this.watchTower,
                            DaggerGrabComponent.this.bookingDao);

            // Same lazy wiring as above; grabRidesApi has to be assigned first.
            this.currentBookingLoaderManagerInjector =
                    CurrentBookingLoaderManager_MembersInjector.create(
                            this.grabRidesApi, DaggerGrabComponent.this.sessionRepository, DaggerGrabComponent.this.bookingDao);

            // Assigned before mapUtils, which depends on it.
            this.fragmentManager = MapModule_ProvideFragmentManagerFactory.create(mapModule);

            this.mapUtils = MapModule_ProvideMapUtilsFactory.create(mapModule, this.fragmentManager);
        }

        @Override
        public void inject(RidesLocatingActivity activity) {
            // Each call fills the activity's fields. Scoped bindings (deepLinkingHelper) hand back
            // the same instance each time; unscoped ones are asked again.
            this.ridesLocatingActivityInjector.injectMembers(activity);
        }

        @Override
        public RidesTrackingActivityComponent createRidesTrackingActivityComponent(
                RidesTrackingActivityModule ridesTrackingActivityModule, SupportNavigatorModule supportNavigatorModule) {
            // Builds a new child component per call; it shares this component's grabRidesApi and
            // mapUtils providers through GrabRidesComponentImpl.this.
            return new RidesTrackingActivityComponentImpl(ridesTrackingActivityModule, supportNavigatorModule);
        }

        /**
         * Nested two levels deep, so it can use both the GrabRides and the top-level providers.
         * None of its own providers are scoped, so it caches nothing.
         */
        private final class RidesTrackingActivityComponentImpl implements RidesTrackingActivityComponent {
            private Provider<RidesTrackingView> ridesTrackingView;

            private Provider<IRxBinder> iRxBinder;

            private Provider<RidesTrackingPresenterImpl> ridesTrackingPresenterImpl;

            private Provider<RidesTrackingPresenter> ridesTrackingPresenter;

            private Provider<Activity> activity;

            private Provider<String> bookingId;

            private Provider<Boolean> isHitch;

            private Provider<HitchBooking> hitchBooking;

            private Provider<SupportNavigatorImpl> supportNavigatorImpl;

            private Provider<ISupportNavigator> supportNavigator;

            private MembersInjector<RidesTrackingActivity> ridesTrackingActivityInjector;

            private final RidesTrackingActivityModule ridesTrackingActivityModule;

            private final SupportNavigatorModule supportNavigatorModule;

            private RidesTrackingActivityComponentImpl(
                    RidesTrackingActivityModule ridesTrackingActivityModule, SupportNavigatorModule supportNavigatorModule) {
                // Both modules come from the caller; a null either way throws NullPointerException
                // here, before initialize runs.
                this.ridesTrackingActivityModule = Preconditions.checkNotNull(ridesTrackingActivityModule);
                this.supportNavigatorModule = Preconditions.checkNotNull(supportNavigatorModule);
                initialize();
            }

            /**
             * Needed for the raw Provider casts below, which widen an implementation provider to
             * its interface type.
             */
            @SuppressWarnings("unchecked")
            private void initialize() {
                this.ridesTrackingView = RidesTrackingActivityModule_ProvideViewFactory.create(ridesTrackingActivityModule);

                this.iRxBinder = RidesTrackingActivityModule_ProvideIRxBinderFactory.create(ridesTrackingActivityModule);

                // noOp means no field injection happens after construction; every dependency goes
                // through the constructor. Unscoped, so each get() builds a new presenter.
                this.ridesTrackingPresenterImpl =
                        RidesTrackingPresenterImpl_Factory.create(
                                MembersInjectors.noOp(),
                                this.ridesTrackingView,
                                this.iRxBinder,
                                GrabRidesComponentImpl.this.grabRidesApi,
                                DaggerGrabComponent.this.passengerApi,
                                DaggerGrabComponent.this.intermediatePassengerApi,
                                DaggerGrabComponent.this.context,
                                DaggerGrabComponent.this.bookingDao);

                // Raw cast that reuses the implementation provider for the interface binding. It
                // is sound only while RidesTrackingPresenterImpl implements
                // RidesTrackingPresenter; generics are erased, so nothing is checked at runtime.
                this.ridesTrackingPresenter = (Provider) this.ridesTrackingPresenterImpl;

                // The four SupportNavigatorModule providers must all exist before
                // supportNavigatorImpl is created from them.
                this.activity = SupportNavigatorModule_ProvideActivityFactory.create(supportNavigatorModule);

                this.bookingId = SupportNavigatorModule_ProvideBookingIdFactory.create(supportNavigatorModule);

                this.isHitch = SupportNavigatorModule_ProvideIsHitchFactory.create(supportNavigatorModule);

                this.hitchBooking = SupportNavigatorModule_ProvideHitchBookingFactory.create(supportNavigatorModule);

                this.supportNavigatorImpl =
                        SupportNavigatorImpl_Factory.create(
                                this.activity,
                                DaggerGrabComponent.this.locationProvider,
                                DaggerGrabComponent.this.watchTower,
                                this.bookingId,
                                this.isHitch,
                                this.hitchBooking);

                // Same raw widening as ridesTrackingPresenter. Not cached, so each injection gets
                // a new SupportNavigatorImpl.
                this.supportNavigator = (Provider) this.supportNavigatorImpl;

                // Assigned last, since it consumes ridesTrackingPresenter and supportNavigator,
                // which are set only above.
                this.ridesTrackingActivityInjector =
                        RidesTrackingActivity_MembersInjector.create(
                                DaggerGrabComponent.this.notificationUtils,
                                DaggerGrabComponent.this.preferenceUtils,
                                DaggerGrabComponent.this.userRepository,
                                DaggerGrabComponent.this.passengerStorage,
                                GrabRidesComponentImpl.this.mapUtils,
                                DaggerGrabComponent.this.selectedPoiManager,
                                DaggerGrabComponent.this.watchTower,
                                this.ridesTrackingPresenter,
                                DaggerGrabComponent.this.bookingDao,
                                this.supportNavigator,
                                DaggerGrabComponent.this.locationProvider);
            }

            @Override
            public void inject(RidesTrackingActivity activity) {
                this.ridesTrackingActivityInjector.injectMembers(activity);
            }
        }
    }

  /**
   * Holds the module instances for the booking scope. Nested components are inner classes, so they
   * read these providers directly through BookingComponentImpl.this. Scoped providers here are
   * shared by every nested component built from the same instance.
   */
  /**
     * Inner class, like GrabRidesComponentImpl; nine of its eleven sub-component builder entries
     * come from the enclosing component.
     */
    private final class BookingComponentImpl implements BookingComponent {
        private Provider<ITransportationServices> iTransportationServices;

        private Provider<TopNavMenuComponent.Builder> topNavMenuComponentBuilderProvider;

        private Provider<SubComponentBuilder> topNavMenuBuilderProvider;

        private Provider<TopNavButtonComponent.Builder> topNavButtonComponentBuilderProvider;

        private Provider<SubComponentBuilder> topNavButtonBuilderProvider;

        private Provider<Map<Class<?>, Provider<SubComponentBuilder>>> mapOfClassOfAndProviderOfSubComponentBuilderProvider;

        private Provider<Integer> bookingNavView;

        private Provider<IHomeView> iHomeView;

        private Provider<NewNavigationAnalytics> newNavigationAnalytics;

        private Provider<IBookingManagement> iBookingManagement;

        private Provider<BookingBundleUtil> bookingBundleUtil;

        private Provider<IResourcesProvider> iResourcesProvider;

        private Provider<IRxBinder> iRxBinder;

        private Provider<TransportationServicesImpl> transportationServicesImpl;

        private Provider<TransportationServicesDeliveryImpl> transportationServicesDeliveryImpl;

        private Provider<AvailableBusinessService> availableBusinessService;

        private Provider<TopNavRepositoryImpl> topNavRepositoryImpl;

        private Provider<TopNavRepository> topNavRepository;

        private Provider<ClientApi> clientApi;

        private Provider<IPassengerAPI> iPassengerApi;

        private Provider<PromoLog> promoLog;

        private Provider<ITaxiTypesListener> iTaxiTypesListener;

        private Provider<Navigator> navigator;

        private final BookingModule bookingModule;

        private final GrabServicesModule grabServicesModule;

        private final BookingLogModule bookingLogModule;

    private Provider<IBookingManagement> bookingManagement;

    private Provider<IResourcesProvider> resourcesProvider;

    private Provider<IRxBinder> rxBinder;

    private Provider<ITransportationServices> transportationServices;

    private Provider<ITaxiTypesListener> taxiTypesListener;

    private Provider<IHomeView> homeView;

    private Provider<Integer> integerProvider;

    private Provider<IHomeView> homeViewProvider;

    private Provider<NewNavigationAnalytics> newNavigationAnalyticsProvider;

    private Provider<IBookingManagement> bookingManagementProvider;

    private Provider<BookingBundleUtil> bookingBundleUtilProvider;

    private Provider<IResourcesProvider> resourcesProviderProvider;

    private Provider<IRxBinder> rxBinderProvider;

    private Provider<TopNavRepository> topNavRepositoryProvider;

    private Provider<ClientApi> clientApiProvider;

    private Provider<IPassengerAPI> iPassengerAPIProvider;

    private Provider<PromoLog> promoLogProvider;

        /**
         * bookingModule and grabServicesModule are required and null-checked. BookingLogModule has
         * no caller state and is built here.
         */
        private BookingComponentImpl(BookingModule bookingModule, GrabServicesModule grabServicesModule) {
            this.bookingModule = Preconditions.checkNotNull(bookingModule);
            this.grabServicesModule = Preconditions.checkNotNull(grabServicesModule);
            this.bookingLogModule = new BookingLogModule();
            initialize();
        }

        @SuppressWarnings("unchecked")
        private void initialize() {
            // A Factory rather than a scoped provider, so each get() returns a fresh builder.
            // Builders hold per-build state, so they must not be shared.
            this.topNavMenuComponentBuilderProvider =
                    new Factory<TopNavMenuComponent.Builder>() {
                        @Override
                        public TopNavMenuComponent.Builder get() {
                            return new TopNavMenuComponentBuilder();
                        }
                    };

            // Raw cast widening the specific builder type to SubComponentBuilder so the provider
            // fits the map below.
            this.topNavMenuBuilderProvider = (Provider) this.topNavMenuComponentBuilderProvider;

            this.topNavButtonComponentBuilderProvider =
                    new Factory<TopNavButtonComponent.Builder>() {
                        @Override
                        public TopNavButtonComponent.Builder get() {
                            return new TopNavButtonComponentBuilder();
                        }
                    };

            this.topNavButtonBuilderProvider = (Provider) this.topNavButtonComponentBuilderProvider;

            // The capacity of 11 equals the number of put calls. Keys are the Builder classes that
            // callers look up. Values stay providers, so a builder is created only when a caller
            // calls get() on its entry.
            this.mapOfClassOfAndProviderOfSubComponentBuilderProvider =
                    MapProviderFactory.<Class<?>, SubComponentBuilder>builder(11)
                            .put(GrabFoodActivityComponent.Builder.class, DaggerGrabComponent.this.grabFoodActivityBuilderProvider)
                            .put(ActivateActivityComponent.Builder.class, DaggerGrabComponent.this.activateActivityBuilderProvider)
                            .put(RegistrationComponent.Builder.class, DaggerGrabComponent.this.registrationBuilderProvider)
                            .put(EditProfileComponent.Builder.class, DaggerGrabComponent.this.editProfileBuilderProvider)
                            .put(HitchDriverEditProfileComponent.Builder.class, DaggerGrabComponent.this.hitchDriverEditProfileBuilderProvider)
                            .put(PromoDialogComponent.Builder.class, DaggerGrabComponent.this.promoDialogBuilderProvider)
                            .put(GfPromoDialogComponent.Builder.class, DaggerGrabComponent.this.gfPromoDialogBuilderProvider)
                            .put(LocatingActivityComponent.Builder.class, DaggerGrabComponent.this.locatingActivityBuilderProvider)
                            .put(SendPaxLocServiceComponent.Builder.class, DaggerGrabComponent.this.sendPaxLocServiceBuilderProvider)
                            .put(TopNavMenuComponent.Builder.class, this.topNavMenuBuilderProvider)
                            .put(TopNavButtonComponent.Builder.class, this.topNavButtonBuilderProvider)
                            .build();

            // DoubleCheck gives one value per BookingComponentImpl, computed on first get() from
            // the watchTower state at that time.
            this.bookingNavView =
                    DoubleCheck.provider(
                            BookingModule_ProvideBookingNavViewFactory.create(bookingModule, DaggerGrabComponent.this.watchTower));

            this.iHomeView = DoubleCheck.provider(BookingModule_ProvideHomeViewFactory.create(bookingModule));

            this.newNavigationAnalytics =
                    DoubleCheck.provider(
                            BookingModule_ProvideNewNavigationAnalyticsFactory.create(
                                    bookingModule, DaggerGrabComponent.this.preferenceUtils));

            this.iBookingManagement =
                    DoubleCheck.provider(BookingModule_ProvideBookingManagementFactory.create(bookingModule));

            this.bookingBundleUtil =
                    DoubleCheck.provider(BookingModule_ProvideBookingBundleFactory.create(bookingModule));

            this.iResourcesProvider =
                    DoubleCheck.provider(BookingModule_ProvideResourceProviderFactory.create(bookingModule));

            // Unscoped; each get() asks the module again.
            this.iRxBinder = BaseRxBinderModule_ProvideRxBinderFactory.create(bookingModule);

            // Unscoped, and depends on bookingBundleUtil, which must be assigned first. Every
            // consumer that calls get() receives its own TransportationServicesImpl.
            this.transportationServicesImpl =
                    TransportationServicesImpl_Factory.create(
                            MembersInjectors.noOp(),
                            DaggerGrabComponent.this.grabServicesRepository,
                            this.bookingBundleUtil,
                            DaggerGrabComponent.this.preferenceUtils,
                            DaggerGrabComponent.this.watchTower);

            // Same wiring and ordering rule as transportationServicesImpl, with a separate
            // unscoped provider.
            this.transportationServicesDeliveryImpl =
                    TransportationServicesDeliveryImpl_Factory.create(
                            MembersInjectors.noOp(),
                            DaggerGrabComponent.this.grabServicesRepository,
                            this.bookingBundleUtil,
                            DaggerGrabComponent.this.preferenceUtils,
                            DaggerGrabComponent.this.watchTower);

            // Memoized, but the two transportation providers it receives are unscoped. The
            // instances it gets differ from the ones iTransportationServices gets below.
            this.availableBusinessService =
                    DoubleCheck.provider(
                            GrabServicesModule_ProvidePoiAvailableBusinessServiceFactory.create(
                                    grabServicesModule, this.transportationServicesImpl, this.transportationServicesDeliveryImpl));

            // Unscoped factory; wrapping it on the next line makes the TopNavRepository binding a
            // single instance per BookingComponentImpl.
            this.topNavRepositoryImpl = TopNavRepositoryImpl_Factory.create(this.availableBusinessService);

            // Consumers must use topNavRepository, not topNavRepositoryImpl, to get the shared
            // instance; the raw factory builds a new one on each get().
            this.topNavRepository = DoubleCheck.provider((Provider) this.topNavRepositoryImpl);

            // Uses the parent's module and cacheRetrofit, which therefore must be assigned before
            // any BookingComponentImpl is created. Unscoped.
            this.clientApi =
                    ClientRepositoryModule_ProvideCacheClientApiFactory.create(
                            DaggerGrabComponent.this.clientRepositoryModule, DaggerGrabComponent.this.cacheRetrofit);

            // Same requirement as above for passengerRepositoryModule and passengerRetrofit.
            this.iPassengerApi =
                    PassengerRepositoryModule_ProvidePassengerAPIFactory.create(
                            DaggerGrabComponent.this.passengerRepositoryModule, DaggerGrabComponent.this.passengerRetrofit);

            this.promoLog = BookingLogModule_ProvideBookingTaxiLogFactory.create(bookingLogModule);

            this.iTaxiTypesListener =
                    DoubleCheck.provider(BookingModule_ProvideTaxiTypeListenerFactory.create(bookingModule));

            this.navigator = DoubleCheck.provider(BookingModule_ProvideNavigatorFactory.create(bookingModule));

            // Assigned last but depends only on the transportation providers above. Its
            // DoubleCheck is separate from availableBusinessService's, so two providers wrapping
            // the same factories give two distinct cached results.
            this.iTransportationServices =
                    DoubleCheck.provider(
                            GrabServicesModule_BindTransportationServicesFactory.create(
                                    grabServicesModule, this.transportationServicesImpl, this.transportationServicesDeliveryImpl));

            // The nested components below read some of these providers under other names.
            this.bookingManagement = iBookingManagement;
            this.resourcesProvider = iResourcesProvider;
            this.rxBinder = iRxBinder;
            this.transportationServices = iTransportationServices;
            this.taxiTypesListener = iTaxiTypesListener;
            this.homeView = iHomeView;
            this.integerProvider = bookingNavView;
            this.homeViewProvider = iHomeView;
            this.newNavigationAnalyticsProvider = newNavigationAnalytics;
            this.bookingManagementProvider = iBookingManagement;
            this.bookingBundleUtilProvider = bookingBundleUtil;
            this.resourcesProviderProvider = iResourcesProvider;
            this.rxBinderProvider = iRxBinder;
            this.topNavRepositoryProvider = topNavRepository;
            this.clientApiProvider = clientApi;
            this.iPassengerAPIProvider = iPassengerApi;
            this.promoLogProvider = promoLog;
        }

        @Override
        public Map<Class<?>, Provider<SubComponentBuilder>> getSubComponentBuilders() {
            // Returns providers, not builders. The caller looks up its Builder class, and a
            // missing key yields null from Map.get.
            return this.mapOfClassOfAndProviderOfSubComponentBuilderProvider.get();
        }

        @Override
        public BookingTaxiActivityComponent buildTaxiActivityComponent(
                MapModule mapModule, BookingTaxiActivityModule bookingTaxiActivityModule) {
            // Builds a new child component per call, with the caller's modules.
            return new BookingTaxiActivityComponentImpl(mapModule, bookingTaxiActivityModule);
        }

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
      public TopNavMenuComponent.Builder setModule(TopNavMenuModule topNavMenuModule) {
        return setTopNavMenuModule(topNavMenuModule);
      }

      @Override
      public TopNavMenuComponent build() {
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
      public TopNavButtonComponent build() {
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
      public void inject(NewBottomNavCustomView newBottomNavCustomView) {
        newBottomNavCustomViewMembersInjector.injectMembers(newBottomNavCustomView);
      }

      @Override
      public void inject(NewBottomNavDeliveryView newBottomNavDeliveryView) {
        newBottomNavDeliveryViewMembersInjector.injectMembers(newBottomNavDeliveryView);
      }

      @Override
      public TransportServicePickerComponent buildTransportServicePickerComponent(TransportServicePickerModule transportServicePickerModule) {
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
        public void inject(TransportServicePickerView transportServicePickerView) {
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
      public void inject(OriginalBottomNavCustomView originalBottomNavCustomView) {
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
      public void inject(PickUpDropOffBookingWidget pickUpDropOffBookingWidget) {
        pickUpDropOffBookingWidgetMembersInjector.injectMembers(pickUpDropOffBookingWidget);
      }
    }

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
        this.restPassengerRepositoryProvider = DoubleCheck.provider((Provider) restPassengerRepositoryImplProvider);
        // MembersInjectors.noOp() means no field injection runs after HomePresenterImpl is
        // constructed. All its dependencies arrive through the constructor. The argument list is
        // positional and must match the constructor order.
        this.homePresenterImplProvider = DoubleCheck.provider(HomePresenterImpl_Factory.create(MembersInjectors.noOp(), BookingComponentImpl.this.homeViewProvider, supplyPoolingViewProvider, topNavMenuHolderViewProvider, BookingComponentImpl.this.bookingManagementProvider, rewardsRepositoryProvider, cancellationRepositoryProvider, grabWalletAPIProvider, BookingComponentImpl.this.bookingBundleUtilProvider, BookingComponentImpl.this.resourcesProviderProvider, BookingComponentImpl.this.rxBinderProvider, BookingComponentImpl.this.topNavRepositoryProvider, DaggerGrabComponent.this.watchTowerProvider, DaggerGrabComponent.this.bookingDaoProvider, DaggerGrabComponent.this.preferenceUtilsProvider, DaggerGrabComponent.this.cashlessManagerProvider, passengerRepositoryProvider, clientRepositoryProvider, DaggerGrabComponent.this.sdkLocationProviderProvider, restPassengerRepositoryProvider));
        // Wraps the already-memoized implementation provider. IHomePresenter and HomePresenterImpl
        // resolve to the same object within this component.
        this.homePresenterProvider = DoubleCheck.provider((Provider) homePresenterImplProvider);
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
          RxBookingDao_Factory.create(DatabaseModule_ProvideBookingDAOFactory.create(), securityUtils);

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
