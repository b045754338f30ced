/*
 * outsideRange escapes code points below the low bound or above the high bound. A code point above
 * 0xFFFF is split into a UTF-16 surrogate pair and written as two escapes, so U+1F600 gives 0xD83D
 * and 0xDE00, each formatted by hex.
 */
package com.solrazo.passenger.utils.apache;

public class JavaUnicodeEscaper extends UnicodeEscaper {

    public static JavaUnicodeEscaper outsideRange(int codepointLow, int codepointHigh) {
        return new JavaUnicodeEscaper(codepointLow, codepointHigh, false);
    }

    public JavaUnicodeEscaper(int codepointLow, int codepointHigh, boolean between) {
        super(codepointLow, codepointHigh, between);
    }

    @Override
    protected String escapeLargeCodePoint(int codePoint) {
        final char[] surrogatePair = Character.toChars(codePoint);
        return "\\u" + hex(surrogatePair[0]) + "\\u" + hex(surrogatePair[1]);
    }
}
