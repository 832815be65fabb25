/*
 * Declares a Retrofit endpoint that posts a user's opinion text as a form field and returns the
 * server's reply as an RxJava Observable.
 */
package com.valsavel.english.function.api;

import com.valsavel.english.network.ZAResponse;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface FeedBackApiService {
    @FormUrlEncoded
    @POST("learnEng/commonCon/addOpinion")
    Observable<ZAResponse<ZAResponse.Data>> addOpinion(
            @Field("opinion") String opinion
    );
}
