/*
 * Callback that reports whether an adapter's list is empty after its data is replaced.
 */
package com.zalnonia.passenger.history;

public interface IHistoryAdapterListener {
    void onEmptyStateChanged(boolean isEmpty);
}
