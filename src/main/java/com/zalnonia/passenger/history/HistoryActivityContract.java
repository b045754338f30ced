package com.zalnonia.passenger.history;

/**
 * Contract for Booking History Activity
 */
public interface HistoryActivityContract {
    /**
     * Actions the booking history screen asks of its presenter.
     */
    interface Presenter {

        // download booking history
        void loadHistory();

        void trackPageSelected(int position, boolean showHitchTab);

    }
}
