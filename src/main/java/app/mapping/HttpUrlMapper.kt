/*
 * Turns an okio Path into a ParsedUri by passing its string form to UriParser.fromFile; other
 * input throws ClassCastException.
 */
package app.mapping

import app.availability.ImageRequestOptions
import okio.Path as FilePath
import app.uri.ParsedUri
import app.uri.UriParser

class HttpUrlMapper : Mapper<FilePath, ParsedUri> {

    override fun map(fetchData: Any, param: ImageRequestOptions): ParsedUri {
        return UriParser.fromFile((fetchData as FilePath).toString())
    }

}
