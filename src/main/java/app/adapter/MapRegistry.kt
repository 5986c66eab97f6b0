/*
 * Holds one shared mutable map, keyed and valued by any type, in a singleton object.
 */
package app.adapter

object MapRegistry {
    val entries = mutableMapOf<Any, Any>()
}
