/*
 * Supplies food-screen repositories for injection. The business list is read at each get() rather
 * than at construction, so a provider whose value changes gives later repositories the newer list.
 */
package com.zalnonia.passenger.topNav;

import com.solrazo.passenger.rest.v3.models.Business;

import dagger.internal.Factory;

import java.util.List;

import javax.inject.Provider;

/**
 * Creates a new TopNavGrabFoodRepository on every get(), with the list the provider returns then.
 */
public final class TopNavGrabFoodRepository_Factory implements Factory<TopNavGrabFoodRepository>
{
  private final Provider<List<Business>> businessesProvider;

  public TopNavGrabFoodRepository_Factory(Provider<List<Business>> businessesProvider)
  {
    // Checked only when assertions are enabled.
    assert (businessesProvider != null);
    this.businessesProvider = businessesProvider;
  }

  @Override
  public TopNavGrabFoodRepository get()
  {
    return new TopNavGrabFoodRepository(businessesProvider.get());
  }

  public static Factory<TopNavGrabFoodRepository> create(Provider<List<Business>> businessesProvider)
  {
    // Same as the constructor, returned as the Factory interface.
    return new TopNavGrabFoodRepository_Factory(businessesProvider);
  }
}
