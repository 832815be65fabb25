/*
 * Mutable record pairing an integer unit with a text string.
 */
package com.valsavel.english.function.entity

import com.valsavel.english.entity.Entity

data class UnitWordDialogEntity(
        var unit: Int,
        var unitTxt: String
): Entity()
