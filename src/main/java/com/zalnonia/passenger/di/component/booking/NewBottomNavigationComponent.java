/*
 * Injects the custom and delivery views of the new bottom navigation and builds a nested transport
 * service picker component from a picker module, so the picker is reached by first building this
 * component from a new bottom navigation module.
 */
package com.zalnonia.passenger.di.component.booking;

import com.zalnonia.passenger.booking.bottomNavigation.new_.NewBottomNavCustomView;
import com.zalnonia.passenger.booking.bottomNavigation.new_.NewBottomNavDeliveryView;
import com.zalnonia.passenger.di.module.booking.TransportServicePickerModule;

public interface NewBottomNavigationComponent {
    void inject(NewBottomNavCustomView bottomNavigationView);

    void inject(NewBottomNavDeliveryView bottomNavigationView);

    TransportServicePickerComponent buildTransportServicePickerComponent(TransportServicePickerModule module);
}
