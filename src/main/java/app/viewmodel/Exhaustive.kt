package app.viewmodel

/**
 * Makes a `when` an expression, so the compiler requires every branch.
 */
val <T> T.exhaustive: T
    get() = this
