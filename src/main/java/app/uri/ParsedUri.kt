package app.uri

/**
 * A uri split by [UriParser.parse] into scheme, authority and path; [raw] is the text it was
 * parsed from, and [root] the path separator of the platform it was parsed on.
 */
class ParsedUri(
    val raw: String,
    val root: String,
    val scheme: String?,
    val authority: String?,
    val path: String?,
) {
    val uriString: String get() = raw

    override fun equals(other: Any?) = other is ParsedUri && other.raw == raw

    override fun hashCode() = raw.hashCode()

    override fun toString() = raw
}
