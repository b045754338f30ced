/*
 * Carries three collaborators handed in by the caller: the tier upgrade dialog view, an IRxBinder
 * and an IResourcesProvider. It exposes each one unchanged through a getter. Nothing is created
 * here, so every request returns the same objects given to the constructor.
 */
package com.zalnonia.passenger.di.module.rewards;

import com.zalnonia.passenger.IResourcesProvider;
import com.zalnonia.passenger.loyalty.membership.TierUpgradeDialogFragmentContract;
import com.zalnonia.passenger.rx.IRxBinder;

import dagger.Module;
import dagger.Provides;

@Module
public class TierUpgradeDialogFragmentModule {

    private TierUpgradeDialogFragmentContract.View view;
    private IResourcesProvider resourcesProvider;
    private IRxBinder rxBinder;

    public TierUpgradeDialogFragmentModule(TierUpgradeDialogFragmentContract.View view, IRxBinder rxBinder, IResourcesProvider resourcesProvider) {
        this.view = view;
        this.rxBinder = rxBinder;
        this.resourcesProvider = resourcesProvider;
    }

    @Provides
    TierUpgradeDialogFragmentContract.View getView() { return view; }

    @Provides
    IResourcesProvider getResourcesProvider() { return resourcesProvider; }

    @Provides
    IRxBinder getRxBinder() { return rxBinder; }

}
