/*
 * Handles a tap on a reminder item: it stores the list's scroll state in the fragment, logs an
 * analytics action, and opens the reminder screen with the item's start time, end time and
 * interval.
 */
package app.challenges

import androidx.recyclerview.widget.RecyclerView
import app.navigation.OnboardingStep
import com.weldalio.android.models.domain.ReminderDescriptionItem
import com.weldalio.android.presentation.view.fragments.paidChallenges.PaidChallengesDescriptionFragment

class ReminderItemClickHandler(
    private val fragment: PaidChallengesDescriptionFragment,
    private val recyclerView: RecyclerView
) : Function1<ReminderDescriptionItem, Unit> {
    override fun invoke(item: ReminderDescriptionItem) {
        // The state is saved before navigating, so the fragment can restore the list position
        // later; if there is no layout manager, null is stored.
        fragment.savedRecyclerState = recyclerView.layoutManager?.onSaveInstanceState()
        val viewModel = fragment.viewModel
        val pushScreenInteractor = viewModel.pushScreenInteractor
        viewModel.analyticsGateway.trackAction("click_program_setReminder")
        val screenData = ReminderScreenData(
            "ProgramReminderScreenData",
            item.startTimeInString,
            item.endTimeInString,
            item.interval
        )
        pushScreenInteractor.openScreenWithAnimation(OnboardingStep.PROGRAM_REMINDER, screenData)
    }
}
