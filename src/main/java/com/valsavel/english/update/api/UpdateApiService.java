/*
 * Rx form of the update check: posts lastVersion as a form field and emits the UpdateEntity inside
 * a ZAResponse envelope.
 */
package com.valsavel.english.update.api;

import com.valsavel.english.network.ZAResponse;
import com.valsavel.english.update.entity.UpdateEntity;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface UpdateApiService {
    @FormUrlEncoded
    @POST("learnEng/commonCon/getLastVersion")
    Observable<ZAResponse<UpdateEntity>> update(@Field("lastVersion") String lastVersion);
}
