/*
 * Shows a bottom sheet that restores data either through payment or through a rewarded ad. The
 * source string picks the hint text and, after a purchase, which unlock flag ControllerModel sets.
 * onCreate binds the views, connects the BillingManager singleton and fills in the price;
 * onDismiss releases the billing connection. Both success paths notify the caller's callback and
 * then close the sheet.
 */
package com.solrenia.seach.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import billing.BillingManager;
import billing.PurchaseListener;

import config.RemoteConfigHelper;

import com.android.billingclient.api.Purchase;
import com.blankj.utilcode.util.ToastUtils;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.lxj.xpopup.core.BottomPopupView;
import com.solrenia.seach.R;
import com.solrenia.seach.model.ControllerModel;
import com.tellalor.ad.AdmobManager;

import app.ads.AdUnit;

import analytics.Analytics;

public class RestoreDialog extends BottomPopupView implements PurchaseListener.BillingCallback, View.OnClickListener {

    public static final String TAG = "RestoreDialog";
    private final Activity activity;
    private BillingManager purchaseHelper;
    private PurchaseListener.BillingCallback purchaseCallback;
    private TextView payTipText, watchTipText;
    private AdmobManager.RewardedCallback adCallback;
    /**
     * Only "photo" and "video" change the hint or set an unlock flag; other values keep the
     * layout's defaults.
     */
    private String source = "";


    public RestoreDialog(@NonNull Context context, String source, PurchaseListener.BillingCallback purchaseCallback, AdmobManager.RewardedCallback adCallback) {
        super(context);
        activity = (Activity) context;
        this.purchaseCallback = purchaseCallback;
        this.adCallback = adCallback;
        this.source = source;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_restore;
    }

    /**
     * init view
     */
    @Override
    public void onCreate() {
        // setupViews must run before updatePriceText, which writes into payTipText.
        setupViews();
        setupPurchase();
        updatePriceText();
    }

    @Override
    public void G(int childAdapterPosition) {

    }

    @Override
    public void onDismiss() {
        // The null check covers a dismiss that happens before setupPurchase assigned the helper.
        if(purchaseHelper != null){
            purchaseHelper.release(activity);
        }
    }

    private void setupPurchase() {
        BillingManager.setDebug(true);
        purchaseHelper = BillingManager.instance;
        purchaseHelper.connect(activity, new PurchaseListener() {
            @Override
            public void onConnected(boolean success) {

            }

            @Override
            public boolean onPurchased(@NonNull Purchase purchase, boolean isSubscribe) {
                // The outer callback runs first, then the source decides the flag: "photo" marks
                // in-app data and "video" marks in-app video.
                if (purchaseCallback != null) {
                    purchaseCallback.onPurchaseDone();
                }

                if ("photo".equals(source)) {
                    ControllerModel.setInAppData(true);
                } else if ("video".equals(source)) {
                    ControllerModel.setInAppVideo(true);
                }

                dialog.dismiss();
                return super.onPurchased(purchase, isSubscribe);
            }

            @Override
            public void onProductInfo(@NonNull BillingManager.ProductInfo productInfo, int resp, boolean isSubscribe) {

            }
        });
    }



    private void updatePriceText() {
        // Falls back to "$19.99" when nothing is stored under "restore_data_price"; the same
        // string is the product id launched in onClick.
        String price = RemoteConfigHelper.get("restore_data_price", "$19.99");
        payTipText.setText(String.format(activity.getString(R.string.view_restore_pay_tip1), price));
    }


    /**
     * init views
     */
    private void setupViews() {
        payTipText = findViewById(R.id.restore_pay_tip1);
        watchTipText = findViewById(R.id.restore_watch_tip);

        findViewById(R.id.restore_watch).setOnClickListener(this);
        findViewById(R.id.restore_pay).setOnClickListener(this);

        // A null source is skipped, because a switch on a null String throws NullPointerException.
        if (null!=source){
            switch (source){
                case "photo":
                    watchTipText.setText(activity.getString(R.string.view_restore_photo));
                    break;
                case "video":
                    watchTipText.setText(activity.getString(R.string.view_restore_video));
                    break;
            }
        }

    }

    @Override
    public void onPurchaseDone() {

    }

    @Override
    public void onPricesLoaded() {
        // Re-reads the stored price whenever it is called, so the text picks up later billing
        // data.
        updatePriceText();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.restore_watch) {
            showRewardedAd();
        } else if (id == R.id.restore_pay) {
            // The result arrives in the onPurchased listener registered by setupPurchase.
            purchaseHelper.launchPurchase(activity, "restore_data_price");
        }
    }

    private void showRewardedAd() {
        AdUnit adUnit = AdUnit.REWARDED_RESTORE;
        RewardedAd ad = AdmobManager.getInstance(activity).getRewarded(adUnit);
        // With no loaded ad the user only gets a toast, and the sheet stays open.
        if(ad != null){
            AdmobManager.getInstance(activity).showRewardedAd(activity, ad, adUnit, new AdmobManager.RewardedCallback() {
                @Override
                public void onClose() {

                }

                @Override
                public void onReward(AdUnit adUnit) {
                    // The reward is forwarded before closing, and the recovery event is logged
                    // after dismiss.
                    if (adCallback != null) {
                        adCallback.onReward(adUnit);
                    }

                    dialog.dismiss();
                    Analytics.getInstance().logEvent("ad_recovery_success");
                }
            });
        }else {
            ToastUtils.showShort(activity.getString(R.string.dialog_fragment_repair_no_ad));
        }

    }
}
