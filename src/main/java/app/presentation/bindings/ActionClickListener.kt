package app.presentation.bindings

import android.view.View
import app.binding.ToolbarListBinding
import com.weldalio.android.presentation.view.fragments.challengepostsuccess.EvmeLorSuccessFragment
import com.weldalio.android.presentation.view.fragments.dogbehaviour.DogBehaviorContentFragment
import com.weldalio.android.presentation.view.fragments.transferfedinglesson.FeedingResultViewModel
import com.weldalio.android.presentation.view.fragments.transferfedinglesson.ResultFragment
import com.google.android.material.datepicker.MaterialDatePicker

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
                // The picker's own negative-button listeners are private to the library; the
                // picker is closed through its public dismiss.
                val m = target as MaterialDatePicker<*>
                m.dismiss()
            }
            3 -> {
                val f = target as ResultFragment
                f.viewModel.resultState.value = FeedingResultViewModel.ResultState.Loading
            }
            else -> {
                val f = target as EvmeLorSuccessFragment
                f.viewModel.closeClicked.value = null
            }
        }
    }
}

// The dismissible hint (close button and description) over the list, and its root
private val ToolbarListBinding.overlay get() = toolbar
private val app.binding.CloseDescriptionBinding.container get() = root
