/*
 * Builds the tag list for the booking view from the repository: the tag at index 0 first, then the
 * user's own tags, or the default business tag when there are none. For example, two user tags
 * give three rows. The view is held weakly, so loadTags does nothing once it is gone. hasTags
 * returns true when user tags exist or the repository's concur flag is set.
 */
package com.zalnonia.passenger.grabwork.tagBooking;

import com.solrazo.passenger.model.TagType;
import com.zalnonia.passenger.grabwork.GrabworkRepository;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class TagBookingPresenter implements TagBookingContract.IPresenter {

    private WeakReference<TagBookingContract.IView> viewRef;
    private GrabworkRepository repository;

    public TagBookingPresenter(TagBookingContract.IView view, GrabworkRepository repository) {
        this.viewRef = new WeakReference<>(view);
        this.repository = repository;
    }

    @Override
    public void loadTags() {
        TagBookingContract.IView view = viewRef.get();
        if (view != null) {
            // A null result and an empty list are treated the same way and both lead to the
            // business tag.
            List<TagType> tags = repository.getUserTags();
            List<TagType> userTags = new ArrayList<>();

            userTags.add(repository.getTag(0));
            if (tags != null && tags.size() > 0) {
                userTags.addAll(tags);
            } else {
                userTags.add(TagType.getBusinessTag());
            }

            view.showTags(userTags);
        }
    }

    @Override
    public boolean hasTags() {
        List<TagType> grabworkUserTags = repository.getUserTags();
        boolean isConcurEnabled = repository.isConcurEnabled();
        return (grabworkUserTags != null && grabworkUserTags.size() > 0) || isConcurEnabled;
    }
}
