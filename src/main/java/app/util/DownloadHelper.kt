/*
 * createDownloadInfo only wraps its arguments in a DownloadInfo. download hands that info to
 * HttpFacade and reposts each listener call onto the main thread.
 */
package app.util

import app.callback.DownloadListener
import app.network2.HttpFacade
import com.valsavel.english.framework.network.fileLoad.download.entity.DownloadInfo

/**
 * Downloads a file and reports to its callback on the main thread.
 */
class DownloadHelper {

    fun createDownloadInfo(url: String, fileName: String, dirPath: String) = DownloadInfo(url, fileName, dirPath)

    fun download(info: DownloadInfo, callback: DownloadCallback) {
        val main = MainThreadHandler.getInstance()
        HttpFacade.download(info, object : DownloadListener {
            override fun onProgress(filePath: String, progress: Long, total: Long) {
                // done is true only when progress equals total, as with 8192 of 8192. A negative
                // total never matches a byte count.
                main.post { callback.onProgress(filePath, progress, total, progress == total) }
            }

            override fun onSuccess(filePath: String) {
                main.post { callback.onSuccess(filePath) }
            }

            override fun onFailure(error: String) {
                main.post { callback.onFailure(error) }
            }
        })
    }

    /**
     * Every method runs on the main thread's looper, so implementations may touch views.
     */
    interface DownloadCallback {
        fun onFailure(error: String)
        fun onProgress(filePath: String, progress: Long, total: Long, done: Boolean)
        fun onSuccess(filePath: String)
    }
}
