/*
 * On a back click, passes the back event name and current onboarding type to a_2.a, then calls the
 * pop navigator's openScreen.
 */
package app.onboarding4

import android.view.View
import com.weldalio.android.presentation.view.fragments.onboardinge.DogParentOnBoardingEFragment
import com.google.android.exoplayer2.source.ads.a_2

class DogParentBackClickListener(
    val fragment: DogParentOnBoardingEFragment
) : View.OnClickListener {

    override fun onClick(v: View?) {
        with(fragment.viewModel) {
            val screenData = this.onboardingEScreenData
            a_2.a("onboarding", screenData.typeOfOnBoarding, analyticsGateway, "click_onboarding_back")
            popScreenInteractor.openScreen()
        }
    }
}
