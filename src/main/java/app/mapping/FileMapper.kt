/*
 * Turns a java.io.File into a ParsedUri through UriParser.fromFile on its path; non-File input
 * throws ClassCastException.
 */
package app.mapping

import app.availability.ImageRequestOptions
import app.uri.ParsedUri
import app.uri.UriParser
import java.io.File

/**
 * [Mapper] для работы с Файлами.
 */
class FileMapper : Mapper<File, ParsedUri> {
    override fun map(fetchData: Any, param: ImageRequestOptions): ParsedUri {
        return UriParser.fromFile((fetchData as File).path)
    }
}
