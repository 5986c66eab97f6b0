/*
 * Holds a navigation destination with a mutable route, depth, label, child entries and
 * insertion-ordered string arguments.
 */
package app.functions

import androidx.navigation.NavDestination as Destination

class NavBackStackEntry(
    val destination: Destination,
) {

    var route: String? = null

    var depth: Int = 0

    val children = ArrayList<NavBackStackEntry>()

    val arguments = LinkedHashMap<String, String>()

    var label: String? = null

}
