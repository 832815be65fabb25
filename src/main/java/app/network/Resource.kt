/*
 * Wraps the outcome of a request as a status plus optional data, message and error code. The three
 * companion factories build the only shapes used here: success carries data, a business error
 * carries a message, a network error carries neither, and none of them sets errorCode. isSuccess
 * compares the status to SUCCESS, while equals and hashCode compare all four fields.
 */
package app.network

import android.text.TextUtils
import com.valsavel.english.network.Status

class Resource<T> {
    private val status: Status
    private val message: String?
    private val errorCode: String?

    fun getData(): T? {
        return data
    }

    private val data: T?

    constructor(status: Status, data: T?, message: String?, errorCode: String?) {
        this.status = status
        this.data = data
        this.message = message
        this.errorCode = errorCode
    }

    fun getMessage(): String? {
        return message
    }

    fun isSuccess(): Boolean {
        // Guards against a status whose string form is empty; such a status counts as not
        // successful before the identity check below runs.
        if (TextUtils.isEmpty(status.toString())) {
            return false
        }
        return Status.SUCCESS === status
    }

    companion object {
        fun <T> businessError(message: String?): Resource<T> {
            // errorCode is always null from every factory, so two business errors with the same
            // message are equal.
            return Resource<T>(Status.BUSINESS_ERROR, null, message, null)
        }

        fun <T> networkError(): Resource<T> {
            return Resource<T>(Status.NETWORK_ERROR, null, null, null)
        }

        fun <T> success(data: T): Resource<T> {
            return Resource<T>(Status.SUCCESS, data, null, null)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is Resource<*>) {
            return false
        }

        if (status != other.status) {
            return false
        }
        if (data != other.data) {
            return false
        }
        if (message != other.message) {
            return false
        }
        return errorCode == other.errorCode
    }

    override fun hashCode(): Int {
        var result = status.hashCode()
        // Null fields contribute 0, so success(null) hashes the same as networkError() only if
        // their statuses hash alike.
        result = 31 * result + (if (data != null) data.hashCode() else 0)
        result = 31 * result + (if (message != null) message.hashCode() else 0)
        result = 31 * result + if (errorCode != null) errorCode.hashCode() else 0
        return result
    }

    override fun toString(): String {
        return ("Resource("
                + "status=" + status
                + ", data=" + data
                + ", message=" + message
                + ", errorCode=" + errorCode
                + ")")
    }

}
