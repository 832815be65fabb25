/*
 * Abstract RelativeLayout base for a load-failure view with a refresh button. After inflation it
 * lets the subclass find its views, and when the host context is a BaseActivity it wires the
 * button so that a tap shows that activity's content again once the network is available.
 */
package com.valsavel.english.frame.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valsavel.english.base.BaseActivity;

import app.util.NetworkUtils;

public abstract class BaseFailLayout extends RelativeLayout {
    public BaseFailLayout(@NonNull Context context) {
        this(context, null);
    }
    public abstract void initViews();

    /**
     * Does nothing when offline; the cast to BaseActivity holds because the listener is only
     * attached when the context is one.
     */
    private void onRefreshClick(View view) {
        if (getContext() == null
                || getContext().getApplicationContext() == null) {
            return;
        }
        if (NetworkUtils.isNetworkAvailable(getContext().getApplicationContext())){
            ((BaseActivity)getContext()).showContent();
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Must run before getRefreshBtn below, since the subclass only finds its button here.
        initViews();

        if (getRefreshBtn() != null && getContext() instanceof BaseActivity){
            getRefreshBtn().setOnClickListener(view -> onRefreshClick(view));
        }
    }

    public BaseFailLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseFailLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public abstract void setFailImgRes(int resId);
    public abstract void setFailText(String text);
    public abstract void setRefreshBtn(String text, View.OnClickListener listener);

    public abstract View getRefreshBtn();
    public View getReloadLayout(){
        return this;
    }


}
