/*
 * Wraps PayService's goods list, coupon and order-creation calls in requestResource.
 */
package pay

import app.network.requestResource
import app.network2.HttpFacade
import com.valsavel.english.pay.service.PayService

object PayRepository {
    /**
     * A getter, so each call creates the API object anew through HttpFacade.
     */
    private val api get() = HttpFacade.createApi(PayService::class.java)

    fun getGoodsList(userId: String, token: String) = requestResource(api.mallInfos(userId, token))

    fun getUserCoupons(userId: String, token: String) = requestResource(api.getCoupon(userId, token))

    /**
     * couponId may be null and is passed on unchanged.
     */
    fun createOrder(userId: String, token: String, goodsId: Long, buyType: Int, couponId: Int?) =
        requestResource(api.createOrderInfo(userId, token, goodsId, buyType, couponId))
}
