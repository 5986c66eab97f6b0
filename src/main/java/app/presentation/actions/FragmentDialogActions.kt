package app.presentation.actions

import app.listeners.BaseScreenFragment
import app.paywall2.fakeDragCoroutine
import com.weldalio.android.presentation.view.fragments.paywall.PurchaseHFragment

/** Screen callbacks chosen by [kind]; 1: the main paywall starts the comments pager's fake drags. */
class FragmentDialogActions(private val target: BaseScreenFragment, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            1 -> {
                val viewModel = (target as PurchaseHFragment).viewModel
                viewModel.doWork { viewModel.fakeDragCoroutine() }
            }
        }
    }
}
