package update

import app.network.Resource
import app.network.requestResource
import app.network2.HttpFacade
import androidx.lifecycle.MutableLiveData
import com.valsavel.english.update.api.UpdateApiService
import com.valsavel.english.update.entity.UpdateEntity

object UpdateRepository {
    /**
     * The latest version the server knows. Failures are emitted too, so a waiting dialog closes.
     */
    fun checkUpdate(versionName: String): MutableLiveData<Resource<UpdateEntity>> =
        requestResource(HttpFacade.createApi(UpdateApiService::class.java).update(versionName))
}
