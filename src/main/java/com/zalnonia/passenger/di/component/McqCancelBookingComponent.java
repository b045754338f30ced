/*
 * Obtained from a no-argument GrabComponent getter; its only method takes
 * McqCancelBookingActivity.
 */
package com.zalnonia.passenger.di.component;

import com.zalnonia.passenger.cancelbooking.McqCancelBookingActivity;

public interface McqCancelBookingComponent {
    void injectMcqCancelBookingActivity(McqCancelBookingActivity mcqCancelBookingActivity);
}
