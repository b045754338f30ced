package com.zalnonia.passenger.di.component;

import android.content.Context;
import android.content.SharedPreferences;

import com.solrazo.passenger.analytics.AnalyticsManager;
import com.solrazo.passenger.crypto.aes.Encryption;
import com.solrazo.passenger.crypto.manager.CryptoKey;
import com.solrazo.passenger.crypto.manager.CryptoManager;
import com.solrazo.passenger.db.dao.booking.IBookingDao;
import com.solrazo.passenger.debug.analyticsDebug.DebugOverlay;
import com.solrazo.passenger.location.SDKLocationProvider;
import com.solrazo.passenger.rest.GrabHttpInterceptor;
import com.solrazo.passenger.session.SessionRepository;
import com.solrazo.passenger.storage.PassengerStorage;
import com.solrazo.passenger.utils.DeviceUtils;
import com.solrazo.passenger.utils.PreferenceUtils;
import com.solrazo.passenger.utils.SecurityUtils;
import com.zalnonia.passenger.ATrackedActivity;
import com.zalnonia.passenger.BaseRxBinderModule_ProvideRxBinderFactory;
import com.zalnonia.passenger.di.component.grabpay.ReceiveCreditsComponent;
import com.zalnonia.passenger.di.component.grabpay.SendCreditsComponent;
import com.zalnonia.passenger.di.component.inbox.InboxComponent;
import com.zalnonia.passenger.di.component.inbox.InboxDetailsComponent;
import com.zalnonia.passenger.di.module.grabpay.ReceiveCreditsModule;
import com.zalnonia.passenger.di.module.grabpay.ReceiveCreditsModule_ProvideViewFactory;
import com.zalnonia.passenger.di.module.grabpay.SendCreditsModule;
import com.zalnonia.passenger.di.module.grabpay.SendCreditsModule_ProvideViewFactory;
import com.zalnonia.passenger.di.module.inbox.InboxDetailsModule;
import com.zalnonia.passenger.di.module.inbox.InboxDetailsModule_ProvidePresenterFactory;
import com.zalnonia.passenger.di.module.inbox.InboxDetailsModule_ProvideRepositoryFactory;
import com.zalnonia.passenger.di.module.inbox.InboxDetailsModule_ProvideViewFactory;
import com.zalnonia.passenger.di.module.inbox.InboxModule;
import com.zalnonia.passenger.di.module.inbox.InboxModule_ProvidePresenterFactory;
import com.zalnonia.passenger.di.module.inbox.InboxModule_ProvideRepositoryFactory;
import com.zalnonia.passenger.di.module.inbox.InboxModule_ProvideViewFactory;
import com.zalnonia.passenger.grabpin.contracts.SettingsContract;
import com.zalnonia.passenger.grabpin.contracts.SettingsPresenter;
import com.zalnonia.passenger.grabpin.contracts.SettingsPresenter_Factory;
import com.zalnonia.passenger.grabpin.contracts.UpdatePinActivityPresenter;
import com.zalnonia.passenger.grabpin.contracts.UpdatePinActivityPresenter_Factory;
import com.zalnonia.passenger.grabpin.contracts.UpdatePinContract;
import com.zalnonia.passenger.grabpin.contracts.ValidatePinActivityContract;
import com.zalnonia.passenger.grabpin.contracts.ValidatePinActivityPresenter;
import com.zalnonia.passenger.grabpin.contracts.ValidatePinActivityPresenter_Factory;
import com.zalnonia.passenger.grabpin.contracts.ValidatePinContract;
import com.zalnonia.passenger.grabpin.contracts.ValidatePinPresenter;
import com.zalnonia.passenger.grabpin.contracts.ValidatePinPresenter_Factory;
import com.zalnonia.passenger.grabpin.dagger.GrabPinRepositoryModule;
import com.zalnonia.passenger.grabpin.dagger.GrabPinRepositoryModule_ProvideGrabPinApiFactory;
import com.zalnonia.passenger.grabpin.dagger.SettingsComponent;
import com.zalnonia.passenger.grabpin.dagger.SettingsModule;
import com.zalnonia.passenger.grabpin.dagger.SettingsModule_ProvideViewFactory;
import com.zalnonia.passenger.grabpin.dagger.UpdatePinActivityComponent;
import com.zalnonia.passenger.grabpin.dagger.UpdatePinActivityModule;
import com.zalnonia.passenger.grabpin.dagger.UpdatePinActivityModule_ProvideUpdatePinViewFactory;
import com.zalnonia.passenger.grabpin.dagger.ValidatePinActivityComponent;
import com.zalnonia.passenger.grabpin.dagger.ValidatePinActivityModule;
import com.zalnonia.passenger.grabpin.dagger.ValidatePinActivityModule_ProvideViewFactory;
import com.zalnonia.passenger.grabpin.dagger.ValidatePinComponent;
import com.zalnonia.passenger.grabpin.dagger.ValidatePinModule;
import com.zalnonia.passenger.grabpin.dagger.ValidatePinModule_ProvideBinderFactory;
import com.zalnonia.passenger.grabpin.dagger.ValidatePinModule_ProvideViewFactory;
import com.zalnonia.passenger.grabpin.presentation.SettingsActivity;
import com.zalnonia.passenger.grabpin.presentation.SettingsActivity_MembersInjector;
import com.zalnonia.passenger.grabpin.presentation.UpdatePinActivity;
import com.zalnonia.passenger.grabpin.presentation.UpdatePinActivity_MembersInjector;
import com.zalnonia.passenger.grabpin.presentation.ValidatePinActivity;
import com.zalnonia.passenger.grabpin.presentation.fragments.EnterOldPinFragment;
import com.zalnonia.passenger.grabpin.presentation.fragments.EnterOldPinFragment_MembersInjector;
import com.zalnonia.passenger.grabpin.presentation.fragments.EnterPinFragment;
import com.zalnonia.passenger.grabpin.presentation.fragments.EnterPinFragment_MembersInjector;
import com.zalnonia.passenger.grabpin.repo.GrabPinRepository;
import com.zalnonia.passenger.grabpin.repo.GrabPinRepositoryImpl;
import com.zalnonia.passenger.grabpin.repo.GrabPinRepositoryImpl_Factory;
import com.zalnonia.passenger.grabpin.repo.IGrabPinAPI;
import com.zalnonia.passenger.notification.InboxActivity;
import com.zalnonia.passenger.notification.InboxActivity_MembersInjector;
import com.zalnonia.passenger.notification.InboxContract;
import com.zalnonia.passenger.notification.InboxDetailsActivity;
import com.zalnonia.passenger.notification.InboxDetailsActivity_MembersInjector;
import com.zalnonia.passenger.notification.InboxDetailsContract;
import com.zalnonia.passenger.repository.UserRepository;
import com.zalnonia.passenger.rx.IRxBinder;
import com.zalnonia.passenger.utils.NotificationUtils;
import com.zalnonia.passenger.utils.ToastUtils;
import com.zalnonia.passenger.utils.fragment.FragmentUtils;
import com.zalnonia.passenger.utils.fragment.FragmentUtilsImpl;
import com.zalnonia.passenger.utils.fragment.FragmentUtilsImpl_Factory;
import com.zalnonia.passenger.utils.fragment.FragmentUtilsModule;
import com.zalnonia.passenger.utils.fragment.FragmentUtilsModule_ProvideActivityFactory;
import com.zalnonia.passenger.wallet.CashlessManager;
import com.zalnonia.passenger.wallet.credits.topup.CreditRepository;
import com.zalnonia.passenger.wallet.credits.topup.CreditRepository_Factory;
import com.zalnonia.passenger.wallet.credits.topup.ICreditRepository;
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

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Root component. It holds the app-wide providers declared at the bottom of the class. Each inner
 * component implementation reads them through DaggerGrabComponent.this and combines them with
 * providers built from its own modules.
 */
public final class DaggerGrabComponent implements GrabComponent {

    /**
     * Activity-level component for PIN validation. It builds its own PIN API and repository chain
     * from the GrabPinRepositoryModule it is given. It can open a ValidatePinComponent whose
     * fragments borrow that chain.
     */
    private final class ValidatePinActivityComponentImpl implements ValidatePinActivityComponent {
        private final GrabPinRepositoryModule grabPinRepositoryModule;

        private Provider<IGrabPinAPI> grabPinApi;

        private Provider<GrabPinRepositoryImpl> grabPinRepositoryImpl;

        private Provider<GrabPinRepository> grabPinRepository;

        private Provider<IRxBinder> rxBinder;

        private Provider<ValidatePinActivityContract.View> view;

        private Provider<ValidatePinActivityPresenter> presenter;

        private final ValidatePinActivityModule validatePinActivityModule;

        /**
         * Order matters because each factory captures the provider objects passed to create() at
         * that moment. A provider must therefore be assigned before anything that depends on it is
         * built. For example, moving grabPinApi below grabPinRepositoryImpl would hand the factory
         * a null provider.
         */
        private void initialize() {

            this.grabPinApi = GrabPinRepositoryModule_ProvideGrabPinApiFactory.create(grabPinRepositoryModule,
                    DaggerGrabComponent.this.passengerRetrofit);
            this.grabPinRepositoryImpl = GrabPinRepositoryImpl_Factory.create(this.grabPinApi,
                    DaggerGrabComponent.this.passengerStorage,
                    DaggerGrabComponent.this.preferenceUtils);
            // This raw cast reuses the impl provider under the interface type without wrapping it.
            // The cast is unchecked and holds only while GrabPinRepositoryImpl is a
            // GrabPinRepository. If that stops being true, the ClassCastException appears where
            // the value is taken, not here.
            this.grabPinRepository = (Provider) this.grabPinRepositoryImpl;
            this.rxBinder = BaseRxBinderModule_ProvideRxBinderFactory.create(this.validatePinActivityModule);
            this.view = ValidatePinActivityModule_ProvideViewFactory.create(this.validatePinActivityModule);
            // MembersInjectors.noOp() means the presenter gets no field or method injection after
            // construction, so everything reaches it through the constructor arguments. The
            // arguments are positional and follow this factory's parameter order. That order is
            // not the same across presenters: UpdatePinActivityPresenter takes the view before the
            // repository.
            this.presenter = ValidatePinActivityPresenter_Factory.create(MembersInjectors.noOp(), this.rxBinder,
                    this.grabPinRepository, this.view);
        }

        @Override
        public void inject(ValidatePinActivity validatePinActivity) {
        }

        @Override
        public ValidatePinComponent createValidatePinComponent(ValidatePinModule validatePinModule) {
            return new ValidatePinComponentImpl(validatePinModule);
        }

        /**
         * Modules are null-checked before initialize() because initialize() passes them straight
         * to factories. A null module fails here with NullPointerException rather than later, on
         * first injection.
         */
        private ValidatePinActivityComponentImpl(
                ValidatePinActivityModule validatePinActivityModule,
                GrabPinRepositoryModule grabPinRepositoryModule) {
            this.validatePinActivityModule = Preconditions.checkNotNull(validatePinActivityModule);
            this.grabPinRepositoryModule = Preconditions.checkNotNull(grabPinRepositoryModule);
            initialize();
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
                this.grabPinRepository = (Provider) ValidatePinActivityComponentImpl.this.grabPinRepositoryImpl;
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
            this.grabPinRepositoryImpl = GrabPinRepositoryImpl_Factory.create(this.grabPinApi,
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
            this.grabPinRepositoryImpl = GrabPinRepositoryImpl_Factory.create(this.grabPinApi,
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
     * App-wide providers read by every inner component through DaggerGrabComponent.this. Inner
     * components copy these references into factories during initialize(). They must therefore be
     * assigned before any inner component is constructed, and reassigning one later does not reach
     * components already built.
     */
    private Provider<UserRepository> userRepository;

    private Provider<CashlessManager> cashlessManager;

    private Provider<Retrofit> passengerRetrofit;

    private Provider<SharedPreferences> sharedPreferences;

    private Provider<PassengerStorage> passengerStorage;

    private Provider<SessionRepository> sessionRepository;

    private MembersInjector<GrabHttpInterceptor> grabHttpInterceptorMembersInjector;

    private Provider<CryptoKey> cryptoKey;

    private Provider<Encryption> encryption;

    private Provider<Context> context;

    private Provider<DebugOverlay> debugOverlay;

    private Provider<CryptoManager> cryptoManager;

    private Provider<PreferenceUtils> preferenceUtils;

    private Provider<ToastUtils> toastUtils;

    private Provider<DeviceUtils> deviceUtils;

    private MembersInjector<AnalyticsManager> analyticsManagerMembersInjector;

    private Provider<SecurityUtils> securityUtils;

    private Provider<IBookingDao> bookingDao;

    private Provider<SDKLocationProvider> locationProvider;

    private Provider<NotificationUtils> notificationUtils;

}
