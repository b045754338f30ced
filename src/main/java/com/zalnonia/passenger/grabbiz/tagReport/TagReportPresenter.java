/*
 * Loads a tag from the repository, sends weekly or monthly report changes for it, and applies the
 * server's answer. The view is held only through a WeakReference, so each call to it first checks
 * that it is still there. getTag sets mTag, which the send methods and the response handler then
 * read.
 */
package com.zalnonia.passenger.grabbiz.tagReport;

import com.solrazo.passenger.model.TagType;
import com.solrazo.passenger.rest.model.ManageTagResponse;
import com.zalnonia.passenger.grabbiz.GrabworkRepository;
import com.squareup.otto.Subscribe;

import java.lang.ref.WeakReference;

public class TagReportPresenter implements TagReportContract.IPresenter {
    private GrabworkRepository                  mRepository;
    private WeakReference<TagReportContract.IView> mView;
    private TagType mTag;

    public TagReportPresenter(TagReportContract.IView view, GrabworkRepository repository) {
        mView = new WeakReference<>(view);
        mRepository = repository;
    }

    @Override
    public void getTag(int tagId) {
        mTag = mRepository.getTagByTagId(tagId);
        TagReportContract.IView view = mView.get();
        if (view != null) {
            view.updateReportFrequency(mTag.receiveReportWeekly(), mTag.receiveReportMonthly());
        }
    }

    @Override
    public void sendWeeklyReport(boolean sendReport) {
        // Only the changed frequency carries a value. The other frequency and the last argument
        // are passed as null, mirroring sendMonthlyReport.
        if (mTag != null) {
            mRepository.updateTagSetting(mTag.getId(), mTag.isConcurEnabled(), sendReport, null, null);
        }

        TagReportContract.IView view = mView.get();

        if (view != null) {
            view.showProgressBar(true);
        }
    }

    @Override
    public void sendMonthlyReport(boolean sendReport) {
        if (mTag != null) {
            mRepository.updateTagSetting(mTag.getId(), mTag.isConcurEnabled(), null, sendReport, null);
        }

        TagReportContract.IView view = mView.get();

        if (view != null) {
            view.showProgressBar(true);
        }
    }

    /**
     * On failure mTag is left untouched, so it still holds the values from before the toggle. For
     * example, weekly was off, the user turns it on and the request fails: showReceiptUpdateFailed
     * receives false and the switch goes back off.
     */
    @Subscribe
    public void onUpdateReportResponse(ManageTagResponse response) {
        if (response.isSuccess()) {
            if (response.getReceiveReportWeekly() != null) {
                mTag.setReceiveReportWeekly(response.getReceiveReportWeekly());
            }

            if (response.getReceiveReportMonthly() != null) {
                mTag.setReceiveReportMonthly(response.getReceiveReportMonthly());
            }

            mRepository.saveTag(mTag);
        }
        TagReportContract.IView view = mView.get();

        if (view != null) {
            view.showProgressBar(false);
            if (!response.isSuccess()) {
                view.showReceiptUpdateFailed(mTag.receiveReportWeekly(), mTag.receiveReportMonthly());
            }
        }
    }
}
