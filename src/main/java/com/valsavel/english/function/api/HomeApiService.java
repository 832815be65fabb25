package com.valsavel.english.function.api;

import com.valsavel.english.function.entity.OrderListEntity;
import com.valsavel.english.network.ZAResponse;
import com.valsavel.english.pay.entity.UserGoodsInfoEntity;

import io.reactivex.k_2;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Every call posts form fields. userOrderList uses the same endpoint as OrderListApiService, but
 * it parses data as OrderListEntity instead of a raw String.
 */
public interface HomeApiService {
    /**
     * The notice arrives as a plain String in data and is not parsed.
     */
    @FormUrlEncoded
    @POST("learnEng/commonCon/getPreAdvice")
    k_2<ZAResponse<String>> getHomeNotify(
            @Field("userId") String userId,
            @Field("token") String token
    );

    /**
     * This call sends only userId, with no token field.
     */
    @FormUrlEncoded
    @POST("learnEng/userCon/unRegister")
    k_2<ZAResponse<ZAResponse.Data>> unRegister(
            @Field("userId") String userId
    );

    /**
     * 购买历史
     */
    @FormUrlEncoded
    @POST("learnEng/userCon/getUserBuyHistory")
    k_2<ZAResponse<OrderListEntity>> userOrderList(
            @Field("userId") String userId,
            @Field("token") String token
    );

    /**
     * 用户商品信息
     */
    @FormUrlEncoded
    @POST("learnEng/userCon/getUserGoodsInfo")
    k_2<ZAResponse<UserGoodsInfoEntity>> userUserGoodsInfo(
            @Field("userId") String userId,
            @Field("token") String token
    );
}
