/*
 * Turns each paid event into three Analytics events that share one bundle of ad type, value and
 * currency, then passes the raw micros on to LtvTracker.
 */
package adcallbacks;

import android.os.Bundle;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;

import analytics.Analytics;
import app.ads.AdEvents;
import app.ads.AdTypes;
import app.ads.LtvTracker;

/**
 * Logs an ad's revenue with its type and adds it to the day's LTV total.
 */
public class PaidEventListener implements OnPaidEventListener {
    public final String adType;

    public PaidEventListener(@AdTypes.AdTypeDef String adType) {
        this.adType = adType;
    }

    @Override
    public void onPaidEvent(AdValue value) {
        Bundle bundle = new Bundle();
        bundle.putString("ad_type", adType);
        // Micros are millionths of the currency unit, so 1,250,000 is logged as 1.25.
        bundle.putDouble("value", value.getValueMicros() / 1000000.0);
        bundle.putString("currency", value.getCurrencyCode());
        // The same bundle is sent under each of the three event names.
        for (String event : new String[]{AdEvents.AD_IMPRESSION_REVENUE, AdEvents.TOTAL_AD_VALUE, AdEvents.SIMILAR_VALUE}) {
            Analytics.getInstance().logEvent(event, bundle);
        }
        // LtvTracker takes the unconverted micros.
        LtvTracker.getInstance().addRevenue(value.getValueMicros());
    }
}
