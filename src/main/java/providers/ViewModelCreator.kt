package providers

import androidx.lifecycle.ViewModel
import app.provider.ObjectProvider
import base.BaseFragment
import com.weldalio.android.presentation.view.fragments.onboardingdeeplinks.DeeplinkRouter
import com.weldalio.android.presentation.view.fragments.onboardingdeeplinks.Onboarding3DeeplinkFragment
import com.weldalio.android.presentation.view.fragments.onboardingdeeplinks.Onboarding3DeeplinkViewModel
import com.weldalio.android.presentation.view.fragments.onboardingdeeplinks.Onboarding4DeeplinkFragment
import com.weldalio.android.presentation.view.fragments.onboardingdeeplinks.Onboarding4DeeplinkViewModel
import com.weldalio.android.presentation.view.fragments.onboardingdeeplinks.Onboarding5DeeplinkFragment
import com.weldalio.android.presentation.view.fragments.onboardingdeeplinks.Onboarding5DeeplinkViewModel
import onboarding.OnboardingDeeplinkScreenData

/**
 * Builds the view model of the deep-link onboarding step that [fragment] is, from the step's
 * screen data, the fragment's analytics and the steps' router.
 */
class ViewModelCreator(private val fragment: BaseFragment) : ObjectProvider<ViewModel> {
    override fun get(): ViewModel {
        val screenData = fragment.getScreenData() as OnboardingDeeplinkScreenData
        return when (fragment) {
            is Onboarding3DeeplinkFragment -> Onboarding3DeeplinkViewModel(screenData, fragment.analytics, DeeplinkRouter, DeeplinkRouter)
            is Onboarding4DeeplinkFragment -> Onboarding4DeeplinkViewModel(screenData, fragment.analytics, DeeplinkRouter, DeeplinkRouter)
            is Onboarding5DeeplinkFragment -> Onboarding5DeeplinkViewModel(screenData, fragment.analytics, DeeplinkRouter, DeeplinkRouter)
            else -> throw IllegalArgumentException("No view model for ${fragment::class.java.name}")
        }
    }
}
