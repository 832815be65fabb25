package app.util;

import android.os.Build;

/**
 * Builds the "ua" header value: app version, device and system, and the session token if any.
 */
public class DeviceInfo {
    private static final DeviceInfo INSTANCE = new DeviceInfo();

    public static DeviceInfo getInstance() {
        return INSTANCE;
    }

    public String buildUserAgent(String token) {
        StringBuilder ua = new StringBuilder("english/").append(AppVersion.getAppVersionName())
                .append(" (Android ").append(Build.VERSION.RELEASE).append("; ").append(Build.MODEL).append(')');
        if (token != null && !token.isEmpty()) {
            ua.append(" token/").append(token);
        }
        return ua.toString();
    }
}
