/*
 * Holds a shared integer default of zero.
 */
package constants

object Constants {
    const val DEFAULT_INT = 0
}
