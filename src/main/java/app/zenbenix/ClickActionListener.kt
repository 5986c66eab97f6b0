/*
 * Routes a click to one of two fragments, chosen by the integer type. Type 0 treats the target as
 * a StartFeedingFragment and sends a Back UI event through its view model; any other value treats
 * it as a PuppyParentOnBoardingKFragment and calls noGoalsButtonClick. The cast happens at click
 * time, so a wrong type and target pairing throws only when the view is tapped.
 */
package app.zenbenix

import android.view.View
import app.listeners.BaseScreenFragment
import com.weldalio.android.presentation.view.fragments.onboardingk.PuppyParentOnBoardingKFragment
import com.weldalio.android.presentation.view.fragments.transferfedinglesson.StartFeedingFragment
import com.weldalio.android.presentation.view.fragments.transferfedinglesson.ZenbeNixAnalyticsViewModel as StartFeedingViewModel

class ClickActionListener(
  val target: BaseScreenFragment,
  val type: Int,
) : View.OnClickListener {
  override fun onClick(view: View) {
    when (type) {
      0 -> (target as StartFeedingFragment).viewModel.uiEvents.send(
        StartFeedingViewModel.UiEvent.Back
      )
      else -> (target as PuppyParentOnBoardingKFragment).viewModel.also {
        target.viewModel.noGoalsButtonClick()
      }
    }
  }
}
