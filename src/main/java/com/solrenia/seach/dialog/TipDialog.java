/*
 * A one-button message dialog on the shared tip layout. The constructor inflates it, hides the
 * second button and fills default texts. Callers change the text through the public views or
 * setMessage.
 */
package com.solrenia.seach.dialog;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import com.hd.whale.common.dialog.base.BaseDialog;
import com.solrenia.seach.R;

/**
 * A message with one button, which closes it and then calls the callback.
 */
public class TipDialog extends BaseDialog {

    public interface Callback {
        void onConfirm();
    }

    public final TextView title, message;
    public final Button button;
    /**
     * Read at click time, so it may be set any time before the button is pressed; if it is null,
     * the button only closes the dialog.
     */
    public Callback callback;

    public TipDialog(@NonNull Context context) {
        super(context, R.style.Default_Dialog_Theme);
        setContentView(R.layout.dialog_repair_tip);
        title = findViewById(R.id.dialog_fragment_title);
        message = findViewById(R.id.dialog_fragment_msg);
        button = findViewById(R.id.dialog_fragment_yes);
        findViewById(R.id.dialog_fragment_no).setVisibility(View.GONE);
        title.setText(R.string.tip_title);
        message.setText(R.string.tip_default);
        button.setText(R.string.tip_ok);
        button.setOnClickListener(v -> {
            dismiss();
            if (callback != null) callback.onConfirm();
        });
    }

    /**
     * Returns this so the call can be chained when building the dialog.
     */
    public TipDialog setMessage(@StringRes int resId) {
        message.setText(resId);
        return this;
    }
}
