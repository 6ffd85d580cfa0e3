// Stand-in for the Google Mobile Ads SDK (play-services-ads): MobileAds.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {

    public static void initialize(Context context) {
        // The stand-in serves its ads locally, so there is nothing to set up.
    }
}
