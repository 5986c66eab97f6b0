package predicate

/** Tells whether a value passes; UiCallback's kind 1 asks it, and passes every value without one. */
fun interface ValuePredicate {
    fun test(value: Any?): Boolean
}
