/*
 * Small view helpers: a findViewById wrapper whose return type comes from the caller, and a click
 * binding that uses RxBinding with throttleFirst to drop repeated taps within a time window.
 */
package app.util;

import android.view.View;

import androidx.annotation.IdRes;

import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.disposables.Disposable;

import io.reactivex.Observer;

import java.util.concurrent.TimeUnit;

public class ViewUtils {

    /**
     * 使用findViewById查找View
     *
     * @param view  ContentView
     * @param resId Res的ID
     * @param <T>   View
     * @return View
     */
    public static <T extends View> T findView(View view, @IdRes int resId) {
        // T is inferred from the call site, so a wrong type fails with a ClassCastException where
        // the caller assigns the result.
        return view.findViewById(resId);
    }

    /**
     * 设置控件防抖点击
     *
     * @param view        需要防抖点击的View
     * @param intervalTme 间隔时间
     * @param listener    点击回调
     */
    public static void setThrottledClickListener(final View view, long intervalTme,
                                                 final View.OnClickListener listener) {
        // throttleFirst lets the first click through and then ignores clicks for intervalTme
        // milliseconds. With 500, taps at 0, 200 and 600 ms call the listener at 0 and at 600.
        RxView.clicks(view).throttleFirst(intervalTme, TimeUnit.MILLISECONDS)
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Object o) {
                        // The listener always receives the bound view, not the item RxBinding
                        // emits.
                        listener.onClick(view);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

}
