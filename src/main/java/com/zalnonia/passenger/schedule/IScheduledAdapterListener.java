/*
 * Callback that tells a list's owner whether the list has become empty.
 */
package com.zalnonia.passenger.schedule;

public interface IScheduledAdapterListener {
	void onEmptyStateChanged(boolean isEmpty);
}
