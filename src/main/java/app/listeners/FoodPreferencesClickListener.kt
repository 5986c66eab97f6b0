/*
 * Dispatches a click by kind: advance the dog food preferences view model, or open a screen
 * through a pop-screen interactor on the profile or MinoNix screen.
 */
package app.listeners

import android.view.View
import com.weldalio.android.presentation.view.fragments.ProfileFragment
import com.weldalio.android.presentation.view.fragments.minonix.MinoNixFragment
import com.weldalio.android.presentation.view.fragments.transferfedinglesson.DogFoodPreferencesFragment

class FoodPreferencesClickListener(
    private val fragment: BaseScreenFragment,
    val kind: Int
) : View.OnClickListener {
    /**
     * kind 1 requires DogFoodPreferencesFragment, 0 ProfileFragment, and others
     * MinoNixFragment. A mismatch throws ClassCastException on click, not at
     * construction.
     */
    override fun onClick(v: View) {
        when (kind) {
            1 -> (fragment as DogFoodPreferencesFragment).viewModel.onNextClicked()
            // ProfileFragment holds its interactor itself, while MinoNixFragment reaches it
            // through its view model.
            0 -> (fragment as ProfileFragment).popScreenInteractor.openScreen()
            else -> (fragment as MinoNixFragment).viewModel.popScreenInteractor.openScreen()
        }

    }
}
