/*
 * Stand-in for the WeChat SDK (billing cannot be had here); see WXAPIFactory.
 */
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseReq {
    public abstract int getType();
}
