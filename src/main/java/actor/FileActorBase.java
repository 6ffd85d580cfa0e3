package actor;

/**
 * A unit of work run by a ScanTask.
 */
public abstract class FileActorBase {

    public void setTaskId(long id) {
    }

    public abstract void execute();

    // Called on the task's thread once this actor no longer counts as busy.
    public void onDone() {
    }
}
