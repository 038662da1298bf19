// Stand-in for the Google Mobile Ads SDK, which no registry serves: a request carries nothing.
package com.google.android.gms.ads;

public class AdRequest {
    public int getGender() {
        return 0; // the builder sets no gender: unknown
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
