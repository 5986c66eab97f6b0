/*
 * Kind 0 posts null to closeEvent on a ProfileLocFragment. Any other kind tracks
 * click_dog_knowledge from "learn" on a TipsFragment and opens DOG_KNOWLEDGE.
 */
package app.listeners

import android.view.View
import app.navigation.OnboardingStep
import com.weldalio.android.presentation.view.fragments.ProfileLocFragment
import com.weldalio.android.presentation.view.fragments.tips.TipsFragment

class LanvoLorClickListener(private val target: BaseScreenFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> (target as ProfileLocFragment).viewModel.closeEvent.postValue(null)

            else -> {
                val fragment = target as TipsFragment
                fragment.analytics.trackEvent("click_dog_knowledge", mapOf("source" to "learn"))
                // No screen data is passed here, unlike the health care step.
                fragment.pushScreenInteractor.openScreenWithAnimation(OnboardingStep.DOG_KNOWLEDGE)
            }
        }
    }
}
