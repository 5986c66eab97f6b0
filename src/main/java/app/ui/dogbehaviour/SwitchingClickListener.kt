/*
 * Routes a click by case: 0 moves a DogBehaviorResultFragment on by posting the next element,
 * which is null at the last element, and any other case opens a screen from an
 * AskDogTrainerFragment.
 */
package app.ui.dogbehaviour

import android.view.View
import app.listeners.BaseScreenFragment
import com.weldalio.android.presentation.view.fragments.AskDogTrainerFragment
import com.weldalio.android.presentation.view.fragments.dogbehaviour.DogBehaviorResultFragment

class SwitchingClickListener(
    val target: BaseScreenFragment,
    val case: Int
) : View.OnClickListener {

    override fun onClick(v: View?): Unit = when (case) {
        0 -> (target as DogBehaviorResultFragment).run {
            viewModel.elementClickEvent.value = viewModel.findNextElement()
        }

        else -> (target as AskDogTrainerFragment).run {
            popScreenInteractor.openScreen()
        }
    }
}
