/*
 * Pairs an interstitial ad with the AdUnit it was loaded for. Both fields are public and settable,
 * and isLoaded returns true only while both are non-null, so setting either one to null marks the
 * pair as not loaded.
 */
package app.ads;

import com.google.android.gms.ads.interstitial.InterstitialAd;

public class LoadedAd {

    public AdUnit adUnit;
    public InterstitialAd ad;

    public LoadedAd(InterstitialAd ad, AdUnit unit) {
        this.ad = ad;
        this.adUnit = unit;
    }

    public AdUnit getAdUnit() {
        return adUnit;
    }

    public InterstitialAd getAd() {
        return ad;
    }

    public boolean isLoaded() {
        return this.adUnit != null && ad != null;
    }

    public void setAdUnit(AdUnit adUnit) {
        this.adUnit = adUnit;
    }

    public void setAd(InterstitialAd ad) {
        this.ad = ad;
    }
}
