/*
 * Runs the app's home screen, where each tile leads to a media scan, the recycle bin, private
 * documents, refund, rating or purchase screens, often after a preloaded interstitial if one is
 * ready. On create it reads subscription and in-app purchases into ControllerModel flags, may open
 * the purchase screen, and asks for notification permission on newer Android versions. A
 * time-driven repair progress is kept in the RemoteConfigHelper keys RepairSize, RepairProgress
 * and endTime: refreshRepairStatus starts it while an upload is pending, a Handler advances it
 * every three seconds, and each step sends an "updateRepair" local broadcast. A local receiver
 * registered in onCreate and removed in onDestroy refreshes that state on "showGuide" and
 * "successKnow".
 */
package app.main;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.ads.AdUnit;
import app.ads.LoadedAd;

import analytics.Analytics;

import billing.BillingManager;
import billing.PurchaseListener;

import bootstrap.hooks.ActivityBinder;
import bootstrap.hooks.ActivityProcessor;

import com.android.billingclient.api.Purchase;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.LogUtils;
import com.facebook.n_2;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.lxj.xpopup.core.BasePopupView;
import com.solrenia.seach.R;
import com.solrenia.seach.activity.base.BaseBindingActivity;
import com.solrenia.seach.databinding.ActivityMainBinding;
import com.solrenia.seach.dialog.ExitTipDialog;
import com.solrenia.seach.dialog.MoreDialog;
import com.solrenia.seach.dialog.RefundDialog;
import com.solrenia.seach.model.ControllerModel;
import com.solrenia.seach.util.DelayUtils;
import com.solrenia.seach.util.DialogManager;
import com.solrenia.seach.util.PermissionUtils;
import com.solrenia.seach.util.StorageUtils;
import com.qw.curtain.lib.Curtain;
import com.tellalor.ad.AdmobManager;

import common.SessionManager;
import common.UrlOpener;

import config.RemoteConfigHelper;

import display.StatusBarHelper;

import guide.CornerShape;
import guide.GuideWindow;

import options.PopupOptions;

import popup.PopupFactory;

import purchase.PurchaseLauncher;

import recycle.RecycleBinHelper;

import reminder.ReminderManager;

import select.SelectActivity;

import startup.AppStartupTask;

import app.ui2.DocScanActivity;
import app.ui2.PersonalLauncher;
import app.ui2.ScanLauncher;

import widget.ScanProgressDialog;
import com.solrenia.seach.dialog.TipDialog;

import java.math.BigDecimal;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.List;

public class MainActivity extends BaseBindingActivity<ActivityMainBinding> implements View.OnClickListener {

    public SessionManager sessionManager;
    public LocalBroadcastManager broadcastManager;
    /**
     * Epoch milliseconds compared with System.currentTimeMillis in showPromoButton; the promo
     * button appears only while the current time is earlier.
     */
    public final long cutoffTime = 1688400000000L;
    /**
     * Counts interstitials shown in a row by showInterstitialThenScan; it resets to 0 whenever a
     * scan opens without an ad, so at most two show back to back.
     */
    public int interstitialCount = 0;
    /**
     * Built while the activity is constructed on the main thread, so the repair ticks posted here
     * run on the UI thread and may touch views.
     */
    public final Handler handler = new Handler();
    /**
     * The pending repair tick, kept so it can be removed before a new one is posted and again in
     * onDestroy.
     */
    public Runnable repairTask = null;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        ActivityProcessor.process(this);
        ActivityBinder.bind(this);
        super.onCreate(savedInstanceState);
        StatusBarHelper.fitStatusBar(binding.toolBar);
        // Refreshes the purchase flags; the check below reads whatever ControllerModel holds at
        // that moment, which may still be the stored values if the query answers later.
        checkPurchases();
        registerGuideReceiver();
        // Users without a subscription are sent to the purchase screen, tagged "openPur".
        if (!ControllerModel.checkSubs()) {
            PurchaseLauncher.launch(this, "openPur");
        }
        sessionManager = SessionManager.getInstance();

        // Started here and released in onDestroy.
        sessionManager.start();
        updateSdCardIcon();
        // May start the repair ticking right at creation if an upload is pending.
        refreshRepairStatus();
        new AppStartupTask.Builder()
                .run();
        n_2.S(true);
        // POST_NOTIFICATIONS is a runtime permission only from API 33, so older devices are never
        // asked and no reminder is scheduled from here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (checkSelfPermission(Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                // registerForActivityResult must be called before the activity is STARTED, which
                // is why this happens in onCreate; the answer goes to
                // onNotificationPermissionResult.
                registerForActivityResult(new ActivityResultContracts.RequestPermission(),
                        isGranted -> onNotificationPermissionResult(isGranted)
                ).launch(Manifest.permission.POST_NOTIFICATIONS);
            }
        }
        showPromoButton();
    }


    @Override
    public int getLayoutResId() {
        return R.layout.activity_main;
    }

    @Override
    public void initData() {
        // Every tile shares the onClick below, which tells them apart by view id.
        binding.mainRecyleBin.setOnClickListener(this);
        binding.mainPhotos.setOnClickListener(this);
        binding.mainVideos.setOnClickListener(this);
        binding.mainSdCard.setOnClickListener(this);
        binding.mainWhatsapp.setOnClickListener(this);
        binding.mainRefund.setOnClickListener(this);
        binding.mainSimilar.setOnClickListener(this);
        binding.mainRating.setOnClickListener(this);
        binding.mainGame.setOnClickListener(this);
        binding.ivPersonal.setOnClickListener(this);
        binding.ivSub.setOnClickListener(this);
        binding.itemRecoverDocument.setOnClickListener(this);
        binding.itemPhotoEnhance.setOnClickListener(this);
        binding.itemRpd.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // All tiles pass this gate, even ones that do not read storage; without permission a
        // request starts and this click is dropped.
        if (!checkStoragePermission(v)) {
            return;
        }

        int id = v.getId();

        // Photo and video tiles scan main storage (isSd false); the SD card tile reuses the same
        // path with true.
        if (id == R.id.main_photos) {
            // Hiển thị quảng cáo xen kẽ trước khi chuyển sang trang quét ảnh
            showInterstitialThenScan("photo", false);
            Analytics.getInstance().logEvent("main_click", "main_photo_restore");
            return;
        }

        if (id == R.id.main_videos) {
            // Hiển thị quảng cáo xen kẽ trước khi chuyển sang trang quét video
            showInterstitialThenScan("video", false);
            Analytics.getInstance().logEvent("main_click", "main_video_restore");
            return;
        }

        if (id == R.id.main_similar) {
            new ExitTipDialog.Builder(this)
                    .show();
            Analytics.getInstance().logEvent("main_click", "main_app_redirect");
            return;
        }


        if (id == R.id.main_refund) {
            // Purchases are re-queried first, then the refund dialog opens only for subscribers;
            // back closes it, a tap outside does not.
            checkPurchases();
            if (ControllerModel.checkSubs()) {
                BasePopupView refundDialog = new RefundDialog(this);
                PopupOptions options = new PopupFactory.Builder(this).options;
                options.dismissOnBackPressed = Boolean.TRUE;
                options.dismissOnTouchOutside = Boolean.FALSE;
                refundDialog.popupInfo = options;
                refundDialog.show();
            } else {
                ToastUtils.showShort(getString(R.string.refund_main_novip));
                // Non-subscribers get a toast and the purchase screen, tagged "refundPur" so it
                // can be told apart from "openPur".
                PurchaseLauncher.launch(this, "refundPur");
            }
            Analytics.getInstance().logEvent("main_click", "main_refund");
            return;
        }

        if (id == R.id.main_whatsapp) {
            Analytics.getInstance().logEvent("main_click", "main_manual_restore");
            // While an upload is pending, a rewarded ad is preloaded for the upload dialog;
            // otherwise the MoreDialog opens.
            if (isUploadPending()) {
                AdmobManager.getInstance(this).preloadRewardedAds(AdUnit.REWARDED_SPEED);
                DialogManager.getInstance().showUploadDialog(this);

            } else {
                BasePopupView popupView = new MoreDialog(this, this, false);
                PopupOptions options = new PopupFactory.Builder(this).options;
                options.dismissOnBackPressed = Boolean.TRUE;
                // The chained assignment sets both autoDismiss and dismissOnTouchOutside to false,
                // leaving back and the dialog's own controls as the ways out.
                options.autoDismiss = options.dismissOnTouchOutside = Boolean.FALSE;
                popupView.popupInfo = options;
                popupView.show();
            }
            return;
        }

        if (id == R.id.main_sd_card) {
            // SD availability is checked again here because the tile icon is only set in onCreate
            // and the card may have been removed since.
            if (!StorageUtils.isSdCardAvailable(this)) {
                ToastUtils.showShort(getResources().getString(R.string.Please_insert));
                return;
            }
            ScanProgressDialog.Builder builder = new ScanProgressDialog.Builder(this)
                    .setLayout(R.layout.dialog_sd_card_scan);
            // Unlike the refund dialog, this chooser closes on back and on a tap outside.
            builder.canceledOnTouchOutside = true;
            builder.cancelable = true;
            ScanProgressDialog dialog = builder.setWidth(200)
                    .setHeight(300)
                    .build();
            dialog.show();
            // Each button starts an SD scan (isSd true) through the interstitial path, then closes
            // the chooser.
            dialog.findViewById(R.id.card_photos_btn).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showInterstitialThenScan("photo", true);
                    dialog.dismiss();
                }
            });
            dialog.findViewById(R.id.card_videos_btn).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showInterstitialThenScan("video", true);
                    dialog.dismiss();
                }
            });

            Analytics.getInstance().logEvent("main_click", "main_sd_scan");
            return;
        }

        if (id == R.id.main_recyle_bin) {
            Analytics.getInstance().logEvent("main_click", "main_recycle_bin");
            // Uses the INTERSTITIAL_MEDIA_RESTORE slot that loadNativeAds preloads on each
            // onStart; if none is ready the bin opens at once.
            LoadedAd interAd = AdmobManager.getInstance(this).getInterstitial(AdUnit.INTERSTITIAL_MEDIA_RESTORE);
            if (interAd != null) {
                // Có sẵn quảng cáo xen kẽ, hiển thị
                AdmobManager.getInstance(this).showInterstitialAdWithCallback(this, interAd, ad -> openRecycleBin(ad));
            } else {
                // Không có quảng cáo, mở trực tiếp
                RecycleBinHelper.open(this);
            }
            return;
        }

        if (id == R.id.iv_personal) {
            PersonalLauncher.launch(this);
            return;
        }


        if (id == R.id.main_rating) {
            // An already rated user gets only a toast; the analytics event is logged only when the
            // rating dialog is shown.
            if (ControllerModel.isRating()) {
                ToastUtils.showShort(R.string.tips_already_evaluated);
            } else {
                DialogManager.getInstance().showRatingDialog(this, false);
                Analytics.getInstance().logEvent("main_click", "main_review");
            }
            return;
        }

        if (id == R.id.main_game) {
            // The link is kept Base64-encoded and decoded at runtime before UrlOpener opens it.
            String url = new String(Base64.decode("aHR0cHM6Ly9taW5pODAuY29tL1JlY3ljbGU2XzIzMDYxMy8=".getBytes(), Base64.DEFAULT));
            UrlOpener.open(url);
            Analytics.getInstance().logEvent("main_click", "main_game");
            return;
        }

        if (id == R.id.item_recover_document) {
            // Uses the INTERSTITIAL_OPEN slot; the analytics event below is logged whether or not
            // the ad shows.
            LoadedAd interAd = AdmobManager.getInstance(this).getInterstitial(AdUnit.INTERSTITIAL_OPEN);
            if (interAd != null) {
                // Có sẵn quảng cáo xen kẽ, hiển thị
                AdmobManager.getInstance(this).showInterstitialAdWithCallback(this, interAd, ad -> openPrivateDocs(ad));
            } else {
                // Không có quảng cáo, mở trực tiếp
                DocScanActivity.start(this);
            }
            Analytics.getInstance().logEvent("main_click", "main_private");
            return;
        }

        if (id == R.id.item_photo_enhance) {
            // Photo enhance and duplicates only show a tip dialog; DelayUtils.track records the
            // tap, and only the duplicates tile also logs to Analytics.
            new TipDialog(this)
                    .show();
            DelayUtils.track("main_photoclear");
            return;
        }

        if (id == R.id.item_rpd) {
            new TipDialog(this)
                    .setMessage(R.string.rpt_dev_tips)
                    .show();
            DelayUtils.track("main_photoduplicates");
            Analytics.getInstance().logEvent("main_click", "main_photoduplicates");
            return;
        }

        if (id == R.id.iv_sub) {
            // Same purchase screen and tag as in onCreate.
            PurchaseLauncher.launch(this, "openPur");
            return;
        }

    }

    /**
     * Kiểm tra quyền lưu trữ, nếu chưa có quyền thì gọi PermissionUtils để yêu cầu.
     *
     * @param originalView View đang được bấm; với ảnh, video và thùng rác sẽ được bấm lại sau khi cấp quyền.
     * @return true nếu đã có quyền, false nếu vừa yêu cầu.
     */
    public final boolean checkStoragePermission(View originalView) {
        // The request answers later through the callback, so this returns false at once and
        // onClick stops.
        if (!PermissionUtils.hasPermission(this)) {
            PermissionUtils.request(this, new PermissionUtils.Callback() {
                @Override
                public void onGranted(List<String> grantedList) {
                    int vid = originalView.getId();
                    // Only these three tiles are replayed after a grant; any other tile needs a
                    // fresh tap.
                    if (vid == R.id.main_photos || vid == R.id.main_videos || vid == R.id.main_recyle_bin) {
                        originalView.performClick();
                    }
                }

                @Override
                public void onDenied(List<String> deniedList, boolean doNotAskAgain) {
                    // doNotAskAgain picks the message: a plain denial versus a permanent one that
                    // the system dialog will no longer offer.
                    if (!doNotAskAgain) {
                        ToastUtils.showShort(getString(R.string.permission_storage_title));
                    } else {
                        ToastUtils.showShort(getString(R.string.permission_storage_never));
                    }
                }
            });
            return false;
        }
        return true;
    }

    /**
     * Mở thùng rác sau khi interstitial đóng.
     */
    private void openRecycleBin(InterstitialAd interAd) {
        RecycleBinHelper.open(this);
    }

    /**
     * Mở màn tài liệu riêng tư sau khi interstitial đóng.
     */
    private void openPrivateDocs(InterstitialAd interAd) {
        DocScanActivity.start(this);
    }

    /**
     * Xử lý kết quả người dùng trả về khi request POST_NOTIFICATIONS.
     *
     * @param isGranted true nếu cấp quyền
     */
    private void onNotificationPermissionResult(Boolean isGranted) {
        // Reminders are scheduled only on a grant; a denial does nothing and the request is not
        // repeated in this onCreate.
        if (isGranted) {
            ReminderManager.getInstance(this).schedule();
        }
    }

    /**
     * Được gọi sau khi interstitial ảnh đóng, để thực sự chuyển sang ScanLauncher.
     *
     * @param type  "photo" hoặc "video"
     * @param isSd  true = quét thẻ SD, false = quét bộ nhớ chính
     */
    private void onInterstitialClosed(String type, boolean isSd, InterstitialAd interAd) {
        // Sau khi quảng cáo đóng, chuyển đến màn quét
        ScanLauncher.launch(this, type, isSd);
    }

    /**
     * Called only from onCreate here, so the icon shows SD availability at creation; the click
     * handler checks again.
     */
    public final void updateSdCardIcon() {
        if (StorageUtils.isSdCardAvailable(this)) {
            binding.mainSdCard.setSaveEnabled(true);
            binding.mainSdCard.setIcon(R.drawable.ic_main_sd);
        } else {
            binding.mainSdCard.setSaveEnabled(false);
            binding.mainSdCard.setIcon(R.drawable.ic_main_sd_no);
        }
    }

    /**
     * Queries subscriptions, then one-time purchases, and writes the results into ControllerModel
     * flags that the rest of the screen reads through checkSubs.
     */
    public final void checkPurchases() {
        BillingManager.getInstance().querySubsPurchases(this, new PurchaseListener() {
            @Override
            public void onPurchases(@NonNull List<Purchase> purchases) {
                // Each product of each returned purchase is mapped to its order id, including
                // products the switch ignores; a later purchase with the same product overwrites
                // the earlier entry.
                HashMap<String, String> orderIds = new HashMap();
                for (Purchase purchase : purchases) {
                    //判断是否购买过
                    List<String> skuList = purchase.getProducts();
                    // Flags are set true only for the PURCHASED state, so a pending purchase turns
                    // its flag off.
                    int status = purchase.getPurchaseState();
                    String orderId = purchase.getOrderId();
                    for (String sku : skuList) {
                        switch (sku) {
                            case "restore_data_free":
                                ControllerModel.setSubsFree(status == Purchase.PurchaseState.PURCHASED);
                                break;
                            case "restore_data_annual":
                                ControllerModel.setSubsAnnual(status == Purchase.PurchaseState.PURCHASED);
                                break;
                            case "3_free_weekly_pay":
                                // A stored start time counts only when positive; -1 marks it as
                                // already reported.
                                long pftime = ControllerModel.getFreeSubWeekTime();
                                long ftime = 302400000L;
                                // Once the stored time is older than the threshold, the revenue
                                // event fires once: it is set to -1 first, so pftime > 0 fails on
                                // every later query.
                                if (pftime > 0 && (System.currentTimeMillis() - pftime) >= ftime) {
                                    ControllerModel.setFreeSubWeekTime(-1);
                                    String currency = ControllerModel.getProductCurrency("3_free_weekly_pay");
                                    long price = ControllerModel.getProductPriceLong("3_free_weekly_pay");
                                    double changeRate = ControllerModel.getExchangeRate(currency);
                                    Bundle o = new Bundle();
                                    o.putString("sku", "3_free_weekly_pay");
                                    o.putString("currency", currency);
                                    // The stored long price is divided by one million and then by
                                    // the exchange rate, e.g. 4990000 at rate 2.0 gives 4.99 / 2.0
                                    // = 2.495.
                                    o.putDouble("value", new BigDecimal(price / 1e6d).doubleValue() / changeRate);
                                    o.putDouble("exchange_rate", changeRate);
                                    Analytics.getInstance().logEventWithBundle("ltv_revenue", o);
                                }
                                // The weekly flag is updated on every query, whether or not the
                                // revenue event fired.
                                ControllerModel.setSubsFreeWeek(status == Purchase.PurchaseState.PURCHASED);
                                break;
                        }
                        orderIds.put(sku, orderId);
                    }
                }
                // The whole map replaces the "_orderId" value on each query.
                RemoteConfigHelper.put("_orderId", orderIds);
            }

            @Override
            public void onNoPurchases() {
                // In test mode the granted flags survive even when the store reports nothing.
                if (!ControllerModel.isTest()) {
                    ControllerModel.setSubsFree(false);
                    ControllerModel.setSubsFreeWeek(false);
                    ControllerModel.setSubsAnnual(false);
                }
            }
        });

        // One-time purchases go through the static handlePurchases, which hands them to
        // applyRestoredPurchases.
        BillingManager.instance.queryInAppPurchases(this, purchases -> handlePurchases(this, purchases));
    }

    public final void showPromoButton() {
        long time = System.currentTimeMillis();
        // After the cutoff the button's visibility is left as the layout sets it.
        if (time < cutoffTime) {
            binding.btnLogin.setVisibility(View.VISIBLE);
            binding.btnLogin.setOnClickListener(v -> {
                openSelectActivity(v);
            });
        }
    }

    public boolean isUploadPending() {
        // Both keys default to false, so with nothing stored no upload is pending.
        return RemoteConfigHelper.get("isUpload", false) &&
                !RemoteConfigHelper.get("successKnow", false);
    }

    public boolean isRepairComplete() {
        // RepairProgress>=100 表示修复完成
        return RemoteConfigHelper.get("RepairProgress", 0) >= 100;
    }

    public final void startRepairTask() {
        // Once complete, no tick is scheduled again.
        if (isRepairComplete()) return;

        float size;
        long totalLength = ControllerModel.getMediaSize();
        // Bytes above 1 MiB become MB, otherwise KB; e.g. 524288000 bytes gives 500, 307200 bytes
        // gives 300, and exactly 1048576 takes the KB branch and gives 1024.
        if (totalLength > 1024 * 1024) {
            // 总长度大于 1MB 时按 MB 计算
            size = totalLength / (1024 * 1024f);
        } else {
            size = totalLength / 1024f;
        }
        // Any target under 1024 is raised by 1024, so 500 becomes 1524 and 300 becomes 1324, while
        // 3072 is kept.
        if (size < 1024) {
            // 不足 1024 时再加上 1024
            size = size + 1024;
        }
        // A final copy so the lambda below can capture it.
        float targetSize = size;
        // Catches up on time passed since the last tick; if that already reaches the target,
        // progress is finished and no tick is posted.
        if (finishRepairIfDone(targetSize, estimateRepairSize(targetSize))) return;

        // Stores the caught-up size so the first tick continues from it.
        RemoteConfigHelper.put("RepairSize", estimateRepairSize(targetSize));

        // Removes any earlier tick before posting a new one, so repeated refreshRepairStatus calls
        // do not run ticks side by side.
        handler.removeCallbacks(repairTask);
        repairTask = () -> tickRepairProgress(targetSize);
        handler.post(repairTask);
    }

    /**
     * 按距上次更新经过的整分钟数估算当前修复量
     */
    public final float estimateRepairSize(float total) {
        // Together these give a gain of total / 86400 per minute, e.g. total 2048 after 30 minutes
        // adds 2048 / 20 / 4320 * 30 ≈ 0.711.
        final float speedFactor = 20f;
        final float timeFactor = 4320f;
        // Defaults to now, so with no stored endTime zero minutes pass and the stored size comes
        // back unchanged.
        long endTime = RemoteConfigHelper.get("endTime", System.currentTimeMillis());
        // The long divisions run before the float conversion, so only whole minutes count; 119
        // seconds gives 1.
        float minutes = (System.currentTimeMillis() - endTime) / 1000 / 60;
        float increment = total / speedFactor / timeFactor * minutes;
        float prev = RemoteConfigHelper.get("RepairSize", 0f);
        return prev + increment;
    }

    /**
     * 若修复进度已达目标，则修改 SP，并返回 true
     */
    public final boolean finishRepairIfDone(float targetSize, float current) {
        // Clamps the stored size to the target so it never shows above it, marks progress 100 and
        // notifies listeners.
        if (current >= targetSize) {
            RemoteConfigHelper.put("RepairSize", targetSize);
            RemoteConfigHelper.put("RepairProgress", 100);
            LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("updateRepair"));
            return true;
        }
        return false;
    }

    /**
     * 每 3 秒推进一次修复进度并刷新页面，未完成则继续定时
     */
    private void tickRepairProgress(float targetSize) {
        // Each tick adds target / 86400, the same as one minute in estimateRepairSize; for 2048
        // that is about 0.0237 every three seconds.
        float newSize = RemoteConfigHelper.get("RepairSize", 0f) + targetSize / 20f / 4320f;
        if (finishRepairIfDone(targetSize, newSize)) return;

        // LocalBroadcastManager delivers on the main looper after this method returns, so
        // receivers read the size and time stored just below.
        LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("updateRepair"));
        RemoteConfigHelper.put("RepairSize", newSize);
        // endTime records the last tick so estimateRepairSize can count the minutes missed while
        // no tick ran.
        RemoteConfigHelper.put("endTime", System.currentTimeMillis());

        // Reposts the same runnable; ticking stops only when finishRepairIfDone succeeds or the
        // task is removed.
        handler.postDelayed(repairTask, 3000L);
    }

    /**
     * Kept in a field so onDestroy can unregister the same instance.
     */
    public BroadcastReceiver serviceReceiver;
    public final void registerGuideReceiver() {
        broadcastManager = LocalBroadcastManager.getInstance(this);
        IntentFilter filter = new IntentFilter();
        filter.addAction("successKnow");
        filter.addAction("showGuide");
        serviceReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // A non-empty "serviceSend" extra is toasted for either action.
                String data = intent.getStringExtra("serviceSend");
                if (!TextUtils.isEmpty(data)) {
                    Toast.makeText(context, data, Toast.LENGTH_SHORT).show();
                }
                // Both actions come only from this filter, so getAction is never null here.
                if (intent.getAction().equals("showGuide")) {
                    showGuide();
                    refreshRepairStatus();
                }
                if (intent.getAction().equals("successKnow")) {
                    refreshRepairStatus();
                }
            }
        };
        // LocalBroadcastManager delivers only within this process.
        broadcastManager.registerReceiver(serviceReceiver, filter);
    }

    /**
     * 根据上传状态刷新修复入口
     */
    public final void refreshRepairStatus() {
        // While an upload is pending the tile shows the repair title and progress icon and ticking
        // (re)starts; otherwise it shows the contact entry.
        if (isUploadPending()) {
            binding.mainWhatsapp.setTitle(R.string.dialog_fragment_repair);
            binding.mainWhatsapp.setIcon(R.drawable.ic_main_progress);
            startRepairTask();
        } else {
            binding.mainWhatsapp.setIcon(R.drawable.ic_main_contact);
            binding.mainWhatsapp.setTitle(R.string.main_whatsapp);
        }
    }

    public final void loadNativeAds() {
        // Runs on each onStart, so the native ad reloads and the recycle-bin interstitial is
        // preloaded whenever the screen becomes visible.
        AdmobManager.getInstance(this).loadNativeAdInto(this, AdUnit.NATIVE_MAIN, binding.nativeAdView);
        AdmobManager.getInstance(this).preloadInterstitials(AdUnit.INTERSTITIAL_MEDIA_RESTORE);
    }

    private void openSelectActivity(View view) {
        Intent intent = new Intent(this, SelectActivity.class);
        intent.putExtra("from", MainActivity.class.getName());
        // Request code 201 is matched in onActivityResult.
        startActivityForResult(intent, 201);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // A successful return from SelectActivity turns on test mode and grants the free
        // subscription, video and data flags; unlike enableTestMode it leaves the weekly flag as
        // it was.
        if (requestCode == 201 && resultCode == Activity.RESULT_OK) {
            ControllerModel.setTest(true);
            ControllerModel.setSubsFree(true);
            ControllerModel.setInAppVideo(true);
            ControllerModel.setInAppData(true);
            // Resets the tile title, which may show the repair label.
            binding.mainWhatsapp.setTitle(R.string.main_whatsapp);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    public final void enableTestMode() {
        // Sets the same flags as a successful SelectActivity return, plus the weekly subscription
        // flag.
        ControllerModel.setTest(true);
        ControllerModel.setSubsFree(true);
        ControllerModel.setSubsFreeWeek(true);
        ControllerModel.setInAppVideo(true);
        ControllerModel.setInAppData(true);
    }

    public final void addCrashTestButton() {
        // Adds a full-width button whose click throws on the main thread, ending the app process.
        Button crashButton = new Button(this);
        crashButton.setText("Crash!");
        crashButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                throw new RuntimeException("Test Crash"); // 强制崩溃
            }
        });
        addContentView(crashButton, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    // 未评分时显示评分弹窗，否则显示退出提示弹窗
    @Override
    public void showExitDialog() {
        if (!ControllerModel.isRating()) {
            DialogManager.getInstance().showRatingDialog(this, true);
        } else {
            ExitTipDialog.Builder builder = new ExitTipDialog.Builder(this);
            builder.rateMode = true;
            builder.show();
        }
    }

    /**
     * Shows the photo interstitial before scanning, and the scan screen opens in the ad's close
     * callback.
     */
    public final void showInterstitialThenScan(String type, boolean isSd) {
        // 从 AdmobManager 中尝试获取预加载好的插屏广告
        AdmobManager admobManager = AdmobManager.getInstance(this);
        LoadedAd interAd = admobManager.getInterstitial(AdUnit.INTERSTITIAL_PHOTO);
        // Trace from 0: two calls show ads and leave the count at 2; the third opens the scan
        // directly and resets to 0. A missing ad also resets it.
        if (interAd != null && interstitialCount < 2) {
            admobManager.showInterstitialAdWithCallback(this, interAd, ad -> onInterstitialClosed(type, isSd, ad));
            interstitialCount++;
        } else {
            // 广告未就绪或已连续展示两次 -> 直接跳转
            ScanLauncher.launch(this, type, isSd);
            interstitialCount = 0;
        }
    }

    public final void showGuide() {
        // Highlights the main_whatsapp tile with a rounded cut-out and lays the guide_view layout
        // on top.
        new Curtain(this).with(findViewById(R.id.main_whatsapp), true)
                .withShape(findViewById(R.id.main_whatsapp), new CornerShape(10))
                .setTopView(R.layout.guide_view)
                .setCallBack(new Curtain.CallBack() {
                    @Override
                    public void onDismiss(GuideWindow topWindow) {
                    }

                    @Override
                    public void onShow(GuideWindow topWindow) {
                        // The guide_i_know button in the top view closes the guide; onDismiss
                        // above does nothing.
                        topWindow.findTopView(R.id.guide_i_know).setOnClickListener(view -> topWindow.dismissGuide());
                    }
                })
                .show();
    }

    @Override
    public void onStart() {
        // Ads load before super.onStart on every start, not only the first.
        loadNativeAds();
        super.onStart();
    }

    // The main screen opens once (singleTask); a later start, e.g. from a reminder, comes here.
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return this new intent instead of the one that
        // first created the activity.
        setIntent(intent);
        ActivityProcessor.process(this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the session, drops the receiver and removes the pending repair tick so it
        // cannot run after destroy.
        sessionManager.release();
        sessionManager = null;
        broadcastManager.unregisterReceiver(serviceReceiver);
        handler.removeCallbacks(repairTask);
    }


    public static void launch(Activity activity) {
        activity.startActivity(new Intent(activity, MainActivity.class));
    }

    /**
     * Static bridge used by the in-app purchase lambda in checkPurchases.
     */
    public static void handlePurchases(MainActivity activity, List<Purchase> purchases) {
        activity.applyRestoredPurchases(purchases);
    }

    /**
     * For each "restore_data_price" product the purchase is consumed by its token and the data,
     * video and documents flags are set; other products are ignored.
     */
    private void applyRestoredPurchases(List<Purchase> purchases) {
        for (Purchase purchase : purchases) {
            for (String sku : purchase.getProducts()) {
                if ("restore_data_price".equals(sku)) {
                    String token = purchase.getPurchaseToken();
                    BillingManager.getInstance().consumePurchase(this, token);
                    ControllerModel.setInAppData(true);
                    ControllerModel.setInAppVideo(true);
                    ControllerModel.setInAppDocuments(true);
                }
            }
        }
    }

    /**
     * Returns the Base64 SHA digest of the first signing certificate, null when there are none, or
     * "get error" on any exception; Base64.DEFAULT ends the result with a line break.
     */
    public static String getSignatureHash(Context context) {
        try {
            PackageInfo myPackageInfo;
            String myPackageSignatureKeyHash = null;
            myPackageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            Signature[] signatures = myPackageInfo.signatures;
            if (signatures.length > 0) {
                Signature signature = signatures[0];
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                myPackageSignatureKeyHash = Base64.encodeToString(md.digest(), Base64.DEFAULT);
                LogUtils.d("HashKey:", "" + myPackageSignatureKeyHash);
            }
            return myPackageSignatureKeyHash;
        } catch (Exception e) {
            return "get error";
        }
    }

    public static String getDeviceBrand() {
        return Build.BRAND;
    }

    /**
     * Static forwarders that give other classes access to this screen's scan, repair refresh and
     * guide methods.
     */
    public static void openScanAfterAd(MainActivity host, String type, boolean isSd) {
        host.showInterstitialThenScan(type, isSd);
    }

    public static void triggerRepairRefresh(MainActivity mainActivity) {
        mainActivity.refreshRepairStatus();
    }

    public static void triggerGuide(MainActivity mainActivity) {
        mainActivity.showGuide();
    }
}
