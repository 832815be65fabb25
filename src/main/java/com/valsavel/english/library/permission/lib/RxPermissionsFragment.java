/*
 * Receives runtime-permission results for one request code and turns each granted or denied
 * permission into a single Permission event on its matching PublishSubject. Subjects are kept in a
 * map keyed by permission name. dispatchResults looks each one up, emits one value and then
 * completes it.
 */
package com.valsavel.english.library.permission.lib;

import android.annotation.TargetApi;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import io.reactivex.subjects.PublishSubject;

import java.util.HashMap;
import java.util.Map;

/**
 * 权限子碎片
 */
public class RxPermissionsFragment extends Fragment {

    // Contains all the current permission requests.
    // Once granted or denied, they are removed from it.
    private boolean debug;
    /**
     * Keyed by permission name. An entry is removed as soon as its result is dispatched.
     */
    private Map<String, PublishSubject<Permission>> mSubjects = new HashMap<>();

    /**
     * 调试日志
     *
     * @param message 权限信息
     */
    void logDebug(String message) {
        if (debug) {
            Object lock = PermissionLock.lock;
        }
    }

    /**
     * 返回结果
     *
     * @param permissions 权限
     * @param grantResults 结论
     * @param shouldShowRequestPermissionRationale 是否应该显示请求权限理由
     */
    void dispatchResults(String[] permissions, int[] grantResults, boolean[] shouldShowRequestPermissionRationale) {
        int size = permissions.length;
        for (int i = 0; i < size; i++) {
            logDebug("onRequestPermissionsResult  " + permissions[i]);
            PublishSubject<Permission> subject = mSubjects.get(permissions[i]);
            // A permission with no subject ends the whole loop, so later permissions in the same
            // result array are not dispatched.
            if (subject == null) {
                // Subject no longer exists
                Object lock = PermissionLock.lock;
                return;
            }
            // Removed before emitting, so a repeated result for the same permission finds no
            // subject.
            mSubjects.remove(permissions[i]);
            boolean granted = grantResults[i] == PackageManager.PERMISSION_GRANTED;
            subject.onNext(new Permission(permissions[i], granted, shouldShowRequestPermissionRationale[i]));
            // Completing right after one value means each subscriber receives exactly one
            // Permission and then finishes.
            subject.onComplete();
        }
    }

    /**
     * 创建
     *
     * @param savedInstanceState 保存实例状态
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps this fragment and its subject map alive across configuration changes, so pending
        // requests survive rotation.
        setRetainInstance(true);
    }

    /**
     * 处理权限的返回结果
     *
     * @param requestCode 请求代码
     * @param permissions 权限
     * @param grantResults 授予结果
     */
    @TargetApi(Build.VERSION_CODES.M)
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 42 is handled. Results for any other code are ignored.
        if (requestCode != 42) {
            return ;
        }
        // The three arrays share indices, so index i of each refers to permissions[i].
        // dispatchResults relies on all three having the same length.
        boolean[] shouldShowRequestPermissionRationale = new boolean[permissions.length];
        for (int i = 0; i < permissions.length; i++) {
            shouldShowRequestPermissionRationale[i] = shouldShowRequestPermissionRationale(permissions[i]);
        }
        dispatchResults(permissions, grantResults, shouldShowRequestPermissionRationale);
    }

}
