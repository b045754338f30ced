/*
 * Defines the calls between the tag management screen and its presenter. The presenter loads a tag
 * by id and reacts to email, save and switch events, and the view offers a setter for each setting
 * it displays.
 */
package com.zalnonia.passenger.grabwork.tagManagement;

public interface ManageTagContract {

    interface IView {
        void showEmailError();

        void setEmail(String rideEmail);

        void showTitle(String title, boolean userGroup);

        void setRideLayoutVisible(boolean show);

        void setReportFrequency(boolean receiveWeekly, boolean receiveMonthly);

        void showProgress(boolean show);

        /**
         * Sets the switch's visibility and starting state when a tag loads; setConcurSwitch is the
         * path that reverts it after a failed update.
         */
        void setConcurState(boolean showReceipt, boolean enabled);

        void setConcurSwitch(boolean enabled);

        void setMenuItemVisible(boolean show);

        void setEmailEnabled(boolean enabled);
    }

    interface IPresenter {
        void loadTag(int tagId);

        void onEmailTextChanged(String email);

        void onConcurToggled(boolean enabled);

        void onSaveEmail(String email);
    }
}
