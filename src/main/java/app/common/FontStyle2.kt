/*
 * Wraps an Int font style that prints 0 as Normal and 1 as Italic.
 */
package app.common

@JvmInline
value class FontStyle2 constructor(private val style: Int) {
    override fun toString() = when (style) {
        0 -> "Normal"
        1 -> "Italic"
        else -> "Invalid"
    }
}
