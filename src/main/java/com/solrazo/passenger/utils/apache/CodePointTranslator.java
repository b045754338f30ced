/*
 * Adapts per-code-point translators to the index-based interface. It reads the code point at index
 * and returns 1 if the subclass wrote a replacement, or 0 to leave the input untouched.
 */
package com.solrazo.passenger.utils.apache;

import java.io.IOException;
import java.io.Writer;

public abstract class CodePointTranslator extends CharSequenceTranslator {

  @Override
  public final int translate(final CharSequence input, final int index, final Writer out) throws IOException {

    final int codepoint = Character.codePointAt(input, index);
    final boolean consumed = translateCodePoint(codepoint, out);
    return consumed ? 1 : 0;
  }

  public abstract boolean translateCodePoint(int codepoint, Writer out) throws IOException;
}
