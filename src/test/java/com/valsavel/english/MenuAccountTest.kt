/*
 * Robolectric tests of the rows in the title-bar menu, and of the consent dialog shown at first
 * start. The rows covered are signing in and out, feedback, orders, share, and the disclaimer and
 * privacy pages. Each test starts a new home screen through start() before menu() can be used,
 * because menu() clicks on that screen. The popup it opens is read back from the application's
 * shadow. The server field resets the shared process state for each test instance, and setUp
 * clears the stored goods so an earlier sign-in does not change what the menu shows.
 */
package com.valsavel.english

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.CheckBox
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import app.util.AppConfig
import app.util.PreferencesManager
import com.valsavel.english.AppTestSupport.opened
import com.valsavel.english.AppTestSupport.toastText
import com.valsavel.english.AppTestSupport.waitFor
import com.valsavel.english.base.BaseHtmlActivity
import com.valsavel.english.databinding.PrivacyDialogViewBinding
import com.valsavel.english.databinding.UserAgreementReturnDialogLayoutBinding
import com.valsavel.english.dialog.LoginPrivacyDialog
import com.valsavel.english.dialog.PrivacyDialog
import com.valsavel.english.dialog.PrivacyReturnDialog
import com.valsavel.english.function.activity.FeedBackActivity
import com.valsavel.english.function.activity.MineOrderActivity
import com.valsavel.english.login.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import user.UserManager
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class MenuAccountTest {
    private val context = RuntimeEnvironment.getApplication()
    private val server = AppTestSupport.server()
    private lateinit var home: MainActivity

    @Before
    fun setUp() {
        UserManager.saveUserGoods(null)
    }

    private fun start() {
        home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    /**
     * Opens the menu from the title bar and taps one of its rows; returns the menu.
     */
    private fun menu(row: Int? = null): View {
        // Each call opens a new popup; the one returned is the latest, so rows from an older call
        // are not used.
        home.findViewById<View>(R.id.rl_back)!!.performClick()
        val menu = shadowOf(context).latestPopupWindow.contentView
        row?.let { menu.findViewById<View>(it)!!.performClick() }
        return menu
    }



    @Test
    fun logInFromTheMenuAfterAgreeingThenLogOut() {
        start()
        menu(R.id.tv_login)
        val login = opened(LoginActivity::class.java)
        // The first tap comes before the agreement box is checked, so it brings up the consent
        // prompt instead of signing in.
        login.findViewById<View>(R.id.ll_login)!!.performClick()
        val prompt = ShadowDialog.getLatestDialog() as LoginPrivacyDialog
        prompt.findViewById<View>(R.id.tv_agree)!!.performClick()
        assertTrue(login.findViewById<CheckBox>(R.id.checkbox_agree)!!.isChecked)
        // Lets one second pass on both the looper clock and the wall clock before the second tap
        // on the same button.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        Thread.sleep(1000)
        login.findViewById<View>(R.id.ll_login)!!.performClick()
        waitFor { login.isFinishing }
        assertEquals(server.userIdOf("local-wechat-user"), AppConfig.getUserId(context))
        // Signing in also fetches the goods; the menu is opened only once they have arrived.
        waitFor { UserManager.getServerUrl().isNotEmpty() }
        val header = menu()
        assertEquals(View.GONE, header.findViewById<View>(R.id.tv_login)!!.visibility)
        // The shown id must end with the id the server gave this openid.
        assertTrue(header.findViewById<TextView>(R.id.tv_user_id)!!.text.endsWith(server.userIdOf("local-wechat-user")))
        // Signing out clears the stored user id, and a menu opened afterwards offers sign-in
        // again.
        header.findViewById<View>(R.id.tv_login_out)!!.performClick()
        assertEquals("", AppConfig.getUserId(context))
        assertEquals(View.VISIBLE, menu().findViewById<View>(R.id.tv_login)!!.visibility)
    }

    @Test
    fun feedbackIsRefusedWhenEmptyAndReachesTheServerWhenFilled() {
        start()
        menu(R.id.tv_contact_us)
        val feedback = opened(FeedBackActivity::class.java)
        // The submit tap with an empty field is refused with a toast and no screen change.
        feedback.findViewById<View>(R.id.tv_submit)!!.performClick()
        assertEquals("请输入反馈内容", toastText())
        feedback.findViewById<EditText>(R.id.edit_feedback)!!.setText("希望增加更多课本")
        // The counter shows the eight characters typed against its limit of 300.
        assertEquals("8/300", feedback.findViewById<TextView>(R.id.tv_num)!!.text.toString())
        // Keeps at least 600 ms of wall-clock time between the two taps on submit.
        Thread.sleep(600)
        feedback.findViewById<View>(R.id.tv_submit)!!.performClick()
        waitFor { feedback.isFinishing }
        assertEquals("提交成功，感谢您的反馈", toastText())
        // The text must reach the server unchanged.
        assertTrue(server.opinions.contains("希望增加更多课本"))
    }

    @Test
    fun ordersShowTheEmptyViewWhenThereAreNone() {
        AppTestSupport.signIn(context, "orders")
        start()
        menu(R.id.tv_order)
        val orders = opened(MineOrderActivity::class.java)
        // The order list loads in the background, so the empty view is awaited.
        waitFor { orders.findViewById<View>(R.id.ll_empty)!!.visibility == View.VISIBLE }
    }

    @Test
    fun shareOffersTheAppLinkThroughTheSystemSheet() {
        start()
        menu(R.id.tv_share)
        // Share starts the system chooser, and the text to send is wrapped inside its
        // EXTRA_INTENT.
        val chooser = shadowOf(context).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT)!!.contains("https://h5coml.vivo.com.cn/"))
    }

    @Test
    fun theDisclaimerAndPrivacyPagesOpenTheirAddresses() {
        start()
        lateinit var page: BaseHtmlActivity
        lateinit var web: WebView
        // Each row opens its own page; after the loop, page and web belong to the second row, the
        // privacy page.
        for ((row, url) in listOf(R.id.tv_disclaimer to "http://api.app.example/userProtocol.html", R.id.tv_privacy_agreement to "http://api.app.example/privacyA.html")) {
            menu(row)
            page = opened(BaseHtmlActivity::class.java)
            web = page.findViewById<FrameLayout>(R.id.fl_webview)!!.getChildAt(0) as WebView
            assertEquals(url, shadowOf(web).lastLoadedUrl)
        }
        // This checks the WebView's mixed-content setting on the last page opened.
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, web.settings.mixedContentMode)
        // A link followed in the page: back returns to the page once and keeps the screen.
        shadowOf(web).pushEntryToHistory("http://api.app.example/privacyA.html")
        // With two history entries the WebView can go back, so back is used for the page rather
        // than the screen.
        shadowOf(web).pushEntryToHistory("http://api.app.example/userProtocol.html")
        page.onBackPressed()
        assertEquals(1, shadowOf(web).goBackInvocations)
        assertFalse(page.isFinishing)
    }

    /**
     * The latest dialog of the given type that is still showing, or null when none is.
     */
    private fun shown(type: Class<out Dialog>) = ShadowDialog.getShownDialogs().lastOrNull { type.isInstance(it) && it.isShowing }

    @Test
    fun refusingConsentOnceOffersItAgainAndAgreeingIsRemembered() {
        start()
        // The consent dialog appears only after the looper has run for a while.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS)
        ((shown(PrivacyDialog::class.java) as PrivacyDialog).binding as PrivacyDialogViewBinding).tvDisagree.performClick()
        val second = shown(PrivacyReturnDialog::class.java) as PrivacyReturnDialog
        (second.binding as UserAgreementReturnDialogLayoutBinding).tvReturn.performClick()
        // Choosing to return closes the second dialog, and the consent dialog is shown again.
        assertFalse(second.isShowing)
        ((shown(PrivacyDialog::class.java) as PrivacyDialog).binding as PrivacyDialogViewBinding).tvAgree.performClick()
        // Agreeing stores false under the first-start key; true is only the default used when
        // nothing is stored.
        assertFalse(PreferencesManager.getInstance().preferences!!.getBoolean("SHARED_READ_USER_FIRST_ENTER_AGREEMENT", true))
        start()
        // A new home screen, given a full second, shows no consent dialog once the choice is
        // stored.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertNull(shown(PrivacyDialog::class.java))
    }
}
