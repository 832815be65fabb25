/*
 * Callback run with the CommonDialog after its dialog is dismissed.
 */
package app.commondialog;

import androidx.annotation.NonNull;

public interface DismissListener {
    void onDismiss(@NonNull CommonDialog dialog);
}
