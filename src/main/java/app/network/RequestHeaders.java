package app.network;

import android.text.TextUtils;

import app.network2.HttpFacade;
import app.util.DeviceInfo;

import java.util.HashMap;

import okhttp3.HttpUrl;

public class RequestHeaders {

    static HashMap<String, String> buildHeaders(HttpUrl url) {
        String token = HttpFacade.getCookieValue("token", HttpFacade.cookieDomainOf(url));
        HashMap<String, String> headers = new HashMap<>();
        // An empty token is passed to buildUserAgent as null rather than as an empty
        // string.
        headers.put("ua", DeviceInfo.getInstance().buildUserAgent(TextUtils.isEmpty(token) ? null : token));
        return headers;
    }

}
