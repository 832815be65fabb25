// Stand-in for the app's server (backend.example, paths learnEng/...), used by the tests and by
// the README's start command. It keeps users, tokens, goods, coupons and orders in memory.
// This file: the HTTP side on the JDK's com.sun.net.httpserver. POST /learnEng/... takes a
// UTF-8 form body and answers {"isError":..,"errorCode":..,"errorMessage":..,"data":..} with
// HTTP 200; GET /resource/<path>.zip zips <booksRoot>/<path>/ on the fly; GET /apk/<name>.apk
// serves the update APK (chunked when a test asks). Anything else is 404.
package stub.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public final class ApiServer {
    private interface Route {
        Object handle(Map<String, String> form, String baseUrl);
    }

    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private final Backend backend = new Backend();
    private final Map<String, Route> routes = new HashMap<String, Route>();
    private final File booksRoot;
    private final HttpServer server;
    private final ExecutorService executor = Executors.newCachedThreadPool();
    private volatile String lastUserAgent;
    private volatile boolean apkChunked;

    private ApiServer(int port, File booksRoot) throws IOException {
        this.booksRoot = booksRoot;
        routes.put("/learnEng/userCon/weChatLogin", (f, base) -> backend.weChatLogin(f));
        routes.put("/learnEng/commonCon/getPreAdvice", (f, base) -> backend.preAdvice(f));
        routes.put("/learnEng/userCon/getUserGoodsInfo", (f, base) -> backend.userGoodsInfo(f, base + "/resource/"));
        routes.put("/learnEng/userCon/unRegister", (f, base) -> backend.unRegister(f));
        routes.put("/learnEng/mallInfoCon/getMallInfos", (f, base) -> backend.mallInfos(f));
        routes.put("/learnEng/userCon/getTestMallCoupons", (f, base) -> backend.coupons(f));
        routes.put("/learnEng/payCon/createOrderNo", (f, base) -> backend.createOrderNo(f));
        routes.put("/learnEng/payCon/alipaySign", (f, base) -> backend.alipaySign(f));
        routes.put("/learnEng/payCon/wxPay", (f, base) -> backend.wxPay(f));
        routes.put("/learnEng/userCon/getUserBuyHistory", (f, base) -> backend.buyHistory(f));
        routes.put("/learnEng/commonCon/addOpinion", (f, base) -> backend.addOpinion(f));
        routes.put("/learnEng/commonCon/getLastVersion", (f, base) -> backend.lastVersion(f, base + "/apk/"));
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.setExecutor(executor);
        server.start();
    }

    /** Starts on the loopback address (port 0 = any free port), serving books from stubs/server/books. */
    public static ApiServer start(int port) {
        return start(port, new File("stubs/server/books"));
    }

    public static ApiServer start(int port, File booksRoot) {
        try {
            return new ApiServer(port, booksRoot);
        } catch (IOException e) {
            throw new IllegalStateException("cannot start the stand-in server on port " + port, e);
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** "localhost:port", e.g. for the base URL "http://" + host() + "/". */
    public String host() {
        return "localhost:" + port();
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /** Runs by hand: java stub.server.ApiServer [port, default 8088] [booksRoot]. */
    public static void main(String[] args) throws InterruptedException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8088;
        ApiServer s = args.length > 1 ? start(port, new File(args[1])) : start(port);
        System.out.println("Stand-in server on http://" + s.host() + "/ (books from "
                + s.booksRoot.getAbsolutePath() + ")");
        Thread.currentThread().join();
    }

    // ---- what tests set and read ----

    public String getNotice() { return backend.getNotice(); }
    /** The getPreAdvice text; null or "" makes it answer "". */
    public void setNotice(String notice) { backend.setNotice(notice); }
    public String getLatestVersion() { return backend.getLatestVersion(); }
    public void setLatestVersion(String version) { backend.setLatestVersion(version); }
    public String getUpdateText() { return backend.getUpdateText(); }
    public void setUpdateText(String text) { backend.setUpdateText(text); }
    /** Bytes served as /apk/english-<latest version>.apk. */
    public byte[] getApkBytes() { return backend.apkBytes().clone(); }
    /** True serves the APK chunked, without a Content-Length, as some servers do. */
    public void setApkChunked(boolean chunked) { apkChunked = chunked; }
    /** Opinions stored by addOpinion, oldest first. */
    public List<String> getOpinions() { return backend.getOpinions(); }
    /** The userId logged in with this openid, or null. */
    public String userIdOf(String openid) { return backend.userIdOf(openid); }
    /** Copies of the user's orders, paid or not, in creation order. */
    public List<Order> ordersOf(String userId) { return backend.ordersOf(userId); }
    /** The "ua" header of the last API request. */
    public String lastUserAgent() { return lastUserAgent; }
    /** Only for tests: pays an unpaid order (VIP period, first-buy flag, coupon used). */
    public void markPaid(String orderId) { backend.markPaid(orderId); }

    // ---- HTTP ----

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String method = ex.getRequestMethod();
            String host = ex.getRequestHeaders().getFirst("Host");
            String baseUrl = "http://" + (host == null || host.isEmpty() ? host() : host);
            Route route = routes.get(path);
            if (route != null) {
                if (!"POST".equals(method)) {
                    send(ex, 405, "text/plain; charset=utf-8", "POST only".getBytes(StandardCharsets.UTF_8));
                } else {
                    lastUserAgent = ex.getRequestHeaders().getFirst("ua");
                    answer(ex, route, parseForm(readAll(ex.getRequestBody())), baseUrl);
                }
            } else if ("GET".equals(method) && path.startsWith("/resource/") && path.endsWith(".zip")) {
                serveZip(ex, path.substring("/resource/".length(), path.length() - ".zip".length()));
            } else if ("GET".equals(method) && path.equals("/apk/" + backend.apkName())) {
                send(ex, 200, "application/vnd.android.package-archive", backend.apkBytes(), apkChunked);
            } else {
                send(ex, 404, "text/plain; charset=utf-8", "Not Found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain; charset=utf-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private void answer(HttpExchange ex, Route route, Map<String, String> form, String baseUrl) throws IOException {
        Map<String, Object> envelope;
        try {
            Object data = route.handle(form, baseUrl);
            envelope = Backend.map("isError", false, "errorCode", "", "errorMessage", "", "data", data);
        } catch (Backend.ApiError e) {
            envelope = Backend.map("isError", true, "errorCode", e.code, "errorMessage", e.getMessage(), "data", null);
        }
        send(ex, 200, "application/json; charset=utf-8", GSON.toJson(envelope).getBytes(StandardCharsets.UTF_8));
    }

    /** Zips the files under booksRoot/relative/, with names relative to that folder. */
    private void serveZip(HttpExchange ex, String relative) throws IOException {
        Path root = booksRoot.toPath().toAbsolutePath().normalize();
        Path dir = root.resolve(relative).normalize();
        if (relative.isEmpty() || !dir.startsWith(root) || dir.equals(root) || !Files.isDirectory(dir)) {
            send(ex, 404, "text/plain; charset=utf-8", "Not Found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        List<Path> files;
        try (Stream<Path> walk = Files.walk(dir)) {
            files = walk.filter(Files::isRegularFile).sorted().collect(Collectors.toList());
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            for (Path file : files) {
                zip.putNextEntry(new ZipEntry(dir.relativize(file).toString().replace(File.separatorChar, '/')));
                Files.copy(file, zip);
                zip.closeEntry();
            }
        }
        send(ex, 200, "application/zip", bytes.toByteArray());
    }

    private static void send(HttpExchange ex, int status, String contentType, byte[] body) throws IOException {
        send(ex, status, contentType, body, false);
    }

    private static void send(HttpExchange ex, int status, String contentType, byte[] body, boolean chunked) throws IOException {
        ex.getResponseHeaders().set("Content-Type", contentType);
        ex.sendResponseHeaders(status, chunked ? 0 : body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private static Map<String, String> parseForm(String body) {
        Map<String, String> form = new HashMap<String, String>();
        for (String pair : body.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String key = decode(eq < 0 ? pair : pair.substring(0, eq));
            form.put(key, eq < 0 ? "" : decode(pair.substring(eq + 1)));
        }
        return Collections.unmodifiableMap(form);
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (java.io.UnsupportedEncodingException | IllegalArgumentException e) {
            return s;
        }
    }

    private static String readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) bytes.write(buf, 0, n);
        return new String(bytes.toByteArray(), StandardCharsets.UTF_8);
    }
}
