/*
 * Stand-in for XPopup's PhotoView (the library is not served): an ImageView that shows a picture.
 */
package com.lxj.xpopup.photoview;

import android.content.Context;
import android.widget.ImageView;

public class PhotoView extends ImageView {

    public PhotoView(Context context) {
        super(context);
    }
}
