/*
 * Callback contract handed a loaded list whose element type is unchecked.
 */
package app.analytics

interface ItemsListener {
    fun onItemsLoaded(items: ArrayList<*>)
}
