/*
 * Describes one purchasable item with its current and original prices, plus a changeable checked
 * flag for selection.
 */
package com.valsavel.english.pay.entity

import com.valsavel.english.entity.Entity

data class GoodsInfoEntity(
        val id: Long,
        val buyType: Int,
        val desc: String?,//说明文字
        val name: String?,
        val nowPrice: Float,//现价
        val price: Float,//原价
        val title: String,//标题
        var checked: Boolean
) : Entity()
