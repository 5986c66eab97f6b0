package app.presentation.actions

import androidx.core.view.isVisible
import app.listeners.BaseScreenFragment
import com.weldalio.android.presentation.view.fragments.paywall.PurchaseHFragment

/** Screen callbacks chosen by [kind]; 2: the main paywall shows its progress while a purchase runs. */
class FragmentBindingActions(private val target: BaseScreenFragment, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            2 -> (target as PurchaseHFragment).viewBinding.progressView.isVisible = value as Boolean
        }
    }
}
