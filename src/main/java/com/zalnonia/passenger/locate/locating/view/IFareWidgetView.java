package com.zalnonia.passenger.locate.locating.view;

import android.text.SpannableStringBuilder;

import com.solrazo.passenger.rest.model.FareSurgeType;

/**
 * Fare display contract for the locating screen; visibility is toggled separately from filling in
 * the fare details.
 */
public interface IFareWidgetView {

    void setFareVisible(boolean visible);

    /**
     * Bounds arrive as ready-made strings, while the estimate stays a raw double next to its
     * currency symbol.
     */
    void showFareDetails(boolean isPriceFloating, boolean hasPromotion, FareSurgeType surgeType, String serviceTypeName,
                         double estimatedFare, String currencySymbol, String lowerPrice, String upperPrice);

    void showFareText(boolean visible, boolean isPriceFloating, FareSurgeType surgeType, String serviceTypeName,
                      double estimatedFare, SpannableStringBuilder estimatedPriceText);

}
