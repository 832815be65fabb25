/*
 * Supplies HTTP client settings by overriding DefaultHttpConfig. The host comes from a system
 * property, and headers are merged from the base set and RequestHeaders. Response bodies are
 * parsed as ZAResponse, request reports are reduced to logging the exception, and cookie storage
 * is left to the base class.
 */
package app.network;

import android.text.TextUtils;

import com.valsavel.english.network.ZAResponse;
import com.google.gson.Gson;

import app.http.DefaultHttpConfig;
import app.util.AppLog;

import java.net.InetAddress;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

public class ApiClientConfig extends DefaultHttpConfig {

    /**
     * The API host. The system property english.api.host points the app at another server, such
     * as the stand-in the tests and the start command run on this machine.
     */
    @Override
    public String getApiHost() {
        return System.getProperty("english.api.host", "backend.example");
    }

    @Override
    public String[] getSpareHosts() {
        return null;
    }

    @Override
    public boolean isHttps() {
        return false;
    }

    @Override
    public HashMap<String, String> getHeaders(HttpUrl httpUrl) {
        // The base headers are gathered first, so the putAll below overwrites any key they share
        // with RequestHeaders, such as "ua".
        HashMap<String, String> headers = super.getHeaders(httpUrl);
        headers.putAll(RequestHeaders.buildHeaders(httpUrl));
        return headers;
    }

    @Override
    public boolean isSslSocketFactorySkipped() {
        return false;
    }

    @Override
    public void checkResponse(String body) {
        // A parse failure, or a null result from Gson that makes the field access throw, is caught
        // and printed, so checkResponse never throws to its caller.
        try {
            ZAResponse fromJson = new Gson().fromJson(body, ZAResponse.class);
            validateError(fromJson.errorCode, fromJson.errorMessage);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void validateError(String errorCode, String errorMessage) {
        if (TextUtils.isEmpty(errorCode)) {
            return;
        }
        Objects.requireNonNull(errorCode);
    }

    @Override
    public void reportRequest(String url, String method, long duration, String requestHeaders, String responseMessage, Exception exception, int responseCode) {
        // Only the exception is logged; the url, method, duration, headers, message and response
        // code are ignored.
        AppLog.info(exception);
    }

    @Override
    public boolean isLoggingEnabled() {
        return false;
    }

    @Override
    public void saveCookies(List<Cookie> list, HttpUrl httpUrl) {
        // Delegates unchanged, so cookies are stored and loaded exactly as the base class does.
        super.saveCookies(list, httpUrl);
    }

    @Override
    public List<Cookie> loadCookies(HttpUrl httpUrl) {
        return super.loadCookies(httpUrl);
    }

    @Override
    public List<InetAddress> lookup(String hostname) {
        return null;
    }

}
