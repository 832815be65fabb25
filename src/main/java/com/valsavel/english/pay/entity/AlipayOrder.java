/*
 * Gson fills orderInfo, the JSON key, in the order createAlipayOrder returns.
 */
package com.valsavel.english.pay.entity;

import com.google.gson.annotations.SerializedName;

public class AlipayOrder extends BaseOrder{

    @SerializedName("orderInfo")
    public String orderInfo;

}
