package com.zalnonia.passenger.booking.taxitype;

/**
 * Shows the label and direction of the switch-page button.
 */
public interface ITransportServicePickerView {

    void showSwitchPageLabel(String label, int direction);

}
