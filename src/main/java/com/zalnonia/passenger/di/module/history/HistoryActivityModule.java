package com.zalnonia.passenger.di.module.history;

import com.zalnonia.passenger.rx.IRxBinder;

/**
 * Dependency injection module so that we can pass in the IRxBinder from the activity.
 */
public class HistoryActivityModule {

    private IRxBinder rxBinder;

    /**
     * The binder is stored as given, without a null check. A null only surfaces when the factory
     * asks for it.
     */
    public HistoryActivityModule(IRxBinder rxBinder) {
        this.rxBinder = rxBinder;
    }

    public IRxBinder getRxBinder() {
        return rxBinder;
    }
}
