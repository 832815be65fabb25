/*
 * Retrofit Call that posts version_code as a form field; the body parses straight into
 * UpdateEntity, with no ZAResponse wrapper.
 */
package com.valsavel.english.update;

import com.valsavel.english.update.entity.UpdateEntity;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface UpdateCheckProtocol {
    @POST("system/upgrade_detection")
    @FormUrlEncoded
    Call<UpdateEntity> updateCheck(@Field("version_code") String versionCode);
}
