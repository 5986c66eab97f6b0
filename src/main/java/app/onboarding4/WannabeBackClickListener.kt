/*
 * Back tap on the wannabe dog parent screen: passes the screen's onboarding type, tracker and back
 * event name to a_2.a, then pops the screen through the view model's navigator.
 */
package app.onboarding4

import android.view.View
import com.weldalio.android.presentation.view.fragments.onboardinge.WannabeDogParentOnBoardingEFragment
import com.google.android.exoplayer2.source.ads.a_2

class WannabeBackClickListener(val fragment: WannabeDogParentOnBoardingEFragment) : View.OnClickListener {

    override fun onClick(v: View?) {

        val viewModel = fragment.viewModel
        a_2.a(
            "onboarding",
            viewModel.onboardingEScreenData.onboardingType,
            viewModel.analyticsGateway,
            "click_onboarding_back"
        )
        viewModel.popScreenInteractor.openScreen()

    }

}
