/*
 * List entry that wraps a pair of strings and always reports type 0.
 */
package app.challenges

class PairItem(
    val pair: Pair<String, String>
) : ListItem() {
    override fun getType(): Int = 0
}
