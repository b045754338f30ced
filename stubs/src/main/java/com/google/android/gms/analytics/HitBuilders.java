/*
 * Stand-in for Google Analytics' hit builders (see GoogleAnalytics.java): each builds the field
 * map of one hit.
 */
package com.google.android.gms.analytics;

import android.net.Uri;

import java.util.HashMap;
import java.util.Map;

public class HitBuilders {

    public static class HitBuilder<T extends HitBuilder> {
        private final Map<String, String> map = new HashMap<>();

        protected HitBuilder() {
        }

        @SuppressWarnings("unchecked")
        public final T set(String key, String value) {
            if (key != null) {
                map.put(key, value);
            }
            return (T) this;
        }

        public T setNewSession() {
            return set("&sc", "start");
        }

        /**
         * Reads the utm_ parameters of a query string (or a URL holding one) into the hit's
         * campaign fields.
         */
        public T setCampaignParamsFromUrl(String url) {
            // Only the five utm_ parameters are read, unlike Google Analytics, which also reads ad
            // click ids such as gclid from the URL.
            Uri uri = Uri.parse(url.contains("?") ? url : "http://localhost/?" + url);
            set("&cs", uri.getQueryParameter("utm_source"));
            set("&cm", uri.getQueryParameter("utm_medium"));
            set("&cn", uri.getQueryParameter("utm_campaign"));
            set("&ck", uri.getQueryParameter("utm_term"));
            set("&cc", uri.getQueryParameter("utm_content"));
            @SuppressWarnings("unchecked") T self = (T) this;
            return self;
        }

        public Map<String, String> build() {
            Map<String, String> hit = new HashMap<>();
            for (Map.Entry<String, String> field : map.entrySet()) {
                if (field.getValue() != null) {
                    hit.put(field.getKey(), field.getValue());
                }
            }
            return hit;
        }
    }

    public static class EventBuilder extends HitBuilder<EventBuilder> {
        public EventBuilder() {
            set("&t", "event");
        }

        public EventBuilder setCategory(String category) {
            return set("&ec", category);
        }

        public EventBuilder setAction(String action) {
            return set("&ea", action);
        }

        public EventBuilder setLabel(String label) {
            return set("&el", label);
        }

        public EventBuilder setValue(long value) {
            return set("&ev", Long.toString(value));
        }
    }

    public static class ScreenViewBuilder extends HitBuilder<ScreenViewBuilder> {
        public ScreenViewBuilder() {
            set("&t", "screenview");
        }
    }

    public static class TimingBuilder extends HitBuilder<TimingBuilder> {
        public TimingBuilder() {
            set("&t", "timing");
        }

        public TimingBuilder setCategory(String category) {
            return set("&utc", category);
        }

        public TimingBuilder setVariable(String variable) {
            return set("&utv", variable);
        }

        public TimingBuilder setLabel(String label) {
            return set("&utl", label);
        }

        public TimingBuilder setValue(long value) {
            return set("&utt", Long.toString(value));
        }
    }
}
