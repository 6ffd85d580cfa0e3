/*
 * A centered popup on the shared tip layout: onCreate sets its title and message and routes both
 * buttons to onClick. The yes button branches on the subscription state from ControllerModel.
 * Either button then closes the popup and is passed on to the host.
 */
package com.solrenia.seach.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.CenterPopupView;
import com.solrenia.seach.R;
import com.solrenia.seach.model.ControllerModel;

/**
 * The manual-restore offer: subscribers start the upload, others are asked to buy. The host's
 * listener hears each button after that.
 */
public class MoreDialog extends CenterPopupView implements View.OnClickListener {
    private final View.OnClickListener listener;

    /**
     * The boolean argument is not read; only the listener is kept, and it may be null.
     */
    public MoreDialog(@NonNull Context context, View.OnClickListener listener, boolean unused) {
        super(context);
        this.listener = listener;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_repair_tip;
    }

    @Override
    public void onCreate() {
        ((TextView) findViewById(R.id.dialog_fragment_title)).setText(R.string.main_whatsapp);
        ((TextView) findViewById(R.id.dialog_fragment_msg)).setText(R.string.more_msg);
        findViewById(R.id.dialog_fragment_yes).setOnClickListener(this);
        findViewById(R.id.dialog_fragment_no).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.dialog_fragment_yes) {
            if (ControllerModel.checkSubs()) {
                BasePopupView upload = new RepairUploadDialog(getContext());
                // The upload must run to its end, where it records the upload.
                upload.popupInfo.dismissOnBackPressed = upload.popupInfo.dismissOnTouchOutside = Boolean.FALSE;
                upload.show();
            } else {
                new RepairTipDialog(getContext()).show();
            }
        }
        // Dismissing before forwarding means the host's listener runs while this popup is already
        // closing. The clicked view lets the host tell yes from no by id.
        dismiss();
        if (listener != null) listener.onClick(v);
    }
}
