/*
 * Fills a fragment's presenter and toast helper fields from two providers; create wraps the
 * constructor, and injectMembers must run on a non-null fragment before those fields are read.
 */
package com.zalnonia.passenger.hitch.dashboard.quickhitch;

import com.zalnonia.passenger.utils.ToastUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HitchQuickHitchFragment_MembersInjector
        implements MembersInjector<HitchQuickHitchFragment> {
    private final Provider<HitchQuickHitchContract.Presenter> presenterProvider;
    private final Provider<ToastUtils> toastUtilsProvider;

    public HitchQuickHitchFragment_MembersInjector(
            Provider<HitchQuickHitchContract.Presenter> presenterProvider,
            Provider<ToastUtils> mToastUtilsProvider) {
        // These null checks run only when Java assertions are enabled; otherwise a null provider
        // is stored and fails later at get().
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
        assert mToastUtilsProvider != null;
        this.toastUtilsProvider = mToastUtilsProvider;
    }

    public static MembersInjector<HitchQuickHitchFragment> create(
            Provider<HitchQuickHitchContract.Presenter> presenterProvider,
            Provider<ToastUtils> mToastUtilsProvider) {
        return new HitchQuickHitchFragment_MembersInjector(
                presenterProvider, mToastUtilsProvider);
    }

    @Override
    public void injectMembers(HitchQuickHitchFragment instance) {
        // A null fragment is rejected up front, so no provider is queried for it.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Each call asks the providers again, so injecting the same fragment twice may assign new
        // instances, depending on how the providers are scoped.
        instance.presenter = presenterProvider.get();
        instance.toastUtils = toastUtilsProvider.get();
    }
}
