package com.zalnonia.passenger.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;

import uk.co.chrisjenx.calligraphy.CalligraphyTypefaceSpan;

/**
 * The app's typefaces, loaded (and cached) from src/main/assets/fonts by Calligraphy. Hints are
 * light, entered and shown values regular, badges and highlights bold. A font that cannot be
 * loaded falls back to the system typeface of the same weight.
 */
public final class TypefaceUtils {

    static final String FONT_LIGHT = "fonts/Light.ttf";
    static final String FONT_REGULAR = "fonts/Regular.ttf";
    static final String FONT_BOLD = "fonts/Bold.ttf";

    private TypefaceUtils() {
    }

    private static Typeface load(Context context, String path) {
        return load(context.getResources(), path);
    }

    private static Typeface load(Resources resources, String path) {
        Typeface typeface = uk.co.chrisjenx.calligraphy.TypefaceUtils.load(resources.getAssets(), path);
        if (typeface == null) {
            typeface = Typeface.defaultFromStyle(FONT_BOLD.equals(path) ? Typeface.BOLD : Typeface.NORMAL);
        }
        return typeface;
    }

    public static Typeface getHintTypeface(Context context) {
        return load(context, FONT_LIGHT);
    }

    public static Typeface getValueTypeface(Context context) {
        return load(context, FONT_REGULAR);
    }

    public static Typeface getTextTypeface(Context context) {
        return load(context, FONT_REGULAR);
    }

    public static Typeface getContentTypeface(Context context) {
        return load(context, FONT_REGULAR);
    }

    public static Typeface getInputTypeface(Context context) {
        return load(context, FONT_REGULAR);
    }

    public static Typeface getRegularTypeface(Context context) {
        return load(context, FONT_REGULAR);
    }

    /**
     * The typeface of the card input fields.
     */
    public static Typeface getTypeface(Context context) {
        return load(context, FONT_REGULAR);
    }

    public static Typeface getBoldTypeface(Context context) {
        return load(context, FONT_BOLD);
    }

    public static Typeface getBadgeTypeface(Context context) {
        return load(context, FONT_BOLD);
    }

    /**
     * A span setting fare text in the bold typeface.
     */
    public static CalligraphyTypefaceSpan createTypefaceSpan(Context context) {
        return new CalligraphyTypefaceSpan(load(context, FONT_BOLD));
    }

    public static CalligraphyTypefaceSpan getTypefaceSpan(Resources resources) {
        return new CalligraphyTypefaceSpan(load(resources, FONT_BOLD));
    }
}
