/*
 * Read-only order record where only buyDate may be null and price is a Float.
 */
package com.valsavel.english.function.entity

import com.valsavel.english.entity.Entity

data class OrderInfoEntity(
        val buyDate: String?,
        val buyDays: Int,
        val buyName: String,
        val price: Float
): Entity()
