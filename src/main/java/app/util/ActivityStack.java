/*
 * Keeps a process-wide list of activities in the order they were pushed, reached through a lazily
 * created singleton. It is used to find the top or previous activity and to finish some or all of
 * them. finishActivity and finishAllOfClass remove single entries, while finishAll empties the
 * list. The Stack is created only on the first push, so each method copes with it being null.
 */
package app.util;

import android.app.Activity;

import java.util.Stack;

/**
 * 应用程序堆栈管理类
 */
public class ActivityStack {

    private static ActivityStack instance;

    /**
     * Synchronized, so that first calls from several threads share one instance.
     */
    public static synchronized ActivityStack getInstance() {
        if (instance == null) {
            instance = new ActivityStack();
        }
        return instance;
    }

    /**
     * 保存所有的activity
     */
    private Stack<Activity> activities;

    /**
     * 压入activity
     */
    public void push(Activity activity) {
        if (activities == null) {
            activities = new Stack<>();
        }
        activities.add(activity);
    }

    /**
     * 退出堆栈中所有的activity
     */
    public void finishAll() {
        if (activities != null) {
            // Finishes each non-null entry from the bottom up, then clears the list so that no
            // finished activity stays listed.
            for (int i = 0, size = activities.size(); i < size; i++) {
                if (null != activities.get(i)) {
                    activities.get(i).finish();
                }
            }
            activities.clear();
        }
    }

    /**
     * 当前栈顶的activity
     */
    public Activity getTopActivity() {
        Activity result = null;
        if (activities != null && !activities.isEmpty()) {
            int index = activities.size() - 1;
            // Walks down from the newest entry and skips null or finishing ones. With [A, B, C]
            // where C is finishing, it returns B; if every entry is finishing, it returns null.
            for (int i = index; i >= 0; i--) {
                Activity activity = activities.elementAt(i);
                if (activity != null && !activity.isFinishing()) {
                    result = activity;
                    break;
                }
            }
        }
        return result;
    }

    /**
     * 获取上一个activity
     */
    public Activity getPreviousActivity() {
        Activity activity = null;
        if (activities != null && activities.size() >= 2) {
            // Picks the second-newest entry by position alone, without the finishing check that
            // getTopActivity makes, so the result may be finishing or null.
            activity = activities.elementAt(activities.size() - 2);
        }
        return activity;
    }

    /**
     * 结束指定的Activity
     */
    public void finishActivity(Activity activity) {
        if (activities == null) {
            return;
        }
        // Removes the first matching entry. finish is called only if the activity is not already
        // finishing, and this happens even when it was not in the list.
        activities.remove(activity);
        if (!activity.isFinishing()) {
            activity.finish();
        }
    }

    /**
     * 结束指定类名的Activity
     */
    public void finishAllOfClass(Class<?> activityClass) {
        if (activities != null) {
            // Walks from the end, so removing index i does not shift entries still to be checked.
            // Subclasses of activityClass match too.
            for (int i = activities.size() - 1; i >= 0; i--) {
                if (isActivityOfClass(activities.get(i), activityClass)) {
                    activities.get(i).finish();
                    activities.remove(i);
                }
            }
        }
    }

    /**
     * 当前activity是否是给定类的实例
     */
    public boolean isActivityOfClass(Activity activity, Class<?> activityClass) {
        return activity != null && activityClass != null && activityClass.isAssignableFrom(activity.getClass());
    }

    private ActivityStack() {
    }
}
