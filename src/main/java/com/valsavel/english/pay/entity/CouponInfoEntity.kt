/*
 * Holds one coupon's details and its changeable selection and usage state. The use code drives the
 * expired and used checks.
 */
package com.valsavel.english.pay.entity

import com.valsavel.english.entity.Entity

data class CouponInfoEntity(
        val title: String,
        val desc: String,
        val limitDate: String,
        val id: Int,
        val mallInfoId: String,
        val preferentialPrice: Float,
        var checked: Boolean,
        var use: Int,
        var curCouponCanUse: Boolean
) : Entity() {
    /**
     * 优惠劵已过期
     */
    fun isDateOut(): Boolean {
        // Code 2 means expired. Any other value, including the used code 1, returns false here.
        return use == 2
    }

    /**
     * 优惠劵已使用
     */
    fun isUsed(): Boolean {
        return use == 1
    }
}
