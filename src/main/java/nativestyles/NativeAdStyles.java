package nativestyles;

import android.graphics.drawable.ColorDrawable;

/**
 * How an AdContainer draws its native ad.
 */
public class NativeAdStyles {
    public ColorDrawable backgroundColor;

    public static class Builder {
        public final NativeAdStyles styles = new NativeAdStyles();
    }
}
