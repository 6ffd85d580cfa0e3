/*
 * Stand-in for blankj utilcode's ToastUtils (the served library lacks these obfuscated names):
 * R and S show a text, P a string resource, as a short toast on the main thread.
 */
package com.blankj.utilcode.util;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import androidx.annotation.StringRes;

public final class ToastUtils {
    private ToastUtils() {
    }

    public static void R(CharSequence text) {
        Runnable show = () -> Toast.makeText(Utils.getApp(), text, Toast.LENGTH_SHORT).show();
        // A toast needs a looper: calls from worker threads are posted to the main one.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            show.run();
        } else {
            new Handler(Looper.getMainLooper()).post(show);
        }
    }

    public static void S(CharSequence text) {
        R(text);
    }

    public static void P(@StringRes int resId) {
        R(Utils.getApp().getString(resId));
    }
}
