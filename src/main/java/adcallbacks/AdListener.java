package adcallbacks;

import com.google.android.gms.ads.LoadAdError;

/**
 * The SDK listener under shorter names; each callback has an empty default, so a subclass overrides
 * only what it needs.
 */
public abstract class AdListener extends com.google.android.gms.ads.AdListener {

    @Override
    public void onAdLoaded() {
        onLoaded();
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        onLoadFailed(error);
    }

    @Override
    public void onAdClicked() {
        onClicked();
    }

    public void onLoaded() {
    }

    public void onLoadFailed(LoadAdError error) {
    }

    public void onClicked() {
    }
}
