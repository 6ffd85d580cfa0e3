/*
 * A ConstraintLayout that can be built from XML only, since its sole constructor takes the
 * inflation attributes.
 */
package layout;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

public class MainContentLayout extends ConstraintLayout {
    public MainContentLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
