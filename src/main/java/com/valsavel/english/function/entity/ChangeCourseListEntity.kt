/*
 * Wraps one mutable ArrayList of BookInfoEntity records as an Entity.
 */
package com.valsavel.english.function.entity

import com.valsavel.english.entity.Entity
import java.util.ArrayList

data class ChangeCourseListEntity(
    var list: ArrayList<BookInfoEntity>
) : Entity()
