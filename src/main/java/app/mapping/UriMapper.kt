/*
 * Turns an android.net.Uri into a ParsedUri by reparsing its string form; non-Uri input throws
 * ClassCastException.
 */
package app.mapping

import android.net.Uri
import app.availability.ImageRequestOptions
import app.uri.ParsedUri
import app.uri.UriParser

/**
 * [Mapper] для работы с [Uri]
 */
class UriMapper : Mapper<Uri, ParsedUri> {
    override fun map(fetchData: Any, param: ImageRequestOptions): ParsedUri {
        return UriParser.parse((fetchData as Uri).toString())
    }
}
