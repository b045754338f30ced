/*
 * Builds a PartnerOutletsLocationPresenterImpl for Dagger from four providers. The constructor
 * stores the providers and create wraps that constructor. Each get call asks every provider for a
 * value and passes the values to the presenter's package-private constructor.
 */
package com.zalnonia.passenger.loyalty.details;

import com.solrazo.passenger.location.SDKLocationProvider;
import com.zalnonia.passenger.booking.IRewardsRepository;
import com.zalnonia.passenger.rx.IRxBinder;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PartnerOutletsLocationPresenterImpl_Factory implements Factory<PartnerOutletsLocationPresenterImpl> {
    private final Provider<PartnerOutletsLocationActivityContract.View> viewProvider;
    private final Provider<IRxBinder> rxBinderProvider;
    private final Provider<SDKLocationProvider> locationProvider;
    private final Provider<IRewardsRepository> repositoryProvider;

    
    public PartnerOutletsLocationPresenterImpl_Factory(Provider<PartnerOutletsLocationActivityContract.View> viewProvider, Provider<IRxBinder> rxBinderProvider, Provider<SDKLocationProvider> locationProvider, Provider<IRewardsRepository> repositoryProvider)
    {
        // These null checks run only when Java assertions are enabled.
        assert viewProvider != null;
        this.viewProvider = viewProvider;
        assert rxBinderProvider != null;
        this.rxBinderProvider = rxBinderProvider;
        assert locationProvider != null;
        this.locationProvider = locationProvider;
        assert repositoryProvider != null;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public PartnerOutletsLocationPresenterImpl get()
    {
        // Every call makes a new presenter and calls get on each of the four providers, in the
        // presenter constructor's parameter order: view, rx binder, location provider, repository.
        return new PartnerOutletsLocationPresenterImpl(viewProvider.get(), rxBinderProvider.get(), locationProvider.get(), repositoryProvider.get());
    }

    
    /**
     * Static shorthand for the constructor, taking the same four providers.
     */
    public static Factory<PartnerOutletsLocationPresenterImpl> create(Provider<PartnerOutletsLocationActivityContract.View> viewProvider, Provider<IRxBinder> rxBinderProvider, Provider<SDKLocationProvider> locationProvider, Provider<IRewardsRepository> repositoryProvider)
    {
        return new PartnerOutletsLocationPresenterImpl_Factory(viewProvider, rxBinderProvider, locationProvider, repositoryProvider);
    }
}
