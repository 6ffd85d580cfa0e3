package scarsignals;

import android.content.Context;

import com.google.android.gms.ads.MobileAds;

/** Starts the ad SDK for an adapter. */
public class AdapterConfig {

  public void initialize(Context context, String[] placementIds, String[] extraPlacementIds, InitListener listener) {
    MobileAds.initialize(context);
    listener.onComplete();
  }

  // The ad SDK here gives no query signals, so collecting ends at once.
  public void collectSignals(Context context, InitListener listener) {
    listener.onComplete();
  }
}
