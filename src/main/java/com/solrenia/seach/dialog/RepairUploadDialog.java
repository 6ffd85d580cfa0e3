package com.solrenia.seach.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import config.RemoteConfigHelper;

import com.lxj.xpopup.core.CenterPopupView;
import com.solrenia.seach.R;
import com.solrenia.seach.model.ControllerModel;
import com.solrenia.seach.util.DialogManager;

import app.main.MainActivity;

/**
 * Timed progress: it starts at 3 and adds 13 every 2 s, showing 3, 16, 29 … 94. The next step,
 * 107, is clamped and shown as 100, about 16 s after the first tick, and then dismiss() runs.
 */
public class RepairUploadDialog extends CenterPopupView {
    private final Handler handler = new Handler();
    private Runnable tickRunnable = null;
    private TextView progressText;
    private int progress = 3;
    private Activity activity;

    public RepairUploadDialog(@NonNull Context context) {
        super(context);
        activity = (Activity) context;
    }



    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_repair_upload;
    }

    @Override
    public void onCreate() {
        // post() runs the first tick later on this thread's looper, after progressText is bound
        // below. Running it synchronously here would reach an unbound view.
        startTicking();
        progressText = findViewById(R.id.repair_upload_progress);

    }

    private void startTicking() {
        tickRunnable = () -> scheduleNextTick();
        handler.post(tickRunnable);
    }

    private void scheduleNextTick() {
        advanceProgress();
        // advanceProgress clamps to exactly 100, so this equality stops rescheduling.
        if(progress == 100) return;
        handler.postDelayed(tickRunnable, 2000);
    }

    private void advanceProgress() {
        if (progress >= 100) {
            progress = 100;
        }
        progressText.setText(progress + "%");
        if (progress >= 100) {
            dismiss();
        }else {
            int addProgress = 13;
            progress += addProgress;
        }
    }

    /** Sets the "isUpload" flag, saves the media size and broadcasts "showGuide". */
    private void markUploadedAndNotify() {
        RemoteConfigHelper.put("isUpload", true);
        ControllerModel.saveMediaSize();
        LocalBroadcastManager.getInstance(activity).sendBroadcast(new Intent("showGuide"));
    }

    @Override
    public void dismiss() {
        if (progress >= 100) {
            DialogManager.getInstance().showSuccessDialog(activity, activity.getString(R.string.dialog_fragment_success_title), activity.getString(R.string.dialog_fragment_success_tip), activity.getString(R.string.dialog_fragment_success_view),
                    new TipDialog.Callback() {
                        @Override
                        public void onConfirm() {
                            MainActivity.launch(activity);
                        }
                    });
            markUploadedAndNotify();
        }
        // Drops any queued tick so it cannot run after the popup is closed. Only a close at 100
        // shows the success dialog and sends "showGuide"; an earlier close records nothing.
        handler.removeCallbacksAndMessages(null);
        super.dismiss();
    }
}
