/*
 * Keeps one ReminderManager per application context and sets a daily inexact repeating alarm. The
 * alarm broadcasts to ReminderReceiver, which posts the reminder.
 */
package reminder;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

/**
 * Schedules the daily reminder; ReminderReceiver posts it as a notification.
 */
public final class ReminderManager {
    /**
     * Holds the application context, so the singleton does not keep an activity alive.
     */
    private static ReminderManager instance;
    private final Context context;

    private ReminderManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public static ReminderManager getInstance(Context context) {
        // A different application context replaces the instance; otherwise the same one is
        // returned.
        if (instance == null || instance.context != context.getApplicationContext()) {
            instance = new ReminderManager(context);
        }
        return instance;
    }

    public void schedule() {
        // The same receiver intent and request code 0 give the same PendingIntent, so a second
        // schedule replaces the earlier alarm rather than adding one.
        PendingIntent pending = PendingIntent.getBroadcast(context, 0, new Intent(context, ReminderReceiver.class),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        AlarmManager alarms = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // The first reminder comes about a day after scheduling. RTC does not wake a sleeping
        // device, so the reminder waits until the device wakes.
        alarms.setInexactRepeating(AlarmManager.RTC, System.currentTimeMillis() + AlarmManager.INTERVAL_DAY,
                AlarmManager.INTERVAL_DAY, pending);
    }
}
