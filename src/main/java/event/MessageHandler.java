package event;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Delivers a scan page's events to it on the given looper, the main one when null.
 */
public class MessageHandler extends Handler {
    private final ScanHost host;

    public MessageHandler(Looper looper, ScanHost host) {
        super(looper == null ? Looper.getMainLooper() : looper);
        this.host = host;
    }

    @Override
    public void handleMessage(Message msg) {
        host.handleMessage(msg);
    }
}
