/*
 * Injects the history activity and, through plus, derives a child component from a history
 * fragment module for the history fragments.
 */
package com.zalnonia.passenger.di.component.history;

import com.zalnonia.passenger.di.module.history.HistoryFragmentModule;
import com.zalnonia.passenger.history.HistoryActivity;

public interface HistoryActivityComponent {
    void inject(HistoryActivity historyActivity);

    HistoryFragmentComponent plus(HistoryFragmentModule historyFragmentModule);
}
