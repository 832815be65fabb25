/*
 * Boots the app as a device launcher would, without naming any app class: the launcher intent is
 * resolved through the package manager, and the activity class is loaded by name. The local API
 * server starts once for the whole class. After the main looper has run, the visible texts of the
 * window and of every showing dialog are printed depth first, and the decor view is drawn into a
 * PNG.
 */
package start;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;

import stub.server.ApiServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app in its host, Robolectric: the application the manifest names, then the activity
 * its launcher intent resolves to, with the server stand-in on this machine. Prints the texts on
 * the screen and saves a screenshot to target/app-start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
public class AppStart {
    private static ApiServer server;

    @BeforeClass
    public static void startServer() {
        // Port 0 lets the OS pick a free port, and host() then reports the real one.
        server = ApiServer.start(0);
        // Set before the test builds the activity, so the value is already in place when the app
        // starts.
        System.setProperty("english.api.host", server.host());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void start() throws Exception {
        android.content.Context app = RuntimeEnvironment.getApplication();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        // Takes the first launcher activity of this package. An empty result makes get(0) throw.
        ResolveInfo info = app.getPackageManager().queryIntentActivities(launcher, 0).get(0);
        // Makes the intent explicit, as a launcher's intent is, so the activity receives the
        // intent it would get on a device.
        launcher.setClassName(info.activityInfo.packageName, info.activityInfo.name);
        @SuppressWarnings("unchecked")
        Class<? extends Activity> activityClass = (Class<? extends Activity>) Class.forName(info.activityInfo.name);
        Activity activity = Robolectric.buildActivity(activityClass, launcher).setup().get();
        // Runs 40 rounds. Each advances the main looper's clock by 100 ms and runs what is due,
        // then sleeps 50 ms of real time for work off the main thread. In total that is 4 s of
        // looper time and about 2 s of wall time.
        for (int i = 0; i < 40; i++) {
            ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
        View root = activity.getWindow().getDecorView();
        System.out.println("Application: " + app.getClass().getName() + ", screen: " + activity.getClass().getName());
        printTexts(root);
        // getShownDialogs also lists dialogs that were later dismissed, hence the isShowing check.
        for (android.app.Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                System.out.println("Dialog:");
                printTexts(dialog.getWindow().getDecorView());
            }
        }
        // The bitmap takes the decor view's laid-out size. With 360x740 dp at xhdpi (2 pixels per
        // dp), that is at most 720x1480 pixels.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and the target folder must already exist
        // or the stream cannot open.
        File png = new File("target/app-start.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + png.getAbsolutePath());
    }

    private static void printTexts(View view) {
        // A view that is INVISIBLE or GONE is skipped along with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
