/*
 * Builds a new BookingTaxiLogImpl on every call and returns it typed as PromoLog.
 */
package com.zalnonia.passenger.di.module.booking;

import com.zalnonia.passenger.booking.logs.BookingTaxiLogImpl;
import com.zalnonia.passenger.booking.logs.PromoLog;

public class BookingLogModule {
    PromoLog createBookingTaxiLog(){
        return new BookingTaxiLogImpl();
    }
}
