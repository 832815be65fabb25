/*
 * Mutable record of seven String fields, including page; data-class equality and copy cover all
 * seven.
 */
package com.valsavel.english.function.entity

import com.valsavel.english.entity.Entity

data class UnitWordEntity(
        var chinese: String,
        var english: String,
        var symbol: String,
        var test: String,
        var page: String,
        var voiceId: String,
        var bold: String
): Entity()
