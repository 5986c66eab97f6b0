/*
 * Routes a click to one of four fragment actions picked by the constructor's type code. The target
 * is cast to the fragment type that code expects, so a mismatched pair throws ClassCastException
 * on click.
 */
package app.paywall2

import android.view.View
import app.listeners.BaseScreenFragment
import app.listeners.MyCoursesFragment2
import app.billing.PurchaseInfo
import app.navigation.OnboardingStep
import com.weldalio.android.presentation.view.fragments.lessondetail.LessonDetailFragment
import com.weldalio.android.presentation.view.fragments.paywall.PurchaseHFragment
import com.weldalio.android.presentation.view.fragments.purchase.DogTrainerOfferFragment

class ClickDispatcher (private var target: BaseScreenFragment, private var type: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        // Every value other than 0 to 2 reaches the last branch and opens the profile step from
        // MyCoursesFragment2.
        when (type) {
            0 -> {
                (target as PurchaseHFragment).viewModel.onTwoButtonTrialClicked()
            }
            1 -> {
                val i = target as DogTrainerOfferFragment
                // Buys one fixed product ID and tags the purchase with the continue-button event
                // name.
                val purchaseInfo = PurchaseInfo("doggy_android_3months_39_chatonly", "Google play")
                i.viewModel.purchaseProduct(purchaseInfo, "click_monetization_continue")
            }
            2 -> {
                (target as LessonDetailFragment).popScreenInteractor.openScreen()
            }
            else -> {
                (target as MyCoursesFragment2).viewModel.pushScreenInteractor.openScreenWithAnimation(OnboardingStep.PROFILE)
            }
        }
    }
}
