/*
 * Retrofit endpoint that posts the app's version name and channel as form fields and emits the
 * advert and pay switches wrapped in a ZAResponse.
 */
package com.valsavel.english.advert.api;

import com.valsavel.english.advert.entity.AdvertEntity;
import com.valsavel.english.network.ZAResponse;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface AdvertApiService {
    @POST("learnEng/commonCon/getOpenInfo")
    @FormUrlEncoded
    Observable<ZAResponse<AdvertEntity>> advertInfo(@Field("versionName") String versionName, @Field("channel") String channel);
}
