/*
 * Runs the VIP purchase flow against the test server. Each test signs in a new buyer and opens the
 * pay screen from the home menu. It then chooses goods, a coupon or a pay method and taps pay. The
 * Alipay and WeChat answers are set per test. Results are read from three places: the pay screen's
 * text and error view, the buyer's orders on the server, and UserManager's VIP flag.
 */
package com.valsavel.english

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alipay.sdk.app.PayTask
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.valsavel.english.AppTestSupport.itemAt
import com.valsavel.english.AppTestSupport.waitFor
import com.valsavel.english.dialog.PaySuccessDialog
import com.valsavel.english.dialog.UserCouponDialog
import com.valsavel.english.function.activity.MineOrderActivity
import com.valsavel.english.pay.PayActivity
import com.valsavel.english.wxapi.WXPayEntryActivity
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
import org.robolectric.shadows.ShadowLooper
import user.UserManager
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class PayTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * Built with the instance, before setUp, so the server is there before any activity starts.
     */
    private val server = AppTestSupport.server()
    private lateinit var home: MainActivity
    private lateinit var pay: PayActivity
    private lateinit var userId: String

    /**
     * A signed-in user opens VIP from the home menu.
     */
    @Before
    fun setUp() {
        UserManager.saveUserGoods(null)
        // The nanoTime suffix gives each test its own buyer, so ordersOf(userId) lists only this
        // test's orders and index 0 is the order just made.
        userId = AppTestSupport.signIn(context, "buyer-" + System.nanoTime())
        home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        home.findViewById<View>(R.id.rl_back)!!.performClick()
        // rl_back opens a popup menu whose VIP item starts the pay screen; the test takes that
        // intent from the application's shadow and builds the activity from it.
        shadowOf(context).latestPopupWindow.contentView.findViewById<View>(R.id.tv_vip_member)!!.performClick()
        val intent = shadowOf(context).nextStartedActivity
        assertEquals(PayActivity::class.java.name, intent.component!!.className)
        pay = Robolectric.buildActivity(PayActivity::class.java, intent).setup().get()
        waitFor { goods().adapter!!.itemCount == 3 && pay.findViewById<View>(R.id.cl_coupon)!!.visibility == View.VISIBLE }
    }

    private fun goods() = pay.findViewById<RecyclerView>(R.id.rv_account_info)!!

    private fun payText() = pay.findViewById<TextView>(R.id.tv_pay)!!.text.toString()

    private fun tap(id: Int) = pay.findViewById<View>(id)!!.performClick()

    private fun errorShown() = pay.findViewById<View>(R.id.ll_pay_error_result_info)!!.visibility == View.VISIBLE

    @Test
    fun theGoodsShowAndAnotherItemAndACouponSetThePrice() {
        // The first goods item starts selected at 19.9; item 2 costs 158.0, and coupon 1 then
        // brings it to 138.0, a cut of 20.0.
        assertEquals("立即支付 ¥19.9", payText())
        itemAt(goods(), 2).performClick()
        assertEquals("立即支付 ¥158.0", payText())
        tap(R.id.cl_coupon)
        val coupons = ShadowDialog.getLatestDialog() as UserCouponDialog
        val list = coupons.findViewById<RecyclerView>(R.id.rv_content)!!
        itemAt(list, 1).performClick()
        coupons.findViewById<View>(R.id.tv_sure)!!.performClick()
        assertEquals("立即支付 ¥138.0", payText())
    }

    @Test
    fun anUnpaidAlipayAnswerShowsTheErrorAndKeepsTheUserNonVip() {
        tap(R.id.ll_alipay)
        tap(R.id.tv_pay)
        waitFor { errorShown() }
        val orders = server.ordersOf(userId)
        // Tapping pay creates the order on the server even when the answer is unpaid, so exactly
        // one order exists.
        assertEquals(1, orders.size)
        assertFalse(orders[0].isPaid)
        assertFalse(UserManager.isVip())
    }

    @Test
    fun anUnpaidWechatAnswerShowsTheError() {
        tap(R.id.ll_wechat)
        tap(R.id.tv_pay)
        // Paying by WeChat starts another activity; the poll creates WXPayEntryActivity with that
        // intent so the answer reaches the app, and it ends once an intent was seen.
        waitFor { shadowOf(pay).nextStartedActivity?.also { Robolectric.buildActivity(WXPayEntryActivity::class.java, it).create() } != null }
        waitFor { errorShown() }
        assertFalse(server.ordersOf(userId)[0].isPaid)
    }

    @Test
    fun aPaidAnswerMakesTheUserVipWithTheOrderListed() {
        PayTask.answerPaidOnce()
        tap(R.id.tv_pay)
        waitFor { ShadowDialog.getLatestDialog() is PaySuccessDialog }
        assertFalse(errorShown())
        // Alipay tells the server of the payment, as it does after a paid answer.
        server.markPaid(server.ordersOf(userId)[0].orderId)
        // Runs main-looper work due within the next second, so what the app posts after payment is
        // handled before VIP status is polled.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        waitFor { UserManager.isVip() }
        app.util.RouteNavigator.openOrderList()
        val orders = Robolectric.buildActivity(MineOrderActivity::class.java, shadowOf(context).nextStartedActivity).setup().get()
        waitFor { orders.findViewById<RecyclerView>(R.id.rv_order_info)!!.adapter!!.itemCount == 1 }
        assertTrue(server.ordersOf(userId)[0].isPaid)
    }

    @Test
    fun aPaidWechatAnswerShowsTheSuccessDialog() {
        WXAPIFactory.answerPaidOnce()
        tap(R.id.ll_wechat)
        tap(R.id.tv_pay)
        waitFor { shadowOf(pay).nextStartedActivity?.also { Robolectric.buildActivity(WXPayEntryActivity::class.java, it).create() } != null }
        waitFor { ShadowDialog.getLatestDialog() is PaySuccessDialog }
    }
}
