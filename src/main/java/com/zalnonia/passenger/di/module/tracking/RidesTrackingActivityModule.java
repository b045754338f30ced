/*
 * Exposes the rides tracking view and the rx binder given at construction as Dagger bindings,
 * returning the same two instances for the module's lifetime.
 */
package com.zalnonia.passenger.di.module.tracking;

import com.zalnonia.passenger.rx.IRxBinder;
import com.zalnonia.passenger.tracking.view.RidesTrackingView;

import dagger.Module;
import dagger.Provides;

@Module
public class RidesTrackingActivityModule
{

    private final IRxBinder rxBinder;
    private final RidesTrackingView view;

    /**
     * Parameter order is view first, binder second, the reverse of the field order.
     */
    public RidesTrackingActivityModule(RidesTrackingView view, IRxBinder rxBinder)
    {
        this.rxBinder = rxBinder;
        this.view = view;
    }

    @Provides
    public RidesTrackingView provideView()
    {
        return view;
    }

    @Provides
    public IRxBinder provideIRxBinder()
    {
        return rxBinder;
    }


}
