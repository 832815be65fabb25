/*
 * Gson-backed SerializationService that ARouter calls to turn objects into JSON and back. init
 * always builds a new Gson. Each conversion method first calls initGson, so conversions still work
 * if init never ran.
 */
package com.valsavel.english.utils;

import android.content.Context;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.google.gson.Gson;

import java.lang.reflect.Type;

public class JsonServiceImpl implements SerializationService {

    private Gson gson;

    @Override
    public String object2Json(Object obj) {
        initGson();
        return gson.toJson(obj);
    }

    @Override
    public <T> T json2Object(String input, Class<T> clazz) {
        initGson();
        return gson.fromJson(input, clazz);
    }

    @Override
    public <T> T parseObject(String input, Type clazz) {
        initGson();
        return gson.fromJson(input, clazz);
    }

    /**
     * Creates the Gson only on first use; later calls reuse the same instance.
     */
    public void initGson() {
        if (gson == null) {
            gson = new Gson();
        }
    }


    @Override
    public void init(Context context) {
        gson = new Gson();
    }
}
