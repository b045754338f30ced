/*
 * Sets GrabHttpInterceptor.sessionRepository from a Provider. This happens either through an
 * instance made by create and used as a MembersInjector, or through the static
 * injectSessionRepository helper. Each call fetches a value from the Provider again, so whether
 * the repository is shared depends on that Provider.
 */
package com.solrazo.passenger.rest;

import com.solrazo.passenger.session.SessionRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GrabHttpInterceptor_MembersInjector implements MembersInjector<GrabHttpInterceptor> {
  private final Provider<SessionRepository> sessionRepositoryProvider;

  public GrabHttpInterceptor_MembersInjector(Provider<SessionRepository> sessionRepositoryProvider) {  
    // This check runs only when Java assertions are enabled.
    assert sessionRepositoryProvider != null;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
  }

  @Override
  public void injectMembers(GrabHttpInterceptor instance) {  
    // A null target is rejected with an explicit NullPointerException before the Provider is asked
    // for anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.sessionRepository = sessionRepositoryProvider.get();
  }

  public static MembersInjector<GrabHttpInterceptor> create(Provider<SessionRepository> sessionRepositoryProvider) {  
      return new GrabHttpInterceptor_MembersInjector(sessionRepositoryProvider);
  }

  /**
   * Field injection for GrabHttpInterceptor.sessionRepository
   */
  public static void injectSessionRepository(GrabHttpInterceptor instance, Provider<SessionRepository> sessionRepositoryProvider) {  
    // There is no null check here, unlike injectMembers, so a null instance fails on the field
    // assignment itself.
    instance.sessionRepository = sessionRepositoryProvider.get();
  }
}
