/*
 * Button handler that only dismisses the dialog whose button was clicked.
 */
package app.commondialog;

import androidx.annotation.NonNull;

public class DismissOnClickListener implements ButtonClickListener{
    @Override
    public void onButtonClick(@NonNull CommonDialog dialog, int which) {
        dialog.dismiss();
    }
}
