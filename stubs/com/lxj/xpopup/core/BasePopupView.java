/*
 * Stand-in for XPopup's BasePopupView (the library is not served): a popup that shows the layout
 * of getImplLayoutId() in a Dialog over its activity.
 */
package com.lxj.xpopup.core;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

public abstract class BasePopupView extends FrameLayout {
    public PopupInfo popupInfo = new PopupInfo();
    public Dialog dialog;
    // Where the window sits: CENTER, BOTTOM, or FILL for the whole screen.
    protected int gravity = Gravity.CENTER;

    public BasePopupView(Context context) {
        super(context);
    }

    protected int getImplLayoutId() {
        return 0;
    }

    // Create hook: the layout is inflated by now.
    protected void onCreate() {
    }

    // Dismiss hook, however the Dialog was closed.
    protected void onDismiss() {
    }

    // Soft keyboard height hook; no keyboard opens over these popups.
    protected void G(int height) {
    }

    public BasePopupView show() {
        if (dialog == null) {
            // The image viewer fills itself in its constructor.
            if (getChildCount() == 0) inflate(getContext(), getImplLayoutId(), this);
            onCreate();
            dialog = new Dialog(getContext());
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(this);
            dialog.setOnDismissListener(d -> onDismiss());
            Window w = dialog.getWindow();
            w.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            w.setGravity(gravity);
            int width = gravity == Gravity.CENTER ? getResources().getDisplayMetrics().widthPixels * 4 / 5 : ViewGroup.LayoutParams.MATCH_PARENT;
            w.setLayout(width, gravity == Gravity.FILL ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // Options may be set after construction, so they are read on each show.
        dialog.setCanceledOnTouchOutside(Boolean.TRUE.equals(popupInfo.dismissOnTouchOutside));
        dialog.setCancelable(Boolean.TRUE.equals(popupInfo.dismissOnBackPressed));
        if (!dialog.isShowing()) dialog.show();
        return this;
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
    }
}
