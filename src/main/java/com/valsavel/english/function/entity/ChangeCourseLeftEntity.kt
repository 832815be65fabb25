/*
 * Pairs a numeric id with a courseName string as a mutable record.
 */
package com.valsavel.english.function.entity

import com.valsavel.english.entity.Entity

data class ChangeCourseLeftEntity(
    var id: Int,
    var courseName: String
) : Entity()
