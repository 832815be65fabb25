/*
 * Lists the signed-in user's orders and refreshes the list when EventBus reports a login or a
 * payment. The activity registers with EventBus in init and unregisters in onDestroy, so events
 * are only handled while it is alive. loadOrders reads the stored user id and token, asks
 * OrderListViewModel for the list and observes the result. It fills the adapter or shows the empty
 * view. The VIP button routes to login or to the VIP page depending on the stored credentials.
 */
package com.valsavel.english.function.activity

import android.text.TextUtils
import android.view.View
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import click.clickWithTrigger
import com.valsavel.english.R
import com.valsavel.english.base.BaseTitleBindingActivity
import com.valsavel.english.databinding.ActivityOrderBinding
import com.valsavel.english.function.adapter.UserOrderListAdapter
import com.valsavel.english.function.viewmodel.OrderListViewModel
import com.valsavel.english.widget.dialog.LoadingDialog
import app.config.LoginSuccessEvent
import app.config.PaySuccessEvent
import app.event.EventBusHelper
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.util.AppConfig
import app.util.CollectionUtils
import app.util.MainThreadHandler
import app.util.RouteNavigator

class MineOrderActivity : BaseTitleBindingActivity<ActivityOrderBinding>() {
    /**
     * Created in initListeners; loadOrders uses a safe call, so no request is made while this is
     * still null.
     */
    private var orderViewModel: OrderListViewModel? = null
    private var orderAdapter: UserOrderListAdapter? = null

    override fun initViews() {
    }

    override fun getBindingLayoutId(): Int = R.layout.activity_order

    override fun initData() {
        loadOrders()
    }

    override fun init() {
        titleBar?.setTitleText(R.string.mine_order_title)
        setLeftImageResource(R.drawable.ic_back_black)
        EventBusHelper.register(this)
    }

    override fun initListeners() {
        orderViewModel = ViewModelProviders.of(this).get(OrderListViewModel::class.java)
        binding.rvOrderInfo.layoutManager = LinearLayoutManager(contextCompat)
        orderAdapter = UserOrderListAdapter()
        binding.rvOrderInfo.adapter = orderAdapter
        binding.tvVip.clickWithTrigger(500L) {
            val userId = AppConfig.getUserId(contextCompat)
            val token = AppConfig.getUserToken(contextCompat)
            // Login opens only when both id and token are empty; if either one is present, the VIP
            // page opens instead.
            if (TextUtils.isEmpty(userId) && TextUtils.isEmpty(token)) {
                RouteNavigator.openLogin()
            } else {
                RouteNavigator.openVip()
            }
        }
    }

    private fun loadOrders() {
        val userId = AppConfig.getUserId(contextCompat)
        val token = AppConfig.getUserToken(contextCompat)
        LoadingDialog.show(contextCompat)
        // The non-null assertions throw if either stored value is null, so this path expects
        // stored credentials.
        val data = orderViewModel?.fetchOrderList(userId!!, token!!)
        data?.observe(this) {
            LoadingDialog.dismiss(contextCompat)
            // A failed response only dismisses the dialog, and the list and empty view keep their
            // previous state.
            if (it.isSuccess()) {
                val data = it.getData()
                // A null or empty list shows the empty view; otherwise the empty view is hidden
                // and the adapter gets the new items.
                if (CollectionUtils.isNotEmpty(data?.list)) {
                    binding.llEmpty.visibility = View.GONE
                    orderAdapter?.updateItems(data?.list, true)
                } else {
                    binding.llEmpty.visibility = View.VISIBLE
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register call in init, so events stop once the screen is gone.
        EventBusHelper.unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginSuccessEvent(event: LoginSuccessEvent) {
        loadOrders()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPaySuccessEvent(event: PaySuccessEvent) {
        // After a payment the reload waits 1000 ms on the main thread before fetching the order
        // list again.
        MainThreadHandler.getInstance().postDelayed({
            loadOrders()
        }, 1000)
    }
}
