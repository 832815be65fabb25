package app.cache;

import java.io.IOException;

import app.network2.HttpFacade;
import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Marks responses as cacheable for the config's cache age (given in milliseconds).
 */
public class CacheControlInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        return response.newBuilder()
                .header("Cache-Control", "max-age=" + HttpFacade.getConfig().getCacheMaxAge() / 1000)
                .build();
    }
}
