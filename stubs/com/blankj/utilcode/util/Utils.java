/*
 * Stand-in for blankj utilcode's Utils (the served library lacks the names the app calls): holds
 * the Application, which the Application class hands over at start, for the helpers that need a
 * Context without being given one.
 */
package com.blankj.utilcode.util;

import android.app.Application;

public final class Utils {
    private static Application app;

    private Utils() {
    }

    public static void init(Application application) {
        app = application;
    }

    public static Application getApp() {
        return app;
    }
}
