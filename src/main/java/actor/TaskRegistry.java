package actor;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The tasks alive, by id; a task leaves it once shut down.
 */
public final class TaskRegistry {
    private static final Map<Long, BaseTask> TASKS = new ConcurrentHashMap<>();

    private TaskRegistry() {
    }

    static void add(BaseTask task) {
        TASKS.put(task.getId(), task);
    }

    public static void remove(long id) {
        TASKS.remove(id);
    }
}
