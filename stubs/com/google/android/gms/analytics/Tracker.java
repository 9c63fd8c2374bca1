// Stand-in for Google Play services' analytics tracker: it adds its property id and the current
// screen name to each hit and dispatches the hit to android.util.Log, one line a hit.
package com.google.android.gms.analytics;

import android.util.Log;

import java.util.Map;
import java.util.TreeMap;

public class Tracker {
    private static final String TAG = "Analytics";
    private final String propertyId;
    private final Logger logger;
    private String screenName;

    Tracker(String propertyId, Logger logger) {
        this.propertyId = propertyId;
        this.logger = logger;
    }

    /** This stand-in has no advertising id to collect. */
    public void enableAdvertisingIdCollection(boolean enabled) {
    }

    /** Stays set for every later hit, until another screen name is set. */
    public void setScreenName(String screenName) {
        this.screenName = screenName;
    }

    public void send(Map<String, String> params) {
        Map<String, String> hit = new TreeMap<>(params);
        hit.put("propertyId", propertyId);
        if (screenName != null) {
            hit.put("screenName", screenName);
        }
        // Hits are dropped here unless the logger is VERBOSE, whereas the Play services tracker
        // sends hits whatever the logger's level.
        if (logger.isVerbose()) {
            Log.v(TAG, hit.toString());
        }
    }
}
