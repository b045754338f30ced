/*
 * Resolves color resource ids to color ints via ContextCompat, through a held Context or one
 * passed to the static method.
 */
package com.zalnonia.passenger.utils;

import android.content.Context;
import android.support.v4.content.ContextCompat;

public class ColorUtils {
    private Context context;

    public ColorUtils(Context context) {
        this.context = context;
    }

    public int getColor(int colorId) {
        return resolveColor(context, colorId);
    }

    public static int resolveColor(Context context, int colorId) {
        return ContextCompat.getColor(context, colorId);
    }
}
