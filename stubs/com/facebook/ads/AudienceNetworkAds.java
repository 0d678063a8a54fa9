/* Stand-in for the Audience Network SDK: start-up, which has nothing to start here. */
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {
    public static void initialize(Context context) {
    }
}
