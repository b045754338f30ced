/*
 * Pass-through Converter that MyanmarConfig returns for non-Myanmar locales; it hands back the
 * context and both strings unchanged, including null.
 */
package com.solrazo.passenger.myanmar.converter;

import android.content.Context;

public class DefaultConverter implements Converter {
    @Override
    public Context wrapContext(Context originalContext) {
        return originalContext;
    }

    @Override
    public String toUnicode(String zawgyiString) {
        return zawgyiString;
    }

    @Override
    public String toZawGyi(String unicodeString) {
        return unicodeString;
    }
}
