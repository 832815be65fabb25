package com.valsavel.english.pay.service;

import com.valsavel.english.network.ZAResponse;
import com.valsavel.english.pay.entity.AlipayOrder;
import com.valsavel.english.pay.entity.CreateOrderInfoEntity;
import com.valsavel.english.pay.entity.GoodsListEntity;
import com.valsavel.english.pay.entity.UserCouponEntity;
import com.valsavel.english.pay.entity.WechatPayOrder;

import io.reactivex.k_2;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Purchase endpoints. Every call is form-encoded and sends userId and token as fields.
 */
public interface PayService {

    @FormUrlEncoded
    @POST("learnEng/mallInfoCon/getMallInfos")
    k_2<ZAResponse<GoodsListEntity>> mallInfos(@Field("userId") String userId, @Field("token") String token);

    @FormUrlEncoded
    @POST("learnEng/userCon/getTestMallCoupons")
    k_2<ZAResponse<UserCouponEntity>> getCoupon(@Field("userId") String userId, @Field("token") String token);

    @FormUrlEncoded
    @POST("learnEng/payCon/alipaySign")
    k_2<ZAResponse<AlipayOrder>> createAlipayOrder(@Field("orderId") String orderId, @Field("payChannel") int payChannel, @Field("userId") String userId, @Field("token") String token);

    @FormUrlEncoded
    @POST("learnEng/payCon/wxPay")
    k_2<ZAResponse<WechatPayOrder>> createWechatPayOrder(@Field("orderId") String orderId, @Field("payChannel") int payChannel, @Field("userId") String userId, @Field("token") String token);

    /**
     * mallCouponsId is boxed so it can be null. Retrofit leaves a null Field out of the form body,
     * so no coupon key is sent at all.
     */
    @FormUrlEncoded
    @POST("learnEng/payCon/createOrderNo")
    k_2<ZAResponse<CreateOrderInfoEntity>> createOrderInfo(@Field("userId") String userId, @Field("token") String token, @Field("buyId") long buyId, @Field("buyType") int buyType, @Field("mallCouponsId") Integer mallCouponsId);

}
