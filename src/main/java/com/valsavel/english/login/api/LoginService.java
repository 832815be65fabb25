/*
 * Declares the Retrofit endpoint for WeChat login, posting the openid and token as form fields and
 * returning the user's info inside a ZAResponse Observable.
 */
package com.valsavel.english.login.api;

import com.valsavel.english.login.entity.UserInfoEntity;
import com.valsavel.english.network.ZAResponse;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface LoginService {
    /**
     * 微信登录
     */
    @FormUrlEncoded
    @POST("learnEng/userCon/weChatLogin")
    Observable<ZAResponse<UserInfoEntity>> wechatLogin(
            @Field("openid") String openId,
            @Field("token") String token
    );
}
