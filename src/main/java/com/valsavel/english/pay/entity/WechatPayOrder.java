package com.valsavel.english.pay.entity;

/**
 * The signed order the server returns for a WeChat payment.
 */
public class WechatPayOrder extends BaseOrder {
    public String appid;
    public String partnerid;
    public String prepayid;
    public String packageValue;
    public String noncestr;
    public String timestamp;
    public String sign;
}
