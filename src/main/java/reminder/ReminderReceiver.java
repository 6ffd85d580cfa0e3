/*
 * When the alarm fires, posts the reminder notification. It reads the stored reminder type, stores
 * the next one, and makes sure the channel exists on Android O and later. The notification's text
 * comes from TEXTS[type], and a tap opens NotifyPushActivity for that type. The type cycles 0, 1,
 * 2 and back to 0 across broadcasts, through RemoteConfigHelper.
 */
package reminder;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.solrenia.seach.R;

import app.ui2.NotifyPushActivity;
import config.RemoteConfigHelper;

/**
 * Posts the reminder; its three texts take turns, and a tap opens the banner of that type.
 */
public class ReminderReceiver extends BroadcastReceiver {
    private static final String CHANNEL = "reminder";
    /**
     * Indexed by the reminder type; its length sets how many types the cycle goes through.
     */
    private static final int[] TEXTS = {R.string.notify_push_content1, R.string.notify_push_content2, R.string.notify_push_content3};

    @Override
    public void onReceive(Context context, Intent intent) {
        int type = RemoteConfigHelper.get("reminderType", 0);
        // The type read now is shown, and the next one is stored: 0 stores 1, and 2 stores 0.
        RemoteConfigHelper.put("reminderType", (type + 1) % TEXTS.length);
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Channels are required from Android O; creating one that already exists does not add
            // another.
            manager.createNotificationChannel(new NotificationChannel(CHANNEL, context.getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT));
        }
        // Using the type as request code keeps the three tap intents apart, so each keeps its own
        // extras.
        PendingIntent open = PendingIntent.getActivity(context, type, NotifyPushActivity.createIntent(context, type)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        // A fixed notification id 1 makes each reminder replace the previous one instead of piling
        // up.
        manager.notify(1, new NotificationCompat.Builder(context, CHANNEL)
                .setSmallIcon(R.drawable.ic_notify_act1)
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText(context.getString(TEXTS[type]))
                .setContentIntent(open)
                .setAutoCancel(true)
                .build());
    }
}
