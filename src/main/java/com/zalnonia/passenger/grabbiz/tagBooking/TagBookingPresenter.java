/*
 * Builds the tag list for the booking screen from the repository and decides whether tag
 * management is offered. The view is held weakly, so a load after the view is gone does nothing.
 */
package com.zalnonia.passenger.grabbiz.tagBooking;

import com.solrazo.passenger.model.TagType;
import com.zalnonia.passenger.grabbiz.GrabworkRepository;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class TagBookingPresenter implements TagBookingContract.IPresenter {
    private WeakReference<TagBookingContract.IView> mView;
    private GrabworkRepository mRepository;

    public TagBookingPresenter(final TagBookingContract.IView view,
        final GrabworkRepository repository) {
        mView = new WeakReference<>(view);
        mRepository = repository;
    }

    @Override
    public void loadExpenseTags() {
        final TagBookingContract.IView view = mView.get();
        if (view != null) {
            final List<TagType> userGroupTagTypes = mRepository.getUserGroupTags();
            final List<TagType> expenseTags = new ArrayList<>();
            // The tag with id 0 always comes first; a null or empty group list therefore yields
            // exactly two entries.
            expenseTags.add(mRepository.getTagByTagId(0));

            final boolean hasUserGroups = userGroupTagTypes != null && userGroupTagTypes.size() > 0;
            if (hasUserGroups) {
                expenseTags.addAll(userGroupTagTypes);
            } else {
                // No user group tags: offer the generic business tag instead
                expenseTags.add(TagType.getBusinessTag());
            }
            view.showExpenseTags(expenseTags);
        }
    }

    @Override
    public boolean showManageTagOption() {
        final List<TagType> userGroupTagTypes = mRepository.getUserGroupTags();
        final boolean isConcurConnected = mRepository.isConcurConnected();
        // && binds tighter than ||, so this is true when there is at least one group tag or the
        // connection flag is set; a null list with the flag false gives false.
        return userGroupTagTypes != null && userGroupTagTypes.size() > 0 || isConcurConnected;
    }
}
