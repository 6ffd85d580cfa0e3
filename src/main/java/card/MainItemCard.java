package card;

import android.content.Context;
import android.util.AttributeSet;

import menu.MainMenuItem;

// A main-screen card: the menu row's icon and title, stacked.
public class MainItemCard extends MainMenuItem {
    public MainItemCard(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }
}
