// Stand-in for the Google Mobile Ads SDK (play-services-ads): the part its ad objects share, plus the
// switches a test uses to make loads fail, report a click or report revenue (the app never calls them).
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.rewarded.RewardItem;

import java.util.HashSet;
import java.util.Set;

public abstract class StandInAd {
    // Test switch: loads of these ad unit ids fail with "No fill".
    public static final Set<String> failingUnits = new HashSet<>();

    OnPaidEventListener paidListener;
    FullScreenContentCallback callback;
    private boolean shown;

    public void setOnPaidEventListener(OnPaidEventListener listener) {
        paidListener = listener;
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    // Test-facing: the ad network reports the revenue of this ad.
    public void reportPaid(AdValue value) {
        if (paidListener != null) paidListener.onPaidEvent(value);
    }

    // Test-facing: the user taps the ad.
    public void click() {
        if (callback != null) callback.onAdClicked();
    }

    // A load answers on the main looper, as the service does.
    public static <T> void deliver(String adUnitId, T ad, AdLoadCallback<T> callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (failingUnits.contains(adUnitId)) {
                callback.onAdFailedToLoad(new LoadAdError(3, "No fill."));
            } else {
                callback.onAdLoaded(ad);
            }
        });
    }

    // Shows once: shown now; the reward (rewarded formats) and the dismiss once the user closes it.
    protected void present(OnUserEarnedRewardListener rewardListener) {
        if (shown) {
            if (callback != null) callback.onAdFailedToShowFullScreenContent(new AdError(1, "The ad has already been shown."));
            return;
        }
        shown = true;
        if (callback != null) callback.onAdShowedFullScreenContent();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (rewardListener != null) rewardListener.onUserEarnedReward(new RewardItem());
            if (callback != null) callback.onAdDismissedFullScreenContent();
        });
    }
}
