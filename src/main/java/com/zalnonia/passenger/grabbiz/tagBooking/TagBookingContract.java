/*
 * Splits tag booking into a view that displays tag lists and a presenter that loads them and gates
 * the manage-tag menu item.
 */
package com.zalnonia.passenger.grabbiz.tagBooking;

import com.solrazo.passenger.model.TagType;

import java.util.List;

public interface TagBookingContract {
    interface IView {

        void showExpenseTags(final List<TagType> expenseTags);
    }

    interface IPresenter {

        void loadExpenseTags();

        boolean showManageTagOption();
    }
}
