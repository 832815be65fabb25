package app.header;

import java.io.IOException;

import app.network2.HttpFacade;
import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Hands each response body to the config (checkResponse), which checks the server's error code.
 */
public class TokenInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        if (response.body() != null) {
            HttpFacade.getConfig().checkResponse(response.peekBody(1024 * 1024).string());
        }
        return response;
    }
}
