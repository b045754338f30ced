package com.zalnonia.passenger.di.component;

import android.content.Context;
import android.content.SharedPreferences;

import com.solrazo.passenger.analytics.AnalyticsManager;
import com.solrazo.passenger.crypto.aes.Encryption;
import com.solrazo.passenger.crypto.manager.CryptoKey;
import com.solrazo.passenger.crypto.manager.CryptoManager;
import com.solrazo.passenger.db.dao.CacheDAO;
import com.solrazo.passenger.debug.analyticsDebug.DebugOverlay;
import com.solrazo.passenger.rest.GrabHttpInterceptor;
import com.solrazo.passenger.session.SessionRepository;
import com.solrazo.passenger.storage.HitchDriverProfileStorage;
import com.solrazo.passenger.storage.HitchUserStorage;
import com.solrazo.passenger.storage.PassengerStorage;
import com.solrazo.passenger.utils.DeviceUtils;
import com.solrazo.passenger.utils.PreferenceUtils;
import com.solrazo.passenger.utils.SecurityUtils;
import com.zalnonia.passenger.di.component.hitch.HitchBindBankCardComponent;
import com.zalnonia.passenger.di.component.hitch.HitchCashOutComponent;
import com.zalnonia.passenger.di.component.hitch.HitchChooseDriverComponent;
import com.zalnonia.passenger.di.component.hitch.HitchDriverEditVehicleComponent;
import com.zalnonia.passenger.di.component.hitch.HitchVerifyBankComponent;
import com.zalnonia.passenger.di.component.hitch.HitchWalletComponent;
import com.zalnonia.passenger.di.module.hitch.HitchBindBankCardModule;
import com.zalnonia.passenger.di.module.hitch.HitchBindBankCardModule_ProvideRxBinderFactory;
import com.zalnonia.passenger.di.module.hitch.HitchBindBankCardModule_ProvideViewFactory;
import com.zalnonia.passenger.di.module.hitch.HitchCashOutModule;
import com.zalnonia.passenger.di.module.hitch.HitchCashOutModule_ProvideIRxBinderFactory;
import com.zalnonia.passenger.di.module.hitch.HitchCashOutModule_ProvideViewFactory;
import com.zalnonia.passenger.di.module.hitch.HitchChooseDriverModule;
import com.zalnonia.passenger.di.module.hitch.HitchChooseDriverModule_ProvideHitchChooseDriverViewFactory;
import com.zalnonia.passenger.di.module.hitch.HitchChooseDriverModule_ProvideRxBinderFactory;
import com.zalnonia.passenger.di.module.hitch.HitchDriverEditVehicleModule;
import com.zalnonia.passenger.di.module.hitch.HitchVerifyBankModule;
import com.zalnonia.passenger.di.module.hitch.HitchVerifyBankModule_ProvideIRxBinderFactory;
import com.zalnonia.passenger.di.module.hitch.HitchVerifyBankModule_ProvideViewFactory;
import com.zalnonia.passenger.di.module.hitch.HitchWalletModule;
import com.zalnonia.passenger.di.module.hitch.HitchWalletModule_ProvideIRxBinderFactory;
import com.zalnonia.passenger.di.module.hitch.HitchWalletModule_ProvideViewFactory;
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
import com.zalnonia.passenger.hitch.dashboard.choosedriver.HitchChooseDriverContract;
import com.zalnonia.passenger.hitch.dashboard.choosedriver.HitchChooseDriverDialogFragment;
import com.zalnonia.passenger.hitch.dashboard.choosedriver.HitchChooseDriverDialogFragment_MembersInjector;
import com.zalnonia.passenger.hitch.dashboard.choosedriver.HitchChooseDriverPresenter;
import com.zalnonia.passenger.hitch.dashboard.choosedriver.HitchChooseDriverPresenter_Factory;
import com.zalnonia.passenger.hitch.profile.editvehicle.HitchDriverEditVehicleContract;
import com.zalnonia.passenger.hitch.profile.editvehicle.HitchDriverEditVehicleFragment;
import com.zalnonia.passenger.hitch.profile.editvehicle.HitchDriverEditVehiclePresenter;
import com.zalnonia.passenger.repository.UserRepository;
import com.zalnonia.passenger.repository.hitch.GrabHitchAuthRepository;
import com.zalnonia.passenger.repository.hitch.GrabHitchAuthRepositoryImpl;
import com.zalnonia.passenger.repository.hitch.GrabHitchAuthRepositoryImpl_Factory;
import com.zalnonia.passenger.repository.hitch.GrabHitchCacheRepository;
import com.zalnonia.passenger.repository.hitch.GrabHitchCacheRepositoryImpl;
import com.zalnonia.passenger.repository.hitch.GrabHitchCacheRepositoryImpl_Factory;
import com.zalnonia.passenger.repository.hitch.GrabHitchFileUploadRepository;
import com.zalnonia.passenger.repository.hitch.GrabHitchFileUploadRepositoryImpl;
import com.zalnonia.passenger.repository.hitch.GrabHitchUserRepository;
import com.zalnonia.passenger.repository.hitch.GrabHitchUserRepositoryImpl;
import com.zalnonia.passenger.repository.hitch.GrabHitchUserRepositoryImpl_Factory;
import com.zalnonia.passenger.rest.service.GrabHitchAuthApi;
import com.zalnonia.passenger.rest.service.GrabHitchUserApi;
import com.zalnonia.passenger.rx.IRxBinder;
import com.zalnonia.passenger.utils.HitchResponseMapper;
import com.zalnonia.passenger.utils.HitchResponseMapper_Factory;
import com.zalnonia.passenger.utils.NotificationUtils;
import com.zalnonia.passenger.utils.ToastUtils;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/** Generated to wire all Dagger2 related dependencies. */
public final class DaggerGrabComponent implements GrabComponent {
  /**
   * These providers belong to the root component and are shared by every subcomponent below. Each
   * inner component reads them through DaggerGrabComponent.this, so replacing one here changes
   * every screen that uses it.
   */
  private Provider<Retrofit> retrofitProvider;
  private Provider<UserRepository> userRepositoryProvider;
  private Provider<CacheDAO> cacheDAOProvider;
  private Provider<HitchUserStorage> hitchUserStorageProvider;
  private Provider<GrabHitchUserApi> grabHitchUserApiProvider;
  private Provider<HitchDriverProfileStorage> hitchDriverProfileStorageProvider;
  private Provider<GrabHitchAuthApi> grabHitchAuthApiProvider;
  private Provider<ToastUtils> toastUtilsProvider;
  private Provider<Context> contextProvider;
  private Provider<SharedPreferences> sharedPreferencesProvider;
  private Provider<PreferenceUtils> preferenceUtilsProvider;
  private Provider<Encryption> encryptionProvider;
  private Provider<CryptoKey> cryptoKeyProvider;
  private Provider<CryptoManager> cryptoManagerProvider;
  private Provider<PassengerStorage> passengerStorageProvider;
  private Provider<SessionRepository> sessionRepositoryProvider;
  /**
   * Members injectors fill the fields of objects the component does not construct itself, rather
   * than providing new instances.
   */
  private MembersInjector<GrabHttpInterceptor> grabHttpInterceptorMembersInjector;
  private Provider<DebugOverlay> debugOverlayProvider;
  private Provider<DeviceUtils> deviceUtilsProvider;
  private MembersInjector<AnalyticsManager> analyticsManagerMembersInjector;
  private Provider<SecurityUtils> securityUtilsProvider;
  private Provider<NotificationUtils> notificationUtilsProvider;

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

  private final class HitchDriverEditVehicleComponentImpl
      implements HitchDriverEditVehicleComponent {
    private Provider<HitchDriverEditVehicleContract.View> editVehicleViewProvider;
    private Provider<HitchResponseMapper> hitchResponseMapperProvider;
    private Provider<GrabHitchAuthRepositoryImpl> authRepositoryProvider;
    private Provider<GrabHitchAuthRepository> grabHitchAuthRepositoryProvider;
    private Provider<GrabHitchFileUploadRepositoryImpl> fileUploadRepositoryImplProvider;
    private Provider<GrabHitchFileUploadRepository> fileUploadRepositoryProvider;
    private Provider<GrabHitchCacheRepositoryImpl> cacheRepositoryProvider;
    private Provider<GrabHitchCacheRepository> hitchCacheRepositoryProvider;
    private Provider<IRxBinder> rxBinderProvider;
    private Provider<HitchDriverEditVehiclePresenter> hitchDriverEditVehiclePresenterProvider;
    private Provider<HitchDriverEditVehicleContract.Presenter> provideEditVehiclePresenterProvider;
    private MembersInjector<HitchDriverEditVehicleFragment> hitchDriverEditVehicleFragmentMembersInjector;
    private final HitchDriverEditVehicleModule hitchDriverEditVehicleModule;

    private HitchDriverEditVehicleComponentImpl(HitchDriverEditVehicleModule editVehicleModule) {
      // A null module fails here at construction, as in the other subcomponents.
      this.hitchDriverEditVehicleModule = Preconditions.checkNotNull(editVehicleModule);
      initialize();
    }
  }
}
