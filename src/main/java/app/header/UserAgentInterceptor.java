/*
 * The config is asked for headers keyed by the request URL, and each one is set on a copy of the
 * request before it proceeds.
 */
package app.header;

import java.io.IOException;
import java.util.Map;

import app.network2.HttpFacade;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Adds the config's headers (Accept-Charset, Cache-Control, Connection, ua) to every request.
 */
public class UserAgentInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Request.Builder builder = request.newBuilder();
        Map<String, String> headers = HttpFacade.getConfig().getHeaders(request.url());
        if (headers != null) {
            for (Map.Entry<String, String> header : headers.entrySet()) {
                if (header.getValue() != null) {
                    // header replaces any existing value with that name. Entries with null values
                    // are skipped, and a null map leaves the request unchanged.
                    builder.header(header.getKey(), header.getValue());
                }
            }
        }
        return chain.proceed(builder.build());
    }
}
