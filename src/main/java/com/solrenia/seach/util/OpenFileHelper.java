package com.solrenia.seach.util;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.solrenia.seach.model.ControllerModel;

import app.ui2.RestoreCallback;
import com.solrenia.seach.model.ScanBean;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

/**
 * Restores files into ControllerModel.recoverPath and scans storage for one kind of file,
 * reporting to the listeners added.
 */
public class OpenFileHelper {
    private static final String TAG = "OpenFileHelper";
    private static final OpenFileHelper instance = new OpenFileHelper();
    private final List<ScanListener> listeners = new CopyOnWriteArrayList<>();
    private final Handler main = new Handler(Looper.getMainLooper());

    public interface ScanListener {
        void onFileFound(ScanBean fileBean);

        void onProgress(int progress);

        void onComplete(int totalFiles);
    }

    public interface OpenCallback {
        void onOpened(String url);
    }

    public static OpenFileHelper getInstance() {
        return instance;
    }

    public void addListener(ScanListener listener) {
        listeners.add(listener);
    }

    public void removeListener(ScanListener listener) {
        listeners.remove(listener);
    }

    /**
     * Walks root off the main thread; listeners hear on the main thread of each file of the
     * category ("documents", "photo" or "video"), the share of root's entries done in percent,
     * and the total, in that order.
     */
    public void startScan(String root, String category) {
        new Thread(() -> {
            File[] entries = new File(root).listFiles();
            int total = 0;
            int count = entries == null ? 0 : entries.length;
            for (int i = 0; i < count; i++) {
                total += scan(entries[i], category);
                int progress = (i + 1) * 100 / count;
                report(listener -> listener.onProgress(progress));
            }
            int found = total;
            report(listener -> listener.onComplete(found));
        }, "file-scan").start();
    }

    private void report(Consumer<ScanListener> event) {
        main.post(() -> {
            for (ScanListener listener : listeners) {
                event.accept(listener);
            }
        });
    }

    private int scan(File file, String category) {
        if (file.isDirectory()) {
            int found = 0;
            File[] children = file.listFiles();
            for (File child : children == null ? new File[0] : children) {
                found += scan(child, category);
            }
            return found;
        }
        boolean match = "documents".equals(category) ? FileUtils.isDocument(file)
                : "video".equals(category) ? FileUtils.isVideo(file) : FileUtils.isPhoto(file);
        if (!match) {
            return 0;
        }
        ScanBean bean = new ScanBean(category, FileUtils.getExtension(file), file.getPath(), file.length(), file.lastModified());
        report(listener -> listener.onFileFound(bean));
        return 1;
    }

    /** Copies the photo at url into the restore folder and hands back the copy's path. */
    public void openFile(Activity activity, String url, String title, OpenCallback callback) {
        try {
            File copy = FileUtils.copyToFolder(new File(url), ControllerModel.recoverPath);
            callback.onOpened(copy.getPath());
        } catch (IOException e) {
            Log.e(TAG, "restore " + title + " failed", e);
        }
    }

    /** Copies the file at path into the restore folder, then tells the callback. */
    public void restoreFile(Activity activity, String type, String path, RestoreCallback callback) {
        openFile(activity, path, type, url -> callback.onRestored(type));
    }
}
