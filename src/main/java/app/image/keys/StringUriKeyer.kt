/*
 * Keys every parsed URI by its raw uriString, never null.
 */
package app.image.keys

import app.availability.ImageRequestOptions
import app.uri.ParsedUri

class StringUriKeyer : Keyer<ParsedUri> {
    override fun key(data: ParsedUri, options: ImageRequestOptions): String {
        return data.uriString
    }
}
