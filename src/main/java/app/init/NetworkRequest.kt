/*
 * Value type for an outgoing request: URL, method, headers and optional body.
 */
package app.init

data class NetworkRequest(
    val url: String,
    val method: String,
    val headers: Headers,
    val body: RequestBody2?
)
