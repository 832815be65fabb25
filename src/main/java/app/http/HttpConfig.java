/*
 * Declares the settings and callbacks an HTTP client setup reads through okhttp3 types: protocol
 * choice, timeouts, cache age, headers, cookies, interceptors, spare hosts and DNS lookup, plus
 * hooks for request reporting, debug logging and response checks. Implementations decide every
 * value, and the interface holds no state.
 */
package app.http;

import java.net.InetAddress;
import java.util.HashMap;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;

public interface HttpConfig {

    public boolean isHttps();

    public void reportRequest(String url, String method, long duration, String requestHeaders, String responseMessage, Exception exception, int responseCode);

    public int getPingTimeout();

    public int getReadTimeout();

    public boolean isLoggingEnabled();

    public void logDebug(String msg);

    public List<Interceptor> getInterceptors();

    public int getCacheMaxAge();

    public void checkResponse(String body);

    public void saveCookies(List<Cookie> cookies, HttpUrl httpUrl);

    public String[] getSpareHosts();

    public int getWriteTimeout();

    public List<InetAddress> lookup(String hostname);

    public List<Cookie> loadCookies(HttpUrl httpUrl);

    public String getApiHost();

    /**
     * Lacks the public modifier, which changes nothing since interface methods are implicitly
     * public.
     */
    HashMap<String, String> getHeaders(HttpUrl httpUrl);

    public List<Interceptor> getNetworkInterceptors();

    public boolean isSslSocketFactorySkipped();
}
