// Stand-in for the Google Mobile Ads SDK (play-services-ads): InterstitialAd.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.StandInAd;

/**
 * Load fetches nothing and ignores the request, unlike the real SDK.
 */
public class InterstitialAd extends StandInAd {

    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback callback) {
        deliver(adUnitId, new InterstitialAd(), callback);
    }

    public void show(Activity activity) {
        present(null);
    }
}
