/*
 * Records whether the screen has a notch, working it out only on OPPO ROMs on Android 11 and later
 * by comparing the display's physical size with the current window bounds. detectNotchOnce skips
 * detection once any detection has run, and hasNotch reads the cached flag, which stays false
 * until detection sets it.
 */
package com.valsavel.english.utils

import android.os.Build
import android.view.WindowManager
import com.valsavel.english.base.BaseActivity

class NotchChecker {
    private var notched: Boolean = false
    private var checked: Boolean = false

    fun detectNotchOnce(activity: BaseActivity) {
        if (!checked) {
            checked = true
            detectNotch(activity)
        }
    }

    /**
     * Marks checked itself, so a later detectNotchOnce call does nothing even after a direct call
     * here.
     */
    fun detectNotch(activity: BaseActivity) {
        checked = true
        var hasNotch = true
        // On any other ROM, notched keeps its previous value, which is false unless set earlier.
        if (RomUtils.getRomInfo().romType == RomUtils.RomType.OPPO) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                val windowManager: WindowManager = activity.getSystemService(WindowManager::class.java)!!
                // If activity.display is null, null is compared with an Int and the result is
                // false. A physical height of 2400 against a window height of 2320 also gives
                // false, and that counts as a notch unless the activity is in multi-window mode.
                val fullHeight =
                    activity.display?.mode?.physicalHeight == windowManager.currentWindowMetrics.bounds.height()
                val fullWidth =
                    activity.display?.mode?.physicalWidth == windowManager.currentWindowMetrics.bounds.width()
                if (fullHeight && fullWidth) {
                    hasNotch = false
                } else {
                    // A smaller window in multi-window mode is not taken as a notch
                    if (activity.isInMultiWindowCompat()) hasNotch = false
                }
            } else {
                hasNotch = false
            }
            notched = hasNotch
        }
    }

    fun hasNotch(): Boolean = notched
}
