/*
 * Supplies a fragment's screen arguments as a parcelable payload, picked by the integer type. Type
 * 0 reads ScheduleScreenData from a ScheduleFragment, and any other value reads the onboarding
 * payload from an OnboardingNEighthFragment.
 */
package app.zenbenix

import android.os.Parcelable
import app.listeners.BaseScreenFragment
import app.onboarding6.OnboardingPaywallData as OnboardingNScreenData
import com.weldalio.android.presentation.view.fragments.onboardingn.eighth.OnboardingNEighthFragment
import com.weldalio.android.presentation.view.fragments.transferfedinglesson.ScheduleFragment

class ScreenArgsSupplier(
  val target: BaseScreenFragment,
  val type: Int,
  ) : () -> Any {
  override fun invoke(): Any {
    return when (type) {
      0 -> {
        (target as ScheduleFragment).requireArguments()
          .getParcelable<Parcelable>("ScheduleScreenData") as ScheduleScreenData
      }
      else -> {
        (target as OnboardingNEighthFragment).requireArguments()
          .getParcelable<Parcelable>("OnboardingNScreenData") as OnboardingNScreenData
      }
    }
  }
}
