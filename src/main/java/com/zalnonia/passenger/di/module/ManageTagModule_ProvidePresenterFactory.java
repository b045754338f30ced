/*
 * Lets Dagger obtain a ManageTagContract.IPresenter: the factory holds the module with providers
 * for the view and the GrabworkRepository, and each get() reads both providers, hands the values
 * to ManageTagModule.providePresenter and throws if the result is null.
 */
package com.zalnonia.passenger.di.module;

import com.zalnonia.passenger.grabwork.GrabworkRepository;
import com.zalnonia.passenger.grabwork.tagManagement.ManageTagContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ManageTagModule_ProvidePresenterFactory implements Factory<ManageTagContract.IPresenter> {
  private final ManageTagModule module;
  private final Provider<ManageTagContract.IView> viewProvider;
  private final Provider<GrabworkRepository> repositoryProvider;
  public ManageTagModule_ProvidePresenterFactory(ManageTagModule module, Provider<ManageTagContract.IView> viewProvider, Provider<GrabworkRepository> repositoryProvider) {  
    // These checks only fire with assertions enabled, so a null provider otherwise surfaces as a
    // NullPointerException on the first get().
    assert module != null;
    this.module = module;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override 
  public ManageTagContract.IPresenter get() {  
    // The view comes from viewProvider rather than from the module's own field.
    return Preconditions.checkNotNull(
        module.providePresenter(viewProvider.get(), repositoryProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
  public static Factory<ManageTagContract.IPresenter> create(ManageTagModule module, Provider<ManageTagContract.IView> viewProvider, Provider<GrabworkRepository> repositoryProvider) {  
    return new ManageTagModule_ProvidePresenterFactory(module, viewProvider, repositoryProvider);
  }
}
