/*
 * Stand-in for XPopup's ImageViewerPopupView (the library is not served): a popup that shows one
 * image in a PhotoView.
 */
package com.lxj.xpopup.core;

import android.content.Context;

public class ImageViewerPopupView extends BasePopupView {

    public ImageViewerPopupView(Context context) {
        super(context);
    }
}
