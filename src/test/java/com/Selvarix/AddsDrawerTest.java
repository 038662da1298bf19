/*
 * Drives AddsDrawer through Robolectric from the manifest's launcher intent, acting by clicks,
 * drawer menu selections and the back key. Results are read from views, started intents, toasts
 * and public fields. The InterstitialAd on the classpath reports a loaded ad closed as soon as
 * show() runs, so close listeners run inside the click itself. Rate actions fire from timers on
 * other threads, so those tests wait in real time through startedWithin instead of idling the
 * looper.
 */
package com.Selvarix;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AddsDrawerTest {
    /**
     * Recreated for every test by launch(), so no state carries from one test to the next.
     */
    private AddsDrawer activity;
    private DrawerLayout drawer;

    /** An interstitial that counts the calls to show(). */
    static class CountingAd extends InterstitialAd {
        int shows;

        CountingAd(Context context) {
            super(context);
            // Loading up front lets the first show() act on a loaded ad, because show() returns at
            // once on an unloaded one.
            loadAd(new AdRequest.Builder().build());
        }

        @Override
        public void show() {
            // Counted before super.show(), so a call on an ad that is already used up still
            // counts.
            shows++;
            super.show();
        }
    }

    @Before
    public void launch() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.Selvarix");
        // Fails the test unless the manifest's launcher entry names AddsDrawer; the same intent is
        // then passed in, so getIntent() matches a real launch.
        assertEquals(AddsDrawer.class.getName(), launch.getComponent().getClassName());
        // setup() runs create, start, post-create, resume and visible, so views exist and their
        // listeners are wired before any test acts.
        activity = Robolectric.buildActivity(AddsDrawer.class, launch).setup().get();
        drawer = activity.findViewById(R.id.drawer_layout);
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
    }

    private String points() {
        return ((TextView) activity.findViewById(R.id.points)).getText().toString();
    }

    private void select(int id) {
        // Opening without animation puts the drawer in its open state at once; the assertion fails
        // the test if the item is missing or not handled.
        drawer.openDrawer(GravityCompat.START, false);
        assertTrue(activity.<android.support.design.widget.NavigationView>findViewById(R.id.nav_view)
                .getMenu().performIdentifierAction(id, 0));
    }

    /** Runs the drawer's slide to its end: an animated slide never settles by idling alone. */
    private void settle() {
        // computeScroll steps the drawer's drag helper toward its target, and each 16 ms idle runs
        // the queued frame work; 100 rounds advance the looper clock by 1.6 s.
        for (int i = 0; i < 100; i++) {
            drawer.computeScroll();
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
        }
    }

    /** Polls for the activities that the rate timers start from their own threads. */
    private List<Intent> startedWithin(long millis) throws InterruptedException {
        List<Intent> started = new ArrayList<>();
        // Each call measures its window from its own start, so back-to-back calls cover
        // consecutive spans: 4500 then 1500 means nothing before about 4.5 s and the rest by about
        // 6 s.
        for (long end = System.currentTimeMillis() + millis; System.currentTimeMillis() < end; ) {
            Thread.sleep(50);
            // Drains every intent started since the last poll, so timers that fire within the same
            // 50 ms are all caught.
            for (Intent i; (i = shadowOf(activity).getNextStartedActivity()) != null; ) {
                started.add(i);
            }
        }
        return started;
    }

    @Test
    public void launcherOpensOfferScreenWithNoPoints() {
        assertEquals("Your points: 0", points());
    }

    @Test
    public void offerButtonsCountAndShowTheirInterstitials() {
        CountingAd[] ads = {new CountingAd(activity), new CountingAd(activity), new CountingAd(activity)};
        activity.InterstitialAds1 = ads[0];
        activity.InterstitialAds2 = ads[1];
        activity.InterstitialAds3 = ads[2];
        int[] buttons = {R.id.button, R.id.button2, R.id.button3, R.id.button4};
        // Row b holds the expected show() totals of the three ads after button b+1: every button
        // shows the first ad, button2 also shows the second and button3 also shows the third.
        int[][] shows = {{1, 0, 0}, {2, 1, 0}, {3, 1, 1}, {4, 1, 1}};
        for (int b = 0; b < 4; b++) {
            click(buttons[b]);
            assertEquals("Your points: " + (b + 1), points());
            // The counter grows by 5 per click while the shown points grow by 1: after click b+1
            // they are 5*(b+1) and b+1.
            assertEquals(5 * (b + 1), activity.counter);
            assertArrayEquals(shows[b], new int[] {ads[0].shows, ads[1].shows, ads[2].shows});
            assertEquals(b == 0 ? null : "Install The Full app", ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void button3And4OnlyOpenTheirStorePagesAfterTheFirstClick() {
        click(R.id.button3);
        click(R.id.button4);
        // The first click on button3 or button4 starts nothing; only the second click on each
        // opens its store page.
        assertNull(shadowOf(activity).getNextStartedActivity());
        click(R.id.button3);
        assertEquals("https://play.google.com/store/apps/details?id=com.getnewjiosimms",
                shadowOf(activity).getNextStartedActivity().getDataString());
        click(R.id.button4);
        assertEquals("https://play.google.com/store/apps/details?id=com.earnlikemoneygowitreach",
                shadowOf(activity).getNextStartedActivity().getDataString());
        // Four clicks end at 2 points and a counter of 10, so only two of them scored.
        assertEquals("Your points: 2", points());
        assertEquals(10, activity.counter);
    }

    @Test
    public void closingAnyInterstitialReloadsAllThree() {
        // Fresh ads start unloaded, so finding them loaded afterwards shows that the close
        // listener reloads whatever the three fields hold when the ad closes.
        activity.InterstitialAds1 = new InterstitialAd(activity);
        activity.InterstitialAds3 = new InterstitialAd(activity);
        // Works only because setup left the second ad loaded; show() on an unloaded ad returns
        // without calling the listener.
        activity.InterstitialAds2.show();
        assertTrue(activity.InterstitialAds1.isLoaded());
        assertTrue(activity.InterstitialAds2.isLoaded());
        assertTrue(activity.InterstitialAds3.isLoaded());
    }

    @Test
    public void rateActionsOpenRateUsOnlyTheFirstTwoTimes() throws Exception {
        for (int tap = 0; tap < 3; tap++) {
            click(R.id.fab);
            ShadowLooper.idleMainLooper();
            assertEquals("Rate this app 5* and get your talktime within 6 hour", activity
                    .<TextView>findViewById(android.support.design.R.id.snackbar_text).getText().toString());
        }
        // Nothing starts within 4.5 s of the taps and exactly two starts follow in the next 1.5 s,
        // which brackets the fab timer's delay; the third tap adds none.
        assertTrue(startedWithin(4500).isEmpty());
        List<Intent> started = startedWithin(1500);
        assertEquals(2, started.size());
        assertEquals(RateUs.class.getName(), started.get(0).getComponent().getClassName());
        // After two rate openings the drawer's rate item starts nothing either, so the fab and the
        // drawer share one limit.
        select(R.id.nav_rate);
        assertTrue(startedWithin(1500).isEmpty());
    }

    @Test
    public void drawerRateOpensRateUsAfterOneSecond() throws Exception {
        select(R.id.nav_rate);
        // Nothing starts within 0.8 s, then exactly one start comes by 1.8 s, which brackets the
        // drawer timer's delay.
        assertTrue(startedWithin(800).isEmpty());
        List<Intent> started = startedWithin(1000);
        assertEquals(1, started.size());
        assertEquals(RateUs.class.getName(), started.get(0).getComponent().getClassName());
    }

    @Test
    public void drawerOpensFromIconClosesOnItemsAndOnBack() {
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        // The navigation icon is an ImageButton child of the toolbar, so clicking each ImageButton
        // reaches it without knowing its id.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            View child = toolbar.getChildAt(i);
            if (child instanceof ImageButton) {
                child.performClick();
            }
        }
        settle();
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
        // Back with the drawer open only closes it and leaves the activity running; back with it
        // closed finishes the activity.
        activity.onBackPressed();
        settle();
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        assertFalse(activity.isFinishing());

        select(R.id.nav_Offer);
        settle();
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        assertNull(shadowOf(activity).getNextStartedActivity());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void drawerRechargeSendsCounterNotPoints() {
        for (int i = 0; i < 3; i++) {
            click(R.id.button);
        }
        select(R.id.nav_recharge);
        Intent recharge = shadowOf(activity).getNextStartedActivity();
        assertEquals(Recharge.class.getName(), recharge.getComponent().getClassName());
        // Three clicks leave points at 3 and the counter at 15, and the extra carries 15; the
        // default of -1 would expose a missing extra.
        assertEquals(15, recharge.getIntExtra("points", -1));
        assertEquals("Your points: 3", points());
    }

    @Test
    public void drawerShareSendsTheAppLink() {
        select(R.id.nav_share);
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertEquals("Check out- 'Mobile recharge' app https://play.google.com/store/apps/details?id=com.Selvarix",
                share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void optionsMenuHandlesSettings() {
        // Idling first lets work posted during setup run, so the toolbar's menu holds its items
        // before the lookup.
        ShadowLooper.idleMainLooper();
        assertNotNull(activity.<Toolbar>findViewById(R.id.toolbar).getMenu().findItem(R.id.action_settings));
        assertTrue(shadowOf(activity).clickMenuItem(R.id.action_settings));
    }

    @Test
    public void rateUsOpensTheStorePageAndFinishes() {
        RateUs rateUs = Robolectric.buildActivity(RateUs.class).setup().get();
        assertEquals("https://play.google.com/store/apps/details?id=com.Selvarix",
                shadowOf(rateUs).getNextStartedActivity().getDataString());
        assertTrue(rateUs.isFinishing());
    }
}
