package app.adapter

/** An action with no arguments, run by a click listener. */
fun interface ActionCallback {
    operator fun invoke()
}
