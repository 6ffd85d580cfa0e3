/*
 * A FrameLayout with only the inflation constructor; the media restore screen's banner slot.
 */
package card;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdBannerView extends FrameLayout {
    public AdBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
