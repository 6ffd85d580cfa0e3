package density;

import android.content.res.Resources;
import android.util.DisplayMetrics;

/**
 * Screen density helpers for callers without a Context: the system resources carry the display.
 */
public final class DensityUtil {

    private DensityUtil() {
    }

    public static DisplayMetrics getDisplayMetrics() {
        return Resources.getSystem().getDisplayMetrics();
    }

    public static int dp2px(float dp) {
        return (int) (dp * getDisplayMetrics().density + 0.5f);
    }
}
