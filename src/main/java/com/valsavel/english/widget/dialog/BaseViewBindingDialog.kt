package com.valsavel.english.widget.dialog

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.widget.PopupWindow

/**
 * A drop-down panel over the screen: it inflates getLayoutId(), takes the size getWidth() and
 * getHeight() give, closes on an outside tap, and then runs initViews().
 */
abstract class BaseViewBindingDialog(val activity: Activity) : PopupWindow(activity) {

    init {
        contentView = LayoutInflater.from(activity).inflate(getLayoutId(), null)
        setWidth(getWidth())
        setHeight(getHeight())
        isFocusable = true
        isOutsideTouchable = true
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        initViews()
    }

    abstract fun getLayoutId(): Int

    abstract fun initViews()
}
