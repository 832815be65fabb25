package app.alert;

import android.content.DialogInterface;
import android.view.KeyEvent;

final class BackKeyListener
	implements DialogInterface.OnKeyListener
{
	@Override
	public boolean onKey(DialogInterface paramDialogInterface, int paramInt, KeyEvent paramKeyEvent)
	{
		// Key code 4 is KeyEvent.KEYCODE_BACK; returning true consumes it, so back never closes
		// the dialog.
		return paramInt == 4;
	}
}
