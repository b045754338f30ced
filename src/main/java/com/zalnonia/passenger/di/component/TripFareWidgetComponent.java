/*
 * Obtained from a no-argument GrabComponent getter; its only method takes a TripFareWidget.
 */
package com.zalnonia.passenger.di.component;

import com.zalnonia.passenger.widget.TripFareWidget;

public interface TripFareWidgetComponent {

    void injectTripFareWidget(TripFareWidget tripFareWidget);
}
