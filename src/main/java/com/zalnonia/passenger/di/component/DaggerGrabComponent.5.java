package com.zalnonia.passenger.di.component;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import com.solrazo.passenger.analytics.AnalyticsManager;
import com.solrazo.passenger.base.features.WatchTower;
import com.solrazo.passenger.crypto.aes.Encryption;
import com.solrazo.passenger.crypto.manager.CryptoKey;
import com.solrazo.passenger.crypto.manager.CryptoManager;
import com.solrazo.passenger.db.dao.booking.IBookingDao;
import com.solrazo.passenger.debug.analyticsDebug.DebugOverlay;
import com.solrazo.passenger.location.SDKLocationProvider;
import com.solrazo.passenger.model.HitchBooking;
import com.solrazo.passenger.rest.GrabHttpInterceptor;
import com.solrazo.passenger.session.SessionRepository;
import com.solrazo.passenger.storage.PassengerStorage;
import com.solrazo.passenger.utils.DeviceUtils;
import com.solrazo.passenger.utils.PreferenceUtils;
import com.solrazo.passenger.utils.SecurityUtils;
import com.zalnonia.passenger.IResourcesProvider;
import com.zalnonia.passenger.di.component.booking.PromoDialogComponent;
import com.zalnonia.passenger.di.component.grabfood.GfPromoDialogComponent;
import com.zalnonia.passenger.di.component.locating.LocatingActivityComponent;
import com.zalnonia.passenger.di.component.register.ActivateActivityComponent;
import com.zalnonia.passenger.di.component.register.ActivateFragmentComponent;
import com.zalnonia.passenger.di.component.register.HitchDriverEditProfileComponent;
import com.zalnonia.passenger.di.component.register.LoginFragmentComponent;
import com.zalnonia.passenger.di.component.register.RegisterActivityComponent;
import com.zalnonia.passenger.di.component.register.RegisterFragmentComponent;
import com.zalnonia.passenger.di.component.register.RegistrationComponent;
import com.zalnonia.passenger.di.module.editProfile.EditProfileModule;
import com.zalnonia.passenger.di.module.editProfile.EditProfileModule_ProvideActivityFactory;
import com.zalnonia.passenger.di.module.editProfile.EditProfileModule_ProvideBinderFactory;
import com.zalnonia.passenger.di.module.editProfile.EditProfileModule_ProvideResourcesProviderFactory;
import com.zalnonia.passenger.di.module.editProfile.EditProfileModule_ProvideViewFactory;
import com.zalnonia.passenger.di.module.register.RegisterActivityModule;
import com.zalnonia.passenger.di.module.register.RegisterActivityModule_ProvideViewFactory;
import com.zalnonia.passenger.di.module.register.RegisterFragmentModule;
import com.zalnonia.passenger.di.module.register.RegistrationModule;
import com.zalnonia.passenger.di.module.register.RegistrationModule_ProvideAuthApiFactory;
import com.zalnonia.passenger.di.module.registration.LoginFragmentModule;
import com.zalnonia.passenger.di.module.registration.LoginFragmentModule_ProvideBinderFactory;
import com.zalnonia.passenger.di.module.registration.LoginFragmentModule_ProvideFragmentFactory;
import com.zalnonia.passenger.di.module.registration.LoginFragmentModule_ProvideViewFactory;
import com.zalnonia.passenger.di.module.support.SupportNavigatorModule;
import com.zalnonia.passenger.di.module.support.SupportNavigatorModule_ProvideActivityFactory;
import com.zalnonia.passenger.di.module.support.SupportNavigatorModule_ProvideBookingIdFactory;
import com.zalnonia.passenger.di.module.support.SupportNavigatorModule_ProvideHitchBookingFactory;
import com.zalnonia.passenger.di.module.support.SupportNavigatorModule_ProvideIsHitchFactory;
import com.zalnonia.passenger.register.ActivateActivity;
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
import com.zalnonia.passenger.repository.UserRepository;
import com.zalnonia.passenger.rest.service.AuthApi;
import com.zalnonia.passenger.rx.IRxBinder;
import com.zalnonia.passenger.support.ISupportNavigator;
import com.zalnonia.passenger.support.SupportNavigatorImpl;
import com.zalnonia.passenger.support.SupportNavigatorImpl_Factory;
import com.zalnonia.passenger.utils.ClientInfo;
import com.zalnonia.passenger.utils.HttpResponseMapper;
import com.zalnonia.passenger.utils.NotificationUtils;
import com.zalnonia.passenger.utils.ToastUtils;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MapProviderFactory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;
import java.util.Map;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Root injector. Every nested component reads its app-wide providers from these fields through
 * DaggerGrabComponent.this, at the moment its own initialize runs. A factory built from a field
 * that is still null at that point keeps the null.
 */
public final class DaggerGrabComponent implements GrabComponent {
  private Provider<Context> contextProvider;

  private Provider<SharedPreferences> providePrePreferencesProvider;

  private Provider<PreferenceUtils> providePreferenceUtilsProvider;

  private Provider<Encryption> provideEncryptionProvider;

  private Provider<CryptoKey> provideCryptoKeyProvider;

  private Provider<CryptoManager> provideCryptoManagerProvider;

  private Provider<PassengerStorage> passengerStorageProvider;

  private Provider<SessionRepository> sessionRepositoryProvider;

  private Provider<ToastUtils> toastUtilsProvider;

  private MembersInjector<GrabHttpInterceptor> grabHttpInterceptorMembersInjector;

  private Provider<DebugOverlay> provideDebugOverlayProvider;

  private Provider<DeviceUtils> provideDeviceUtilsProvider;

  private MembersInjector<AnalyticsManager> analyticsManagerMembersInjector;

  private Provider<SecurityUtils> provideSecurityUtilsProvider;

  private Provider<IBookingDao> provideBookingDaoProvider;

  private Provider<SDKLocationProvider> producesSdkLocationProvider;

  private Provider<NotificationUtils> notificationUtilsProvider;

  private Provider<WatchTower> watchTowerProvider;

  private Provider<ClientInfo> clientInfoProvider;

  private Provider<HttpResponseMapper> httpResponseMapperProvider;

  private Provider<UserRepository> userRepositoryProvider;

  private Provider<
          Retrofit>
      provideProdAuthenticationRetrofitProvider;

  /**
   * These builder providers are reused as the first nine entries of every registration-scope
   * builder map, keyed by their builder interface.
   */
  private Provider<SubComponentBuilder> grabFoodActivityComponentBuilderProvider;

  private Provider<SubComponentBuilder> activateActivityComponentBuilderProvider;

  private Provider<SubComponentBuilder> registrationComponentBuilderProvider;

  private Provider<SubComponentBuilder> editProfileComponentBuilderProvider;

  private Provider<SubComponentBuilder> hitchDriverEditProfileComponentBuilderProvider;

  private Provider<SubComponentBuilder> promoDialogComponentBuilderProvider;

  private Provider<SubComponentBuilder> gfPromoDialogComponentBuilderProvider;

  private Provider<SubComponentBuilder> locatingActivityComponentBuilderProvider;

  private Provider<SubComponentBuilder> sendPaxLocServiceComponentBuilderProvider;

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
                  grabFoodActivityComponentBuilderProvider)
              .put(
                  ActivateActivityComponent.Builder.class,
                  activateActivityComponentBuilderProvider)
              .put(RegistrationComponent.Builder.class, registrationComponentBuilderProvider)
              .put(EditProfileComponent.Builder.class, editProfileComponentBuilderProvider)
              .put(
                  HitchDriverEditProfileComponent.Builder.class,
                  hitchDriverEditProfileComponentBuilderProvider)
              .put(PromoDialogComponent.Builder.class, promoDialogComponentBuilderProvider)
              .put(GfPromoDialogComponent.Builder.class, gfPromoDialogComponentBuilderProvider)
              .put(
                  LocatingActivityComponent.Builder.class,
                  locatingActivityComponentBuilderProvider)
              .put(
                  SendPaxLocServiceComponent.Builder.class,
                  sendPaxLocServiceComponentBuilderProvider)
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

      this.authRepositoryProvider = DoubleCheck.provider(authRepositoryImplProvider);
    }

    @Override
    public Map<Class<?>, Provider<SubComponentBuilder>> getSubComponentBuilders() {
      return subComponentBuilderMapProviderProvider.get();
    }

    private final class RegisterFragmentComponentBuilder
        implements RegisterFragmentComponent.Builder {
      @Override
      public RegisterFragmentComponent.Builder withRegisterFragmentModule(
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
      public LoginFragmentComponent.Builder withLoginFragmentModule(LoginFragmentModule module) {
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
      public RegisterActivityComponent.Builder withRegisterActivityModule(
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

  /**
   * These provider fields belong to this component alone and are not the ones in
   * RegistrationComponentImpl. A repository memoized in a registration component is never reused
   * here.
   */
  private final class ActivateActivityComponentImpl
      implements ActivateActivityComponent {
    private Provider<AuthApi> provideAuthApiProvider;

    private Provider<AuthRepositoryImpl> authRepositoryImplProvider;

    private Provider<AuthRepository> authRepositoryProvider;

    private MembersInjector<ActivateActivity> activateActivityMembersInjector;

    /**
     * As in the other components, the assert only catches a null builder when assertions are
     * enabled.
     */
    private ActivateActivityComponentImpl(ActivateActivityComponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

  }
}
