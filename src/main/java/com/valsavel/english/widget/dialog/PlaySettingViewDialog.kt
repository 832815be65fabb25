/*
 * Shows a dialog with four segmented option groups (repeat, seconds, auto and a show/hide pair)
 * whose current values arrive through the constructor and live in mutable fields while it is open.
 * The init block calls setupViews, which paints the root and highlights the current choice in each
 * group through the select methods. Each select method recolours the text and background of every
 * view in its group, and every background goes through applyBackground, which also binds the click
 * handlers that change a field and call the matching select method. When the dialog is dismissed,
 * the final values are reported to the listener.
 */
package com.valsavel.english.widget.dialog

import android.content.Context
import android.view.View
import click.clickWithTrigger
import com.valsavel.english.R
import com.valsavel.english.base.BaseBindingDialog
import com.valsavel.english.databinding.SettingDialogViewBinding
import drawable.builder.ShapeDrawableBuilder
import app.util.ResourceCache
import app.util.ScreenUtils

/**
 * The three Int options are expected to be 1, 2 or 3, matching the when branches in setupViews,
 * and a click writes back exactly those values. The listener may be null, in which case dismiss
 * reports nothing.
 */
class PlaySettingViewDialog(
    curContext: Context,
    private var listener: OnSettingChangeListener?,
    private var repeatOption: Int,
    private var secondOption: Int,
    private var autoOption: Int,
    private var showText: Boolean
) : BaseBindingDialog<SettingDialogViewBinding>(curContext) {
    /**
     * Becomes true only when one of the three auto views is clicked, so dismiss calls
     * onAutoChanged only if the user touched that group, even if they picked the value that was
     * already set.
     */
    private var autoMode = false

    init {
        // Runs after the constructor properties and autoMode are assigned, so setupViews sees the
        // values passed in.
        setupViews()
    }

    /**
     * Selected views get white text on a color_1fb1ff fill, and unselected views get color_333333
     * text on white. The radii are the same whether or not a view is selected: the left view
     * rounds its left corners by 11dp and the right view its right corners, so the pair draws as
     * one rounded bar.
     */
    private fun selectShowOn() {
        getBinding().tvShow.setTextColor(ResourceCache.getColor(R.color.color_white))
        getBinding().tvDisShow.setTextColor(ResourceCache.getColor(R.color.color_333333))

        applyBackground(getBinding().tvShow, R.color.color_1fb1ff, R.color.color_1fb1ff, 11f, 0f, 0f, 11f)

        applyBackground(getBinding().tvDisShow, R.color.color_white, R.color.color_white, 0f, 11f, 11f, 0f)
    }

    /**
     * Picking an option always restyles all three views in the group, so the previously
     * highlighted one is reset without tracking which it was.
     */
    private fun selectRepeatOne() {
        getBinding().tvTimeOneRepeat.setTextColor(ResourceCache.getColor(R.color.color_white))
        getBinding().tvTimeTwoRepeat.setTextColor(ResourceCache.getColor(R.color.color_333333))
        getBinding().tvTimeThreeRepeat.setTextColor(ResourceCache.getColor(R.color.color_333333))

        applyBackground(getBinding().tvTimeOneRepeat, R.color.color_1fb1ff, R.color.color_1fb1ff, 11f, 0f, 0f, 11f)

        // The middle view of a three-way group keeps square corners, so only the outer ends of the
        // bar are rounded.
        applyBackground(getBinding().tvTimeTwoRepeat, R.color.color_white, R.color.color_white, 0f, 0f, 0f, 0f)

        applyBackground(getBinding().tvTimeThreeRepeat, R.color.color_white, R.color.color_white, 0f, 11f, 11f, 0f)
    }

    private fun selectSecondsOne() {
        getBinding().tvTimeOneSecond.setTextColor(ResourceCache.getColor(R.color.color_white))
        getBinding().tvTimeTwoSeconds.setTextColor(ResourceCache.getColor(R.color.color_333333))
        getBinding().tvTimeThreeSeconds.setTextColor(ResourceCache.getColor(R.color.color_333333))

        applyBackground(getBinding().tvTimeOneSecond, R.color.color_1fb1ff, R.color.color_1fb1ff, 11f, 0f, 0f, 11f)

        applyBackground(getBinding().tvTimeTwoSeconds, R.color.color_white, R.color.color_white, 0f, 0f, 0f, 0f)

        applyBackground(getBinding().tvTimeThreeSeconds, R.color.color_white, R.color.color_white, 0f, 11f, 11f, 0f)
    }

    /**
     * Same layout as selectRepeatOne with the highlight moved to the third view, which keeps its
     * 11dp right corners.
     */
    private fun selectRepeatThree() {
        getBinding().tvTimeOneRepeat.setTextColor(ResourceCache.getColor(R.color.color_333333))
        getBinding().tvTimeTwoRepeat.setTextColor(ResourceCache.getColor(R.color.color_333333))
        getBinding().tvTimeThreeRepeat.setTextColor(ResourceCache.getColor(R.color.color_white))

        applyBackground(getBinding().tvTimeOneRepeat, R.color.color_white, R.color.color_white, 11f, 0f, 0f, 11f)

        applyBackground(getBinding().tvTimeTwoRepeat, R.color.color_white, R.color.color_white, 0f, 0f, 0f, 0f)

        applyBackground(getBinding().tvTimeThreeRepeat, R.color.color_1fb1ff, R.color.color_1fb1ff, 0f, 11f, 11f, 0f)
    }

    private fun selectSecondsThree() {
        getBinding().tvTimeOneSecond.setTextColor(ResourceCache.getColor(R.color.color_333333))
        getBinding().tvTimeTwoSeconds.setTextColor(ResourceCache.getColor(R.color.color_333333))
        getBinding().tvTimeThreeSeconds.setTextColor(ResourceCache.getColor(R.color.color_white))

        applyBackground(getBinding().tvTimeOneSecond, R.color.color_white, R.color.color_white, 11f, 0f, 0f, 11f)

        applyBackground(getBinding().tvTimeTwoSeconds, R.color.color_white, R.color.color_white, 0f, 0f, 0f, 0f)

        applyBackground(getBinding().tvTimeThreeSeconds, R.color.color_1fb1ff, R.color.color_1fb1ff, 0f, 11f, 11f, 0f)
    }

    /**
     * For example, clicking tvTimeTwoRepeat sets repeatOption to 2 and lands here: the middle view
     * turns blue with white text, both outer views turn white with color_333333 text, and dismiss
     * later calls onRepeatChanged(2).
     */
    private fun selectRepeatTwo() {
        getBinding().tvTimeOneRepeat.setTextColor(ResourceCache.getColor(R.color.color_333333))
        getBinding().tvTimeTwoRepeat.setTextColor(ResourceCache.getColor(R.color.color_white))
        getBinding().tvTimeThreeRepeat.setTextColor(ResourceCache.getColor(R.color.color_333333))

        applyBackground(getBinding().tvTimeOneRepeat, R.color.color_white, R.color.color_white, 11f, 0f, 0f, 11f)

        applyBackground(getBinding().tvTimeTwoRepeat, R.color.color_1fb1ff, R.color.color_1fb1ff, 0f, 0f, 0f, 0f)

        applyBackground(getBinding().tvTimeThreeRepeat, R.color.color_white, R.color.color_white, 0f, 11f, 11f, 0f)
    }

    private fun selectSecondsTwo() {
        getBinding().tvTimeOneSecond.setTextColor(ResourceCache.getColor(R.color.color_333333))
        getBinding().tvTimeTwoSeconds.setTextColor(ResourceCache.getColor(R.color.color_white))
        getBinding().tvTimeThreeSeconds.setTextColor(ResourceCache.getColor(R.color.color_333333))

        applyBackground(getBinding().tvTimeOneSecond, R.color.color_white, R.color.color_white, 11f, 0f, 0f, 11f)

        applyBackground(getBinding().tvTimeTwoSeconds, R.color.color_1fb1ff, R.color.color_1fb1ff, 0f, 0f, 0f, 0f)

        applyBackground(getBinding().tvTimeThreeSeconds, R.color.color_white, R.color.color_white, 0f, 11f, 11f, 0f)
    }

    /**
     * Mirror of selectShowOn: tvDisShow takes the color_1fb1ff fill and white text.
     */
    private fun selectShowOff() {
        getBinding().tvShow.setTextColor(ResourceCache.getColor(R.color.color_333333))
        getBinding().tvDisShow.setTextColor(ResourceCache.getColor(R.color.color_white))

        applyBackground(getBinding().tvShow, R.color.color_white, R.color.color_white, 11f, 0f, 0f, 11f)

        applyBackground(getBinding().tvDisShow, R.color.color_1fb1ff, R.color.color_1fb1ff, 0f, 11f, 11f, 0f)
    }

    /**
     * The two colour IDs are resolved through ResourceCache and used as gradient stops. Every
     * caller passes the same colour twice, so the fill comes out solid, and the four radii are
     * converted from dip to pixels before being set on the shape.
     */
    private fun applyBackground(view: View, startColor: Int, endColor: Int, topLeft: Float, topRight: Float, bottomRight: Float, bottomLeft: Float) {
        ShapeDrawableBuilder.create().gradientType(1).orientation(2)
            .gradientColors(
                ResourceCache.getColor(startColor),
                ResourceCache.getColor(endColor)
            )
            .shape(0)
            .cornerRadii(ScreenUtils.dipToPx(topLeft), ScreenUtils.dipToPx(topRight), ScreenUtils.dipToPx(bottomRight), ScreenUtils.dipToPx(bottomLeft))
            .into(view)

        // The click handlers of all option views are (re)bound on every background update
        getBinding().tvTimeOneSecond.clickWithTrigger(500L) {
            // Each handler first stores the chosen value in its field and then restyles the group,
            // so the field and the highlight stay in step. Every handler passes the same 500L
            // argument to clickWithTrigger.
            secondOption = 1
            selectSecondsOne()
        }

        getBinding().tvTimeTwoSeconds.clickWithTrigger(500L) {
            secondOption = 2
            selectSecondsTwo()
        }

        getBinding().tvTimeThreeSeconds.clickWithTrigger(500L) {
            secondOption = 3
            selectSecondsThree()
        }
        getBinding().tvShow.clickWithTrigger(500L) {
            showText = true
            selectShowOn()
        }
        getBinding().tvDisShow.clickWithTrigger(500L) {
            showText = false
            selectShowOff()
        }
        // These three handlers also set autoMode, which is what allows dismiss to report
        // autoOption.
        getBinding().tvAutoCurPage.clickWithTrigger(500L) {
            autoMode = true
            autoOption = 1
            selectAutoPage()
        }
        getBinding().tvAutoCurChapter.clickWithTrigger(500L) {
            autoMode = true
            autoOption = 2
            selectAutoChapter()
        }
        getBinding().tvAutoBook.clickWithTrigger(500L) {
            autoMode = true
            autoOption = 3
            selectAutoBook()
        }
        // Rebinding the same views many times replaces each click handler, so each view still has
        // a single action that sets its field and restyles its group.
        getBinding().tvTimeOneRepeat.clickWithTrigger(500L) {
            repeatOption = 1
            selectRepeatOne()
        }
        getBinding().tvTimeTwoRepeat.clickWithTrigger(500L) {
            repeatOption = 2
            selectRepeatTwo()
        }
        getBinding().tvTimeThreeRepeat.clickWithTrigger(500L) {
            repeatOption = 3
            selectRepeatThree()
        }
    }

    /**
     * The highlight is on the third auto view, tvAutoBook, which corresponds to autoOption 3.
     */
    private fun selectAutoBook() {
        getBinding().tvAutoCurPage.setTextColor(ResourceCache.getColor(R.color.color_333333))
        getBinding().tvAutoCurChapter.setTextColor(ResourceCache.getColor(R.color.color_333333))
        getBinding().tvAutoBook.setTextColor(ResourceCache.getColor(R.color.color_white))

        applyBackground(getBinding().tvAutoCurPage, R.color.color_white, R.color.color_white, 11f, 0f, 0f, 11f)

        applyBackground(getBinding().tvAutoCurChapter, R.color.color_white, R.color.color_white, 0f, 0f, 0f, 0f)

        applyBackground(getBinding().tvAutoBook, R.color.color_1fb1ff, R.color.color_1fb1ff, 0f, 11f, 11f, 0f)
    }

    private fun selectAutoChapter() {
        getBinding().tvAutoCurPage.setTextColor(ResourceCache.getColor(R.color.color_333333))
        getBinding().tvAutoCurChapter.setTextColor(ResourceCache.getColor(R.color.color_white))
        getBinding().tvAutoBook.setTextColor(ResourceCache.getColor(R.color.color_333333))

        applyBackground(getBinding().tvAutoCurPage, R.color.color_white, R.color.color_white, 11f, 0f, 0f, 11f)

        applyBackground(getBinding().tvAutoCurChapter, R.color.color_1fb1ff, R.color.color_1fb1ff, 0f, 0f, 0f, 0f)

        applyBackground(getBinding().tvAutoBook, R.color.color_white, R.color.color_white, 0f, 11f, 11f, 0f)
    }

    private fun selectAutoPage() {
        getBinding().tvAutoCurPage.setTextColor(ResourceCache.getColor(R.color.color_white))
        getBinding().tvAutoCurChapter.setTextColor(ResourceCache.getColor(R.color.color_333333))
        getBinding().tvAutoBook.setTextColor(ResourceCache.getColor(R.color.color_333333))

        applyBackground(getBinding().tvAutoCurPage, R.color.color_1fb1ff, R.color.color_1fb1ff, 11f, 0f, 0f, 11f)

        applyBackground(getBinding().tvAutoCurChapter, R.color.color_white, R.color.color_white, 0f, 0f, 0f, 0f)

        applyBackground(getBinding().tvAutoBook, R.color.color_white, R.color.color_white, 0f, 11f, 11f, 0f)
    }

    /**
     * The clRoot call comes first, and because applyBackground binds every option view's click
     * handler, the handlers are in place even when an option value matches no when branch.
     */
    override fun setupViews() {
        setCanceledOnTouchOutside(true)

        // The root rounds only its top corners, by 8dp, with square bottom corners.
        applyBackground(getBinding().clRoot, R.color.color_white, R.color.color_white, 8f, 8f, 0f, 0f)

        if (showText) {
            selectShowOn()
        } else {
            selectShowOff()
        }
        // None of these when blocks has an else, so a value outside 1 to 3 leaves that group in
        // its layout default with nothing highlighted. The field keeps that value and is reported
        // unchanged at dismiss unless the user clicks in the group.
        when (secondOption) {
            1 -> selectSecondsOne()
            2 -> selectSecondsTwo()
            3 -> selectSecondsThree()
        }
        when (autoOption) {
            1 -> selectAutoPage()
            2 -> selectAutoChapter()
            3 -> selectAutoBook()
        }
        when (repeatOption) {
            1 -> selectRepeatOne()
            2 -> selectRepeatTwo()
            3 -> selectRepeatThree()
        }
    }

    /**
     * dismiss calls these methods in a fixed order: repeat, auto (only if autoMode is set), show,
     * then seconds. Each receives the raw field value.
     */
    interface OnSettingChangeListener {
        fun onAutoChanged(type: Int)
        fun onRepeatChanged(type: Int)
        fun onShowChanged(type: Boolean)
        fun onSecondChanged(type: Int)
    }

    /**
     * The base class uses this layout ID to inflate SettingDialogViewBinding.
     */
    override fun getLayoutId(): Int = R.layout.setting_dialog_view

    /**
     * Every way of closing the dialog that goes through dismiss, including a touch outside it
     * (enabled in setupViews), delivers the final selections.
     */
    override fun dismiss() {
        try {
            // The dialog is dismissed before the listener runs. If super.dismiss or any callback
            // throws, the exception is printed and the remaining callbacks after it are skipped.
            super.dismiss()
            listener?.onRepeatChanged(repeatOption)
            if (autoMode) listener?.onAutoChanged(autoOption)
            listener?.onShowChanged(showText)
            listener?.onSecondChanged(secondOption)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
