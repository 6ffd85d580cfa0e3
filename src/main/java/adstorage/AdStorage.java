/*
 * Keeps the ad click count, its reset time and the referrer config in a private preferences file,
 * through one lazily made instance.
 */
package adstorage;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Persists the ad click count, the start of its 12-hour window and the referrer config.
 */
public class AdStorage {
    public static AdStorage instance;
    private final SharedPreferences prefs;

    private AdStorage(Context context) {
        // The application context is used, so the instance holds no activity.
        prefs = context.getApplicationContext().getSharedPreferences("ad_storage", Context.MODE_PRIVATE);
    }

    public static AdStorage getInstance(Context context) {
        if (instance == null) {
            // Only the first call's context is used; later arguments are ignored.
            instance = new AdStorage(context);
        }
        return instance;
    }

    public int getClickCount() {
        // Both getters read 0 until a value has been stored.
        return prefs.getInt("request_count", 0);
    }

    public void setClickCount(int count) {
        prefs.edit().putInt("request_count", count).apply();
    }

    public long getLastResetTime() {
        return prefs.getLong("last_reset_time", 0L);
    }

    public void setLastResetTime(long time) {
        prefs.edit().putLong("last_reset_time", time).apply();
    }

    public void saveReferrerConfig(String config) {
        prefs.edit().putString("referrer_config", config).apply();
    }
}
