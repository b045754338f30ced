/*
 * Builds a ValidatePinPresenter on request from providers for the binder, repository and view,
 * then runs a members injector over it. The constructor stores the collaborators and create is a
 * static shortcut to it. Each get call draws once from every provider and returns a new injected
 * presenter, so no instance is shared between calls.
 */
package com.zalnonia.passenger.grabpin.contracts;

import com.zalnonia.passenger.grabpin.repo.GrabPinRepository;
import com.zalnonia.passenger.rx.IRxBinder;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ValidatePinPresenter_Factory implements Factory<ValidatePinPresenter> {
    private final MembersInjector<ValidatePinPresenter> membersInjector;
    private final Provider<IRxBinder> rxBinderProvider;
    private final Provider<GrabPinRepository> grabPinRepositoryProvider;
    private final Provider<ValidatePinContract.View> viewProvider;

    public ValidatePinPresenter_Factory(MembersInjector<ValidatePinPresenter> membersInjector, Provider<IRxBinder> rxBinderProvider, Provider<GrabPinRepository> grabPinRepositoryProvider, Provider<ValidatePinContract.View> viewProvider) {
        // These null checks take effect only with JVM assertions enabled.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert rxBinderProvider != null;
        this.rxBinderProvider = rxBinderProvider;
        assert grabPinRepositoryProvider != null;
        this.grabPinRepositoryProvider = grabPinRepositoryProvider;
        assert viewProvider != null;
        this.viewProvider = viewProvider;
    }

    @Override
    public ValidatePinPresenter get() {
        // Arguments follow this presenter's constructor order: binder, repository, view.
        return MembersInjectors.injectMembers(this.membersInjector, new ValidatePinPresenter(this.rxBinderProvider.get(), this.grabPinRepositoryProvider.get(), this.viewProvider.get()));
    }

    public static Factory<ValidatePinPresenter> create(MembersInjector<ValidatePinPresenter> membersInjector, Provider<IRxBinder> rxBinderProvider, Provider<GrabPinRepository> grabPinRepositoryProvider, Provider<ValidatePinContract.View> viewProvider) {
        return new ValidatePinPresenter_Factory(membersInjector, rxBinderProvider, grabPinRepositoryProvider, viewProvider);
    }
}
