/*
 * Stand-in for XPopup's ImageViewerPopupView (the library is not served): a full-screen popup
 * that shows one image in a PhotoView, with the layout of getImplLayoutId() laid over it.
 */
package com.lxj.xpopup.core;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;

import com.lxj.xpopup.photoview.PhotoView;

import app.popup.ImageViewerLoader;

public class ImageViewerPopupView extends BasePopupView {
    public final PhotoView photoView;
    private Object source;
    private ImageViewerLoader loader;

    public ImageViewerPopupView(Context context) {
        super(context);
        gravity = Gravity.FILL;
        setBackgroundColor(Color.BLACK);
        photoView = new PhotoView(context);
        addView(photoView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        inflate(context, getImplLayoutId(), this);
    }

    public ImageViewerPopupView setSource(Object source) {
        this.source = source;
        return this;
    }

    public ImageViewerPopupView setLoader(ImageViewerLoader loader) {
        this.loader = loader;
        return this;
    }

    @Override
    public BasePopupView show() {
        if (loader != null && source != null) loader.loadImage(source, photoView, null);
        return super.show();
    }
}
