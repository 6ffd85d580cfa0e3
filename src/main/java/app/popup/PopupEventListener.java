package app.popup;

import com.lxj.xpopup.core.BasePopupView;

/**
 * onKeyBack is the only callback with a result: returning true marks the back key as consumed.
 * onDismissing comes as dismissal begins and onDismissed once the popup is closed.
 * EmptyPopupListener lets callers override only some callbacks.
 */
public interface PopupEventListener {

    /**
     * the popup is created.
     *
     * @param popupView popup
     */
    void onCreated(BasePopupView popupView);

    /**
     * popup is opened.
     *
     * @param popupView popup
     */
    void onShow(BasePopupView popupView);

    /**
     * popup is going to dismiss.
     *
     * @param popupView popup
     */
    void onDismissing(BasePopupView popupView);

    /**
     * the popup is closed.
     *
     * @param popupView popup
     */
    void onDismissed(BasePopupView popupView);

    /**
     * popup is dragging.
     *
     * @param popupView popup
     * @param value     value from top
     * @param percent   percentage
     * @param upOrLeft  direction
     */
    void onDragging(BasePopupView popupView, int value, float percent, boolean upOrLeft);

    /**
     * the popup height should be corrected.
     *
     * @param popupView       popup
     * @param correctionValue correction value
     */
    void onHeightChanged(BasePopupView popupView, int correctionValue);

    /**
     * onKeyBack event is dispatched to popup.
     *
     * @param popupView popup
     * @return return true if the caller consumes the event
     */
    boolean onKeyBack(BasePopupView popupView);

    /**
     * keyboard is displayed.
     *
     * @param popupView popup
     */
    void onKeyboardShow(BasePopupView popupView);

    /**
     * keyboard is dismissed.
     *
     * @param popupView popup
     */
    void onKeyboardDismiss(BasePopupView popupView);
}
