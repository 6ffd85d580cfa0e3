/*
 * The dialog class adds nothing to BaseDialog, and its Builder does the work on the shared tip
 * layout. The builder fills the title and message and routes both buttons to its own onClick. It
 * relabels the second button only when rateMode is on at createDialog time, then builds the dialog
 * from the context and theme it holds.
 */
package com.solrenia.seach.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.dialog.BaseDialogBuilder;

import com.hd.whale.common.dialog.base.BaseDialog;
import com.solrenia.seach.R;

public class ExitTipDialog extends BaseDialog {
    public ExitTipDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * Points to similar apps in the store. In rate mode (leaving the main screen) the other button
     * exits instead of only closing.
     */
    public static class Builder extends BaseDialogBuilder<ExitTipDialog> implements View.OnClickListener {
        /**
         * Must be set before createDialog to change the label. onClick reads it at click time, so
         * in rate mode the context must be an Activity for the cast to hold.
         */
        public boolean rateMode;

        public Builder(@NonNull Context context) {
            super(context);
        }

        @Override
        public int getLayoutRes() {
            return R.layout.dialog_repair_tip;
        }

        @Override
        public void onInit() {
            ((TextView) contentView.findViewById(R.id.dialog_fragment_title)).setText(R.string.exit_tip_title);
            ((TextView) contentView.findViewById(R.id.dialog_fragment_msg)).setText(R.string.exit_tip_msg);
            contentView.findViewById(R.id.dialog_fragment_yes).setOnClickListener(this);
            contentView.findViewById(R.id.dialog_fragment_no).setOnClickListener(this);
        }

        @Override
        public @NonNull ExitTipDialog createDialog() {
            // rateMode is set after the constructor, so the exit label is chosen here.
            if (rateMode) {
                ((TextView) contentView.findViewById(R.id.dialog_fragment_no)).setText(R.string.exit_tip_exit);
            }
            return new ExitTipDialog(context, themeResId);
        }

        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.dialog_fragment_yes) {
                ScoreDialog.openStore(context);
            } else if (rateMode) {
                ((Activity) context).finish();
            }
            // Runs after either branch, so every button closes the dialog; in rate mode finish is
            // called first.
            dismiss();
        }
    }
}
