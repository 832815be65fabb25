/*
 * Describes the user's purchase records, VIP code, resource URL and server time. getLimitDateStr
 * reads only the first goods record.
 */
package com.valsavel.english.pay.entity

import com.valsavel.english.entity.Entity
import app.util.CollectionUtils

data class UserGoodsInfoEntity(
        val goodsInfo: ArrayList<UserBuyGoodsEntity>?,
        val isVIP: Int,
        val resourceUrl: String,
        val serverNowDate: Long
) : Entity() {

    fun getLimitDateStr(): String {
        return if (CollectionUtils.isNotEmpty(goodsInfo)) {
            goodsInfo?.get(0)?.limitDate ?: ""
        } else {
            ""
        }
    }

    /**
     * 1是  0不是
     */
    fun isVip(): Boolean {
        // Any value other than 1 counts as not VIP.
        return isVIP == 1
    }
}
