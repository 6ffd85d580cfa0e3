package bootstrap.hooks;

import android.app.Activity;

import analytics.Analytics;

/**
 * Runs before a screen is created: reports a start that came from a reminder notification.
 */
public final class ActivityProcessor {

    private ActivityProcessor() {
    }

    public static void process(Activity activity) {
        int notifyStart = activity.getIntent().getIntExtra("notify_start", -1);
        if (notifyStart >= 0) {
            Analytics.getInstance().logEvent("notify_start", String.valueOf(notifyStart));
        }
    }
}
