/*
 * Saves the recycler's layout state into the view model. It then sets the sync time to now in both
 * branches, and when the installed time is not today it also swaps the stored country value.
 * Finally it publishes the current country to viewModel.message.
 */
package app.listeners

import android.text.format.DateUtils
import app.referral.InsetsPaddingListener.saveLayoutState
import java.util.Date

class DailyToggleAction(private val owner: MyCoursesFragment2) : () -> Unit {
    override fun invoke() {
        val fragment = owner
        val viewModel = fragment.viewModel
        viewModel.savedState = fragment.binding.recycler.saveLayoutState("newState")

        // On the first call of a new day the stored value flips between "1" and "2"
        val prefs = viewModel.prefs
        if (!DateUtils.isToday(prefs.getInstalled())) {
            prefs.setSyncTime(Date().time)
            // Any value other than "1", including an empty or unset one, becomes "1".
            if (prefs.getCountry() == "1") {
                prefs.setCountry("2")
            } else {
                prefs.setCountry("1")
            }
        } else {
            prefs.setSyncTime(Date().time)
        }

        viewModel.message.value = prefs.getCountry()
    }
}
