/*
 * Builds a new TopNavRepositoryImpl on every get(), taking the business service from its provider
 * at that moment. This factory keeps no instance between calls.
 */
package com.zalnonia.passenger.topNav;

import com.zalnonia.passenger.booking.repository.AvailableBusinessService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TopNavRepositoryImpl_Factory implements Factory<TopNavRepositoryImpl>
{
  private final Provider<AvailableBusinessService> businessServiceProvider;

  public TopNavRepositoryImpl_Factory(Provider<AvailableBusinessService> mBusinessServiceProvider)
  {

    // The assertion runs only when Java assertions are enabled.
    assert (mBusinessServiceProvider != null);
    this.businessServiceProvider = mBusinessServiceProvider;
  }

  /**
   * Each call asks the provider again, so a scoped or unscoped service follows that provider's own
   * rules.
   */
  public TopNavRepositoryImpl newInstance()
  {
    return new TopNavRepositoryImpl(businessServiceProvider.get());
  }

  public static Factory<TopNavRepositoryImpl> create(Provider<AvailableBusinessService> mBusinessServiceProvider)
  {
    return new TopNavRepositoryImpl_Factory(mBusinessServiceProvider);
  }

  @Override
  public TopNavRepositoryImpl get()
  {
    return newInstance();
  }
}
