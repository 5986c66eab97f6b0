/*
 * Contract whose implementer is given a handler that accepts a nullable string.
 */
package app.analytics

interface ResultListener {
    fun onResult(handler: (String?) -> Unit)
}
