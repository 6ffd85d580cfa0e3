package app.popup;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lxj.xpopup.core.ImageViewerPopupView;
import com.lxj.xpopup.photoview.PhotoView;

import java.io.File;

/**
 * uri is typed Object, so each implementation decides which sources it accepts.
 * placeHolderImageView may be null and loadImage must cope with that. getView builds the page
 * shown for one position, using the PhotoView and ProgressBar it is given.
 */
public interface ImageViewerLoader {

    /**
     * load image
     *
     * @param uri       source point
     * @param photoView image receiver
     */
    void loadImage(@NonNull Object uri, @NonNull PhotoView photoView, @Nullable ImageView placeHolderImageView);

    /**
     * get cached image file
     *
     * @param context context
     * @param uri     source point
     * @return File
     */
    File getCacheFile(@NonNull Context context, @NonNull Object uri);

    /**
     * create the view to be hosted by popup
     *
     * @param position current image position (start from zero)
     * @param uri      source point
     * @param popupView popupView
     * @param photoView PhotoView
     * @param progressBar ProgressBar
     * @return View
     */
    View getView(int position, @NonNull Object uri, @NonNull ImageViewerPopupView popupView, @NonNull PhotoView photoView, @NonNull ProgressBar progressBar);
}
