/*
 * Main menu activity of the game, hosted in a Cocos2d-x activity whose native game library is
 * loaded when the class is initialised. On creation it shows the starter layout, sends a screen
 * view through the application's shared tracker, and shows an ad if AdMobManager reports one
 * ready. Each resume reads the last and best scores from native code and shows them. The start
 * button sets the native level before launching Taxi. Back leads to EndWall and closes the menu.
 * Four promotion buttons each log an event and a screen view, then open a store listing.
 */
package com.rennero.skiengine.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.rennero.adclient.AdMobManager;
import com.rennero.adclient.EndWall;
import com.rennero.skiengine.Taxi;
import com.rennero.taxicab.R;
import com.rennero.taxicab.ui.ApplicationController;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import org.cocos2dx.lib.Cocos2dxActivity;

public class Menu extends Cocos2dxActivity {
    private static final String TAG = "KM";

    static {
        // Runs once, before any native method of this class can be called, so the declarations
        // below resolve against this library; if the library cannot be loaded, class
        // initialisation fails.
        System.loadLibrary("game");
    }

    public static int levels = 0;
    private TextView scoretxt = null;
    private TextView topscoretxt = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.starter);

        String packageName = this.getApplication().getPackageName();
        super.setPackageName(packageName);

        // Both views must exist in the starter layout, because onResume writes to them with no
        // null check.
        scoretxt = findViewById(R.id.currentScore);
        topscoretxt = findViewById(R.id.topScore);
        // The cast requires the manifest's application class to be ApplicationController; any
        // other class throws ClassCastException here and in every promotion handler.
        Tracker t = ((ApplicationController) getApplication()).getTracker();
        t.setScreenName("Menu");
        t.send(new HitBuilders.AppViewBuilder().build());

        if (AdMobManager.isReady(getApplication())) {
            AdMobManager.show();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean handled = true;

        // Back is consumed and returns true: it opens EndWall and finishes this menu. Any other
        // key keeps the base class handling and its return value.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            startActivity(new Intent(this, EndWall.class));
            finish();
        } else {
            handled = super.onKeyDown(keyCode, event);
        }
        return handled;
    }

    /**
     * These are implemented in the loaded game library; their names and signatures must match the
     * JNI symbols exported for this class.
     */
    private static native String getLastResult();

    private static native int getMaxScore();

    private static native int getLastScore();

    private static native void setCurrentLevel(int level);

    private static native int getMaxLevel();

    @Override
    public void onResume() {
        super.onResume();
        Log.v(TAG, "getMaxScore :" + getMaxScore() + " getLastScore:" + getLastScore());
        // Negative values from native code are clamped to 0 before display, so a max score of -1
        // shows as "Top Score: 0".
        int top = getMaxScore();
        if (top < 0) {
            top = 0;
        }
        int score = getLastScore();
        if (score < 0) {
            score = 0;
        }
        scoretxt.setText("Score: " + score);
        topscoretxt.setText("Top Score: " + top);

        // The ad check repeats on every resume, including each return from a game, not only on
        // first creation.
        if (AdMobManager.isReady(this.getApplication())) {
            AdMobManager.show();
        }
    }

    public void onStartGame(View v) {
        // The native level is set before Taxi starts, so every game launched from here begins at
        // level 1.
        setCurrentLevel(1);
        startActivity(new Intent(this, Taxi.class));
    }

    public void onAd1(View v) {
       Tracker t = ((ApplicationController)getApplication()).getTracker();
        t.send(new HitBuilders.EventBuilder()
                .setCategory("CrossPromotion").setAction("App1").setLabel("App1").build());
        t.setScreenName("CrossPromote");
        t.send(new HitBuilders.AppViewBuilder().build());
       // Target package for the first promotion; the fixed referrer tail on the store URI always
       // names this game's own package as the campaign.
       final String appPackageName = "com.km.tajmahalcollage";
        Intent intent =new Intent(Intent.ACTION_VIEW,
                Uri.parse("market://details?id="+appPackageName+"&referrer=utm_source%3Dcrosspromotion%26utm_medium%3Dstartpage%26utm_campaign%3D"+"com.rennero.taxicab"));

        // Opens the store in its own task. If nothing on the device handles market: URIs,
        // startActivity throws ActivityNotFoundException.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * Same flow as onAd1, with action and label "App2" and a different target package.
     */
    public void onAd2(View v) {
        Tracker t = ((ApplicationController)getApplication()).getTracker();
        t.send(new HitBuilders.EventBuilder()
                .setCategory("CrossPromotion").setAction("App2").setLabel("App2").build());
        t.setScreenName("CrossPromote");
        t.send(new HitBuilders.AppViewBuilder().build());
       final String appPackageName = "com.km.funnyfacedecorator";

        Intent intent = new Intent(Intent.ACTION_VIEW,
                Uri.parse("market://details?id="+appPackageName+"&referrer=utm_source%3Dcrosspromotion%26utm_medium%3Dstartpage%26utm_campaign%3D"+"com.rennero.taxicab"));


        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * Same flow as onAd1, with action and label "App3" and a different target package.
     */
    public void onAd3(View v) {
        Tracker t = ((ApplicationController)getApplication()).getTracker();
        t.send(new HitBuilders.EventBuilder()
                .setCategory("CrossPromotion").setAction("App3").setLabel("App3").build());
        t.setScreenName("CrossPromote");
        t.send(new HitBuilders.AppViewBuilder().build());
       final String appPackageName = "com.rennero.supercollage";

        Intent intent =new Intent(Intent.ACTION_VIEW,
            Uri.parse("market://details?id="+appPackageName+"&referrer=utm_source%3Dcrosspromotion%26utm_medium%3Dstartpage%26utm_campaign%3D"+"com.rennero.taxicab"));


        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * Same flow as onAd1, with action and label "App4" and a different target package.
     */
    public void onAd4(View v) {
        Tracker t = ((ApplicationController)getApplication()).getTracker();
        t.send(new HitBuilders.EventBuilder()
                .setCategory("CrossPromotion").setAction("App4").setLabel("App4").build());
        t.setScreenName("CrossPromote");
        t.send(new HitBuilders.AppViewBuilder().build());
        final String appPackageName = "com.rennero.autowala";

        Intent intent =new Intent(Intent.ACTION_VIEW,
                Uri.parse("market://details?id="+appPackageName+"&referrer=utm_source%3Dcrosspromotion%26utm_medium%3Dstartpage%26utm_campaign%3D"+"com.rennero.taxicab"));

        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

}
