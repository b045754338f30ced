/*
 * Turns fare amounts into display strings. formatFare chooses between a single fare and a min–max
 * range, using the range only when the two bounds differ and the Leanplum-synced flag allows it.
 * Each branch fills a string resource with the formatted numbers and an optional currency. Whole
 * amounts can be shortened with a K or M suffix, and every number is printed with '.' decimals and
 * ',' grouping regardless of locale.
 */
package com.solrazo.passenger.fares;

import android.content.res.Resources;
import android.support.v4.util.Pair;

import com.solrazo.passenger.model.leanplum.LeanplumSyncedVariables;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;

public class DisplayPricesUtils {

    /**
     * Suffixes are indexed by how many times an amount was divided by 1000. M is the last, so
     * larger amounts keep M with a bigger number: 5,000,000,000 becomes 5,000M.
     */
    private static final String[] suffixes = new String[]{"", "K", "M"};

    /**
     * Only whole amounts are scaled, and only while they divide evenly by 1000. For example, 30000
     * gives 30K and 2000000 gives 2M, but 1500 stays 1,500 and 2.3 becomes 2.30. The size test
     * uses the original price, not d.
     */
    static String formatWithUnit(double price) {
        int unitIndex = 0;
        double d = price;
        if (d % 1 == 0) {
            // remove trailing 000 and increase unit. e.g. 30,000 becomes 30K
            while (unitIndex < suffixes.length - 1) {
                if (price < Math.pow(1000, unitIndex + 1)) {
                    break;
                }
                if (d % 1000 == 0) {
                    d /= 1000;
                    unitIndex++;
                } else {
                    break;
                }
            }
        }
        return formatDecimal(suffixes[unitIndex], d);
    }

    private static String formatDecimal(String suffix, double price) {
        // new BigDecimal(double) takes the double's exact binary value, so rounding to two places
        // HALF_DOWN works on that value.
        price = new BigDecimal(price).setScale(2, RoundingMode.HALF_DOWN).doubleValue();
        DecimalFormatSymbols symbols = new DecimalFormatSymbols();
        symbols.setDecimalSeparator('.');
        symbols.setGroupingSeparator(',');
        DecimalFormat formatter;
        // Fractional amounts always show two decimals (2.3 becomes 2.30), and whole ones show none
        // (30.0 becomes 30).
        if (price % 1 != 0) {
            // another decimal. e.g. 2.30
            formatter = new DecimalFormat("#,###,##0.00", symbols);
        } else {
            formatter = new DecimalFormat("#,###,###.##", symbols);

        }
        formatter.setRoundingMode(RoundingMode.HALF_DOWN);

        return formatter.format(price) + suffix;
    }

    /**
     * Unlike formatWithUnit, each bound is scaled on its own and need not be a multiple of 1000,
     * so 800 and 1500 give 800 and 1.50K. Both bounds are unboxed, so neither may be null.
     */
    static Pair<String, String> formatRange(double min, double max) {
        Pair<Integer, Double> minPair = scaleToUnit(min);
        Pair<Integer, Double> maxPair = scaleToUnit(max);
        String minString = formatDecimal(suffixes[minPair.first], minPair.second);
        String maxString = formatDecimal(suffixes[maxPair.first], maxPair.second);
        return Pair.create(minString, maxString);
    }

    private static Pair<Integer, Double> scaleToUnit(double d) {
        int unitIndex = 0;
        // Rounds to a whole number first, then divides by 1000 per step while the unrounded input
        // reaches the next power of 1000.
        double result = Math.round(d);
        for (; unitIndex < suffixes.length - 1; unitIndex++) {
            if (d < Math.pow(1000, unitIndex + 1)) {
                break;
            }
            result /= 1000;
        }
        return Pair.create(unitIndex, result);
    }

    private static boolean areEqual(Double min, Double max) {
        // Two nulls, or one null, count as unequal.
        return min != null && max != null && min.compareTo(max) == 0;
    }

    private static String formatFareRange(Resources res, int stringId, String currency, Double min, Double max) {
        Pair<String, String> fareRange = formatRange(min, max);
        // With no currency the resource is formatted with only the two numbers, so the resource
        // must expect that argument count.
        return currency != null
                ? res.getString(stringId, currency, fareRange.first, fareRange.second)
                : res.getString(stringId, fareRange.first, fareRange.second);
    }

    private static String formatSingleFare(Resources res,
                                           int stringId,
                                           int freeStringId,
                                           String currency,
                                           Double fare) {
        // Zero or negative fares use the free-text resource. fare is unboxed here, so it must be
        // non-null.
        if (fare > 0) {
            String fareString = formatWithUnit(fare);
            return currency != null
                    ? res.getString(stringId, currency, fareString)
                    : res.getString(stringId, fareString);
        } else {
            return res.getString(freeStringId);
        }
    }

    public static String formatFare(Resources res,
                                    int fareRangeStringId,
                                    int fareStringId,
                                    int freeStringId,
                                    String currency,
                                    Double min,
                                    Double max) {
        // The single-fare path shows min, even when max differs and only the Leanplum flag forced
        // this branch.
        if (areEqual(min, max) || !LeanplumSyncedVariables.getLpShowFareRange()) {
            return formatSingleFare(res, fareStringId, freeStringId, currency, min);
        } else {
            return formatFareRange(res, fareRangeStringId, currency, min, max);
        }
    }
}
