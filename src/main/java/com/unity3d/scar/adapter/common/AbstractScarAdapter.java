/*
 * Base for adapters that keep loaded ads in a map by placement id and show them later.
 * Initialization and signal collection are passed to the config field, which subclasses must set
 * first because the constructor only takes the error handler. showAd looks up the placement and
 * either reports a no-ad error with the placement and query ids, or records the ad as current and
 * shows it on the main thread.
 */
package com.unity3d.scar.adapter.common;

import android.app.Activity;
import android.content.Context;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Base adapter that keeps the loaded ads by placement id. */
public abstract class AbstractScarAdapter implements ScarAdapter {
  /**
   * Not assigned here; initialize and collectSignals dereference it, so it must be set before
   * either is called.
   */
  public scarsignals.AdapterConfig config;
  public ErrorHandler<AdapterException> errorHandler;
  /**
   * A ConcurrentHashMap, so the lookups in showAd can run alongside writes from other threads.
   */
  public Map<String, scarads.ScarAd> adsByPlacement = new ConcurrentHashMap<>();
  public scarads.ScarAd currentAd;

  public AbstractScarAdapter(ErrorHandler<AdapterException> errorHandler) {
    this.errorHandler = errorHandler;
  }

  @Override
  public void initialize(
      Context context,
      String[] placementIds,
      String[] extraPlacementIds,
      scarsignals.InitListener initListener) {
    config.initialize(context, placementIds, extraPlacementIds, initListener);
  }

  @Override
  public void collectSignals(
      Context context,
      scarsignals.InitListener initListener) {
    config.collectSignals(context, initListener);
  }

  @Override
  public void showAd(Activity activity, String queryId, String placementId) {
    // Looked up by placement only; queryId is used only in the error.
    scarads.ScarAd ad = adsByPlacement.get(placementId);

    if (ad == null) {
      errorHandler.handleError(GmaAdapterException.noAdError(placementId, queryId, "Could not find ad for placement '" + placementId + "'."));
    } else {
      // currentAd is set on the calling thread before the posted show runs.
      currentAd = ad;
      // The runnable shows the ad found above, even if another showAd changes currentAd first.
      MainThreadRunner.runOnMainThread(new Runnable() {
        @Override
        public void run() {
          ad.show(activity);
        }
      });
    }
  }
}
