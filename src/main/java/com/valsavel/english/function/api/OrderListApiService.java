package com.valsavel.english.function.api;

import com.valsavel.english.network.ZAResponse;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 用户服务
 */
public interface OrderListApiService {
    /**
     * 购买历史
     */
    @FormUrlEncoded
    @POST("learnEng/userCon/getUserBuyHistory")
    Observable<ZAResponse<String>> userOrderList(
            @Field("userId") String userId,
            @Field("token") String token
    );
}
