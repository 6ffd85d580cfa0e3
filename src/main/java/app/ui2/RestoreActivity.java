/*
 * Scans the recovery folder for photos or videos, as chosen by the static mediaType, and shows the
 * matches in a five-column grid; tapping a file opens it in an external viewer. onCreate wires
 * things in a fixed order. The refresh callback, titles, loading popup and adapter all exist
 * before scanFiles starts, because the background scan shows the popup, pushes each match through
 * addItem and finally runs the callback. Background work reaches views only through runOnUiThread.
 * The callback ends in EmptyStateUpdater, which picks the grid or the placeholder once the scan is
 * over.
 */
package app.ui2;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lxj.xpopup.core.BasePopupView;
import com.solrenia.seach.R;
import com.solrenia.seach.activity.base.BaseActivity;
import com.solrenia.seach.adaper.ScanAdapter;
import com.solrenia.seach.databinding.ActivityRestoreBinding;
import com.solrenia.seach.model.ControllerModel;
import com.solrenia.seach.model.ScanBean;
import com.solrenia.seach.util.DelayUtils;
import com.solrenia.seach.util.FileUtils;

import task.BackgroundTask;
import task.ErrorCallback;
import task.SuccessCallback;

import annotation.NotNullParam;

import popup.PopupFactory;

import java.io.File;
import java.io.FileFilter;
import java.util.ArrayList;
import java.util.List;

public class RestoreActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Static, so every instance reads whatever start wrote last. It must hold the type before
     * onCreate runs.
     */
    public static String mediaType = "";
    public ActivityRestoreBinding binding;
    public List<ScanBean> files;
    public ScanAdapter adapter;
    /**
     * Set by initCallback and run on both scan outcomes.
     */
    public RefreshCallback callback;
    public BasePopupView popup;

    /**
     * Hands the view switch to the UI thread, since callers run on the scan thread.
     */
    private void refreshEmptyState() {
        runOnUiThread(new EmptyStateUpdater(this));
    }

    public final void setItemClickListener() {

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull @NotNullParam BaseQuickAdapter<?, ?> baseQuickAdapter,
                                    @NonNull @NotNullParam View view, int position) {
                // Position indexes adapter.getData(), the list the grid shows.
                String path = String.valueOf(adapter.getData().get(position).getFilePath());
                openFile(new File(path));
            }
        });

    }

    public final void setupRecycler() {
        // Five columns, scrolling vertically.
        final GridLayoutManager layoutManager = new GridLayoutManager(this, 5);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        binding.fileList.setLayoutManager(layoutManager);

        files = new ArrayList<>();
        // files starts empty; rows arrive later through addItem as the scan finds them.
        adapter = new ScanAdapter(R.layout.item_file_scan, files, this);//初始化
        binding.fileList.setAdapter(adapter);
    }

    /**
     * Only photo and video have their own texts. Any other value gets the files title with the
     * photo image and empty text, and null leaves the layout's defaults in place.
     */
    public final void updateEmptyView() {
        if (mediaType != null) {
            switch (mediaType) {
                case "photo":
                    binding.titleText.setText(getString(R.string.restore_photos));
                    binding.emptyImage.setImageResource(R.drawable.ic_empty_photos);
                    binding.emptyText.setText(getString(R.string.restore_empty_photos));
                    break;
                case "video":
                    binding.titleText.setText(getString(R.string.restore_videos));
                    binding.emptyImage.setImageResource(R.drawable.ic_empty_videos);
                    binding.emptyText.setText(getString(R.string.restore_empty_videos));
                    break;
                default:
                    binding.titleText.setText(getString(R.string.restore_files));
                    binding.emptyImage.setImageResource(R.drawable.ic_empty_photos);
                    binding.emptyText.setText(getString(R.string.restore_empty_photos));
                    break;
            }
        }
    }

    /**
     * Picks the video MIME type when FileUtils.isVideo says so and assumes an image otherwise,
     * then shares the file as a FileProvider content URI.
     */
    public final void openFile(File item) {
        Intent intent = new Intent();
        String type = FileUtils.isVideo(item) ? "video/*" : "image/*";
        // The authority must match a provider declared in the manifest, or getUriForFile throws
        // IllegalArgumentException.
        Uri uri = FileProvider.getUriForFile(this, "com.game.recycle.bin.restore.data.fileProvider", item);
        intent.setDataAndType(uri, type);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        intent.setAction(Intent.ACTION_VIEW);
        // The grant flags let the receiving app open this one URI without holding storage
        // permissions of its own.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Called from the background scan, so the popup is touched only on the UI thread. popup must
     * already be built by setupLoadingPopup.
     */
    public final void showLoading(boolean show) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (show) {
                    popup.show();
                } else {
                    popup.dismiss();
                }
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarColor(getResources().getColor(R.color.colorPrimary));
        binding = DataBindingUtil.setContentView(this, R.layout.activity_restore);
        binding.setOnClickListener(this);

        // Order matters: the callback, popup and adapter must exist before scanFiles, whose thread
        // uses all three, and the click listener needs the adapter made by setupRecycler.
        initCallback();
        updateEmptyView();
        setupLoadingPopup();
        setupRecycler();
        scanFiles();
        setItemClickListener();
    }

    @Override
    public void onClick(View v) {
        // Only the back control is handled; every other click is ignored.
        switch (v.getId()) {
            case R.id.restore_back:
                finish();
                break;
        }
    }

    /**
     * Called from the scan thread. Each addData runs on the UI thread, so rows are appended in the
     * order the filter accepts files.
     */
    public final void addItem(ScanBean file) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                adapter.addData(file);
            }
        });
    }

    public final void initCallback() {
        this.callback = () -> refreshEmptyState();
    }

    /**
     * The filter does the work. For each non-directory file that matches mediaType, it builds a
     * ScanBean with the type, extension, path, size and modification time, adds it to the grid at
     * once and returns true. With any mediaType other than photo or video, nothing matches.
     */
    public final void scanFiles() {
        DelayUtils.getInstance().execute(new BackgroundTask<File>() {
            @Override
            public void run() {
                try {
                    showLoading(true);
                    FileFilter filter = new FileFilter() {

                        @Override
                        public boolean accept(File f) {
                            if (f != null && !f.isDirectory()) {
                                switch (mediaType) {
                                    case "photo":
                                        if (FileUtils.isPhoto(f)) {
                                            ScanBean bean = new ScanBean("photo", com.blankj.utilcode.util.FileUtils.getFileExtension(f),
                                                    f.getPath()
                                                    , com.blankj.utilcode.util.FileUtils.getLength(f), f.lastModified());
                                            addItem(bean);
                                            return true;
                                        }
                                        break;

                                    case "video":
                                        if (FileUtils.isVideoFile(f)) {
                                            ScanBean bean = new ScanBean("video", com.blankj.utilcode.util.FileUtils.getFileExtension(f),
                                                    f.getPath()
                                                    , com.blankj.utilcode.util.FileUtils.getLength(f), f.lastModified());
                                            addItem(bean);
                                            return true;
                                        }

                                        break;
                                }
                            }

                            return false;
                        }
                    };

                    FileUtils.listFiles(ControllerModel.recoverPath, filter, false);
                } catch (Exception e) {
                    LogUtils.d("BF", e);
                }
            }
        }).doOnError(new ErrorCallback<Throwable>() {
            @Override
            public void onError(Throwable throwable) {
                showLoading(false);
                callback.onDone();
                LogUtils.d(throwable.getMessage());
            }
        }).doOnSuccess(new SuccessCallback<Void>() {
            @Override
            public void onSuccess(Void v) {
                showLoading(false);
                callback.onDone();
            }
        });
    }

    public final void setupLoadingPopup() {
        PopupFactory.Builder builder = new PopupFactory.Builder(this);
        // Not cancelable, so the user can't dismiss it during the scan; only showLoading(false)
        // closes it.
        builder.options.cancelable = Boolean.FALSE;
        popup = builder.buildLoading(getString(R.string.native_ad_content));
    }

    /**
     * When this is called on the main thread, the new activity's onCreate runs only after this
     * method returns, so it sees the mediaType assigned on the next line.
     */
    public static void start(Activity activity, String mediaType) {
        activity.startActivity(new Intent(activity, RestoreActivity.class));
        RestoreActivity.mediaType = mediaType;
    }

    /**
     * Signals that the scan has finished, whatever its outcome.
     */
    public interface RefreshCallback {
        void onDone();
    }
}
