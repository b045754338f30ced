/*
 * Hands the customer support view and presenter to the Dagger graph; the module keeps the view
 * given at construction and builds presenters from it.
 */
package com.zalnonia.passenger.di.module.support;

import com.solrazo.passenger.location.SDKLocationProvider;
import com.zalnonia.passenger.support.CustomerSupportContract;
import com.zalnonia.passenger.support.CustomerSupportPresenter;

import dagger.Module;
import dagger.Provides;

@Module
public class CustomerSupportModule
{
    private CustomerSupportContract.IView view;

    public CustomerSupportModule(CustomerSupportContract.IView view)
    {
        this.view = view;
    }

    @Provides
    public CustomerSupportContract.IView getView()
    {
        return view;
    }

    @Provides
    public CustomerSupportContract.IPresenter providePresenter(CustomerSupportContract.IView view, SDKLocationProvider sdkLocationProvider)
    {
        return new CustomerSupportPresenter(view, sdkLocationProvider);
    }
}
