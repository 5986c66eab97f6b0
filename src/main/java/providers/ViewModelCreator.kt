package providers

import androidx.lifecycle.ViewModel
import app.di3.AppComponent
import app.provider.ObjectProvider
import base.BaseFragment
import com.weldalio.android.presentation.view.fragments.onboardingdeeplinks.DeeplinkRouter
import com.weldalio.android.presentation.view.fragments.onboardingdeeplinks.Onboarding3DeeplinkFragment
import com.weldalio.android.presentation.view.fragments.onboardingdeeplinks.Onboarding3DeeplinkViewModel
import com.weldalio.android.presentation.view.fragments.onboardingdeeplinks.Onboarding4DeeplinkFragment
import com.weldalio.android.presentation.view.fragments.onboardingdeeplinks.Onboarding4DeeplinkViewModel
import com.weldalio.android.presentation.view.fragments.onboardingdeeplinks.Onboarding5DeeplinkFragment
import com.weldalio.android.presentation.view.fragments.onboardingdeeplinks.Onboarding5DeeplinkViewModel
import com.weldalio.android.presentation.view.fragments.onboardingdeeplinks.Onboarding6DeeplinkFragment
import com.weldalio.android.presentation.view.fragments.onboardingdeeplinks.Onboarding6DeeplinkViewModel
import onboarding.OnboardingDeeplinkScreenData

/**
 * Builds the view model of the deep-link onboarding step that [fragment] is, from the step's
 * screen data, the fragment's analytics (and preferences) and the steps' routers.
 */
class ViewModelCreator(private val fragment: BaseFragment) : ObjectProvider<ViewModel> {
    override fun get(): ViewModel {
        val screenData = fragment.requireArguments().getParcelable<OnboardingDeeplinkScreenData>("OnboardingDeeplinkScreenData")!!
        return when (fragment) {
            is Onboarding3DeeplinkFragment -> Onboarding3DeeplinkViewModel(screenData, fragment.analytics, DeeplinkRouter.router, DeeplinkRouter.router)
            is Onboarding4DeeplinkFragment -> Onboarding4DeeplinkViewModel(screenData, fragment.analytics, DeeplinkRouter.router, DeeplinkRouter.router)
            is Onboarding5DeeplinkFragment -> Onboarding5DeeplinkViewModel(screenData, fragment.analytics, DeeplinkRouter.router, DeeplinkRouter.router)
            is Onboarding6DeeplinkFragment -> Onboarding6DeeplinkViewModel(
                screenData, fragment.analytics, fragment.prefs,
                fragment.getComponent(AppComponent::class.java)!!.purchaseNavigator(), DeeplinkRouter.router, DeeplinkRouter.router
            )
            else -> throw IllegalArgumentException("No view model for ${fragment::class.java.name}")
        }
    }
}
