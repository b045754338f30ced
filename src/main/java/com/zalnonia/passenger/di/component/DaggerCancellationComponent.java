/*
 * Wires the cancellation presenter and hands it to a WarningDialogFragment through Dagger
 * providers. The Builder requires a CancellationModule and creates a default GrabRidesModule.
 * initialize then chains the factories. The CancellationModule supplies the view, dialog data,
 * context and repository. The GrabRidesModule turns an OkHttp client and Gson into Retrofit and
 * then the rides API. The view, dialog data, repository and API all feed the presenter factory.
 * Module methods run only when inject makes the members injector ask the presenter provider for
 * its instance. The presenter and the four CancellationModule values are cached per component, so
 * repeated inject calls share one presenter.
 */
package com.zalnonia.passenger.di.component;

import android.content.Context;

import com.google.gson.Gson;
import com.solrazo.passenger.rest.v3.GrabRidesModule;
import com.solrazo.passenger.rest.v3.GrabRidesModule_ProvideGrabRidesApiFactory;
import com.solrazo.passenger.rest.v3.GrabRidesModule_ProvideGsonFactory;
import com.solrazo.passenger.rest.v3.GrabRidesModule_ProvideOkHttpClientFactory;
import com.solrazo.passenger.rest.v3.GrabRidesModule_ProvideRetrofitFactory;
import com.solrazo.passenger.rest.v3.services.IGrabRidesApi;
import com.zalnonia.passenger.di.module.CancellationModule;
import com.zalnonia.passenger.di.module.CancellationModule_ProvideContextFactory;
import com.zalnonia.passenger.di.module.CancellationModule_ProvidePresenterFactory;
import com.zalnonia.passenger.di.module.CancellationModule_ProvideRepositoryFactory;
import com.zalnonia.passenger.di.module.CancellationModule_ProvideViewFactory;
import com.zalnonia.passenger.di.module.CancellationModule_ProvideWarningDialogDataFactory;
import com.zalnonia.passenger.tracking.WarningDialogData;
import com.zalnonia.passenger.tracking.WarningDialogFragment;
import com.zalnonia.passenger.tracking.WarningDialogFragment_MembersInjector;
import com.zalnonia.passenger.tracking.cancelBooking.CancellationContract;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class DaggerCancellationComponent implements CancellationComponent {
  private Provider<CancellationContract.IView> provideViewProvider;

  private Provider<WarningDialogData> provideWarningDialogDataProvider;

  private Provider<Context> provideContextProvider;

  private Provider<CancellationContract.IRepository> provideRepositoryProvider;

  /**
   * The network providers from here to the API are not wrapped in DoubleCheck, so each get() calls
   * the GrabRidesModule method again. In this class they are passed only into the presenter chain,
   * whose result is cached.
   */
  private Provider<OkHttpClient> provideOkHttpClientProvider;

  private Provider<Gson> provideGsonProvider;

  private Provider<Retrofit> provideRetrofitProvider;

  private Provider<IGrabRidesApi> provideGrabRidesApiProvider;

  private Provider<CancellationContract.IPresenter> providePresenterProvider;

  private MembersInjector<WarningDialogFragment> warningDialogFragmentMembersInjector;

  /**
   * Private, so instances come only from Builder.build(), which has already checked the required
   * module; the assert is evaluated only when JVM assertions are enabled.
   */
  private DaggerCancellationComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each provider must be assigned before any factory that takes it, because create() captures the
   * field's current reference; moving the presenter block above the repository block, for example,
   * would hand the factory a null provider.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // DoubleCheck makes the first get() call the module method and every later get() return that
    // same object, with locking for concurrent first calls.
    this.provideViewProvider =
        DoubleCheck.provider(CancellationModule_ProvideViewFactory.create(builder.cancellationModule));

    this.provideWarningDialogDataProvider =
        DoubleCheck.provider(
            CancellationModule_ProvideWarningDialogDataFactory.create(builder.cancellationModule));

    this.provideContextProvider =
        DoubleCheck.provider(CancellationModule_ProvideContextFactory.create(builder.cancellationModule));

    // The repository factory receives the cached Context provider rather than the raw factory, so
    // it always gets the one memoized Context.
    this.provideRepositoryProvider =
        DoubleCheck.provider(
            CancellationModule_ProvideRepositoryFactory.create(
                builder.cancellationModule, provideContextProvider));

    this.provideOkHttpClientProvider =
        GrabRidesModule_ProvideOkHttpClientFactory.create(builder.grabRidesModule);

    this.provideGsonProvider = GrabRidesModule_ProvideGsonFactory.create(builder.grabRidesModule);

    // Retrofit is assembled from the client and Gson providers of the same GrabRidesModule, and
    // the API provider below is derived from this Retrofit provider.
    this.provideRetrofitProvider =
        GrabRidesModule_ProvideRetrofitFactory.create(
            builder.grabRidesModule, provideOkHttpClientProvider, provideGsonProvider);

    this.provideGrabRidesApiProvider =
        GrabRidesModule_ProvideGrabRidesApiFactory.create(
            builder.grabRidesModule, provideRetrofitProvider);

    // The presenter takes the view, dialog data, repository and rides API providers; the Context
    // reaches it only indirectly, through the repository.
    this.providePresenterProvider =
        DoubleCheck.provider(
            CancellationModule_ProvidePresenterFactory.create(
                builder.cancellationModule,
                provideViewProvider,
                provideWarningDialogDataProvider,
                provideRepositoryProvider,
                provideGrabRidesApiProvider));

    // The fragment's injected members are filled from the cached presenter provider, so the
    // presenter and everything beneath it are built at the first inject, not in build().
    this.warningDialogFragmentMembersInjector =
        WarningDialogFragment_MembersInjector.create(providePresenterProvider);
  }

  /**
   * Injecting two fragments with the same component gives both the same presenter, because the
   * presenter provider is memoized; a separate presenter needs a new component.
   */
  @Override
  public void inject(WarningDialogFragment warningDialogFragment) {
    warningDialogFragmentMembersInjector.injectMembers(warningDialogFragment);
  }

  /**
   * Only CancellationModule has a setter, so the GrabRidesModule used is always the default
   * instance created in build().
   */
  public static final class Builder {
    private CancellationModule cancellationModule;

    private GrabRidesModule grabRidesModule;

    private Builder() {}

    public CancellationComponent build() {
      // Fails fast with an IllegalStateException naming the module class when cancellationModule()
      // was never called.
      if (cancellationModule == null) {
        throw new IllegalStateException(CancellationModule.class.getCanonicalName() + " must be set");
      }
      if (grabRidesModule == null) {
        this.grabRidesModule = new GrabRidesModule();
      }
      return new DaggerCancellationComponent(this);
    }

    /**
     * A null argument throws NullPointerException here instead of the later IllegalStateException
     * from build(); calling this twice keeps the last module.
     */
    public Builder cancellationModule(CancellationModule cancellationModule) {
      this.cancellationModule = Preconditions.checkNotNull(cancellationModule);
      return this;
    }
  }
}
