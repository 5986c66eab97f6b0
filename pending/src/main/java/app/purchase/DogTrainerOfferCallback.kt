/*
 * Runs one of three fragment actions, picked by the action code given at construction. Code 0
 * passes the String argument to the offer fragment's openUrl, and code 1 opens the trainer chat
 * and ignores the argument. Any other code shows or hides the training loading view.
 */
package app.purchase

import android.view.View
import app.listeners.BaseScreenFragment
import app.listeners.MyCoursesFragment2
import com.weldalio.android.presentation.view.fragments.TrainingFragment
import com.weldalio.android.presentation.view.fragments.purchase.DogTrainerOfferFragment

class DogTrainerOfferCallback(private val fragment: BaseScreenFragment, private val action: Int) : Function1<Any, Unit> {

    override fun invoke(p1: Any) {

        when (action) {
            0 -> {
                val data = p1 as String
                (fragment as DogTrainerOfferFragment).viewModel.openUrl(data)
            }
            1 -> {
                (fragment as MyCoursesFragment2).openTrainerChat()
            }
            else -> {
                val isVisible = p1 as Boolean
                // True maps to VISIBLE and false to GONE, so a hidden loader takes no layout
                // space. A non-Boolean argument throws ClassCastException at the cast above.
                val visibility = if (isVisible) View.VISIBLE else View.GONE
                (fragment as TrainingFragment).binding.loadingView.visibility = visibility
            }
        }
    }
}
