/*
 * Formats and parses money amounts for display. Currency codes map to display symbols through a
 * fixed table. The compact formatters shorten large numbers with K and M suffixes by dividing by a
 * thousand repeatedly. The DecimalFormat-based helpers choose the pattern, separators and rounding
 * anew on each call. formatForCurrency picks a style by ISO code, and formatIndonesianCurrency
 * goes through parseAmount first. Formatters are created inside each call, so no formatter object
 * is shared between callers.
 */
package com.solrazo.passenger.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.HashMap;
import java.util.Locale;

public class CurrencyUtils {

  /**
   * One suffix for each division by a thousand; the last entry caps how far the compact formatters
   * scale.
   */
  private static final String[] SUFFIXES = {"", "K", "M"};
  final static private HashMap<String, String> CURRENCY_SYMBOLS = new HashMap<>();
  final static private BigDecimal THOUSAND = new BigDecimal(1000);

  // add currency code and corresponding symbol to map
  static {
    CURRENCY_SYMBOLS.put("SGD", "SGD");
    CURRENCY_SYMBOLS.put("MYR", "RM");
    CURRENCY_SYMBOLS.put("IDR", "RP");
    CURRENCY_SYMBOLS.put("PHP", "P");
    CURRENCY_SYMBOLS.put("VND", "VND");
    CURRENCY_SYMBOLS.put("THB", "THB");
  }

  // retrieves the currency symbol based on the ISO code (i.e. SGD for SGD, RM for MYR)
  public static String getCurrencySymbol(final String currencyCode) {
    // An unknown code falls back to the code itself, so USD stays USD. A null code returns null.
    final String currencySymbol = CURRENCY_SYMBOLS.get(currencyCode);
    return currencySymbol != null ? currencySymbol : currencyCode;
  }

  public static String formatCompactInt(int num) {
    int index = 0;

    // Values below 1000, negatives included, come back unscaled. For example, 1500 becomes
    // 1500.00, one division gives 1.50, and stripping zeros gives 1.5K. Likewise 2345678 becomes
    // 2345.68, then 2.35, giving 2.35M.
    if (num < 1000) {
      return String.valueOf(num);
    } else {
      BigDecimal currencyVal = new BigDecimal(num).setScale(2, RoundingMode.HALF_UP);
      // compareTo != -1 means the value is at least 1000. The index check stops at M, so
      // 1500000000 gives 1500M. Each division keeps scale 2 and rounds half up.
      while ((currencyVal.compareTo(THOUSAND) != -1) && (index < SUFFIXES.length - 1)) {
        currencyVal = currencyVal.divide(THOUSAND, RoundingMode.HALF_UP);
        index++;
      }
      // toPlainString avoids exponent form. For example, 100000 reduces to 100.00, which strips to
      // 1E+2 but prints as 100K.
      return currencyVal.stripTrailingZeros().toPlainString() + SUFFIXES[index];
    }
  }

  /**
   * A null code returns null. The amount is cut to two places, not rounded, so 12.349 with SGD
   * gives SGD 12.34. The decimal separator comes from the default locale.
   */
  public static String formatWithCurrency(double value, String currencyCode) {
    String formatted = null;
    if (currencyCode != null) {
      DecimalFormat formatter = new DecimalFormat("0.00");
      formatter.setRoundingMode(RoundingMode.DOWN);
      formatted = String.format("%s %s", currencyCode, formatter.format(value));
    }
    return formatted;
  }

  public static String formatFloat(float value) {
    return formatFloatScaled(value, 0);
  }

  /**
   * factor sets both the scale, which is 1000 to the power factor, and the number of K letters
   * added. Values below that scale, or any value when factor is 0, use fixed '.' and ','
   * separators and are cut rather than rounded.
   */
  public static String formatFloatScaled(float value, int factor) {
    String formatPrimary = "#,###,###";
    DecimalFormatSymbols otherSymbols = new DecimalFormatSymbols();
    double factorK = Math.pow(1000, factor);

    if (value < factorK || factor == 0) {
      otherSymbols.setDecimalSeparator('.');
      otherSymbols.setGroupingSeparator(',');
      // From 10000 up the fraction is dropped. Below that, up to two decimals show, with trailing
      // zeros removed. For example, 1234.567 gives 1,234.56 and 12345.9 gives 12,345.
      if (value >= 10000) {
        formatPrimary = "#,###,###";
      } else {
        formatPrimary = "#,###,###.##";
      }
      DecimalFormat formatterPrimary = new DecimalFormat(formatPrimary, otherSymbols);
      formatterPrimary.setRoundingMode(RoundingMode.DOWN);
      return formatterPrimary.format(value);
    } else {
      // Each K in the pattern is a literal suffix. This branch keeps the default locale separators
      // and the default half-even rounding, so 12600 with factor 1 becomes 12.6 and prints as 13K.
      for (int i = 0; i < factor; i++) {
        formatPrimary += "K";
      }
      DecimalFormat formatterPrimary = new DecimalFormat(formatPrimary, otherSymbols);
      return formatterPrimary.format(value/factorK);
    }
  }

  public static String formatWholeNumber(float value) {
    return formatWholeNumberScaled(value, 0);
  }

  /**
   * Unlike formatFloatScaled, both branches round half-even with no decimals, and only the
   * grouping separator is fixed. A factor of 0 makes the scale 1, so every value prints without a
   * suffix. For example, 3600000 with factor 2 is divided by 1000000 to give 3.6 and prints as
   * 4KK.
   */
  public static String formatWholeNumberScaled(float value, int factor) {
    String formatPrimary = "#,###,###";

    DecimalFormatSymbols otherSymbols = new DecimalFormatSymbols();
    otherSymbols.setGroupingSeparator(',');
    double factorK = Math.pow(1000, factor);
    if (value < factorK) {
      //-- Number below the scale, format without suffix
      return new DecimalFormat(formatPrimary, otherSymbols).format(value);
    } else {
      for (int i = 0; i < factor; i++) {
        formatPrimary += "K";
      }
      DecimalFormat formatterPrimary = new DecimalFormat(formatPrimary, otherSymbols);
      return formatterPrimary.format(value/factorK);
    }
  }

  private static String formatInteger(float value) {
    // The integer instance rounds half-even and shows no fraction, so 12345.6 gives 12,346. Only
    // the grouping separator is fixed; the other symbols follow the default locale.
    final DecimalFormat decimalFormatter = (DecimalFormat) DecimalFormat.getIntegerInstance();
    final DecimalFormatSymbols decimalFormatSymbols = new DecimalFormatSymbols();
    decimalFormatSymbols.setGroupingSeparator(',');
    decimalFormatter.setDecimalFormatSymbols(decimalFormatSymbols);
    return decimalFormatter.format(value);
  }

  public static String formatForCurrency(float amount, String isoCode) {
    String result;
    // Zero returns a bare 0 before any code is checked. A null code uses two decimals that are cut
    // rather than rounded.
    if (amount == 0) {
      result = "0";
    } else if (isoCode == null) {
      result = formatTwoDecimals(amount);
    } else {
      // MYR and SGD keep cents, IDR, VND, PHP and THB show whole units, and any other code gets
      // two cut decimals. The string switch counts case, so a lowercase code falls to the default.
      switch (isoCode) {
        case "MYR":
        case "SGD":
          result = formatDecimalAmount(amount);
          break;
        case "IDR":
        case "VND":
        case "PHP":
        case "THB":
          result = formatInteger(amount);
          break;
        default:
          result = formatTwoDecimals(amount);
          break;
      }
    }
    return result;
  }

  private static String formatTwoDecimals(float amount) {
    final DecimalFormat formatter = new DecimalFormat("0.00");
    formatter.setRoundingMode(RoundingMode.DOWN);
    return formatter.format(amount);
  }

  private static String formatDecimalAmount(float amount) {
    final DecimalFormatSymbols otherSymbols = new DecimalFormatSymbols();
    otherSymbols.setDecimalSeparator('.');
    otherSymbols.setGroupingSeparator(',');

    // Above 10000 the fraction is dropped with half-even rounding; otherwise exactly two decimals
    // always show. For example, 10000 gives 10,000.00 but 10000.5 gives 10,000.
    final String formatPrimary =
        amount > 10000 ? "#,###,###" : "#,###,##0.00";

    final DecimalFormat formatterPrimary = new DecimalFormat(formatPrimary, otherSymbols);
    return formatterPrimary.format(amount);
  }


  /**
   * Rounds to the nearest whole number, with halves going up, so 12.5 gives 13. Null, blank or
   * non-numeric input gives 0 because every exception is caught.
   */
  public static int parseAmount(String rawAmount) {
    int amount = 0;
    try {
      amount = Math.round(Float.parseFloat(rawAmount));
    } catch (Exception e) {
      // Not a parseable number, amount stays 0
    }
    return amount;
  }

  /**
   * Returns the formatted monetary value from the amount using the Indonesian locale.
   *
   * @param amount the amount in String to be formatted
   * @return Returns the formatted monetary value for the given amount and locale
   */
  public static String formatIndonesianCurrency(String amount) {
    // parseAmount rounds away any fraction before formatting, and unparseable input shows as zero.
    NumberFormat formatter = NumberFormat.getCurrencyInstance(new Locale("in", "ID"));
    return formatter.format(parseAmount(amount));
  }

  public static String formatDoubleCompact(double num) {
    int index = 0;

    // Rounds half up to two places and removes trailing zeros, so 3.0 gives 3 and 12.5 stays 12.5.
    // new BigDecimal(double) takes the exact binary value, so a decimal half such as 2.675 can
    // round down to 2.67.
    if (num < 1000) {
      return new BigDecimal(num).setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString();
    } else {
      // From 1000 up it scales like formatCompactInt. For example, 1234.5 becomes 1234.50, then
      // 1.23 after one division, giving 1.23K.
      BigDecimal currencyVal = new BigDecimal(num).setScale(2, RoundingMode.HALF_UP);
      while ((currencyVal.compareTo(THOUSAND) != -1) && (index < SUFFIXES.length - 1)) {
        currencyVal = currencyVal.divide(THOUSAND, RoundingMode.HALF_UP);
        index++;
      }
      return currencyVal.stripTrailingZeros().toPlainString() + SUFFIXES[index];
    }
  }
}
