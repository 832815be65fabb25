/*
 * Base for dialogs whose content comes from the binding type given as the subclass's type
 * argument. The constructor inflates that binding, sets its root as the content view, applies the
 * window params and calls initView, all before the subclass constructor body runs. setupViews is
 * left for the subclass to call once its own fields are set.
 */
package com.valsavel.english.base;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;
import androidx.viewbinding.ViewBinding;

import com.valsavel.english.R;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class BaseBindingDialog<VB extends ViewBinding> extends Dialog {
    protected VB binding;
    protected Context context;
    private View contentView;

    public BaseBindingDialog(Context context) {
        this(context, R.style.CommonDialog_Fullscreen);
    }

    public BaseBindingDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
        initBinding(context);
    }

    private void initBinding(Context context) {
        // The direct superclass must be parameterized with a concrete binding class, as in extends
        // BaseBindingDialog<FooBinding>; otherwise these casts throw ClassCastException.
        Type type = getClass().getGenericSuperclass();
        Type[] types = ((ParameterizedType) type).getActualTypeArguments();
        String superClazzName = ((Class<?>) types[0]).getSuperclass().getSimpleName();
        // Data binding classes extend ViewDataBinding and are inflated from getLayoutId; other
        // bindings go through ViewBindingUtil with the dialog's inflater.
        if (superClazzName.equals("ViewDataBinding")) {
            binding = (VB) DataBindingUtil.inflate(LayoutInflater.from(getContext()), getLayoutId(), null, false);
        } else {
            binding = ViewBindingUtil.inflateBindingWithGeneric(this, getLayoutInflater());
        }
        contentView = binding.getRoot();
        setContentView(contentView);
        applyWindowParams(context);
        // Runs last, so binding and the window are ready, but the subclass's field initializers
        // have not run yet.
        initView();
    }

    /**
     * 业务修改窗口参数
     */
    protected void applyWindowParams(Context context) {
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER;
        getWindow().setAttributes(params);
    }

    public VB getBinding() {
        return binding;
    }

    /**
     * Binds the views; runs from the constructor.
     */
    protected void initView() {
    }

    /**
     * Paints the views from the subclass's own values; a subclass calls it once those are set.
     */
    protected void setupViews() {
    }

    protected abstract int getLayoutId();

}
