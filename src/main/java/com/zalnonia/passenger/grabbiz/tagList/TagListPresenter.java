/*
 * Assembles the tag management list and pushes it to the view, doing nothing once the weakly held
 * view is gone.
 */
package com.zalnonia.passenger.grabbiz.tagList;

import com.solrazo.passenger.model.TagType;
import com.zalnonia.passenger.grabbiz.GrabworkRepository;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class TagListPresenter implements TagListContract.IPresenter {
    private WeakReference<TagListContract.IView> mView;
    private GrabworkRepository mRepository;

    public TagListPresenter(TagListContract.IView view, GrabworkRepository repository) {
        mView = new WeakReference<>(view);
        mRepository = repository;
    }

    @Override public void getTagList() {
        final TagListContract.IView view = mView.get();
        if (view != null) {
            final List<TagType> tagTypeList = new ArrayList<>();
            // The personal tag leads the list only when the repository reports the connection;
            // with it unset and no group tags, the view gets an empty list.
            if (mRepository.isConcurConnected()) {
                tagTypeList.add(TagType.getPersonalTag());
            }
            final List<TagType> userGroupTags = mRepository.getUserGroupTags();
            if (userGroupTags != null) {
                tagTypeList.addAll(userGroupTags);
            }
            view.showTagList(tagTypeList);
        }
    }
}
