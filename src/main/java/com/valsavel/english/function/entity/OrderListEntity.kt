/*
 * Wraps a mutable ArrayList of order records behind a read-only reference.
 */
package com.valsavel.english.function.entity

import com.valsavel.english.entity.Entity

data class OrderListEntity(
        val list: ArrayList<OrderInfoEntity>
): Entity()
