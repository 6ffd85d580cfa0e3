/*
 * Stand-in for XPopup's BasePopupView (the library is not served): a popup that shows the layout
 * of getImplLayoutId() over its activity.
 */
package com.lxj.xpopup.core;

import android.content.Context;
import android.widget.FrameLayout;

public abstract class BasePopupView extends FrameLayout {

    public BasePopupView(Context context) {
        super(context);
    }

    protected int getImplLayoutId() {
        return 0;
    }
}
