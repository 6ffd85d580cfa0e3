package com.solrenia.seach.util;

import android.content.Context;

import java.io.File;

/**
 * The SD card: a removable volume beside the device's own storage.
 */
public final class StorageUtils {
    private StorageUtils() {
    }

    public static boolean isSdCardAvailable(Context context) {
        return getSdRoot(context) != null;
    }

    /** The card's root, from the app's folder on it (.../Android/data/<package>/files); null without a card. */
    public static File getSdRoot(Context context) {
        File[] dirs = context.getExternalFilesDirs(null);
        for (int i = 1; i < dirs.length; i++) {
            if (dirs[i] != null) {
                String path = dirs[i].getPath();
                int end = path.indexOf("/Android/data/");
                return new File(end > 0 ? path.substring(0, end) : path);
            }
        }
        return null;
    }
}
