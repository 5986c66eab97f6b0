/*
 * Handles two clicks chosen by id. Id 0 passes a continue event to a_2.a and opens the
 * current-role step with the same screen data. Any other id tracks a clicker tap and sends a sound
 * resource picked by the stored attempt count. The fragment must match the id, or the cast throws
 * ClassCastException.
 */
package app.onboarding4

import android.view.View
import app.listeners.BaseScreenFragment
import app.navigation.OnboardingStep
import app.whistle.ClickerFragment
import com.weldalio.android.R
import com.weldalio.android.presentation.view.fragments.onboardinge.SecondOnBoardingEFragment
import com.google.android.exoplayer2.source.ads.a_2

class SecondOnboardingClickListener(val fragment: BaseScreenFragment, val id: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        when(id){
            0-> {
                val fragment = fragment as SecondOnBoardingEFragment
                val viewModel = fragment.viewModel
                val onboardingEScreenData = viewModel.onboardingEScreenData
                a_2.a(
                    "onboarding",
                    onboardingEScreenData.onboardingType,
                    viewModel.analyticsGateway,
                    "click_onboarding_continue"
                )

                viewModel.pushScreenInteractor.openScreenWithAnimation(
                    OnboardingStep.CURRENT_ROLE_ONBOARDING_E,
                    onboardingEScreenData
                )
            }

            else -> {
                val fragment = fragment as ClickerFragment
                val viewModel = fragment.viewModel
                viewModel.analyticsGateway.trackAction("tap_clicker")
                // Attempt counts 0 and 1 pick the first two sounds, while 2 or more, or a negative
                // count, pick the third.
                val clickResItem = when(viewModel.prefs.getAttempts()){
                    0 -> {
                        R.raw.click1_1
                    }
                    1 -> {
                        R.raw.click2_2
                    }
                    else -> {
                        R.raw.click3_3
                    }
                }
                // The raw resource id itself is sent, not a loaded sound.
                viewModel.selectedOption.send(clickResItem)
            }

        }


    }

}
