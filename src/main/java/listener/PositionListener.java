package listener;

/**
 * Told the position of an item once it was handled.
 */
public interface PositionListener {
    void onPositionSelected(int position);
}
