/*
 * Supplies fixed defaults for an HTTP client configuration: HTTPS on, logging off, set timeouts,
 * three request headers, null from each list, host and lookup method, and an empty body for each
 * void callback. No method holds state, so calls may come in any order.
 */
package app.http;

import java.net.InetAddress;
import java.util.HashMap;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;

public class DefaultHttpConfig implements HttpConfig {

    public DefaultHttpConfig() {

    }

    @Override
    public boolean isHttps() {
        return true;
    }

    @Override
    public void reportRequest(String url, String method, long duration, String requestHeaders, String responseMessage, Exception exception, int responseCode) {

    }

    @Override
    public int getPingTimeout() {
        // Timeouts are written as seconds times 1000: ping 1000, read 15000, write 120000.
        return 1 * 1000;
    }

    @Override
    public int getReadTimeout() {
        return 15 * 1000;
    }

    @Override
    public boolean isLoggingEnabled() {
        return false;
    }

    @Override
    public void logDebug(String msg) {

    }

    /**
     * Returns null rather than an empty list, so callers must check for null before iterating.
     */
    @Override
    public List<Interceptor> getInterceptors() {
        return null;
    }

    @Override
    public int getCacheMaxAge() {
        // 10 * 60 * 1000 evaluates to 600000, which is ten minutes if read as milliseconds like
        // the timeouts.
        return 10 * 60 * 1000;
    }

    @Override
    public void checkResponse(String body) {

    }

    @Override
    public void saveCookies(List<Cookie> cookies, HttpUrl httpUrl) {

    }

    @Override
    public String[] getSpareHosts() {
        return null;
    }

    @Override
    public int getWriteTimeout() {
        return 120 * 1000;
    }

    @Override
    public List<InetAddress> lookup(String hostname) {
        return null;
    }

    @Override
    public List<Cookie> loadCookies(HttpUrl httpUrl) {
        return null;
    }

    @Override
    public String getApiHost() {
        return null;
    }

    @Override
    public HashMap<String, String> getHeaders(HttpUrl httpUrl) {
        // A new map is built on each call, so a caller can add or remove headers without changing
        // later results.
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Accept-Charset", "UTF-8,*;q=0.5");
        headers.put("Cache-Control", "no-cache");
        headers.put("Connection", "Keep-Alive");
        return headers;
    }

    @Override
    public List<Interceptor> getNetworkInterceptors() {
        return null;
    }

    @Override
    public boolean isSslSocketFactorySkipped() {
        return true;
    }

}
