// Stand-in for the Google Mobile Ads SDK (play-services-ads): NativeAd, an ad the app lays out itself.
package com.google.android.gms.ads.nativead;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.StandInAd;

public class NativeAd extends StandInAd {
    private final AdListener listener;

    public NativeAd(AdListener listener) {
        this.listener = listener;
    }

    public String getHeadline() {
        return "Sponsored: stand-in ad";
    }

    // A tap on a native ad reaches the loader's AdListener.
    @Override
    public void click() {
        listener.onAdClicked();
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd ad);
    }
}
