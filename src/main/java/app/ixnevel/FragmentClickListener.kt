/*
 * Close click handler shared by three screens, where the action code decides which cast and close
 * step run. Code 0 and the fallback pop the current screen through the fragment's
 * popScreenInteractor. Code 1 instead posts Dismiss on the lesson view model's events, so closing
 * goes through whatever observes those events.
 */
package app.ixnevel

import android.view.View
import app.listeners.BaseScreenFragment
import com.weldalio.android.presentation.view.fragments.clickerandwhistle.ClickerWhistleContainerFragment
import com.weldalio.android.presentation.view.fragments.ixneVelFragment.IxneVelFragment
import com.weldalio.android.presentation.view.fragments.transferfedinglesson.AboutWetFoodFragment
import com.weldalio.android.presentation.view.fragments.transferfedinglesson.LessonEventViewModel

/**
 * Action picks the cast: 0 needs a IxneVelFragment, 1 an AboutWetFoodFragment, any other
 * value a ClickerWhistleContainerFragment; a mismatched pair throws on click.
 */
class FragmentClickListener(
    val target: BaseScreenFragment,
    val action: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (action) {
            0 -> {
                with(target as IxneVelFragment) {
                    popScreenInteractor.popScreen()
                }
            }
            1 -> {
                with(target as AboutWetFoodFragment) {
                    viewModel.events.value = LessonEventViewModel.Event.Dismiss
                }
            }
            else -> {
                with(target as ClickerWhistleContainerFragment) {
                    popScreenInteractor.popScreen()
                }
            }
        }

    }
}
