package com.solrenia.seach.model;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.StatFs;

import java.io.File;

import config.RemoteConfigHelper;

/**
 * The app's purchase, rating and repair state, kept in RemoteConfigHelper, and the folders it
 * works in.
 */
public final class ControllerModel {
    /** Restored photos and videos are copied here. */
    public static String recoverPath;
    /** The document scan starts here. */
    public static String startScanFile;

    private ControllerModel() {
    }

    /** Storage moves with the device's root; App sets the paths on each start. */
    public static void initPaths() {
        File root = Environment.getExternalStorageDirectory();
        recoverPath = new File(root, "RestoreData").getPath();
        startScanFile = root.getPath();
    }

    public static boolean checkSubs() {
        return RemoteConfigHelper.get("subsFree", false) || RemoteConfigHelper.get("subsFreeWeek", false)
                || RemoteConfigHelper.get("subsAnnual", false);
    }

    public static void setSubsFree(boolean value) {
        RemoteConfigHelper.put("subsFree", value);
    }

    public static void setSubsFreeWeek(boolean value) {
        RemoteConfigHelper.put("subsFreeWeek", value);
    }

    public static void setSubsAnnual(boolean value) {
        RemoteConfigHelper.put("subsAnnual", value);
    }

    public static boolean isInAppData() {
        return RemoteConfigHelper.get("inAppData", false);
    }

    public static void setInAppData(boolean value) {
        RemoteConfigHelper.put("inAppData", value);
    }

    public static boolean isInAppVideo() {
        return RemoteConfigHelper.get("inAppVideo", false);
    }

    public static void setInAppVideo(boolean value) {
        RemoteConfigHelper.put("inAppVideo", value);
    }

    public static boolean isInAppDocuments() {
        return RemoteConfigHelper.get("inAppDocuments", false);
    }

    public static void setInAppDocuments(boolean value) {
        RemoteConfigHelper.put("inAppDocuments", value);
    }

    public static boolean isTest() {
        return RemoteConfigHelper.get("isTest", false);
    }

    public static void setTest(boolean value) {
        RemoteConfigHelper.put("isTest", value);
    }

    public static boolean isRating() {
        return RemoteConfigHelper.get("isRating", false);
    }

    public static void setRating(boolean value) {
        RemoteConfigHelper.put("isRating", value);
    }

    /** A store-review window in which repairs speed up as for subscribers; set by the settings. */
    public static boolean isReviewTime() {
        return RemoteConfigHelper.get("reviewTime", false);
    }

    /** When the free-trial week started; -1 once its revenue has been reported. */
    public static long getFreeSubWeekTime() {
        return RemoteConfigHelper.get("freeSubWeekTime", 0L);
    }

    public static void setFreeSubWeekTime(long time) {
        RemoteConfigHelper.put("freeSubWeekTime", time);
    }

    public static String getProductCurrency(String sku) {
        return RemoteConfigHelper.get("currency_" + sku, "USD");
    }

    public static long getProductPriceLong(String sku) {
        return RemoteConfigHelper.get("price_" + sku, 0L);
    }

    /** Billing stores each product's price as the store reports it. */
    public static void setProductPrice(String sku, String currency, long priceMicros) {
        RemoteConfigHelper.put("currency_" + sku, currency);
        RemoteConfigHelper.put("price_" + sku, priceMicros);
    }

    /** Units of the currency per US dollar; 1 where none is configured. */
    public static double getExchangeRate(String currency) {
        return RemoteConfigHelper.get("exchange_rate_" + currency, 1f);
    }

    public static long getMediaSize() {
        return RemoteConfigHelper.get("scanSize", 0L);
    }

    /** The storage's used bytes, which the repair service works through. */
    public static void saveMediaSize() {
        StatFs stat = new StatFs(Environment.getExternalStorageDirectory().getPath());
        RemoteConfigHelper.put("scanSize", (stat.getBlockCountLong() - stat.getAvailableBlocksLong()) * stat.getBlockSizeLong());
    }

    /** Opens the store's subscription page for the product (all of the app's when empty). */
    public static void unsubscribe(Context context, String sku) {
        String url = "https://play.google.com/store/account/subscriptions?package=" + context.getPackageName()
                + (sku.isEmpty() ? "" : "&sku=" + sku);
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
