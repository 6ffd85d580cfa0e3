/*
 * Keeps Google Mobile Ads interstitial, rewarded and rewarded-interstitial ads cached by AdUnit
 * key, plus a single app-open ad, and shows them on request. Load callbacks fill the caches
 * asynchronously, and show methods clear the entry for the unit and reload it when the ad is
 * dismissed. A click count read from AdStorage is raised and saved on every ad click, and it is
 * reset in the constructor once 12 hours have passed. isLimitReached checks that count and an
 * optional AdLimitChecker, and preloads, native loads, getInterstitial and app-open readiness all
 * depend on it. Failed interstitial and native loads go to retryLoad, which walks the "_1" and
 * "_2" fallback keys.
 */
package com.tellalor.ad;

import nativeviews.AdContainer;
import ads.NativeAdHolder;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.ads.AdTypes;
import app.ads.AdUnit;
import app.ads.LoadedAd;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback;

import adcallbacks.AdLimitChecker;
import adcallbacks.AdListener;
import adcallbacks.FullScreenCallback;
import adcallbacks.PaidEventListener;
import adcallbacks.RewardListener;

import adstorage.AdStorage;

import java.util.ArrayList;
import java.util.HashMap;

import textutils.DigitUtils;

import nativestyles.NativeAdStyles;

/**
 * Holds the loaded ads per unit key and a persisted click count that stops all loading once it
 * reaches MAX_CLICK_COUNT.
 */
public class AdmobManager {
    public static final String TAG = "AdmobManager";
    /**
     * Created on the first getInstance call; the Context passed to later calls is ignored.
     */
    public static AdmobManager instance;

    public final Context appContext;
    public final AdRequest adRequest;
    public final AdStorage storage;
    /**
     * In-memory copy of the stored count; each click handler increments it and writes it back, and
     * isLimitReached compares it with MAX_CLICK_COUNT.
     */
    public int clickCount;

    public static final int MAX_CLICK_COUNT = 5;
    public static final int PRIORITY_1 = 1;
    public static final int PRIORITY_2 = 2;
    public static final int PRIORITY_3 = 3;
    public static final int PRIORITY_4 = 4;
    public static final int PRIORITY_5 = 5;
    public static final int PRIORITY_6 = 6;
    /**
     * Optional second limit; when set, its result is ORed into isLimitReached.
     */
    public AdLimitChecker adLimitChecker;

    /**
     * These maps are keyed by AdUnit.getKey(); load callbacks put entries, and failures, shows or
     * dismissals remove them.
     */
    public final HashMap<String, InterstitialAd> interstitialAds = new HashMap<>();
    public final HashMap<String, RewardedAd> rewardedAds = new HashMap<>();
    public final HashMap<String, RewardedInterstitialAd> rewardedInterstitialAds = new HashMap<>();

    /**
     * A non-null appOpenAd means a loaded ad is waiting; appOpenShowing is set in onShowed and
     * cleared in onDismissed, so a second show is refused while one is on screen.
     */
    public AppOpenAd appOpenAd = null;
    public boolean appOpenShowing = false;


    public AdmobManager(Context context) {
        // The application context is kept so that this process-wide instance does not hold an
        // Activity.
        appContext = context.getApplicationContext();
        try {
            // A failure here is only printed, and construction continues with the request, storage
            // and click count.
            MobileAds.initialize(appContext);
        } catch (Exception e) {
            e.printStackTrace();
        }
        adRequest = new AdRequest.Builder().build();
        storage = AdStorage.getInstance(context);
        clickCount = storage.getClickCount();
        long lastTimestamp = storage.getLastResetTime();
        long now = System.currentTimeMillis();

        // the stored click count is reset every 12 hours
        if (lastTimestamp == 0) {
            // First run: only records the start of the window, leaving the stored count as it is.
            storage.setLastResetTime(now);
        } else {
            // 12 * 60 * 60 * 1000L = 43,200,000 ms, in long arithmetic; for example, a last reset
            // 13 hours ago zeroes the count in memory and in storage and starts a new window.
            if (now - lastTimestamp > 12 * 60 * 60 * 1000L) {
                storage.setLastResetTime(System.currentTimeMillis());
                clickCount = 0;
                storage.setClickCount(0);
            }
        }
        // Runs last, after the click count is settled; because it is called from the constructor,
        // a subclass override runs before the subclass's own field initializers.
        onInitialized();
    }

    public void onInitialized() {
        // override to hook
    }

    public static AdmobManager getInstance(Context context) {
        if (instance == null) {
            instance = new AdmobManager(context);
        }
        return instance;
    }


    public void loadAppOpenAd(@NonNull AdUnit adUnit) {
        // Returns early only when an ad is held and the limit is not reached; with the limit
        // reached, isAppOpenReady is false, so the load still goes ahead.
        if (isAppOpenReady()) return;

        AppOpenAd.AppOpenAdLoadCallback loadCallback = new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull AppOpenAd ad) {
                appOpenAd = ad;
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
            }
        };
        AppOpenAd.load(appContext, adUnit.getAdUnitId(), adRequest, AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallback);
    }

    public void showAppOpenAd(@NonNull Activity activity, @NonNull AdUnit adUnit, @Nullable AppOpenCallback callback) {
        // When an ad is already showing or none is ready, this starts a load and returns without
        // calling callback.
        if (appOpenShowing || !isAppOpenReady()) {
            loadAppOpenAd(adUnit);
            return;
        }
        appOpenAd.setOnPaidEventListener(new PaidEventListener(AdTypes.TYPE_OPEN_AD));
        FullScreenContentCallback fullScreenContentCallback = new FullScreenCallback(AdTypes.TYPE_OPEN_AD) {
            @Override
            public void onDismissed() {
                // appOpenAd must be cleared before loadAppOpenAd, or isAppOpenReady would still be
                // true and the reload would be skipped.
                appOpenAd = null;
                appOpenShowing = false;
                loadAppOpenAd(adUnit);
                if (callback != null) {
                    callback.onClosed();
                }
            }

            @Override
            public void onShowed() {
                appOpenShowing = true;
            }
        };

        appOpenAd.setFullScreenContentCallback(fullScreenContentCallback);
        appOpenAd.show(activity);
    }

    public void preloadInterstitials(AdUnit...adUnits) {
        if (isLimitReached()) return;

        // Null or empty varargs load nothing.
        if (adUnits == null || adUnits.length == 0) return;

        for (AdUnit adUnit : adUnits) {
            loadInterstitial(adUnit);
        }
    }

    public final void loadInterstitial(@NonNull final AdUnit adUnit) {
        // Builds a fresh request for each call instead of using the shared adRequest.
        AdRequest.Builder builder = new AdRequest.Builder();
        InterstitialAdLoadCallback adLoadCallback = new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                interstitialAds.put(adUnit.getKey(), interstitialAd);
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError error) {
                // Drops any stale entry for the key, then retryLoad tries the next fallback key
                // for type-2 units.
                interstitialAds.remove(adUnit.getKey());

                retryLoad(adUnit);
            }
        };

        InterstitialAd.load(appContext, adUnit.getAdUnitId(), builder.build(), adLoadCallback);
    }

    public final void loadRewardedInterstitialAd(@NonNull final AdUnit adUnit) {
        RewardedInterstitialAdLoadCallback callback = new RewardedInterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull RewardedInterstitialAd ad) {
                super.onAdLoaded(ad);
                rewardedInterstitialAds.put(adUnit.getKey(), ad);
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                // Unlike interstitials, a failed rewarded-interstitial load is not retried.
                rewardedInterstitialAds.remove(adUnit.getKey());
            }
        };

        RewardedInterstitialAd.load(appContext, adUnit.getAdUnitId(), adRequest, callback);
    }

    public void preloadRewardedAds(@NonNull ArrayList<AdUnit> adUnits) {
        if (isLimitReached()) return;
        for (AdUnit adUnit : adUnits) {
            loadRewardedAd(adUnit);
        }
    }

    /**
     * A null varargs array is not checked here, so the loop throws NullPointerException.
     */
    public void preloadRewardedAds(AdUnit...adUnits) {
        if (isLimitReached()) return;

        for (AdUnit adUnit : adUnits) {
            loadRewardedAd(adUnit);
        }
    }

    public void preloadRewardedInterstitialAds(@NonNull ArrayList<AdUnit> adUnits) {
        if (isLimitReached()) return;

        for (AdUnit adUnit : adUnits) {
            loadRewardedInterstitialAd(adUnit);
        }
    }

    public void preloadRewardedInterstitialAds(AdUnit...adUnits) {
        if (isLimitReached()) return;

        for (AdUnit adUnit : adUnits) {
            loadRewardedInterstitialAd(adUnit);
        }
    }

    /**
     * Does not check isLimitReached itself; only the preload callers do. Failures are not retried.
     */
    public final void loadRewardedAd(@NonNull final AdUnit adUnit) {
        RewardedAdLoadCallback callback = new RewardedAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull RewardedAd rewardedAd) {
                rewardedAds.put(adUnit.getKey(), rewardedAd);
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                rewardedAds.remove(adUnit.getKey());
            }
        };
        RewardedAd.load(appContext, adUnit.getAdUnitId(), adRequest, callback);
    }

    public final void removeNativeAdViewInternal(AdContainer container) {
        if (container == null) return;
        // Removes the placeholder added by addNativeAdPlaceholder, found by its tag.
        container.removeView(container.findViewWithTag(nativeViewTag));
    }

    /**
     * Shared by the add and remove methods to find the placeholder inside the container.
     */
    public final String nativeViewTag = "viewTag";

    public final void addNativeAdPlaceholder(@NonNull Activity activity, @Nullable AdContainer container) {
        // The placeholder is inflated on every call but added only when the container exists and
        // has none yet, so repeated loads don't stack placeholders.
        View child = LayoutInflater.from(activity).inflate(R.layout.native_no_ads, null);
        child.setTag(nativeViewTag);
        if (container != null && container.findViewWithTag(nativeViewTag) == null) {
            container.addView(child);
        }
    }

    public void loadNativeAd(@NonNull final Activity activity, @Nullable final AdContainer container, @NonNull final AdUnit adUnit) {
        if (isLimitReached()) return;
        addNativeAdPlaceholder(activity, container);

        AdLoader.Builder builder;
        if (clickCount >= MAX_CLICK_COUNT) {
            builder = new AdLoader.Builder(activity, testAdUnitId);
        } else {
            builder = new AdLoader.Builder(activity, adUnit.getAdUnitId());
        }

        final NativeAd.OnNativeAdLoadedListener onNativeAdLoadedListener = new NativeAd.OnNativeAdLoadedListener() {
            @Override
            public void onNativeAdLoaded(@NonNull NativeAd nativeAd) {
                nativeAd.setOnPaidEventListener(new PaidEventListener(AdTypes.TYPE_NATIVE));
                // define background color
                ColorDrawable backgroundColor = new ColorDrawable(0xFF000000 | 3755906);
                NativeAdStyles styles = new NativeAdStyles.Builder().styles;
                styles.backgroundColor = backgroundColor;

                // With a null container the ad still loads but is not attached anywhere.
                if (container != null) {
                    removeNativeAdViewInternal(container);
                    container.setStyles(styles);
                    container.setNativeAd(nativeAd);
                }
            }
        };

        AdListener adListener = new AdListener() {
            @Override
            public void onLoadFailed(@NonNull LoadAdError loadAdError) {
                // retryLoad loads again only when the unit's type is 2, and then as an
                // interstitial.
                retryLoad(adUnit);
            }

            @Override
            public void onClicked() {
                // Each click is saved at once; at 5 clicks isLimitReached blocks further loads
                // until a later construction finds 12 hours have passed.
                clickCount++;
                AdStorage.getInstance(appContext).setClickCount(clickCount);
            }
        };

        builder.forNativeAd(onNativeAdLoadedListener).withAdListener(adListener).build().loadAd(adRequest);
    }

    public void loadNativeAdInto(@NonNull Activity activity, @NonNull AdUnit adUnit, @NonNull NativeAdHolder adHolder) {
        if (isLimitReached()) return;

        // No placeholder is used here; the loaded ad goes straight to the holder through
        // bindNativeAd.
        AdLoader.Builder builder = new AdLoader.Builder(activity, adUnit.getAdUnitId());
        builder.forNativeAd(nativeAd -> {
            AdmobManager.bindNativeAd(adHolder, nativeAd);
        });
        AdListener adListener = new AdListener() {
            @Override
            public void onLoadFailed(@NonNull LoadAdError loadAdError) {
                retryLoad(adUnit);
            }

            @Override
            public void onLoaded() {
            }

            @Override
            public void onAdClicked() {
                clickCount++;
                storage.setClickCount(clickCount);
            }
        };
        builder.withAdListener(adListener);
        builder.build().loadAd(adRequest);
    }

    public static void bindNativeAd(@NonNull NativeAdHolder holder, @Nullable NativeAd nativeAd) {
        // Passes a null ad through to the holder unchanged.
        holder.setNativeAd(nativeAd);
    }

    public static String testAdUnitId = "ca-app-pub-3940256099942544/2247696110";

    // Tries the next fallback unit ("<key>_1", then "<key>_2") after a failed load.
    public final void retryLoad(@NonNull final AdUnit adUnit) {
        int index = 0;
        // For example, "home" ends in a non-digit, so it becomes "home_" + 1 = "home_1"; "home_1"
        // gives index 1 and base "home_", so the result is "home_2"; "home_2" gives index 3 and
        // stops. An empty key makes substring throw StringIndexOutOfBoundsException.
        String lastChar = adUnit.getKey().substring(adUnit.getKey().length() - 1);
        boolean parseable = DigitUtils.isNumeric(lastChar);

        String newKey;
        if (parseable) {
            index = Integer.parseInt(lastChar);
            newKey = adUnit.getKey().substring(0, adUnit.getKey().length() - 1);
        } else {
            newKey = adUnit.getKey() + "_";
        }

        index++;
        if (index > 2) return;
        newKey = newKey + index;
        AdUnit newUnit = AdUnit.getEnumForKey(newKey);
        // A key that AdUnit does not know ends the chain.
        if (newUnit == null) return;

        // Only type-2 units are reloaded, as interstitials; other types stop here.
        if (adUnit.getType() == 2) {
            loadInterstitial(newUnit);
        }
    }

    // Reloads the shown unit, provided its base unit (key without the "_n" suffix) exists.
    public final void reloadInterstitialIfNeeded(@NonNull AdUnit adUnit) {
        String raw = adUnit.getKey();
        boolean indexed = DigitUtils.isNumeric(adUnit.getKey().substring(adUnit.getKey().length() - 1));

        if (indexed) {
            // Drops the last two characters, so "home_1" becomes "home"; if getEnumForKey("home")
            // is null, nothing is loaded.
            raw = adUnit.getKey().substring(0, adUnit.getKey().length() - 2);
        }

        AdUnit reloadUnit = indexed ? AdUnit.getEnumForKey(raw) : adUnit;
        if (reloadUnit == null) return;
        // The load goes to the shown adUnit itself and, like loadInterstitial, ignores
        // isLimitReached.
        if (adUnit.getType() == 2) {
            loadInterstitial(adUnit);
        }
    }

    public void setAdLimitChecker(AdLimitChecker adLimitChecker) {
        this.adLimitChecker = adLimitChecker;
    }

    public final boolean isLimitReached() {
        // For example, clickCount 5 returns true whatever the checker says.
        return clickCount >= MAX_CLICK_COUNT || (adLimitChecker != null && adLimitChecker.isLimitReached());
    }

    public boolean isAppOpenReady() {
        if (isLimitReached()) {
            return false;
        }
        return appOpenAd != null;
    }


    public void showInterstitialAd(@NonNull Activity activity, @Nullable LoadedAd loadedAd) {
        showInterstitialAdWithCallback(activity, loadedAd, null);
    }

    public void showInterstitialAdWithCallback(@NonNull  Activity activity, @Nullable LoadedAd loadedAd, @Nullable InterstitialCallback callback) {
        // A null LoadedAd, which getInterstitial returns when the limit is reached or nothing is
        // cached, shows nothing and never calls callback.
        if (loadedAd == null) return;
        final InterstitialAd interstitialAd = loadedAd.getAd();
        final AdUnit adUnit = loadedAd.getAdUnit();
        interstitialAd.setOnPaidEventListener(new PaidEventListener(AdTypes.TYPE_INTERSTITIAL));
        FullScreenContentCallback contentCallback = new FullScreenCallback(AdTypes.TYPE_INTERSTITIAL) {
            @Override
            public void onClicked() {
                clickCount++;
                storage.setClickCount(clickCount);
            }

            @Override
            public void onDismissed() {
                // Removes the entry under the key of the unit actually shown, which may be a
                // fallback such as "_1", before reloading it.
                interstitialAds.remove(adUnit.getKey());
                reloadInterstitialIfNeeded(adUnit);

                if (callback != null) {
                    callback.onDismissed(interstitialAd);
                }
            }
        };


        interstitialAd.setFullScreenContentCallback(contentCallback);
        interstitialAd.show(activity);
    }

    public void showRewardedInterstitialAd(@NonNull Activity activity, @NonNull RewardedInterstitialAd rewardedInterstitialAd,
                                           @NonNull AdUnit adUnit, @Nullable RewardedInterstitialCallback callback) {
        // This callback has no dismissal hook, so the cache is refilled only through
        // getRewardedInterstitial or the preload methods.
        if (rewardedInterstitialAd == null) return;
        rewardedInterstitialAd.setOnPaidEventListener(new PaidEventListener(AdTypes.TYPE_REWARDED_INTERSTITIAL));

        OnUserEarnedRewardListener rewardListener = new RewardListener(AdTypes.TYPE_REWARDED_INTERSTITIAL) {
            @Override
            public void onRewarded(@NonNull RewardItem rewardItem) {
                if (callback != null) {
                    callback.onReward(adUnit);
                }
            }
        };
        // The cache entry is dropped before showing, so the next request for this unit loads a
        // fresh ad.
        rewardedInterstitialAds.remove(adUnit.getKey());
        rewardedInterstitialAd.show(activity, rewardListener);
    }

    public RewardedInterstitialAd getRewardedInterstitial(AdUnit adUnit) {
        // On a miss, a preload is started, gated by isLimitReached, and null is returned, so the
        // caller must ask again later.
        RewardedInterstitialAd ad = rewardedInterstitialAds.get(adUnit.getKey());
        if (ad != null) {
            return ad;
        }

        preloadRewardedInterstitialAds(adUnit);
        return null;
    }

    public void showRewardedAd(@NonNull Activity activity, @NonNull RewardedAd rewardedAd, @NonNull AdUnit adUnit, @Nullable RewardedCallback callback) {
        if (rewardedAd == null) return;
        rewardedAd.setOnPaidEventListener(new PaidEventListener(AdTypes.TYPE_REWARDED));
        rewardedAd.setFullScreenContentCallback(new FullScreenCallback(AdTypes.TYPE_REWARDED) {
            @Override
            public void onDismissed() {
                // Removes and reloads the same unit on dismissal, before the caller's onClose.
                rewardedAds.remove(adUnit.getKey());
                loadRewardedAd(adUnit);

                if (callback != null) {
                    callback.onClose();
                }
            }

            @Override
            public void onShowFailed(@NonNull AdError loadAdError) {
            }
        });
        rewardedAd.show(activity, new RewardListener(AdTypes.TYPE_REWARDED) {
            @Override
            public void onRewarded(@NonNull RewardItem rewardItem) {
                if (callback != null) {
                    callback.onReward(adUnit);
                }
            }
        });
    }


    public @Nullable
    RewardedAd getRewarded(AdUnit adUnit) {
        RewardedAd ad = rewardedAds.get(adUnit.getKey());
        if (ad != null) {
            return ad;
        }
        // On a miss this calls loadRewardedAd directly, which does not check isLimitReached,
        // unlike getRewardedInterstitial.
        loadRewardedAd(adUnit);
        return null;
    }

    // Looks up the unit's interstitial, then its "_1" and "_2" fallbacks.
    public @Nullable
    LoadedAd getInterstitial(AdUnit adUnit) {
        // The loop checks key0, then key0 + "_1", then key0 + "_2", and the first cached ad wins;
        // the ad stays in the map until its dismissal removes it.
        if (isLimitReached() || adUnit == null)
            return null;

        String key0 = adUnit.getKey();
        InterstitialAd ad = null;
        AdUnit outAdUnit = null;
        for (int i = 0; i < 3; i++) {
            String key;
            if (i == 0) {
                key = key0;
                ad = interstitialAds.get(key0);
                // The key must also resolve through getEnumForKey; a cached ad whose key does not
                // resolve still makes the method return null.
                outAdUnit = AdUnit.getEnumForKey(key);
            } else {
                key = key0 + "_" + i;
                ad = interstitialAds.get(key);
                outAdUnit = AdUnit.getEnumForKey(key);
            }

            if (ad != null) {
                break;
            }
        }
        if (ad != null && outAdUnit != null) {
            return new LoadedAd(ad, outAdUnit);
        }
        return null;
    }

    /**
     * onClosed is called only after an app-open ad is dismissed, not when showAppOpenAd only
     * starts a load.
     */
    public interface AppOpenCallback {
        void onClosed();
    }

    public interface InterstitialCallback {

        /**
         * Receives the interstitial that was dismissed, after its cache entry is removed and the
         * reload is started.
         */
        void onDismissed(InterstitialAd ad);
    }

    /**
     * onReward gets the unit passed to showRewardedAd; onClose follows dismissal and the reload
     * request.
     */
    public interface RewardedCallback {

        void onReward(AdUnit adUnit);

        void onClose();
    }

    public interface RewardedInterstitialCallback {

        void onReward(AdUnit adUnit);
    }

}
