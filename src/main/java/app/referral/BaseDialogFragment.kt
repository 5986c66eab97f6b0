/*
 * Plain dialog base with the same inject-on-attach hook and typed component lookup as the
 * bottom-sheet base.
 */
package app.referral

import android.content.Context
import androidx.fragment.app.DialogFragment
import app.di3.ComponentProvider

@Suppress("unused")
abstract class BaseDialogFragment : DialogFragment() {
    open fun inject() {
        // Intentionally do nothing
    }

    /**
     * This is final, so subclasses hook attachment only through inject, which runs before
     * super.onAttach.
     */
    final override fun onAttach(context: Context) {
        inject()

        super.onAttach(context)
    }

    fun <C> getComponent(componentType: Class<C>): C? {
        return componentType.cast((requireActivity().applicationContext as ComponentProvider).getComponent())
    }

}
