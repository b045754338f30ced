/*
 * Dagger members injector that sets ActivateFragment's toastUtils and authRepository from the two
 * providers it is built with.
 */
package com.zalnonia.passenger.register.simplifiedregistration.fragment;

import com.zalnonia.passenger.repository.AuthRepository;
import com.zalnonia.passenger.utils.ToastUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActivateFragment_MembersInjector implements MembersInjector<ActivateFragment> {
  private final Provider<ToastUtils> toastUtilsProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  public ActivateFragment_MembersInjector(
      Provider<ToastUtils> toastUtilsProvider,
      Provider<AuthRepository> authRepositoryProvider) {
    // Asserts run only when assertions are enabled, so otherwise a null provider surfaces later,
    // in injectMembers.
    assert toastUtilsProvider != null;
    this.toastUtilsProvider = toastUtilsProvider;
    assert authRepositoryProvider != null;
    this.authRepositoryProvider = authRepositoryProvider;
  }

  public static MembersInjector<ActivateFragment> create(
      Provider<ToastUtils> toastUtilsProvider,
      Provider<AuthRepository> authRepositoryProvider) {
    return new ActivateFragment_MembersInjector(toastUtilsProvider, authRepositoryProvider);
  }

  @Override
  public void injectMembers(ActivateFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the providers again; whether this yields new instances depends on each
    // provider's scope.
    instance.toastUtils = toastUtilsProvider.get();
    instance.authRepository = authRepositoryProvider.get();
  }
}
