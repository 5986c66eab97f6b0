package app.helpers

/**
 * A mutable Long that starts at 0, exposed as a public field.
 */
class NumericHolder {
    @JvmField
    var value: Long = 0
}
