/*
 * Builds a cache key for file-scheme or scheme-less URIs that have an authority: the URI's
 * toString(), a dash, and the file's last-modified time. It returns null for android_asset paths,
 * when caching is off, or when no relative path exists.
 */
package app.image.keys

import android.content.ContentResolver
import app.availability.CacheOption
import app.availability.ImageRequestOptions
import app.uri.OptionUtils
import app.uri.ParsedUri
import app.uri.UriParser
import okio.Path.Companion.toPath

class FileUriKeyer : Keyer<ParsedUri> {

    override fun key(data: ParsedUri, options: ImageRequestOptions): String? {
        if (data.scheme != null && data.scheme != ContentResolver.SCHEME_FILE) return null

        if (data.authority == null) return null
        return if (data.scheme == ContentResolver.SCHEME_FILE &&
            UriParser.splitPath(data).firstOrNull() == "android_asset"
        ) {
            null
        } else if (OptionUtils.isOptionEnabled(options, CacheOption.ENABLED)) {
            val path = UriParser.getRelativePath(data) ?: return null
            buildString {
                append(data.toString())
                append("-")
                // Example: a modification time of 1000 yields "<uri>-1000", so rewriting the file
                // changes the key.
                append(options.fileSystem.metadata(path.toPath()).lastModifiedAtMillis)
            }
        } else {
            null
        }
    }
}
