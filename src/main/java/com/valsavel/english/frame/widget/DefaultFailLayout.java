/*
 * Failure view that binds an image, a message and a refresh button from its children. After the
 * base class runs initViews and, for a BaseActivity host, puts a network-check listener on the
 * button, this class puts the same check on the reload_layout child, so a tap on either shows the
 * activity's content once online; setRefreshBtn can later replace the button's listener with the
 * caller's.
 */
package com.valsavel.english.frame.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valsavel.english.R;
import com.valsavel.english.base.BaseActivity;

import app.util.NetworkUtils;

public class DefaultFailLayout extends BaseFailLayout {

    private ImageView failImgView;
    private TextView failTextView;
    private Button refreshButton;

    public DefaultFailLayout(@NonNull Context context) {
        super(context);
    }

    /**
     * Separate from the base class's private handler of the same name; returns early without a
     * context and does nothing while offline.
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
    public void initViews() {
        failImgView = findViewById(R.id.load_fail_img_view);
        failTextView = findViewById(R.id.load_fail_tips_view);
        refreshButton = findViewById(R.id.btn);
    }


    @Override
    protected void onFinishInflate() {
        // Must come first: the super call runs initViews, which fills the fields used below and by
        // the setters.
        super.onFinishInflate();
        if (getReloadLayout() != null && getContext() instanceof BaseActivity){
            getReloadLayout().setOnClickListener(view -> onRefreshClick(view));
        }
    }

    @Override
    public void setRefreshBtn(String text, View.OnClickListener listener) {
        // Forces the button visible and enabled whatever its XML state, and the new listener
        // replaces any set in onFinishInflate.
        refreshButton.setVisibility(VISIBLE);
        refreshButton.setEnabled(true);
        refreshButton.setText(text);
        refreshButton.setOnClickListener(listener);
    }

    public DefaultFailLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public DefaultFailLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    public View getRefreshBtn() {
        return refreshButton;
    }

    @Override
    public View getReloadLayout() {
        return  findViewById(R.id.reload_layout);
    }

    @Override
    public void setFailImgRes(int resId) {
        failImgView.setImageResource(resId);
    }

    @Override
    public void setFailText(String text) {
        failTextView.setText(text);
    }
}
