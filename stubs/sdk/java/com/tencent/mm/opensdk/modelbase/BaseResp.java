/*
 * Stand-in for the WeChat SDK (billing cannot be had here); see WXAPIFactory.
 */
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseResp {
    public int errCode;

    public abstract int getType();
}
