/*
 * The branch is fixed at construction by kind. Each branch casts the BaseScreenFragment target to
 * a concrete fragment, so a mismatched pair fails with ClassCastException when clicked.
 */
package app.listeners

import android.view.View
import app.navigation.OnboardingStep
import com.weldalio.android.presentation.view.fragments.LogInFragment
import com.weldalio.android.presentation.view.fragments.lorlaren.LorlaRenThirdFragment
import com.google.android.exoplayer2.source.ads.a_2

/**
 * kind 0 pops a LogInFragment; any other value treats the target as LorlaRenThirdFragment and
 * forwards its screenData to the fourth step.
 */
class LogInOnboardingClickListener(private val target: BaseScreenFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> (target as LogInFragment).popScreenInteractor.popScreen()

            else -> {
                val viewModel = (target as LorlaRenThirdFragment).viewModel
                // Passes a fixed source pair, the view model's analytics and the
                // click_fitness_onboard_next name to a_2.a before navigating.
                a_2.a("source", "fitness onboard else", viewModel.analytics, "click_fitness_onboard_next")
                // Hands the view model's current screenData to ONBOARDING_L_FOURTH.
                viewModel.pushScreenInteractor.openScreenWithAnimation(
                        OnboardingStep.ONBOARDING_L_FOURTH,
                        viewModel.screenData
                )
            }
        }
    }
}
