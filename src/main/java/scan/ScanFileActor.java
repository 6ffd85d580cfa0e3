package scan;

import java.io.File;

import app.ui2.ScanBaseActivity;

/**
 * For a folder: hands each sub-folder to a new scan actor and each accepted file to a file actor.
 * For a file: hands it to the page (event 1).
 */
public class ScanFileActor extends FileActor {
    public static final int EVENT_FOUND = 1;
    private final File file;

    public ScanFileActor(ScanBaseActivity<?> host, File file) {
        super(host);
        this.file = file;
    }

    @Override
    public void execute() {
        if (cancelled) {
            return;
        }
        if (!file.isDirectory()) {
            host.postEvent(EVENT_FOUND, file);
            return;
        }
        File[] children = file.listFiles();
        for (File child : children == null ? new File[0] : children) {
            if (cancelled) {
                return;
            }
            if (child.isDirectory()) {
                host.startScanActor(host.createActor(child));
            } else if (host.fileFilter.accept(child)) {
                host.startFileActor(host.createActor(child));
            }
        }
    }
}
