package event;

import android.os.Handler;

/**
 * Hands an event to its page's handler; a page no longer registered gets nothing.
 */
public final class EventDispatcher {
    private EventDispatcher() {
    }

    public static void dispatch(ScanHost host, int what, Object event) {
        if (EventBus.getInstance().get(host.getPageType()) == host) {
            Handler handler = host.getHandler();
            handler.sendMessage(handler.obtainMessage(what, event));
        }
    }
}
