/*
 * A NativeAdHolder view; setStyles paints the given styles' background colour as the view's
 * background.
 */
package nativeviews;

import android.content.Context;
import android.util.AttributeSet;

import ads.NativeAdHolder;
import nativestyles.NativeAdStyles;

/**
 * A native ad slot drawn with NativeAdStyles.
 */
public class AdContainer extends NativeAdHolder {

    public AdContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setStyles(NativeAdStyles styles) {
        setBackground(styles.backgroundColor);
    }
}
