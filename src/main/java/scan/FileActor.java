package scan;

import java.util.concurrent.atomic.AtomicInteger;

import actor.FileActorBase;
import app.ui2.ScanBaseActivity;

/**
 * An actor of a scan page; once done it leaves the page's list and tells the page (event 2).
 */
public abstract class FileActor extends FileActorBase {
    public static final int EVENT_DONE = 2;
    private static final AtomicInteger NEXT_ID = new AtomicInteger();
    public final int id = NEXT_ID.incrementAndGet();
    public volatile boolean cancelled;
    protected final ScanBaseActivity<?> host;

    protected FileActor(ScanBaseActivity<?> host) {
        this.host = host;
    }

    @Override
    public void onDone() {
        host.actorsById.remove(id);
        host.postEvent(EVENT_DONE, null);
    }
}
