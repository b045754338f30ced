/*
 * Null-safe string helpers: blank and empty checks, title-casing, a case-insensitive prefix test,
 * and Java-style escaping through one shared escaper built from the apache translators.
 */
package com.solrazo.passenger.utils;

import com.solrazo.passenger.utils.apache.CharSequenceTranslator;
import com.solrazo.passenger.utils.apache.EntityArrays;
import com.solrazo.passenger.utils.apache.JavaUnicodeEscaper;
import com.solrazo.passenger.utils.apache.LookupTranslator;

public class StringUtils {

  /**
   * Escapes double quotes and backslashes, then the JAVA_CTRL_CHARS_ESCAPE entries, then any code
   * point below 32 or above 127 as a unicode escape. Code point 127 itself stays literal.
   */
  private static final CharSequenceTranslator escaper =
      new LookupTranslator(new String[][] {{"\"", "\\\""}, {"\\", "\\\\"}})
          .with(new LookupTranslator(EntityArrays.JAVA_CTRL_CHARS_ESCAPE()))
          .with(JavaUnicodeEscaper.outsideRange(32, 127));

  public static boolean isBlank(String str) {
    return (str == null) || (str.trim().length() == 0);
  }

  /**
   * Lower-cases the trimmed text, splits it on single spaces and upper-cases the first letter of
   * each word. Empty words still add a space, so runs of spaces survive: "hello  WORLD" becomes
   * "Hello  World".
   */
  public static String toTitleCase(String str) {
    if (!isBlank(str)) {
      StringBuffer sb = new StringBuffer();
      String[] words = str.trim().toLowerCase().split(" ");

      for (String word : words) {
        char[] chars = word.trim().toCharArray();
        if (chars.length > 0) chars[0] = Character.toUpperCase(chars[0]);

        sb.append(new String(chars)).append(" ");
      }

      return sb.toString().trim();
    } else return str;
  }

  // Case-insensitive prefix check, comparing the lower-cased characters one by one.
  public static boolean startsWithIgnoreCase(String s, String prefix) {
    boolean startsWith = false;

    // A null or empty s always gives false. For any other s the prefix must be non-null, and an
    // empty prefix gives true.
    if (s != null && s.length() > 0) {
      String source = s.toLowerCase();

      prefix = prefix.toLowerCase();
      char[] src = source.toCharArray();
      char[] prf = prefix.toCharArray();

      startsWith = true;

      for (int i = 0; i < prf.length; i++) {
        if (i >= src.length || src[i] != prf[i]) {
          startsWith = false;
          break;
        }
      }
    }

    return startsWith;
  }

  public static String escapeJava(String input) {
    return escaper.translate(input);
  }

  public static boolean isEmpty(String str) {
    return str == null || str.length() == 0;
  }

  public static String nullToEmpty(String str) {
    return str == null ? "" : str;
  }
}
