/*
 * Exposes one login call that passes an open id and token straight to the repository's WeChat
 * login request and hands back the live resource it returns.
 */
package com.valsavel.english.login.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.network.Resource
import com.valsavel.english.login.entity.UserInfoEntity
import login.LoginRepository

class LoginViewModel : ViewModel() {

    /**
     * 登录
     */
    fun login(openId : String, token : String) : MutableLiveData<Resource<UserInfoEntity>> {
        return LoginRepository.requestWechatLogin(openId, token)
    }
}
