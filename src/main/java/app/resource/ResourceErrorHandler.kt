/*
 * Turns exceptions into error Resources that carry a user-facing message, and wraps data into
 * success Resources. Exception types map to internal codes, and getErrorMessage maps codes to
 * localized strings from the resource provider.
 */
package app.resource

import app.analytics.ResourceProvider
import com.weldalio.android.R
import sq.ApiException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

class ResourceErrorHandler(private val resourceManager: ResourceProvider) {

    // -2: no connection, -1: server error, any other unmapped code: unknown error
    private fun getErrorMessage(code: Int): String {
        return when (code) {
            -2 -> resourceManager.getString(R.string.error_no_connection)
            -1 -> resourceManager.getString(R.string.error_server_error)
            // Codes 530 and 400 return fixed text, not a localized string.
            530 -> "PICTURE"
            400 -> "BAD_REQUEST"
            else -> resourceManager.getString(R.string.error_unknown)
        }
    }

    fun <T> handleException(e: Exception): Resource<T> {
        // Prints the stack trace for every exception before mapping it.
        e.printStackTrace()

        return when (e) {
            is ApiException -> {
                // The ApiException's own code is looked up, so codes other than -2, -1, 530 and
                // 400 give the unknown-error text.
                val code = (e).code
                return Resource(
                    status = ResultStatus.ERROR,
                    data = null,
                    message = getErrorMessage(code)
                )
            }
            is SocketTimeoutException -> {
                // A timeout gets the server-error message (-1), and an unknown host gets the
                // no-connection message (-2).
                return Resource(
                    status = ResultStatus.ERROR,
                    data = null,
                    message = getErrorMessage(-1)
                )
            }
            is UnknownHostException -> {
                return Resource(
                    status = ResultStatus.ERROR,
                    data = null,
                    message = getErrorMessage(-2)
                )
            }
            else -> {
                // Int.MAX_VALUE is unmapped, so any other exception gets the unknown-error text.
                return Resource(
                    status = ResultStatus.ERROR,
                    data = null,
                    message = getErrorMessage(Int.MAX_VALUE)
                )
            }
        }

    }

    fun <T> success(data: T?): Resource<T> {
        return Resource(ResultStatus.SUCCESS, data, null)
    }
}
