/*
 * Injects the original bottom navigation view; the booking component builds it from its module.
 */
package com.zalnonia.passenger.di.component.booking;

import com.zalnonia.passenger.booking.bottomNavigation.original.OriginalBottomNavCustomView;

public interface OriginalBottomNavigationComponent {
    void inject(OriginalBottomNavCustomView bottomNavigationView);
}
