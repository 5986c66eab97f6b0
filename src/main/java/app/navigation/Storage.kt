/*
 * Saves and removes identifiable values by key; fetch takes a key and an id and answers through a
 * callback.
 */
package app.navigation

interface Storage {
    fun save(key: String, value: Identifiable)
    fun fetch(key: String, id: String, callback: ResultCallback)
    fun remove(key: String)
}
