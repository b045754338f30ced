package com.solrazo.passenger.utils;

import android.os.Build;
import android.text.TextUtils;

import com.solrazo.passenger.BuildConfigHelper;
import com.solrazo.passenger.rest.GrabHttpInterceptor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.CacheControl;
import okhttp3.Headers;
import okhttp3.Interceptor;

public class HttpHeaderUtils {
    /**
     * Platform part of the HTTP user agent, with the Android release and the build number.
     */
    public final static String userAgent =
            new StringBuilder()
                    .append("(Android ")
                    .append(Build.VERSION.RELEASE)
                    .append( TextUtils.isEmpty(BuildConfigHelper.buildNumber) ? "" : "; Build " + BuildConfigHelper.buildNumber )
                    .append(")")
                    .toString();

    private static final Character separator = ':';

    /**
     * A ko-KR locale gives "ko-KR;q=1.0, en-us;q=0.9, en;q=0.8". An en-US, en or missing locale
     * gives "en-us;q=1.0, en;q=0.9".
     */
    public static String getAcceptLanguage() {
        int maxLanguages = 5; // Maximum number of languages to include.
        final double Q_VALUE_INITIAL = 1.0f; // Highest q value
        final double Q_VALUE_STEP = 0.1; // q values scale down by tenths

        // Get the user's current preferred language and country.
        final Locale currentLocale = Locale.getDefault();

        // Get the list of fallback languages. This will always include en-us and en.
        final List<String> acceptLanguages = new ArrayList<>();

        String preferredLanguage = null;
        String preferredCountry = null;

        if (currentLocale != null) {
            preferredLanguage = currentLocale.getLanguage();
            preferredCountry = currentLocale.getCountry();
        }
        // The language is required, the country is optional.
        if (!TextUtils.isEmpty(preferredLanguage)) {
            StringBuilder languageAndCountryBuilder =
                    new StringBuilder(preferredLanguage);
            if (!TextUtils.isEmpty(preferredCountry)) {
                languageAndCountryBuilder.append('-');
                languageAndCountryBuilder.append(preferredCountry);
            }

            String userLanguage = languageAndCountryBuilder.toString();
            // Ensure that the user's language isn't the default English as this will
            // get included separately.
            if (!"en-us".equalsIgnoreCase(userLanguage) && !"en".equalsIgnoreCase(userLanguage)) {
                acceptLanguages.add(userLanguage);
                acceptLanguages.add("en-us");
                acceptLanguages.add("en");
            }
        }
        if (acceptLanguages.isEmpty()) {
            acceptLanguages.add("en-us");
            acceptLanguages.add("en");
        }

        double currentQValue = Q_VALUE_INITIAL;

        // Keep at most maxLanguages entries.
        int finalIndex =
                acceptLanguages.size() > maxLanguages
                        ? maxLanguages
                        : acceptLanguages.size();

        List<String> acceptLanguage = acceptLanguages.subList(0, finalIndex);

        // Start building the final string.
        StringBuilder javaPreferredLanguage = new StringBuilder();

        // Output each language with its q value.
        boolean isFirstEntry = true;

        for (String language : acceptLanguage) {
            if (isFirstEntry) {
                isFirstEntry = false;
            } else {
                javaPreferredLanguage.append(", ");
            }
            javaPreferredLanguage.append(language);
            javaPreferredLanguage.append(";q=");
            // US English ensures a decimal place will always be used (e.g. 1.0, not 1,0).
            javaPreferredLanguage.append(String.format(Locale.US,"%.1f", currentQValue));
            currentQValue -= Q_VALUE_STEP;
            // Clamps q at zero so it never goes negative.
            if (currentQValue < 0.0) currentQValue = 0;
        }
        return javaPreferredLanguage.toString();
    }

    /**
     * Separators appear only between adjacent present parts: "/" needs brand and model, " " needs
     * model and plate. ("Toyota", "Vios", "B1234") gives "Toyota/Vios B1234".
     */
    public static String joinNonEmpty(String brand, String model, String regPlate){
        StringBuilder sb = new StringBuilder();
        boolean hasBrand = !TextUtils.isEmpty(brand);
        boolean hasModel = !TextUtils.isEmpty(model);
        boolean hasRegPlate = !TextUtils.isEmpty(regPlate);


        if (hasBrand) {
            sb.append(brand);
            if (hasModel) sb.append("/");
        }
        if (hasModel) {
            sb.append(model);
            if (hasRegPlate) sb.append(" ");
        }
        if (hasRegPlate) {
            sb.append(regPlate);
        }

        return sb.toString();
    }

    public static final Map<String, String> buildAuthHeaders(String tokenType) {
        Map<String, String> headers = new HashMap<>();
        String auth = buildAuthorization(tokenType);
        if (!TextUtils.isEmpty(auth)) {
            headers.put("Authorization", auth);
        }
        return headers;
    }

    /**
     * "abc" gives "GM 1:abc". An empty or null tokenType gives "", which leaves buildAuthHeaders
     * with an empty map.
     */
    public static String buildAuthorization(String tokenType) {
        return TextUtils.isEmpty(tokenType) ? "" : "GM 1" + HttpHeaderUtils.separator + tokenType;
    }

    /**
     * Same as createInterceptor(secure, true).
     */
    public static Interceptor createInterceptor(boolean secure){
        return new GrabHttpInterceptor(secure, true);
    }

    public static Interceptor createInterceptor(boolean secure, boolean sign){
        return new GrabHttpInterceptor(secure, sign);
    }

    /*
     * Returns the Cache-Control max-age in seconds, or the default value if it is not positive
     */
    public static int getMaxAge(Headers headers, int defaultValue) {
        // OkHttp reports -1 when max-age is absent, so absent, zero and negative values all fall
        // back to defaultValue. Null headers also give defaultValue.
        int maxAge = defaultValue;
        if (headers != null) {
            CacheControl cacheControl = CacheControl.parse(headers);
            if (cacheControl.maxAgeSeconds() > 0) {
                maxAge = cacheControl.maxAgeSeconds();
            }
        }

        return maxAge;
    }


}
