// Stand-in for the maker's ad client and its ad server, which are not rebuilt: it answers as the
// server would, by calling the listener back on the main thread after initialize has returned.
package com.rennero.adclient;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class Rennero {
    public static void initialize(Activity activity, final AdMobListener listener) {
        new Handler(Looper.getMainLooper()).post(listener::showAdmob);
    }
}
