/*
 * Kind 0 posts null to the saveEvent of a ProfileLocFragment. Any other kind tracks
 * click_health_care with source "learn" on a TipsFragment, then opens HEALTH_CARE_LIST with
 * matching screen data.
 */
package app.listeners

import android.view.View
import app.navigation.OnboardingStep
import com.weldalio.android.presentation.view.fragments.ProfileLocFragment
import com.weldalio.android.presentation.view.fragments.tips.TipsFragment

class HealthCareClickListener2(private val target: BaseScreenFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            // postValue delivers the value to observers later on the main thread, not during this
            // click.
            0 -> (target as ProfileLocFragment).viewModel.saveEvent.postValue(null)

            else -> {
                val fragment = target as TipsFragment
                fragment.analytics.trackEvent("click_health_care", mapOf("source" to "learn"))
                fragment.pushScreenInteractor.openScreenWithAnimation(
                        OnboardingStep.HEALTH_CARE_LIST,
                        HealthCareScreenData("learn")
                )
            }
        }
    }
}
