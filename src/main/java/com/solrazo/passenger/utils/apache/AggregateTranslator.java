/*
 * Tries each translator in turn at one input position and returns the first non-zero count
 * consumed, so earlier translators win. A result of 0 means none matched. The constructor copies
 * the array, so later changes to the caller's array have no effect.
 */
package com.solrazo.passenger.utils.apache;

import java.io.IOException;
import java.io.Writer;

public class AggregateTranslator extends CharSequenceTranslator {

  private final CharSequenceTranslator[] translators;

  public AggregateTranslator(final CharSequenceTranslator... translators) {
    this.translators = new CharSequenceTranslator[translators.length];
    System.arraycopy(translators, 0, this.translators, 0, translators.length);
  }

  @Override
  public int translate(CharSequence input, int index, Writer out) throws IOException {

    for (final CharSequenceTranslator translator : translators) {
      final int consumed = translator.translate(input, index, out);
      if (consumed != 0) {
        return consumed;
      }
    }
    return 0;
  }
}
