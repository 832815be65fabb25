/*
 * Declares Retrofit form-POST endpoints for a signed-in user: the home notice, account
 * unregistration, purchase history and the user's goods information, each answered as an
 * Observable of a ZAResponse. Every call except unRegister sends both userId and token.
 */
package com.valsavel.english.function.api;

import com.valsavel.english.function.entity.OrderListEntity;
import com.valsavel.english.network.ZAResponse;
import com.valsavel.english.pay.entity.UserGoodsInfoEntity;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface HomeApiService {
    @FormUrlEncoded
    @POST("learnEng/commonCon/getPreAdvice")
    Observable<ZAResponse<String>> getHomeNotify(
            @Field("userId") String userId,
            @Field("token") String token
    );

    /**
     * Only the user id is posted here, with no token field.
     */
    @FormUrlEncoded
    @POST("learnEng/userCon/unRegister")
    Observable<ZAResponse<ZAResponse.Data>> unRegister(
            @Field("userId") String userId
    );

    /**
     * 购买历史
     */
    @FormUrlEncoded
    @POST("learnEng/userCon/getUserBuyHistory")
    Observable<ZAResponse<OrderListEntity>> userOrderList(
            @Field("userId") String userId,
            @Field("token") String token
    );

    /**
     * 用户商品信息
     */
    @FormUrlEncoded
    @POST("learnEng/userCon/getUserGoodsInfo")
    Observable<ZAResponse<UserGoodsInfoEntity>> userUserGoodsInfo(
            @Field("userId") String userId,
            @Field("token") String token
    );
}
