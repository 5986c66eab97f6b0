/*
 * One click listener serves several screens: it picks its action by kind and casts target to the
 * type that action needs. Kind 0 saves a reminder and closes the screen, 1 runs the holder's click
 * callback, and 2 closes the FAQ screen. Any other value logs the onboarding back click and closes
 * the screen.
 */
package app.challenges

import android.view.View
import app.ui.holders.ProfileViewHolder
import com.weldalio.android.models.domain.ReminderProgramNotificationItem
import com.weldalio.android.presentation.view.fragments.DogTrainerFaqFragment
import com.weldalio.android.presentation.view.fragments.onboarding.SecondOnBoardingFragment
import com.weldalio.android.presentation.view.fragments.paidChallenges.ProgramReminderFragment

/**
 * The target must match the kind, or the cast throws ClassCastException when the view is clicked.
 */
class MultiActionClickListener(val kind: Int, val target: Any) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> (target as ProgramReminderFragment).viewModel.let { viewModel ->
                with(viewModel) {

                    // Unlike the save path in SaveClickListener, this saves the reminder with a
                    // null last field rather than true.
                    updateReminderProgramNotificationItem.saveReminderNotification(ReminderProgramNotificationItem(programName, programDescription, reminderInterval.label, null))
                    popScreenInteractor.openScreen()
                }
            }
            1 -> (target as ProfileViewHolder).onClickerClick.invoke()
            2 -> (target as DogTrainerFaqFragment).let { fragment ->
                fragment.popScreenInteractor.openScreen()
            }
            else -> (target as SecondOnBoardingFragment).let { fragment ->
                with(fragment) {
                    analytics.trackEvent(
                            "click_onboarding_back",
                            mapOf(
                                    "onboarding" to onboardingData.typeOfOnBoarding
                            )
                    )
                    popScreenInteractor.openScreen()
                }
            }
        }
    }
}
