package actor;

import java.util.ArrayList;
import java.util.Map;

/**
 * Hands out tasks from a pool of at most size: an idle one, else a new one, else the next in turn.
 */
public class ActorManager {
    private static final ActorManager instance = new ActorManager();
    private int next;

    public static ActorManager getInstance() {
        return instance;
    }

    public synchronized ScanTask obtain(Map<Long, ScanTask> pool, int size, String name) {
        for (ScanTask task : pool.values()) {
            if (!task.isBusy()) {
                return task;
            }
        }
        if (pool.size() < size) {
            ScanTask task = new ScanTask(name);
            pool.put(task.getId(), task);
            return task;
        }
        return new ArrayList<>(pool.values()).get(next++ % pool.size());
    }
}
