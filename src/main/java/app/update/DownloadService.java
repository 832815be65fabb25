/*
 * Downloads an APK from the URL in its start intent into the file that UpdateFiles prepares, and
 * shows the progress in a notification. onStartCommand reads the extras, recreates the target
 * file, posts a 0% notification and starts a worker thread. The worker reports back through the
 * handler: what 0 means failure, what 1 carries the percent in arg1, and what 2 clears the
 * notification. On Android 8.0 and later, onCreate also moves the service to the foreground with a
 * separate notification under id 1.
 */
package app.update;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;

import androidx.core.app.NotificationCompat;

import com.valsavel.english.BaseApplication;
import com.valsavel.english.R;

import app.config.ApkDownloadedEvent;
import app.event.EventBusHelper;
import app.util.ResourceCache;
import app.util.ToastUtils;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class DownloadService extends Service {
    private NotificationCompat.Builder notificationBuilder;
    private NotificationManager notificationManager;
    /**
     * Static, so every instance notifies and cancels under the same id, and a new download
     * replaces the progress shown by an earlier one.
     */
    private static int notificationId = 100000000;
    private String downloadUrl, appName;

    /**
     * A Handler built without a Looper binds to the thread constructing the service, which is the
     * main thread, so the notification and toast work runs there rather than on the download
     * thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0://下载失败
                    showToast(getString(R.string.update_error));
                    stopSelf();
                    // The delayed case 2 still runs after stopSelf, because nothing removes
                    // pending messages, and it clears the notification two seconds after the
                    // failure.
                    handler.sendEmptyMessageDelayed(2, 2000);
                    break;
                case 1://下载中
                    int progress = msg.arg1;
                    // The bar's maximum is 100, so arg1 is read directly as a percent.
                    notificationBuilder.setContentIntent(null).setProgress(100, progress, false);

                    // Below 100 the notification carries FLAG_NO_CLEAR so it can't be swiped away
                    // mid-download; the finished notification is built without that flag.
                    if (progress != 100) {
                        Notification notification = notificationBuilder.build();
                        notification.flags |= Notification.FLAG_NO_CLEAR;
                        notificationManager.notify(notificationId, notification);
                    } else {//下载完成
                        notificationBuilder.setContentText(getString(R.string.update_finish));
                        notificationManager.notify(notificationId, notificationBuilder.build());
                        stopSelf();
                        handler.sendEmptyMessageDelayed(2, 2000);
                        // Completion is only ever signalled here, when a progress message reaches
                        // 100; runDownload sends nothing on success.
                        EventBusHelper.post(new ApkDownloadedEvent(true));
                    }
                    break;
                case 2:
                    cancelNotification(notificationId);
                    break;
            }
        }
    };

    private void showToast(String msg) {
        ToastUtils.showShort(this, msg);
    }


    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void cancelNotification(int id) {
        if (this.notificationManager != null) {
            this.notificationManager.cancel(id);
        }
    }

    private void showProgressNotification() {
        Context context = BaseApplication.Companion.getInstance();
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Recreating a channel with an existing id does not duplicate it, so calling this on
            // every start command is harmless.
            NotificationChannel channel = new NotificationChannel("PUSH_NOTIFY_ID", "PUSH_NOTIFY_NAME", NotificationManager.IMPORTANCE_HIGH);
            notificationManager.createNotificationChannel(channel);
        }
        notificationBuilder = new NotificationCompat.Builder(this);
        notificationBuilder.
                setSmallIcon(R.mipmap.ic_launcher).
                setTicker("开始下载").
                setPriority(3).
                setContentTitle("英语同步点读更新").
                setContentText("正在下载").
                setProgress(100, 0, false).
                setOngoing(false).
                        setColor(ResourceCache.getColor(R.color.colorPrimary))
                .setChannelId("PUSH_NOTIFY_ID").
                setAutoCancel(true);
        Notification notification = notificationBuilder.build();

        // Posts the initial 0% bar under the shared id, which later progress messages then update
        // in place.
        notificationManager.notify(notificationId, notification);
    }


    @Override
    public void onCreate() {
        super.onCreate();
        // A service started with startForegroundService must call startForeground soon after, or
        // the system stops it. This minimal notification uses its own channel and id 1, so the
        // progress notification stays separate.
        NotificationManager notificationManager = (NotificationManager) BaseApplication.Companion.getInstance().getSystemService(Context.NOTIFICATION_SERVICE);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel("download_apk", "英语同步点读", NotificationManager.IMPORTANCE_HIGH);
            notificationManager.createNotificationChannel(notificationChannel);

            Notification notification = new Notification.Builder(getApplicationContext(), "download_apk")
                    .setSmallIcon(R.mipmap.ic_launcher).build();
            startForeground(1, notification);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        stopSelf();
    }

    //開始下載的入口
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_REDELIVER_INTENT makes the system resend this intent if the process dies. Since
        // prepareApkFile recreates the file, the download then restarts from zero.
        downloadUrl = intent.getStringExtra("download_url");
        appName = intent.getStringExtra("app_name");
        // Must run before the thread starts, because runDownload reads UpdateFiles.apkFile.
        UpdateFiles.prepareApkFile(appName);
        showProgressNotification();
        startDownloadThread();
        return START_REDELIVER_INTENT;
    }

    //開啟一個新的thread去處理下載
    private void startDownloadThread() {
        // Network I/O is not allowed on the main thread, so the transfer runs on its own thread.
        new Thread(() -> runDownload()).start();
    }

    //執行下載
    private void runDownload() {
        try {
            // A false result means the byte count did not match the announced length; it ends in
            // the same failure message as an exception.
            boolean result = downloadFile(downloadUrl, UpdateFiles.apkFile.toString());
            if (!result) {
                handler.sendEmptyMessage(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
            handler.sendEmptyMessage(0);
        }
    }

    //下載檔案，并回报進度
    private boolean downloadFile(String uri, String fileName) throws Exception {
        URL url = new URL(uri);
        HttpURLConnection conn = (HttpURLConnection) url.openConnection();
        conn.setConnectTimeout(60000);
        conn.setRequestMethod("GET");
        conn.setReadTimeout(60000);
        // getContentLength returns -1 when the server sends no length, which leads to the branch
        // after the loop.
        long contentLength = conn.getContentLength();
        int code = conn.getResponseCode();
        // Only 404 is rejected here; other codes from 400 up make getInputStream throw, which also
        // ends in message 0.
        if (code == 404) {
            throw new Exception("fail!");
        }
        InputStream is = conn.getInputStream();
        // Opened with append false, so any earlier bytes in the file are overwritten.
        FileOutputStream fileOutputStream = new FileOutputStream(fileName, false);
        byte buf[] = new byte[1024];
        int len = 0;
        int lastProgress = 0;
        long readLength = 0L;
        try {
            while ((len = is.read(buf)) != -1) {
                fileOutputStream.write(buf, 0, len);
                readLength += len;
                // The 100L factor keeps the arithmetic in long. Example: readLength 300,000 of
                // contentLength 2,000,000 gives 30,000,000 / 2,000,000 = 15. An unknown length
                // reports 0.
                int curProgress = contentLength > 0 ? (int) (100L * readLength / contentLength) : 0;
                // Throttles messages to steps of at least 5 points. With lastProgress 10, a value
                // of 14 is skipped and 15 is sent; 100 is always sent, so completion isn't lost.
                if (curProgress - lastProgress < 5 && curProgress < 100) {
                    continue;
                }
                lastProgress = curProgress;
                Message message = Message.obtain();
                message.what = 1;
                message.arg1 = curProgress;
                handler.sendMessage(message);
            }
        } finally {
            // Runs on both normal and exceptional exit, so the connection and both streams are
            // released either way.
            conn.disconnect();
            is.close();
            fileOutputStream.close();
        }
        // Without a length (a chunked answer) the whole file has come once the stream ends.
        if (contentLength < 0) {
            contentLength = readLength;
            // obtainMessage(1, 100, 0) sets arg1 to 100, so the handler takes the same completion
            // path as a known-length download.
            handler.obtainMessage(1, 100, 0).sendToTarget();
        }
        // With a known length, a stream that ends early gives fewer bytes than announced, and the
        // download is reported as failed.
        return readLength == contentLength;
    }
}
