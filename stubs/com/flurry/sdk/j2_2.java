/*
 * Stand-in for the Flurry SDK's internal logger (outside code that can't be had here):
 * k(tag, msg) writes a warning to the Android log.
 */
package com.flurry.sdk;

import android.util.Log;

public final class j2_2 {
    private j2_2() {
    }

    public static void k(String tag, String msg) {
        Log.w(tag, msg);
    }
}
