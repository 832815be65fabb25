/*
 * Static entry point to the networking layer. init stores the application context and HTTP config
 * in static fields, which the retry logic and API creation read later, and installs a global
 * RxJava error handler. The other methods delegate to the RetrofitManager and DownloadManager
 * singletons or create RequestBuilder instances. getAppContext returns null until init has run.
 */
package app.network2;

import android.content.Context;

import com.valsavel.english.framework.network.fileLoad.download.entity.DownloadInfo;
import com.valsavel.english.framework.network.retrofit.RetrofitManager;

import app.callback.DownloadListener;
import app.download.DownloadManager;
import app.http.DefaultHttpConfig;
import app.http.HttpConfig;
import app.params.RequestParams;
import app.request.RequestBuilder;

import io.reactivex.functions.Consumer;
import io.reactivex.plugins.RxJavaPlugins;

import okhttp3.HttpUrl;

public class HttpFacade {
    private static Context appContext;
    /**
     * Starts as a DefaultHttpConfig, so getConfig returns a config even before init. init can
     * replace it with any value, including null.
     */
    private static HttpConfig httpConfig = new DefaultHttpConfig();

    public static void init(Context context, HttpConfig httpConfig) {
        HttpFacade.httpConfig = httpConfig;
        // Keeps the application context rather than the one passed in, so an Activity handed to
        // init is not held by this static field.
        appContext = context.getApplicationContext();
        // Replaces RxJava's global handler for errors that cannot be delivered to any subscriber.
        // Such errors are now only printed, instead of going to the thread's uncaught exception
        // handler.
        RxJavaPlugins.setErrorHandler(new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if (throwable != null) {
                    throwable.printStackTrace();
                }
            }
        });
    }

    public static void download(DownloadInfo downloadInfo, DownloadListener downloadListener) {
        DownloadManager.getInstance().download(downloadInfo, downloadListener);
    }


    public static Context getAppContext() {
        return appContext;
    }

    public static HttpConfig getConfig() {
        return httpConfig;
    }

    public static String getCookieValue(final String name, final String domain) {
        return RetrofitManager.getInstance().getCookieValue(name, domain);
    }

    public static String cookieDomainOf(final HttpUrl url) {
        return RetrofitManager.cookieDomainOf(url);
    }

    public static <T> T createService(Class<T> serviceClass, boolean ssl) {
        // The ssl flag picks between RetrofitManager's SSL and plain interceptor Retrofit
        // instances, and the service proxy is created from the one chosen.
        return (ssl ? RetrofitManager.getInstance().getSslInterceptorRetrofit() : RetrofitManager.getInstance()
                .getInterceptorRetrofit()).create(
                serviceClass);
    }

    public static <T> T createApi(Class<T> serviceClass) {
        // A null config takes the same path as one that asks for https.
        if (httpConfig == null || httpConfig.isHttps()) {
            // Only the second argument follows the config; the third is false on both paths.
            return RetrofitManager.getInstance().createService(serviceClass, true, false);
        } else {
            return RetrofitManager.getInstance()
                    .createService(serviceClass, false, false);
        }
    }

    public static RequestBuilder newBuilder() {
        // The builder starts with null params; newBuilderWith hands the caller's params to the
        // same constructor instead.
        return new RequestBuilder(null);
    }

    public static RequestBuilder newBuilderWith(RequestParams bizParam) {
        return new RequestBuilder(bizParam);
    }

}
