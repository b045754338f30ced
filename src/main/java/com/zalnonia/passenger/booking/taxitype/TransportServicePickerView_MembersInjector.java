/*
 * Fills a `TransportServicePickerView`'s `presenter` and `adapter` fields from two Dagger
 * providers; a new instance is taken from each provider on every `injectMembers` call.
 */
package com.zalnonia.passenger.booking.taxitype;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TransportServicePickerView_MembersInjector
        implements MembersInjector<TransportServicePickerView> {
    private final Provider<ITransportServicePickerPresenter> presenterProvider;
    private final Provider<TransportServicePickerRecyclerAdapter> adapterProvider;

    public TransportServicePickerView_MembersInjector(
            Provider<ITransportServicePickerPresenter> mPresenterProvider,
            Provider<TransportServicePickerRecyclerAdapter> mAdapterProvider) {
        // These asserts only run when Java assertions are enabled.
        assert mPresenterProvider != null;
        this.presenterProvider = mPresenterProvider;
        assert mAdapterProvider != null;
        this.adapterProvider = mAdapterProvider;
    }

    public static MembersInjector<TransportServicePickerView> create(
            Provider<ITransportServicePickerPresenter> mPresenterProvider,
            Provider<TransportServicePickerRecyclerAdapter> mAdapterProvider) {
        return new TransportServicePickerView_MembersInjector(mPresenterProvider, mAdapterProvider);
    }

    @Override
    public void injectMembers(TransportServicePickerView instance) {
        // A null target fails at once with a NullPointerException instead of failing later on a
        // field write.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The presenter is injected first, then the adapter.
        instance.presenter = presenterProvider.get();
        instance.adapter = adapterProvider.get();
    }
}
