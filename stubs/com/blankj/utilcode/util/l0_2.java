/*
 * Stand-in for blankj utilcode's logger (obfuscated name, not in the served library): o(...)
 * writes its arguments, a Throwable with its stack trace, to the Android log.
 */
package com.blankj.utilcode.util;

import android.util.Log;

public final class l0_2 {
    private l0_2() {
    }

    public static void o(Object... args) {
        StringBuilder sb = new StringBuilder();
        for (Object arg : args) {
            sb.append(arg instanceof Throwable ? Log.getStackTraceString((Throwable) arg) : arg).append(' ');
        }
        Log.d("l0_2", sb.toString().trim());
    }
}
