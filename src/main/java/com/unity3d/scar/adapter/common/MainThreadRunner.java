/*
 * Posts the runnable to the main looper's queue, so it runs later even when called from the main
 * thread.
 */
package com.unity3d.scar.adapter.common;

import android.os.Handler;
import android.os.Looper;

public final class MainThreadRunner {

  public static void runOnMainThread(Runnable runnable) {
    new Handler(Looper.getMainLooper()).post(runnable);
  }
}
