package app.alert;

import app.logging.ErrorReporter;

/**
 * Builds the host's window on the first run only; later runs reuse it and only show it again.
 */
class DelayedShowTask implements Runnable {

    final AlertHost host;

    @Override
    public void run() {

        if (host.dialog == null) {
            host.dialog = host.new AlertWindow(host.context);
            host.dialog.setCancelable(host.cancelable);
        }

        try {
            if (!host.dialog.isShowing()) {
                host.dialog.show();
                // Scheduled only after a real show, so runs while the window is visible add no
                // second timer.
                host.handler.sendEmptyMessageDelayed(1, 15000L);
            }
        } catch (Exception e) {
            ErrorReporter.report(e);
        }
    }

    DelayedShowTask(AlertHost host) {
        this.host = host;
    }
}
