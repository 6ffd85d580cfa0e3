/*
 * Each load asks GMA for one ad of the given unit. On success, the ad's show action is stored in
 * adsByPlacement under the placement id, and then the listener is told. On failure, GMA's message
 * is wrapped by GmaAdapterException.internalLoadError and passed on. A content callback set before
 * storing removes the placement's entry when the shown ad is dismissed.
 */
package com.unity3d.scar.adapter.common;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

/** Loads interstitials (loadAd) and rewarded ads (loadShowableAd) through GMA, kept by placement. */
public class GmaScarAdapter extends AbstractScarAdapter {

  public GmaScarAdapter(ErrorHandler<AdapterException> errorHandler) {
    super(errorHandler);
  }

  @Override
  public void loadAd(Context context, scarads.AdLoadInfo adLoadInfo, AdLoadListener loadListener) {
    // Each load builds a fresh AdRequest. adUnitId chooses the GMA unit, while the placement id
    // only serves as the storage key.
    InterstitialAd.load(context, adLoadInfo.adUnitId, new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
      @Override
      public void onAdLoaded(InterstitialAd ad) {
        // Interstitials pass no listener, so dismissal only empties the placement.
        ad.setFullScreenContentCallback(dropOnClose(adLoadInfo, null));
        adsByPlacement.put(adLoadInfo.getPlacementId(), ad::show);
        loadListener.onAdLoaded();
      }

      @Override
      public void onAdFailedToLoad(LoadAdError error) {
        // A failed load leaves adsByPlacement untouched, so an ad stored earlier for this
        // placement is kept.
        loadListener.onAdFailedToLoad(GmaAdapterException.internalLoadError(adLoadInfo, error.getMessage()));
      }
    });
  }

  @Override
  public void loadShowableAd(Context context, scarads.AdLoadInfo adLoadInfo, ShowableAd loadListener) {
    RewardedAd.load(context, adLoadInfo.adUnitId, new AdRequest.Builder().build(), new RewardedAdLoadCallback() {
      @Override
      public void onAdLoaded(RewardedAd ad) {
        ad.setFullScreenContentCallback(dropOnClose(adLoadInfo, loadListener));
        // The reward callback is bound when the ad is shown, and each earned reward goes to the
        // same listener that was told of the load.
        adsByPlacement.put(adLoadInfo.getPlacementId(), activity -> ad.show(activity, item -> loadListener.onUserEarnedReward()));
        loadListener.onAdLoaded();
      }

      @Override
      public void onAdFailedToLoad(LoadAdError error) {
        loadListener.onAdFailedToLoad(GmaAdapterException.internalLoadError(adLoadInfo, error.getMessage()));
      }
    });
  }

  // A shown ad is gone: its placement is emptied when it closes.
  private FullScreenContentCallback dropOnClose(scarads.AdLoadInfo adLoadInfo, ShowableAd listener) {
    return new FullScreenContentCallback() {
      @Override
      public void onAdDismissedFullScreenContent() {
        // The entry is removed before onAdClosed runs, so a listener that checks the placement at
        // that point finds it empty.
        adsByPlacement.remove(adLoadInfo.getPlacementId());
        if (listener != null) listener.onAdClosed();
      }
    };
  }
}
