/*
 * Dagger members injector that fills the fragment's presenter field from a provider. injectMembers
 * casts its argument to the fragment and delegates to injectPresenter.
 */
package com.zalnonia.passenger.booking;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PromoDialogFragment_MembersInjector
    implements MembersInjector
{

    private final Provider<PromoDialogPresenter> presenterProvider;

    public PromoDialogFragment_MembersInjector(Provider<PromoDialogPresenter> provider)
    {
        // The assert runs only when assertions are enabled.
        assert provider != null;
        presenterProvider = provider;
    }

    public static MembersInjector<PromoDialogFragment> create(Provider<PromoDialogPresenter> provider)
    {
        return new PromoDialogFragment_MembersInjector(provider);
    }

    public void injectPresenter(PromoDialogFragment fragment)
    {
        if (fragment == null)
        {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The provider is asked again on each injection. Whether this yields a new presenter
        // depends on how the component scopes it.
        fragment.presenter = presenterProvider.get();
    }

    @Override
    public void injectMembers(Object o)
    {
        injectPresenter((PromoDialogFragment) o);
    }
}
