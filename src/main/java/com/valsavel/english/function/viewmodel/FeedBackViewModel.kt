/*
 * Sends the user's feedback text through FeedBackApiService.addOpinion and returns
 * requestResource's wrapping of that call.
 */
package com.valsavel.english.function.viewmodel

import androidx.lifecycle.ViewModel
import app.network.requestResource
import app.network2.HttpFacade
import com.valsavel.english.function.api.FeedBackApiService

class FeedBackViewModel : ViewModel() {
    fun submitFeedback(content: String) =
        requestResource(HttpFacade.createApi(FeedBackApiService::class.java).addOpinion(content))
}
