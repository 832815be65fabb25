/*
 * Sends the WeChat login request through HttpFacade and reports the outcome as a Resource in
 * LiveData. requestWechatLogin returns the LiveData at once. The callback later fills it with
 * success data, a business error with the server message, or a network error.
 */
package login

import androidx.lifecycle.MutableLiveData
import app.network.Resource
import app.network.ResponseCallback
import app.network2.HttpFacade
import com.valsavel.english.login.api.LoginService
import com.valsavel.english.login.entity.UserInfoEntity
import com.valsavel.english.network.ZAResponse

object LoginRepository {

    /**
     * Created on first access to the object, which needs HttpFacade to be initialised already.
     */
    private var loginService: LoginService = HttpFacade.createApi(LoginService::class.java)

    fun requestWechatLogin(openId: String, token: String): MutableLiveData<Resource<UserInfoEntity>> {
        val mutableLiveData = MutableLiveData<Resource<UserInfoEntity>>()
        HttpFacade.newBuilder().request(loginService.wechatLogin(openId, token))
            .subscribe(WechatLoginCallback(mutableLiveData))
        return mutableLiveData
    }

    private class WechatLoginCallback(private val data: MutableLiveData<Resource<UserInfoEntity>>) :
        ResponseCallback<ZAResponse<UserInfoEntity>>() {

        override fun onError(e: Throwable) {
            super.onError(e)
            // The value is set directly, and LiveData accepts that only on the main thread.
            data.value = Resource.networkError()
        }

        override fun onError(code: String, message: String?) {
            // The code is dropped, so the Resource's errorCode stays null.
            data.value = Resource.businessError(message)
        }

        override fun onSuccess(response: ZAResponse<UserInfoEntity>) {
            data.value = Resource.success(response.data)
        }
    }
}
