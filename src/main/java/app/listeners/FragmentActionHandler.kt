/*
 * Callback whose behavior is picked by kind. Kind 0 opens the language screen from settings, and
 * any other kind routes a start-feeding UI event to navigation. The owner is cast to the fragment
 * that branch expects, so kind and owner must match.
 */
package app.listeners

import com.weldalio.android.presentation.view.fragments.SettingsFragment
import com.weldalio.android.presentation.view.fragments.transferfedinglesson.ZenbeNixAnalyticsViewModel
import com.weldalio.android.presentation.view.fragments.transferfedinglesson.StartFeedingFragment
import app.navigation.OnboardingStep
import app.zenbenix.DogFoodPreferencesScreenData

class FragmentActionHandler(
    val owner: BaseScreenFragment,
    val kind: Int
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val fragment = owner as SettingsFragment
                fragment.pushScreenInteractor.openScreen(OnboardingStep.LANGUAGE)
            }
            else -> {
                val fragment = owner as StartFeedingFragment
                val event = p1 as ZenbeNixAnalyticsViewModel.UiEvent
                // Next carries the current feedingParams value to the dog food preferences screen,
                // and Back pops the screen. Any other event throws NoWhenBranchMatchedException,
                // as an exhaustive when would.
                if (event == ZenbeNixAnalyticsViewModel.UiEvent.Next) {
                    fragment.pushScreenInteractor.openScreen(
                        OnboardingStep.DOG_FOOD_PREFERENCES,
                        DogFoodPreferencesScreenData(fragment.feedingParams.value)
                    )
                } else if (event == ZenbeNixAnalyticsViewModel.UiEvent.Back) {
                    fragment.popScreenInteractor.popScreen()
                } else {
                    throw NoWhenBranchMatchedException()
                }
            }
        }
    }
}
