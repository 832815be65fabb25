// Stand-in for the app's server (backend.example, paths learnEng/...), used by the tests and by
// the README's start command. It keeps users, tokens, goods, coupons and orders in memory.
// This file: one order of a VIP plan, as the stand-in stores it. Tests get copies of it.
package stub.server;

public final class Order {
    final String orderId, userId, buyName;
    final long goodsId, createdAt;
    final int buyDays;
    final float price;
    final Integer couponId;
    boolean paid, firstBuy;
    long paidAt, vipEnd;

    Order(String orderId, String userId, long goodsId, String buyName, int buyDays, float price,
          Integer couponId, long createdAt) {
        this.orderId = orderId;
        this.userId = userId;
        this.goodsId = goodsId;
        this.buyName = buyName;
        this.buyDays = buyDays;
        this.price = price;
        this.couponId = couponId;
        this.createdAt = createdAt;
    }

    Order copy() {
        Order o = new Order(orderId, userId, goodsId, buyName, buyDays, price, couponId, createdAt);
        o.paid = paid;
        o.paidAt = paidAt;
        o.vipEnd = vipEnd;
        o.firstBuy = firstBuy;
        return o;
    }

    public String getOrderId() { return orderId; }
    public String getUserId() { return userId; }
    public long getGoodsId() { return goodsId; }
    public String getBuyName() { return buyName; }
    public int getBuyDays() { return buyDays; }
    /** Price after the coupon discount. */
    public float getPrice() { return price; }
    /** The coupon applied when the order was created, or null. */
    public Integer getCouponId() { return couponId; }
    public long getCreatedAt() { return createdAt; }
    public boolean isPaid() { return paid; }
    /** Time of markPaid in ms, 0 while unpaid. */
    public long getPaidAt() { return paidAt; }
    /** End of the VIP period this order bought, in ms; 0 while unpaid. */
    public long getVipEnd() { return vipEnd; }
    public boolean isFirstBuy() { return firstBuy; }

    @Override
    public String toString() {
        return "Order{" + orderId + ", user " + userId + ", goods " + goodsId + ", price " + price
                + (paid ? ", paid, VIP until " + vipEnd : ", unpaid") + "}";
    }
}
