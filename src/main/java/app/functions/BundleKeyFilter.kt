/*
 * Kind 0 is a predicate that is true when the Bundle lacks the given key. Any other kind places
 * the Placeable at the origin within the given placement scope.
 */
package app.functions

import android.os.Bundle

import kotlin.Unit

import androidx.compose.ui.layout.Placeable

class BundleKeyFilter(
    val kind: Int,
    val data: Any,
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {


        when (kind) {
            0 -> {
                return !(data as Bundle).containsKey(p1 as String)
            }
            else -> {
                with(p1 as Placeable.PlacementScope) {
                    (data as Placeable).place(0, 0)
                }

                return Unit
            }
        }

    }
}
