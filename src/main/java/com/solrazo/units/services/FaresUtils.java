/*
 * Converts fare bounds from integer minor units to display amounts by dividing by ten to the power
 * of the currency exponent, and leaves null bounds as null. The quote-based variants pull the
 * bounds and exponent out of the quote and delegate to scaleRange. getFarePair also rounds ranges,
 * and discountedRange subtracts a discount first. surgeNotice picks the text to show for a surge
 * style.
 */
package com.solrazo.units.services;

import android.support.v4.util.Pair;

import com.solrazo.passenger.model.leanplum.LeanplumSyncedVariables;
import com.solrazo.passenger.rest.model.FareSurgeType;
import com.solrazo.passenger.rest.v3.models.Quote;
import com.solrazo.passenger.rest.v3.models.response.RideResponse;

public class FaresUtils {

    public static Pair<Float, Float> rangeFromQuote(Quote quote) {
        return getFarePair(quote.lowerBound(), quote.upperBound(), quote.currency().exponent());
    }

    public static Pair<Float, Float> getFarePair(Float lowerBound, Float upperBound, int exponent) {
        // Equal bounds keep their fractions, so 1250 and 1250 at exponent 2 give 12.5 and 12.5.
        // Differing bounds, or a null bound, go to rounding instead.
        if (isSameAmount(lowerBound, upperBound)) {
            return scaleRange(lowerBound, upperBound, exponent);
        } else {
            return roundedRange(lowerBound, upperBound, exponent);
        }
    }

    private static boolean isSameAmount(Float lowerBound, Float upperBound) {
        return lowerBound != null && upperBound != null && lowerBound.compareTo(upperBound) == 0;
    }

    private static Pair<Float, Float> roundedRange(Float lowerBound, Float upperBound, int exponent) {
        Pair<Float, Float> rawRange = scaleRange(lowerBound, upperBound, exponent);
        // Each scaled bound rounds half up to a whole number: 1250 to 1890 at exponent 2 scale to
        // 12.5 and 18.9, then become 13.0 and 19.0.
        Float rawMin = rawRange.first != null ? Float.valueOf(Math.round(rawRange.first)) : rawRange.first;
        Float rawMax = rawRange.second != null ? Float.valueOf(Math.round(rawRange.second)) : rawRange.second;
        return new Pair<Float, Float>(rawMin, rawMax);
    }

    public static Pair<Float, Float> rangeFromQuotes(RideResponse.Quotes quotes) {
        return scaleRange(quotes.lowerBound(), quotes.upperBound(), quotes.currency().exponent());
    }

    public static Pair<Float, Float> scaledQuoteRange(Quote quote) {
        return scaleRange(quote.lowerBound(), quote.upperBound(), quote.currency().exponent());
    }

    public static Pair<Float, Float> discountedRange(RideResponse.Quotes quotes) {
        float discount = quotes.discount();

        Float lowerBound = quotes.lowerBound();
        if (lowerBound != null) {
            // The discount is taken off in the same unscaled units as the bounds, before division,
            // so 1000 minus 200 at exponent 2 gives 8.0.
            lowerBound -= discount;
        }

        Float upperBound = quotes.upperBound();
        if (upperBound != null) {
            upperBound -= discount;
        }
        return scaleRange(lowerBound, upperBound, quotes.currency().exponent());
    }

    public static Pair<Float, Float> scaleRange(Float lowerBound, Float upperBound, int exponent) {
        if (lowerBound != null) {
            // Exponent 0 divides by 1 and leaves the value unchanged.
            lowerBound /= (float) Math.pow(10, exponent);
        }
        if (upperBound != null) {
            upperBound /= (float) Math.pow(10, exponent);
        }

        return new Pair<Float, Float>(lowerBound, upperBound);
    }

    public static double scaleByExponent(double value, int exponent) {
        return value / Math.pow(10, exponent);
    }

    public static String surgeNotice(FareSurgeType surgeStyle, String currency, double value, String text, String vbString){
        String surgeNotice;
        switch (surgeStyle) {
            case BANNER:
            case POPUP:
                surgeNotice = text;
                break;
            case VBF_BANNER:
            case VBF_POPUP:
                // The synced template receives one argument: the currency and the value joined by
                // a space, with the double printed in Java's default form, such as 5000.0.
                surgeNotice = String.format(LeanplumSyncedVariables.getLpSurgeNoticeVBString(vbString), currency+" "+value);
                break;
            // Any other surge style yields no notice.
            default:
                surgeNotice = null;
                break;
        }
        return surgeNotice;
    }

}
