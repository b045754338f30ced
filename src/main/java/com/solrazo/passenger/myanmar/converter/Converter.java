/*
 * Contract for wrapping a Context in a locale and converting strings between Unicode and Zawgyi;
 * its fields are implicitly static final shared instances of the three implementations.
 */
package com.solrazo.passenger.myanmar.converter;

import android.content.Context;

public interface Converter {
    DefaultConverter defaultConverter = new DefaultConverter();
    MyanmarUnicodeConverter unicodeConverter = new MyanmarUnicodeConverter();
    MyanmarZawGyiConverter zawgyiConverter = new MyanmarZawGyiConverter();

    Context wrapContext(Context originalContext);
    String toUnicode(String zawgyiString);
    String toZawGyi(String unicodeString);
}
