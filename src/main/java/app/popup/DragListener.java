package app.popup;

/**
 * upOrLeft is a float here, while PopupEventListener.onDragging takes a boolean.
 */
public interface DragListener {

    /**
     * Listen on drag event
     *
     * @param value   value from top
     * @param percent value from top percent
     * @param upOrLeft up or left
     */
    void onDrag(int value, float percent, float upOrLeft);

    /**
     * Listen on finger release
     */
    void onRelease();
}
