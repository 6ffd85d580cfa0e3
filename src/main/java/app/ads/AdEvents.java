/*
 * String constants used as names for ad click, show and reward events and as keys for ad revenue
 * values; nothing in this file reads them.
 */
package app.ads;

public class AdEvents {

    public static final String AD_CLICK = "ad_click";
    public static final String AD_SHOW = "ad_show";
    public static final String AD_REWARDED = "ad_rewarded";

    public static final String TOTAL_AD_VALUE = "total_ad_value001";
    public static final String SIMILAR_VALUE = "Similar_Value";
    public static final String AD_IMPRESSION_REVENUE = "Ad_Impression_revenue";
    public static final String LTV_REVENUE = "ltv_revenue";

}
