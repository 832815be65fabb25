package app.alert;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

class MessageHandler extends Handler {

    final AlertHost host;

    MessageHandler(AlertHost host, Looper looper) {
        super(looper);
        this.host = host;
    }

    /**
     * Every message, whatever its code and including posted Runnables, goes to processMessage.
     */
    @Override
    public void dispatchMessage(Message message) {
        host.processMessage();
    }
}
