/*
 * Base class for JSON-backed entities whose equality and hash come from a subclass-supplied array
 * of key strings, falling back to identity when that key is missing, empty or mismatched; toString
 * renders the entity as JSON through Gson.
 */
package com.valsavel.english.framework.network.entity;

import android.text.TextUtils;

import com.google.gson.Gson;

import java.io.Serializable;

/**
 * Json实体类
 */
public abstract class BaseEntity implements Serializable{
        private static final long serialVersionUID = -5653779708018744901L;

        /**
         * 定义唯一Key, 在实现类中定义, 在进行hashcode()和equals()自定义实现的时候,就必须保证按照一定顺序
         *
         * @return 重载时候需要保证key的顺序和定义一致
         */
        public abstract String[] uniqueKey();

        /**
         * 是否相等参照uniqueKey()方法定义
         */
        @Override
        public boolean equals(Object o) {
            String[] uniqueKey = uniqueKey();
            // No key means identity comparison through Object.equals.
            if(uniqueKey == null || uniqueKey.length <= 0) {
                return super.equals(o);
            }

            // Only an entity of the same class, whose key has as many items, can be equal; items
            // are compared position by position.
            if (o == null || o.getClass() != getClass()) {
                return false;
            }
            String[] anotherUniqueKey = ((BaseEntity) o).uniqueKey();
            // A missing or differently sized key on the other side also falls back to identity.
            if (anotherUniqueKey == null || anotherUniqueKey.length != uniqueKey.length) {
                return super.equals(o);
            }
            for(int i = 0; i < uniqueKey.length; i++) {
                String keyItem = uniqueKey[i];
                // Each item must be non-empty and equal at the same position; an empty item makes
                // two distinct instances unequal.
                if(!TextUtils.isEmpty(keyItem) && keyItem.equals(anotherUniqueKey[i])) {
                    continue;
                }

                return super.equals(o);
            }

            return true;
        }

        /**
         * hashcode 是否相等参照uniqueKey()方法定义
         */
        @Override
        public int hashCode() {
            String[] uniqueKey = uniqueKey();
            if(uniqueKey == null || uniqueKey.length <= 0) {
                return super.hashCode();
            }

            int hashCodeTotal = 0;

            // Empty items are skipped, so keys {"a","b"} and {"a","","b"} both give 97*31+98 =
            // 3105.
            for (String value : uniqueKey) {
                if (TextUtils.isEmpty(value)) {
                    continue;
                }

                hashCodeTotal = hashCodeTotal * 31 + value.hashCode();
            }

            // A total of zero, as when every item is empty, falls back to the identity hash.
            if(hashCodeTotal == 0) {
                return super.hashCode();
            } else {
                return hashCodeTotal;
            }
        }

        /**
         * 以Json格式输出
         */
        @Override
        public String toString() {
            // Builds a new Gson each call and serializes the subclass's fields.
            return new Gson().toJson(this);
        }
    }
