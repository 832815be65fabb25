/*
 * Fetches the user's order list through HomeApiService.userOrderList, creating the API object on
 * each call and wrapping the call in requestResource.
 */
package com.valsavel.english.function.viewmodel

import androidx.lifecycle.ViewModel
import app.network.requestResource
import app.network2.HttpFacade
import com.valsavel.english.function.api.HomeApiService

class OrderListViewModel : ViewModel() {
    fun fetchOrderList(userId: String, token: String) =
        requestResource(HttpFacade.createApi(HomeApiService::class.java).userOrderList(userId, token))
}
