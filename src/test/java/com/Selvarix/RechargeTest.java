/*
 * Checks Recharge by building it through open(), which adds the points extra only when one is
 * given, so one path also covers the default. Assertions read the interstitial's loaded flag, the
 * latest toast, started intents and the public points field.
 */
package com.Selvarix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RechargeTest {

    private static Recharge open(Integer points) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Recharge.class);
        // Leaving the extra out, rather than putting null, lets the activity fall back to its
        // default, which the first test expects to be 2.
        if (points != null) {
            intent.putExtra("points", points);
        }
        return Robolectric.buildActivity(Recharge.class, intent).setup().get();
    }

    @Test
    public void opensWithItsAdsAndCountsTwoWithoutTheExtra() {
        Recharge recharge = open(null);
        assertTrue(recharge.findViewById(R.id.AdView04) instanceof AdView);
        assertTrue(recharge.InterstitialAds.isLoaded());
        assertEquals(2, recharge.points);
    }

    @Test
    public void rechargeOpensTheFormFrom15AndOnlyToastsBelow() {
        // 14 and 15 bracket the threshold: below it a click only toasts, at it the form opens and
        // points rises by one, to 16.
        Recharge below = open(14);
        below.findViewById(R.id.Recharge).performClick();
        // isLoaded turning false shows that show() ran on the loaded interstitial, on both sides
        // of the threshold.
        assertFalse(below.InterstitialAds.isLoaded());
        assertEquals("Install minimum 3 applications to get Recharge", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(below).getNextStartedActivity());

        Recharge enough = open(15);
        enough.findViewById(R.id.Recharge).performClick();
        assertFalse(enough.InterstitialAds.isLoaded());
        assertEquals("http://forms.example/recharge", shadowOf(enough).getNextStartedActivity().getDataString());
        assertEquals(16, enough.points);
    }

    @Test
    public void linkOpensTheAppsStorePage() {
        Recharge recharge = open(null);
        recharge.findViewById(R.id.link).performClick();
        assertEquals("https://play.google.com/store/apps/details?id=com.Selvarix",
                shadowOf(recharge).getNextStartedActivity().getDataString());
    }
}
