/*
 * Pairs the two sides of the suggestion form: the presenter receives the form fields, and the view
 * reports success or failure.
 */
package com.zalnonia.passenger.grabfood.suggest;

import com.zalnonia.passenger.mvp.IBaseView;

public interface MallSuggestContract {
    interface IView extends IBaseView {
        void showSuggestionSuccess();

        void showSuggestionFailure();
    }

    interface IPresenter {
        void submitSuggestion(String email, String name, String address, String phone, boolean workHere);
    }
}
