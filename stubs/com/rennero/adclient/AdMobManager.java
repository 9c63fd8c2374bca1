// Stand-in for the maker's ad client's AdMob interstitial, which is not rebuilt: initialize prepares
// it for an application, and show writes to the log where an ad would be shown.
package com.rennero.adclient;

import android.app.Application;
import android.util.Log;

public class AdMobManager {
    private static final String TAG = "AdMobManager";
    private static Application preparedFor;

    public static void initialize(Application application) {
        preparedFor = application;
    }

    public static boolean isReady(Application application) {
        return preparedFor == application;
    }

    public static void show() {
        Log.i(TAG, "interstitial shown");
    }
}
