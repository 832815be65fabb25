/*
 * Screen that shows one web page in a WebView. Through the BaseActivity hooks, init reads the url
 * and title extras, initViews creates the WebView inside the layout's container, and initData sets
 * the title bar, settings and clients and then loads the page. loadPage writes the app's header
 * values as cookies before loading, but only for hosts under the configured domain. Back presses
 * and finish() first step back through the web history. onDestroy detaches and destroys the
 * WebView, and subclasses can change behaviour through the create, load, cookie and release hooks.
 */
package com.valsavel.english.base;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.CookieManager;
import android.webkit.DownloadListener;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import com.valsavel.english.BaseApplication;
import com.valsavel.english.R;

import app.bootstrap.AppBootstrap;
import app.network.UserAgentProvider;

/**
 * 集成webview的基础activity
 */
public class BaseHtmlActivity extends BaseTitleActivity {
    private FrameLayout webContainer;

    protected String url;
    protected String title;
    protected WebView webView;

    /**
     * Header values containing this marker are kept out of the cookie jar.
     */
    private final String userAgentPrefix = "ua=";
    private final String domain = "host-a.example";

    @Override
    public int getLayoutId() {
        return R.layout.activity_base_html;
    }

    @Override
    public void initViews() {
        webContainer = findView(R.id.fl_webview);
        try {
            // If the WebView cannot be built, the activity closes and webView stays null, which is
            // why later methods check it.
            webView = new WebView(this);
        } catch (Exception e) {
            e.printStackTrace();
            super.finish();
            return;
        }
        // Index 0 places the WebView beneath any other children already in the container.
        webContainer.addView(webView, 0);
    }

    private void initWebSettings() {
        if (webView == null) {
            return;
        }
        webView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        webView.getSettings().setBuiltInZoomControls(false);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        // Pages loaded over HTTPS may not pull in HTTP resources.
        webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        // The cache is bypassed only when BaseApplication reports the app as in the background.
        if (BaseApplication.Companion.isBackground()) {
            webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        }
        webView.getSettings().setSavePassword(false);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setBlockNetworkImage(false);
        webView.getSettings().setDomStorageEnabled(true);
    }

    private void syncCookies(final String url) {
        // Cookies are written only when the url's host passes isDomainHost; otherwise the page
        // loads with whatever cookies the store already holds.
        if (TextUtils.isEmpty(url) || !isDomainHost(url)) {
            return;
        }
        //同步cookie
        CookieManager cookieManager = CookieManager.getInstance();
        // Session cookies are dropped first. Each header value, except those carrying the
        // user-agent marker, is then written with a fixed cookie domain and path /. flush() saves
        // the result to storage.
        cookieManager.removeSessionCookie();
        cookieManager.setAcceptCookie(true);
        for (String cookie : UserAgentProvider.getInstance().getHeaders()) {
            if (cookie == null) {
                continue;
            }
            if (cookie.contains(userAgentPrefix)) {
                //ua不需要写入cookie
                continue;
            }
            cookieManager.setCookie(url, cookie + "; domain=.host-b.example; path=/");
        }
        CookieManager.getInstance().flush();
    }

    private boolean isDomainHost(String url) {
        String host = Uri.parse(url).getHost();
        if (TextUtils.isEmpty(host)) {
            return false;
        }
        host = host.toLowerCase(java.util.Locale.ROOT);
        // The host is lowercased, so the configured domain itself or any subdomain such as "m."
        // plus the domain matches. A host that only ends in the same letters, with no dot before
        // them, does not match.
        return host.equals(domain) || host.endsWith("." + domain);
    }

    @Override
    public void onBackPressed() {
        // Not passed on to the platform, whose back ends in finish() and so would step back a
        // second time.
        goBackOrFinish();
    }

    /**
     * Uses super.finish() because this class's finish() calls back into this method and would
     * recurse.
     */
    protected void goBackOrFinish() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.finish();
        }
    }


    @Override
    public void finish() {
        // Any finish request, including those from the base classes, steps back through the web
        // history before the screen closes.
        goBackOrFinish();
    }

    @Override
    public void initListeners() {


    }

    @Override
    public void initData() {
        //显示页面标题
        getTitleBar().setTitleText(title);
        //显示退出按钮
        setLeftImage(R.drawable.ic_back_black);

        // The settings and clients are applied before loadInitialUrl, so the first page already
        // uses them.
        initWebSettings();

        getToolbarConfig();

        if (webView != null) {
            webView.setWebChromeClient(createChromeClient());
            webView.setWebViewClient(createWebViewClient());
            webView.setDownloadListener(new DownloadStartListener());
        }

        loadInitialUrl();
    }

    protected void loadInitialUrl() {
        loadPage(url);
    }

    protected boolean shouldSyncCookies() {
        return true;
    }

    protected ToolbarConfig getToolbarConfig() {

        return null;
    }

    /**
     * Keeps the url in the field and syncs cookies before loadUrl, so the request carries them.
     * Subclasses can turn the sync off through shouldSyncCookies.
     */
    protected void loadPage(String url) {
        this.url = url;
        if (shouldSyncCookies()) {
            //同步cookie
            syncCookies(url);
        }

        if (webView != null) {
            //加载页面
            webView.loadUrl(url);
        }
    }

    protected WebChromeClient createChromeClient() {
        return new WebChromeClientImpl();
    }

    protected WebViewClient createWebViewClient() {
        return new WebViewClientImpl();
    }

    @Override
    public void init() {
        // The extras are then read again directly, so url and title are set whenever an intent is
        // present.
        AppBootstrap.inject(this);

        final Intent intent = getIntent();
        if (intent != null) {
            url = intent.getStringExtra("url");
            title = intent.getStringExtra("title");
        }
    }




    /**
     * destroy webview
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        // The WebView is detached from its parent before destroy, and releaseWebView gives
        // subclasses a chance to free their own resources first. Any exception is printed and
        // swallowed.
        try {
            if (webView != null) {
                webView.clearFocus();
                webView.destroyDrawingCache();
                ViewParent parent = webView.getParent();
                if (parent != null) {
                    ((ViewGroup) parent).removeView(webView);
                }
                webView.getSettings().setJavaScriptEnabled(false);
                releaseWebView();
                webView.clearView();
                webView.removeAllViews();
                webView.destroy();
                webView = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected void releaseWebView() {

    }

    public class ToolbarConfig {

    }

    public class WebViewClientImpl extends WebViewClient {

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);

            String pageTitle = view.getTitle();
            // The page title is used only when no title was passed in.
            if (TextUtils.isEmpty(title)) {
                setBarTitle(pageTitle);
            }
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {

            // The request form is passed on to the string form, so a subclass that overrides only
            // the string method sees both paths.
            return shouldInterceptRequest(view, request.getUrl().toString());
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, String urls) {
            return super.shouldInterceptRequest(view, urls);
        }

        @Override
        public void onLoadResource(WebView view, String url) {
            super.onLoadResource(view, url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            super.onReceivedSslError(view, handler, error);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {

            // Returning true keeps the WebView from handling the url on its own. Empty urls and
            // schemes other than tel, http and https are dropped.
            if (TextUtils.isEmpty(url)) {
                return true;
            }

            if (url.startsWith(WebView.SCHEME_TEL)) {
                //跳转拨号页面
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                // Goes through the activity's startActivity, so the dialer opens with the slide
                // animation.
                startActivity(intent);
            } else if (url.startsWith("http:") || url.startsWith("https:")) {
                // Web links load in this same WebView, which keeps them in its back history.
                view.loadUrl(url);
            }

            return true;
        }
    }

    public class WebChromeClientImpl extends WebChromeClient {
        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {

            return super.onJsAlert(view, url, message, result);
        }

        @Override
        public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {

            return super.onJsConfirm(view, url, message, result);
        }

        @Override
        public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {

            return super.onJsPrompt(view, url, message, defaultValue, result);
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
        }

    }

    private class DownloadStartListener implements DownloadListener {

        @Override
        public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {

            // Downloads are handed to whichever app handles ACTION_VIEW for the url; nothing is
            // saved here.
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
        }
    }
}
