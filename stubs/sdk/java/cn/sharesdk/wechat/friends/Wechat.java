/*
 * Stand-in for ShareSDK's WeChat sign-in (see cn.sharesdk.framework.ShareSDK).
 */
package cn.sharesdk.wechat.friends;

public class Wechat {
    public static final String NAME = "Wechat";
}
