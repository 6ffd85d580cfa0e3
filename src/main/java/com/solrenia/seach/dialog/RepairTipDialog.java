/*
 * Asks whether to buy: confirming opens the purchase dialog from DialogManager, declining stores
 * zero under "scanSize", and either button then closes the popup.
 */
package com.solrenia.seach.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;

import config.RemoteConfigHelper;

import com.lxj.xpopup.core.CenterPopupView;
import com.solrenia.seach.R;
import com.solrenia.seach.util.DialogManager;

public class RepairTipDialog extends CenterPopupView implements View.OnClickListener {

    public final Activity activity;

    public RepairTipDialog(@NonNull Context context) {
        super(context);
        // Requires an Activity context, because the purchase dialog is shown on it.
        activity = (Activity) context;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_repair_tip;
    }

    @Override
    public void onCreate() {
        Button yesButton = findViewById(R.id.dialog_fragment_yes);
        Button noButton = findViewById(R.id.dialog_fragment_no);

        yesButton.setOnClickListener(this);
        noButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.dialog_fragment_yes) {
            // The purchase dialog is requested before this popup closes, with the same Activity as
            // its host.
            DialogManager.getInstance().showPurchaseDialog(activity);
            dialog.dismiss();
        } else if (id == R.id.dialog_fragment_no) {
            RemoteConfigHelper.put("scanSize", 0L);
            dialog.dismiss();
        }

    }
}
