/*
 * Custom title bar that inflates base_titlebar_view into itself and offers setters for a left
 * slot, a title, a right slot and a divider line. Every constructor runs initView, which inflates
 * the layout and calls bindViews. bindViews caches the child views and sizes the content row to
 * the action bar height, set below the status bar by a top margin. The left and right setters show
 * their slot, fill in an icon or text, and attach the click listener to the whole slot container
 * rather than to the icon or text view.
 */
package com.valsavel.english.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import com.valsavel.english.R;

import app.util.CallbackHub;
import app.util.ScreenUtils;

public class BaseTitleBar extends RelativeLayout
{

    private View viewLine;

    /**
     * Left clickable container. Every left-side listener is attached here, so taps on its icon or
     * its text reach the same listener.
     */
    private RelativeLayout backLayout;

    private TextView leftOperationText;

    /**
     * Right clickable container, returned by getRightView. Every right-side listener is attached
     * here.
     */
    private RelativeLayout operationLayout;

    private TextView rightOperationText;

    private ImageView operationIcon;

    private RelativeLayout titleLayout;

    /**
     * Content row whose height and top margin bindViews sets. The setTitleBarBackground setters
     * and setTitleBarBackgroundColor act on this view.
     */
    private RelativeLayout titleBarLayout;

    /**
     * Outer container that is exposed only through getTitleBarContainer.
     */
    private RelativeLayout titleBarContainer;

    private TextView titleView;

    private ImageView backIcon;

    /**
     * All three constructors end in initView, so a bar built from code or from XML has its views
     * bound before any setter can run.
     */
    public BaseTitleBar(Context context)
    {
        super(context);
        initView();
    }

    public BaseTitleBar(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        initView();
    }

    public BaseTitleBar(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView()
    {
        // attachToRoot is true, so the inflated children are added directly to this
        // RelativeLayout. The returned view is this bar itself, and findViewById searches its
        // descendants.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.base_titlebar_view, this, true);
        bindViews(view);
    }

    private void bindViews(View view)
    {
        backLayout = view.findViewById(R.id.rl_back);
        operationLayout = view.findViewById(R.id.rl_operation);
        titleLayout = view.findViewById(R.id.title_layout);
        titleBarContainer = view.findViewById(R.id.titleBarContainer);
        titleView = view.findViewById(R.id.tv_title);
        backIcon = view.findViewById(R.id.iv_back);
        leftOperationText = view.findViewById(R.id.tv_operation_left);
        operationIcon = view.findViewById(R.id.iv_operation_icon);
        titleBarLayout = view.findViewById(R.id.title_bar_layout);
        rightOperationText = view.findViewById(R.id.tv_operation_right);
        viewLine = view.findViewById(R.id.view_line);
        /** 修改标题栏内容高度 */
        int h = ScreenUtils.getActionBarHeight(getContext());
        int statusBarHeight = ScreenUtils.getStatusBarHeight(getContext());
        // The cast requires the content row's parent to be a RelativeLayout. For example, a 24 px
        // status bar and a 56 px action bar place the row from 24 px to 80 px from the top,
        // leaving the status bar area above it.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) titleBarLayout.getLayoutParams();
        params.height = h;
        params.topMargin = statusBarHeight;
        titleBarLayout.setLayoutParams(params);
    }

    /**
     * 左侧图片返回按钮
     *
     */
    public void setLeftBackListener(OnClickListener listener)
    {
        CallbackHub.getInstance().getTarget();
        // Delegates to setLeftImage with the back_icon drawable. Passing a null listener still
        // shows the icon but keeps any listener set earlier.
        setLeftImage(R.drawable.back_icon, listener);
    }

    /**
     * Shows the icon and its container and sets the drawable as the icon's background, not its
     * image source. The slot's listener is replaced only when one is given, so null leaves the
     * earlier listener active.
     */
    public void setLeftImage(int leftImage, OnClickListener listener)
    {
        backIcon.setVisibility(View.VISIBLE);
        backLayout.setVisibility(View.VISIBLE);
        backIcon.setBackgroundResource(leftImage);
        if (listener != null) {
            backLayout.setOnClickListener(listener);
        }
    }

    /**
     * Only makes the left container visible and attaches the listener; the icon and text keep
     * their current visibility.
     */
    public void setLeftListener(OnClickListener listener)
    {
        backLayout.setVisibility(View.VISIBLE);
        if (listener != null) {
            backLayout.setOnClickListener(listener);
        }
    }

    /**
     * Same as the String overload below except that the text comes from a string resource.
     */
    public void setLeftText(@StringRes int operationText, OnClickListener listener)
    {
        backLayout.setVisibility(View.VISIBLE);
        leftOperationText.setVisibility(View.VISIBLE);
        leftOperationText.setText(operationText);
        if (listener != null) {
            backLayout.setOnClickListener(listener);
        }
    }

    public void setLeftText(String operationText, OnClickListener listener)
    {
        backLayout.setVisibility(View.VISIBLE);
        leftOperationText.setVisibility(View.VISIBLE);
        leftOperationText.setText(operationText);
        if (listener != null) {
            backLayout.setOnClickListener(listener);
        }
    }

    /**
     * 右侧按钮,
     */
    public void setRightImage(int iconResource, OnClickListener listener)
    {
        // Mirrors setLeftImage on the right slot: the icon is drawn as a background, and the
        // listener goes on the operationLayout container.
        operationIcon.setVisibility(View.VISIBLE);
        operationLayout.setVisibility(View.VISIBLE);
        operationIcon.setBackgroundResource(iconResource);
        if (listener != null) {
            operationLayout.setOnClickListener(listener);
        }
    }

    /**
     * 右侧点击事件
     *
     */
    public void setRightListener(OnClickListener listener)
    {
        // Shows the right container and attaches the listener; the icon and text keep their
        // current visibility.
        operationLayout.setVisibility(View.VISIBLE);
        if (listener != null) {
            operationLayout.setOnClickListener(listener);
        }
    }

    public void setRightText(@StringRes int operationText, OnClickListener listener)
    {
        operationLayout.setVisibility(View.VISIBLE);
        rightOperationText.setVisibility(View.VISIBLE);
        rightOperationText.setText(operationText);
        if (listener != null) {
            operationLayout.setOnClickListener(listener);
        }
    }

    public void setRightText(String operationText, OnClickListener listener)
    {
        operationLayout.setVisibility(View.VISIBLE);
        rightOperationText.setVisibility(View.VISIBLE);
        rightOperationText.setText(operationText);
        if (listener != null) {
            operationLayout.setOnClickListener(listener);
        }
    }

    /**
     * Overload without a listener: it changes only the text and visibility and keeps whatever
     * listener the right slot already has.
     */
    public void setRightText(String operationText)
    {
        operationLayout.setVisibility(View.VISIBLE);
        rightOperationText.setVisibility(View.VISIBLE);
        rightOperationText.setText(operationText);
    }

    public String getRightText()
    {
        // toString turns the displayed CharSequence into a plain String, dropping any span
        // styling.
        return rightOperationText.getText().toString();
    }

    public String getTitleText()
    {
        return titleView.getText().toString();
    }

    /**
     * 标题
     *
     */
    public void setTitleText(int titleText)
    {
        // Resolves the string resource and forwards it, so this overload also forces the title
        // visible.
        setTitleText(getResources().getString(titleText));
    }

    public void setTitleText(String titleText)
    {
        // Visibility is forced on every call, which undoes an earlier setTitleVisible(View.GONE).
        titleView.setVisibility(View.VISIBLE);
        titleView.setText(titleText);
    }

    public View getRightView()
    {
        // Returns the right container, not its icon or text view.
        return operationLayout;
    }

    public RelativeLayout getTitleBar()
    {
        return titleBarLayout;
    }

    public RelativeLayout getTitleBarContainer()
    {
        return titleBarContainer;
    }

    public TextView getTvOperationRight()
    {
        return rightOperationText;
    }

    public TextView getTvTitle()
    {
        return titleView;
    }

    /**
     * 左侧文字颜色
     *
     */
    public void setLeftTextColor(int color)
    {
        // Takes a ready ARGB color value, unlike setTitleTextColor, which takes a color resource
        // id.
        leftOperationText.setTextColor(color);
    }

    public void setLeftTextSize(float size)
    {
        // TextView.setTextSize(float) reads the value in scaled pixels (sp).
        leftOperationText.setTextSize(size);
    }

    /**
     * 右侧文字颜色
     *
     */
    public void setRightTextColor(int color)
    {
        rightOperationText.setTextColor(color);
    }

    /**
     * 右侧文字参数
     *
     */
    public void setRightTextLP(RelativeLayout.LayoutParams lp)
    {
        // Replaces the right text view's layout params completely, so any rules set for it in the
        // layout XML are dropped.
        rightOperationText.setLayoutParams(lp);
    }

    public void setTitleBarBackground(int background)
    {
        // The background setters paint the content row, not this outer view, so the status-bar
        // margin above the row keeps the outer background.
        titleBarLayout.setBackgroundResource(background);
    }

    public void setTitleBarBackground(Drawable background)
    {
        titleBarLayout.setBackground(background);
    }

    /**
     * Sets the background of the title text view only, not of the row.
     */
    public void setTitleBackground(int background)
    {
        titleView.setBackgroundResource(background);
    }

    public void setTitleBarBackgroundColor(int resourseId)
    {
        // The argument is a color resource id, which ContextCompat resolves to a color before it
        // is applied to the content row.
        titleBarLayout.setBackgroundColor(ContextCompat.getColor(getContext(), resourseId));
    }

    public void setTitleTextColor(int color)
    {
        // The argument is resolved through ContextCompat as a color resource id. Passing an ARGB
        // value here, as setLeftTextColor expects, would be treated as a resource id.
        titleView.setTextColor(ContextCompat.getColor(getContext(), color));
    }

    public void setTitleVisible(int visibility)
    {
        // Takes a View visibility constant such as View.VISIBLE or View.GONE. The next
        // setTitleText call makes the title visible again.
        titleView.setVisibility(visibility);
    }

    public void setViewLineVisible(int visibility)
    {
        // Takes a View visibility constant for the divider line under the bar.
        viewLine.setVisibility(visibility);
    }
}
