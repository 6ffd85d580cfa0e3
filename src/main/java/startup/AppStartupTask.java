package startup;

import analytics.Analytics;
import app.ads.LtvTracker;

/**
 * Work the main screen starts once it is up: fetching the remote config behind the revenue
 * thresholds and the referrer config.
 */
public final class AppStartupTask {

    private AppStartupTask() {
    }

    public static class Builder {
        public void run() {
            LtvTracker.getInstance().initFetchConfig(() -> Analytics.getInstance().logEvent("referrer_config"));
        }
    }
}
