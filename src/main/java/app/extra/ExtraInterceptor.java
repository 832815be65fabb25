/*
 * Each call is timed from just before proceed until it answers or fails. The config then gets the
 * URL, method, elapsed milliseconds and request headers, plus either the response message and
 * code, or the exception with code -1.
 */
package app.extra;

import java.io.IOException;

import app.network2.HttpFacade;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Reports every request to the config (reportRequest): its time, answer or failure.
 */
public class ExtraInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        long start = System.currentTimeMillis();
        try {
            Response response = chain.proceed(request);
            HttpFacade.getConfig().reportRequest(request.url().toString(), request.method(),
                    System.currentTimeMillis() - start, request.headers().toString(), response.message(), null, response.code());
            return response;
        } catch (IOException e) {
            HttpFacade.getConfig().reportRequest(request.url().toString(), request.method(),
                    System.currentTimeMillis() - start, request.headers().toString(), null, e, -1);
            // The exception is rethrown after it is reported, so callers see the failure
            // unchanged.
            throw e;
        }
    }
}
