/*
 * Loads a tag from the repository, pushes its two report flags to the view, and sends flag changes
 * to the repository while showing progress. The outcome comes back as a ManageTagResponse to the
 * @Subscribe handler. That handler copies the returned flags into the cached tagType, saves it and
 * hides progress. The view is held weakly, so each callback first checks that it still exists.
 */
package com.zalnonia.passenger.grabwork.tagReport;

import com.solrazo.passenger.model.TagType;
import com.solrazo.passenger.rest.model.ManageTagResponse;
import com.zalnonia.passenger.grabwork.GrabworkRepository;
import com.squareup.otto.Subscribe;

import java.lang.ref.WeakReference;

public class TagReportPresenter implements TagReportContract.IPresenter {

    /**
     * Held weakly so the presenter does not keep a destroyed view alive.
     */
    private WeakReference<TagReportContract.IView> viewRef;
    /**
     * Last tag loaded; loadTag must run before the change methods can reach the repository.
     */
    private TagType tagType;
    private GrabworkRepository repository;

    public TagReportPresenter(TagReportContract.IView view, GrabworkRepository repository) {
        viewRef = new WeakReference<>(view);
        this.repository = repository;
    }

    @Override
    public void loadTag(int id) {
        tagType = repository.getTag(id);
        TagReportContract.IView view = viewRef.get();
        if (view != null) {
            view.showSwitches(tagType.receiveReportWeekly(), tagType.receiveReportMonthly());
        }
    }

    @Override
    public void setWeeklyReport(boolean checked) {
        if (tagType != null) {
            // Only the weekly argument carries a value; monthly and the last argument are null,
            // and the concur flag is sent as currently stored.
            repository.manageTag(tagType.getId(), tagType.isConcurEnabled(), checked, null, null);
        }
        TagReportContract.IView view = viewRef.get();
        if (view != null) {
            view.showProgress(true);
        }
    }

    @Override
    public void setMonthlyReport(boolean checked) {
        if (tagType != null) {
            repository.manageTag(tagType.getId(), tagType.isConcurEnabled(), null, checked, null);
        }
        TagReportContract.IView view = viewRef.get();
        if (view != null) {
            view.showProgress(true);
        }
    }

    @Subscribe
    public void onUpdateReportResponse(ManageTagResponse response) {

        if (response.isSuccess()) {
            // A null field in the response leaves the cached flag unchanged; for example, a reply
            // with only weekly=true updates weekly and keeps monthly.
            if (response.getReceiveReportWeekly() != null) {
                tagType.setReceiveReportWeekly(response.getReceiveReportWeekly());
            }
            if (response.getReceiveReportMonthly() != null) {
                tagType.setReceiveReportMonthly(response.getReceiveReportMonthly());
            }
            repository.saveTag(tagType);
        }

        TagReportContract.IView view = viewRef.get();
        if (view != null) {
            view.showProgress(false);
            if (!response.isSuccess()) {
                // On a failed response the switches are redrawn from the cached tagType, which
                // this handler left unchanged.
                view.showUpdateSuccess(tagType.receiveReportWeekly(), tagType.receiveReportMonthly());
            }
        }
    }
}
