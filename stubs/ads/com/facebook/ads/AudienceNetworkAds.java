// Stand-in for the Audience Network ad service, which is not rebuilt here: there is nothing to set up.
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {
    /**
     * Does nothing, unlike the real call, which initializes the Audience Network SDK.
     */
    public static void initialize(Context context) {
    }
}
