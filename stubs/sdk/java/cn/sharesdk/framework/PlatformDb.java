/*
 * Stand-in for ShareSDK's WeChat sign-in (see ShareSDK): the signed-in user's openid and token.
 */
package cn.sharesdk.framework;

public class PlatformDb {
    String userId;
    String token;

    public String getUserId() {
        return userId;
    }

    public String getToken() {
        return token;
    }
}
