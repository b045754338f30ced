/*
 * Declares the two sides of the driver dashboard: the View, which the activity implements for
 * toasts, mode switching and the match dialog, and a Presenter whose start the activity calls in
 * each onStart.
 */
package com.zalnonia.passenger.hitch.dashboard;

import com.solrazo.passenger.model.HitchPlan;

public interface HitchDriverDashboardContract {
    interface View {
        void showErrorToast();

        void showWarningToast();

        void showSuccessToast();

        void showFormattedToast(final String message);

        void navigateToSwitching();

        /**
         * The activity receives these arguments as confirmedCount, plansCount, requestsCount and
         * plan, in the same order.
         */
        void showMatchDialog(int confirmedCount, int totalPlans, int nonAcceptedRequests, HitchPlan mostRecentPlan);
    }

    interface Presenter {
        void start();
    }
}
