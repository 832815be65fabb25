/*
 * Base class for the app's screens, built on RxAppCompatActivity. onCreate locks portrait, styles
 * the status bar through ImmersionBar and inflates getLayoutId(). setContentView then applies the
 * full-screen flags, records mainView and runs the hooks init, initViews, initListeners and
 * initData in that order. Starting and finishing activities adds slide animations, and
 * getResources pins the font scale to 1. On newer API levels a notch check feeds
 * isInMultiWindowMode. Subclasses change behaviour by overriding the boolean hooks such as
 * isFullScreen, isPortrait and isFinishOnCreate.
 */
package com.valsavel.english.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.valsavel.english.R;
import com.valsavel.english.frame.widget.BaseEmptyLayout;
import com.valsavel.english.frame.widget.BaseFailLayout;
import com.valsavel.english.utils.NotchChecker;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;

import drawable.builder.ShapeDrawableBuilder;

import com.gyf.immersionbar.ImmersionBar;

import java.lang.ref.WeakReference;
import java.lang.reflect.Method;

import ui.UiCallback;

import app.util.ActivityStack;
import app.util.CallbackHub;
import app.util.ResourceCache;
import app.util.ScreenUtils;
import app.util.ToastUtils;

public abstract class BaseActivity extends RxAppCompatActivity implements UiCallback {
    /**
     * Replaced on each getImmersionBar call and cleared in onDestroy.
     */
    public ImmersionBar immersionBar;
    /**
     * Created in onCreate after the content view is set, so it does not exist yet while the init
     * hooks run.
     */
    private ActivityHandler handler;

    /**
     * 布局视图
     */
    protected View contentView;

    /**
     * The view that removeStateLayouts makes visible again. saveMainView sets it to contentView,
     * and subclasses may override that to point at an inner view.
     */
    protected View mainView;

    /**
     * The object for determining if the activity is in the SplitScreen mode.
     */
    private NotchChecker windowHelper;

    /**
     * removeStateLayouts detaches these from contentView when they are non-null.
     */
    private BaseFailLayout failLayout;
    private BaseEmptyLayout emptyLayout;

     /**
      * Returns the platform's multi-window flag without the notch check that isInMultiWindowMode
      * adds.
      */
     public boolean isInMultiWindowCompat() {
         return super.isInMultiWindowMode();
     }

    /**
     * Whether the activity is in the Multi Window mode.
     */
    @Override
    public boolean isInMultiWindowMode() {
        // On API 30 and above, once onCreate has created windowHelper, a detected notch also
        // counts as multi-window. Before onCreate, or on older levels, only the platform flag is
        // used.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && windowHelper != null) {
            windowHelper.detectNotchOnce(this);
            return super.isInMultiWindowMode() || windowHelper.hasNotch();
        }
        return super.isInMultiWindowMode();
    }

    /**
     * Overrides {@code onConfigurationChanged} in {@code Activity}.
     *
     * @param newConfig the configuration changed
     */
    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Runs the notch detection again for the new configuration, unlike the one-time detection
        // in isInMultiWindowMode.
        windowHelper.detectNotch(this);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        windowHelper = new NotchChecker();

        // On API 26 (Android 8.0) a translucent or floating window skips the portrait lock,
        // because that release rejects a fixed orientation for such activities.
        if (!(Build.VERSION.SDK_INT == Build.VERSION_CODES.O && isTranslucentFloating()) && isPortrait()) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        if (isImmersionEnabled()) {
            initImmersionBar();
        }
        // A layout id of 0 skips setContentView here, so the init hooks run only once a subclass
        // calls setContentView itself.
        int layoutId = getLayoutId();
        if (layoutId != 0) {
            setContentView(layoutId);
        }

        handler = new ActivityHandler(this);

    }

    /**
     * The platform does not expose the Window styleable, so reflection reads it and calls
     * ActivityInfo.isTranslucentOrFloating. Any failure is printed and the method returns false,
     * which leaves the portrait lock in place.
     */
    private boolean isTranslucentFloating() {
        boolean isTranslucentFloating = false;
        try {
            int[] styleableRes = (int[]) Class.forName("com.android.internal.R$styleable")
                    .getField("Window").get(null);
            TypedArray windowStyle = obtainStyledAttributes(styleableRes); //无法直接拿到styleable，通过反射获取
            Method m = ActivityInfo.class.getMethod("isTranslucentOrFloating", TypedArray.class);
            m.setAccessible(true);
            isTranslucentFloating = (boolean) m.invoke(null, windowStyle);
            windowStyle.recycle();
            m.setAccessible(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isTranslucentFloating;
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // When ActivityStack reports no previous activity, every pending toast is cancelled;
        // otherwise only toasts tied to this activity are cancelled.
        if (ActivityStack.getInstance().getPreviousActivity() == null) {
            ToastUtils.cancelAllToasts();
        } else {
            ToastUtils.cancelActivityToasts(this);
        }
        super.onDestroy();
        if (immersionBar != null) {
            immersionBar = null;
        }

    }


    /**
     * Calls super.startActivity because this class's own startActivity routes back here and would
     * recurse.
     */
    public void startActivityWithAnim(Intent intent, int enterAnim, int exitAnim) {
        super.startActivity(intent);
        overridePendingTransition(enterAnim, exitAnim);
    }

    @Override
    public Resources getResources() {
        try {
            Resources resources = super.getResources();
            // With a system font scale of 1.3, a default Configuration (font scale 1) is applied,
            // so text sizes ignore the system font-size setting. Any exception falls back to the
            // unmodified resources.
            float fontSize = resources.getConfiguration().fontScale;
            if (fontSize != 1.0) {
                Configuration config = new Configuration();
                config.setToDefaults();
                resources.updateConfiguration(config, resources.getDisplayMetrics());
                createConfigurationContext(config);
            }
            return resources;
        } catch (Exception e) {
            e.printStackTrace();
            return super.getResources();
        }
    }




    /**
     * 根据状态栏颜色来指定图标和字体颜色
    **/
    protected boolean isDarkFont() {
        return true;
    }

    //fullScreen
    protected boolean isFullScreen() {
        return false;
    }

    protected boolean isImmersionEnabled() {
        return true;
    }
    protected boolean isInitEnabled() {
        return true;
    }

    protected boolean isPortrait() {
        return true;
    }

    /**
     * When true, setContentView finishes the activity at once and none of the init hooks run.
     */
    protected boolean isFinishOnCreate() {
        return false;
    }

    /**
     * 获取布局layoutId
     * @return layoutId
     */
    public abstract int getLayoutId();


    /**
     * 数据初始化
     */
    public abstract void init();

    public abstract void initData();

    /**
     * 视图的初始化
     */
    public abstract void initViews();

    public abstract void initListeners();

    protected <T extends View> T findView(int id) {
        return findViewById(id);
    }

    protected Activity getActivity2() {
        return this;
    }

    public Context getContextCompat() {
        return this;
    }

    @Override
    public void startActivity(Intent intent) {
        // Every plain startActivity slides the new screen in from the right.
        startActivityWithAnim(intent,R.anim.slide_right_in,R.anim.slide_left_out);
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode){
        super.startActivityForResult(intent,requestCode);
        overridePendingTransition(R.anim.slide_right_in,R.anim.slide_left_out);
    }

    @Override
    public void finish() {
        // Closing slides the screen out to the right, the reverse of startActivity.
        finishWithAnim(R.anim.slide_left_in,R.anim.slide_right_out);

    }

    public void showToastById(@StringRes int resId) {
        showToast(getString(resId));
    }

    public void showToast(String text) {
        if (!TextUtils.isEmpty(text)) {
            ToastUtils.showShort(this, text);
        }
    }

    public void finishWithAnim(int enterAnim, int exitAnim) {
        // Calls super.finish because the finish override routes here, so calling finish() would
        // loop.
        super.finish();
        overridePendingTransition(enterAnim, exitAnim);
    }

    /**
     * contentView
     * @param view
     */
    @Override
    public void setContentView(View view) {
        // Finishes and returns before any view is set or hook is run.
        if (isFinishOnCreate()) {
            finish();
            return;
        }

        contentView = view;
        if (isFullScreen()) {
            // The platform throws if a window feature is requested after content is set, so this
            // must come before super.setContentView.
            requestWindowFeature(Window.FEATURE_NO_TITLE);
        }

        super.setContentView(contentView);

        if (isFullScreen()) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }

        // mainView is saved before the hooks, so init and the other hooks can already rely on it.
        saveMainView();
        if (isInitEnabled()) {
            init();
            initViews();
            initListeners();
            initData();
        }
    }

    @Override
    public void setContentView(int layoutId) {
        if (isFinishOnCreate()) {
            finish();
            return;
        }
        // With a null root, the root element's own layout_ attributes from the XML are not
        // applied.
        contentView = LayoutInflater.from(this).inflate(layoutId, null);
        if (isFullScreen()) {
            requestWindowFeature(Window.FEATURE_NO_TITLE);
        }

        super.setContentView(contentView);

        if (isFullScreen()) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }

        saveMainView();
        if (isInitEnabled()) {
            init();
            initViews();
            initListeners();
            initData();
        }
    }


    public UiCallback getUiCallback() {
        return this;
    }

    protected ImmersionBar getImmersionBar() {
        // Each call builds a fresh ImmersionBar bound to this activity and keeps it in the field.
        immersionBar = ImmersionBar.with(this);
        return immersionBar;
    }

    /**
     * Removes the view only when contentView is a ViewGroup, and only direct children of it are
     * affected.
     */
    private void removeFromParent(View view) {
        if (contentView != null && contentView instanceof ViewGroup) {
            ((ViewGroup) contentView).removeView(view);
        }
    }

    protected void removeStateLayouts() {
        if (failLayout != null) {
            removeFromParent(failLayout);
        }

        if (emptyLayout != null) {
            removeFromParent(emptyLayout);
        }

        // Shows mainView again only when a subclass has pointed it at a view other than
        // contentView.
        if (mainView != contentView) {
            mainView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Draws a two-colour gradient background with rounded corners on the view. Both colours go
     * through ResourceCache.getColor, and the corner radius is converted from dp to pixels.
     */
    public void setRoundedBackground(int startColor, int endColor, View view, float corner) {
        ShapeDrawableBuilder.builder()
                .shape(1)
                .orientation(1)
                .gradientColors(ResourceCache.getColor(startColor), ResourceCache.getColor(endColor))
                .strokeWidth(0)
                .cornerRadius(ScreenUtils.dipToPx(corner))
                .into(view);
    }

    protected void initImmersionBar() {
        // A listener registered in CallbackHub replaces the default styling and receives the new
        // bar and the dark-font choice.
        CallbackHub.ResultListener listener = CallbackHub.getInstance().getListener();
        if (listener != null) {
            // 应用自有设计实现
            listener.onResult(getImmersionBar(), isDarkFont());
        } else {
            // 默认实现
            getImmersionBar()
                    .statusBarDarkFont(isDarkFont())
                    .fitsSystemWindows(true)
                    .init();

        }
    }

    protected void saveMainView() {
        mainView = contentView;
    }

    public void showContent() {
        removeStateLayouts();
    }

    /**
     * Holds the activity only through a WeakReference and runs on the main looper, so queued
     * messages do not keep a destroyed activity alive.
     */
    private static class ActivityHandler extends Handler {
        private final WeakReference<BaseActivity> activityRef;

        ActivityHandler(BaseActivity activity) {
            super(Looper.getMainLooper());
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(final Message msg) {
            final BaseActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            // Message 26 shows msg.obj as a toast, on the previous activity if one exists and
            // otherwise on the top one. An arg1 of 0 or less gives 2000 ms; arg1 = 3500 gives 3500
            // ms.
            if (msg.what == 26) {
                Activity currentActivity = ActivityStack.getInstance().getPreviousActivity();
                int length = msg.arg1 <= 0 ? 2000 : msg.arg1;
                if (currentActivity != null) {
                    ToastUtils.showWithDuration(currentActivity, (String) msg.obj, length);
                } else {
                    currentActivity = ActivityStack.getInstance().getTopActivity();
                    if (currentActivity != null) {
                        ToastUtils.showWithDuration(currentActivity, (String) msg.obj, length);
                    }
                }
            }
        }
    }
}
