/*
 * Callback that UpdateDialog invokes, passing itself, when its dialog is cancelled.
 */
package app.update;

public interface UpdateCancelListener {
    void onDialogCancel(UpdateDialog dialog);
}
