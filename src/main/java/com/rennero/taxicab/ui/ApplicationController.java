/*
 * Application subclass that keeps a static reference to itself from onCreate and lazily builds one
 * Google Analytics tracker, which the activities fetch by casting getApplication(). getInstance
 * throws IllegalStateException if it is called before onCreate has stored the reference.
 */
package com.rennero.taxicab.ui;

import android.app.Application;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Logger;
import com.google.android.gms.analytics.Tracker;

public class ApplicationController extends Application{

    public static final String LOG_TAG ="KM";
    private Tracker tracker;
    private static final String PROPERTY_ID = "UA-XXXXXXXX-X";
    private static ApplicationController applicationController = null;
    @Override
    public void onCreate() {
        super.onCreate();
         applicationController = this;
    }
    public static ApplicationController getInstance()
    {
        checkInstance();
        return applicationController;
    }
    private static void checkInstance()
    {
        if(applicationController == null)
        {
            throw new IllegalStateException("Application not yet created !");
        }
    }
    @Override
    public void onLowMemory() {
        super.onLowMemory();

    }

    @Override
    public void onTerminate() {
        super.onTerminate();
    }

    /**
     * Synchronized so that concurrent first calls build only one tracker; every later call returns
     * that same instance. On first build, the analytics logger is set to verbose and
     * advertising-ID collection is enabled.
     */
    public synchronized Tracker getTracker() {
        if (tracker == null) {
            GoogleAnalytics analytics = GoogleAnalytics.getInstance(this);

            analytics.getLogger().setLogLevel(Logger.LogLevel.VERBOSE);
            tracker = analytics.newTracker(PROPERTY_ID);
            tracker.enableAdvertisingIdCollection(true);
        }
        return tracker;
    };
}
