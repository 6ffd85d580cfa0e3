/*
 * Opens RecycleBinActivity. open takes an Activity and start any Context; both start the same
 * screen.
 */
package recycle;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public final class RecycleBinHelper {
    private RecycleBinHelper() {
    }

    public static void open(Activity activity) {
        start(activity);
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, RecycleBinActivity.class));
    }
}
