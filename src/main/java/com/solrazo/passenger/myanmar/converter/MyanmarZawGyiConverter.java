/*
 * Converter picked by MyanmarConfig for Myanmar locales whenever MMDetector does not report
 * UNICODE_FONT. wrapContext localizes with language zg and region mm, and both string directions
 * delegate to the shared Rabbit instance.
 */
package com.solrazo.passenger.myanmar.converter;

import android.content.Context;

import com.solrazo.passenger.myanmar.LocaleUtils;

public class MyanmarZawGyiConverter implements Converter {
    @Override
    public Context wrapContext(Context originalContext) {
        return LocaleUtils.createLocalizedContext(originalContext, "zg", "mm");
    }

    @Override
    public String toUnicode(String zawgyiString) {

        Rabbit rabbit = Rabbit.getInstance();

        return rabbit.zawgyiToUnicode(zawgyiString);
    }

    @Override
    public String toZawGyi(String unicodeString) {
        Rabbit rabbit = Rabbit.getInstance();

        return rabbit.unicodeToZawgyi(unicodeString);
    }
}
