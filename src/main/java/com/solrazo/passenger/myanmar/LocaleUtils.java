/*
 * Builds a Context whose resources use a chosen language and region. createLocalizedContext reads
 * the current configuration and takes its primary locale. It swaps in the new language and region
 * while keeping that locale's other parts, writes the result back, and applies the configuration.
 * Each helper picks newer or legacy platform APIs through BuildCheckUtils.
 */
package com.solrazo.passenger.myanmar;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;
import android.content.res.Resources;

import com.solrazo.passenger.utils.BuildCheckUtils;

import java.util.Locale;

public class LocaleUtils {
    public static Context createLocalizedContext(Context context, String language, String region) {
        final Configuration configuration = context.getResources().getConfiguration();
        final Locale primaryLocale = getPrimaryLocale(configuration);
        Locale locale = buildLocale(primaryLocale, language, region);
        setConfigLocale(configuration, locale);
        Context localizedContext = applyConfiguration(configuration, context);
        // Wrapping gives callers a distinct Context object on both branches of applyConfiguration.
        return new ContextWrapper(localizedContext);
    }

    static Context applyConfiguration(Configuration configuration, Context context) {
        Context localizedContext;
        Resources resources = context.getResources();
        if (BuildCheckUtils.supportsConfigurationContext()) {
            localizedContext = context.createConfigurationContext(configuration);
        } else {
            localizedContext = context;
            // Legacy branch: updates the caller's Resources in place and returns the same context.
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        }
        return localizedContext;
    }

    static Locale buildLocale(Locale primaryLocale, String language, String region) {
        Locale builtLocale;
        if (BuildCheckUtils.supportsLocaleBuilder()) {
            final Locale.Builder localeBuilder = new Locale.Builder();
            // setLocale first copies script, variant and extensions from the primary locale, then
            // language and region are overwritten; for example, en_US with my and mm gives my_MM.
            // The Builder throws IllformedLocaleException on ill-formed codes.
            localeBuilder.setLocale(primaryLocale);
            localeBuilder.setLanguage(language);
            localeBuilder.setRegion(region);
            builtLocale = localeBuilder.build();
        } else {
            // Keeps only the primary locale's variant, so script and extensions are dropped, and
            // the codes are not validated.
            builtLocale = new Locale(language, region, primaryLocale.getVariant());
        }
        return builtLocale;
    }

    @SuppressWarnings("deprecation")
    static Locale getPrimaryLocale(Configuration configuration) {
        return BuildCheckUtils.supportsLocaleList() ? configuration.getLocales().get(0) : configuration.locale;
    }

    @SuppressWarnings("deprecation")
    static void setConfigLocale(Configuration config, Locale locale) {
        if (BuildCheckUtils.supportsLocaleList()) {
            config.setLocale(locale);
        }
        // Assigned on every branch, so code that reads the legacy field also sees the new locale.
        config.locale = locale;
    }
}
