package com.solrenia.seach.activity.base;

import android.content.Intent;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.jaeger.library.StatusBarUtil;

import app.ads.AdUnit;
import app.ads.LoadedAd;
import com.tellalor.ad.AdmobManager;

import me.yokeyword.fragmentation.SupportActivity;

public abstract class BaseActivity extends SupportActivity {
    /**
     * 广告显示后跳转页面
     *
     * @param intent           要跳转的页面
     * @param interstitialAd   广告
     */
    private void launchAfterAd(Intent intent, InterstitialAd interstitialAd) {
        startActivity(intent);
    }

    /**
     * 设置状态栏颜色
     *
     * @param color 颜色值
     */
    public void setStatusBarColor(int color) {
        StatusBarUtil.setColor(this, color);
    }


    /**
     * 先尝试显示广告并在广告回调后跳转[intent]，
     * 如果没广告则直接跳转
     *
     * @param intent 要跳转的页面
     */
    public void startActivityWithAd(@NonNull Intent intent, AdUnit adUnit) {
        // The pool is asked once per call; a null result means no ad is ready for this unit.
        LoadedAd adFromPoolByKey = AdmobManager.getInstance(this).getInterstitial(adUnit);
        if (adFromPoolByKey != null) {
            // On this branch the intent is started only inside the callback passed to
            // showInterstitialAdWithCallback, not before it.
            AdmobManager.getInstance(this).showInterstitialAdWithCallback(BaseActivity.this, adFromPoolByKey, ad -> launchAfterAd(intent, ad));
        } else {
            // With no loaded ad the page opens at once and nothing is shown.
            startActivity(intent);
        }
    }

    /**
     * 先尝试显示广告并在广告回调后跳转[cls]，
     * 如果没广告则直接跳转
     */
    public void startClassWithAd(@NonNull Class<?> cls, AdUnit adUnit) {
        // An explicit intent from this activity to cls; the same ad rules apply as in
        // startActivityWithAd.
        startActivityWithAd(new Intent(this, cls), adUnit);
    }

    @Override
    public void onBackPressed() {
        showExitDialog();
    }

    /**
     * What the back key does; by default it closes the screen.
     */
    public void showExitDialog() {
        super.onBackPressed();
    }
}
