/*
 * Opens the app's shared dialogs over the Activity passed in: a rating prompt, the repair
 * progress, a tip with the given text and callback, the purchase screen, and the restore dialog
 * with its purchase and rewarded-ad callbacks. Each call builds a new dialog, and the single
 * instance holds no state between calls.
 */
package com.solrenia.seach.util;

import android.app.Activity;
import android.view.View;

import com.solrenia.seach.R;
import com.solrenia.seach.dialog.RepairDialog;
import com.solrenia.seach.dialog.RestoreDialog;
import com.solrenia.seach.dialog.ScoreDialog;
import com.solrenia.seach.dialog.TipDialog;
import com.solrenia.seach.model.ControllerModel;
import com.tellalor.ad.AdmobManager;

import billing.PurchaseListener;
import purchase.PurchaseLauncher;

/**
 * Opens the app's shared dialogs over the given screen.
 */
public class DialogManager {
    private static final DialogManager instance = new DialogManager();

    public static DialogManager getInstance() {
        return instance;
    }

    /** Submit counts as rated; from the exit path the screen closes with the prompt. */
    public void showRatingDialog(Activity activity, boolean isExit) {
        new ScoreDialog(activity) {
            @Override
            public void onClick(View v) {
                // Only the submit button records the rating; every click, submit included, still
                // goes on to the base handler.
                if (v.getId() == R.id.tvSubmit) ControllerModel.setRating(true);
                super.onClick(v);
            }

            @Override
            public void onDismiss() {
                // On the exit path, any dismissal of the prompt also closes the calling screen.
                if (isExit) activity.finish();
            }
        }.show();
    }

    /** The repair progress, once the upload is done. */
    public void showUploadDialog(Activity activity) {
        new RepairDialog(activity).show();
    }

    public void showSuccessDialog(Activity activity, String title, String tip, String button, TipDialog.Callback callback) {
        TipDialog dialog = new TipDialog(activity);
        // These views are filled right after construction and before show, so TipDialog must have
        // them set up by its constructor.
        dialog.title.setText(title);
        dialog.message.setText(tip);
        dialog.button.setText(button);
        dialog.callback = callback;
        dialog.show();
    }

    public void showPurchaseDialog(Activity activity) {
        // The purchase screen is opened with the key repairPur.
        PurchaseLauncher.launch(activity, "repairPur");
    }

    public void showRestoreDialog(Activity activity, String source, PurchaseListener.BillingCallback purchaseCallback, AdmobManager.RewardedCallback adCallback) {
        new RestoreDialog(activity, source, purchaseCallback, adCallback).show();
    }
}
