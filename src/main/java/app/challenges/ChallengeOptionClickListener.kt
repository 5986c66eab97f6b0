/*
 * Runs one of three click actions chosen by tag, and each action casts receiver to a different
 * screen type. A receiver of the wrong type for its tag throws ClassCastException. Tag 0 selects
 * interval option 1, tag 1 starts a purchase, and any other tag opens the breed screen.
 */
package app.challenges

import android.view.View
import app.listeners.BaseScreenFragment
import app.navigation.AnimationType
import app.navigation.OnboardingStep
import app.billing.PurchaseInfo
import com.weldalio.android.presentation.view.fragments.onboarding.BreedFragment
import com.weldalio.android.presentation.view.fragments.paidChallenges.ProgramIntervalFragment
import com.weldalio.android.presentation.view.fragments.specialoffer.SpecialOfferHFragment

class ChallengeOptionClickListener(
    val receiver: BaseScreenFragment,
    val tag: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (tag) {
            0 -> {
                val fragment = receiver as ProgramIntervalFragment

                fragment.viewModel.run {
                    // The stored index is set before the option is shown, the same order
                    // ProgramIntervalSelectListener uses for option 2.
                    selectedIndex = 1
                    fragment.showSelectedOption(1)
                }
            }
            1 -> {
                val productId = "doggy_android_annual_3dtrial"
                val store = "Google play"

                (receiver as SpecialOfferHFragment).viewModel.purchaseProduct(
                    PurchaseInfo(productId, store),
                    "click_monetization_2button"
                )
            }
            else -> (receiver as BreedFragment).pushScreenInteractor.openScreenWithAnimation(
                OnboardingStep.SELECT_BREED,
                null,
                AnimationType.SLIDE
            )
        }
    }
}
