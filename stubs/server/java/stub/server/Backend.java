// Stand-in for the app's server (backend.example, paths learnEng/...), used by the tests and by
// the README's start command. It keeps users, tokens, goods, coupons and orders in memory.
// This file: the state and the work behind each learnEng path. Every method that touches the
// state is synchronized on this object. Methods return the "data" part of the answer (maps and
// lists that Gson turns into JSON) or throw ApiError, which becomes an error envelope.
package stub.server;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

final class Backend {
    static final long DAY = 24L * 60 * 60 * 1000;
    static final String DEFAULT_NOTICE = "开通VIP会员，即可解锁全部年级教材的单词、短语和课文跟读。";
    private static final String SIGN_KEY = "stand-in-signing-key";
    private static final String WX_APPID = "wx0000000000000000";
    private static final String WX_PARTNER_ID = "1900000000";
    private static final String ALIPAY_APPID = "2021000000000000";
    private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    private static final DateTimeFormatter DATE_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");
    private static final DateTimeFormatter ORDER_NO = DateTimeFormatter.ofPattern("yyyyMMddHHmmss");

    /** A failure reported to the app as {"isError":true,"errorCode":code,...}. */
    static final class ApiError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final String code;

        ApiError(String code, String message) {
            super(message);
            this.code = code;
        }
    }

    private static final class User {
        final String userId, openid, nickName;
        String token;
        long tokenOutDate;

        User(String userId, String openid, String nickName) {
            this.userId = userId;
            this.openid = openid;
            this.nickName = nickName;
        }
    }

    private static final class Goods {
        final long id;
        final int buyType, days;
        final String name, title, desc;
        final float price, nowPrice;

        Goods(long id, int buyType, String name, String title, String desc, float price, float nowPrice, int days) {
            this.id = id;
            this.buyType = buyType;
            this.name = name;
            this.title = title;
            this.desc = desc;
            this.price = price;
            this.nowPrice = nowPrice;
            this.days = days;
        }
    }

    private static final class Coupon {
        final int id;
        final String userId, title, desc, mallInfoId;
        final LocalDate limitDate;
        final float preferentialPrice;
        boolean used;

        Coupon(int id, String userId, String title, String desc, LocalDate limitDate, String mallInfoId,
               float preferentialPrice) {
            this.id = id;
            this.userId = userId;
            this.title = title;
            this.desc = desc;
            this.limitDate = limitDate;
            this.mallInfoId = mallInfoId;
            this.preferentialPrice = preferentialPrice;
        }

        /** 0 unused, 1 used, 2 expired (the last day of limitDate still counts). */
        int use() {
            if (used) return 1;
            return LocalDate.now().isAfter(limitDate) ? 2 : 0;
        }

        boolean appliesTo(long goodsId) {
            return Arrays.asList(mallInfoId.split(",")).contains(String.valueOf(goodsId));
        }
    }

    private final SecureRandom random = new SecureRandom();
    private final Map<String, User> users = new LinkedHashMap<String, User>();
    private final Map<String, String> userIdByOpenid = new HashMap<String, String>();
    private final Map<Long, Goods> goods = new LinkedHashMap<Long, Goods>();
    private final Map<Integer, Coupon> coupons = new LinkedHashMap<Integer, Coupon>();
    private final Map<String, Order> orders = new LinkedHashMap<String, Order>();
    private final List<String> opinions = new ArrayList<String>();
    private int nextUserId = 10001;
    private int nextCouponId = 1;
    private int nextOrderSeq = 1;
    private String notice = DEFAULT_NOTICE;
    private String latestVersion = "1.1.0";
    private String updateText = "1. 新增五年级下册教材\n2. 优化单词跟读体验\n3. 修复已知问题";
    private byte[] apk;

    Backend() {
        addGoods(new Goods(1, 1, "VIP会员1个月", "月卡", "30天畅学全部教材", 30f, 19.9f, 30));
        addGoods(new Goods(2, 1, "VIP会员6个月", "半年卡", "180天畅学全部教材", 180f, 88f, 180));
        addGoods(new Goods(3, 1, "VIP会员12个月", "年卡", "365天畅学全部教材，最划算", 360f, 158f, 365));
    }

    private void addGoods(Goods g) {
        goods.put(g.id, g);
    }

    // ---- learnEng paths ----

    synchronized Object weChatLogin(Map<String, String> f) {
        String openid = required(f, "openid");
        User u = users.get(userIdByOpenid.get(openid));
        if (u == null) {
            String userId = String.valueOf(nextUserId++);
            u = new User(userId, openid, "学员" + userId);
            users.put(userId, u);
            userIdByOpenid.put(openid, userId);
            LocalDate in30Days = LocalDate.now().plusDays(30);
            addCoupon(userId, "新人立减5元", "购买任意VIP会员可用", in30Days, "1,2,3", 5f);
            addCoupon(userId, "年卡立减20元", "仅限购买12个月VIP会员", in30Days, "3", 20f);
        }
        u.token = randomHex(16);
        u.tokenOutDate = now() + 30 * DAY;
        return map("userId", u.userId, "nickName", u.nickName, "token", u.token, "tokenOutDate", u.tokenOutDate);
    }

    private void addCoupon(String userId, String title, String desc, LocalDate limitDate, String mallInfoId,
                           float discount) {
        Coupon c = new Coupon(nextCouponId++, userId, title, desc, limitDate, mallInfoId, discount);
        coupons.put(c.id, c);
    }

    synchronized Object preAdvice(Map<String, String> f) {
        auth(f, true);
        return notice == null ? "" : notice;
    }

    synchronized Object userGoodsInfo(Map<String, String> f, String resourceUrl) {
        User u = auth(f, true);
        List<Object> goodsInfo = new ArrayList<Object>();
        int vip = 0;
        if (u != null) {
            for (Order o : paidOrders(u.userId)) {
                goodsInfo.add(map("firstBuy", o.firstBuy ? 1 : 0, "limitTime", o.vipEnd,
                        "limitDate", format(DATE, o.vipEnd)));
                if (o.vipEnd > now()) vip = 1;
            }
        }
        return map("goodsInfo", goodsInfo, "isVIP", vip, "resourceUrl", resourceUrl, "serverNowDate", now());
    }

    synchronized Object unRegister(Map<String, String> f) {
        String userId = required(f, "userId");
        User u = users.remove(userId);
        if (u == null) throw new ApiError("404", "用户不存在");
        userIdByOpenid.remove(u.openid);
        orders.values().removeIf(o -> o.userId.equals(userId));
        coupons.values().removeIf(c -> c.userId.equals(userId));
        return map();
    }

    synchronized Object mallInfos(Map<String, String> f) {
        auth(f, true);
        List<Object> list = new ArrayList<Object>();
        for (Goods g : goods.values()) {
            list.add(map("id", g.id, "buyType", g.buyType, "desc", g.desc, "name", g.name, "nowPrice", g.nowPrice,
                    "price", g.price, "title", g.title, "checked", false));
        }
        return map("list", list);
    }

    synchronized Object coupons(Map<String, String> f) {
        User u = auth(f, false);
        List<Object> list = new ArrayList<Object>();
        for (Coupon c : coupons.values()) {
            if (!c.userId.equals(u.userId)) continue;
            list.add(map("title", c.title, "desc", c.desc, "limitDate", c.limitDate.format(DATE), "id", c.id,
                    "mallInfoId", c.mallInfoId, "preferentialPrice", c.preferentialPrice, "checked", false,
                    "use", c.use(), "curCouponCanUse", false));
        }
        return map("list", list);
    }

    synchronized Object createOrderNo(Map<String, String> f) {
        User u = auth(f, false);
        long buyId = parseLong(required(f, "buyId"), "buyId");
        int buyType = (int) parseLong(required(f, "buyType"), "buyType");
        Goods g = goods.get(buyId);
        if (g == null || g.buyType != buyType) throw new ApiError("404", "商品不存在");
        float price = g.nowPrice;
        Integer couponId = null;
        String couponParam = f.get("mallCouponsId");
        if (couponParam != null && !couponParam.trim().isEmpty()) {
            Coupon c = coupons.get((int) parseLong(couponParam.trim(), "mallCouponsId"));
            if (c == null || !c.userId.equals(u.userId)) throw new ApiError("400", "优惠券不存在");
            if (c.use() == 1) throw new ApiError("400", "优惠券已使用");
            if (c.use() == 2) throw new ApiError("400", "优惠券已过期");
            if (!c.appliesTo(g.id)) throw new ApiError("400", "该优惠券不适用于此商品");
            price = Math.max(0.01f, Math.round((g.nowPrice - c.preferentialPrice) * 100) / 100f);
            couponId = c.id;
        }
        long now = now();
        String orderId = format(ORDER_NO, now) + String.format("%06d", nextOrderSeq++);
        orders.put(orderId, new Order(orderId, u.userId, g.id, g.name, g.days, price, couponId, now));
        return map("orderId", orderId);
    }

    synchronized Object alipaySign(Map<String, String> f) {
        Order o = unpaidOrder(f);
        // Alipay's app-pay string carries the order fields (out_trade_no, total_amount, subject)
        // inside a biz_content JSON parameter and wants its timestamp as yyyy-MM-dd HH:mm:ss,
        // while this stub puts those fields at the top level and formats the timestamp without
        // seconds.
        String content = "app_id=" + ALIPAY_APPID + "&method=alipay.trade.app.pay&charset=utf-8"
                + "&out_trade_no=" + o.orderId + "&total_amount=" + String.format("%.2f", o.price)
                + "&subject=" + urlEncode(o.buyName) + "&timestamp=" + urlEncode(format(DATE_TIME, now()));
        // Alipay's RSA2 sign type is an RSA signature over SHA-256 made with the merchant's
        // private key, but this stub only hashes the content with SIGN_KEY appended and
        // Base64-encodes the digest, so no RSA key is used even though sign_type says RSA2.
        String sign = Base64.getEncoder().encodeToString(digest("SHA-256", content + SIGN_KEY));
        return map("orderInfo", content + "&sign_type=RSA2&sign=" + urlEncode(sign));
    }

    synchronized Object wxPay(Map<String, String> f) {
        Order o = unpaidOrder(f);
        // WeChat Pay returns the prepay id from its unified-order call, but this stub makes it up
        // from the first 30 hex digits of a SHA-256 of the order id and SIGN_KEY, so the same
        // order always gets the same prepay id.
        String prepayid = "wx" + hex(digest("SHA-256", o.orderId + SIGN_KEY)).substring(0, 30);
        String noncestr = randomHex(16);
        String timestamp = String.valueOf(now() / 1000);
        String toSign = "appid=" + WX_APPID + "&noncestr=" + noncestr + "&package=Sign=WXPay&partnerid="
                + WX_PARTNER_ID + "&prepayid=" + prepayid + "&timestamp=" + timestamp + "&key=" + SIGN_KEY;
        return map("appid", WX_APPID, "partnerid", WX_PARTNER_ID, "prepayid", prepayid, "packageValue", "Sign=WXPay",
                "noncestr", noncestr, "timestamp", timestamp, "sign", hex(digest("MD5", toSign)).toUpperCase());
    }

    synchronized Object buyHistory(Map<String, String> f) {
        User u = auth(f, false);
        List<Object> list = new ArrayList<Object>();
        for (Order o : paidOrders(u.userId)) {
            list.add(map("buyDate", format(DATE_TIME, o.paidAt), "buyDays", o.buyDays, "buyName", o.buyName,
                    "price", o.price));
        }
        return map("list", list);
    }

    synchronized Object addOpinion(Map<String, String> f) {
        String opinion = f.get("opinion");
        if (opinion == null || opinion.trim().isEmpty()) throw new ApiError("400", "反馈内容不能为空");
        opinions.add(opinion);
        return map();
    }

    /** Always the latest version and its download address: the app compares versions itself. */
    synchronized Object lastVersion(Map<String, String> f, String apkBaseUrl) {
        required(f, "lastVersion");
        return map("lastVersion", latestVersion, "mustbeUpdate", false, "updateVersionToast", updateText,
                "downloadUrl", apkBaseUrl + apkName(), "size", (long) apkBytes().length);
    }

    // ---- for tests and the HTTP server ----

    /** Marks an unpaid order paid: the VIP period starts now, or where the user's VIP ends. */
    synchronized void markPaid(String orderId) {
        Order o = orders.get(orderId);
        if (o == null) throw new IllegalArgumentException("no such order: " + orderId);
        if (o.paid) throw new IllegalStateException("order already paid: " + orderId);
        long now = now();
        long start = now;
        boolean first = true;
        for (Order p : orders.values()) {
            if (p.paid && p.userId.equals(o.userId)) {
                first = false;
                start = Math.max(start, p.vipEnd);
            }
        }
        o.paid = true;
        o.paidAt = now;
        o.vipEnd = start + o.buyDays * DAY;
        o.firstBuy = first;
        if (o.couponId != null && coupons.containsKey(o.couponId)) coupons.get(o.couponId).used = true;
    }

    synchronized List<Order> ordersOf(String userId) {
        List<Order> list = new ArrayList<Order>();
        for (Order o : orders.values()) {
            if (o.userId.equals(userId)) list.add(o.copy());
        }
        return list;
    }

    synchronized String userIdOf(String openid) {
        return userIdByOpenid.get(openid);
    }

    synchronized String getNotice() { return notice; }
    synchronized void setNotice(String notice) { this.notice = notice; }
    synchronized List<String> getOpinions() { return new ArrayList<String>(opinions); }
    synchronized String getLatestVersion() { return latestVersion; }
    synchronized String getUpdateText() { return updateText; }
    synchronized void setUpdateText(String updateText) { this.updateText = updateText; }

    synchronized void setLatestVersion(String version) {
        this.latestVersion = version;
        this.apk = null;
    }

    synchronized String apkName() {
        return "english-" + latestVersion + ".apk";
    }

    /** A small zip (an APK is a zip) made for the latest version. */
    synchronized byte[] apkBytes() {
        if (apk == null) {
            try {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                ZipOutputStream zip = new ZipOutputStream(bytes);
                zip.putNextEntry(new ZipEntry("stand-in.txt"));
                zip.write(("Stand-in APK of com.valsavel.english " + latestVersion + "\n").getBytes(StandardCharsets.UTF_8));
                zip.closeEntry();
                zip.close();
                apk = bytes.toByteArray();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return apk;
    }

    // ---- helpers ----

    /** The user named by userId and token; with optional, an empty userId means logged out (null). */
    private User auth(Map<String, String> f, boolean optional) {
        String userId = f.get("userId");
        String token = f.get("token");
        if (userId == null || userId.isEmpty()) {
            if (optional) return null;
            throw new ApiError("401", "请先登录");
        }
        User u = users.get(userId);
        if (u == null || u.token == null || !u.token.equals(token) || u.tokenOutDate < now()) {
            throw new ApiError("401", "登录已失效，请重新登录");
        }
        return u;
    }

    private Order unpaidOrder(Map<String, String> f) {
        User u = auth(f, false);
        Order o = orders.get(required(f, "orderId"));
        if (o == null || !o.userId.equals(u.userId)) throw new ApiError("404", "订单不存在");
        if (o.paid) throw new ApiError("400", "订单已支付");
        return o;
    }

    /** The user's paid orders, latest VIP end first (VIP periods stack, so also newest first). */
    private List<Order> paidOrders(String userId) {
        List<Order> list = new ArrayList<Order>();
        for (Order o : orders.values()) {
            if (o.paid && o.userId.equals(userId)) list.add(o);
        }
        Collections.sort(list, (a, b) -> Long.compare(b.vipEnd, a.vipEnd));
        return list;
    }

    private static String required(Map<String, String> f, String name) {
        String value = f.get(name);
        if (value == null || value.trim().isEmpty()) throw new ApiError("400", "缺少参数 " + name);
        return value.trim();
    }

    private static long parseLong(String value, String name) {
        try {
            return Long.parseLong(value);
        } catch (NumberFormatException e) {
            throw new ApiError("400", "参数 " + name + " 无效");
        }
    }

    static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> m = new LinkedHashMap<String, Object>();
        for (int i = 0; i < keysAndValues.length; i += 2) m.put((String) keysAndValues[i], keysAndValues[i + 1]);
        return m;
    }

    private static long now() {
        return System.currentTimeMillis();
    }

    private static String format(DateTimeFormatter formatter, long millis) {
        return formatter.format(Instant.ofEpochMilli(millis).atZone(ZoneId.systemDefault()));
    }

    private String randomHex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        return hex(b);
    }

    private static String hex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) sb.append(String.format("%02x", b & 0xff));
        return sb.toString();
    }

    private static byte[] digest(String algorithm, String text) {
        try {
            return MessageDigest.getInstance(algorithm).digest(text.getBytes(StandardCharsets.UTF_8));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String urlEncode(String s) {
        try {
            return URLEncoder.encode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
