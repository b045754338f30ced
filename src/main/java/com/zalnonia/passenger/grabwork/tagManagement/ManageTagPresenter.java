/*
 * Loads one tag from the repository, fills the view from it and turns user edits into repository
 * updates. The loaded tag is kept in a field that later calls read, so loadTag must run before the
 * switch, save and response handlers. Changes to non-default tags go through repository.manageTag
 * and finish asynchronously in onUpdateConcurResponse. That handler stores the server's values
 * locally and hides the progress dialog.
 */
package com.zalnonia.passenger.grabwork.tagManagement;

import android.util.Patterns;

import com.solrazo.passenger.model.TagType;
import com.solrazo.passenger.rest.model.ManageTagResponse;
import com.zalnonia.passenger.grabwork.GrabworkRepository;
import com.squareup.otto.Subscribe;

import java.lang.ref.WeakReference;

public class ManageTagPresenter implements ManageTagContract.IPresenter {

    private final WeakReference<ManageTagContract.IView> viewRef;
    private final GrabworkRepository repository;
    private TagType tag;

    public ManageTagPresenter(ManageTagContract.IView view, GrabworkRepository grabworkRepository) {
        viewRef = new WeakReference<>(view);
        repository = grabworkRepository;
    }

    @Override
    public void loadTag(int tagId) {
        ManageTagContract.IView view = viewRef.get();
        if (view != null) {
            this.tag = repository.getTag(tagId);

            // The ride layout shows for user group tags and for business tags; only business tags
            // get an editable email field, set below.
            view.setRideLayoutVisible(tag.isUserGroupTag() || tag.isBusinessTag());
            view.setEmail(tag.getEmail());
            view.showTitle(tag.getDisplayName(), tag.isUserGroupTag());
            view.setReportFrequency(tag.receiveReportWeekly(), tag.receiveReportMonthly());
            view.setConcurState(repository.isConcurEnabled(), tag.isConcurEnabled());
            view.setEmailEnabled(tag.isBusinessTag());
        }
    }

    @Override
    public void onConcurToggled(boolean enabled) {
        ManageTagContract.IView view = viewRef.get();
        if (view != null) {
            // Default tags (id 0) are stored locally only
            if (tag.getId() == 0) {
                tag.setConcurEnabled(enabled);
                repository.saveTag(tag);
            } else {
                view.showProgress(true);
                // Shows progress first; the outcome arrives in onUpdateConcurResponse, which hides
                // it.
                repository.manageTag(tag.getId(), enabled, null, null, null);
            }
        }
    }

    @Override
    public void onEmailTextChanged(String email) {
        ManageTagContract.IView view = viewRef.get();
        if (tag != null && view != null) {
            // The save item is visible only while the text differs from the stored email. For
            // example, stored "x" and typed "xy" shows it, and typing back to "x" hides it.
            view.setMenuItemVisible(!email.equals(tag.getEmail()));
        }
    }

    @Override
    public void onSaveEmail(String email) {
        ManageTagContract.IView view = viewRef.get();
        // Text that does not match the pattern never reaches the repository; only the error is
        // shown.
        if (Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            if (tag != null) {
                // Passes the tag's current flag so that saving the email leaves the switch setting
                // unchanged.
                repository.manageTag(tag.getId(), tag.isConcurEnabled(), null, null, email);
            }
            if (view != null) {
                view.setMenuItemVisible(false);
                view.showProgress(true);
            }
        } else {
            if (view != null) {
                view.showEmailError();
            }
        }
    }


    @Subscribe
    public void onUpdateConcurResponse(ManageTagResponse response) {
        // On success, the server's flag and email replace the local values and are saved; a null
        // email keeps the old one.
        if (response.isSuccess()) {
            this.tag.setConcurEnabled(response.isConcurEnabled());
            String updatedEmail = response.getWorkEmail();
            if (updatedEmail != null) {
                tag.setEmail(updatedEmail);
            }
            repository.saveTag(tag);
        }

        ManageTagContract.IView view = viewRef.get();
        if (view != null) {
            view.showProgress(false);
            if (!response.isSuccess()) {
                // On failure the tag was not changed, so its flag is still the last confirmed
                // value and the switch is reset to it.
                view.setConcurSwitch(tag.isConcurEnabled());
            }
        }
    }
}
