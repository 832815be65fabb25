/*
 * Abstract RelativeLayout base for a loading view; onFinishInflate hands off to the subclass's
 * initViews once its XML children exist, and getEmptyLayout returns the view itself unless
 * overridden.
 */
package com.valsavel.english.frame.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class BaseLoadingLayout extends RelativeLayout {
    public BaseLoadingLayout(@NonNull Context context) {
        this(context, null);
    }
    public abstract void initViews();

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Reached only through XML inflation; a layout built with a constructor in code never runs
        // it.
        initViews();
    }

    public BaseLoadingLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseLoadingLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public View getEmptyLayout(){
        return this;
    }


}
