/*
 * Checks and asks for the read and write external-storage permissions as a pair. request registers
 * a multiple-permission contract under the key "storage" on the activity's result registry and
 * launches it at once; onResult then reports the answer to the Callback as either granted or
 * denied.
 */
package com.solrenia.seach.util;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.activity.ComponentActivity;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * The storage permission the scans need: checks it and asks for it, reporting what was granted
 * or denied.
 */
public final class PermissionUtils {
    private static final String[] STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    public interface Callback {
        void onGranted(List<String> grantedList);

        void onDenied(List<String> deniedList, boolean doNotAskAgain);
    }

    private PermissionUtils() {
    }

    /**
     * Returns true only when both are granted; one missing is enough for false.
     */
    public static boolean hasPermission(Context context) {
        for (String permission : STORAGE) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * The activity must be a ComponentActivity, or the cast throws ClassCastException.
     */
    public static void request(Activity activity, Callback callback) {
        ((ComponentActivity) activity).getActivityResultRegistry()
                .register("storage", new ActivityResultContracts.RequestMultiplePermissions(), result -> onResult(activity, result, callback))
                .launch(STORAGE);
    }

    private static void onResult(Activity activity, Map<String, Boolean> result, Callback callback) {
        // A request the system cancelled comes back empty and counts as denied.
        List<String> denied = new ArrayList<>();
        boolean doNotAskAgain = false;
        for (String permission : STORAGE) {
            // A permission absent from the map gives null here, which counts as not granted.
            if (!Boolean.TRUE.equals(result.get(permission))) {
                denied.add(permission);
                // Only a denial present in the map, with no rationale left to show, sets the flag;
                // one such permission sets it for the whole answer.
                doNotAskAgain |= result.containsKey(permission) && !activity.shouldShowRequestPermissionRationale(permission);
            }
        }
        if (denied.isEmpty()) {
            // On a full grant the callback gets both permissions, in STORAGE order.
            callback.onGranted(Arrays.asList(STORAGE));
        } else {
            callback.onDenied(denied, doNotAskAgain);
        }
    }
}
