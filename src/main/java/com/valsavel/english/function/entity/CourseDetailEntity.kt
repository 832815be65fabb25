/*
 * Holds a page number with its chinese, audio_path and coordinate strings.
 */
package com.valsavel.english.function.entity

import com.valsavel.english.entity.Entity

data class CourseDetailEntity(
    var page: Int,
    var chinese: String,
    var audio_path: String,
    var coordinate: String
) : Entity()
