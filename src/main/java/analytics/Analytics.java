/*
 * Writes every event to logcat at info level under one tag, with its optional string or bundle
 * parameter, through a lazily made shared instance.
 */
package analytics;

import android.os.Bundle;
import android.util.Log;

/**
 * Logs the app's events with their parameters; no analytics service is linked in.
 */
public class Analytics {
    public static final String TAG = "Analytics";
    private static Analytics instance;

    public static Analytics getInstance() {
        if (instance == null) {
            instance = new Analytics();
        }
        return instance;
    }

    public void logEvent(String event) {
        Log.i(TAG, event);
    }

    public void logEvent(String event, String param) {
        Log.i(TAG, event + " " + param);
    }

    public void logEvent(String event, Bundle params) {
        // The bundle appears as its toString text.
        Log.i(TAG, event + " " + params);
    }

    public void logEventWithBundle(String event, Bundle params) {
        // Gives the same output as logEvent with a bundle.
        logEvent(event, params);
    }
}
