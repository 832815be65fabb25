/*
 * Mutable record tying an integer unit id and name to a page number.
 */
package com.valsavel.english.function.entity

import com.valsavel.english.entity.Entity

data class UnitContentsEntity(
        var unitId: Int,
        var unitName: String,
        var page: Int
): Entity()
