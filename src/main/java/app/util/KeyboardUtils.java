/*
 * Hides the soft keyboard for the view that has focus in an activity.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.view.inputmethod.InputMethodManager;

public class KeyboardUtils {
	/** 隐藏软键盘 */
	public static void hideSoftInput(Activity act) {
		InputMethodManager inputMethodManager = (InputMethodManager) act.getSystemService(Context.INPUT_METHOD_SERVICE);
		// Hiding needs the focused view's window token, so nothing is hidden when no view has
		// focus; HIDE_NOT_ALWAYS leaves a keyboard that was shown with SHOW_FORCED.
		if (act.getCurrentFocus() != null && inputMethodManager != null) {
			inputMethodManager.hideSoftInputFromWindow(act.getCurrentFocus().getWindowToken(),
					InputMethodManager.HIDE_NOT_ALWAYS);
		}
	}
}
