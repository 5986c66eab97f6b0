package app.callbacks

/** A screen whose text field reports to a delegate: each change and the submitted value. */
interface ValueCallbackHost {
    val delegate: Delegate

    interface Delegate {
        fun onValueSubmitted(value: String)
        fun onValueChanged(value: String)
    }
}
