package scan;

import java.util.Calendar;

import actor.FileActorBase;
import app.ui2.ScanBaseActivity;

/**
 * Ends a scan run once every actor is done, so later stops and completion checks do nothing.
 */
public class ScanController extends FileActorBase {
    private final ScanBaseActivity<?> host;

    public ScanController(ScanBaseActivity<?> host) {
        this.host = host;
    }

    @Override
    public void execute() {
        host.running = false;
    }

    /**
     * Local midnight of the day that holds timeMillis, the key of that day's date row.
     */
    public static long getDayStart(long timeMillis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timeMillis);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }
}
