/*
 * Wraps the SDK's full-screen content callback: a show or a click is first logged to Analytics
 * with the ad type, then every callback is passed on to a hook with a shorter name, which does
 * nothing unless a subclass overrides it.
 */
package adcallbacks;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import analytics.Analytics;
import app.ads.AdEvents;
import app.ads.AdTypes;

/**
 * Logs shows and clicks with the ad type, and hands each SDK callback on under a shorter name.
 */
public abstract class FullScreenCallback extends FullScreenContentCallback {
    /**
     * Stored as given; it is the parameter sent with each show and click event.
     */
    public final String adType;

    public FullScreenCallback(@AdTypes.AdTypeDef String adType) {
        this.adType = adType;
    }

    @Override
    public void onAdShowedFullScreenContent() {
        Analytics.getInstance().logEvent(AdEvents.AD_SHOW, adType);
        onShowed();
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        onDismissed();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError error) {
        onShowFailed(error);
    }

    @Override
    public void onAdClicked() {
        Analytics.getInstance().logEvent(AdEvents.AD_CLICK, adType);
        onClicked();
    }

    public void onShowed() {
    }

    public void onDismissed() {
    }

    public void onShowFailed(AdError error) {
    }

    public void onClicked() {
    }
}
