package bootstrap.hooks;

import android.app.Activity;

import java.lang.ref.WeakReference;

/**
 * Remembers the screen in front, for helpers that have no Context of their own.
 */
public final class ActivityBinder {
    private static WeakReference<Activity> current = new WeakReference<>(null);

    private ActivityBinder() {
    }

    public static void bind(Activity activity) {
        current = new WeakReference<>(activity);
    }

    public static Activity current() {
        return current.get();
    }
}
