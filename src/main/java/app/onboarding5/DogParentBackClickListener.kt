/*
 * Handles back on the dog-parent goal screen: it reports the back click with the onboarding type,
 * then calls openScreen() with no step, unlike CurrentRoleViewModel.goBack, which may name one.
 */
package app.onboarding5

import android.view.View
import com.weldalio.android.presentation.view.fragments.onboardingk.DogParentOnBoardingKFragment
import com.google.android.exoplayer2.source.ads.a_2

class DogParentBackClickListener(
    private val fragment: DogParentOnBoardingKFragment
) : View.OnClickListener {
    override fun onClick(v: View) = with(fragment.viewModel) {
        a_2.a("onboarding", onboardingKScreenData.onboardingType, analyticsGateway, "click_onboarding_back")
        popScreenInteractor.openScreen()
    }
}
