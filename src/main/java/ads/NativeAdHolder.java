package ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.NativeAd;

/**
 * The slot a layout keeps for a native ad; shows the ad's headline.
 */
public class NativeAdHolder extends FrameLayout {
    private TextView headline;

    public NativeAdHolder(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNativeAd(NativeAd nativeAd) {
        if (headline == null) {
            headline = new TextView(getContext());
            addView(headline);
        }
        headline.setText(nativeAd == null ? null : nativeAd.getHeadline());
    }
}
