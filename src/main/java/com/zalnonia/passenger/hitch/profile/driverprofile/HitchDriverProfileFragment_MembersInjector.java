/*
 * Fills the fragment's three @Inject fields from providers. Each injectMembers call takes one
 * instance from each provider, in this order: Facebook manager, presenter, toast helper.
 */
package com.zalnonia.passenger.hitch.profile.driverprofile;

import com.zalnonia.passenger.hitch.HitchFaceBookConnectManager;
import com.zalnonia.passenger.utils.ToastUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HitchDriverProfileFragment_MembersInjector implements MembersInjector<HitchDriverProfileFragment> {
    private final Provider<HitchFaceBookConnectManager> facebookManagerProvider;

    private final Provider<HitchDriverProfileContract.Presenter> presenterProvider;

    private final Provider<ToastUtils> toastUtilsProvider;

    public HitchDriverProfileFragment_MembersInjector(Provider<HitchFaceBookConnectManager> mHitchFaceBookConnectManagerProvider, Provider<HitchDriverProfileContract.Presenter> mPresenterProvider, Provider<ToastUtils> mToastUtilsProvider) {
        // These assert checks run only when assertions are enabled. Otherwise a null provider is
        // stored and only fails later, in injectMembers.
        assert mHitchFaceBookConnectManagerProvider != null;
        this.facebookManagerProvider = mHitchFaceBookConnectManagerProvider;
        assert mPresenterProvider != null;
        this.presenterProvider = mPresenterProvider;
        assert mToastUtilsProvider != null;
        this.toastUtilsProvider = mToastUtilsProvider;
    }

    @Override
    public void injectMembers(HitchDriverProfileFragment instance) {
        // A null fragment fails at once with a NullPointerException, before any field is assigned.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Direct field writes work because the fragment's injected fields are package-visible and
        // this class shares that package.
        instance.facebookConnectManager = facebookManagerProvider.get();
        instance.presenter = presenterProvider.get();
        instance.toastUtils = toastUtilsProvider.get();
    }

    /**
     * Static factory equivalent to the constructor, taking the providers in the same order.
     */
    public static MembersInjector<HitchDriverProfileFragment> create(Provider<HitchFaceBookConnectManager> mHitchFaceBookConnectManagerProvider, Provider<HitchDriverProfileContract.Presenter> mPresenterProvider, Provider<ToastUtils> mToastUtilsProvider) {
        return new HitchDriverProfileFragment_MembersInjector(mHitchFaceBookConnectManagerProvider, mPresenterProvider, mToastUtilsProvider);
    }
}
