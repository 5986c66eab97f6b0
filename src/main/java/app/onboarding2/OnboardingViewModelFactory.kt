/*
 * Builds a ViewModel for one of three fragment kinds chosen by caseIndex. It reads that fragment's
 * injected dependencies and passes them positionally to the matching constructor. Index 0 builds
 * OnboardingViewModel, index 1 builds WelcomeViewModel, and any other index builds
 * ClickerViewModel. The target must be the fragment type its index expects, or the cast throws
 * ClassCastException.
 */
package app.onboarding2

import androidx.lifecycle.ViewModel
import app.provider.ObjectProvider
import app.listeners.BaseScreenFragment
import app.onboarding4.WelcomeViewModel
import app.whistle.ClickerFragment
import app.whistle.ClickerViewModel
import com.weldalio.android.presentation.view.fragments.onboardinge.StartOnBoardingEFragment
import com.weldalio.android.presentation.view.fragments.onboardingn.third.OnboardingNThirdFragment

class OnboardingViewModelFactory(val target: BaseScreenFragment, val caseIndex: Int) :
    ObjectProvider<ViewModel> {
    override fun get(): ViewModel {
        return when (caseIndex) {
            0 -> {
                val fragment = target as OnboardingNThirdFragment
                val itemsLazy = fragment.itemsLazy
                // The items value is read when get runs, so the view model receives whatever it
                // holds at creation time.
                val value = itemsLazy.value
                val prefs = fragment.prefs
                val pushInteractor = fragment.pushScreenInteractor
                val popInteractor = fragment.popScreenInteractor
                val analytics = fragment.analytics
                // Arguments are positional, so router goes in the sixth slot; reordering these
                // locals without matching the constructor would mix up dependencies.
                val resourceManager = fragment.router
                OnboardingViewModel(
                    value,
                    prefs,
                    pushInteractor,
                    popInteractor,
                    analytics,
                    resourceManager
                )
            }

            1 -> {
                val fragment = target as StartOnBoardingEFragment
                val prefs = fragment.prefs
                val analytics = fragment.analytics
                val lazy = fragment.factoryLazy
                // The factory value is read at creation and passed third, between analytics and
                // the push interactor.
                val data = lazy.value
                val pushInteractor = fragment.pushScreenInteractor
                WelcomeViewModel(prefs, analytics, data, pushInteractor)
            }

            else -> {
                val fragment = target as ClickerFragment
                val preferences = fragment.prefs
                val analyticsHelper = fragment.analytics
                val resourceManager = fragment.resourceManager
                val whistleInteractor = fragment.whistleInteractor
                ClickerViewModel(
                    preferences,
                    analyticsHelper,
                    resourceManager,
                    whistleInteractor
                )
            }
        }
    }
}
