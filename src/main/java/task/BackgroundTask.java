package task;

/**
 * Work run off the main thread by DelayUtils; T names what it works on.
 */
public abstract class BackgroundTask<T> {
    public abstract void run();
}
