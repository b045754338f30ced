/*
 * Pairs the tag report screen's interfaces: the presenter loads a tag and sends frequency changes,
 * and the view shows switches, progress and failures.
 */
package com.zalnonia.passenger.grabbiz.tagReport;

public interface TagReportContract {
    interface IView {
        void updateReportFrequency(boolean sendReportWeekly, boolean sendReportMonthly);

        void showProgressBar(boolean show);

        void showReceiptUpdateFailed(boolean prevWeekly, boolean prevMonthly);
    }

    interface IPresenter {
        void sendWeeklyReport(boolean sendReport);

        void sendMonthlyReport(boolean sendReport);

        void getTag(int tagId);
    }
}
