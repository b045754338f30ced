/*
 * Pairs the tag management list screen with a presenter that supplies its tags through
 * showTagList.
 */
package com.zalnonia.passenger.grabbiz.tagList;

import com.solrazo.passenger.model.TagType;

import java.util.List;

public interface TagListContract {
    interface IView {
        void showTagList(List<TagType> tagList);
    }

    interface IPresenter {
        void getTagList();
    }
}
