/*
 * A function object that runs one of two fragment callbacks chosen by kind. Each branch casts
 * owner and its argument to the types that branch expects, so a mismatched pair throws
 * ClassCastException, and both branches return Unit.
 */
package app.specialoffer

import app.helpers.AppUtils
import app.listeners.BaseScreenFragment
import app.navigation.OnboardingStep
import com.weldalio.android.R
import com.weldalio.android.presentation.view.fragments.onboarding.FinalOnBoardingFragment
import com.weldalio.android.presentation.view.fragments.specialoffer.SpecialOfferHFragment

class FragmentActionHandler(
    private val owner: BaseScreenFragment,
    private val kind: Int
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (kind) {
        // 0: billing problem on the special offer screen, otherwise onboarding finished
        0 -> {
            val fragment = owner as SpecialOfferHFragment
            p1 as Unit
            // requireView throws IllegalStateException if the fragment currently has no view, so
            // this must run while the view exists.
            val view = fragment.requireView()
            val string = fragment.getString(R.string.billing_problem)
            AppUtils.showSnackbar(view, string)
            Unit
        }
        else -> {
            val fragment = owner as FinalOnBoardingFragment
            p1 as Boolean
            // The pop back to SPLASH is issued first, then INSIDE_NAVIGATION is opened on the push
            // navigator.
            fragment.popScreenInteractor.openScreen(OnboardingStep.SPLASH, true)
            fragment.pushScreenInteractor.openScreen(OnboardingStep.INSIDE_NAVIGATION)
            Unit
        }
    }
}
