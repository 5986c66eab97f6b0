package onboarding

import androidx.lifecycle.ViewModel
import app.listeners.BaseScreenFragment
import app.provider.ObjectProvider
import com.weldalio.android.R
import com.weldalio.android.presentation.view.activity.MainActivity
import com.weldalio.android.presentation.view.fragments.onboardingf.Adult1QOnBoardingFFragment
import com.weldalio.android.presentation.view.fragments.onboardingf.Adult1QOnBoardingFViewModel
import com.weldalio.android.presentation.view.fragments.onboardingf.Adult2QOnBoardingFFragment
import com.weldalio.android.presentation.view.fragments.onboardingf.Adult2QOnBoardingFViewModel
import com.weldalio.android.presentation.view.fragments.onboardingf.Adult3QOnBoardingFFragment
import com.weldalio.android.presentation.view.fragments.onboardingf.Adult3QOnBoardingFViewModel
import com.weldalio.android.presentation.view.fragments.onboardingf.CurrentRoleOnBoardingFFragment
import com.weldalio.android.presentation.view.fragments.onboardingf.CurrentRoleOnBoardingFViewModel
import com.weldalio.android.presentation.view.fragments.onboardingf.Puppy1QOnBoardingFFragment
import com.weldalio.android.presentation.view.fragments.onboardingf.Puppy1QOnBoardingFViewModel
import com.weldalio.android.presentation.view.fragments.onboardingf.Puppy2QOnBoardingFFragment
import com.weldalio.android.presentation.view.fragments.onboardingf.Puppy2QOnBoardingFViewModel
import com.weldalio.android.presentation.view.fragments.onboardingf.Puppy3QOnBoardingFFragment
import com.weldalio.android.presentation.view.fragments.onboardingf.Puppy3QOnBoardingFViewModel
import com.weldalio.android.presentation.view.fragments.onboardingf.SecondOnBoardingFFragment
import com.weldalio.android.presentation.view.fragments.onboardingf.SecondOnBoardingFViewModel
import com.weldalio.android.presentation.view.fragments.onboardingf.StartOnBoardingFFragment
import com.weldalio.android.presentation.view.fragments.onboardingf.StartOnBoardingFViewModel
import com.weldalio.android.presentation.view.fragments.onboardingf.WannabeDogParentOnBoardingFFragment
import com.weldalio.android.presentation.view.fragments.onboardingf.WannabeDogParentOnBoardingFViewModel
import com.weldalio.android.presentation.view.fragments.onboardingg.CurrentRoleOnboardingGFragment
import com.weldalio.android.presentation.view.fragments.onboardingg.CurrentRoleOnboardingGViewModel
import com.weldalio.android.presentation.view.fragments.onboardingg.OnboardingGScreenData
import com.weldalio.android.presentation.view.fragments.onboardingg.SecondOnboardingGFragment
import com.weldalio.android.presentation.view.fragments.onboardingg.SecondOnboardingGViewModel
import com.weldalio.android.presentation.view.fragments.onboardingg.StartOnboardingGFragment
import com.weldalio.android.presentation.view.fragments.onboardingg.StartOnboardingGViewModel
import com.weldalio.android.presentation.view.fragments.onboardingh.CurrentRoleOnboardingHFragment
import com.weldalio.android.presentation.view.fragments.onboardingh.CurrentRoleOnboardingHViewModel
import com.weldalio.android.presentation.view.fragments.onboardingh.OnboardingHScreenData
import com.weldalio.android.presentation.view.fragments.onboardingh.SecondOnboardingHFragment
import com.weldalio.android.presentation.view.fragments.onboardingh.SecondOnboardingHViewModel
import com.weldalio.android.presentation.view.fragments.onboardingh.StartOnboardingHFragment
import com.weldalio.android.presentation.view.fragments.onboardingh.StartOnboardingHViewModel
import f5.NavigatorRouter
import f5.SequencerRouter

/**
 * Builds the view model of an onboarding F, G or H screen from the screen's injected fields, its
 * arguments and a router over the app's navigator. Each call builds a new one, so the fragment must
 * be attached.
 */
class OnboardingFViewModelFactory(private val fragment: BaseScreenFragment) : ObjectProvider<ViewModel> {

    override fun get(): ViewModel {
        val analytics = fragment.analytics
        val navigator = (fragment.requireActivity() as MainActivity).activityComponent.navigatorProvider.get()
        val router = NavigatorRouter(navigator, fragment.getString(R.string.language))
        return when (fragment) {
            is StartOnBoardingFFragment -> StartOnBoardingFViewModel(analytics, fData(), router)
            is SecondOnBoardingFFragment -> SecondOnBoardingFViewModel(analytics, fData(), router, router)
            is Adult1QOnBoardingFFragment -> Adult1QOnBoardingFViewModel(fData(), analytics, router, router)
            is Adult2QOnBoardingFFragment -> Adult2QOnBoardingFViewModel(fData(), analytics, router, router)
            is Adult3QOnBoardingFFragment -> Adult3QOnBoardingFViewModel(fData(), analytics, router, router)
            is Puppy1QOnBoardingFFragment -> Puppy1QOnBoardingFViewModel(fData(), analytics, router, router)
            is Puppy2QOnBoardingFFragment -> Puppy2QOnBoardingFViewModel(fData(), analytics, router, router)
            is Puppy3QOnBoardingFFragment -> Puppy3QOnBoardingFViewModel(fData(), analytics, router, router)
            is CurrentRoleOnBoardingFFragment -> CurrentRoleOnBoardingFViewModel(
                analytics, fData(), router, router, fragment.prefs, fragment.roleRepository
            )
            is WannabeDogParentOnBoardingFFragment -> WannabeDogParentOnBoardingFViewModel(
                analytics, fData(), router, router, fragment.prefs, fragment.paywallDelegate
            )
            is StartOnboardingGFragment -> StartOnboardingGViewModel(analytics, gData(), router, SequencerRouter(navigator))
            is SecondOnboardingGFragment -> SecondOnboardingGViewModel(analytics, gData(), router, router)
            is CurrentRoleOnboardingGFragment -> CurrentRoleOnboardingGViewModel(
                analytics, gData(), router, router, fragment.prefs, fragment.paywallDelegate
            )
            is StartOnboardingHFragment -> StartOnboardingHViewModel(analytics, hData(), router, SequencerRouter(navigator))
            is SecondOnboardingHFragment -> SecondOnboardingHViewModel(analytics, hData(), router, router)
            is CurrentRoleOnboardingHFragment -> CurrentRoleOnboardingHViewModel(
                analytics, hData(), router, router, fragment.prefs,
                fragment.getComponent(di.AppComponent::class.java)!!.roleProvider()
            )
            else -> throw IllegalArgumentException("No onboarding F, G or H screen: " + fragment.javaClass.name)
        }
    }

    private fun fData() = fragment.getScreenData() as OnboardingFScreenData
    private fun gData() = fragment.getScreenData() as OnboardingGScreenData
    private fun hData() = fragment.getScreenData() as OnboardingHScreenData
}
