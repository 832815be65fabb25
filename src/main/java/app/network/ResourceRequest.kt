package app.network

import androidx.lifecycle.MutableLiveData
import app.network2.HttpFacade
import com.valsavel.english.network.ZAResponse
import io.reactivex.Observable

/**
 * Runs an API request and hands its outcome over as a Resource, as LoginRepository does for the
 * login: a transport failure, the server's error with its message, or the payload.
 */
fun <T> requestResource(request: Observable<ZAResponse<T>>): MutableLiveData<Resource<T>> {
    val liveData = MutableLiveData<Resource<T>>()
    HttpFacade.newBuilder().request(request).subscribe(object : ResponseCallback<ZAResponse<T>>() {
        override fun onError(e: Throwable) {
            super.onError(e)
            liveData.value = Resource.networkError()
        }

        override fun onError(code: String?, message: String?) {
            liveData.value = Resource.businessError(message)
        }

        override fun onSuccess(response: ZAResponse<T>) {
            liveData.value = Resource.success(response.data)
        }
    })
    return liveData
}
