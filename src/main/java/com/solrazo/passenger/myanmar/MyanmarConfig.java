/*
 * Chooses a Converter for a locale: non-Myanmar locales get the pass-through default, and Myanmar
 * ones get the Unicode or Zawgyi converter based on MMDetector's stored result.
 */
package com.solrazo.passenger.myanmar;

import com.solrazo.passenger.myanmar.converter.Converter;

import java.util.Locale;

public class MyanmarConfig {
	/**
	 * Country mm or zg matches in any case, while language must be my or zg; either test suffices,
	 * so en_MM counts.
	 */
	private static boolean isMyanmarLocale(Locale locale) {
		//noinspection ConstantConditions
		final boolean myCountry = "mm".equalsIgnoreCase(locale.getCountry()) || "zg".equalsIgnoreCase(locale.getCountry());
		//noinspection ConstantConditions
		final boolean myLanguage = "my".equals(locale.getLanguage()) || "zg".equals(locale.getLanguage());

		return myCountry || myLanguage;
	}

	public static Converter getConverter(Locale locale) {
		if(!isMyanmarLocale(locale)) {
			return Converter.defaultConverter;
		} else {
			// Before MMDetector.detect runs, isUnicode is false, so zawgyiConverter is returned.
			return MMDetector.isUnicode() ? Converter.unicodeConverter : Converter.zawgyiConverter;
		}
	}
}
