/*
 * Supplies a factory that ignores the given CreationExtras and returns
 * androidx.navigation.fragment.a_2.a_3().
 */
package app.view.callbacks

import androidx.lifecycle.viewmodel.CreationExtras

class NavigationInitializer : Function1<CreationExtras, Any> {
    override fun invoke(p1: CreationExtras): Any {
        return androidx.navigation.fragment.a_2.a_3()
    }
}
