/*
 * Fills RegisterFragment's two @Inject fields, toastUtils and authRepository, from Dagger
 * providers. Each injection takes a new get() from each provider, so the binding's scope decides
 * whether instances are shared.
 */
package com.zalnonia.passenger.register.simplifiedregistration.fragment;

import com.zalnonia.passenger.repository.AuthRepository;
import com.zalnonia.passenger.utils.ToastUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegisterFragment_MembersInjector implements MembersInjector {
    private final Provider<ToastUtils> toastUtilsProvider;
    private final Provider<AuthRepository> authRepositoryProvider;

    @Override
    public void injectMembers(Object instance) {
        this.injectFields((RegisterFragment) instance);
    }

    public RegisterFragment_MembersInjector(Provider<ToastUtils> toastUtilsProvider, Provider<AuthRepository> authRepositoryProvider) {
        // These checks use assert, which runs only when Java assertions are enabled.
        assert toastUtilsProvider != null;
        this.toastUtilsProvider = toastUtilsProvider;
        assert authRepositoryProvider != null;
        this.authRepositoryProvider = authRepositoryProvider;
    }

    public static MembersInjector<RegisterFragment> create(Provider<ToastUtils> toastUtilsProvider, Provider<AuthRepository> authRepositoryProvider) { return new com.zalnonia.passenger.register.simplifiedregistration.fragment.RegisterFragment_MembersInjector(toastUtilsProvider, authRepositoryProvider); }

    /**
     * Throws on a null fragment; otherwise assigns both fields directly, so they must stay
     * non-private in RegisterFragment.
     */
    public void injectFields(RegisterFragment fragment) {
        if (fragment == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            fragment.toastUtils = this.toastUtilsProvider.get();
            fragment.authRepository = this.authRepositoryProvider.get();
        }
    }
}
