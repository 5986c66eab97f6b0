package app.presentation.actions

import app.listeners.BaseScreenFragment
import com.weldalio.android.presentation.view.fragments.paywall.PurchaseHFragment

/** Screen callbacks chosen by [kind]; 1: the main paywall nudges its comments pager by a third of a page. */
class FragmentUiActions(private val target: BaseScreenFragment, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            1 -> with((target as PurchaseHFragment).viewBinding.viewpager) {
                if (isFakeDragging) endFakeDrag()
                if (beginFakeDrag()) {
                    fakeDragBy(-width / 3f)
                    endFakeDrag()
                }
            }
        }
    }
}
