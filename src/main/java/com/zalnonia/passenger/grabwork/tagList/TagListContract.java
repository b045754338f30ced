/*
 * Pairs the tag list view with its presenter: the presenter loads tags on request and hands them
 * to showTags.
 */
package com.zalnonia.passenger.grabwork.tagList;

import com.solrazo.passenger.model.TagType;

import java.util.List;

public interface TagListContract {

    interface IView {
        void showTags(List<TagType> tags);
    }

    interface IPresenter {
        void loadTags();
    }
}
