package com.zalnonia.passenger.di.component.history;

/**
 * Provider to return history activity subcomponent
 */
public interface HistoryActivityComponentProvider {
    /**
     * Implementers return the history activity component that gives access to
     * plus(HistoryFragmentModule).
     */
    HistoryActivityComponent getHistoryActivityComponent();
}
