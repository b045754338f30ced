/*
 * Builds a ValidatePinActivityPresenter on request from three providers, then runs a members
 * injector over the new object. The constructor keeps the four collaborators, and create is a
 * static shortcut to it. Each get call pulls one value from every provider, passes them to the
 * presenter constructor and returns the injected result. Nothing is cached, so every get yields a
 * fresh presenter.
 */
package com.zalnonia.passenger.grabpin.contracts;

import com.zalnonia.passenger.grabpin.repo.GrabPinRepository;
import com.zalnonia.passenger.rx.IRxBinder;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ValidatePinActivityPresenter_Factory implements Factory<ValidatePinActivityPresenter> {
    private final MembersInjector<ValidatePinActivityPresenter> membersInjector;
    private final Provider<IRxBinder> rxBinderProvider;
    private final Provider<ValidatePinActivityContract.View> viewProvider;
    private final Provider<GrabPinRepository> grabPinRepositoryProvider;

    public ValidatePinActivityPresenter_Factory(MembersInjector<ValidatePinActivityPresenter> membersInjector, Provider<IRxBinder> rxBinderProvider, Provider<ValidatePinActivityContract.View> viewProvider, Provider<GrabPinRepository> grabPinRepositoryProvider) {
        // These asserts run only when the JVM has assertions enabled; otherwise a null provider is
        // stored silently and fails later inside get.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert rxBinderProvider != null;
        this.rxBinderProvider = rxBinderProvider;
        assert viewProvider != null;
        this.viewProvider = viewProvider;
        assert grabPinRepositoryProvider != null;
        this.grabPinRepositoryProvider = grabPinRepositoryProvider;
    }

    @Override
    public ValidatePinActivityPresenter get() {
        // Arguments follow the presenter constructor's order: binder, view, repository.
        return MembersInjectors.injectMembers(this.membersInjector, new ValidatePinActivityPresenter(this.rxBinderProvider.get(), this.viewProvider.get(), this.grabPinRepositoryProvider.get()));
    }

    public static Factory<ValidatePinActivityPresenter> create(MembersInjector<ValidatePinActivityPresenter> membersInjector, Provider<IRxBinder> rxBinderProvider, Provider<ValidatePinActivityContract.View> viewProvider, Provider<GrabPinRepository> grabPinRepositoryProvider) {
        return new ValidatePinActivityPresenter_Factory(membersInjector, rxBinderProvider, viewProvider, grabPinRepositoryProvider);
    }
}
