/*
 * Parses a String with UriParser.parse and returns the result unchanged; non-String input throws
 * ClassCastException.
 */
package app.mapping

import app.availability.ImageRequestOptions
import app.uri.ParsedUri
import app.uri.UriParser

/**
 * [Mapper] для работы со [String]
 */
class StringMapper : Mapper<String, ParsedUri> {
    override fun map(fetchData: Any, param: ImageRequestOptions): ParsedUri? {
        return UriParser.parse(fetchData as String)
    }
}
