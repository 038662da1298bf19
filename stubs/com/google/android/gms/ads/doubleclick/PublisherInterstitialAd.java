// Stand-in for the Google Mobile Ads SDK, which no registry serves: a type alone.
package com.google.android.gms.ads.doubleclick;

/**
 * Declares no members, unlike the SDK class it imitates.
 */
public class PublisherInterstitialAd {
}
