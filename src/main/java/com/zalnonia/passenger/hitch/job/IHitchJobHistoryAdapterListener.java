package com.zalnonia.passenger.hitch.job;

/**
 * Helper interface for providing callback to Driver History
 */
public interface IHitchJobHistoryAdapterListener {
    /**
     * isEmpty is true when no bookings remain; the header and footer rows are not counted.
     */
    void onEmptyStateChanged(boolean isEmpty);

}
