package com.solrazo.passenger.utils.apache;

/**
 * Pairs of text and its escaped form, for LookupTranslator.
 */
public class EntityArrays {

  private static final String[][] JAVA_CTRL_CHARS_ESCAPE = {
      {"\b", "\\b"},
      {"\n", "\\n"},
      {"\t", "\\t"},
      {"\f", "\\f"},
      {"\r", "\\r"}
  };

  /**
   * A copy, so callers can't change the table.
   */
  public static String[][] JAVA_CTRL_CHARS_ESCAPE() {
    String[][] copy = new String[JAVA_CTRL_CHARS_ESCAPE.length][];
    for (int i = 0; i < copy.length; i++) {
      copy[i] = JAVA_CTRL_CHARS_ESCAPE[i].clone();
    }
    return copy;
  }
}
