/*
 * Wraps each screen's own layout in a shared frame with a title bar. setContentView only inflates
 * the subclass layout into mainView and installs the shared base layout. saveMainView then inserts
 * mainView into base_root_layout, looks up the title bar and wires its back button to hide the
 * keyboard and finish.
 */
package com.valsavel.english.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import com.valsavel.english.R;
import com.valsavel.english.widget.BaseTitleBar;

import app.util.KeyboardUtils;
import app.util.ScreenUtils;

public abstract class BaseTitleActivity extends BaseActivity {


    private BaseTitleBar titleBar;


    private void closeActivity(View v) {
        KeyboardUtils.hideSoftInput(this);
        this.finish();
    }

    protected void addContentToRoot(View viewContent) {
        // A view that already has a parent is skipped, since addView would throw for it.
        if (viewContent.getParent() == null) {
            ViewGroup root = findView(R.id.base_root_layout);
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            // The content is pushed down by the title bar height, or sits at the top when the bar
            // is GONE; in saveMainView this runs before titleBar is looked up.
            lp.topMargin = ScreenUtils.getTitleBarHeight(getContextCompat());
            //如果不显示标题栏
            if (titleBar != null && titleBar.getVisibility() == View.GONE) {
                lp.topMargin = 0;
            }
            root.addView(viewContent, 0, lp);
        }
    }

    @Override
    public void setContentView(int layoutResID) {
        mainView = LayoutInflater.from(this).inflate(layoutResID, null);
        if(mainView!=null){
            super.setContentView(R.layout.activity_happy_short_base);
        }
    }

    @Override
    protected void saveMainView() {
        addContentToRoot(mainView);
        titleBar = findView(R.id.title_bar);
        contentView=findView(R.id.base_root_layout);
        // titleBar stays null until here, so getTitleBar and the title setters need saveMainView
        // to have run first.
        getTitleBar().setLeftBackListener(this::closeActivity);
    }

    private void finishOnClick(View v) {
        finish();
    }

    public BaseTitleBar getTitleBar() {
        return titleBar;
    }



    public void setLeftImage(@DrawableRes int resIdOfImage) {
        titleBar.setLeftImage(resIdOfImage, this::finishOnClick);
    }

    public void setBarTitle(String title) {
        titleBar.setTitleText(title);
    }
    @Override
    public void setTitle(@StringRes int resId) {
        titleBar.setTitleText(resId);
    }


}
