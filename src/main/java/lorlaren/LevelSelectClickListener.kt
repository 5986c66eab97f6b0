/*
 * Handles the next click on the level step: records the checked radio button's position on the
 * fragment, logs it as a level label, and opens step seven with the screen data.
 */
package lorlaren

import android.view.View
import com.weldalio.android.databinding.OnboardingLSixFragmentBinding
import app.navigation.OnboardingStep
import com.weldalio.android.presentation.view.fragments.lorlaren.LorlaRenSixFragment

class LevelSelectClickListener(val binding: OnboardingLSixFragmentBinding, private val fragment: LorlaRenSixFragment) : View.OnClickListener {
    override fun onClick(it: View?) {
        // Uses the button's position among the group's children, not its id; with nothing checked,
        // the lookup finds no view and the index is -1.
        val selectedLevelId = binding.radioGroup.run {
            indexOfChild(findViewById(checkedRadioButtonId))
        }
        fragment.selectedIndex = selectedLevelId
        fragment.viewModel.run {
            // Any index other than 0 or 1, -1 included, is logged as experienced.
            val level = when (selectedLevelId) {
                0 -> "starting out"
                1 -> "some practice"
                else -> "experienced"
            }
            analytics.trackEvent(
                "click_fitness_onboard_next", mapOf(
                    "source" to "fitness onboard level", "level" to level
                )
            )
            pushScreenInteractor.openScreenWithAnimation(OnboardingStep.ONBOARDING_L_SEVEN, screenData)
        }
    }
}
