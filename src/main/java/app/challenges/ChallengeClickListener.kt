package app.challenges

import android.view.View
import com.weldalio.android.presentation.view.fragments.evmelor.EvmeLorFragment
import com.weldalio.android.presentation.view.fragments.paidChallenges.PaidChallengesDescriptionFragment
import app.adapter.TodayAdapter
import app.referral.PhotoPickerSheet

/**
 * A [View.OnClickListener] shared by several screens.
 *
 * @param tag Selects the action to run on click.
 * @param receiver The object the action works on.
 */
class ChallengeClickListener(
    val tag: Int,
    val receiver: Any
) : View.OnClickListener {

    override fun onClick(view: View) {
        // Tag 0, tag 1, or any other value picks the action. receiver must be the matching type.
        when (tag) {
            0 -> (receiver as PaidChallengesDescriptionFragment).run {
                viewModel.challengeLevel?.let {
                    // Nothing happens while challengeLevel is null.
                    viewModel.doWork { StickyButtonClickCoroutine(viewModel, it)() }
                }
            }
            1 -> (receiver as TodayAdapter).bannerClickListener.invoke()
            else -> (receiver as EvmeLorFragment).run {
                // Each click shows a new sheet instance.
                PhotoPickerSheet()
                    .apply {
                        show(childFragmentManager, tag)
                    }
            }
        }
    }
}
