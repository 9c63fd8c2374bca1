/*
 * Splash activity that plays a cab animation while an ad client starts up. onCreate records a
 * start time, passes this activity as the listener to Rennero.initialize, and logs a screen view.
 * onStart drives the cab across the display twice, after which the close button appears and
 * onHelpClose moves on to Menu. When the ad client calls showAdmob, the time elapsed since
 * onCreate is sent as a timing hit and AdMobManager is initialised.
 */
package com.rennero.taxicab.ui;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

import com.rennero.adclient.AdMobListener;
import com.rennero.adclient.AdMobManager;
import com.rennero.adclient.Rennero;
import com.rennero.skiengine.ui.Menu;
import com.rennero.taxicab.R;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import org.cocos2dx.lib.Cocos2dxActivity;

public class BeginScreen extends Cocos2dxActivity implements AdMobListener {

    private static final String TAG = "KM";
    /**
     * Becomes true at the end of the first pass; onAnimationEnd reads it to choose between
     * restarting the animation and revealing the close button.
     */
    private boolean firstDone = false;
    /**
     * Set in onCreate; showAdmob subtracts it from the callback time to measure how long the ad
     * client took to respond.
     */
    long startAdTime = 0L;
    private ImageView closeStarter;

    public void onCreate(Bundle icicle) {

        super.onCreate(icicle);
        setContentView(R.layout.insscreen);

         closeStarter = findViewById(R.id.closeStarter);
        startAdTime = System.currentTimeMillis();
        Rennero.initialize(this, this);

        Tracker t = ((ApplicationController) getApplication()).getTracker();
        t.setScreenName("BeginScreen");
        t.send(new HitBuilders.AppViewBuilder().build());
    }

    public void onStart() {
        super.onStart();

        ImageView rickanim = findViewById(R.id.rickanim);

        moveViewAcrossScreen(rickanim);

    }

    // Drives the cab across the screen twice: first empty, then loaded; after that the close button appears.
    private void moveViewAcrossScreen(ImageView view) {

        // Zero vertical travel keeps the cab on a single horizontal line.
        final int ytravel = 0;
        Display display = getWindowManager().getDefaultDisplay();
        final int destinationx = display.getWidth();
        // onStart runs before layout, so the view's width is still 0; the image's own width is not.
        Log.v(TAG, "Start P{osition " + (-view.getDrawable().getIntrinsicWidth()));

        // The cab starts one image width left of its layout position and ends a display width to
        // the right, over 5000 ms. For example, a 200 px image on a 1080 px display moves from x
        // -200 to x 1080, relative to its layout position.
        final TranslateAnimation anim = new TranslateAnimation(-view.getDrawable().getIntrinsicWidth(), destinationx, 0, ytravel);

        anim.setDuration(5000);

        // Without fill-after, the view returns to its layout position when each pass ends.
        anim.setFillAfter(false);

        anim.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                Log.v(TAG, "Animation Completed. :" + (-view.getWidth()));
                // On the first end, the image is swapped to the loaded cab and the same animation
                // object is restarted. On the second end, the close button is shown. The flag is
                // set after the branch, so only the first end takes the restart path.
                if (!firstDone) {
                    view.setImageResource(R.drawable.cabloaded);
                    anim.startNow();
                } else {
                    closeStarter.setVisibility(View.VISIBLE);
                }
                firstDone = true;
            }
        });

        view.startAnimation(anim);

    }

    public void onHelpClose(View v) {
        // Finishing here means pressing back in Menu does not return to this splash.
        startActivity(new Intent(this, Menu.class));
        finish();
    }

    @Override
    public void showAdmob() {
        Tracker tRennero = ((ApplicationController) getApplication()).getTracker();
        long endAdTime = System.currentTimeMillis();
        // Sends elapsed milliseconds: a start at 10,000 and a callback at 12,500 send 2500.
        tRennero.send(new HitBuilders.TimingBuilder()
                .setCategory("Rennero").setValue((endAdTime - startAdTime)).setVariable("RenneroServer").setLabel("RenneroServer").build());
        // This is the only place shown that initialises AdMobManager, so the isReady checks in
        // Menu depend on this callback having run.
        AdMobManager.initialize(getApplication());
    }
}
