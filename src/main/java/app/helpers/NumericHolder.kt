package app.helpers

/**
 * A mutable Long that starts at 0, exposed as a public field.
 */
class NumericHolder {
    @JvmField
    var value: Long = 0
}

/**
 * Runs [action] when [NumericHolder.value], the time of the last run, is at least [timeoutMs] old,
 * and stores the new time; so a repeated failure shows its popup once per timeout.
 */
fun NumericHolder.runAfterTimeout(action: () -> Any?, timeoutMs: Long = 3000) {
    val now = System.currentTimeMillis()
    if (now - value >= timeoutMs) {
        value = now
        action()
    }
}
