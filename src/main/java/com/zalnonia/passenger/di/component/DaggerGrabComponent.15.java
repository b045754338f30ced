package com.zalnonia.passenger.di.component;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v4.app.LoaderManager;

import com.solrazo.passenger.analytics.AnalyticsManager;
import com.solrazo.passenger.crypto.aes.Encryption;
import com.solrazo.passenger.crypto.manager.CryptoKey;
import com.solrazo.passenger.crypto.manager.CryptoManager;
import com.solrazo.passenger.db.dao.booking.IBookingDao;
import com.solrazo.passenger.db.utils.ChatMsgDbAsyncHelper;
import com.solrazo.passenger.debug.analyticsDebug.DebugOverlay;
import com.solrazo.passenger.location.SDKLocationProvider;
import com.solrazo.passenger.model.CreditCard;
import com.solrazo.passenger.rest.GrabFoodAPI;
import com.solrazo.passenger.rest.GrabHttpInterceptor;
import com.solrazo.passenger.rest.GrabWalletAPI;
import com.solrazo.passenger.rest.PassengerAPI;
import com.solrazo.passenger.session.SessionRepository;
import com.solrazo.passenger.storage.PassengerStorage;
import com.solrazo.passenger.utils.DeviceUtils;
import com.solrazo.passenger.utils.PreferenceUtils;
import com.solrazo.passenger.utils.SecurityUtils;
import com.zalnonia.passenger.BaseRxBinderModule_ProvideRxBinderFactory;
import com.zalnonia.passenger.PassengerApplication;
import com.zalnonia.passenger.booking.IRewardsRepository;
import com.zalnonia.passenger.chat.ChatActivity;
import com.zalnonia.passenger.chat.ChatActivity_MembersInjector;
import com.zalnonia.passenger.chat.ChatContract;
import com.zalnonia.passenger.chat.ChatLoaderProvider;
import com.zalnonia.passenger.chat.ChatPresenter;
import com.zalnonia.passenger.chat.ChatPresenter_Factory;
import com.zalnonia.passenger.di.component.chat.ChatComponent;
import com.zalnonia.passenger.di.component.grabpay.AddPaymentComponent;
import com.zalnonia.passenger.di.component.grabpay.GrabPayComponent;
import com.zalnonia.passenger.di.component.grabpay.TopUpViaCardComponent;
import com.zalnonia.passenger.di.component.prf.InviteComponent;
import com.zalnonia.passenger.di.component.prf.PrfComponent;
import com.zalnonia.passenger.di.component.splash.SplashComponent;
import com.zalnonia.passenger.di.module.DeepLinkingModule;
import com.zalnonia.passenger.di.module.GrabWalletApiModule;
import com.zalnonia.passenger.di.module.GrabWalletApiModule_GetGrabWalletApiFactory;
import com.zalnonia.passenger.di.module.chat.ChatModule;
import com.zalnonia.passenger.di.module.chat.ChatModule_ProvideBookingCodeFactory;
import com.zalnonia.passenger.di.module.chat.ChatModule_ProvideChatIdFactory;
import com.zalnonia.passenger.di.module.chat.ChatModule_ProvideChatLoaderProviderFactory;
import com.zalnonia.passenger.di.module.chat.ChatModule_ProvideChatMsgDbAsyncHelperFactory;
import com.zalnonia.passenger.di.module.chat.ChatModule_ProvideIRxBinderFactory;
import com.zalnonia.passenger.di.module.chat.ChatModule_ProvideLoaderManagerFactory;
import com.zalnonia.passenger.di.module.chat.ChatModule_ProvideViewFactory;
import com.zalnonia.passenger.di.module.grabpay.AddPaymentModule;
import com.zalnonia.passenger.di.module.grabpay.AddPaymentModule_ProvideCreditRepositoryFactory;
import com.zalnonia.passenger.di.module.grabpay.AddPaymentModule_ProvidePaymentListFactory;
import com.zalnonia.passenger.di.module.grabpay.AddPaymentModule_ProvideViewFactory;
import com.zalnonia.passenger.di.module.grabpay.GrabPayModule;
import com.zalnonia.passenger.di.module.grabpay.GrabPayModule_ProvideGrabPayViewFactory;
import com.zalnonia.passenger.di.module.grabpay.TopUpViaCardModule;
import com.zalnonia.passenger.di.module.grabpay.TopUpViaCardModule_ProvideBrandCodeFactory;
import com.zalnonia.passenger.di.module.grabpay.TopUpViaCardModule_ProvideGeneratedTimeFactory;
import com.zalnonia.passenger.di.module.grabpay.TopUpViaCardModule_ProvidePublicKeyFactory;
import com.zalnonia.passenger.di.module.grabpay.TopUpViaCardModule_ProvideViewFactory;
import com.zalnonia.passenger.di.module.grabwork.GrabWorkRepositoryModule;
import com.zalnonia.passenger.di.module.grabwork.GrabWorkRepositoryModule_ProvideGrabWorkApiFactory;
import com.zalnonia.passenger.di.module.prf.PrfModule;
import com.zalnonia.passenger.di.module.prf.PrfModule_ProvideViewFactory;
import com.zalnonia.passenger.di.module.prf.PrfRepositoryModule;
import com.zalnonia.passenger.di.module.rewards.RewardsRepositoryModule;
import com.zalnonia.passenger.di.module.rewards.RewardsRepositoryModule_ProvideRepositoryFactory;
import com.zalnonia.passenger.di.module.splash.SplashModule;
import com.zalnonia.passenger.grabwork.GrabworkRepository;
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
import com.zalnonia.passenger.repository.ClientRepository;
import com.zalnonia.passenger.repository.ClientRepositoryImpl;
import com.zalnonia.passenger.repository.UserRepository;
import com.zalnonia.passenger.rest.service.ClientApi;
import com.zalnonia.passenger.rx.IRxBinder;
import com.zalnonia.passenger.splash.SplashActivity;
import com.zalnonia.passenger.splash.SplashContract;
import com.zalnonia.passenger.splash.SplashPresenter;
import com.zalnonia.passenger.utils.DeepLinkingHelper;
import com.zalnonia.passenger.utils.NotificationUtils;
import com.zalnonia.passenger.utils.ToastWidget;
import com.zalnonia.passenger.utils.loader.CurrentBookingLoaderManager;
import com.zalnonia.passenger.wallet.CashlessManager;
import com.zalnonia.passenger.wallet.add.AddPaymentActivity;
import com.zalnonia.passenger.wallet.add.AddPaymentActivity_MembersInjector;
import com.zalnonia.passenger.wallet.add.AddPaymentContract;
import com.zalnonia.passenger.wallet.add.AddPaymentPresenter;
import com.zalnonia.passenger.wallet.add.AddPaymentPresenter_Factory;
import com.zalnonia.passenger.wallet.androidpay.AndroidPayRepository;
import com.zalnonia.passenger.wallet.androidpay.AndroidPayRepository_Factory;
import com.zalnonia.passenger.wallet.androidpay.IAndroidPayRepository;
import com.zalnonia.passenger.wallet.credits.topup.CreditRepository;
import com.zalnonia.passenger.wallet.credits.topup.CreditRepository_Factory;
import com.zalnonia.passenger.wallet.credits.topup.ICreditRepository;
import com.zalnonia.passenger.wallet.credits.topup.TopUpViaCardActivity;
import com.zalnonia.passenger.wallet.credits.topup.TopUpViaCardActivity_MembersInjector;
import com.zalnonia.passenger.wallet.credits.topup.TopUpViaCardContract;
import com.zalnonia.passenger.wallet.credits.topup.TopUpViaCardPresenter;
import com.zalnonia.passenger.wallet.credits.topup.TopUpViaCardPresenter_Factory;
import com.zalnonia.passenger.wallet.main.GrabPayActivity;
import com.zalnonia.passenger.wallet.main.GrabPayActivity_MembersInjector;
import com.zalnonia.passenger.wallet.main.GrabPayContract;
import com.zalnonia.passenger.wallet.main.GrabPayPresenter;
import com.zalnonia.passenger.wallet.main.GrabPayPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

/**
 * Dagger component that holds the app-wide providers. The subcomponents are inner, non-static
 * classes, so their initialize() methods read these fields directly through
 * DaggerGrabComponent.this.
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

    private Provider<NotificationUtils> notificationUtilsProvider;

    private Provider<CashlessManager> cashlessManagerProvider;

    private Provider<PassengerAPI> passengerAPIProvider;

    private Provider<PassengerApplication> passengerApplicationProvider;

    private Provider<UserRepository> userRepositoryProvider;

    private Provider<GrabWalletAPI> grabWalletAPIProvider;

    /**
     * Kept so a subcomponent can build its own GrabWalletAPI factory from this same module
     * instance.
     */
    private final GrabWalletApiModule grabWalletApiModule;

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

    private final class SplashComponentImpl implements SplashComponent {
        private final DeepLinkingModule deepLinkingModule;

        private final SplashModule splashModule;

        private final RewardsRepositoryModule rewardsRepositoryModule;

        private Provider<IRxBinder> rxBinderProvider;

        private Provider<SplashContract.View> viewProvider;

        private Provider<Intent> intentProvider;

        private Provider<CurrentBookingLoaderManager> currentBookingLoaderManagerProvider;

        private Provider<DeepLinkingHelper> deepLinkingHelperProvider;

        private Provider<com.zalnonia.passenger.splash.NavigationPresenter> navigationPresenterProvider;

        private Provider<ToastWidget> toastWidgetProvider;

        private Provider<ClientApi> clientApiProvider;

        private Provider<ClientRepositoryImpl> clientRepositoryImplProvider;

        private Provider<ClientRepository> clientRepositoryProvider;

        private Provider<IRewardsRepository> rewardsRepositoryProvider;

        private Provider<SplashPresenter> splashPresenterProvider;

        private Provider<SplashContract.Presenter> presenterProvider;

        private MembersInjector<SplashActivity> splashActivityMembersInjector;

        /**
         * Both modules are null-checked before anything else. The rewards module is created here,
         * so callers supply only the deep-linking and splash modules.
         */
        private SplashComponentImpl(DeepLinkingModule deepLinkingModule, SplashModule splashModule) {
            this.deepLinkingModule = Preconditions.checkNotNull(deepLinkingModule);
            this.splashModule = Preconditions.checkNotNull(splashModule);
            this.rewardsRepositoryModule = new RewardsRepositoryModule();
            initialize();
        }

    }
}
