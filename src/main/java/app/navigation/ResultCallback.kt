/*
 * The callback type that Storage.fetch takes for delivering an identifiable value.
 */
package app.navigation

interface ResultCallback {
    fun onResult(result: Identifiable)
}
