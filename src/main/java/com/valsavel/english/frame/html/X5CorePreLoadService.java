/*
 * An IntentService that, for each start intent, calls QbSdk.initX5Environment on its worker thread
 * with the application context and the preInitCallback field.
 */
package com.valsavel.english.frame.html;

import android.app.IntentService;
import android.content.Intent;

import androidx.annotation.Nullable;

import com.tencent.smtt.sdk.QbSdk;

/**
 * 提前加载内核
 */
public class X5CorePreLoadService extends IntentService {
    /**
     * Passed to the IntentService constructor, which uses it as the worker thread's name.
     */
    private static final String serviceName = X5CorePreLoadService.class.getSimpleName();

    public X5CorePreLoadService() {
        super(serviceName);
    }

    private void preloadX5Core(){
        QbSdk.initX5Environment(getApplicationContext(),preInitCallback);
    }

    QbSdk.PreInitCallback preInitCallback = new QbSdk.PreInitCallback() {

        @Override
        public void onCoreInitFinished() {

        }

        @Override
        public void onViewInitFinished(boolean b) {

        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    protected void onHandleIntent(@Nullable Intent intent) {
        preloadX5Core();
    }

    @Override
    public int onStartCommand(@Nullable Intent intent, int flags, int startId) {
        // Calling super keeps IntentService queueing the intent for onHandleIntent, and
        // START_STICKY asks the system to recreate the service if it is killed.
        super.onStartCommand(intent, flags, startId);
        return START_STICKY;
    }
}
