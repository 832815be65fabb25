/*
 * Throttles click handlers per view by keeping the last click time and a minimum gap in view tags.
 * Both listeners run the block only when isClickAllowed passes; clickWithTrigger stores the gap
 * first.
 */
package click

import android.view.View

fun click(view: View, block: (View) -> Unit) {
    view.setOnClickListener { handleClick(view, block, it) }
}

fun clickWithTrigger(view: View, triggerDelay: Long = 1000L, block: (View) -> Unit) {
    view.setTriggerDelay(triggerDelay)
    view.setOnClickListener { handleTriggerClick(view, block, it) }
}

@JvmName("clickView")
fun View.click(block: (View) -> Unit) = click(this, block)

@JvmName("clickViewWithTrigger")
fun View.clickWithTrigger(timeMillis: Long = 1000L, block: (View) -> Unit) = clickWithTrigger(this, timeMillis, block)

private fun handleClick(target: View, block: (View) -> Unit, view: View) {
    if (target.isClickAllowed()) {
        block.invoke(view)
    }
}

private fun handleTriggerClick(target: View, block: (View) -> Unit, view: View) {
    if (target.isClickAllowed()) {
        block.invoke(view)
    }
}

private fun View.isClickAllowed(): Boolean {
    val result: Boolean
    val currentTime = System.currentTimeMillis()
    // A rejected click still updates lastClickTime. With a 1000 ms gap, clicks at 5000, 5600 and
    // 6400 pass, fail and fail, because each gap is measured from the previous attempt.
    result = (currentTime - lastClickTime >= getTriggerDelay(this))
    lastClickTime = currentTime

    return result
}

// Time of the last click, accepted or not, kept in a view tag
private var View.lastClickTime: Long
    get() =
        if (getTag(1123460103) != null) getTag(1123460103) as Long
        else 0L
    set(value: Long) {
        setTag(1123460103, value)
    }

// Minimum interval between clicks, kept in a view tag
private fun View.setTriggerDelay(triggerDelay: Long) =
    setTag(1123461123, triggerDelay)

/**
 * With no stored gap this returns -1, so any non-negative gap passes and plain click never
 * throttles unless clickWithTrigger set a gap on that view.
 */
private fun getTriggerDelay(view: View): Long =
    if (view.getTag(1123461123) != null) view.getTag(1123461123) as Long else -1L
