/*
 * The status bar's height is read from the system's status_bar_height dimen on every call. setup
 * changes the first child of the activity's content view, if there is one, and the decor's system
 * UI flags. fitStatusBar, and adjustToolbar which delegates to it, add that height to a toolbar's
 * top padding and to its fixed height.
 */
package display;

import android.app.Activity;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.appcompat.widget.Toolbar;

/**
 * Status bar helpers: translucency, fitting, icon colour, and pushing a toolbar below the bar.
 */
public final class StatusBarHelper {

    private StatusBarHelper() {
    }

    public static int getStatusBarHeight() {
        Resources resources = Resources.getSystem();
        int id = resources.getIdentifier("status_bar_height", "dimen", "android");
        // If the dimen is missing, the id is 0 and the height is 0, so callers add nothing.
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }

    public static void setTranslucent(Activity activity, boolean translucent) {
        if (translucent) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        } else {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    public static void setup(Activity activity, boolean fitSystemWindows, boolean darkIcons) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        if (content.getChildCount() > 0) {
            // Only the root of the layout set on the activity gets the flag; with no content set,
            // only the icon colour changes.
            content.getChildAt(0).setFitsSystemWindows(fitSystemWindows);
        }
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        // Other flags are kept: OR sets the light status bar bit for dark icons, and AND with its
        // complement clears just that bit.
        decor.setSystemUiVisibility(darkIcons ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    /** Pads the toolbar by the status bar's height so its content sits below the bar. */
    public static void fitStatusBar(Toolbar toolbar) {
        int height = getStatusBarHeight();
        // This adds to the existing top padding, so each call pads again, e.g. 8 px with a 24 px
        // bar becomes 32, then 56.
        toolbar.setPadding(toolbar.getPaddingLeft(), toolbar.getPaddingTop() + height,
                toolbar.getPaddingRight(), toolbar.getPaddingBottom());
        ViewGroup.LayoutParams params = toolbar.getLayoutParams();
        // Only a fixed pixel height grows; MATCH_PARENT (-1), WRAP_CONTENT (-2) and 0 are left as
        // they are.
        if (params != null && params.height > 0) {
            params.height += height;
        }
    }

    public static void adjustToolbar(Toolbar toolbar) {
        fitStatusBar(toolbar);
    }
}
