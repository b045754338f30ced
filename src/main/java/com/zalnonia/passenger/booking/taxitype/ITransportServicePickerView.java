package com.zalnonia.passenger.booking.taxitype;

/**
 * Shows a service error for the given booking id and error code.
 */
public interface ITransportServicePickerView {

    void showServiceError(String bookingId, int errorCode);

}
