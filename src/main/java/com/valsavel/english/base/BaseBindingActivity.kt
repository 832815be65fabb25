/*
 * Base activity that creates its binding from the subclass's generic type argument, stores it, and
 * only then calls init, initViews, initListeners and initData, so every hook can read binding.
 * onCreate chooses data binding or view binding by inspecting that class. When
 * isBaseContainerEnabled returns true, it also wraps the inflated layout in a shared base layout.
 */
package com.valsavel.english.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.viewbinding.ViewBinding
import com.valsavel.english.R
import java.lang.reflect.ParameterizedType

abstract class BaseBindingActivity<VB : ViewBinding> : BaseActivity() {

    abstract override fun init()
    abstract override fun initListeners()
    abstract override fun initData()

    /**
     * 隐藏软键盘
     */
    fun hideSoftInput() {
        // peekDecorView is null before the window decor exists, and the token is null until the
        // view is attached; in both cases nothing is hidden.
        val view = window.peekDecorView()
        if (view != null && view.windowToken != null) {
            val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
            inputMethodManager?.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    /**
     * The getter is renamed because otherwise it would compile to the same JVM signature as the
     * explicit getBinding() method below.
     */
    @get:JvmName("binding")
    protected lateinit var binding: VB
    protected val mBinding: VB @JvmName("mBinding") get() = binding
    /**
     * Assigned only in container mode; reading it otherwise throws
     * UninitializedPropertyAccessException.
     */
    protected lateinit var mContentLayout: View

    protected open fun isBaseContainerEnabled(): Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The type argument is read from the direct superclass of the running class, e.g.
        // MainActivity : BaseBindingActivity<ActivityMainBinding>; a subclass of MainActivity
        // without type arguments fails this cast.
        @Suppress("UNCHECKED_CAST")
        val viewBindingClass =
            (this.javaClass.genericSuperclass as ParameterizedType)
                .actualTypeArguments[0] as Class<*>
        // 当 superClass 是 ViewDataBinding 时， binding 初始化的方式需要变更
        if (viewBindingClass.superclass.simpleName == "ViewDataBinding") { // 使用databinding
            if (isBaseContainerEnabled()) {
                contentView = LayoutInflater.from(this).inflate(R.layout.activity_happy_short_base, null)
                @Suppress("UNCHECKED_CAST")
                binding = DataBindingUtil.inflate<ViewDataBinding>(
                    layoutInflater,
                    getBindingLayoutId(),
                    contentView as ViewGroup,
                    true
                ) as VB
                (binding as ViewDataBinding).lifecycleOwner = this
                mContentLayout = binding.root
                setContentView(contentView)
            } else {
                // In both data-binding paths lifecycleOwner is set so that LiveData used in the
                // layout follows this activity.
                @Suppress("UNCHECKED_CAST")
                binding = DataBindingUtil.setContentView<ViewDataBinding>(this, getBindingLayoutId()) as VB
                (binding as ViewDataBinding).lifecycleOwner = this
            }

        } else { // 使用viewbinding
            if (isBaseContainerEnabled()) {
                contentView = LayoutInflater.from(this).inflate(R.layout.activity_happy_short_base, null)
                // This path ignores getBindingLayoutId: the binding class's static inflate is
                // found reflectively, and its root is added to the container by hand.
                binding = ViewBindingUtil.inflateBindingWithGeneric(this, layoutInflater)
                mContentLayout = binding.root
                (contentView as ViewGroup).addView(mContentLayout)
                setContentView(contentView)
            } else {
                binding = ViewBindingUtil.inflateBindingWithGeneric(this, layoutInflater)
                setContentView(binding.root)
            }
        }

        // 执行顺序：init()，initViews()，initListeners()，最后 initData()
        init()
        initViews()
        initListeners()
        initData()
    }

    /**
     * 获取 ViewBinding 实例
     */
    protected fun getBinding(): VB {
        return binding
    }

    /**
     * Final, so subclasses cannot supply a layout this way; the layout id comes only from
     * getBindingLayoutId.
     */
    final override fun getLayoutId(): Int {
        return 0
    }

    final override fun isInitEnabled(): Boolean {
        return false
    }

    override fun initViews() {
    }

    @LayoutRes
    abstract fun getBindingLayoutId(): Int
}
