package app;

import android.widget.TextView;

import org.robolectric.shadows.ShadowToast;

/** utilcode's ToastUtils shows its text in a view of its own, which ShadowToast's text misses. */
public final class Toasts {
    private Toasts() {
    }

    public static String latestText() {
        TextView message = ShadowToast.getLatestToast().getView().findViewById(android.R.id.message);
        return message.getText().toString();
    }
}
