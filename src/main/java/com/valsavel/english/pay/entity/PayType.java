/*
 * A selectable payment method. payType is compared against the PAY_TYPE_ constants, and
 * defaultSelected equal to 1 marks the preselected method.
 */
package com.valsavel.english.pay.entity;

import com.valsavel.english.entity.Entity;

public class PayType extends Entity {

    public int payType;

    public String title;

    public String desc;

    public int defaultSelected;

    public static final int PAY_TYPE_ALIPAY = 1;
    public static final int PAY_TYPE_WECHAT = 2;

    public boolean isDefaultType (){
        return defaultSelected == 1;
    }
}
