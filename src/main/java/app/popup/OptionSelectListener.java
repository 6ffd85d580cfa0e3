package app.popup;

/**
 * Reports a chosen option by both its zero-based index and its label.
 */
public interface OptionSelectListener {

    /**
     * @param position index of selection (start from 0)
     * @param text     label of selection
     */
    void onOptionSelected(int position, String text);
}
