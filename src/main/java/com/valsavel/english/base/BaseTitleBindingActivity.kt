package com.valsavel.english.base

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import app.util.AudioPlayerManager
import app.util.KeyboardUtils
import app.util.ScreenUtils
import com.valsavel.english.R
import com.valsavel.english.widget.BaseTitleBar
import java.io.IOException

abstract class BaseTitleBindingActivity<VB : ViewBinding> : BaseBindingActivity<VB>() {

    @JvmField
    protected var titleBar: BaseTitleBar? = null

    /**
     * 将视图添加到内容容器中
     */
    protected open fun attachContentView(view: View) {
        // A view without a parent is inserted at index 0 of base_root_layout, below later children
        // such as the title bar. An attached view only gets its existing FrameLayout margin
        // updated.
        if (view.parent == null) {
            val parent: ViewGroup = findView(R.id.base_root_layout)
            val params = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT
            )
            // 增加偏移量
            params.topMargin = ScreenUtils.getTitleBarHeight(contextCompat)
            titleBar?.let {
                if (it.visibility == View.GONE) {
                    params.topMargin = 0
                }
            }
            try {
                parent.removeView(view)
                parent.addView(view, 0, params)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            // 直接修改已有布局参数
            (view.layoutParams as? FrameLayout.LayoutParams)?.let { params ->
                params.topMargin = ScreenUtils.getTitleBarHeight(contextCompat)
                titleBar?.let {
                    if (it.visibility == View.GONE) {
                        params.topMargin = 0
                    }
                }
                view.layoutParams = params
            }
        }
    }

    /**
     * 播放 assets 中的音频（委托给 AudioPlayerManager）
     */
    protected open fun playAssetSound(fileUrl: String?) {
        try {
            // A null fileUrl throws NullPointerException, which the IOException catch does not
            // cover. A missing asset is printed and nothing plays.
            val afd = assets.openFd(fileUrl!!)
            AudioPlayerManager.playAsset(
                afd,
                fileUrl,
                { },
                { }
            )
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    override fun saveMainView() {
        attachContentView(mContentLayout)
        // titleBar is looked up after attachContentView runs, so the GONE check in that call sees
        // only a titleBar assigned earlier.
        titleBar = findView(R.id.title_bar)
        contentView = findView(R.id.base_root_layout)
        // The back button hides the keyboard before finishing.
        getTitleBar()?.setLeftBackListener { v ->
            KeyboardUtils.hideSoftInput(this)
            finish()
        }
    }

    override fun isBaseContainerEnabled(): Boolean {
        return true
    }

    open fun getTitleBar(): BaseTitleBar? {
        return titleBar
    }

    open fun setLeftImageResource(resId: Int) {
        titleBar?.setLeftImage(resId) { view ->
            KeyboardUtils.hideSoftInput(this)
            finish()
        }
    }

    /**
     * Only the title bar text changes, since super is not called; with no titleBar this does
     * nothing.
     */
    override fun setTitle(resId: Int) {
        titleBar?.setTitleText(resId)
    }
}
