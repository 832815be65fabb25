/*
 * Runs a membership purchase screen: it loads a goods grid and the user's coupons for the stored
 * user id and token, lets the user pick a goods item, a coupon and Alipay or WeChat, then creates
 * an order and passes its order id to the base class's startPay. The undiscounted price of the
 * chosen item lives in `price`, and the pay button text is recomputed from it whenever goods or
 * coupon change. Event-bus registration in init is paired with unregistration in onDestroy, and
 * login or pay-success events trigger reloading. Payment outcomes arrive through the base-class
 * callbacks, which toggle the error panel; on success a PaySuccessEvent is posted that this screen
 * itself also receives.
 */
package com.valsavel.english.pay

import android.text.TextUtils
import android.view.View
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import app.bootstrap.AppBootstrap
import app.config.LoginSuccessEvent
import app.config.PaySuccessEvent
import app.event.EventBusHelper
import app.network.Resource
import app.util.AppConfig
import app.util.CollectionUtils
import app.util.FloatMath
import app.util.MainThreadHandler
import app.util.ResourceCache
import app.util.RouteNavigator
import click.click
import click.clickWithTrigger
import com.valsavel.english.R
import com.valsavel.english.databinding.VipPayActivityBinding
import com.valsavel.english.dialog.PaySuccessDialog
import com.valsavel.english.dialog.UserCouponDialog
import com.valsavel.english.pay.adapter.MineAccountAdapter
import com.valsavel.english.pay.entity.CouponInfoEntity
import com.valsavel.english.pay.entity.CreateOrderInfoEntity
import com.valsavel.english.pay.entity.GoodsInfoEntity
import com.valsavel.english.pay.entity.GoodsListEntity
import com.valsavel.english.pay.entity.PayType
import com.valsavel.english.pay.entity.UserCouponEntity
import com.valsavel.english.pay.viewmodel.PayVipViewModel
import com.valsavel.english.widget.FixOOBGridLayoutManager
import com.valsavel.english.widget.dialog.LoadingDialog
import com.umeng.analytics.MobclickAgent
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class PayActivity : BasePayActivity<VipPayActivityBinding>(), MineAccountAdapter.OnSelectListener {

    /**
     * Created on first access without locking, so it must only be touched from one thread; every
     * caller here runs on the main thread.
     */
    private val mAccountAdapter by lazy(LazyThreadSafetyMode.NONE) {
        MineAccountAdapter()
    }

    private lateinit var mPayVipViewModel: PayVipViewModel
    // 支付方式：1 支付宝，2 微信
    private var payMode = PayType.PAY_TYPE_ALIPAY
    private var goodsList: ArrayList<GoodsInfoEntity>? = null
    private var couponList: ArrayList<CouponInfoEntity>? = null
    /**
     * Null until a coupon is picked in the dialog, reset to 0 by onSelect, and sent as-is with
     * createOrder.
     */
    private var selectedCouponId: Int? = null
    private var orderNo: String = ""
    private var orderId: String = ""
    /**
     * Undiscounted price of the selected goods item, set by onGoodsLoaded and onSelect; coupon
     * discounts are always subtracted from this, so they never stack.
     */
    private var price: Float = 0f

    override fun getBindingLayoutId() = R.layout.vip_pay_activity

    override fun init() {
        AppBootstrap.inject(this)
        EventBusHelper.register(this)
        // Must be assigned before loadGoodsList first runs, since every load goes through this
        // view model.
        mPayVipViewModel = ViewModelProviders.of(this).get(PayVipViewModel::class.java)
    }

    override fun initViews() {
        binding.ivAlipay.setBackgroundResource(R.drawable.pay_mode_checked)
    }

    override fun initData() {
        // 埋点
        MobclickAgent.onEvent(
            contextCompat,
            ResourceCache.getString(R.string.vip_page_enter)
        )
        titleBar?.visibility = View.VISIBLE
        titleBar?.setLeftImage(R.drawable.ic_back_black, this::onBackClick)
        titleBar?.setTitleText(R.string.vip_member_tips)
        // 设置adapter和布局管理器
        val gridLayoutManager = FixOOBGridLayoutManager(this, 2)
        // Every item takes one of the two spans, so goods are laid out two per row.
        gridLayoutManager.setSpanSizeLookup(object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return 1
            }
        })
        binding.rvAccountInfo.layoutManager = gridLayoutManager
        binding.rvAccountInfo.adapter = mAccountAdapter
        mAccountAdapter.setOnSelectListener(this)
        // Passing true shows the loading dialog, which onGoodsLoaded dismisses.
        loadGoodsList(true)
        setRoundedBackground(
            R.color.color_55_efa86e,
            R.color.color_55_efa86e,
            binding.clCoupon,
            8f
        )
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginSuccessEvent(event: LoginSuccessEvent) {
        // 登录成功重新拉取商品列表
        loadGoodsList(true)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPaySuccessEvent(event: PaySuccessEvent) {
        // 支付成功后延时1秒重新拉取商品列表及优惠券
        MainThreadHandler.getInstance().postDelayed(this::reloadData, 1000L)
    }

    /**
     * Assumes a stored user id and token: the `!!` below throws if either is null, since this path
     * skips loadGoodsList's login check.
     */
    private fun reloadData() {
        // 重新拉取商品列表及优惠券
        loadGoodsList(false)
        val userID = AppConfig.getUserId(contextCompat)
        val token = AppConfig.getUserToken(contextCompat)
        loadCoupons(userID!!, token!!)
    }

    private fun loadGoodsList(showLoading: Boolean) {
        val userID = AppConfig.getUserId(contextCompat)
        val token = AppConfig.getUserToken(contextCompat)
        // TextUtils.isEmpty is true for null, so inside this branch the `!!` on id and token
        // cannot fail; otherwise the user is sent to login and a later LoginSuccessEvent reloads.
        if (!TextUtils.isEmpty(userID) && !TextUtils.isEmpty(token)) {
            if (showLoading) {
                LoadingDialog.show(contextCompat)
            }
            // 加载商品列表和优惠券
            loadCoupons(userID!!, token!!)
            // onGoodsLoaded dismisses the loading dialog on both success and failure.
            mPayVipViewModel.getGoodsList(userID, token).observe(this, this::onGoodsLoaded)
        } else {
            showToast("您还未登录")
            RouteNavigator.openLogin()
        }
    }

    private fun loadCoupons(userID: String, token: String) {
        // 加载优惠券
        mPayVipViewModel.getUserCoupons(userID, token).observe(this, this::onCouponsLoaded)
    }

    private fun onCouponsLoaded(resource: Resource<UserCouponEntity>) {
        // The success flag is not checked; whatever list the resource carries decides whether the
        // coupon row is shown.
        couponList = resource.getData()?.list
        if (CollectionUtils.isNotEmpty(couponList)) {
            binding.clCoupon.visibility = View.VISIBLE
        } else {
            binding.clCoupon.visibility = View.GONE
        }
    }

    private fun onGoodsLoaded(result: Resource<GoodsListEntity>) {
        LoadingDialog.dismiss(contextCompat)
        // Content is revealed even when loading failed, with the error message shown as a toast.
        binding.svContent.visibility = View.VISIBLE
        if (result.isSuccess()) {
            goodsList = result.getData()?.list
            if (CollectionUtils.isNotEmpty(goodsList)) {
                mAccountAdapter.updateItems(goodsList, true)
                // 设置默认选中项为1#
                var itemPrice = goodsList?.get(0)?.nowPrice
                // Item 0 becomes the default selection; a missing id falls back to 0, not the -1
                // that createOrder rejects.
                mAccountAdapter.selectedId = result.getData()?.list?.get(0)?.id ?: 0
                result.getData()?.list?.get(0)?.checked = true
                // Keeps the nowPrice of the last item whose checked flag is set; with item 0
                // forced checked, this is item 0's price unless a later item is also checked.
                for (goods: GoodsInfoEntity in goodsList!!) {
                    if (goods.checked) {
                        itemPrice = goods.nowPrice
                        mAccountAdapter.selectedId = result.getData()?.list?.get(0)?.id ?: 0
                    }
                }
                // A null price becomes 0 so later coupon subtraction has a base.
                price = itemPrice ?: 0f
                binding.tvPay.text = getString(R.string.order_money, itemPrice)
            }
        } else {
            showToast(result.getMessage())
        }
    }

    /**
     * 创建订单
     */
    private fun createOrder() {
        val vipId = mAccountAdapter.selectedId
        // -1 is the adapter's "nothing selected" value; the order is refused before any network
        // call.
        if (vipId == -1L) {
            showToast("请先选择支付的商品")
            return
        }
        val userId = AppConfig.getUserId(contextCompat)
        val token = AppConfig.getUserToken(contextCompat)
        LoadingDialog.show(this)
        // selectedCouponId goes through unchanged: null if no coupon was ever chosen, 0 after a
        // goods change.
        mPayVipViewModel.createOrder(userId!!, token!!, vipId, 1, selectedCouponId)
            .observe(this, this::onOrderCreated)
    }

    private fun onOrderCreated(result: Resource<CreateOrderInfoEntity>) {
        LoadingDialog.dismiss(this)
        if (result.isSuccess()) {
            // The order id may be null if the response had no data; it is handed with the current
            // payMode to the base class's startPay.
            startPay(result.getData()?.orderId, payMode)
        } else {
            showToast(result.getMessage())
        }
    }

    /**
     * 显示支付出错信息
     */
    private fun showPayErrorInfo() {
        binding.llPayErrorResultInfo.visibility = View.VISIBLE
    }

    /**
     * 隐藏支付错误信息
     */
    private fun hidePayErrorInfo() {
        binding.llPayErrorResultInfo.visibility = View.GONE
    }

    override fun initListeners() {
        //支付方式点击回调
        click(binding.llAlipay) {
            /**
             * 设置背景资源
             */
            hidePayErrorInfo()
            // Only acts when the mode actually changes, keeping exactly one of the two icons
            // checked.
            if (payMode != PayType.PAY_TYPE_ALIPAY) {
                binding.ivAlipay.setBackgroundResource(R.drawable.pay_mode_checked)
                binding.ivWechat.setBackgroundResource(R.drawable.pay_mode_normal)
                payMode = PayType.PAY_TYPE_ALIPAY
            }
        }

        click(binding.llWechat) {
            /**
             * 设置背景资源
             */
            hidePayErrorInfo()
            if (payMode != PayType.PAY_TYPE_WECHAT) {
                binding.ivWechat.setBackgroundResource(R.drawable.pay_mode_checked)
                binding.ivAlipay.setBackgroundResource(R.drawable.pay_mode_normal)
                payMode = PayType.PAY_TYPE_WECHAT
            }
        }

        click(binding.tvPay) {
            // 埋点
            MobclickAgent.onEvent(
                contextCompat,
                ResourceCache.getString(R.string.vip_pay_click)
            )
            hidePayErrorInfo()
            createOrder()
        }
        clickWithTrigger(binding.clCoupon, 500L) {
            // 埋点
            MobclickAgent.onEvent(
                contextCompat,
                ResourceCache.getString(R.string.vip_choose_coupon_click)
            )
            val couponDialog = UserCouponDialog(contextCompat)
            couponDialog.setCanceledOnTouchOutside(true)
            couponDialog.setCancelable(true)
            // The dialog receives the coupon list, the selected goods id and the current coupon id
            // after it is shown.
            couponDialog.resetSelection()
            couponDialog.show()
            couponDialog.bindCoupons(couponList, mAccountAdapter.selectedId, selectedCouponId)
            couponDialog.setSelectionListener(object : UserCouponDialog.OnCouponSelectedListener {
                override fun onCouponSelected(
                    discountAmount: Float,
                    couponId: Int?,
                    couponTitle: String?
                ) {
                    // A null coupon id is stored as-is and sent with the next order.
                    selectedCouponId = couponId
                    binding.tvCouponTips.text =
                        if (TextUtils.isEmpty(couponTitle)) ResourceCache.getString(R.string.get_coupon_tips) else couponTitle
                    // Computed from the stored undiscounted price, not from the current button
                    // text, so picking another coupon replaces the earlier discount.
                    binding.tvPay.text =
                        getString(
                            R.string.order_money,
                            FloatMath.subtract2(price, discountAmount)
                        )
                }

            })
        }
    }

    /**
     * Failure shows both the error panel and the message; cancel shows the panel only.
     */
    override fun onPayFailed(msg: String?) {
        showPayErrorInfo()
        showToast(msg)
    }

    override fun onPaySuccess(payMode: Int) {
        hidePayErrorInfo()
        // This activity is registered on the bus, so it receives the event too and schedules
        // reloadData one second later.
        EventBusHelper.post(PaySuccessEvent())
        val successDialog = PaySuccessDialog(contextCompat)
        // The success dialog cannot be dismissed by touching outside or pressing back.
        successDialog.setCanceledOnTouchOutside(false)
        successDialog.setCancelable(false)
        successDialog.show()
    }

    override fun onPayCancel() {
        showPayErrorInfo()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register call in init.
        EventBusHelper.unregister(this)
    }

    private fun onBackClick(view: View?) {
        finish()
    }

    /**
     * The analytics map has one entry, keyed by goods id with its price as value.
     */
    override fun onSelect(price: Float, id: Long) {
        val map = HashMap<String, String>()
        map[id.toString()] = price.toString()
        // 埋点
        MobclickAgent.onEvent(
            contextCompat, ResourceCache.getString(
                R.string.vip_goods_item_click
            ), map
        )
        // Changing goods clears the coupon choice: the id becomes 0, the label resets and the
        // button shows the undiscounted price.
        selectedCouponId = 0
        this.price = price
        binding.tvCouponTips.text = ResourceCache.getString(R.string.get_coupon_tips)
        binding.tvPay.text = getString(R.string.order_money, price)
    }
}
