/*
 * Wraps a changeable list of goods items as one Entity.
 */
package com.valsavel.english.pay.entity

import com.valsavel.english.entity.Entity

data class GoodsListEntity(
        val list: ArrayList<GoodsInfoEntity>,
) : Entity()
