/*
 * Robolectric tests of the course picker reached from the home screen. They cover picking a book
 * whose files are already present, two downloads, a third that is blocked for a signed-out user
 * and for one without VIP, clearing the cache, a download the server answers with 404, and an
 * archive cut short on disk. The helpers share the home and picker fields: openPicker and download
 * replace them, and pickGrade, click and confirmDownload act on whichever picker was opened last.
 * So one of the first two must run before the others.
 */
package com.valsavel.english

import android.app.Dialog
import android.os.Process
import android.view.View
import android.widget.TextView
import app.util.AppConfig
import com.valsavel.english.AppTestSupport.waitFor
import com.valsavel.english.databinding.DialogVipTipsBinding
import com.valsavel.english.dialog.VipTipsDialog
import com.valsavel.english.function.activity.ChangeCourseActivity
import com.valsavel.english.login.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowProcess
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.nio.file.Files

@RunWith(RobolectricTestRunner::class)
class ChangeCourseTest {
    private val context = RuntimeEnvironment.getApplication()
    private lateinit var home: MainActivity
    private lateinit var picker: ChangeCourseActivity

    @Before
    fun setUp() {
        // Resets the event bus and the FileProvider cache left by earlier tests, and starts the
        // shared server on first use.
        AppTestSupport.server()
    }

    /**
     * Opens the course picker from the home screen's 切换课程, as a user does.
     */
    private fun openPicker() {
        home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        picker = AppTestSupport.openPicker(home)
    }

    private fun pickGrade(position: Int) {
        // itemAt lays the list out first; without a layout no view holder exists for the position.
        AppTestSupport.itemAt(picker.findViewById(R.id.rv_left)!!, position).performClick()
    }

    private fun click(id: Int) = picker.findViewById<View>(id)!!.performClick()

    private fun title() = home.findViewById<TextView>(R.id.tv_book_title)!!.text.toString()

    private fun confirmDownload() {
        val dialog: Dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<View>(R.id.right_button)!!.performClick()
    }

    /**
     * Book 6 is put on disk and chosen so that the choice has to change. The upper slot of the
     * first grade is book 5, and the choice reads 5 right after the tap with no wait, so that book
     * needs no download.
     */
    @Test
    fun book5IsChosenAtOnce() {
        AppTestSupport.putBookArchive(context, 6)
        AppConfig.setChooseBook(context, 6)
        openPicker()
        click(R.id.cl_up)
        assertEquals(5, AppConfig.getChooseBook(context))
        AppTestSupport.returnHome(home, picker)
        assertEquals("英语三起点\n(三上册)", title())
    }

    /**
     * Downloads the book in slot of the grade at position through 切换课程, and goes home.
     */
    private fun download(position: Int, slot: Int) {
        home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        AppTestSupport.downloadBook(home, position, slot)
    }

    /**
     * Two books are downloaded for free, and shown; then a third download is confirmed.
     */
    private fun downloadTwoThenAThird() {
        download(1, R.id.cl_down)
        val unpacked = File(context.filesDir, "com.valsavel.english/resource/book8/book8")
        // Every file of the server's book 8 folder must come out of the archive.
        assertEquals(File("stubs/server/books/book8").list()!!.size, unpacked.list()!!.size)
        assertEquals("英语三起点\n(四下册)", title())
        assertEquals("共8个单词，还未开始学习", home.findViewById<TextView>(R.id.tv_word_last_tips)!!.text.toString())
        download(3, R.id.cl_up)
        // The second download becomes the chosen book at once.
        assertEquals(11, AppConfig.getChooseBook(context))
        openPicker()
        pickGrade(2)
        click(R.id.cl_up)
        confirmDownload()
    }

    @Test
    fun pastTwoFreeDownloadsALoggedOutUserIsSentToLogIn() {
        downloadTwoThenAThird()
        // opened() fails unless the latest started screen is the login screen.
        AppTestSupport.opened(LoginActivity::class.java)
        assertFalse(File(context.filesDir, "com.valsavel.english/resource/book9/book9.zip").exists())
    }

    @Test
    fun pastTwoFreeDownloadsASignedInUserWithoutVipIsAskedToBuyIt() {
        AppTestSupport.signIn(context, "no-vip")
        downloadTwoThenAThird()
        // Signed in, the third download shows the VIP prompt instead of starting.
        val prompt = ShadowDialog.getLatestDialog() as VipTipsDialog
        assertTrue(prompt.isShowing)
        assertEquals("下载更多课本需要开通VIP会员", (prompt.binding as DialogVipTipsBinding).tvTips.text.toString())
        assertFalse(File(context.filesDir, "com.valsavel.english/resource/book9/book9.zip").exists())
    }

    @Test
    fun clearingTheCacheFromTheMenuRemovesTheDownloadedBooks() {
        download(1, R.id.cl_down)
        home.findViewById<View>(R.id.rl_back)!!.performClick()
        val row = shadowOf(context).latestPopupWindow.contentView.findViewById<View>(R.id.tv_delete)!!
        assertEquals(View.VISIBLE, row.visibility)
        row.performClick()
        // The app ends its own process after clearing; Robolectric only records the kill, so the
        // test waits for that record.
        waitFor { ShadowProcess.wasKilled(Process.myPid()) }
        assertFalse(File(context.filesDir, "com.valsavel.english/resource").exists())
        // With the files gone, the choice falls back to book 5, and grade 1's lower book shows its
        // download icon again.
        assertEquals(5, AppConfig.getChooseBook(context))
        openPicker()
        assertEquals("英语三起点\n(三上册)", title())
        pickGrade(1)
        assertEquals(View.VISIBLE, picker.findViewById<View>(R.id.iv_download_down)!!.visibility)
    }

    @Test
    fun aFailedDownloadIsShownAndKeepsTheChoice() {
        // A server whose books folder is empty answers the archive request with 404.
        AppTestSupport.withServer(Files.createTempDirectory("no-books").toFile()) {
            openPicker()
            pickGrade(1)
            click(R.id.cl_up)
            confirmDownload()
            waitFor { ShadowToast.getLatestToast() != null }
            assertTrue(AppTestSupport.toastText().contains("404"))
            // Both the loading dialog and the picker must still be open and unchanged after the
            // failure.
            assertFalse(ShadowDialog.getLatestDialog().isShowing)
            assertFalse(picker.isFinishing)
            assertEquals(5, AppConfig.getChooseBook(context))
            assertFalse(File(context.filesDir, "com.valsavel.english/resource/book7/book7.zip").exists())
        }
    }

    @Test
    fun aBrokenArchiveClosesTheLoadingAndKeepsTheChoice() {
        AppTestSupport.putBookArchive(context, 8)
        val zip = File(context.filesDir, "com.valsavel.english/resource/book8/book8.zip")
        // The archive keeps only its first half. For example, a 1000-byte zip keeps 500 bytes,
        // which is not a readable zip.
        zip.writeBytes(zip.readBytes().copyOf(zip.length().toInt() / 2))
        openPicker()
        pickGrade(1)
        click(R.id.cl_down)
        // This waits until a dialog exists and is hidden; a null latest dialog does not end the
        // wait.
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == false }
        assertFalse(picker.isFinishing)
        assertEquals(5, AppConfig.getChooseBook(context))
        // No partly extracted files are left for a later tap to take for the book.
        assertFalse(File(zip.parentFile, "book8").exists())
    }
}
