package app.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 偏好设置包装类
 *
 */
public class SharedPrefsWrapper {

    /**
     * 上下文
     */
    private Context context;
    /**
     * 偏好设置
     */
    private SharedPreferences prefs;
    /**
     * 编辑器
     */
    private SharedPreferences.Editor editor;

    /**
     * 构造函数
     *
     * @param context 上下文
     * @param name    偏好设置名称
     */
    public SharedPrefsWrapper(Context context, String name) {
        this.context = context;
        this.prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        // One editor is created once and reused for every write.
        this.editor = prefs.edit();
    }

    /**
     * 存入一个布尔值
     *
     * @param key   键
     * @param value 值
     * @return 是否存入成功
     */
    public boolean putBoolean(String key, boolean value) {
        // Each put commits at once, so no change is left pending in the shared editor.
        editor.putBoolean(key, value);
        return commit();
    }

    /**
     * 提交游标
     *
     * @return 是否提交成功
     */
    private boolean commit() {
        // commit writes synchronously on the calling thread and returns false if the disk write
        // fails.
        return editor.commit();
    }

    /**
     * 获取布尔值
     *
     * @param key          键
     * @param defaultValue 默认值
     * @return 布尔值，找不到时返回默认值
     */
    public boolean getBoolean(String key, boolean defaultValue) {
        return prefs.getBoolean(key, defaultValue);
    }

}
