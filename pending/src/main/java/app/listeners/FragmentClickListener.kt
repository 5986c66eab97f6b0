/*
 * Click listener that acts on one of two fragments, chosen by action. With 0 it posts Dismiss to
 * the earn-money fragment's view model events. With any other value it hides the challenge detail
 * fragment's info panel by setting it to GONE.
 */
package app.listeners

import android.view.View
import com.weldalio.android.presentation.view.fragments.EarnMoneyWeldaLioFragment
import com.weldalio.android.presentation.view.fragments.challengedetail.ChallengeDetailFragment
import app.viewmodel.EventViewModel

class FragmentClickListener(
    val target: BaseScreenFragment,
    val action: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        // action 0 needs an EarnMoneyWeldaLioFragment target; any other value needs a
        // ChallengeDetailFragment, or the cast throws.
        when (action) {
            0 -> (target as EarnMoneyWeldaLioFragment)
                .viewModel.events.value = EventViewModel.Event.Dismiss
            else -> {
                val binding = (target as ChallengeDetailFragment).binding
                binding.infoPanel.root.visibility = View.GONE
            }
        }
    }
}
