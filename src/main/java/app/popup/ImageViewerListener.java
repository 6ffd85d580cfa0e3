package app.popup;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.ImageViewerPopupView;

/**
 * Gets the viewer popup and the zero-based index each time the image changes.
 */
public interface ImageViewerListener {

    /**
     * get current image position (the first pos is 0)
     *
     * @param position index of current pos
     */
    void onImageChanged(@NonNull ImageViewerPopupView popupView, int position);
}
