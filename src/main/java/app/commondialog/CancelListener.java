/*
 * Callback run with the CommonDialog when its dialog is canceled.
 */
package app.commondialog;

import androidx.annotation.NonNull;

public interface CancelListener {
    void onCancel(@NonNull CommonDialog dialog);
}
