/*
 * Sends one view click to one of five screen actions, picked by the integer kind given at
 * construction. Target is cast to the type that kind expects, so a mismatched pair throws
 * ClassCastException on click. Kinds 0 to 3 each cover one screen, and any other value falls
 * through to the breed screen.
 */
package app.paywall

import android.view.View
import app.challenges.ReminderItem
import app.listener.LessonCompletionListener
import app.paywall2.restorePurchaseCoroutine
import com.weldalio.android.models.domain.ReminderInterval
import com.weldalio.android.presentation.view.fragments.onboarding.BreedFragment
import com.weldalio.android.presentation.view.fragments.onboardingpaywall.OnboardingTPurchaseFragment
import com.weldalio.android.presentation.view.fragments.paidChallenges.ProgramIntervalFragment
import com.weldalio.android.presentation.view.fragments.specialoffer.SpecialOfferHFragment

class ActionClickListener(
    private val kind: Int,
    target: Any
) : View.OnClickListener {
    private val target: Any
    init {
        this.target = target
    }
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                // Logs the restore event before starting the coroutine, so the click is tracked
                // even if the restore later fails.
                val viewModel = (target as OnboardingTPurchaseFragment).viewModel
                viewModel.analyticsGateway.trackEvent("click_monetization_restore_purchase", viewModel.getAnalyticsParams())
                viewModel.doWork { viewModel.restorePurchaseCoroutine() }
            }
            1 -> {
                val viewModel = (target as ProgramIntervalFragment).viewModel
                // Maps the selected row to an interval: 0 gives HOUR_1, 1 gives HOUR_1_5, and any
                // other index, including a negative one, gives HOUR_2.
                val interval = when (viewModel.selectedIndex) {
                    0 -> ReminderInterval.HOUR_1
                    1 -> ReminderInterval.HOUR_1_5
                    else -> ReminderInterval.HOUR_2
                }
                val result = ReminderItem("IntervalResult", interval)
                viewModel.setGlobalResultInteractor.postResult("program_reminder_key_result", result)
                viewModel.popScreenInteractor.popScreen()
            }
            2 -> (target as LessonCompletionListener).onLessonError()
            3 -> (target as SpecialOfferHFragment).viewModel.loadSubscriptionInfo()
            else -> {
                with(target as BreedFragment) {
                    // Writes the breed only when it differs from the stored one, but the screen is
                    // popped either way.
                    if (selectedBreed != prefs.getBreedName()) {
                        prefs.setBreedName(selectedBreed)
                    }
                    popScreenInteractor.popScreen()
                }
            }
        }
    }
}
