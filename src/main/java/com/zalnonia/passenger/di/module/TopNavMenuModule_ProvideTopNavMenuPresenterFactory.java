/*
 * Makes TopNavMenuPresenter available as a Dagger Factory: it stores the TopNavMenuModule with
 * providers for a TopNavRepository and a TopNavMenuView, and each get() reads both, calls
 * provideTopNavMenuPresenter and throws NullPointerException if the result is null.
 */
package com.zalnonia.passenger.di.module;

import com.zalnonia.passenger.topNav.TopNavMenuPresenter;
import com.zalnonia.passenger.topNav.TopNavMenuView;
import com.zalnonia.passenger.topNav.TopNavRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TopNavMenuModule_ProvideTopNavMenuPresenterFactory implements Factory<TopNavMenuPresenter> {
  private final TopNavMenuModule module;
  private final Provider<TopNavRepository> topNavRepositoryProvider;
  private final Provider<TopNavMenuView> topNavMenuViewProvider;
  public TopNavMenuModule_ProvideTopNavMenuPresenterFactory(TopNavMenuModule module, Provider<TopNavRepository> topNavRepositoryProvider, Provider<TopNavMenuView> topNavMenuViewProvider) {  
    // Assertions guard the arguments only when enabled; otherwise a null provider fails at the
    // first get().
    assert module != null;
    this.module = module;
    assert topNavRepositoryProvider != null;
    this.topNavRepositoryProvider = topNavRepositoryProvider;
    assert topNavMenuViewProvider != null;
    this.topNavMenuViewProvider = topNavMenuViewProvider;
  }
  @Override 
  public TopNavMenuPresenter get() {  
    // The view handed over is whatever topNavMenuViewProvider returns, which may be the decorated
    // view or another TopNavMenuView.
    return Preconditions.checkNotNull(
        module.provideTopNavMenuPresenter(topNavRepositoryProvider.get(), topNavMenuViewProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
  public static Factory<TopNavMenuPresenter> create(TopNavMenuModule module, Provider<TopNavRepository> topNavRepositoryProvider, Provider<TopNavMenuView> topNavMenuViewProvider) {  
    return new TopNavMenuModule_ProvideTopNavMenuPresenterFactory(module, topNavRepositoryProvider, topNavMenuViewProvider);
  }
}
