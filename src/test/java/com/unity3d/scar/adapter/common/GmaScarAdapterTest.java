/*
 * Tests GmaScarAdapter under Robolectric by collecting everything it reports into one list, seen.
 * The adapter's own callback adds errors to that list, and the ShowableAd passed to a load adds
 * event names to it. Showing for a placement that was never loaded is expected to report an
 * AdapterException with NO_AD_ERROR. A rewarded load followed by a show must report loaded, reward
 * and closed in that order and leave adsByPlacement empty. The main looper is idled after each
 * step so that posted callbacks run first.
 */
package com.unity3d.scar.adapter.common;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import scarads.AdLoadInfo;

@RunWith(RobolectricTestRunner.class)
public class GmaScarAdapterTest {
    private final List<Object> seen = new ArrayList<>();
    private final GmaScarAdapter adapter = new GmaScarAdapter(seen::add);
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void unknownPlacementGivesNoAdError() {
        adapter.showAd(activity, "q", "nowhere");
        assertEquals(AdapterErrorCode.NO_AD_ERROR, ((AdapterException) seen.get(0)).code);
    }

    @Test
    public void rewardedAdLoadsThenRewardsAndCloses() {
        adapter.loadShowableAd(activity, new AdLoadInfo("p", "q", "unit"), new ShowableAd() {
            public void onAdLoaded() {
                seen.add("loaded");
            }

            public void onAdFailedToLoad(AdapterException error) {
                seen.add(error);
            }

            public void onUserEarnedReward() {
                seen.add("reward");
            }

            public void onAdClosed() {
                seen.add("closed");
            }
        });
        shadowOf(getMainLooper()).idle();
        adapter.showAd(activity, "q", "p");
        shadowOf(getMainLooper()).idle();
        assertEquals(List.of("loaded", "reward", "closed"), seen);
        assertTrue(adapter.adsByPlacement.isEmpty());
    }
}
