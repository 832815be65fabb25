/*
 * Holds one process-wide SharedPrefsWrapper over the "common_share_preferences" file. The instance
 * is created lazily, and getPreferences returns null until init has run; each later init call
 * replaces the wrapper.
 */
package app.util;

import android.content.Context;

import androidx.annotation.Nullable;

/**
 * 偏好设置（SharedPreferences）管理器
 */
public class PreferencesManager {

    private static volatile PreferencesManager instance;
    /**
     * 上下文
     */
    private Context context;
    /**
     * 偏好设置
     */
    private SharedPrefsWrapper preferences;

    /**
     * 获取 偏好设置管理器的实例
     *
     * @return {@link PreferencesManager}
     */
    public static PreferencesManager getInstance() {
        // Double-checked locking: the volatile field makes a fully built instance visible to other
        // threads, and the second check inside the lock stops two threads from each creating one.
        if (instance == null) {
            synchronized (PreferencesManager.class) {
                if (instance == null) {
                    instance = new PreferencesManager();
                }
            }
        }
        return instance;
    }

    /**
     * 初始化 偏好设置
     *
     * @param context 上下文
     */
    public void init(Context context) {
        this.context = context;
        preferences = new SharedPrefsWrapper(context, "common_share_preferences");
    }


    /**
     * 构造函数
     */
    private PreferencesManager() {
    }

    /**
     * 获取 偏好设置
     *
     * @return {@link SharedPrefsWrapper}
     */
    @Nullable
    public SharedPrefsWrapper getPreferences() {
        return preferences;
    }

}
