package app.provider

/**
 * Supplies an object on demand; view-model factories call get() for each new view model.
 */
fun interface ObjectProvider<T> {
    fun get(): T
}
