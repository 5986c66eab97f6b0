/*
 * Base type for list entries that report an integer type; PairItem reports 0.
 */
package app.challenges

abstract class ListItem {
    abstract fun getType(): Int
}
