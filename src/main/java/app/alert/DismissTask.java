package app.alert;

import app.logging.ErrorReporter;

class DismissTask implements Runnable {

    final AlertHost host;

    @Override
    public void run() {
        if ((host.dialog != null) && (host.dialog.isShowing())) {
            try {
                // Message 1 is dropped along with the window, so the timer queued by
                // DelayedShowTask goes too.
                host.handler.removeMessages(1);
                host.dialog.dismiss();
            } catch (Exception e) {
                ErrorReporter.report(e);
            }
        }
    }

    DismissTask(AlertHost host) {
        this.host = host;
    }
}
