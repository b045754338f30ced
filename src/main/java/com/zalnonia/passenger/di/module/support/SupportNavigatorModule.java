/*
 * Holds the values a support navigation screen needs (an activity, a booking id, a hitch flag and
 * a hitch booking) and exposes each as a Dagger binding. All four fields are set only in the
 * constructor, so every provider returns the same values for the module's lifetime.
 */
package com.zalnonia.passenger.di.module.support;

import android.app.Activity;

import com.solrazo.passenger.model.HitchBooking;

import dagger.Module;
import dagger.Provides;

@Module
public class SupportNavigatorModule
{
    private Activity activity;
    private String bookingId;
    private boolean isHitch;

    private HitchBooking hitchBooking;

    public SupportNavigatorModule(Activity activity, String bookingId, boolean isHitch, HitchBooking hitchBooking)
    {
        this.activity = activity;
        this.bookingId = bookingId;
        this.isHitch = isHitch;
        this.hitchBooking = hitchBooking;
    }

    @Provides
    public Activity getActivity()
    {
        return activity;
    }

    @Provides
    public String getBookingId()
    {
        return bookingId;
    }

    @Provides
    public boolean isHitch()
    {
        return isHitch;
    }

    /**
     * May return null; its factory passes the value on without a null check.
     */
    @Provides
    public HitchBooking getHitchBooking()
    {
        return hitchBooking;
    }
}
