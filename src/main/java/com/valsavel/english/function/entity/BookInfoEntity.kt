/*
 * Holds one book's record: grade, name, page and word counts, plus file, image and path strings,
 * each a mutable property.
 */
package com.valsavel.english.function.entity

import com.valsavel.english.entity.Entity

/**
 * Data class equality, hashCode and copy use all twenty-four constructor properties, and no value
 * is checked, so any Int or String is accepted.
 */
data class BookInfoEntity(
    var id: Int,
    var gradeName: String,
    var gradeID: Int,
    var name: String,
    var bookPageSize: Int,
    var courseFile: String,
    var wordFile: String,
    var wordPrefix: String,
    var words: Int,
    var phrases: Int,
    var unitContentsFile: String,
    var unitTestCount: Int,
    var imageName: String,
    var imagePrefix: String,
    var fileDir: String,
    var unitCatalog: String,
    var downPath: String,
    var localPath: String,
    var resourceName: String,
    var visitorName: String,
    var count: Int,
    var unit_count: Int,
    var pay_pag_size: Int,
    var book_auto_play: Int
) : Entity()
