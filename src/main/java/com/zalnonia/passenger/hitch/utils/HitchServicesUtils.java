/*
 * Treats a service as hitch when its name, uppercased with Locale.US so that locale-specific
 * casing cannot alter the letters, contains "HITCH". Null or empty names are never hitch.
 */
package com.zalnonia.passenger.hitch.utils;

import android.text.TextUtils;

import com.solrazo.passenger.rest.v3.models.IService;

import java.util.Locale;

public class HitchServicesUtils {

    public static boolean isHitchService(final IService service) {
        final String name = service.name();
        return !TextUtils.isEmpty(name) && name.toUpperCase(Locale.US).contains("HITCH");
    }
}
