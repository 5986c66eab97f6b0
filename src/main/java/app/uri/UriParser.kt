package app.uri

import path.Path2
import kotlin.math.max
import kotlin.math.min

/**
 * Paths are parsed against '/'; only getRelativePath joins segments back with the platform root.
 */
object UriParser {
    /**
     * Builds a `file:` uri for [path], without an authority.
     */
    fun fromFile(path: String?) = ParsedUri(
        raw = "file:${path ?: ""}",
        root = Path2.separator,
        path = path,
        scheme = "file",
        authority = null
    )

    /**
     * Joins the path segments of [uri] with [ParsedUri.root], keeping a leading
     * separator if the path starts with one. Returns null if there are no segments.
     */
    fun getRelativePath(uri: ParsedUri): String? {
        val segments = splitPath(uri)
        val sep = uri.root

        // Only separators, such as "/", give no segments, so this returns null rather than the
        // root.
        if (segments.isEmpty()) return null

        // With root "/", path "/a//b" gives "/a/b" and "a/b/" gives "a/b".
        return segments.joinToString(
            separator = sep,
            prefix = if (uri.path?.startsWith('/') == true || uri.path?.startsWith(sep) == true)
                sep else "")
    }

    /**
     * Splits on '/' only and drops empty segments: "/a//b/" gives [a, b]; a null or empty path
     * gives an empty list.
     */
    fun splitPath(uri: ParsedUri): List<String> {
        val path = uri.path ?: return emptyList()
        val segments = mutableListOf<String>()
        val separator = '/'

        var startIndex = -1
        do {
            startIndex += 1
            val endIndex = path.indexOf(separator, startIndex).let { if(it == -1) path.length else it }
            path.substring(startIndex, endIndex).takeIf { it.isNotEmpty() }?.let(segments::add)
            startIndex = endIndex
        } while (startIndex < path.length)

        return segments
    }

    /**
     * Percent-decodes [s], using [buffer] as scratch space for the decoded bytes.
     * Returns [s] itself if nothing was decoded.
     */
    fun percentDecode(s: String, buffer: ByteArray): String {
        var startIndex = 0
        var bufferIndex = 0
        var decodedAny = false

        // A '%' needs two characters after it; a '%' in the last two places is copied as is.
        val maxStartIndex = max(0, s.length - 2)
        while (startIndex < maxStartIndex) {
            val c = s[startIndex]
            if (c == '%') {
                try {
                    val decoded = s.substring(startIndex + 1, startIndex + 3).toInt(16).toByte()
                    buffer[bufferIndex++] = decoded
                    decodedAny = true
                    startIndex += 3
                } catch (e: NumberFormatException) {
                    // Not a hex pair: the '%' is kept and scanning resumes at the next character.
                    buffer[bufferIndex++] = c.code.toByte()
                    startIndex++
                }
            } else {
                val end = if (c.isHighSurrogate() && startIndex + 1 < s.length && s[startIndex + 1].isLowSurrogate()) startIndex + 2 else startIndex + 1
                val bytes = s.substring(startIndex, end).encodeToByteArray()
                bytes.copyInto(buffer, bufferIndex)
                bufferIndex += bytes.size
                startIndex = end
            }
        }

        // Nothing was decoded, so the input itself is returned and the tail is not copied.
        if (!decodedAny) {
            return s
        }

        if (startIndex < s.length) {
            val tail = s.substring(startIndex).encodeToByteArray()
            tail.copyInto(buffer, bufferIndex)
            bufferIndex += tail.size
        }

        // Bytes are read as UTF-8. Example: "a%20b" fills 3 bytes, giving "a b".
        return buffer.decodeToString(0, bufferIndex)
    }


    /**
     * Parses [uri] into scheme, authority and path:
     * ```
     * <scheme>://<authority><path>?<query>#<fragment>
     * ```
     * The root separator is replaced by '/' first. Query and fragment are
     * located and decoded, but not kept.
     */
    fun parse(uri: String): ParsedUri {
        val root = Path2.separator
        val raw = uri.takeIf { root == "/" } ?: uri.replace(root, "/")

        var schemeEnd = -1
        var authorityStart = -1
        var pathStart = -1
        var queryStart = -1
        var fragmentStart = -1

        // Cleared once an authority or a '/' was found.
        var matchScheme = true
        var i = 0
        while (i < raw.length) {
            when (raw[i]) {
                ':' -> if (!matchScheme || queryStart != -1 || fragmentStart != -1) {
                    // Ignore ':' after the scheme or in query or fragment.
                } else if (i + 2 < uri.length && uri[i+1] == '/' && uri[i+2] == '/') {
                    // Scheme is followed by '//', so an authority follows.
                    schemeEnd = i; matchScheme = false
                    authorityStart = i + 3
                    // Skips the '//' so it is not taken as the start of the path.
                    i += 2
                } else if (raw == uri) {
                    // No authority: the path starts right after the ':'.
                    schemeEnd = i
                    pathStart = i + 1; authorityStart = i + 1
                    i += 1
                }

                '/' -> if (pathStart == -1 && queryStart == -1 && fragmentStart == -1) {
                    // The first '/' outside query and fragment starts the path,
                    // or the whole string is the path if there is no authority.
                    pathStart = if (authorityStart != -1) i else 0
                    matchScheme = false
                }

                '?' -> if (queryStart == -1 && fragmentStart == -1) {
                    queryStart = i+1
                }

                '#' -> if (fragmentStart == -1) { fragmentStart = i+1 }
            }
            i++
        }

        val queryEnd = min(if (fragmentStart == -1) Int.MAX_VALUE else fragmentStart - 1, raw.length)
        val pathEnd = min(if (queryStart == -1) Int.MAX_VALUE else queryStart - 1, queryEnd)

        // Without '//', authorityStart equals pathStart, so authority comes out empty, not null.
        // With neither ':' nor '/', scheme, authority and path are all null.
        val rawScheme = authorityStart.takeIf { it != -1 }?.let {
            raw.substring(0, schemeEnd)
        }

        val rawAuthority = authorityStart.takeIf { it != -1 }?.let {
            raw.substring(authorityStart, min(pathStart.takeIf { it != -1 } ?: Int.MAX_VALUE, pathEnd))
        }

        val rawPath = pathStart.takeIf { it != -1 }?.let {
            raw.substring(pathStart, pathEnd)
        }

        var rawQuery: String? = null
        if (queryStart != -1) {
            rawQuery = raw.substring(queryStart, queryEnd)
        }

        var rawFragment: String? = null
        if (fragmentStart != -1) {
            rawFragment = raw.substring(fragmentStart, raw.length)
        }

        // percentDecode writes at most the UTF-8 size - 1 bytes (a character pair may end one
        // before the last), so the largest UTF-8 size of a part minus 1 is enough.
        val maxLength = 0.coerceAtLeast(
            (listOfNotNull(
                rawScheme,
                rawAuthority,
                rawPath,
                rawQuery,
                rawFragment
            ).maxOfOrNull { it.encodeToByteArray().size } ?: 0) - 1
        )

        // Each call reuses this one buffer in turn; each result is already a String before the
        // next call starts.
        val util = ByteArray(maxLength)
        return ParsedUri(
            raw = raw,
            root = root,
            scheme = rawScheme?.let { percentDecode(it, util) },
            authority = rawAuthority?.let { percentDecode(it, util) },
            path = rawPath?.let { percentDecode(it, util) })
                .also {
                    if(rawQuery != null) percentDecode(rawQuery, util)
                    if(rawFragment != null)  percentDecode(rawFragment, util)
                }
    }
}
