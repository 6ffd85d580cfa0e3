/*
 * Shows how much media is stored against how much has been "repaired", and lets the user raise the
 * repaired amount. The repaired total is kept under "RepairSize". addRepairSize adds to it, and
 * updateSizeDisplay re-reads it to redraw the texts and progress bar, switching to the success
 * layout once it reaches the used size. Subscribers, review time and test builds get 500 per tap
 * once a day; everyone else gets 50 per rewarded ad, up to ten a day. Both counters reset when the
 * stored day changes, and an "updateRepair" local broadcast triggers the same redraw until
 * onDismiss unregisters it.
 */
package com.solrenia.seach.dialog;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import config.RemoteConfigHelper;

import com.blankj.utilcode.util.ToastUtils;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.lxj.xpopup.core.CenterPopupView;
import com.solrenia.seach.R;
import com.solrenia.seach.model.ControllerModel;
import com.tellalor.ad.AdmobManager;

import app.ads.AdUnit;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public class RepairDialog extends CenterPopupView implements View.OnClickListener {
    private Activity activity;
    private Button yesButton, noButton, successButton;
    private TextView titleText, tipText, tip1Text, tip2Text, progressSizeText;
    private MaterialProgressBar progressBar;

    private final String rewardedCountKeyName = "rewardedCountKey";
    /**
     * Rewards granted today; it is compared with rewardedLimit before an ad is shown and is
     * incremented only in onReward.
     */
    private int rewardedCount = 0;
    private final int rewardedLimit = 10;

    private final String vipSpeedCountKeyName = "vipSpeedCountKey";
    /**
     * Direct speed-ups used today; with a limit of 1, the second tap of a day only shows the limit
     * toast.
     */
    private int vipSpeedCount = 0;
    private final int vipSpeedLimit = 1;

    private Date repairDate;
    private final String repairDateKeyName = "repairDate";

    public RepairDialog(@NonNull Context context) {
        super(context);
        // The cast requires an Activity context; any other context throws ClassCastException here.
        activity = (Activity) context;
    }

    private void showSuccessIfDone(float usedSize, float repairSize) {
        // Compares in the displayed unit, e.g. used 1524 and repaired 1550 hide both action
        // buttons, the tips and the progress, leaving only the success button.
        if (repairSize >= usedSize) {
            yesButton.setVisibility(GONE);
            noButton.setVisibility(GONE);
            successButton.setVisibility(VISIBLE);
            titleText.setText(activity.getString(R.string.dialog_fragment_repair_success));
            tipText.setVisibility(GONE);
            tip1Text.setVisibility(GONE);
            tip2Text.setVisibility(GONE);
            progressBar.setVisibility(GONE);
            progressSizeText.setVisibility(GONE);
        }
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_repair;
    }

    @Override
    public void onCreate() {
        // Views must be bound first because updateSizeDisplay writes to them; the receiver
        // registration sets localBroadcastManager, which onDismiss needs.
        bindViews();
        updateSizeDisplay();
        registerUpdateReceiver();
        loadPreferences();
    }

    // Speed-up counters are kept per calendar day.
    private void loadPreferences() {
        repairDate = RemoteConfigHelper.get(repairDateKeyName, new Date(System.currentTimeMillis()));
        rewardedCount = RemoteConfigHelper.get(rewardedCountKeyName, 0);
        vipSpeedCount = RemoteConfigHelper.get(vipSpeedCountKeyName, 0);
        // Formatting uses the default time zone, so a date stored yesterday evening and one taken
        // this morning give different strings, and both counters go back to zero.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd");
        Date currentDate = new Date(System.currentTimeMillis());
        String currentDateString = dateFormat.format(currentDate);
        String repairDateString = dateFormat.format(repairDate);
        // Stored on every open, so the first day is on record and the next day is told apart.
        RemoteConfigHelper.put(repairDateKeyName, currentDate);
        if (!currentDateString.equals(repairDateString)) {
            RemoteConfigHelper.put(rewardedCountKeyName, 0);
            RemoteConfigHelper.put(vipSpeedCountKeyName, 0);
            rewardedCount = 0;
            vipSpeedCount = 0;
        }
    }

    private void registerUpdateReceiver() {
        localBroadcastManager = LocalBroadcastManager.getInstance(activity);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("updateRepair");
        localBroadcastManager.registerReceiver(updateReceiver, intentFilter);
    }

    private BroadcastReceiver updateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("updateRepair")) {
                updateSizeDisplay();
            }
        }
    };

    private LocalBroadcastManager localBroadcastManager;

    @Override
    public void onDismiss() {
        localBroadcastManager.unregisterReceiver(updateReceiver);
    }


    private void bindViews() {
        yesButton = findViewById(R.id.dialog_repair_yes);
        noButton = findViewById(R.id.dialog_repair_no);
        successButton = findViewById(R.id.dialog_repair_success);
        titleText = findViewById(R.id.dialog_repair_title);
        tipText = findViewById(R.id.dialog_repair_tip_0);
        tip1Text = findViewById(R.id.dialog_repair_tip_1);
        tip2Text = findViewById(R.id.dialog_repair_tip_2);
        progressBar = findViewById(R.id.dialog_repair_progress);
        progressSizeText = findViewById(R.id.dialog_repair_progress_size);

        noButton.setOnClickListener(this);
        yesButton.setOnClickListener(this);
        successButton.setOnClickListener(this);
    }

    private void updateSizeDisplay() {
        // Treated as bytes by the 1024 divisions below; the repaired amount is printed with
        // whichever unit the used size ends up in.
        long usedSize = ControllerModel.getMediaSize();
        float repairSize = RemoteConfigHelper.get("RepairSize", 0f);

        NumberFormat numberFormat = new DecimalFormat("##0.00");
        String unit = "KB";
        float usedSizeInUnit = usedSize / 1024.0f;
        // Sizes above 1048576 are shown in MB and all others in KB, e.g. 3145728 gives 3.00MB.
        if (usedSize > 1048576) {
            usedSizeInUnit = usedSize / 1048576.0f;
            unit = "MB";
        }
        // Any value under 1024 in its unit gets 1024 added, so the divisor in updateProgress is
        // never below 1024: 512000 bytes gives 500 KB, shown as 1524.00KB.
        if (usedSizeInUnit < 1024) {
            usedSizeInUnit += 1024;
        }
        String titleFormat = activity.getString(R.string.dialog_repair_title);
        String tipFormat = activity.getString(R.string.dialog_fragment_repair_tip_0);
        String sizeFormat = activity.getString(R.string.dialog_fragment_repair_size);
        titleText.setText(String.format(titleFormat, numberFormat.format(usedSizeInUnit) + unit));
        tipText.setText(String.format(tipFormat, numberFormat.format(repairSize) + unit));
        progressSizeText.setText(String.format(sizeFormat, numberFormat.format(repairSize) + unit));

        updateProgress(usedSizeInUnit, repairSize);
        showSuccessIfDone(usedSizeInUnit, repairSize);
    }

    private void addRepairSize(float size) {
        // Read-modify-write of the stored total followed by a full redraw, e.g. 200 stored plus a
        // 50 reward stores 250.
        float repairSize = RemoteConfigHelper.get("RepairSize", 0f);
        repairSize = repairSize + size;
        RemoteConfigHelper.put("RepairSize", repairSize);
        updateSizeDisplay();
    }

    private void updateProgress(float usedSize, float repairSize) {
        // Percent repaired, truncated: 500 of 1524 gives 32. Past the used size the stored value
        // exceeds 100, while ProgressBar caps what it draws at its maximum.
        int progress = (int) (repairSize / usedSize * 100);
        progressBar.setProgress(progress);
        RemoteConfigHelper.put("RepairProgress", progress);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.dialog_repair_no) {
            dismiss();
        } else if (id == R.id.dialog_repair_success) {
            // Records that the success state was acknowledged and tells other screens through a
            // "successKnow" broadcast before closing.
            RemoteConfigHelper.put("successKnow", true);
            LocalBroadcastManager.getInstance(activity).sendBroadcast(new Intent("successKnow"));
            dismiss();
        } else if (id == R.id.dialog_repair_yes) {
            // These users skip the ad and get 500 directly; the counter is saved at once, so the
            // daily limit holds across reopenings.
            if (ControllerModel.checkSubs() || ControllerModel.isReviewTime() || ControllerModel.isTest()) {
                if (vipSpeedCount >= vipSpeedLimit) {
                    ToastUtils.showShort(activity.getString(R.string.dialog_fragment_repair_speed_limit));
                } else {
                    addRepairSize(500);
                    ToastUtils.showShort(activity.getString(R.string.dialog_fragment_repair_speed_ok));
                    vipSpeedCount++;
                    RemoteConfigHelper.put(vipSpeedCountKeyName, vipSpeedCount);
                }
            } else {
                // The limit is checked before the ad is shown, so a closed ad that grants no
                // reward does not use up a slot.
                if (rewardedCount >= rewardedLimit) {
                    ToastUtils.showShort(activity.getString(R.string.dialog_fragment_repair_speed_limit));

                } else {
                    showRewardedAd();
                }
            }
        }
    }

    public void showRewardedAd() {
        AdUnit adUnit = AdUnit.REWARDED_SPEED;
        RewardedAd ad = AdmobManager.getInstance(activity).getRewarded(adUnit);
        AdmobManager.getInstance(activity).showRewardedAd(activity, ad, adUnit, new AdmobManager.RewardedCallback() {
            @Override
            public void onClose() {

            }

            @Override
            public void onReward(AdUnit adUnit) {
                // onClose does nothing, so only a granted reward adds 50 and bumps the saved
                // count.
                addRepairSize(50f);
                ToastUtils.showShort(activity.getString(R.string.dialog_fragment_repair_speed_ok));
                rewardedCount++;
                RemoteConfigHelper.put(rewardedCountKeyName, rewardedCount);

            }
        });
    }
}
