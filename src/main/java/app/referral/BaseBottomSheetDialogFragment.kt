/*
 * Bottom-sheet base that gives subclasses an inject hook, run on attach, and a typed lookup of the
 * application's component.
 */
package app.referral

import android.content.Context
import app.di3.ComponentProvider
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

@Suppress("unused")
abstract class BaseBottomSheetDialogFragment : BottomSheetDialogFragment() {
    open fun inject() {
        // Intentionally do nothing
    }

    final override fun onAttach(context: Context) {
        inject()

        super.onAttach(context)
    }

    fun <C> getComponent(componentType: Class<C>): C? {
        // Class.cast returns null for a null component and throws ClassCastException if the
        // component is another type.
        return componentType.cast((requireActivity().applicationContext as ComponentProvider).getComponent())
    }
}
