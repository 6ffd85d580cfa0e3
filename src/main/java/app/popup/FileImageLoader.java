/*
 * Decodes a local image path into a PhotoView in two passes: it reads the size first, then picks a
 * sample size that keeps the longer side at most 2048 px.
 */
package app.popup;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.lxj.xpopup.core.ImageViewerPopupView;
import com.lxj.xpopup.photoview.PhotoView;

import java.io.File;

/**
 * Shows an image file's own pixels, scaled down by powers of two to at most 2048 px a side.
 */
public class FileImageLoader implements ImageViewerLoader {

    @Override
    public void loadImage(Object uri, PhotoView photoView, ImageView placeHolderImageView) {
        String path = uri.toString();
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inSampleSize = 1;
        // Example: 5000x3000 tries 5000, 2500, then 1250, so inSampleSize is 4 and the bitmap is
        // about 1250x750. An undecodable file leaves both sizes at -1, so the loop never runs and
        // the view gets null.
        while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > 2048) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        photoView.setImageBitmap(BitmapFactory.decodeFile(path, options));
    }

    @Override
    public File getCacheFile(Context context, Object uri) {
        return new File(uri.toString());
    }

    @Override
    public View getView(int position, Object uri, ImageViewerPopupView popupView, PhotoView photoView, ProgressBar progressBar) {
        loadImage(uri, photoView, null);
        return photoView;
    }
}
