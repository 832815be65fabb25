/*
 * Mutable record of four integers; data-class equality compares all four.
 */
package com.valsavel.english.function.entity

import com.valsavel.english.entity.Entity

data class CoursePointEntity(
        var leftTop: Int,
        var leftBottom: Int,
        var rightTop: Int,
        var rightBottom: Int
): Entity()
