/*
 * Runs the menu activity under Robolectric and checks what it shows and what it starts: the two
 * score labels, the round launch, the Back key's exit wall, and the four cross-promotion store
 * links. Each test builds a fresh Menu in openMenu. Analytics hits are read back from the log
 * lines that the stub tracker writes under the Analytics tag, so the expected strings follow that
 * stub's TreeMap format, with keys in sorted order. Started activities come from the shadow's
 * queue, one per getNextStartedActivity call, which removes the intent it returns.
 */
package com.rennero.skiengine.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.widget.TextView;

import com.rennero.adclient.EndWall;
import com.rennero.skiengine.Taxi;
import com.rennero.taxicab.R;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {
    /**
     * This suffix follows the package id in every store link the menu builds. Its percent-encoded
     * utm fields carry source crosspromotion, medium startpage and campaign com.rennero.taxicab.
     */
    private static final String REFERRER =
            "&referrer=utm_source%3Dcrosspromotion%26utm_medium%3Dstartpage%26utm_campaign%3Dcom.rennero.taxicab";

    private Menu menu;

    @Before
    public void openMenu() {
        // setup runs create, start, postCreate, resume and visible, so the menu's screenview hit
        // is already logged before any test body runs.
        menu = Robolectric.buildActivity(Menu.class).setup().get();
    }

    private static List<String> hits() {
        // Only hits sent while the stub logger is VERBOSE reach this list, and they appear in the
        // order they were sent.
        return ShadowLog.getLogsForTag("Analytics").stream().map(item -> item.msg).collect(Collectors.toList());
    }

    @Test
    public void showsNativeScoresOfMinusOneAsZeroAndSendsMenuView() {
        assertEquals("Score: 0", ((TextView) menu.findViewById(R.id.currentScore)).getText().toString());
        assertEquals("Top Score: 0", ((TextView) menu.findViewById(R.id.topScore)).getText().toString());
        // The list must equal exactly one hit, so any other hit sent during setup, such as an
        // event, fails this assertion.
        assertEquals(List.of("{hitType=screenview, propertyId=UA-XXXXXXXX-X, screenName=Menu}"), hits());
    }

    @Test
    public void startGameStartsTheRound() {
        menu.onStartGame(null);
        assertEquals(Taxi.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backOpensEndWallAndClosesMenuWhileOtherKeysAreLeftToTheEngine() {
        // A key other than Back must return false, so the key is not consumed here. No activity
        // may start and the menu must not finish.
        assertFalse(menu.onKeyDown(KeyEvent.KEYCODE_A, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A)));
        assertNull(shadowOf(menu).getNextStartedActivity());
        assertFalse(menu.isFinishing());

        // Back must be consumed, start EndWall and finish the menu all in one press.
        assertTrue(menu.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals(EndWall.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        assertTrue(menu.isFinishing());
    }

    @Test
    public void eachPromotedAppOpensItsStorePageAndCountsItsOwnClick() {
        // Handlers and package ids are paired by index: onAd1 goes with apps[0], and its event
        // carries App1 as both action and label.
        Runnable[] clicks = {() -> menu.onAd1(null), () -> menu.onAd2(null), () -> menu.onAd3(null), () -> menu.onAd4(null)};
        String[] apps = {"com.km.tajmahalcollage", "com.km.funnyfacedecorator", "com.rennero.supercollage",
                "com.rennero.autowala"};
        for (int i = 0; i < clicks.length; i++) {
            clicks[i].run();
            Intent store = shadowOf(menu).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, store.getAction());
            assertEquals("market://details?id=" + apps[i] + REFERRER, store.getDataString());
            // The flags must equal NEW_TASK exactly, so any other flag added to the store intent
            // fails.
            assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, store.getFlags());

            List<String> hits = hits();
            String app = "App" + (i + 1);
            // Each click must log two hits, read back as the last two lines: the event, then a
            // CrossPromote screenview. The prefix ends at the comma after the label, so the label
            // must be exactly App1. The fields sorted after it, propertyId and screenName, are not
            // checked. The screen name is Menu for the first click and CrossPromote after that.
            assertTrue(hits.get(hits.size() - 2), hits.get(hits.size() - 2).startsWith(
                    "{action=" + app + ", category=CrossPromotion, hitType=event, label=" + app + ","));
            assertEquals("{hitType=screenview, propertyId=UA-XXXXXXXX-X, screenName=CrossPromote}",
                    hits.get(hits.size() - 1));
        }
    }
}
