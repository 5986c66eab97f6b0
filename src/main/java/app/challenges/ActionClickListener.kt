/*
 * Routes a view click to one of three targets chosen by an integer type, casting the untyped
 * target to the class that case expects. Type 0 opens the coaching interval screen from a reminder
 * fragment, type 1 forwards to a profile holder's avatar handler, and every other value pops a
 * name fragment's screen.
 */
package app.challenges

import android.view.View
import com.weldalio.android.presentation.view.fragments.onboarding.NameFragment
import com.weldalio.android.presentation.view.fragments.paidChallenges.ProgramReminderFragment
import app.navigation.OnboardingStep as Screen
import app.ui.holders.ProfileViewHolder

/**
 * A type and target that don't match make the cast throw ClassCastException on click, not at
 * construction.
 */
class ActionClickListener(val type: Int, val target: Any) : View.OnClickListener {
    override fun onClick(v: View) {
        when (type) {
            0 -> {
                val fragment = target as ProgramReminderFragment
                        val viewModel = fragment.viewModel
                        // The screen data carries the view model's reminderInterval as read at
                        // click time.
                        viewModel.pushScreenInteractor.openScreenWithAnimation(
                                Screen.COACHING_INTERVAL,
                                ProgramIntervalScreenData(
                                        "ProgramIntervalScreenData",
                                        viewModel.reminderInterval
                                ))
            }
            1 -> {
                val viewHolder = target as ProfileViewHolder
                        viewHolder.onAvatarClick()
            }
            else -> {
                val fragment = target as NameFragment
                fragment.popScreenInteractor.openScreen()
            }
        }


    }
}
