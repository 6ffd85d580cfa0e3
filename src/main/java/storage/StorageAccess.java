/*
 * Resolves the root folder a scan starts from: the SD card root through StorageUtils, or the
 * primary external storage directory.
 */
package storage;

import android.content.Context;
import android.os.Environment;

import com.solrenia.seach.util.StorageUtils;

import java.io.File;

/**
 * Where a scan starts: the device's storage or the SD card.
 */
public class StorageAccess {
    private final Context context;

    private StorageAccess(Context context) {
        this.context = context;
    }

    public File getRoot(boolean sd) {
        // With sd false, the result is Environment's primary external storage directory and does
        // not depend on context.
        return sd ? StorageUtils.getSdRoot(context) : Environment.getExternalStorageDirectory();
    }

    public static class StorageAccessProvider {
        public static StorageAccess getInstance(Context context) {
            // A new instance is made on each call, always holding the application context.
            return new StorageAccess(context.getApplicationContext());
        }
    }
}
