/*
 * Abstract serializable base for models; its viewType is left out by Java serialization and, being
 * transient, by Gson.
 */
package com.valsavel.english.entity;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

/**
 * Entity
 * 业务模型基类
 */
public abstract class Entity implements Serializable {

    @Expose(serialize = false, deserialize = false)
    public transient int viewType;  // 该业务模型对应的view type
}
