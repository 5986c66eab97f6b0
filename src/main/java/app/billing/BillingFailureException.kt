package app.billing

/** A billing request that ended without the asked result; the cause tells which case. */
class BillingFailureException(message: String = "", cause: Throwable? = null) : Exception(message, cause) {
    val reason: Throwable? get() = cause
}

class NoPurchaseToRestoreException : Exception()

class SubscriptionTypeNotFoundException : Exception()

class UserCanceledException : Exception()

/** An error that the billing library reported, with its message and response code. */
class LibsPurchaseError(val errorMessage: String, val errorCode: Int) : Exception(errorMessage) {
    val code: Int get() = errorCode
}
