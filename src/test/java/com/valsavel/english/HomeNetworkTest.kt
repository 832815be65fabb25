/*
 * Robolectric tests of the home screen's requests to the test server. They cover the notice
 * banner, the refresh of the signed-in user's goods, deleting the account from the menu, a refused
 * second deletion, a server that is not there, and the cookie jar of the app's HTTP client. JUnit
 * makes a new instance for each test, so the server field resets the shared process state every
 * time. setUp then restores the default notice and clears the stored goods, so VIP state from an
 * earlier test does not carry over.
 */
package com.valsavel.english

import android.view.View
import android.widget.TextView
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import app.network.Resource
import app.util.AppConfig
import com.valsavel.english.AppTestSupport.toastText
import com.valsavel.english.AppTestSupport.waitFor
import com.valsavel.english.databinding.DialogUnRegisterBinding
import com.valsavel.english.dialog.UserUnRegisterDialog
import com.valsavel.english.framework.network.retrofit.RetrofitManager
import com.valsavel.english.function.viewmodel.HomeViewModel
import okhttp3.Cookie
import okhttp3.HttpUrl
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
import org.robolectric.shadows.ShadowToast
import user.UserManager

@RunWith(RobolectricTestRunner::class)
class HomeNetworkTest {
    private val context = RuntimeEnvironment.getApplication()
    private val server = AppTestSupport.server()

    @Before
    fun setUp() {
        server.notice = "开通VIP会员，解锁全部课本"
        UserManager.saveUserGoods(null)
    }

    private fun start() = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    /**
     * Observes forever and waits for the first value; it returns a value at once if the LiveData
     * already holds one. The observer is never removed.
     */
    private fun <T> valueOf(data: LiveData<Resource<T>>): Resource<T> {
        var value: Resource<T>? = null
        data.observeForever { value = it }
        waitFor { value != null }
        return value!!
    }


    @Test
    fun theServersNoticeShowsInTheBanner() {
        val home = start()
        val banner = home.findViewById<View>(R.id.cl_notify)!!
        waitFor { banner.visibility == View.VISIBLE }
        assertEquals("开通VIP会员，解锁全部课本", home.findViewById<TextView>(R.id.tv_notify_txt)!!.text.toString())
    }

    @Test
    fun withoutANoticeTheBannerStaysHidden() {
        server.notice = ""
        val home = start()
        // The same request the screen makes is repeated here so there is something to wait on.
        // Without that wait, GONE would hold simply because no answer had arrived yet.
        val goods = ViewModelProvider(home).get(HomeViewModel::class.java).fetchHomeNotify("", "")
        assertEquals("", valueOf(goods).getData())
        assertEquals(View.GONE, home.findViewById<View>(R.id.cl_notify)!!.visibility)
    }

    @Test
    fun theStartRefreshesTheSignedInUsersGoods() {
        AppTestSupport.signIn(context, "goods-user")
        start()
        // The goods have arrived once the resource URL points at this server's /resource/ path.
        waitFor { UserManager.getServerUrl() == "http://${server.host()}/resource/" }
        assertFalse(UserManager.isVip())
        assertTrue(server.lastUserAgent().startsWith("english/1.0.0 (Android "))
    }

    @Test
    fun deletingTheAccountFromTheMenuDeletesTheUserAndSignsOut() {
        val userId = AppTestSupport.signIn(context, "leaving-user")
        val home = start()
        home.findViewById<View>(R.id.rl_back)!!.performClick()
        val menu = shadowOf(context).latestPopupWindow.contentView
        menu.findViewById<View>(R.id.tv_un_register)!!.performClick()
        val dialog = ShadowDialog.getLatestDialog() as UserUnRegisterDialog
        (dialog.binding as DialogUnRegisterBinding).tvSure.performClick()
        waitFor { toastText() == "您的账户已注销成功" }
        assertEquals("", AppConfig.getUserId(context))
        assertEquals("", AppConfig.getUserToken(context))
        // After deletion the server no longer knows this openid.
        assertNull(server.userIdOf("leaving-user"))
        assertFalse(userId.isEmpty())
    }

    @Test
    fun aServerErrorShowsNothingAndKeepsTheStoredUser() {
        val userId = AppTestSupport.signIn(context, "gone-user")
        val model = HomeViewModel()
        // The first deletion succeeds, so the same call from the screen is refused, with a message
        // that is not empty.
        assertTrue(valueOf(model.unRegister(userId)).isSuccess())
        val refused = valueOf(model.unRegister(userId))
        assertFalse(refused.isSuccess())
        assertTrue(refused.getMessage()!!.isNotEmpty())
        val home = start()
        home.onUnregister()
        ((ShadowDialog.getLatestDialog() as UserUnRegisterDialog).binding as DialogUnRegisterBinding).tvSure.performClick()
        val before = ShadowToast.shownToastCount()
        // There is no condition to wait for here, so the looper runs about 20 times over roughly
        // 400 ms. A toast shown in that time would change the count.
        repeat(20) { shadowOf(android.os.Looper.getMainLooper()).idle(); Thread.sleep(20) }
        assertEquals(before, ShadowToast.shownToastCount())
        assertEquals(userId, AppConfig.getUserId(context))
    }

    @Test
    fun aTransportFailureIsANetworkError() {
        // No server listens on the port, so the call fails in transport.
        AppTestSupport.withServer(null) {
            val result = valueOf(HomeViewModel().fetchHomeNotify("", ""))
            assertEquals(Resource.networkError<String>(), result)
            assertEquals("网络好像出问题了哦", toastText())
        }
    }

    /**
     * A cookie the app's client keeps from a response goes only to its own scheme, host and path,
     * and no more once the server deletes it.
     */
    @Test
    fun theClientSendsACookieOnlyWhereItBelongsUntilTheServerDeletesIt() {
        // Only the client's cookie jar is used; no request is sent.
        val jar = RetrofitManager.getInstance().buildOkHttpClient(false, false).cookieJar()
        val site = HttpUrl.get("https://api.backend.example/learnEng/")
        fun sent(url: String) = jar.loadForRequest(HttpUrl.get(url)).map { it.name() }
        jar.saveFromResponse(site, listOf(Cookie.parse(site, "sid=1; Secure; Path=/learnEng")!!))
        assertEquals(listOf("sid"), sent("https://api.backend.example/learnEng/login"))
        // These three differ from the saved cookie in one way each: plain http against Secure,
        // another host, and a path outside /learnEng.
        for (other in listOf("http://api.backend.example/learnEng/", "https://www.backend.example/learnEng/", "https://api.backend.example/other")) {
            assertEquals(emptyList<String>(), sent(other))
        }
        // A cookie of the same name, host and path with Max-Age=0 removes the stored one.
        jar.saveFromResponse(site, listOf(Cookie.parse(site, "sid=1; Secure; Path=/learnEng; Max-Age=0")!!))
        assertEquals(emptyList<String>(), sent("https://api.backend.example/learnEng/login"))
    }
}
