/*
 * Wraps a changeable list of coupons as one Entity.
 */
package com.valsavel.english.pay.entity

import com.valsavel.english.entity.Entity

data class UserCouponEntity(
        val list: ArrayList<CouponInfoEntity>,
) : Entity()
