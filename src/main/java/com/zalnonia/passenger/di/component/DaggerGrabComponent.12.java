package com.zalnonia.passenger.di.component;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.v4.app.FragmentManager;

import com.solrazo.passenger.analytics.AnalyticsManager;
import com.solrazo.passenger.base.features.WatchTower;
import com.solrazo.passenger.crypto.aes.Encryption;
import com.solrazo.passenger.crypto.manager.CryptoKey;
import com.solrazo.passenger.crypto.manager.CryptoManager;
import com.solrazo.passenger.db.dao.booking.IBookingDao;
import com.solrazo.passenger.debug.analyticsDebug.DebugOverlay;
import com.solrazo.passenger.location.SDKLocationProvider;
import com.solrazo.passenger.rest.GrabFoodAPI;
import com.solrazo.passenger.rest.GrabHitchAPI;
import com.solrazo.passenger.rest.GrabHttpInterceptor;
import com.solrazo.passenger.rest.PassengerAPI;
import com.solrazo.passenger.session.SessionRepository;
import com.solrazo.passenger.storage.HitchDriverProfileStorage;
import com.solrazo.passenger.storage.HitchUserStorage;
import com.solrazo.passenger.storage.PassengerStorage;
import com.solrazo.passenger.utils.DeviceUtils;
import com.solrazo.passenger.utils.PreferenceUtils;
import com.solrazo.passenger.utils.SecurityUtils;
import com.zalnonia.passenger.BaseRxBinderModule_ProvideRxBinderFactory;
import com.zalnonia.passenger.IResourcesProvider;
import com.zalnonia.passenger.booking.IRewardsRepository;
import com.zalnonia.passenger.booking.utils.MapUtils;
import com.zalnonia.passenger.di.component.hitch.HitchBidComponent;
import com.zalnonia.passenger.di.component.hitch.HitchPassengerTripRatedComponent;
import com.zalnonia.passenger.di.component.hitch.HitchUserOnBoardingComponent;
import com.zalnonia.passenger.di.component.rewards.PartnerOutletDetailsComponent;
import com.zalnonia.passenger.di.component.rewards.PartnerOutletsLocationComponent;
import com.zalnonia.passenger.di.component.rewards.TierUpgradeDialogFragmentComponent;
import com.zalnonia.passenger.di.component.rewards.V3.RewardV3DetailsComponent;
import com.zalnonia.passenger.di.module.DeepLinkingModule;
import com.zalnonia.passenger.di.module.hitch.HitchBidModule;
import com.zalnonia.passenger.di.module.hitch.HitchBidModule_ProvideViewFactory;
import com.zalnonia.passenger.di.module.hitch.HitchFBConnectManagerModule;
import com.zalnonia.passenger.di.module.hitch.HitchFBConnectManagerModule_ProvideConnectManagerFactory;
import com.zalnonia.passenger.di.module.hitch.HitchPassengerTripRatedModule;
import com.zalnonia.passenger.di.module.hitch.HitchPassengerTripRatedModule_ProvideIRxBinderFactory;
import com.zalnonia.passenger.di.module.hitch.HitchPassengerTripRatedModule_ProvideViewFactory;
import com.zalnonia.passenger.di.module.map.MapModule;
import com.zalnonia.passenger.di.module.map.MapModule_ProvideFragmentManagerFactory;
import com.zalnonia.passenger.di.module.map.MapModule_ProvideMapUtilsFactory;
import com.zalnonia.passenger.di.module.rewards.PartnerOutletsDetailsModule;
import com.zalnonia.passenger.di.module.rewards.PartnerOutletsDetailsModule_ProvidesViewFactory;
import com.zalnonia.passenger.di.module.rewards.PartnerOutletsLocationModule;
import com.zalnonia.passenger.di.module.rewards.PartnerOutletsLocationModule_ProvidesRxBinderFactory;
import com.zalnonia.passenger.di.module.rewards.PartnerOutletsLocationModule_ProvidesViewFactory;
import com.zalnonia.passenger.di.module.rewards.RewardsRepositoryModule;
import com.zalnonia.passenger.di.module.rewards.RewardsRepositoryModule_ProvideRepositoryFactory;
import com.zalnonia.passenger.di.module.rewards.TierUpgradeDialogFragmentModule;
import com.zalnonia.passenger.di.module.rewards.TierUpgradeDialogFragmentModule_ProvidesBinderFactory;
import com.zalnonia.passenger.di.module.rewards.TierUpgradeDialogFragmentModule_ProvidesResourceProviderFactory;
import com.zalnonia.passenger.di.module.rewards.TierUpgradeDialogFragmentModule_ProvidesViewFactory;
import com.zalnonia.passenger.di.module.rewards.V3.RewardV3DetailsModule;
import com.zalnonia.passenger.hitch.HitchFaceBookConnectManager;
import com.zalnonia.passenger.hitch.bid.HitchBidActivity;
import com.zalnonia.passenger.hitch.bid.HitchBidActivity_MembersInjector;
import com.zalnonia.passenger.hitch.bid.HitchBidContract;
import com.zalnonia.passenger.hitch.bid.HitchBidPresenter;
import com.zalnonia.passenger.hitch.bid.HitchBidPresenter_Factory;
import com.zalnonia.passenger.hitch.rating.HitchPassengerTripRatedActivity;
import com.zalnonia.passenger.hitch.rating.HitchPassengerTripRatedActivity_MembersInjector;
import com.zalnonia.passenger.hitch.rating.HitchPassengerTripRatedContact;
import com.zalnonia.passenger.hitch.rating.HitchPassengerTripRatedPresenter;
import com.zalnonia.passenger.hitch.rating.HitchPassengerTripRatedPresenter_Factory;
import com.zalnonia.passenger.hitch.register.HitchUserOnBoardingActivity;
import com.zalnonia.passenger.hitch.register.HitchUserOnBoardingActivity_MembersInjector;
import com.zalnonia.passenger.loyalty.V3.details.RewardV3DetailsContract;
import com.zalnonia.passenger.loyalty.V3.details.RewardV3DetailsPresenter;
import com.zalnonia.passenger.loyalty.V3.details.RewardsV3DetailsActivity;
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
import com.zalnonia.passenger.loyalty.membership.TierUpgradeDialogFragment;
import com.zalnonia.passenger.loyalty.membership.TierUpgradeDialogFragmentContract;
import com.zalnonia.passenger.loyalty.membership.TierUpgradeDialogFragment_MembersInjector;
import com.zalnonia.passenger.loyalty.membership.TierUpgradeDialogPresenterImpl;
import com.zalnonia.passenger.loyalty.membership.TierUpgradeDialogPresenterImpl_Factory;
import com.zalnonia.passenger.repository.UserRepository;
import com.zalnonia.passenger.repository.hitch.GrabHitchBookingRepository;
import com.zalnonia.passenger.repository.hitch.GrabHitchBookingRepositoryImpl;
import com.zalnonia.passenger.repository.hitch.GrabHitchBookingRepositoryImpl_Factory;
import com.zalnonia.passenger.repository.hitch.GrabHitchUserRepository;
import com.zalnonia.passenger.repository.hitch.GrabHitchUserRepositoryImpl;
import com.zalnonia.passenger.repository.hitch.GrabHitchUserRepositoryImpl_Factory;
import com.zalnonia.passenger.rest.service.GrabHitchBookingApi;
import com.zalnonia.passenger.rest.service.GrabHitchUserApi;
import com.zalnonia.passenger.rx.IRxBinder;
import com.zalnonia.passenger.utils.ColorUtils;
import com.zalnonia.passenger.utils.DeepLinkingHelper;
import com.zalnonia.passenger.utils.HitchResponseMapper;
import com.zalnonia.passenger.utils.HitchResponseMapper_Factory;
import com.zalnonia.passenger.utils.NotificationUtils;
import com.zalnonia.passenger.utils.ToastWidget;
import com.zalnonia.passenger.utils.poi.SelectedPoiManager;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Subcomponent classes below are inner, not static, and read these fields when their initialize()
 * runs. Java passes each field's current value, so a field still null at that moment goes to the
 * factory as null, and a later reassignment is never seen.
 */
public final class DaggerGrabComponent implements GrabComponent {
	private Provider<DeviceUtils> getDeviceUtilsProvider;
	private Provider<SecurityUtils> getSecurityUtilsProvider;
	private Provider<Context> getContextProvider;
	private Provider<Encryption> getEncryptionProvider;
	private Provider<CryptoKey> getAccountEncryptionKeyProvider;
	private Provider<CryptoManager> getCryptoManagerProvider;
	private Provider<Retrofit> getRetrofitProvider;
	private Provider<PreferenceUtils> getPreferenceUtilsProvider;
	private Provider<SDKLocationProvider> locationProvider;
	private Provider<WatchTower> getWatchTowerProvider;
	private Provider<GrabHitchAPI> grabHitchApi;
	private Provider<GrabHitchBookingApi> grabHitchBookingApi;
	private Provider<GrabHitchUserApi> grabHitchUserApi;
	private Provider<HitchDriverProfileStorage> hitchDriverProfileStorage;
	private Provider<HitchUserStorage> hitchUserStorage;
	private Provider<SelectedPoiManager> selectedPoiManager;
	private Provider<SharedPreferences> sharedPreferences;
	private Provider<NotificationUtils> notificationUtils;
	private Provider<UserRepository> userRepository;
	private Provider<PassengerStorage> passengerStorage;
	private Provider<SessionRepository> sessionRepository;
	private MembersInjector<GrabHttpInterceptor> grabHttpInterceptorMembersInjector;
	private Provider<DebugOverlay> debugOverlay;
	private MembersInjector<PassengerAPI> passengerAPIMembersInjector;
	private MembersInjector<GrabFoodAPI> grabFoodAPIMembersInjector;
	private Provider<IBookingDao> bookingDao;
	private MembersInjector<AnalyticsManager> analyticsManagerMembersInjector;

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
			this.view = DoubleCheck.a(HitchPassengerTripRatedModule_ProvideViewFactory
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
					.a(HitchPassengerTripRatedModule_ProvideIRxBinderFactory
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
			this.view = DoubleCheck.a(HitchBidModule_ProvideViewFactory.create(hitchBidModule));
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
					.a(HitchFBConnectManagerModule_ProvideConnectManagerFactory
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
					.a(HitchFBConnectManagerModule_ProvideConnectManagerFactory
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
			this.presenter = DoubleCheck.a((Provider) presenterImpl);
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
					.a(PartnerOutletsLocationModule_ProvidesViewFactory
							.create(partnerOutletsLocationModule));
			// The view, rx binder and repository are all wrapped in the same way. The presenter
			// built from them is not.
			this.rxBinder = DoubleCheck
					.a(PartnerOutletsLocationModule_ProvidesRxBinderFactory
							.create(partnerOutletsLocationModule));
			this.rewardsRepository = DoubleCheck
					.a(RewardsRepositoryModule_ProvideRepositoryFactory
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
					.a(RewardsRepositoryModule_ProvideRepositoryFactory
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
	 * Besides the usual view, binder and repository, this component holds an Integer and two
	 * Boolean providers, rewardId, isRideInTransit and isHideActionButton, so values of those
	 * types reach the presenter through providers.
	 */
	private final class RewardV3DetailsComponentImpl implements RewardV3DetailsComponent {
		private final RewardV3DetailsModule rewardV3DetailsModule;
		private final RewardsRepositoryModule rewardsRepositoryModule;
		private final DeepLinkingModule deepLinkingModule;
		private Provider<RewardV3DetailsContract.IView> view;
		private Provider<IRewardsRepository> rewardsRepository;
		private Provider<IRxBinder> rxBinder;
		private Provider<Integer> rewardId;
		private Provider<Boolean> isRideInTransit;
		private Provider<Boolean> isHideActionButton;
		private Provider<IResourcesProvider> resourceProvider;
		private Provider<RewardV3DetailsPresenter> presenterImpl;
		private Provider<RewardV3DetailsContract.IPresenter> presenter;
		private Provider<DeepLinkingHelper> deepLinkingHelper;
		private Provider<ColorUtils> colorUtils;
		private Provider<ToastWidget> getToastWidgetProvider;
		private MembersInjector<RewardsV3DetailsActivity> activityInjector;

		/**
		 * Only rewardV3DetailsModule comes from the caller, and checkNotNull rejects null. The
		 * repository and deep linking modules are created here, fresh for each component instance,
		 * and must be assigned before initialize() reads them.
		 */
		private RewardV3DetailsComponentImpl(
				RewardV3DetailsModule rewardV3DetailsModule) {
			this.rewardV3DetailsModule = Preconditions.checkNotNull(rewardV3DetailsModule);
			this.rewardsRepositoryModule = new RewardsRepositoryModule();
			this.deepLinkingModule = new DeepLinkingModule();
			initialize();
		}
	}
}
