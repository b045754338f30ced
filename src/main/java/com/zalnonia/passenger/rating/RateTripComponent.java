/*
 * Declares the single injection entry point for a RateTripActivity.
 */
package com.zalnonia.passenger.rating;

public interface RateTripComponent {
    void inject(RateTripActivity activity);
}
