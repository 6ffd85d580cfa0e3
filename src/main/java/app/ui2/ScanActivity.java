/*
 * Scans the chosen storage root for photos or videos and groups each found file into an album by
 * its parent folder. Settings come from the intent extras and the scan starts in onPostCreate;
 * after that, handler messages from the scan actors add files, report finished actors and move the
 * stage. The stage drives the status text and the stop button: 1 running, 2 stopped by the user, 3
 * done. Tapping an item opens a video in MediaViewerActivity and a photo in a ViewerDialog.
 */
package app.ui2;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.databinding.DataBindingUtil;

import com.blankj.utilcode.util.ToastUtils;
import com.solrenia.seach.R;
import com.solrenia.seach.databinding.ActivityScanBinding;
import com.solrenia.seach.dialog.ViewerDialog;
import com.solrenia.seach.fragment.AbstractFragment;
import com.solrenia.seach.model.AlbumBean;
import com.solrenia.seach.model.ScanBean;
import com.solrenia.seach.model.SettingBean;
import com.solrenia.seach.util.FileUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.popup.FileImageLoader;
import scan.FileActor;
import scan.ScanFileActor;

/**
 * Scans storage or the SD card for photos or videos and shows them by folder.
 */
public class ScanActivity extends ScanBaseActivity<SettingBean> {
    public static final String EXTRA_TYPE = "type";
    public static final String EXTRA_SD = "isSd";
    public ActivityScanBinding binding;
    public AbstractFragment fragment;
    public TextView statusText;
    private ActivityResultLauncher<Intent> viewerLauncher;
    /**
     * 1 for video, 0 for photo; chosen once from the type extra and used as the albumsByType key.
     */
    private int albumType;

    @Override
    public SettingBean createSettings() {
        // A missing SD extra reads as false.
        return new SettingBean(getIntent().getStringExtra(EXTRA_TYPE), getIntent().getBooleanExtra(EXTRA_SD, false));
    }

    @Override
    public void initContent(Bundle savedInstanceState) {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_scan);
        statusText = (TextView) setupActionBar(R.layout.scan_bar).getCustomView();
        binding.scanStop.setOnClickListener(v -> requestStop());
        // Registered during creation, because activity result launchers must be registered before
        // the activity starts.
        viewerLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            if (result.getResultCode() == RESULT_OK) ToastUtils.showShort(R.string.restore_done);
        });
        albumType = "video".equals(settings.type) ? 1 : 0;
        // The list must exist before the fragment or a scan message reads it, since getAlbums and
        // addFile use it with no null check.
        albumsByType.put(albumType, new ArrayList<>());
        fragment = createFragment(albumType);
        getSupportFragmentManager().beginTransaction().replace(R.id.scan_content, fragment).commit();
    }

    // The page is registered with the bus by now, so no event of the scan is lost.
    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Running and stage 1 are set before the first actor starts, since the message-4 check and
        // the status text both read the stage.
        running = true;
        stage = 1;
        startScanActor(createActor(new File(getStorageRoot())));
        showStatus();
    }

    @Override
    public String getStorageRoot() {
        return storageAccess.getRoot(settings.sd).getPath();
    }

    @Override
    public boolean acceptFile(File file) {
        return albumType == 1 ? FileUtils.isVideo(file) : FileUtils.isPhoto(file);
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == ScanFileActor.EVENT_FOUND) {
            addFile((File) msg.obj);
        } else if (msg.what == FileActor.EVENT_DONE) {
            hasPendingActions = true;
            updateActiveState();
            finishIfIdle();
        } else if (msg.what == 4 && stage == 1) {
            stage = 3;
        }
        showStatus();
    }

    private void addFile(File file) {
        foundCount.incrementAndGet();
        List<AlbumBean> albums = albumsByType.get(albumType);
        AlbumBean album = null;
        for (AlbumBean a : albums) {
            if (a.path.equals(file.getParent())) album = a;
        }
        if (album == null) {
            // Example: /sdcard/DCIM/Camera/a.jpg goes into an album named Camera with path
            // /sdcard/DCIM/Camera.
            album = new AlbumBean(file.getParentFile().getName(), file.getParent());
            albums.add(album);
        }
        album.files.add(new ScanBean(settings.type, FileUtils.getExtension(file), file.getPath(), file.length(), file.lastModified()));
        fragment.refresh();
    }

    private void showStatus() {
        int found = foundCount.get();
        // Done shows the found count and the number of non-empty albums; stopped and running show
        // only the count.
        statusText.setText(stage == 3 ? getString(R.string.scan_done, found, getAlbums().size())
                : getString(stage == 2 ? R.string.scan_stopped : R.string.scan_running, found));
        binding.scanStop.setVisibility(stage == 1 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void stopScan() {
        for (FileActor actor : actorsById.values()) {
            // This only sets each actor's cancelled flag; the stage moves to 2 at once, without
            // waiting for the actors.
            actor.cancelled = true;
        }
        stage = 2;
        showStatus();
    }

    @Override
    public void releaseResources() {
        // A null token removes every pending message and callback, so no scan event reaches the
        // closed page.
        uiHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public List<AlbumBean> getAlbums() {
        List<AlbumBean> visible = new ArrayList<>();
        for (AlbumBean album : albumsByType.get(albumType)) {
            if (isAlbumVisible(album)) visible.add(album);
        }
        return visible;
    }

    @Override
    public boolean isAlbumVisible(AlbumBean album) {
        return !album.files.isEmpty();
    }

    @Override
    public AbstractFragment createFragment(int albumType) {
        return new AlbumFragment();
    }

    public void openItem(ScanBean bean, int position) {
        // Videos go to MediaViewerActivity through viewerLauncher, which shows a toast on
        // RESULT_OK; photos open in a ViewerDialog that decodes from the file path.
        if (albumType == 1) {
            MediaViewerActivity.launch(this, bean.getFilePath(), settings.type, position, viewerLauncher);
        } else {
            new ViewerDialog(this, position, bean.getFilePath(), bean.getFileName(), p -> ToastUtils.showShort(R.string.restore_done))
                    .setSource(bean.getFilePath()).setLoader(new FileImageLoader()).show();
        }
    }

    public static class AlbumFragment extends AbstractFragment {
        @Override
        public void onItemClick(ScanBean bean, int position) {
            ((ScanActivity) requireActivity()).openItem(bean, position);
        }
    }
}
