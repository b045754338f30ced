/*
 * Converter picked by MyanmarConfig when MMDetector reports UNICODE_FONT. wrapContext localizes
 * with language my and region mm through LocaleUtils, while both string methods return their input
 * unchanged.
 */
package com.solrazo.passenger.myanmar.converter;

import android.content.Context;

import com.solrazo.passenger.myanmar.LocaleUtils;

public class MyanmarUnicodeConverter implements Converter {

    @Override
    public Context wrapContext(Context originalContext) {
        return LocaleUtils.createLocalizedContext(originalContext, "my", "mm");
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
