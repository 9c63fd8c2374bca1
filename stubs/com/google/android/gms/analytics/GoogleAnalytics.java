// Stand-in for Google Play services' analytics, which no registry here serves: one instance per
// process, whose trackers dispatch their hits to android.util.Log through its logger.
package com.google.android.gms.analytics;

import android.content.Context;

public class GoogleAnalytics {
    private static GoogleAnalytics instance;
    private final Logger logger = new Logger();

    /**
     * The context is ignored here, unlike Play services, which builds its instance from it.
     */
    public static synchronized GoogleAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new GoogleAnalytics();
        }
        return instance;
    }

    public Logger getLogger() {
        return logger;
    }

    public Tracker newTracker(String propertyId) {
        return new Tracker(propertyId, logger);
    }
}
