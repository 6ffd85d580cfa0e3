package app.ui2;

/**
 * Tells the viewer its file was restored, so it hands its item's position back.
 */
public class RestoreCallback {
    private final MediaViewerActivity activity;

    public RestoreCallback(MediaViewerActivity activity) {
        this.activity = activity;
    }

    public void onRestored(String type) {
        MediaViewerActivity.handlePositionResult(activity, type);
    }
}
