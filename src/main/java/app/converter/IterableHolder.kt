/*
 * Wraps an iterable of any element type in a single read-only property.
 */
package app.converter

class IterableHolder(
    val items: Iterable<*>
)
