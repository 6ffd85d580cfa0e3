package com.unity3d.scar.adapter.common;

/** Told of a rewarded ad's load, and once it is shown, of its reward and its close. */
public interface ShowableAd extends AdLoadListener {
  void onUserEarnedReward();

  void onAdClosed();
}
