/*
 * This is the contract a scan screen fulfils for the scan code. The scan code asks it for its
 * list, adapter, file filter, handler and page type, and reports progress, selection, and scan
 * start, stop, reset and completion through it. EventDispatcher compares getPageType's
 * registration with the host before posting to getHandler.
 */
package event;

import android.os.Handler;
import android.os.Message;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.io.FileFilter;

/**
 * A scan screen as the scan machinery sees it.
 */
public interface ScanHost {
    RecyclerView getRecyclerView();

    RecyclerView.Adapter getAdapter();

    Handler getHandler();

    long getStartTime();

    FileFilter getFileFilter();

    boolean acceptFile(File file);

    boolean isItemChecked(int position);

    void onProgress(int position, int pId);

    void onScanToggled(boolean start);

    void onScanReset();

    void onSelectionChanged(int selectedCount);

    int getPageType();

    void onRefresh();

    boolean isRunning();

    void onHidden();

    void handleMessage(Message msg);

    void requestStop();

    void postEvent(int what, Object event);

    void onScanStarted();

    void onScanStopped();

    void onScanCompleted();
}
