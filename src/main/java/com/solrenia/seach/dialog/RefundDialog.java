/*
 * A centered popup on the shared tip layout with a refund title and message. Both buttons call
 * onClick, which opens the store page only for yes and closes the popup for either.
 */
package com.solrenia.seach.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;
import com.solrenia.seach.R;
import com.solrenia.seach.model.ControllerModel;

/**
 * Refunds go through the store, so yes opens the subscription page there.
 */
public class RefundDialog extends CenterPopupView implements View.OnClickListener {

    public RefundDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_repair_tip;
    }

    @Override
    public void onCreate() {
        ((TextView) findViewById(R.id.dialog_fragment_title)).setText(R.string.refund_title);
        ((TextView) findViewById(R.id.dialog_fragment_msg)).setText(R.string.refund_msg);
        findViewById(R.id.dialog_fragment_yes).setOnClickListener(this);
        findViewById(R.id.dialog_fragment_no).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.dialog_fragment_yes) {
            // An empty product id leaves the sku parameter off the link, so the page lists every
            // subscription of this package.
            ControllerModel.unsubscribe(getContext(), "");
        }
        dismiss();
    }
}
