/*
 * Carries the view, Rx binder and resources provider for the earn-points screen, set once in the
 * constructor and returned unchanged by getters that the three matching factories in this package
 * read.
 */
package com.zalnonia.passenger.di.module.rewards;

import com.zalnonia.passenger.IResourcesProvider;
import com.zalnonia.passenger.loyalty.membership.HowToEarnPointContract;
import com.zalnonia.passenger.rx.IRxBinder;

public class HowToEarnPointModule {
    private HowToEarnPointContract.View view;
    private IRxBinder rxBinder;
    private IResourcesProvider resourcesProvider;

    /**
     * Arguments are stored without checks; a null only fails in the factory that supplies it.
     */
    public HowToEarnPointModule(HowToEarnPointContract.View view, IRxBinder rxBinder, IResourcesProvider resourcesProvider) {
        this.view = view;
        this.rxBinder = rxBinder;
        this.resourcesProvider = resourcesProvider;
    }

    public IResourcesProvider getResourcesProvider() {
        return resourcesProvider;
    }

    public IRxBinder getRxBinder() {
        return rxBinder;
    }

    public HowToEarnPointContract.View getView() {
        return view;
    }
}
