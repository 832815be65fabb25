/*
 * Wraps three HomeApiService calls in requestResource, fetching the home notice, deleting the
 * account and fetching the user's goods info.
 */
package com.valsavel.english.function.viewmodel

import androidx.lifecycle.ViewModel
import app.network.requestResource
import app.network2.HttpFacade
import com.valsavel.english.function.api.HomeApiService

class HomeViewModel : ViewModel() {
    /**
     * Created once per view model, so every call made by this instance shares one API object.
     */
    private val api = HttpFacade.createApi(HomeApiService::class.java)

    /**
     * The notice shown in the home banner.
     */
    fun fetchHomeNotify(userId: String, token: String) = requestResource(api.getHomeNotify(userId, token))

    /**
     * Deletes the user's account.
     */
    fun unRegister(userId: String) = requestResource(api.unRegister(userId))

    /**
     * Sends the same userId and token pair as the notice request, to userUserGoodsInfo.
     */
    fun fetchUserGoodsInfo(userId: String, token: String) = requestResource(api.userUserGoodsInfo(userId, token))
}
