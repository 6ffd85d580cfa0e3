/*
 * Tests the AdmobManager ad lifecycle: loading with fallback unit ids, showing and reloading
 * interstitials, and a click limit that blocks loads for twelve hours. It also covers handing out
 * rewarded and rewarded-interstitial ads, placing native ads, and the daily LTV total that logs an
 * event when it passes a remote-config threshold. Each test resets the singletons, the
 * failing-unit list and the remote-config values, then drives loads by idling the main looper. LTV
 * events are read back from the log under the Analytics tag.
 */
package com.tellalor.ad;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.StandInAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

import ads.NativeAdHolder;
import adstorage.AdStorage;
import app.ads.AdUnit;
import app.ads.AdUnitIds;
import app.ads.LoadedAd;
import app.ads.LtvTracker;
import config.RemoteConfigHelper;
import nativeviews.AdContainer;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

@RunWith(RobolectricTestRunner.class)
public class AdmobManagerTest {
    private Activity activity;
    private AdmobManager manager;

    @Before
    public void setUp() {
        AdStorage.instance = null;
        AdmobManager.instance = null;
        // failingUnits holds the unit ids whose loads fail; it is static, so it is cleared before
        // every test.
        StandInAd.failingUnits.clear();
        FirebaseRemoteConfig.getInstance().values.clear();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        manager = AdmobManager.getInstance(activity);
    }

    private static void idle() {
        shadowOf(getMainLooper()).idle();
    }

    private LoadedAd preload() {
        manager.preloadInterstitials(AdUnit.INTERSTITIAL_VIEW);
        idle();
        // Returns null when every id for the unit has failed to load.
        return manager.getInterstitial(AdUnit.INTERSTITIAL_VIEW);
    }

    private InterstitialAd shown() {
        LoadedAd loaded = preload();
        manager.showInterstitialAd(activity, loaded);
        return loaded.getAd();
    }

    private static List<String> ltvEvents() {
        List<String> events = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Analytics")) {
            // Keeps only the event name, which is the first word of each ltv_ message.
            if (item.msg.startsWith("ltv_")) events.add(item.msg.split(" ")[0]);
        }
        return events;
    }

    @Test
    public void interstitialShowsDismissesAndReloads() {
        LoadedAd loaded = preload();
        assertEquals(AdUnit.INTERSTITIAL_VIEW, loaded.getAdUnit());
        List<InterstitialAd> dismissed = new ArrayList<>();
        manager.showInterstitialAdWithCallback(activity, loaded, dismissed::add);
        idle();
        assertEquals(List.of(loaded.getAd()), dismissed);
        // A different ad is now cached for the unit, so dismissing the shown one started a fresh
        // load.
        assertNotSame(loaded.getAd(), manager.getInterstitial(AdUnit.INTERSTITIAL_VIEW).getAd());
    }

    @Test
    public void failedLoadTriesFirstThenSecondFallback() {
        StandInAd.failingUnits.addAll(List.of(AdUnitIds.INTERSTITIAL_VIEW, AdUnitIds.INTERSTITIAL_VIEW_1));
        // Ids are tried in order: the main id and the first fallback fail, so the second fallback
        // loads.
        assertEquals(AdUnit.INTERSTITIAL_VIEW_2, preload().getAdUnit());
    }

    @Test
    public void retryStopsAfterSecondFallback() {
        StandInAd.failingUnits.addAll(List.of(AdUnitIds.INTERSTITIAL_VIEW, AdUnitIds.INTERSTITIAL_VIEW_1, AdUnitIds.INTERSTITIAL_VIEW_2));
        // With all three ids failing, no further retry is made and nothing is cached.
        assertNull(preload());
        assertTrue(manager.interstitialAds.isEmpty());
    }

    @Test
    public void fiveClicksStopLoadsForTwelveHours() {
        InterstitialAd ad = shown();
        for (int i = 0; i < 5; i++) ad.click();
        idle();
        assertNull(manager.getInterstitial(AdUnit.INTERSTITIAL_VIEW));
        // Rebuilding the manager shows that the block is kept in storage, not in the discarded
        // instance.
        AdmobManager.instance = null;
        manager = AdmobManager.getInstance(activity);
        assertNull(preload());
        // Moving the last reset time back 13 hours, past the 12-hour block, lets a fresh manager
        // load again.
        manager.storage.setLastResetTime(System.currentTimeMillis() - 13 * 3600_000L);
        AdmobManager.instance = null;
        manager = AdmobManager.getInstance(activity);
        assertNotNull(preload());
    }

    @Test
    public void rewardedAdRewardsThenCloses() {
        // The first call finds nothing and starts a load; after idling, the second call returns
        // the loaded ad.
        assertNull(manager.getRewarded(AdUnit.REWARDED_SPEED));
        idle();
        List<String> events = new ArrayList<>();
        manager.showRewardedAd(activity, manager.getRewarded(AdUnit.REWARDED_SPEED), AdUnit.REWARDED_SPEED,
                new AdmobManager.RewardedCallback() {
                    public void onReward(AdUnit unit) {
                        events.add("reward " + unit);
                    }

                    public void onClose() {
                        events.add("close");
                    }
                });
        idle();
        // The reward callback arrives before the close callback.
        assertEquals(List.of("reward REWARDED_SPEED", "close"), events);
    }

    @Test
    public void shownRewardedInterstitialIsNotHandedOutAgain() {
        assertNull(manager.getRewardedInterstitial(AdUnit.REWARDED_SPEED));
        idle();
        RewardedInterstitialAd ad = manager.getRewardedInterstitial(AdUnit.REWARDED_SPEED);
        List<AdUnit> rewarded = new ArrayList<>();
        manager.showRewardedInterstitialAd(activity, ad, AdUnit.REWARDED_SPEED, rewarded::add);
        idle();
        assertEquals(List.of(AdUnit.REWARDED_SPEED), rewarded);
        // Once shown, the ad is removed, so the next call returns null and starts a load that
        // yields a different ad.
        assertNull(manager.getRewardedInterstitial(AdUnit.REWARDED_SPEED));
        idle();
        assertNotSame(ad, manager.getRewardedInterstitial(AdUnit.REWARDED_SPEED));
    }

    @Test
    public void nativeAdReplacesPlaceholderAndShowsHeadline() {
        AdContainer container = new AdContainer(activity, null);
        manager.loadNativeAd(activity, container, AdUnit.NATIVE_SCAN);
        // Until the native ad loads, the container holds a placeholder tagged with nativeViewTag.
        assertNotNull(container.findViewWithTag(manager.nativeViewTag));
        NativeAdHolder holder = new NativeAdHolder(activity, null);
        manager.loadNativeAdInto(activity, AdUnit.NATIVE_MAIN, holder);
        idle();
        // After loading, the placeholder is gone, and the first child of both the container and
        // the holder is a non-empty headline text view.
        assertNull(container.findViewWithTag(manager.nativeViewTag));
        assertTrue(((TextView) container.getChildAt(0)).length() > 0);
        assertTrue(((TextView) holder.getChildAt(0)).length() > 0);
    }

    @Test
    public void paidEventCrossesOnlyTheNextThreshold() {
        FirebaseRemoteConfig.getInstance().values.putAll(java.util.Map.of("ltv_03", "0.3", "ltv_1", "1.0", "ltv_2", "2.0"));
        InterstitialAd ad = shown();
        // Values are in millionths of the currency unit, so 400000 is 0.4, which crosses 0.3
        // before the log is cleared. Adding 700000 brings the total to 1.1, which passes 1.0 but
        // not 2.0, so only ltv_1 is logged.
        ad.reportPaid(new AdValue("USD", 400000));
        ShadowLog.clear();
        ad.reportPaid(new AdValue("USD", 700000));
        assertEquals(List.of("ltv_1"), ltvEvents());
    }

    @Test
    public void ltvTotalStartsAgainNextDay() {
        FirebaseRemoteConfig.getInstance().values.put("ltv_1", "1.0");
        InterstitialAd ad = shown();
        ad.reportPaid(new AdValue("USD", 900000));
        LtvTracker tracker = LtvTracker.getInstance();
        // Setting the stored time a day back makes the next paid event start a new day's total.
        RemoteConfigHelper.putLong(tracker.timeKey, System.currentTimeMillis() - 24 * 3600_000L);
        ad.reportPaid(new AdValue("USD", 300000));
        // The earlier 0.9 did not reach 1.0, and the new total is only 300000, that is 0.3, so no
        // event is logged.
        assertEquals(300000L, RemoteConfigHelper.getLong(tracker.ltvKey, 0));
        assertEquals(List.of(), ltvEvents());
    }
}
