package com.zalnonia.passenger.di.module.history;

import com.zalnonia.passenger.BaseRxBinderModule;
import com.zalnonia.passenger.history.booking.HistoryContract;
import com.zalnonia.passenger.history.food.HistoryGrabFoodContract;
import com.zalnonia.passenger.history.hitch.HistoryHitchContract;
import com.zalnonia.passenger.rx.IRxBinder;

/**
 * Dependency injection module so that we can pass in the IRxBinder from the fragment and the view from Presenter.
 *
 * Depending on the constructor used, provides the booking, hitch or GrabFood history view.
 */
public class HistoryFragmentModule extends BaseRxBinderModule {
    private HistoryContract.View historyView;
    private HistoryHitchContract.View historyHitchView;
    private HistoryGrabFoodContract.View historyGrabFoodView;

    /**
     * Each constructor sets exactly one view, and the other two stay null. Only the factory for
     * the matching view may be used with an instance, because the others throw on a null view.
     */
    public HistoryFragmentModule(IRxBinder rxBinder, HistoryContract.View historyView) {
        super(rxBinder);
        this.historyView = historyView;
    }

    public HistoryFragmentModule(IRxBinder rxBinder, HistoryHitchContract.View historyHitchView) {
        super(rxBinder);
        this.historyHitchView = historyHitchView;
    }

    public HistoryFragmentModule(IRxBinder rxBinder, HistoryGrabFoodContract.View historyGrabFoodView) {
        super(rxBinder);
        this.historyGrabFoodView = historyGrabFoodView;
    }

    /**
     * Null unless built with the booking-history constructor.
     */
    public HistoryContract.View getHistoryView() {
        return historyView;
    }

    /**
     * Null unless built with the hitch-history constructor.
     */
    public HistoryHitchContract.View getHistoryHitchView() {
        return historyHitchView;
    }

    /**
     * Null unless built with the GrabFood-history constructor.
     */
    public HistoryGrabFoodContract.View getHistoryGrabFoodView() {
        return historyGrabFoodView;
    }
}
