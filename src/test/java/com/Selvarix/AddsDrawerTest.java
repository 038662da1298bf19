package com.Selvarix;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AddsDrawerTest {

    @Test
    public void launcherOpensOfferScreenWithNoPoints() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.Selvarix");
        assertEquals(AddsDrawer.class.getName(), launch.getComponent().getClassName());
        AddsDrawer activity = Robolectric.buildActivity(AddsDrawer.class, launch).setup().get();
        assertEquals("Your points: 0", ((TextView) activity.findViewById(R.id.points)).getText().toString());
    }
}
