/*
 * Contract for anything that can supply a non-null name string.
 */
package app.analytics

interface NameProvider {
    fun getName(): String
}
