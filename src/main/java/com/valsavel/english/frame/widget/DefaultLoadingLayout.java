/*
 * Concrete loading view that binds no children and exposes no setters, so what it shows is
 * whatever children it is given.
 */
package com.valsavel.english.frame.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class DefaultLoadingLayout extends BaseLoadingLayout {

    public DefaultLoadingLayout(@NonNull Context context) {
        super(context);
    }


    @Override
    public void initViews() {
    }

    public DefaultLoadingLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public DefaultLoadingLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
