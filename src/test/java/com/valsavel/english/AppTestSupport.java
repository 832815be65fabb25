package com.valsavel.english;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.valsavel.english.function.activity.ChangeCourseActivity;
import com.valsavel.english.login.entity.UserInfoEntity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;

import java.util.function.BooleanSupplier;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import app.network.Resource;
import app.util.AppConfig;
import login.LoginRepository;
import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import stub.server.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The server stand-in the app talks to in tests (one per test JVM), and a wait for the app's
 * background work, which reports back on the main looper.
 */
public final class AppTestSupport {
    private static ApiServer server;

    /**
     * Called at the start of each test: the server stand-in, and a process without what earlier
     * tests left in it. Robolectric runs every test in one process, where their screens, never
     * destroyed, stay subscribed to the event bus, and FileProvider keeps the files folder of the
     * test that first used it; on a device neither outlives its screens or process.
     */
    public static synchronized ApiServer server() {
        ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
        ReflectionHelpers.<HashMap<?, ?>>getStaticField(FileProvider.class, "sCache").clear();
        return running();
    }

    private static synchronized ApiServer running() {
        if (server == null) {
            server = ApiServer.start(0);
            System.setProperty("english.api.host", server.host());
        }
        return server;
    }

    /**
     * Runs with another server on the port: none (a transport failure) when booksRoot is null,
     * else a fresh one serving the book archives from booksRoot. Then brings the usual one back.
     */
    public static synchronized void withServer(File booksRoot, Runnable run) {
        int port = running().port();
        server.stop();
        ApiServer other = booksRoot == null ? null : ApiServer.start(port, booksRoot);
        try {
            run.run();
        } finally {
            if (other != null) {
                other.stop();
            }
            server = ApiServer.start(port);
        }
    }

    /**
     * Signs in as the app's login does: the server's login call, then the user id and token kept.
     */
    public static String signIn(Context context, String openid) {
        running();
        MutableLiveData<Resource<UserInfoEntity>> result = LoginRepository.INSTANCE.requestWechatLogin(openid, "wx-" + openid);
        waitFor(() -> result.getValue() != null);
        UserInfoEntity user = result.getValue().getData();
        AppConfig.setUserId(context, user.getUserId());
        AppConfig.setUserToken(context, user.getToken());
        return user.getUserId();
    }

    /**
     * Puts book id's archive where the app keeps a downloaded book, made from the stand-in's
     * files; returns how many files it holds.
     */
    public static int putBookArchive(Context context, int id) throws IOException {
        File bookDir = new File(context.getFilesDir(), "com.valsavel.english/resource/book" + id);
        bookDir.mkdirs();
        File[] files = new File("stubs/server/books/book" + id).listFiles();
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(new File(bookDir, "book" + id + ".zip")))) {
            for (File file : files) {
                zip.putNextEntry(new ZipEntry(file.getName()));
                try (FileInputStream in = new FileInputStream(file)) {
                    in.transferTo(zip);
                }
            }
        }
        return files.length;
    }

    /**
     * Opens the course picker from the home screen's 切换课程, as a user does.
     */
    public static ChangeCourseActivity openPicker(Activity home) {
        home.findViewById(R.id.rl_operation).performClick();
        Intent intent = shadowOf(home).getNextStartedActivityForResult().intent;
        return Robolectric.buildActivity(ChangeCourseActivity.class, intent).setup().get();
    }

    /**
     * Downloads through 切换课程 the book in slot (cl_up or cl_down) of the grade at position,
     * and hands the picker's result back to the home screen.
     */
    public static void downloadBook(Activity home, int position, int slot) {
        ChangeCourseActivity picker = openPicker(home);
        itemAt(picker.findViewById(R.id.rv_left), position).performClick();
        picker.findViewById(slot).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.right_button).performClick();
        waitFor(picker::isFinishing);
        returnHome(home, picker);
    }

    /**
     * Hands the finished picker's result back to the home screen.
     */
    public static void returnHome(Activity home, Activity picker) {
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        shadowOf(home).receiveResult(new Intent(home, ChangeCourseActivity.class), Activity.RESULT_OK, new Intent());
    }

    /**
     * The row at position of a list, laid out as on a screen.
     */
    public static View itemAt(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * The screen the last navigation started, created from its intent as the system would.
     */
    public static <T extends Activity> T opened(Class<T> screen) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /**
     * The text of the last toast, or null when none was shown.
     */
    public static String toastText() {
        Toast toast = ShadowToast.getLatestToast();
        return toast == null ? null : ((TextView) toast.getView().findViewById(R.id.tv_content)).getText().toString();
    }

    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
