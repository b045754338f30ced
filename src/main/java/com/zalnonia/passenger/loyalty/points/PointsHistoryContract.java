/*
 * Pairs the points history presenter's start call with the view calls it drives: loading, history
 * keyed by category, and the error state.
 */
package com.zalnonia.passenger.loyalty.points;

import com.solrazo.passenger.rest.model.rewards.PointUsage;

import java.util.HashMap;
import java.util.List;

public class PointsHistoryContract {

    public interface IPresenter {
        void start();
    }

    public interface IView {

        void showLoading();

        void showHistory(HashMap<String, List<PointUsage>> usages);

        void showError();

    }
}
