/*
 * Stand-in for ShareSDK's WeChat sign-in (a sign-in service that cannot be had here; MobSDK is not
 * served). Only the members the app calls. It answers as one local WeChat user.
 */
package cn.sharesdk.framework;

public class ShareSDK {
    public static Platform getPlatform(String name) {
        return new Platform(name);
    }
}
