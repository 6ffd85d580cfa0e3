/*
 * Switches the restore screen between its file grid and its empty placeholder, depending on
 * whether the adapter holds any data. It is posted with runOnUiThread because it touches views.
 */
package app.ui2;

import android.view.View;

public class EmptyStateUpdater implements Runnable {
    public final RestoreActivity restoreActivity;

    public EmptyStateUpdater(RestoreActivity restoreActivity) {
        this.restoreActivity = restoreActivity;
    }

    @Override
    public void run() {
        if (restoreActivity.adapter.getData().isEmpty()) {
            restoreActivity.binding.fileList.setVisibility(View.GONE);
            restoreActivity.binding.emptyLayout.setVisibility(View.VISIBLE);
        } else {
            restoreActivity.binding.fileList.setVisibility(View.VISIBLE);
            restoreActivity.binding.emptyLayout.setVisibility(View.GONE);
        }
    }
}
