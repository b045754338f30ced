/*
 * Declares the booking-level entry points: factory methods that return child components for the
 * taxi screen, the two bottom navigation variants and the pickup/drop-off widget, plus a
 * class-keyed map of providers for builder-made components.
 */
package com.zalnonia.passenger.di.component.booking;

import com.zalnonia.passenger.di.component.SubComponentBuilder;
import com.zalnonia.passenger.di.module.booking.BookingTaxiActivityModule;
import com.zalnonia.passenger.di.module.booking.NewBottomNavigationModule;
import com.zalnonia.passenger.di.module.booking.OriginalBottomNavigationModule;
import com.zalnonia.passenger.di.module.map.MapModule;

import java.util.Map;

import javax.inject.Provider;

public interface BookingComponent {
    /**
     * Needs both a map module and a taxi activity module from the caller, while the
     * pickup/drop-off factory below takes none.
     */
    BookingTaxiActivityComponent buildTaxiActivityComponent(MapModule mapModule, BookingTaxiActivityModule taxiActivityModule);

    NewBottomNavigationComponent buildNewBottomNavigationComponent(NewBottomNavigationModule module);

    OriginalBottomNavigationComponent buildOriginalBottomNavigationComponent(OriginalBottomNavigationModule module);

    PickupDropBookingComponent buildPickupDropBookingComponent();

    // Subcomponent builders
    Map<Class<?>, Provider<SubComponentBuilder>> getSubComponentBuilders();
}
