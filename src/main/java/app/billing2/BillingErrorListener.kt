package app.billing2

/**
 * Declares the callback that receives billing events with an optional message.
 */
interface BillingErrorListener {
    fun onEvent(event: BillingEvent, message: String?)
}
