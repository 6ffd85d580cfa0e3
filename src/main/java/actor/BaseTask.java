package actor;

/**
 * A worker that can be stopped and is known by id in TaskRegistry.
 */
public interface BaseTask {
    long getId();

    void shutdown();
}
