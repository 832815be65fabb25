/*
 * Holds a firstBuy code plus a limit given as both a Long and text.
 */
package com.valsavel.english.pay.entity

import com.valsavel.english.entity.Entity

data class UserBuyGoodsEntity(
        val firstBuy: Int,
        val limitTime: Long,
        val limitDate: String
) : Entity()
