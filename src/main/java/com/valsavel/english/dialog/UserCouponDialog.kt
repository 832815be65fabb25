/*
 * Lists coupons in a RecyclerView. It marks the preselected coupon and flags each coupon as usable
 * or not for the current mall item. The adapter reports the user's picks through onSelect, and
 * every call to dismiss reports the current price, id and title to the listener. bindCoupons fills
 * the list, and resetSelection clears the remembered choice back to zero and null.
 */
package com.valsavel.english.dialog

import android.content.Context
import android.text.TextUtils
import androidx.recyclerview.widget.LinearLayoutManager
import click.clickWithTrigger
import com.valsavel.english.R
import com.valsavel.english.base.BaseBindingDialog
import com.valsavel.english.databinding.DialogCouponListBinding
import com.valsavel.english.pay.adapter.UserCouponAdapter
import com.valsavel.english.pay.entity.CouponInfoEntity
import app.util.CollectionUtils

class UserCouponDialog(context: Context) : BaseBindingDialog<DialogCouponListBinding>(context),
    UserCouponAdapter.CouponSelectListener {

    private var couponAdapter: UserCouponAdapter? = null
    private var preferentialPrice = 0f
    private var selectionListener: OnCouponSelectedListener? = null
    private var mallInfoId: Long = 0
    /**
     * A value of 0 means no coupon is selected.
     */
    private var selectedCouponId: Int = 0
    private var selectedCouponTitle: String? = null

    interface OnCouponSelectedListener {
        fun onCouponSelected(price: Float, couponId: Int?, title: String?)
    }

    override fun getLayoutId(): Int = R.layout.dialog_coupon_list

    override fun initView() {
        binding.rvContent.layoutManager = LinearLayoutManager(context)
        couponAdapter = UserCouponAdapter().apply {
            setCouponSelectListener(this@UserCouponDialog)
        }
        binding.rvContent.adapter = couponAdapter

        binding.tvSure.clickWithTrigger(500L) {
            dismiss()
        }
    }

    override fun dismiss() {
        // Because the listener fires on each dismiss, the caller also gets the "none" state (0f,
        // 0, null) when nothing was picked.
        super.dismiss()
        selectionListener?.onCouponSelected(preferentialPrice, selectedCouponId, selectedCouponTitle)
    }

    fun setSelectionListener(listener: OnCouponSelectedListener) {
        this.selectionListener = listener
    }

    fun setMallInfoId(mallInfoId: Long) {
        this.mallInfoId = mallInfoId
    }

    fun resetSelection() {
        preferentialPrice = 0f
        selectedCouponId = 0
        selectedCouponTitle = null
    }

    fun bindCoupons(coupons: ArrayList<CouponInfoEntity>?, mallInfoId: Long, couponIdToSelect: Int?) {
        // A null or empty list changes nothing: the adapter, the selection and mallInfoId keep
        // their previous values.
        if (CollectionUtils.isNotEmpty(coupons)) {
            // Set to the requested id even if no coupon matches it. In that case the price and
            // title keep their earlier values.
            selectedCouponId = couponIdToSelect ?: 0
            coupons?.let { list ->
                setMallInfoId(mallInfoId)
                list.forEach { coupon ->
                    if (couponIdToSelect != null && coupon.id == couponIdToSelect) {
                        coupon.checked = true
                        selectedCouponTitle = coupon.title
                        selectedCouponId = coupon.id
                        preferentialPrice = coupon.preferentialPrice
                    } else {
                        coupon.checked = false
                    }

                    // mallInfoId is a comma-separated list that must match exactly. "12,30" with
                    // item 30 is usable, but "12, 30" is not, because the split keeps the space in
                    // " 30".
                    if (!TextUtils.isEmpty(coupon.mallInfoId)) {
                        val mallInfoIds = coupon.mallInfoId?.split(",")
                        coupon.curCouponCanUse = mallInfoIds?.contains(this.mallInfoId.toString()) ?: false
                    } else {
                        coupon.curCouponCanUse = false
                    }
                }
                couponAdapter?.updateItems(list, true)
            }
        }
    }

    /**
     * Called by the adapter when the user picks a coupon. A null id is stored as 0, meaning none.
     */
    override fun onSelect(price: Float, couponId: Int?, title: String?) {
        preferentialPrice = price
        selectedCouponId = couponId ?: 0
        selectedCouponTitle = title
    }
}
