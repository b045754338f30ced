/*
 * Pairs the screen's two roles: the presenter pushes tag state and feedback through IView, and the
 * view forwards loading, switch toggles, email edits and save requests through IPresenter.
 */
package com.zalnonia.passenger.grabbiz.tagManagement;

public interface ManageTagContract {

    interface IView {

        void updateTitle(String title, boolean isUserGroupTag);

        void updateReceiptEmail(String email);

        void updateRideReportLayout(boolean show);

        void updateReportFrequency(boolean weekly, boolean monthly);

        void updateConcurLayout(boolean show, boolean enabled);

        void showProgressBar(boolean show);

        /**
         * previousState is the value the switch must show again after the update fails.
         */
        void showUpdateConcurFailed(boolean previousState);

        void showSaveEmailItem(boolean show);

        void showInvalidEmailError();

        void allowChangeEmail(boolean allow);
    }

    interface IPresenter {

        void getTag(int id);

        void sendReceiptToConcur(boolean enable);

        void onEmailChanged(String email);

        void saveEmail(String email);

    }
}
