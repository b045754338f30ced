/*
 * Display contract for a fare widget: it can hide the fare, show one formatted fare, or show an
 * original fare beside a discounted one.
 */
package com.zalnonia.passenger.locate.locating.view;

import android.text.SpannableStringBuilder;

import com.solrazo.passenger.rest.model.FareSurgeType;

public interface IFareWidgetView {

    void setFareHidden(boolean hidden);

    /**
     * Unlike showDiscountedFare, the fare text here is a SpannableStringBuilder, so it can carry
     * styling spans, and no separate voice-over string is passed.
     */
    void showFare(boolean isGrabShare, boolean isCashless, FareSurgeType surgeType, String currencySymbol,
                  double additionalFare, SpannableStringBuilder fareText);

    /**
     * A reward's fare: the original range and the discounted one, both already formatted.
     */
    void showDiscountedFare(boolean isGrabShare, boolean isCashless, FareSurgeType surgeType, String currencySymbol,
                            double additionalFare, String fareVoiceOver, String fareText, String discountedFareText);
}
