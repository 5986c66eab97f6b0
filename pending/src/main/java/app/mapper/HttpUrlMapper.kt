/*
 * Converts an OkHttp HttpUrl to its string form; never returns null.
 */
package app.mapper

import coil.viewtarget.k_2
import okhttp3.HttpUrl

class HttpUrlMapper : Mapper<HttpUrl, String> {
    override fun map(data: HttpUrl, context: k_2) = data.toString()
}
