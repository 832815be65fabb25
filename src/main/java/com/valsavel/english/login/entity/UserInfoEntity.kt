/*
 * Holds a user's id, nickname, token and token expiry, and returns an empty unique-key array to
 * its base class.
 */
package com.valsavel.english.login.entity

import com.valsavel.english.framework.network.entity.BaseEntity

data class UserInfoEntity(
    val userId: String,
    val nickName: String,
    val token: String,
    val tokenOutDate: Long
) : BaseEntity() {
    override fun uniqueKey(): Array<String> {
        return arrayOf()
    }
}
