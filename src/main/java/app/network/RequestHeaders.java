package app.network;

import android.text.TextUtils;

import app.network2.HttpFacade;
import app.util.DeviceInfo;

import java.util.HashMap;

import okhttp3.HttpUrl;

public class RequestHeaders {

    static HashMap<String, String> buildHeaders(HttpUrl url) {
        String urlKey = HttpFacade.encodeParams("token", HttpFacade.urlKey(url));
        HashMap<String, String> headers = new HashMap();
        // An empty encoded token is passed to buildUserAgent as null rather than as an empty
        // string.
        headers.put("ua", DeviceInfo.getInstance().buildUserAgent(TextUtils.isEmpty(urlKey) ? null : urlKey));
        return headers;
    }

}
