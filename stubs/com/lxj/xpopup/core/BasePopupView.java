/*
 * Stand-in for XPopup's BasePopupView (the library is not served): a popup that shows the layout
 * of getImplLayoutId() in a Dialog over its activity.
 */
package com.lxj.xpopup.core;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

public abstract class BasePopupView extends FrameLayout {
    public PopupInfo b = new PopupInfo();
    public Dialog n;
    // Where the window sits: CENTER, BOTTOM, or FILL for the whole screen.
    protected int gravity = Gravity.CENTER;

    public BasePopupView(Context context) {
        super(context);
    }

    protected int getImplLayoutId() {
        return 0;
    }

    // Create hook: the layout is inflated by now.
    protected void I() {
    }

    // Dismiss hook, however the Dialog was closed.
    protected void J() {
    }

    // Soft keyboard height hook; no keyboard opens over these popups.
    protected void G(int height) {
    }

    public BasePopupView O() {
        if (n == null) {
            // The image viewer fills itself in its constructor.
            if (getChildCount() == 0) inflate(getContext(), getImplLayoutId(), this);
            I();
            n = new Dialog(getContext());
            n.requestWindowFeature(Window.FEATURE_NO_TITLE);
            n.setContentView(this);
            n.setOnDismissListener(d -> J());
            Window w = n.getWindow();
            w.setBackgroundDrawable(new ColorDrawable(0));
            w.setGravity(gravity);
            int width = gravity == Gravity.CENTER ? getResources().getDisplayMetrics().widthPixels * 4 / 5 : ViewGroup.LayoutParams.MATCH_PARENT;
            w.setLayout(width, gravity == Gravity.FILL ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // Options may be set after construction, so they are read on each show.
        n.setCanceledOnTouchOutside(Boolean.TRUE.equals(b.dismissOnTouchOutside));
        n.setCancelable(Boolean.TRUE.equals(b.dismissOnBackPressed));
        if (!n.isShowing()) n.show();
        return this;
    }

    public void r() {
        if (n != null && n.isShowing()) n.dismiss();
    }
}
