package guide;

import android.view.View;

import androidx.annotation.IdRes;

/**
 * A shown guide overlay: its top layout's views, and a way to close it.
 */
public interface GuideWindow {
    View findTopView(@IdRes int id);

    void dismissGuide();
}
