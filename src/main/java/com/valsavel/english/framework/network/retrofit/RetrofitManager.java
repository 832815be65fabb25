/*
 * Builds and caches Retrofit clients for the API, with one OkHttpClient per Retrofit and a single
 * CookieHelper shared by every client that buildOkHttpClient makes. createService picks one of
 * four cached instances by scheme and timeout; each getter builds its instance on first use under
 * the object lock. switchToSpareIfNeeded pings the configured spare hosts, rebuilds all four for
 * the first one that answers, and starts a timer that pings the default host and switches back
 * once it answers. The two ExtraInterceptor instances come from the static
 * buildInterceptorRetrofit and are not touched by host switching.
 */
package com.valsavel.english.framework.network.retrofit;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import app.cache.CacheControlInterceptor;
import app.dns.SafeDns;
import app.extra.ExtraInterceptor;
import app.header.TokenInterceptor;
import app.header.UserAgentInterceptor;
import app.http.HttpConfig;
import app.json.DoubleJsonAdapter;
import app.json.FloatJsonAdapter;
import app.json.IntegerJsonAdapter;
import app.json.LongJsonAdapter;
import app.network2.HttpFacade;
import app.ssl.SslHelper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.Proxy;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.SSLSocketFactory;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Singleton with lazily built Retrofit instances. Four point at the current host: http or https,
 * each in a plain or a long-timeout variant. Two more are built with an ExtraInterceptor.
 */
public class RetrofitManager {

    private static volatile RetrofitManager instance;
    /**
     * Read once when the class loads, so HttpFacade must have a config before RetrofitManager is
     * first touched; host switches do not change it, and it is the host the recovery timer waits
     * for.
     */
    private final static String defaultHost = HttpFacade.getConfig().getApiHost();

    /**
     * These four are swapped together by switchToHost; until a switch they are built lazily
     * against defaultHost.
     */
    private Retrofit httpRetrofit;
    private Retrofit httpsRetrofit;

    private Retrofit httpRetrofitLongTimeout;
    private Retrofit httpsRetrofitLongTimeout;

    /**
     * Built on first use without locking and not rebuilt on host switches.
     */
    private Retrofit interceptorRetrofit;
    private Retrofit sslInterceptorRetrofit;

    /**
     * One store for all clients from buildOkHttpClient, so cookies set through any of those
     * clients are sent by the others.
     */
    private CookieHelper cookieHelper = new CookieHelper();

    /**
     * True while the spare host is in use and a recovery timer is running; read and written under
     * the object lock so only one timer is started.
     */
    private boolean spareActive = false;

    private RetrofitManager() {

    }

    /**
     * Returns the first getSpareHosts() entry that answers a ping. Returns null when the list is
     * empty or no entry answers. Pings run one after another, and each can wait up to the connect
     * timeout.
     */
    private String chooseSpareDomain() {
        String spareDomain = null;
        String[] spareHosts = HttpFacade.getConfig().getSpareHosts();
        if (spareHosts == null || spareHosts.length == 0) {
            return spareDomain;
        }
        // Hosts are tried in configured order, so the first reachable one wins even if a later one
        // is faster.
        for (String host : spareHosts) {
            if (isHostReachable(host)) {
                spareDomain = host;
                break;
            }
        }
        return spareDomain;
    }

    /**
     * The first ping runs after 1000 ms and then every 300000 ms (five minutes) until the host
     * answers; the timer is then cancelled and the four instances are rebuilt for it under the
     * same lock switchToSpareIfNeeded uses.
     */
    private void scheduleRecoveryCheck(final String host) {
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                boolean reachable = isHostReachable(host);
                if (reachable) {
                    timer.cancel();
                    synchronized (RetrofitManager.this) {
                        spareActive = false;
                        switchToHost(host);
                    }
                }
            }
        }, 1000, 300000);
    }

    /**
     * Runs one system ping and waits at most timeout ms for it on a helper thread. A null exit
     * code after the join means waitFor has not returned, which is reported as TimeoutException;
     * the finally block destroys the process on every path so a slow ping does not outlive the
     * call.
     */
    private Integer pingHost(String host, long timeout) throws IOException, InterruptedException, TimeoutException {

        final Process process = Runtime.getRuntime().exec("ping -c 1 -w 100 " + host);
        final PingThread pingThread = new PingThread(process);
        pingThread.start();
        try {
            // 等待线程结束
            pingThread.join(timeout);
            if (pingThread.exitCode == null) {
                throw new TimeoutException();
            } else {
                return pingThread.exitCode;
            }
        } catch (InterruptedException exception) {
            // 抛异常样注销线程
            pingThread.interrupt();
            // Restores the interrupt flag before rethrowing, so callers up the stack still see the
            // interrupt.
            Thread.currentThread().interrupt();
            throw exception;
        } finally {
            // 不管运行结果如何都销毁进程
            process.destroy();
        }
    }

    /**
     * Blocks on waitFor off the calling thread so pingHost can bound the wait with join.
     */
    class PingThread extends Thread {

        private final Process process;
        private Integer exitCode;
        private String pingResult;

        public PingThread(Process process) {
            this.process = process;
        }

        public void run() {
            BufferedReader in = null;
            try {
                // exitCode stays null until waitFor returns, which is what pingHost tests after
                // its join.
                exitCode = process.waitFor();
                if (exitCode == 0) {
                    in = new BufferedReader(new InputStreamReader(process.getInputStream()));
                    String content;
                    StringBuilder stringBuilder = new StringBuilder();
                    while ((content = in.readLine()) != null) {
                        stringBuilder.append(content);
                    }
                    // Captures the first text inside parentheses in the joined output, so a line
                    // like x (y) z yields y; output lines are joined without separators.
                    Pattern pattern = Pattern.compile("\\((.*?)\\)");
                    Matcher matcher = pattern.matcher(stringBuilder.toString());
                    if (matcher.find()) {
                        pingResult = matcher.group(1);
                    }
                } else {
                    pingResult = "";
                }
            } catch (IOException e) {
                e.printStackTrace();
            } catch (InterruptedException e) {
                e.printStackTrace();
            } finally {
                if (in != null) {
                    try {
                        in.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * 普通的http请求Retrofit
     */
    private synchronized Retrofit getHttpRetrofit() {
        if (httpRetrofit == null) {
            httpRetrofit = createRetrofit(false, defaultHost, false);
        }
        return httpRetrofit;
    }

    /**
     * 普通的https请求Retrofit
     */
    private synchronized Retrofit getHttpsRetrofit() {
        if (httpsRetrofit == null) {
            httpsRetrofit = createRetrofit(true, defaultHost, false);
        }
        return httpsRetrofit;
    }

    /**
     * Double-checked locking; it relies on instance being volatile so a half-built object is not
     * seen.
     */
    public static RetrofitManager getInstance() {
        if (instance == null) {
            synchronized (RetrofitManager.class) {
                if (instance == null) {
                    instance = new RetrofitManager();
                }
            }
        }
        return instance;
    }

    private synchronized Retrofit getHttpRetrofitLongTimeout() {
        if (httpRetrofitLongTimeout == null) {
            httpRetrofitLongTimeout = createRetrofit(false, defaultHost, true);
        }
        return httpRetrofitLongTimeout;
    }

    private synchronized Retrofit getHttpsRetrofitLongTimeout() {
        if (httpsRetrofitLongTimeout == null) {
            httpsRetrofitLongTimeout = createRetrofit(true, defaultHost, true);
        }
        return httpsRetrofitLongTimeout;
    }

    /**
     * Builds a Retrofit with ExtraInterceptor first, then the config interceptors, and no cookie
     * jar, proxy setting or custom DNS. A time of zero or less falls back to getCacheMaxAge for
     * all three timeouts, e.g. time 0 uses the cache max age, time 15000 uses 15000 ms. The base
     * URL is the config API host over https whatever ssl says; ssl only controls the socket
     * factory.
     */
    public static Retrofit buildInterceptorRetrofit(ExtraInterceptor extraInterceptor, final long time, final boolean ssl) {

        HttpConfig config = HttpFacade.getConfig();

        long writeTime = time > 0 ? time : config.getCacheMaxAge();

        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(writeTime, TimeUnit.MILLISECONDS)
                .readTimeout(writeTime, TimeUnit.MILLISECONDS)
                .writeTimeout(writeTime, TimeUnit.MILLISECONDS);


        if (extraInterceptor != null) {
            builder.addInterceptor(extraInterceptor);
        }

        List<Interceptor> interceptors = config.getInterceptors();
        if (interceptors != null && !interceptors.isEmpty()) {
            for (Interceptor interceptor : interceptors) {
                builder.addInterceptor(interceptor);
            }
        }

        List<Interceptor> networkInterceptors = config.getNetworkInterceptors();
        if (networkInterceptors != null && !networkInterceptors.isEmpty()) {
            for (Interceptor interceptor : networkInterceptors) {
                builder.addNetworkInterceptor(interceptor);
            }
        }

        // The SslHelper factory is installed only when ssl is requested and the config does not
        // skip it.
        if (!config.isSslSocketFactorySkipped() && ssl) {
            SSLSocketFactory sslSocketFactory = SslHelper.createSocketFactory();
            if (sslSocketFactory != null) {
                builder.sslSocketFactory(sslSocketFactory);
            }
        }
        OkHttpClient okHttpClient = builder.build();

        // Uses Gson's default converter, without the number adapters from buildGson.
        return new Retrofit.Builder()
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .client(okHttpClient)
                .baseUrl(buildBaseUrl(config.getApiHost(), true))
                .build();
    }


    // ping host
    private boolean isHostReachable(String server) {
        // True only for a ping exit code of 0; a timeout, an I/O error or an interrupt all count
        // as unreachable.
        try {
            long timeout = HttpFacade.getConfig().getPingTimeout();
            Integer exitCode = pingHost(server, timeout);
            if (exitCode != null && exitCode == 0) {
                return true;
            } else {
                return false;
            }
        } catch (IOException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        } catch (TimeoutException e) {
            e.printStackTrace();
        }
        return false;
    }

    // switch
    private void switchToHost(final String host) {
        // Both callers hold the object lock. Services created earlier keep their old Retrofit;
        // only later createService calls see the new host.
        httpRetrofit = createRetrofit(false, host, false);
        httpsRetrofit = createRetrofit(true, host, false);
        httpRetrofitLongTimeout = createRetrofit(false, host, true);
        httpsRetrofitLongTimeout = createRetrofit(true, host, true);
    }


    /**
     * https selects the scheme and the ssl flag. longTimeout is passed on to buildOkHttpClient,
     * which picks the write timeout and turns off body logging.
     */
    public <T> T createService(Class<T> tClass, boolean https, boolean longTimeout) {
        if (https) {
            return longTimeout ? getHttpsRetrofitLongTimeout().create(tClass) : getHttpsRetrofit().create(tClass);
        } else {
            return longTimeout ? getHttpRetrofitLongTimeout().create(tClass) : getHttpRetrofit().create(tClass);
        }
    }

    public Retrofit getInterceptorRetrofit() {
        if (interceptorRetrofit == null) {
            ExtraInterceptor extraInterceptor = new ExtraInterceptor();
            interceptorRetrofit = buildInterceptorRetrofit(extraInterceptor, 0, false);
        }
        return interceptorRetrofit;
    }

    public Retrofit getSslInterceptorRetrofit() {
        if (sslInterceptorRetrofit == null) {
            ExtraInterceptor extraInterceptor = new ExtraInterceptor();
            sslInterceptorRetrofit = buildInterceptorRetrofit(extraInterceptor, 0, true);
        }
        return sslInterceptorRetrofit;
    }

    /**
     * longTimeout picks getWriteTimeout over getReadTimeout for all three timeouts. The system proxy
     * is always bypassed and SafeDns always resolves. Token, UserAgent and CacheControl run before
     * the config interceptors.
     */
    public OkHttpClient buildOkHttpClient(boolean ssl, boolean longTimeout) {
        HttpConfig config = HttpFacade.getConfig();

        int time = longTimeout ? config.getWriteTimeout() : config.getReadTimeout();
        OkHttpClient.Builder builder = new OkHttpClient.Builder().proxy(Proxy.NO_PROXY).dns(new SafeDns())
                .connectTimeout(time, TimeUnit.MILLISECONDS)
                .readTimeout(time, TimeUnit.MILLISECONDS)
                .writeTimeout(time, TimeUnit.MILLISECONDS)
                .addInterceptor(new TokenInterceptor())
                .addInterceptor(new UserAgentInterceptor())
                .addInterceptor(new CacheControlInterceptor());

        List<Interceptor> interceptors = config.getInterceptors();
        if (interceptors != null && !interceptors.isEmpty()) {
            for (Interceptor interceptor : interceptors) {
                builder.addInterceptor(interceptor);
            }
        }

        List<Interceptor> networkInterceptors = config.getNetworkInterceptors();
        if (networkInterceptors != null && !networkInterceptors.isEmpty()) {
            for (Interceptor interceptor : networkInterceptors) {
                builder.addNetworkInterceptor(interceptor);
            }
        }

        if (!config.isSslSocketFactorySkipped() && ssl) {
            SSLSocketFactory sslSocketFactory = SslHelper.createSocketFactory();
            if (sslSocketFactory != null) {
                builder.sslSocketFactory(sslSocketFactory);
            }
        }

        // Added after the other application interceptors, so the log shows the request as they
        // left it.
        if (config.isLoggingEnabled() && !longTimeout) {
            HttpLoggingInterceptor logInterceptor = new HttpLoggingInterceptor();
            logInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
            builder.addInterceptor(logInterceptor);
        }

        // OkHttp calls loadForRequest before each request and saveFromResponse with the cookies a
        // response sets; both go through the shared CookieHelper.
        CookieJar cookieJar = new CookieJar() {
            @Override
            public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
                cookieHelper.storeCookies(url, cookies);
            }

            @Override
            public List<Cookie> loadForRequest(HttpUrl url) {
                return cookieHelper.cookiesFor(url);
            }
        };
        builder.cookieJar(cookieJar);
        return builder.build();
    }

    /**
     * Pinging happens outside the lock because it can take several ping timeouts. Each call that
     * finds a spare rebuilds the four instances, but only the first, while spareActive is false,
     * starts a recovery timer; a null or empty result leaves the current host in place.
     */
    public void switchToSpareIfNeeded() {
        String spareDomain = chooseSpareDomain();
        if (!TextUtils.isEmpty(spareDomain)) {
            synchronized (this) {
                switchToHost(spareDomain);
                if (!spareActive) {
                    spareActive = true;
                    scheduleRecoveryCheck(defaultHost);
                }
            }
        }
    }

    /**
     * Lenient parsing, nulls written out, and number adapters registered for both boxed and
     * primitive types, because Gson looks adapters up by exact type and Integer.class does not
     * cover int.
     */
    private Gson buildGson() {
        return new GsonBuilder()
                .setLenient()
                .serializeNulls()
                .registerTypeAdapter(Integer.class, new IntegerJsonAdapter())
                .registerTypeAdapter(int.class, new IntegerJsonAdapter())
                .registerTypeAdapter(Double.class, new DoubleJsonAdapter())
                .registerTypeAdapter(double.class, new DoubleJsonAdapter())
                .registerTypeAdapter(Float.class, new FloatJsonAdapter())
                .registerTypeAdapter(float.class, new FloatJsonAdapter())
                .registerTypeAdapter(Long.class, new LongJsonAdapter())
                .registerTypeAdapter(long.class, new LongJsonAdapter())
                .create();
    }

    /**
     * Gives the same key CookieHelper files cookies under, the form getCookieValue expects as its
     * domain.
     */
    public static String cookieDomainOf(HttpUrl url) {
        return CookieHelper.domainKey(url);
    }

    public static String buildBaseUrl(String host, boolean isHttps) {
        return (isHttps ? ("https://") : ("http://")) + host + "/";
    }

    /**
     * The https flag sets both the URL scheme and whether buildOkHttpClient installs the SslHelper
     * socket factory.
     */
    private Retrofit createRetrofit(boolean https, String host, boolean longTimeout) {
        String baseUrl = buildBaseUrl(host, https);
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create(buildGson()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(buildOkHttpClient(https, longTimeout))
                .build();
    }

    public static boolean isHttps(String url) {
        return !TextUtils.isEmpty(url) && url.startsWith("https://");
    }

    /**
     * domain must be a domainKey value, such as one from cookieDomainOf, or the lookup returns
     * null.
     */
    public String getCookieValue(String name, String domain) {
        return cookieHelper.cookieValue(name, domain);
    }
}
