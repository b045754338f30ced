/*
 * Injects the history loader and both booking loader managers; the overload used is picked at
 * compile time from the argument type.
 */
package com.zalnonia.passenger.di.component.booking;

import com.zalnonia.passenger.history.HistoryLoader;
import com.zalnonia.passenger.utils.loader.BookingLoaderManager;
import com.zalnonia.passenger.utils.loader.CurrentBookingLoaderManager;

public interface BookingLoaderComponent {
    void inject(HistoryLoader loader);

    void inject(BookingLoaderManager manager);

    void inject(CurrentBookingLoaderManager manager);
}
