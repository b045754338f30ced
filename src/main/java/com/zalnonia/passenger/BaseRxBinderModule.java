/*
 * Holds one IRxBinder given at construction and hands it out unchanged through getRxBinder.
 */
package com.zalnonia.passenger;

import com.zalnonia.passenger.rx.IRxBinder;

public abstract class BaseRxBinderModule {

    private IRxBinder mRxBinder;

    public BaseRxBinderModule(IRxBinder rxBinder) {
        this.mRxBinder = rxBinder;
    }

    public IRxBinder getRxBinder() {
        return mRxBinder;
    }
}
