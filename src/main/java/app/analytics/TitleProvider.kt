/*
 * Contract for anything that can supply a non-null title string.
 */
package app.analytics

interface TitleProvider {
    fun getTitle(): String
}
