/*
 * Mutable record of six String fields; page is a String here, not an Int.
 */
package com.valsavel.english.function.entity

import com.valsavel.english.entity.Entity

data class UnitPhrasesEntity(
        var chinese: String,
        var english: String,
        var test: String,
        var page: String,
        var voiceId: String,
        var bold: String
): Entity()
