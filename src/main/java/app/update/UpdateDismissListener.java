/*
 * A one-method interface whose callback takes an UpdateDialog instance.
 */
package app.update;

public interface UpdateDismissListener {
    void onDialogDismiss(UpdateDialog updateDialog);
}
