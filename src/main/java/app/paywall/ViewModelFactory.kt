/*
 * Builds the view model for the fragment picked by kind. Kind 0 gathers the purchase screen's
 * interactors, preferences and screen data into an onboarding view model. Any other kind builds
 * the article details view model from the fragment's article arguments, repository, navigation
 * interactors and analytics.
 */
package app.paywall

import app.challenges.ChallengeItemData
import app.challenges.ProgramArticleDetailsViewModel
import androidx.lifecycle.ViewModel
import app.provider.ObjectProvider
import app.listeners.BaseScreenFragment
import com.weldalio.android.presentation.view.fragments.onboardingpaywall.OnboardingTPurchaseFragment
import com.weldalio.android.presentation.view.fragments.paidChallenges.ProgramArticleDetailsFragment
import app.paywall2.PurchaseScreenData

class ViewModelFactory(val target: BaseScreenFragment, val kind: Int) : ObjectProvider<ViewModel> {
    override fun get(): ViewModel {
        return when (kind) {
            0 -> (target as OnboardingTPurchaseFragment).run {
                // The screen data comes through lazyHelper and must be a PurchaseScreenData, or
                // the cast throws.
                val screenData = lazyHelper.value as PurchaseScreenData
                val userPrefs = prefs
                val experiments = experimentsInteractor
                val purchases = purchaseResolver
                val screenAnalytics = analytics
                val pushInteractor = pushScreenInteractor
                val resourceHelper = resourceManager
                val popInteractor = popScreenInteractor
                val subscriptionInfo = subscriptionInfoInteractor
                val securePrefs = encryptedPrefs
                val appResolver = applicationResolver
                val globalResultInteractor = setGlobalResultInteractor
                // Arguments are passed by position, so this order must follow the constructor's
                // parameter order. connectionUtils is read straight from the fragment without a
                // local.
                OnboardingTViewModel(
                    experiments, popInteractor, pushInteractor, globalResultInteractor, subscriptionInfo, screenData,
                    screenAnalytics, appResolver, connectionUtils, securePrefs, userPrefs, purchases, resourceHelper
                )
            }
            else -> (target as ProgramArticleDetailsFragment).run {
                ProgramArticleDetailsViewModel(articleArgs as ChallengeItemData, paidChallengesRepository, pushScreenInteractor, popScreenInteractor, analytics)
            }
        }
    }
}
