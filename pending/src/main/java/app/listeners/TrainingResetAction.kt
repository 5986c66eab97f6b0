/*
 * Invoked as a no-argument function, it calls k(null) on the training view model's resetEvent. It
 * then stores the result of saveLayoutState for the recyclerView in layoutState.
 */
package app.listeners

import app.referral.InsetsPaddingListener
import com.weldalio.android.presentation.view.fragments.TrainingFragment

class TrainingResetAction(
    private val fragment: TrainingFragment
) : Function0<Unit> {
    override fun invoke() {
        val t = fragment.viewModel
        t.resetEvent.k(null)

        t.layoutState = InsetsPaddingListener.saveLayoutState(fragment.getBinding().recyclerView, "newState")
    }

}
