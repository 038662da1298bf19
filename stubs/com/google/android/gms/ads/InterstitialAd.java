// Stand-in for the Google Mobile Ads SDK, which no registry serves: an ad is loaded by loadAd,
// and show() on a loaded ad uses it up and reports it closed at once, as a user closing it would.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    private boolean loaded;
    private AdListener listener;

    public InterstitialAd(Context context) {
    }

    /**
     * The ID is ignored and loadAd works without it, whereas the SDK's loadAd throws if no ad unit
     * ID was set.
     */
    public void setAdUnitId(String adUnitId) {
    }

    /**
     * Loads at once, with no network and no onAdLoaded callback, unlike the SDK's asynchronous
     * load.
     */
    public void loadAd(AdRequest request) {
        loaded = true;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        if (listener != null) {
            listener.onAdClosed();
        }
    }
}
