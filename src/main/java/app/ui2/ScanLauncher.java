package app.ui2;

import android.app.Activity;
import android.content.Intent;

/**
 * Opens the scan page for "photo" or "video", on the SD card when isSd.
 */
public final class ScanLauncher {
    private ScanLauncher() {
    }

    public static void launch(Activity activity, String type, boolean isSd) {
        activity.startActivity(new Intent(activity, ScanActivity.class)
                .putExtra(ScanActivity.EXTRA_TYPE, type).putExtra(ScanActivity.EXTRA_SD, isSd));
    }
}
