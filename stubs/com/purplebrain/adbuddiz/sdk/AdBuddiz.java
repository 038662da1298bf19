// Stand-in for the AdBuddiz SDK, which no registry serves: it shows no ad.
package com.purplebrain.adbuddiz.sdk;

import android.app.Activity;

public class AdBuddiz {
    public static void setPublisherKey(String publisherKey) {
    }

    /**
     * Caches nothing; the SDK's cacheAds fetches ads ahead so that showAd has one to display.
     */
    public static void cacheAds(Activity activity) {
    }

    public static void showAd(Activity activity) {
    }
}
