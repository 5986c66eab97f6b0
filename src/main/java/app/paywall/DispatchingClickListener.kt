/*
 * Routes one View click to one of four screen actions, picked by the integer kind given at
 * construction. target is cast to the type that kind expects, so a mismatched kind and target
 * throws ClassCastException only when the view is clicked.
 */
package app.paywall

import android.view.View

import app.adapter.TodayAdapter

import com.weldalio.android.presentation.view.fragments.BecomeInfluencerFragment
import com.weldalio.android.presentation.view.fragments.lessondetailssteps.LessonDetailsStepsFragment
import com.weldalio.android.presentation.view.fragments.onboardingpaywall.OnboardingTPurchaseFragment

class DispatchingClickListener(
    private val kind: Int,
    private val target: Any
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val fragment = target as OnboardingTPurchaseFragment
                fragment.viewModel.onContinueClicked()
            }
            1 -> {
                val listener = target as TodayAdapter
                listener.onUnlockClickListener.invoke()
            }
            2 -> {
                val fragment = target as BecomeInfluencerFragment
                fragment.popScreenInteractor.openScreen()
            }
            else -> {
                // Any kind other than 0, 1 or 2 lands here, so target must then be a
                // LessonDetailsStepsFragment, which opens its screen through its view model's
                // popScreenInteractor.
                val fragment = target as LessonDetailsStepsFragment
                fragment.viewModel.popScreenInteractor.openScreen()
            }
        }
    }
}
