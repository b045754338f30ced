/*
 * Pairs the tag screen's view, which receives the list to display, with a presenter that loads
 * tags and reports whether any exist.
 */
package com.zalnonia.passenger.grabwork.tagBooking;

import com.solrazo.passenger.model.TagType;

import java.util.List;

public interface TagBookingContract {
    interface IView {
        void showTags(List<TagType> userTags);
    }

    interface IPresenter {
        void loadTags();

        boolean hasTags();
    }
}
