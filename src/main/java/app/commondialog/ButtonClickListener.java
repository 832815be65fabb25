/*
 * Callback receiving the dialog and a code for the clicked button.
 */
package app.commondialog;

import androidx.annotation.NonNull;

public interface ButtonClickListener {
    void onButtonClick(@NonNull CommonDialog dialog, int which);
}
