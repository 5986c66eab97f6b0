/*
 * Callback contract that receives an error as a plain message string.
 */
package app.analytics

interface ErrorListener {
    fun onError(message: String)
}
