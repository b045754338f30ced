/*
 * Exposes AddCardModule's stored view as a Factory whose get() returns it on every call, rejecting
 * null.
 */
package com.zalnonia.passenger.di.module;

import com.zalnonia.passenger.wallet.creditcard.AddCardContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AddCardModule_ProvideAddCardViewFactory
        implements Factory<AddCardContract.IView> {
    private final AddCardModule module;

    public AddCardModule_ProvideAddCardViewFactory(AddCardModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public AddCardContract.IView get() {
        // A module built with a null view makes this throw a NullPointerException on each get(),
        // not when the factory is created.
        return Preconditions.checkNotNull(
                module.provideAddCardView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<AddCardContract.IView> create(AddCardModule module) {
        return new AddCardModule_ProvideAddCardViewFactory(module);
    }
}
