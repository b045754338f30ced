/*
 * Pairs the tag-report view callbacks with the presenter actions: the presenter loads a tag and
 * changes report flags, while the view shows switches, progress and results.
 */
package com.zalnonia.passenger.grabwork.tagReport;

public interface TagReportContract {

    interface IView {

        void showSwitches(boolean weekly, boolean monthly);

        void showProgress(boolean show);

        void showUpdateSuccess(boolean weekly, boolean monthly);
    }

    interface IPresenter {
        void loadTag(int id);

        void setWeeklyReport(boolean checked);

        void setMonthlyReport(boolean checked);
    }
}
