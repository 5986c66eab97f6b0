/*
 * Handles three click actions chosen by kind. Kind 0 reads the marker, hour and minute pickers of
 * a ProgramReminderDialog, hands the chosen values to its reminder holder if there is one, and
 * dismisses the dialog. Kind 1 resets a WeDoneViewHolder's clicked state and display. Other kinds
 * turn the ticked options on a LorlaRenSevenFragment into category names, save them as the goal,
 * log them and move on to the final onboarding step.
 */
package app.challenges

import android.view.View
import app.navigation.OnboardingStep
import app.onboarding3.OnboardingScreenData
import app.ui.holders.WeDoneViewHolder
import com.weldalio.android.presentation.view.fragments.lorlaren.LorlaRenSevenFragment
import com.weldalio.android.presentation.view.fragments.paidChallenges.ProgramReminderDialog

class SettingsClickListener(
    private val kind: Int,
    private val target: Any
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (this.kind) {
            0 -> {
                // Each picker value is an index into the dialog's markers, hours or minutes array.
                // Hours and minutes are strings converted with toInt, which throws on non-numeric
                // text.
                val marker = (this.target as ProgramReminderDialog).markers[(this.target as ProgramReminderDialog).pickers().marker.value]
                val pickers = (this.target as ProgramReminderDialog).pickers()
                val hour = (this.target as ProgramReminderDialog).hours[pickers.hour.value]
                val minutePickers = (this.target as ProgramReminderDialog).pickers()
                val minute = (this.target as ProgramReminderDialog).minutes[minutePickers.minute.value]
                val reminderHolder = (this.target as ProgramReminderDialog).reminderHolder
                // With no reminder holder the choice is dropped, but the dialog still closes.
                reminderHolder?.onReminderSaved(hour.toInt(), minute.toInt(), marker)
                (this.target as ProgramReminderDialog).dismiss()
            }
            1 -> {
                val holder = this.target as WeDoneViewHolder
                holder.changeStateClicked(false)
                holder.showState(false)
            }
            else -> {
                val lorlaRenSevenFragment = this.target as LorlaRenSevenFragment
                // A missing listener or selection leaves options empty. Every element must be a
                // String or the cast throws.
                val selection = lorlaRenSevenFragment.optionalListener?.selection
                val options = ArrayList<String>()
                selection?.let { selected ->
                    for (element in selected) {
                        val option = element as String
                        options.add(option)
                    }
                }
                val viewModel = lorlaRenSevenFragment.viewModel
                val preferences = options
                // Translates the selected option positions into analytics category names
                val labels = ArrayList<String>()
                for (item in preferences) {
                    val key = item
                    // Options are position indexes as text. For example, selecting 1 and 6 maps to
                    // tricks and health, and anything outside 0 to 8 becomes Unknown.
                    val label = when (key) {
                        "0" -> {
                            val category = "education"
                            category
                        }
                        "1" -> {
                            val category = "tricks"
                            category
                        }
                        "2" -> {
                            val category = "games"
                            category
                        }
                        "3" -> {
                            val category = "nutrition"
                            category
                        }
                        "4" -> {
                            val category = "puppies"
                            category
                        }
                        "5" -> {
                            val category = "obedience"
                            category
                        }
                        "6" -> {
                            val category = "health"
                            category
                        }
                        "7" -> {
                            val category = "adoption"
                            category
                        }
                        "8" -> {
                            val category = "coaching"
                            category
                        }
                        else -> {
                            val category = "Unknown"
                            category
                        }
                    }
                    // Labels keep selection order and any duplicates, one per ticked option.
                    labels.add(label)
                }
                // List.toString adds brackets, so the event gets [tricks, health] while the saved
                // goal is tricks, health.
                val preferenceText = labels.toString()
                // Saved as the other variants' goal screens save their goals ("none" when nothing is ticked).
                lorlaRenSevenFragment.prefs.saveGoal(if (labels.isEmpty()) "none" else labels.joinToString(", "))
                val analyticsGateway = viewModel.analyticsGateway
                val sourcePair = "source" to "fitness onboard preference"
                val preferencePair = "preference" to preferenceText
                analyticsGateway.trackEvent("click_fitness_onboard_next", mapOf(sourcePair, preferencePair))
                // The next step carries over the onboarding and paywall types from the current
                // screen data.
                viewModel.pushScreenInteractor.openScreen(
                    OnboardingStep.FINAL_ONBOARDING, coordinates = OnboardingScreenData(
                        viewModel.screenData.typeOfOnBoarding, viewModel.screenData.typeOfPaywall
                    )
                )
            }
        }
    }
}
