package app.image.keys

import app.availability.ImageRequestOptions

/**
 * Builds a key for the given data, or null when no key applies.
 */
interface Keyer<T : Any> {
    fun key(data: T, options: ImageRequestOptions): String?
}
