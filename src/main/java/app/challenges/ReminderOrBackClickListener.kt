/*
 * Handles two click actions chosen by kind. Kind 0 parses a ProgramReminderFragment's stored time
 * text and publishes it as a FROM TimeValue. Any other kind logs an onboarding back click on a
 * SixthOnBoardingFragment and pops the screen.
 */
package app.challenges

import android.text.format.DateUtils
import android.view.View
import app.listeners.BaseScreenFragment
import com.weldalio.android.presentation.view.fragments.onboarding.SixthOnBoardingFragment
import com.weldalio.android.presentation.view.fragments.paidChallenges.ProgramReminderFragment
import java.text.ParseException
import java.util.Calendar
import java.util.Date

class ReminderOrBackClickListener(
    private val fragment: BaseScreenFragment,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (this.kind) {
            0 -> {
                val viewModel = (this.fragment as ProgramReminderFragment).viewModel
                try {
                    // The time text is read from programName through timeFormat; a null parse
                    // result falls back to the current time.
                    val date = viewModel.timeFormat.parse(viewModel.programName)
                    val currentDate = date ?: Date()
                    val calendar = Calendar.getInstance()
                    calendar.time = currentDate
                    // HOUR is the 12-hour field, so 14:05 gives hour 2, minute 5 and the PM
                    // marker, and 12:30 gives hour 0.
                    val hour = calendar.get(Calendar.HOUR)
                    val minute = calendar.get(Calendar.MINUTE)
                    val amPm = DateUtils.getAMPMString(calendar.get(Calendar.AM_PM))
                    val upper = amPm.uppercase()
                    // Publishing on timeEvents hands the parsed time to whatever observes that
                    // value.
                    viewModel.timeEvents.value = TimeValue(TimePosition.FROM, upper, hour, minute)
                } catch (e: ParseException) {
                    // an unparsable stored time is ignored
                }
            }
            else -> {
                val sixthOnBoardingFragment = this.fragment as SixthOnBoardingFragment
                val analytics = sixthOnBoardingFragment.analytics
                analytics.trackEvent("click_onboarding_back", mapOf("onboarding" to sixthOnBoardingFragment.onboardingData.typeOfOnBoarding))
                sixthOnBoardingFragment.popScreenInteractor.openScreen()
            }
        }
    }
}
