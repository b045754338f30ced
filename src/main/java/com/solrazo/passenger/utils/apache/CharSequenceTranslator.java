package com.solrazo.passenger.utils.apache;

import java.io.IOException;
import java.io.StringWriter;
import java.io.Writer;
import java.util.Locale;

/**
 * Translates text piece by piece: each step reads from an index and says how many chars it
 * consumed, or 0 to leave the char unchanged.
 */
public abstract class CharSequenceTranslator {

  static final char[] HEX_DIGITS =
      {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};

  public abstract int translate(CharSequence input, int index, Writer out) throws IOException;

  /**
   * A null input gives null.
   */
  public final String translate(final CharSequence input) {
    if (input == null) {
      return null;
    }
    try {
      final StringWriter writer = new StringWriter(input.length() * 2);
      translate(input, writer);
      return writer.toString();
    } catch (final IOException ioe) {
      // A StringWriter does not throw.
      throw new RuntimeException(ioe);
    }
  }

  public final void translate(final CharSequence input, final Writer out) throws IOException {
    int pos = 0;
    final int len = input.length();
    while (pos < len) {
      final int consumed = translate(input, pos, out);
      if (consumed == 0) {
        // Copies the whole code point, so a surrogate pair is never split.
        final char c1 = input.charAt(pos);
        out.write(c1);
        pos++;
        if (Character.isHighSurrogate(c1) && pos < len) {
          final char c2 = input.charAt(pos);
          if (Character.isLowSurrogate(c2)) {
            out.write(c2);
            pos++;
          }
        }
        continue;
      }
      // consumed counts code points; advance by the chars they take.
      for (int pt = 0; pt < consumed; pt++) {
        pos += Character.charCount(Character.codePointAt(input, pos));
      }
    }
  }

  /**
   * This translator first, then the given ones, the first that consumes winning.
   */
  public final CharSequenceTranslator with(final CharSequenceTranslator... translators) {
    final CharSequenceTranslator[] newArray = new CharSequenceTranslator[translators.length + 1];
    newArray[0] = this;
    System.arraycopy(translators, 0, newArray, 1, translators.length);
    return new AggregateTranslator(newArray);
  }

  /**
   * Upper-case hex digits with no leading zeros, e.g. 233 gives "E9".
   */
  public static String hex(final int codepoint) {
    return Integer.toHexString(codepoint).toUpperCase(Locale.ENGLISH);
  }
}
