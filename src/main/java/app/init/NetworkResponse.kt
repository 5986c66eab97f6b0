/*
 * Response value whose defaults describe a 200 reply with zero timings, empty headers and no body
 * or delegate.
 */
package app.init

import java.net.HttpURLConnection

data class NetworkResponse(
    val code: Int = HttpURLConnection.HTTP_OK,
    val requestMillis: Long = 0,
    val responseMillis: Long = 0,
    val headers: Headers = Headers.EMPTY,
    val body: SourceResponseBody? = null,
    val delegate: Any? = null
)
