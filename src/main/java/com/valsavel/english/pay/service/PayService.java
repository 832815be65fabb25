/*
 * Retrofit declarations for the purchase flow. Each call is a form-encoded POST that sends userId
 * and token and emits its body wrapped in ZAResponse through an RxJava Observable. mallInfos and
 * getCoupon fetch what can be bought. createOrderInfo posts the chosen buyId and buyType with an
 * optional coupon. The two pay calls take an orderId and a payChannel, and each returns the order
 * payload for its payment service.
 */
package com.valsavel.english.pay.service;

import com.valsavel.english.network.ZAResponse;
import com.valsavel.english.pay.entity.AlipayOrder;
import com.valsavel.english.pay.entity.CreateOrderInfoEntity;
import com.valsavel.english.pay.entity.GoodsListEntity;
import com.valsavel.english.pay.entity.UserCouponEntity;
import com.valsavel.english.pay.entity.WechatPayOrder;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface PayService {

    @FormUrlEncoded
    @POST("learnEng/mallInfoCon/getMallInfos")
    Observable<ZAResponse<GoodsListEntity>> mallInfos(@Field("userId") String userId, @Field("token") String token);

    @FormUrlEncoded
    @POST("learnEng/userCon/getTestMallCoupons")
    Observable<ZAResponse<UserCouponEntity>> getCoupon(@Field("userId") String userId, @Field("token") String token);

    @FormUrlEncoded
    @POST("learnEng/payCon/alipaySign")
    Observable<ZAResponse<AlipayOrder>> createAlipayOrder(@Field("orderId") String orderId, @Field("payChannel") int payChannel, @Field("userId") String userId, @Field("token") String token);

    @FormUrlEncoded
    @POST("learnEng/payCon/wxPay")
    Observable<ZAResponse<WechatPayOrder>> createWechatPayOrder(@Field("orderId") String orderId, @Field("payChannel") int payChannel, @Field("userId") String userId, @Field("token") String token);

    @FormUrlEncoded
    @POST("learnEng/payCon/createOrderNo")
    Observable<ZAResponse<CreateOrderInfoEntity>> createOrderInfo(@Field("userId") String userId, @Field("token") String token, @Field("buyId") long buyId, @Field("buyType") int buyType, @Field("mallCouponsId") Integer mallCouponsId);

}
