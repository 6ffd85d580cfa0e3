/*
 * Defines a subscription popup built through a nested Builder, which inflates the layout, wires
 * the manage and upgrade buttons and creates the dialog with the builder's theme.
 */
package com.solrenia.seach.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import app.dialog.BaseDialogBuilder;

import com.hd.whale.common.dialog.base.BaseDialog;
import com.solrenia.seach.R;
import com.solrenia.seach.model.ControllerModel;

import purchase.PurchaseLauncher;

public class UnSubDialog extends BaseDialog {
    public UnSubDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    public static class Builder extends BaseDialogBuilder<UnSubDialog> implements View.OnClickListener {

        public Builder(@NonNull Context context) {
            super(context);
        }

        @Override
        public int getLayoutRes() {
            return R.layout.dialog_unsub_layout;
        }

        @Override
        public void onInit() {
            // Both buttons share this builder as listener, so onClick tells them apart by view id.
            contentView.findViewById(R.id.btn_manage).setOnClickListener(this);
            contentView.findViewById(R.id.btn_upgrade).setOnClickListener(this);
        }

        @Override
        public @NonNull UnSubDialog createDialog() {
            return new UnSubDialog(context, themeResId);
        }

        @Override
        public void onClick(View v) {
            int id = v.getId();
            // Upgrade opens the purchase screen tagged "openPur" and manage calls
            // ControllerModel.unsubscribe with an empty tag; either click then closes the dialog.
            if (id == R.id.btn_upgrade) {
                PurchaseLauncher.openPurchase(context,"openPur");
            } else if (id == R.id.btn_manage) {
                ControllerModel.unsubscribe(context,"");
            }
            dismiss();
        }
    }

}
