package app.presentation.bindings

import android.view.View
import app.binding.ToolbarListBinding
import com.weldalio.android.presentation.view.fragments.challengepostsuccess.EvmeLorSuccessFragment
import com.weldalio.android.presentation.view.fragments.dogbehaviour.DogBehaviorContentFragment
import com.weldalio.android.presentation.view.fragments.transferfedinglesson.FeedingResultViewModel
import com.weldalio.android.presentation.view.fragments.transferfedinglesson.ResultFragment
import com.google.android.material.datepicker.t_2

/**
 * Shared click listener: kinds 0 to 3 select fixed branches and every other value falls to the
 * last one. target is cast only on click, so a mismatched pair fails then, not at construction.
 */
class ActionClickListener(
    val kind: Int,
    val target: Any
) : View.OnClickListener {

    override fun onClick(view: View) {
        // kind selects which screen's click handler runs
        when(kind) {
            0 -> {
                val m = target as ToolbarListBinding
                m.overlay.container.visibility = View.GONE
            }
            1 -> {
                val f = target as DogBehaviorContentFragment
                f.popScreenInteractor.openScreen()
            }
            2 -> {
                val m = target as t_2<Any>
                m.L.forEach {
                    // Each listener receives the same clicked view.
                    it.onClick(view)
                }
                // Runs after the loop even when the listener list is empty.
                m.Q(false, false)
            }
            3 -> {
                val f = target as ResultFragment
                f.viewModel.resultState.l(FeedingResultViewModel.ResultState.Loading)
            }
            else -> {
                val f = target as EvmeLorSuccessFragment
                f.viewModel.closeClicked.k(null)
            }
        }
    }
}
