package app.billing2

/**
 * Receives billing events; the message argument may be null.
 */
interface BillingErrorListener {
    fun onBillingError(event: BillingEvent, message: String?)
}
