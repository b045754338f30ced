/*
 * Loads one tag from GrabworkRepository, pushes its fields to the view, and applies switch and
 * email changes. Changes are either saved locally or sent as a server update whose result arrives
 * on the event bus as a ManageTagResponse. mTag is set by getTag and read by every later call, so
 * getTag has to run first. The view is held weakly and is checked for null before each use.
 */
package com.zalnonia.passenger.grabbiz.tagManagement;

import android.util.Patterns;

import com.solrazo.passenger.model.TagType;
import com.solrazo.passenger.rest.model.ManageTagResponse;
import com.zalnonia.passenger.grabbiz.GrabworkRepository;
import com.squareup.otto.Subscribe;

import java.lang.ref.WeakReference;

public class ManageTagPresenter implements ManageTagContract.IPresenter {

    private final WeakReference<ManageTagContract.IView> mView;
    private final GrabworkRepository                     mGrabworkRepository;
    private       TagType                                mTag;

    public ManageTagPresenter(ManageTagContract.IView view, GrabworkRepository grabworkRepository) {
        mView = new WeakReference<>(view);
        mGrabworkRepository = grabworkRepository;
    }

    @Override
    public void getTag(int id) {
        final ManageTagContract.IView view = mView.get();
        if (view != null) {
            // Replaced on every call, so each resume discards the previously loaded copy.
            mTag = mGrabworkRepository.getTagByTagId(id);
            // Ride reports are shown for user group tags and for business tags.
            view.updateRideReportLayout(mTag.isUserGroupTag() || mTag.isBusinessTag());
            view.updateReceiptEmail(mTag.getEmail());
            view.updateTitle(mTag.getDisplayName(), mTag.isUserGroupTag());
            view.updateReportFrequency(mTag.receiveReportWeekly(), mTag.receiveReportMonthly());
            view.updateConcurLayout(mGrabworkRepository.isConcurConnected(), mTag.isConcurEnabled());
            view.allowChangeEmail(mTag.isBusinessTag());
        }
    }

    @Override
    public void sendReceiptToConcur(boolean enable) {
        final ManageTagContract.IView view = mView.get();
        if (view != null) {
            if (mTag.getId() == 0) {// id 0: update the stored tag directly
                mTag.setConcurEnabled(enable);
                mGrabworkRepository.saveTag(mTag);
            } else {
                // Nonzero ids go to the server with the other settings passed as null; the
                // progress dialog stays until onUpdateConcurResponse hides it.
                view.showProgressBar(true);
                mGrabworkRepository.updateTagSetting(mTag.getId(), enable, null, null, null);
            }
        }
    }

    @Override
    public void onEmailChanged(String email) {
        final ManageTagContract.IView view = mView.get();
        if (mTag != null && view != null) {
            view.showSaveEmailItem(!email.equals(mTag.getEmail()));
        }
    }

    @Override
    public void saveEmail(String email) {
        final ManageTagContract.IView view = mView.get();
        // An address failing Patterns.EMAIL_ADDRESS only shows the error; the repository is not
        // called.
        if (Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            if (mTag != null) {
                // Resends the current concur flag unchanged along with the new email; mTag itself
                // changes only when a successful response arrives.
                mGrabworkRepository.updateTagSetting(mTag.getId(), mTag.isConcurEnabled(), null, null, email);
            }

            if (view != null) {
                view.showSaveEmailItem(false);
                view.showProgressBar(true);
            }

        } else {
            if (view != null) {
                view.showInvalidEmailError();
            }
        }
    }

    @Subscribe
    public void onUpdateConcurResponse(ManageTagResponse response) {
        if (response.isSuccess()) {
            mTag.setConcurEnabled(response.isConcurEnabled());
            String workEmail = response.getWorkEmail();
            if (workEmail != null) {
                mTag.setEmail(workEmail);
            }
            mGrabworkRepository.saveTag(mTag);
        }
        final ManageTagContract.IView view = mView.get();
        if (view != null) {
            view.showProgressBar(false);
            if (!response.isSuccess()) {
                view.showUpdateConcurFailed(mTag.isConcurEnabled());
            }
        }
    }
}
