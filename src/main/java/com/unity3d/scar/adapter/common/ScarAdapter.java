package com.unity3d.scar.adapter.common;

import android.app.Activity;
import android.content.Context;

/** Adapter API for loading and showing GMA ads. */
public interface ScarAdapter {
  /**
   * @param context The Android application context.
   * @param placementIds The first list of placement ids.
   * @param extraPlacementIds The second list of placement ids.
   * @param listener The listener to be notified of the result.
   */
  void initialize(
      Context context,
      String[] placementIds,
      String[] extraPlacementIds,
      scarsignals.InitListener listener);

  /**
   * Collect signals.
   *
   * @param context The Android application context.
   * @param listener The listener to be notified of the result.
   */
  void collectSignals(
      Context context,
      scarsignals.InitListener listener);

  /**
   * Loads an ad described by a {@link scarads.AdLoadInfo}.
   *
   * @param context The Android application context.
   * @param adLoadInfo The configuration of the ad to be loaded.
   * @param loadListener A listener to notify when a load call completes or fails.
   */
  void loadAd(Context context, scarads.AdLoadInfo adLoadInfo, AdLoadListener loadListener);

  /**
   * Shows the ad loaded for a placement.
   *
   * @param activity An Android activity context.
   * @param queryId The query id of the ad.
   * @param placementId The placement id to be shown.
   */
  void showAd(Activity activity, String queryId, String placementId);

  /**
   * @param context The Android application context.
   * @param adLoadInfo The configuration of the ad to be loaded.
   * @param loadListener A listener to notify when a load call completes or fails.
   */
  void loadShowableAd(
      Context context,
      scarads.AdLoadInfo adLoadInfo,
      ShowableAd loadListener);
}
