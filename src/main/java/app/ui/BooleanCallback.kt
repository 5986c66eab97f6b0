package app.ui

/**
 * Receives the new checked state of a card check box after the user taps it.
 */
fun interface BooleanCallback {
    fun onChecked(checked: Boolean)
}
