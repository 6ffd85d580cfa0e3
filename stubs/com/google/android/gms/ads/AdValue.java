// Stand-in for the Google Mobile Ads SDK (play-services-ads): AdValue, the revenue of one paid event.
package com.google.android.gms.ads;

public class AdValue {
    private final String currencyCode;
    private final long valueMicros;

    public AdValue(String currencyCode, long valueMicros) {
        this.currencyCode = currencyCode;
        this.valueMicros = valueMicros;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public long getValueMicros() {
        return valueMicros;
    }
}
