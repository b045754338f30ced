/*
 * Entry point WearService calls to start assembling a reply once the builder is constructed.
 */
package com.zalnonia.passenger.wear;

public interface SendDataReply
{
    void loadBooking();
}
