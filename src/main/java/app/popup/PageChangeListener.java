package app.popup;

import com.lxj.xpopup.core.BasePopupView;

/**
 * Gets the popup together with the zero-based index of the page now shown.
 */
public interface PageChangeListener {

    /**
     * listen on page change
     *
     * @param position page position (start from 0)
     * @param popupView popupView
     */
    void onPageChanged(BasePopupView popupView, int position);
}
