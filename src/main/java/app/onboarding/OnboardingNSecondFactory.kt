package app.onboarding

import android.os.Parcelable
import app.onboarding6.OnboardingPaywallData
import app.provider.ObjectProvider
import com.weldalio.android.presentation.view.fragments.onboardingn.second.OnboardingNSecondFragment

/** Builds the pager's view model from the fragment's navigators and its "OnboardingNScreenData" argument. */
class OnboardingNSecondFactory(private val fragment: OnboardingNSecondFragment) : ObjectProvider<OnboardingViewModel> {
    override fun get(): OnboardingViewModel = OnboardingViewModel(
        fragment.popScreenInteractor,
        fragment.pushScreenInteractor,
        fragment.analytics,
        fragment.prefs,
        fragment.requireArguments().getParcelable<Parcelable>("OnboardingNScreenData") as OnboardingPaywallData
    )
}
