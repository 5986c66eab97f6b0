package app.ui.holders

import android.view.View
import app.navigation.OnboardingStep
import com.weldalio.android.presentation.view.fragments.HealthCareListFragment
import com.weldalio.android.presentation.view.fragments.onboarding.ThirdOnBoardingBFragment
import com.weldalio.android.presentation.view.fragments.lorlaren.LorlaRenSecondFragment
import com.google.android.exoplayer2.source.ads.a_2

/**
 * Click listener shared by a view holder and several fragments.
 *
 * [kind] selects which action is run on [target] at click time.
 */
class ClickRouter(
    private val kind: Int,
    private val target: Any
) : View.OnClickListener {

    /**
     * target must be the type that kind expects, or the cast throws ClassCastException.
     */
    override fun onClick(v: View) {
        when (kind) {
            // Forwards the click to the row, so the row's own listener runs as well.
            0 -> (target as SettingViewHolder2).itemView.callOnClick()
            1 -> {
                val fragment = target as HealthCareListFragment
                fragment.popScreenInteractor.openScreen()
            }

            // The skip event is logged before moving on, tagged with the screen data's onboarding
            // name.
            2 -> {
                val fragment = target as ThirdOnBoardingBFragment
                fragment.analytics.logEvent(
                    "click_onboarding_skip",
                    mapOf("onboarding" to fragment.goalData.typeOfOnBoarding)
                )
                fragment.trackFinalOnboarding()
            }
            else -> {
                val viewModel = (target as LorlaRenSecondFragment).viewModel
                a_2.a("source", "fitness onboard we have", viewModel.analyticsGateway, "click_fitness_onboard_next")
                // Goes to ONBOARDING_L_THIRD with the view model's screen data.
                viewModel.pushScreenInteractor.openScreenWithAnimation(OnboardingStep.ONBOARDING_L_THIRD, viewModel.lorlaRenScreenData)
            }
        }
    }
}
