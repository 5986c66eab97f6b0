/*
 * Routes a click by the case number: 0 opens a screen from a DogBehaviorItemFragment, 1 closes a
 * FirstSessionPlaytimeFragment through its view model, and any other value opens a screen from an
 * OnboardingKThirdFragment; the target must have the type its case casts to.
 */
package app.ui.dogbehaviour

import android.view.View
import app.listeners.BaseScreenFragment
import com.weldalio.android.presentation.view.fragments.dogbehaviour.DogBehaviorItemFragment
import com.weldalio.android.presentation.view.fragments.firstsession.FirstSessionPlaytimeFragment
import com.weldalio.android.presentation.view.fragments.onboardingk.OnboardingKThirdFragment

class FragmentClickListener(private val target: BaseScreenFragment, private val case: Int) :
    View.OnClickListener {

    override fun onClick(v: View?): Unit = when (case) {
        0 -> (target as DogBehaviorItemFragment).run {
            popScreenInteractor.openScreen()
        }

        1 -> (target as FirstSessionPlaytimeFragment).run {
            viewModel.onCloseClicked()
        }

        else -> (target as OnboardingKThirdFragment).run {
            viewModel.run {
                popScreenInteractor.openScreen()
            }
        }
    }
}
