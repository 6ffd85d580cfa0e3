/*
 * No-op PopupEventListener: each callback does nothing, so a subclass can override only the events
 * it needs.
 */
package app.popup;

import com.lxj.xpopup.core.BasePopupView;

/**
 * Empty implementation of {@link PopupEventListener}.
 */
public class EmptyPopupListener implements PopupEventListener {
    @Override
    public void onCreated(BasePopupView popupView) {
        //unused
    }

    @Override
    public void onShow(BasePopupView popupView) {
        //unused
    }

    @Override
    public void onDismissing(BasePopupView popupView) {
        //unused
    }

    @Override
    public void onDismissed(BasePopupView popupView) {
        //unused
    }

    @Override
    public void onDragging(BasePopupView popupView, int value, float percent, boolean upOrLeft) {
        //unused
    }

    @Override
    public void onHeightChanged(BasePopupView popupView, int height) {
        //unused
    }

    /**
     * Returning false leaves the back key event unconsumed, so the popup's default back handling
     * still runs.
     */
    @Override
    public boolean onKeyBack(BasePopupView popupView) {
        return false;
    }

    @Override
    public void onKeyboardShow(BasePopupView popupView) {
        //unused
    }

    @Override
    public void onKeyboardDismiss(BasePopupView popupView) {
        //unused
    }
}
