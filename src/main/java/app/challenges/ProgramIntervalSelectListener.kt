/*
 * Sets the view model's selected index to 2 and then shows option 2, so the stored choice and the
 * displayed one stay the same.
 */
package app.challenges

import android.view.View
import com.weldalio.android.presentation.view.fragments.paidChallenges.ProgramIntervalFragment

/**
 * Selects the second interval option on click.
 */
class ProgramIntervalSelectListener(
    val fragment: ProgramIntervalFragment
) : View.OnClickListener {

    override fun onClick(view: View?) {
        with(fragment) {
            viewModel.selectedIndex = 2
            showSelectedOption(2)
        }
    }
}
