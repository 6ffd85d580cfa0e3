package event;

import android.util.SparseArray;

import actor.ScanTask;

/**
 * The scan page registered under each page type, and the one task that runs end-of-scan work in order.
 */
public class EventBus {
    private static final EventBus instance = new EventBus();
    private final SparseArray<ScanHost> pages = new SparseArray<>();
    private ScanTask mainTask;

    public static EventBus getInstance() {
        return instance;
    }

    public synchronized void register(int pageType, ScanHost host) {
        pages.put(pageType, host);
    }

    public synchronized void unregister(int pageType) {
        pages.remove(pageType);
    }

    synchronized ScanHost get(int pageType) {
        return pages.get(pageType);
    }

    public synchronized ScanTask getMainTask() {
        if (mainTask == null) {
            mainTask = new ScanTask("mainTask");
        }
        return mainTask;
    }
}
