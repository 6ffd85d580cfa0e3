package common;

import android.os.SystemClock;

import analytics.Analytics;

/**
 * One use of the main screen: started when it opens, reported with its length when it closes.
 */
public final class SessionManager {
    private static final SessionManager instance = new SessionManager();
    private long startTime;

    public static SessionManager getInstance() {
        return instance;
    }

    public void start() {
        startTime = SystemClock.elapsedRealtime();
    }

    public void release() {
        long seconds = (SystemClock.elapsedRealtime() - startTime) / 1000;
        Analytics.getInstance().logEvent("session_length", String.valueOf(seconds));
    }
}
