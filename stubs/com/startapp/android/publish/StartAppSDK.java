// Stand-in for the StartApp SDK, which no registry serves: it starts nothing.
package com.startapp.android.publish;

import android.content.Context;

public class StartAppSDK {
    /**
     * All arguments are ignored, whereas the SDK's init uses the developer and app IDs to set up
     * its ads.
     */
    public static void init(Context context, String developerId, String appId, boolean returnAds) {
    }
}
