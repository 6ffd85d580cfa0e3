package com.unity3d.scar.adapter.common;

/** Told when a load completes or fails. */
public interface AdLoadListener {
  void onAdLoaded();

  void onAdFailedToLoad(AdapterException error);
}
