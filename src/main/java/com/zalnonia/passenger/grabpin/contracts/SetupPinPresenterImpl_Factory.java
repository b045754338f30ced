/*
 * Dagger factory that builds a new SetupPinPresenterImpl on each get() from the current view and
 * callbacks providers. Unlike the presenter factories that take a members injector, this one has
 * no post-construction injection step.
 */
package com.zalnonia.passenger.grabpin.contracts;

import com.zalnonia.passenger.grabpin.presentation.fragments.SetupPinFragment;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SetupPinPresenterImpl_Factory implements Factory<SetupPinPresenterImpl> {
	private final Provider<SetupPinContract.View> viewProvider;

	private final Provider<SetupPinFragment.ISetupPinCallbacks> callbacksProvider;

	public SetupPinPresenterImpl_Factory(
			Provider<SetupPinContract.View> viewProvider,
			Provider<SetupPinFragment.ISetupPinCallbacks> callbacksProvider) {
		// Checked only with JVM assertions enabled; otherwise a null provider fails inside get().
		assert viewProvider != null;
		this.viewProvider = viewProvider;
		assert callbacksProvider != null;
		this.callbacksProvider = callbacksProvider;
	}

	@Override
	public SetupPinPresenterImpl get() {
		return new SetupPinPresenterImpl(viewProvider.get(), callbacksProvider.get());
	}

	public static Factory<SetupPinPresenterImpl> create(
			Provider<SetupPinContract.View> viewProvider,
			Provider<SetupPinFragment.ISetupPinCallbacks> callbacksProvider) {
		// Wraps the providers without calling them; nothing is built until get().
		return new SetupPinPresenterImpl_Factory(viewProvider, callbacksProvider);
	}
}
