/*
 * Keeps a running daily total of ad revenue and logs an analytics event whenever the total crosses
 * a threshold taken from Firebase Remote Config. init must run before getInstance, which otherwise
 * throws. initFetchConfig fetches and activates the config, then hands any referrer config value
 * to AdStorage. addRevenue first calls resetDailyIfNeeded, then stores the new total through
 * RemoteConfigHelper and compares it, divided by 1,000,000, against every config key's value.
 */
package app.ads;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.tasks.Task;

import java.util.Calendar;

import config.RemoteConfigHelper;
import adstorage.AdStorage;
import analytics.Analytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

public class LtvTracker {

  public final FirebaseRemoteConfig remoteConfig;

  public final Context context;

  public static volatile LtvTracker instance;

  public final String timeKey = "one_day_ltv_time_r6";

  public final String ltvKey = "one_day_ltv_r6";

  public LtvTracker(Context context) {
    // Holds the application context, so the shared instance does not keep the caller's context
    // alive.
    this.context = context.getApplicationContext();
    remoteConfig = FirebaseRemoteConfig.getInstance();
    // Fetches made within 3600 seconds of the last one reuse the cached values.
    remoteConfig.setConfigSettingsAsync(new FirebaseRemoteConfigSettings.Builder()
            .setMinimumFetchIntervalInSeconds(3600L)
            .build());
  }

  public static LtvTracker getInstance() {
    if (null == instance) {
      throw new IllegalStateException("no init");
    }
    return instance;
  }

  public static LtvTracker init(Context context) {
    // Each call builds a new tracker and replaces the shared one.
    return instance = new LtvTracker(context);
  }

  // fetch the remote config
  // it holds the ltv thresholds and the referrer config
  public void initFetchConfig(ReferrerCallback callback) {
    remoteConfig.fetchAndActivate().addOnCompleteListener(task -> onConfigFetched(callback, task));
  }

  private void onConfigFetched(ReferrerCallback callback, Task task) {
    // When the fetch fails, nothing is saved and the callback is not called.
    if (task.isSuccessful() == false) return;
    // Every key whose lowercased name contains referrer_config and whose value is non-empty is
    // saved in lowercase and fires onSuccess, so the callback runs once for each such key.
    for (String key : remoteConfig.getAll().keySet()) {
      if (!key.toLowerCase().contains("referrer_config")) continue;
      String value = remoteConfig.getString(key);
      if (value.isEmpty()) continue;
      AdStorage.getInstance(context).saveReferrerConfig(value.toLowerCase());
      callback.onSuccess();
    }
  }

  // reset ltv revenue value to 0
  // if the last reset was on an earlier day
  public final void resetDailyIfNeeded() {
    try {
      long lastTime = RemoteConfigHelper.getLong(timeKey, 0L);
      Calendar lastCalendar = Calendar.getInstance();
      lastCalendar.setTimeInMillis(lastTime);
      int last = lastCalendar.get(Calendar.DAY_OF_YEAR);
      int lastYear = lastCalendar.get(Calendar.YEAR);

      Calendar calendar = Calendar.getInstance();
      long currentTimeMillis = System.currentTimeMillis();
      calendar.setTimeInMillis(currentTimeMillis);
      int current = calendar.get(Calendar.DAY_OF_YEAR);
      int currentYear = calendar.get(Calendar.YEAR);

      // Resets only when the clock is later than the stored time and either the year differs or
      // the day of year has advanced. For example, last day 100 and current day 101 in the same
      // year resets. The default 0 falls in an earlier year, so the first call resets.
      if (currentTimeMillis <= lastTime || (currentYear == lastYear && current - last <= 0)) return;
      RemoteConfigHelper.putLong(timeKey, currentTimeMillis);
      RemoteConfigHelper.putLong(ltvKey, 0L);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  // record ltv revenue
  // and log an event for every configured threshold
  // that the new total crosses
  public void addRevenue(long revenue) {
    // Skips revenue that is not positive, and skips all revenue while the config has no keys.
    if (revenue <= 0 || remoteConfig.getAll().keySet().size() == 0) return;
    resetDailyIfNeeded();
    long rawOld = RemoteConfigHelper.getLong(ltvKey, 0L);
    long rawNew = revenue + rawOld;
    RemoteConfigHelper.putLong(ltvKey, rawNew);
    // Example: a stored total of 400000 plus revenue of 700000 gives 1100000, so oldLtv is 0.4 and
    // newLtv is 1.1. A key whose value is 1.0 lies in between, so it logs an event with value 1.0.
    double oldLtv = rawOld / 1000000.0;
    double newLtv = rawNew / 1000000.0;
    for (String key : remoteConfig.getAll().keySet()) {
      double configValue = remoteConfig.getDouble(key);
      // The old total must be below the value and the new total at or above it, so each threshold
      // logs at most once per day. A value of 0 is never crossed, because oldLtv is never below 0.
      if (!(oldLtv < configValue && newLtv >= configValue)) continue;
      Bundle bundle = new Bundle();
      bundle.putDouble("value", configValue);
      bundle.putString("currency", "USD");
      // The config key itself is used as the event name.
      Analytics.getInstance().logEvent(key, bundle);
    }
  }

  public interface ReferrerCallback {
    void onSuccess();
  }
}
