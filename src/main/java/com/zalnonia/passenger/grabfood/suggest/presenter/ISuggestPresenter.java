/*
 * Declares listener registration plus handlers for submitting and for a name change.
 */
package com.zalnonia.passenger.grabfood.suggest.presenter;

public interface ISuggestPresenter {
    void registerListener();

    void unRegisterListener();

    void withSubmit();

    void withNameChange();
}
