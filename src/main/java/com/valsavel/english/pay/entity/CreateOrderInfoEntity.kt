/*
 * Wraps a single order identifier string as an Entity.
 */
package com.valsavel.english.pay.entity

import com.valsavel.english.entity.Entity

data class CreateOrderInfoEntity(
        val orderId: String
) : Entity()
