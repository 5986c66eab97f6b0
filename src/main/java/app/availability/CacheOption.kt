package app.availability

/** The option keys that the keyers read through [app.uri.OptionUtils.isOptionEnabled]. */
enum class CacheOption {
    /** Adds the file's last-modified time to its cache key. */
    ENABLED,
}
