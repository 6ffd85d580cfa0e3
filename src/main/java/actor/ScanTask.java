package actor;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

/**
 * One worker thread that runs submitted actors in order. It is busy while any is queued or running.
 */
public class ScanTask implements BaseTask {
    private static final AtomicLong NEXT_ID = new AtomicLong(1);
    private final long id = NEXT_ID.getAndIncrement();
    private final AtomicInteger pending = new AtomicInteger();
    private final ExecutorService executor;

    public ScanTask(String name) {
        executor = Executors.newSingleThreadExecutor(r -> new Thread(r, name + "-" + id));
        TaskRegistry.add(this);
    }

    @Override
    public long getId() {
        return id;
    }

    // Counted at submission, so an actor's children are pending before the actor itself is done.
    public void submit(FileActorBase actor) {
        pending.incrementAndGet();
        try {
            executor.execute(() -> {
                try {
                    actor.execute();
                } finally {
                    pending.decrementAndGet();
                    actor.onDone();
                }
            });
        } catch (RejectedExecutionException e) {
            pending.decrementAndGet();
        }
    }

    public boolean isBusy() {
        return pending.get() > 0;
    }

    @Override
    public void shutdown() {
        executor.shutdownNow();
    }
}
