/*
 * Mutable record of a page number, an id string, float size and position, and text.
 */
package com.valsavel.english.function.entity

import com.valsavel.english.entity.Entity

data class CourseDetailInfoEntity(
        var page: Int,
        var btnid: String,
        var height: Float,
        var width: Float,
        var x: Float,
        var y: Float,
        var chinese: String
): Entity()
