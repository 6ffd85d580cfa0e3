package common;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.blankj.utilcode.util.Utils;

import bootstrap.hooks.ActivityBinder;

/**
 * Opens a link in the browser from the screen in front, or from the app when none is bound.
 */
public final class UrlOpener {

    private UrlOpener() {
    }

    public static void open(String url) {
        Context context = ActivityBinder.current() != null ? ActivityBinder.current() : Utils.getApp();
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        if (context == Utils.getApp()) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }
}
