/*
 * Empty-state view that binds an image and two text views from its inflated children and sets them
 * directly; the view it reports as the empty layout is a child with id empty_layout rather than
 * the whole layout.
 */
package com.valsavel.english.frame.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valsavel.english.R;

public class DefaultEmptyLayout extends BaseEmptyLayout {

    private ImageView emptyImgView;
    private TextView emptyTipsView;
    private TextView emptyTipsDescView;

    public DefaultEmptyLayout(@NonNull Context context) {
        super(context);
    }

    @Override
    public void initViews() {
        // Runs from onFinishInflate; an id not among the children leaves the field null, and the
        // matching setter then throws NullPointerException.
        emptyImgView = findViewById(R.id.load_fail_img_view);
        emptyTipsView = findViewById(R.id.load_fail_tips_view);
        emptyTipsDescView = findViewById(R.id.load_fail_tips_desc);
    }

    public DefaultEmptyLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public DefaultEmptyLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public View getEmptyLayout() {
        // Null when no child has this id.
        return findViewById(R.id.empty_layout);
    }

    @Override
    public void setEmptyImgRes(int imgRes) {
        emptyImgView.setImageResource(imgRes);
    }

    @Override
    public void setEmptyTips(String tips) {
        emptyTipsView.setText(tips);
    }

    @Override
    public void setEmptyTipsDesc(String tipsDesc) {
        emptyTipsDescView.setText(tipsDesc);
    }
}
