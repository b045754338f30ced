/*
 * Lists what a presenter can drive on the original bottom navigation view: the book-now and
 * pooling buttons, the trip fare widget's fare, surge, reward and notice text, fade transitions
 * tied to a slide offset, and the booking extras area. setFare is overloaded for styled and plain
 * text, and getFareHeight reports a measured height back to the caller.
 */
package com.zalnonia.passenger.booking.bottomNavigation.original;

import android.animation.ArgbEvaluator;
import android.text.SpannableStringBuilder;

import com.solrazo.passenger.rest.model.FareSurgeType;
import com.zalnonia.passenger.booking.BookingExtrasWidget;
import com.zalnonia.passenger.widget.TripFareWidget;

public interface IOriginalBottomNavView {
    void showPoolingButton(boolean isClickable);

    void setPoolingEnabled(boolean enabled);

    void setBookNowEnabled(boolean enabled);

    void setButtonsVisible(boolean visible, boolean poolingEnabled);

    void hidePoolingButton();

    void setFareSurge(FareSurgeType fareSurgeType, String fareSurgeNotice, double refund);

    void applyFadeTransition(ArgbEvaluator argbEvaluator, float slideOffset);

    void showTripFare();

    void setFare(SpannableStringBuilder formattedFare);

    void setFare(String formattedFare);

    void setFareNoticeMessage(String message);

    int getFareHeight();

    void setRewardFare(String currency, String chargeToReward, String charge, String reward);

    void setMode(TripFareWidget.Mode mode);

    BookingExtrasWidget getBookingExtrasWidget();

    void setExtrasVisible(boolean extrasEnabled, boolean shouldShowFare);

    void refreshTaxiTypes();
}
