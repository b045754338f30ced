/*
 * Requests the points history and turns the response into a map keyed "Earned_Points" and
 * "Spent_Points" for the view. The request and the result are separate steps, and the result
 * arrives as an event in onPointsHistoryLoaded. The view is held weakly, so both methods do
 * nothing once it has been collected.
 */
package com.zalnonia.passenger.loyalty.points;

import com.solrazo.passenger.rest.model.rewards.PointUsage;
import com.solrazo.passenger.rest.model.rewards.PointsHistoryResponse;
import com.zalnonia.passenger.booking.IRewardsRepository;
import com.squareup.otto.Subscribe;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;

public class PointsHistoryPresenter implements PointsHistoryContract.IPresenter {

    public static final String TAG = PointsHistoryPresenter.class.getSimpleName();

    private IRewardsRepository repository;
    /**
     * A weak reference, so the presenter does not keep the view alive. Every use checks get for
     * null first.
     */
    private WeakReference<PointsHistoryContract.IView> viewRef;

    public PointsHistoryPresenter(PointsHistoryContract.IView view, IRewardsRepository repository) {
        this.viewRef = new WeakReference<>(view);
        this.repository = repository;
    }

    @Override
    public void start() {
        PointsHistoryContract.IView view = viewRef.get();
        if (view != null) {
            view.showLoading();
            // Only shows loading and requests the points history. The results arrive
            // through onPointsHistoryLoaded.
            repository.requestPointsHistory();
        }
    }

    /**
     * The event bus delivers responses here only while the fragment has this presenter registered.
     */
    @Subscribe
    public void onPointsHistoryLoaded(PointsHistoryResponse response) {
        PointsHistoryContract.IView view = viewRef.get();

        if (view != null) {

            // An unsuccessful response shows the error and returns, so showHistory does not run.
            if (!response.isSuccess()) {
                view.showError();
                return;
            }

            // A category that is null in the response is left out of the map rather than stored as
            // null. For example, if the earned list is present and the spent list is null, the map
            // holds one key.
            HashMap<String, List<PointUsage>> usages = new HashMap<>();

            if (response.getEarnedHistory() != null) {
                usages.put("Earned_Points", response.getEarnedHistory());
            }

            if (response.getSpentHistory() != null) {
                usages.put("Spent_Points", response.getSpentHistory());
            }

            view.showHistory(usages);
        }
    }

}
