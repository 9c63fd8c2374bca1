// Stand-in for Google Play services' analytics hit builders: each build() gives the hit's
// parameters, as they were given, for Tracker.send.
package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.Map;

public class HitBuilders {

    protected static class HitBuilder<T extends HitBuilder<T>> {
        private final Map<String, String> params = new HashMap<>();

        HitBuilder(String hitType) {
            // Keys here are plain names, unlike Play services, whose builders use
            // measurement-protocol keys such as &t for the hit type.
            params.put("hitType", hitType);
        }

        @SuppressWarnings("unchecked")
        T set(String name, String value) {
            params.put(name, value);
            return (T) this;
        }

        public Map<String, String> build() {
            return new HashMap<>(params);
        }
    }

    /** A hit that is filed under a category and a label. */
    protected static class LabelledHitBuilder<T extends LabelledHitBuilder<T>> extends HitBuilder<T> {
        LabelledHitBuilder(String hitType) {
            super(hitType);
        }

        public T setCategory(String category) {
            return set("category", category);
        }

        public T setLabel(String label) {
            return set("label", label);
        }
    }

    public static class AppViewBuilder extends HitBuilder<AppViewBuilder> {
        public AppViewBuilder() {
            super("screenview");
        }
    }

    public static class EventBuilder extends LabelledHitBuilder<EventBuilder> {
        public EventBuilder() {
            super("event");
        }

        public EventBuilder setAction(String action) {
            return set("action", action);
        }
    }

    public static class TimingBuilder extends LabelledHitBuilder<TimingBuilder> {
        public TimingBuilder() {
            super("timing");
        }

        public TimingBuilder setValue(long value) {
            return set("value", Long.toString(value));
        }

        public TimingBuilder setVariable(String variable) {
            return set("variable", variable);
        }
    }
}
