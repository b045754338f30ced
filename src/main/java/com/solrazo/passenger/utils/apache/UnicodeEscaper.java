/*
 * Writes a unicode escape for code points inside, or outside, a range and declines all others.
 * Values up to 0xFFFF get four hex digits. Larger values go through escapeLargeCodePoint, which
 * subclasses may override.
 */
package com.solrazo.passenger.utils.apache;

import java.io.IOException;
import java.io.Writer;

public class UnicodeEscaper extends CodePointTranslator {
  private final int below;
  private final int above;
  private final boolean between;

  protected UnicodeEscaper(int below, int above, boolean between) {
    this.below = below;
    this.above = above;
    this.between = between;
  }

  @Override
  public boolean translateCodePoint(int codePoint, Writer out) throws IOException {
    boolean result = false;
    // With between false, bounds 32 and 127 escape 'é' (233) but not 'A' (65), and the false
    // result leaves 'A' to the caller.
    if (between ? codePoint >= below && codePoint <= above : codePoint < below || codePoint > above) {
      if (codePoint > 0xffff) {
        out.write(escapeLargeCodePoint(codePoint));

      } else {
        out.write("\\u");
        // Writes four digits from HEX_DIGITS, one per 4-bit nibble, highest first. For example,
        // 0x00E9 gives indices 0, 0, 14, 9.
        out.write(HEX_DIGITS[(codePoint >> 12) & 15]);
        out.write(HEX_DIGITS[(codePoint >> 8) & 15]);
        out.write(HEX_DIGITS[(codePoint >> 4) & 15]);
        out.write(HEX_DIGITS[(codePoint) & 15]);
      }
      result = true;
    }
    return result;
  }

  protected String escapeLargeCodePoint(int codePoint) {
    return "\\u" + hex(codePoint);
  }
}
