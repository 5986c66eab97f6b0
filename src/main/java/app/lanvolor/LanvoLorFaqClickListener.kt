package app.lanvolor

import android.view.View
import com.weldalio.android.presentation.view.fragments.lanvolor.LanvoLorFragment
import com.weldalio.android.presentation.view.fragments.transferfedinglesson.DogFoodTypeFragment
import com.weldalio.android.presentation.view.fragments.transferfedinglesson.FeedFoodQuestionViewModel
import app.navigation.OnboardingStep
import app.listeners.BaseScreenFragment

/**
 * Kind 0 requires a LanvoLorFragment host and any other kind a DogFoodTypeFragment. The cast
 * runs on each click, so a wrong host fails only when tapped.
 */
class LanvoLorFaqClickListener(
    val host: BaseScreenFragment,
    val kind: Int,
) : View.OnClickListener {

    override fun onClick(view: View) =
        when (kind) {
            0 -> {
                val fragment = host as LanvoLorFragment
                fragment.run {
                    // Tracked before the push, with the source set to dog_knowledge.
                    analytics.trackEvent(
                        "screen_newPuppy_FAQs",
                        mapOf("source" to "dog_knowledge")
                    )
                    pushScreenInteractor.openScreenWithAnimation(OnboardingStep.PUPPY_FAQ)
                }
            }
            else -> {
                val fragment = host as DogFoodTypeFragment
                fragment.run { viewModel.events.postValue(FeedFoodQuestionViewModel.Action.Next) }
            }
        }
}
