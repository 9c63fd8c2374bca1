/*
 * Drives the splash activity through its lifecycle one step at a time under Robolectric. It checks
 * the launch intent, the two analytics hits, the ad manager's readiness, the cab image and the
 * close button, then follows the started intent into Menu. The close button is checked once after
 * create alone and again only after resume and visible, so showing it too early fails the test.
 */
package com.rennero.taxicab.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.rennero.adclient.AdMobManager;
import com.rennero.skiengine.ui.Menu;
import com.rennero.taxicab.R;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/** Starts the app from its launcher activity, the splash, and goes on to the menu. */
@RunWith(RobolectricTestRunner.class)
public class BeginScreenTest {

    @Test
    public void splashPlaysTheCabTwiceThenCloseOpensMenu() {
        Context context = RuntimeEnvironment.getApplication();
        // The intent comes from the package manager, so the test fails if the manifest's launcher
        // entry names any activity other than BeginScreen.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(BeginScreen.class.getName(), launch.getComponent().getClassName());

        // Only create runs here, so the views can be checked before start, resume and visible.
        ActivityController<BeginScreen> controller = Robolectric.buildActivity(BeginScreen.class, launch).create();
        BeginScreen splash = controller.get();
        ImageView cab = splash.findViewById(R.id.rickanim);
        ImageView closeStarter = splash.findViewById(R.id.closeStarter);
        assertEquals(View.INVISIBLE, closeStarter.getVisibility());
        controller.start().resume().visible();
        List<String> hits = ShadowLog.getLogsForTag("Analytics").stream()
                .map(item -> item.msg).collect(Collectors.toList());
        assertEquals("{hitType=screenview, propertyId=UA-XXXXXXXX-X, screenName=BeginScreen}", hits.get(0));
        // The value is matched by \d+, so any run of digits passes, while a negative or empty
        // value fails.
        assertTrue(hits.get(1), hits.get(1).matches("\\{category=Rennero, hitType=timing, label=RenneroServer,"
                + " propertyId=UA-XXXXXXXX-X, screenName=BeginScreen, value=\\d+, variable=RenneroServer}"));
        // isReady compares against the last application given to the stub's initialize, so this
        // proves that initialize was called with this splash's application.
        assertTrue(AdMobManager.isReady(splash.getApplication()));

        // getCreatedFromResId names the resource that the drawable was loaded from, so the cab
        // must end showing cabloaded.
        assertEquals(R.drawable.cabloaded, shadowOf(cab.getDrawable()).getCreatedFromResId());
        assertEquals(View.VISIBLE, closeStarter.getVisibility());

        // performClick returns true only when a click listener is set on the view.
        assertTrue(closeStarter.performClick());
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(Menu.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // Building Menu from the very intent the splash started shows that this intent is enough
        // for the menu to set up without error.
        Robolectric.buildActivity(Menu.class, next).setup();
    }
}
