/*
 * Logs each earned reward to Analytics with the ad type, then calls onRewarded, which every
 * subclass must provide.
 */
package adcallbacks;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

import analytics.Analytics;
import app.ads.AdEvents;
import app.ads.AdTypes;

/**
 * Logs an earned reward with the ad type, then hands it to onRewarded.
 */
public abstract class RewardListener implements OnUserEarnedRewardListener {
    public final String adType;

    public RewardListener(@AdTypes.AdTypeDef String adType) {
        this.adType = adType;
    }

    @Override
    public void onUserEarnedReward(RewardItem item) {
        // Logging comes first, so the event is sent even if onRewarded throws.
        Analytics.getInstance().logEvent(AdEvents.AD_REWARDED, adType);
        onRewarded(item);
    }

    public abstract void onRewarded(RewardItem item);
}
