/*
 * View contract for showing, hiding and enabling a pooling option and reading back whether it is
 * selected.
 */
package com.zalnonia.passenger.booking.view;

public interface ISupplyPoolingView {

    void showPoolingPrompt();

    void hidePoolingPrompt();

    void showPoolingDetails();

    void hidePoolingDetails();

    void setPoolingEnabled(boolean enabled);

    boolean isPoolingSelected();

}
