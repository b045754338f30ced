/*
 * Holds the acknowledge screen's view and an IRxBinder passed in by the caller, exposing each
 * through a package-private getter read by the two factories in this package.
 */
package com.zalnonia.passenger.di.module.hitch;

import com.zalnonia.passenger.hitch.register.acknowledge.HitchAcknowledgeContract;
import com.zalnonia.passenger.rx.IRxBinder;

public class HitchAcknowledgeModule {

    private HitchAcknowledgeContract.View view;
    private IRxBinder rxBinder;

    public HitchAcknowledgeModule(HitchAcknowledgeContract.View view, IRxBinder rxBinder) {
        this.view = view;
        this.rxBinder = rxBinder;
    }

    /**
     * Returns the stored reference as is; a null given to the constructor comes back null.
     */
    HitchAcknowledgeContract.View getView() {
        return view;
    }

    IRxBinder getRxBinder() {
        return rxBinder;
    }
}
