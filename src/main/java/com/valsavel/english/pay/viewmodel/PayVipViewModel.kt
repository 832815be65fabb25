/*
 * Exposes the VIP purchase calls to the UI: the goods list, the user's coupons and order creation.
 * Each call passes its arguments straight to PayRepository and returns that repository's LiveData,
 * so observers receive Resource-wrapped results.
 */
package com.valsavel.english.pay.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.valsavel.english.pay.entity.CreateOrderInfoEntity
import com.valsavel.english.pay.entity.GoodsListEntity
import com.valsavel.english.pay.entity.UserCouponEntity
import app.network.Resource
import pay.PayRepository

class PayVipViewModel : ViewModel() {
    fun getGoodsList(
        userId: String,
        token: String,
    ): MutableLiveData<Resource<GoodsListEntity>> = PayRepository.getGoodsList(userId, token)

    fun getUserCoupons(
        userId: String,
        token: String,
    ): MutableLiveData<Resource<UserCouponEntity>> = PayRepository.getUserCoupons(userId, token)

    /**
     * couponId may be null, and it goes to the repository as given, alongside goodsId and buyType.
     */
    fun createOrder(
        userId: String,
        token: String,
        goodsId: Long,
        buyType: Int,
        couponId: Int?,
    ): MutableLiveData<Resource<CreateOrderInfoEntity>> =
        PayRepository.createOrder(userId, token, goodsId, buyType, couponId)
}
