/*
 * Abstract RelativeLayout base for an empty-state view: a subclass finds its child views in
 * initViews, which onFinishInflate calls after the XML children are added, and then fills them
 * through the image, tips and description setters.
 */
package com.valsavel.english.frame.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class BaseEmptyLayout extends RelativeLayout {
    public BaseEmptyLayout(@NonNull Context context) {
        this(context, null);
    }
    public abstract void initViews();

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initViews();
    }

    public BaseEmptyLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseEmptyLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Returns the layout itself; a subclass may return one of its children instead.
     */
    public View getEmptyLayout(){
        return this;
    }

    public abstract void setEmptyImgRes(int imgRes);
    public abstract void setEmptyTips(String tips);
    public abstract void setEmptyTipsDesc(String tipsDesc);


}
