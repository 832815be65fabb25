/*
 * Retrofit call that GETs a file from any full URL; @Streaming keeps the body from being buffered
 * whole in memory.
 */
package com.valsavel.english.framework.network.fileLoad.service;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * 文件下载相关 Service
 */
public interface FileLoadService {
    @Streaming
    @GET
    Observable<ResponseBody> download(@Url String url);
}
