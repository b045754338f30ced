/*
 * Builds the list for the tag list screen from the repository and pushes it to the view, which it
 * holds only through a weak reference.
 */
package com.zalnonia.passenger.grabwork.tagList;

import com.solrazo.passenger.model.TagType;
import com.zalnonia.passenger.grabwork.GrabworkRepository;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class TagListPresenter implements TagListContract.IPresenter {

    private WeakReference<TagListContract.IView> viewRef;
    private GrabworkRepository repository;

    public TagListPresenter(TagListContract.IView view, GrabworkRepository repository) {
        viewRef = new WeakReference<>(view);
        this.repository = repository;
    }

    @Override
    public void loadTags() {
        TagListContract.IView view = viewRef.get();
        // If the view has been collected, nothing is read from the repository.
        if (view != null) {
            List<TagType> tags = new ArrayList<>();
            if (repository.isConcurEnabled()) {
                // The built-in personal tag goes first, and only when isConcurEnabled is true.
                // With the flag on and two user tags, the view gets three rows.
                tags.add(TagType.getPersonalTag());
            }
            tags.addAll(repository.getUserTags());
            view.showTags(tags);
        }
    }
}
