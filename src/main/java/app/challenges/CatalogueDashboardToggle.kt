package app.challenges

import com.google.android.exoplayer2.source.ads.a_2
import com.weldalio.android.R
import com.weldalio.android.models.domain.challengeTypeName
import com.weldalio.android.presentation.view.fragments.paidChallenges.ChallengeCatalogueFragment

/**
 * The catalogue's add-to-dashboard row (ChallengeDayAdapter's toggle; the catalogue case of the
 * FragmentUpdateFunction in pending/): the program goes on or off the home list's "My programs",
 * with its event and message, and the row shows the new state.
 */
class CatalogueDashboardToggle(val fragment: ChallengeCatalogueFragment) : (Boolean) -> Unit {
    override fun invoke(isAdded: Boolean) = with(fragment.viewModel) {
        val event = if (isAdded) "click_program_add_to_dashboard" else "click_program_remove_from_dashboard"
        a_2.a("program", challengeTypeName(screenData.challengeType), analytics, event)
        toastEvent.value = resources.getString(if (isAdded) R.string.add_to_dashboard_message else R.string.remove_from_dashboard_message)
        setProgramStatus.updateProgress(screenData.items[0].levelId, isAdded)
        challenges.value = challenges.value!!.dropLast(1) + createDayItem()
    }
}
