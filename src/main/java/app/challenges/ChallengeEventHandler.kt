package app.challenges

import androidx.core.view.isVisible
import app.helpers.AppUtils
import app.listeners.BaseScreenFragment
import app.listeners.MyCoursesFragment2
import app.navigation.OnboardingStep
import app.postcard.PostcardParams
import com.weldalio.android.R
import com.weldalio.android.models.domain.ChallengeItem
import com.weldalio.android.presentation.view.fragments.TrainingWithoutTabsFragment
import com.weldalio.android.presentation.view.fragments.paidChallenges.ChallengeDetailsFragment
import com.weldalio.android.presentation.view.fragments.purchase.PromoActionFragment

/**
 * kind fixes both the owner type and the meaning of value: 0 takes a ChallengeItem, 1 ignores
 * value, 2 takes a String, and any other kind takes a Boolean.
 */
class ChallengeEventHandler(
    private val owner: BaseScreenFragment,
    private val kind: Int,
) : Function1<Any, Unit> {
    override fun invoke(value: Any) {
        when (kind) {
            0 -> {
                val challengeItem = value as ChallengeItem
                // After this cast, owner is smart-cast to ChallengeDetailsFragment for the rest of
                // the branch.
                owner as ChallengeDetailsFragment
                // The list position is saved before the details screen opens. This throws if the
                // recycler has no layout manager.
                val recyclerState = owner.viewBinding.list.layoutManager!!.onSaveInstanceState()
                owner.listState = recyclerState
                val viewModel = owner.viewModel
                with(viewModel) {
                    val challengeType = challengeDetailsScreenData.challengeType
                    val screenData = ChallengeDetailsScreenData(challengeItem, challengeType, -1)
                    pushScreenInteractor.openScreenWithAnimation(
                        OnboardingStep.CHALLENGE_DETAILS,
                        screenData
                    )
                }
            }
            1 -> {
                (owner as PromoActionFragment).run {
                    // value is not used here. The snackbar is anchored to the progress text.
                    AppUtils.showSnackbar(binding.tvProgress, getString(R.string.selnodex_error))
                }
            }
            2 -> {
                // value must be a String here.
                val screenData = PostcardParams(
                    value as String,
                    1
                )
                owner as MyCoursesFragment2
                owner.pushScreenInteractor.openScreenWithAnimation(
                    OnboardingStep.POST_CARD,
                    screenData
                )
            }
            else ->
                (owner as TrainingWithoutTabsFragment)
                    .binding.progressView.isVisible = value as Boolean
        }
    }

}
