/*
 * Dagger factory that builds PromoDialogPresenterImpl. It holds one provider for each constructor
 * argument plus a members injector. createInstance reads every provider, calls the constructor in
 * the order view, rx binder, repository, resources, and then passes the new object to the members
 * injector.
 */
package com.zalnonia.passenger.booking;

import com.zalnonia.passenger.IResourcesProvider;
import com.zalnonia.passenger.repository.PassengerRepository;
import com.zalnonia.passenger.rx.IRxBinder;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PromoDialogPresenterImpl_Factory
    implements Factory
{

    private final MembersInjector<PromoDialogPresenterImpl> membersInjector;
    private final Provider<PassengerRepository> repositoryProvider;
    private final Provider<IResourcesProvider> resourcesProvider;
    private final Provider<IRxBinder> rxBinderProvider;
    private final Provider<PromoDialogView> viewProvider;

    /**
     * Parameter order maps provider to the view, provider1 to the rx binder, provider2 to the
     * repository and provider3 to the resources provider.
     */
    public PromoDialogPresenterImpl_Factory(MembersInjector<PromoDialogPresenterImpl> membersInjector, Provider<PromoDialogView> provider, Provider<IRxBinder> provider1, Provider<PassengerRepository> provider2, Provider<IResourcesProvider> provider3)
    {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert provider != null;
        viewProvider = provider;
        assert provider1 != null;
        rxBinderProvider = provider1;
        assert provider2 != null;
        repositoryProvider = provider2;
        assert provider3 != null;
        resourcesProvider = provider3;
    }

    public static Factory<PromoDialogPresenterImpl> create(MembersInjector<PromoDialogPresenterImpl> membersInjector, Provider<PromoDialogView> provider, Provider<IRxBinder> provider1, Provider<PassengerRepository> provider2, Provider<IResourcesProvider> provider3)
    {
        return new PromoDialogPresenterImpl_Factory(membersInjector, provider, provider1, provider2, provider3);
    }

    public PromoDialogPresenterImpl createInstance()
    {
        // The values are passed in the same order as the PromoDialogPresenterImpl constructor's
        // parameters. Swapping providers here would hand the wrong type to the constructor.
        return MembersInjectors.injectMembers(membersInjector, new PromoDialogPresenterImpl(viewProvider.get(), rxBinderProvider.get(), repositoryProvider.get(), resourcesProvider.get()));
    }

    @Override
    public Object get()
    {
        // Each call builds a new presenter. Any sharing of one instance has to come from the
        // component's scoping.
        return createInstance();
    }
}
