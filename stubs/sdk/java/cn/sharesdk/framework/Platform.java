/*
 * Stand-in for ShareSDK's WeChat sign-in (see ShareSDK). showUser signs in the one local user:
 * always the same WeChat openid, with a fresh access token each time.
 */
package cn.sharesdk.framework;

import java.util.HashMap;
import java.util.UUID;

public class Platform {
    public static final int ACTION_USER_INFOR = 8;
    static final String LOCAL_USER = "local-wechat-user";
    private final String name;
    private final PlatformDb db = new PlatformDb();
    private PlatformActionListener listener;

    Platform(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public PlatformDb getDb() {
        return db;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    public void showUser(String account) {
        db.userId = LOCAL_USER;
        db.token = UUID.randomUUID().toString();
        HashMap<String, Object> user = new HashMap<>();
        user.put("openid", db.userId);
        if (listener != null) {
            listener.onComplete(this, ACTION_USER_INFOR, user);
        }
    }
}
