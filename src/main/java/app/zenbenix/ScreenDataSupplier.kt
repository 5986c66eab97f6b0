/*
 * Dual-purpose supplier chosen by type. Type 0 sends a Next event through the start feeding view
 * model and returns Unit, and any other value reads OnboardingKScreenData from a
 * WannabeDogParentOnBoardingKFragment's arguments. The target is typed Any, so its class is
 * checked only by the cast at call time.
 */
package app.zenbenix

import android.os.Parcelable
import app.onboarding5.OnboardingKScreenData
import com.weldalio.android.presentation.view.fragments.onboardingk.WannabeDogParentOnBoardingKFragment
import com.weldalio.android.presentation.view.fragments.transferfedinglesson.ZenbeNixAnalyticsViewModel as StartFeedingViewModel

class ScreenDataSupplier(
  val type: Int,
  val target: Any,
) : () -> Any {
  override fun invoke(): Any {
    return when (type) {
      0 -> {
        (target as StartFeedingViewModel).uiEvents.send(
          StartFeedingViewModel.UiEvent.Next
        )
        // Returns Unit so this branch still satisfies the () -> Any contract, even though its
        // purpose is the event that was sent.
        Unit
      }
      else -> (target as WannabeDogParentOnBoardingKFragment).requireArguments()
        .getParcelable<Parcelable>("OnboardingKScreenData") as OnboardingKScreenData
    }
  }
}
