/*
 * Reacts to the dashboard toggle on the paid program description screen. It keeps the list's
 * scroll state, logs the add or remove choice, shows a toast and saves the new dashboard status
 * for the program.
 */
package app.challenges

import androidx.recyclerview.widget.RecyclerView
import com.weldalio.android.R
import com.weldalio.android.models.domain.toAnalyticsName
import com.weldalio.android.presentation.view.fragments.paidChallenges.PaidChallengesDescriptionFragment

/**
 * Handle adding/removing a program from the Dashboard.
 */
class DashboardToggleHandler(
  val fragment: PaidChallengesDescriptionFragment,
  val recyclerView: RecyclerView
) : (Boolean) -> Unit {
  /**
   * Callback function that updates Dashboard program status.
   */
  override fun invoke(isChecked: Boolean) {
    // Saved before the status update so the screen can restore its scroll position afterwards. A
    // missing layout manager stores null.
    fragment.savedRecyclerState = recyclerView.layoutManager?.onSaveInstanceState()

    // Without a challenge level, nothing happens beyond saving the scroll state.
    fragment.viewModel.let { viewModel ->
      viewModel.challengeLevel?.let {
        val buttonStatus =
          if (isChecked) "click_program_add_to_dashboard" else "click_program_remove_from_dashboard"
        com.google.android.exoplayer2.source.ads.a_2.a(
          "program",
          toAnalyticsName(it.challengeType),
          viewModel.analyticsGateway,
          buttonStatus
        )
        val message = if (isChecked) {
          viewModel.resourceManager.getString(R.string.add_to_dashboard_message)
        } else {
          viewModel.resourceManager.getString(R.string.remove_from_dashboard_message)
        }
        viewModel.toastEvent.value = message
        // The challenge id and the toggle value are passed as they are: true adds the program to
        // the dashboard and false removes it.
        viewModel.setProgramDashboardStatusInteractor.updateProgress(it.challengeId, isChecked)
      }
    }
  }
}
