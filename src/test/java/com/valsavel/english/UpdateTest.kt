/*
 * Robolectric tests of the in-app update. Launching MainActivity makes the app ask the test server
 * for its latest version, and a newer version is offered in a dialog that is found by its
 * version_name_txt view. Confirming it starts DownloadService, which the tests build and run
 * themselves from the recorded intent. A good download ends with the APK in filesDir and an
 * ACTION_VIEW install intent; a failed one ends with a "下载失败" toast. The server object holds the
 * latest version and the chunked flag, and setUp resets both before each test.
 */
package com.valsavel.english

import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageInfo
import android.view.View
import android.widget.TextView
import app.update.DownloadService
import com.valsavel.english.AppTestSupport.toastText
import com.valsavel.english.AppTestSupport.waitFor
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import user.UserManager
import java.io.File

@RunWith(RobolectricTestRunner::class)
class UpdateTest {
    private val context = RuntimeEnvironment.getApplication()
    private val server = AppTestSupport.server()
    /**
     * A 1.1.0 download is expected to land at this path. The install URI in the first test names
     * the same file under the fileprovider's apk path.
     */
    private val apk = File(context.filesDir, "com.valsavel.english/apk/english-1.1.0.apk")

    @Before
    fun setUp() {
        // Tests change the latest version and the chunking, so each test starts again from 1.1.0
        // served with a Content-Length.
        server.latestVersion = "1.1.0"
        server.setApkChunked(false)
        UserManager.saveUserGoods(null)
        // Makes canRequestPackageInstalls() answer true, so the install step sees the permission
        // as granted.
        shadowOf(context.packageManager).setCanRequestPackageInstalls(true)
    }

    private fun start() = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    /**
     * Returns the last dialog still showing that holds a version_name_txt view, or null. Loading
     * dialogs and the mobile-data question are passed over.
     */
    private fun updateDialog(): Dialog? =
        ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && it.findViewById<View>(R.id.version_name_txt) != null }


    /**
     * Confirms the update dialog (and the mobile-data question, when asked); returns the started
     * download service, created and started as the system would.
     */
    private fun confirmDownload(): DownloadService {
        updateDialog()!!.findViewById<View>(R.id.right_button)!!.performClick()
        // The mobile-data question is told apart from other dialogs by its msg_txt view, and its
        // left_button is the one pressed.
        ShadowDialog.getLatestDialog().takeIf { it.isShowing && it.findViewById<View>(R.id.msg_txt) != null }
            ?.findViewById<View>(R.id.left_button)!!.performClick()
        // Robolectric records started services instead of running them, so the intent is taken
        // here and checked to name DownloadService.
        val intent = shadowOf(context).nextStartedService
        assertEquals(DownloadService::class.java.name, intent.component!!.className)
        // Drives the service as the system would: onCreate, then onStartCommand with flags 0 and
        // start id 1.
        return Robolectric.buildService(DownloadService::class.java, intent).create().startCommand(0, 1).get()
    }

    @Test
    fun aNewerVersionIsOfferedDownloadedAndInstalled() {
        start()
        waitFor { updateDialog() != null }
        assertEquals("最新版本：1.1.0", updateDialog()!!.findViewById<TextView>(R.id.version_name_txt)!!.text.toString())
        // Registered before the download so that getPackageArchiveInfo on the download path
        // reports version 1.1.0, code 2.
        shadowOf(context.packageManager).setPackageArchiveInfo(apk.path, PackageInfo().apply { versionName = "1.1.0"; versionCode = 2 })
        confirmDownload()
        waitFor { shadowOf(context).peekNextStartedActivity()?.action == Intent.ACTION_VIEW }
        val install = shadowOf(context).nextStartedActivity
        assertEquals("application/vnd.android.package-archive", install.type)
        assertEquals("content://com.valsavel.english.fileprovider/apk/english-1.1.0.apk", install.data.toString())
        // The file must match the served bytes exactly, not merely exist.
        assertArrayEquals(server.apkBytes, apk.readBytes())
    }

    @Test
    fun aTwoDigitVersionPartIsNewerAndAnApkSentWithoutALengthInstalls() {
        // Compared as text, "1.10.0" sorts below "1.9.0" because '1' < '9'. The dialog is still
        // expected, so the version parts must be compared as numbers: 10 > 9.
        shadowOf(context.packageManager).getInternalMutablePackageInfo(context.packageName).versionName = "1.9.0"
        server.latestVersion = "1.10.0"
        // No Content-Length is sent, so the download cannot know the total size in advance.
        server.setApkChunked(true)
        start()
        waitFor { updateDialog() != null }
        val apk = File(context.filesDir, "com.valsavel.english/apk/english-1.10.0.apk")
        shadowOf(context.packageManager).setPackageArchiveInfo(apk.path, PackageInfo().apply { versionName = "1.10.0"; versionCode = 2 })
        confirmDownload()
        waitFor { shadowOf(context).peekNextStartedActivity()?.action == Intent.ACTION_VIEW }
        assertArrayEquals(server.apkBytes, apk.readBytes())
    }

    @Test
    fun theSameVersionOffersNothing() {
        // 1.0.0 is the version the app runs as here, so no dialog and no toast are expected after
        // start-up.
        server.latestVersion = "1.0.0"
        start()
        // Waits until start-up has stored a server URL before asserting. Asserting at once could
        // pass before any answer had arrived.
        waitFor { UserManager.getServerUrl().isNotEmpty() }
        assertNull(updateDialog())
        assertNull(toastText())
    }

    /**
     * Starts with 1.0.0 as the server's latest, then taps the menu's 检查更新 with latest on the
     * server; waits for the loading dialog to close.
     */
    private fun checkFromTheMenu(latest: String) {
        // With 1.0.0 as the latest, the start-up check finds nothing, so anything shown afterwards
        // comes from the menu check.
        server.latestVersion = "1.0.0"
        val home = start()
        waitFor { UserManager.getServerUrl().isNotEmpty() }
        server.latestVersion = latest
        // rl_back opens a popup window whose tv_update item starts the check.
        home.findViewById<View>(R.id.rl_back)!!.performClick()
        shadowOf(context).latestPopupWindow.contentView.findViewById<View>(R.id.tv_update)!!.performClick()
        // Taken right after the click, the latest dialog is the loading dialog.
        val loading = ShadowDialog.getLatestDialog()
        waitFor { !loading.isShowing }
    }

    @Test
    fun theMenuCheckShowsTheLoadingDialogThenTheNewVersion() {
        checkFromTheMenu("1.1.0")
        waitFor { updateDialog() != null }
    }

    @Test
    fun theMenuCheckWithNothingNewerSaysSo() {
        checkFromTheMenu("1.0.0")
        // The start's own check may answer first and close the loading dialog early.
        waitFor { toastText() == "当前已是最新版本：1.0.0" }
        assertNull(updateDialog())
    }

    @Test
    fun aFailedDownloadIsShownAndNotInstalled() {
        start()
        waitFor { updateDialog() != null }
        // The 1.1.0 dialog is already showing. The server now serves the APK only under the 1.2.0
        // name, so the 1.1.0 download fails.
        server.latestVersion = "1.2.0"
        confirmDownload()
        waitFor { toastText() == "下载失败" }
        assertNull(shadowOf(context).nextStartedActivity)
        // A missing file also has length 0, so this holds whether the failure left an empty file
        // or no file at all.
        assertFalse(apk.length() > 0)
        // A second start must still offer the newer version, so a failed download does not block
        // later offers.
        start()
        waitFor { updateDialog()?.findViewById<TextView>(R.id.version_name_txt)?.text.toString() == "最新版本：1.2.0" }
    }
}
