/*
 * Exercises the ad-gated navigation and back handling that PurchaseActivity inherits, using
 * Robolectric to record which activity is started next. Each test starts from a freshly set-up
 * PurchaseActivity with the ad singletons cleared. The tests then drive the main looper by hand,
 * so the moment a screen opens can be checked both before and after an interstitial has finished.
 */
package com.solrenia.seach.activity.base;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.tellalor.ad.AdmobManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import adstorage.AdStorage;
import app.ads.AdUnit;
import purchase.PurchaseActivity;
import select.SelectActivity;

@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {
    private PurchaseActivity activity;

    @Before
    public void setUp() {
        // Clearing both static instances makes the next getInstance call build new objects, so
        // loaded ads and counters from an earlier test do not carry over.
        AdStorage.instance = null;
        AdmobManager.instance = null;
        activity = Robolectric.buildActivity(PurchaseActivity.class).setup().get();
    }

    private String nextStarted() {
        Intent next = shadowOf(activity).getNextStartedActivity();
        // Returns null when nothing was started, which lets a test assert that navigation has not
        // happened yet.
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void loadedInterstitialOpensTheScreenOnlyAfterItCloses() {
        AdmobManager.getInstance(activity).preloadInterstitials(AdUnit.INTERSTITIAL_OPEN);
        shadowOf(getMainLooper()).idle();
        activity.startActivityWithAd(new Intent(activity, SelectActivity.class), AdUnit.INTERSTITIAL_OPEN);
        // With an interstitial ready, the target screen is held back; only after the looper runs
        // the ad through to its close does the start appear.
        assertNull(nextStarted());
        shadowOf(getMainLooper()).idle();
        assertEquals(SelectActivity.class.getName(), nextStarted());
    }

    @Test
    public void withoutAnAdTheScreenOpensAtOnce() {
        // No interstitial was preloaded for this unit, so the start is recorded without idling the
        // looper.
        activity.startClassWithAd(SelectActivity.class, AdUnit.INTERSTITIAL_BIN);
        assertEquals(SelectActivity.class.getName(), nextStarted());
    }

    /**
     * Overrides showExitDialog to record the call instead of acting on it, so the test can see
     * that the back key reaches it.
     */
    public static class ExitProbe extends PurchaseActivity {
        boolean asked;

        @Override
        public void showExitDialog() {
            asked = true;
        }
    }

    @Test
    public void backKeyReachesShowExitDialogWhichClosesByDefault() {
        ExitProbe probe = Robolectric.buildActivity(ExitProbe.class).setup().get();
        probe.onBackPressedSupport();
        assertTrue(probe.asked);
        // The probe, whose override does nothing, stays open, whereas the plain activity below
        // finishes on back.
        assertFalse(probe.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
