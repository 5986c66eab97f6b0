/*
 * Acts as a no-argument function that picks its action by kind. Kind 0 saves the scroll state of a
 * ChallengeLevelViewHolder's rvList, and any other kind reads the OnboardingScreenData parcelable
 * from a StartOnBoardingFragment's arguments. The payload must match the kind, or the cast throws.
 */
package app.ui.holders

import android.os.Parcelable
import app.onboarding3.OnboardingScreenData
import com.weldalio.android.presentation.view.fragments.onboarding.StartOnBoardingFragment

class DelegateFunction0(
    val kind: Int,
    val payload: Any
) : () -> Any {
    override fun invoke(): Any =
        when (kind) {
            0 -> {
                val holder = payload as ChallengeLevelViewHolder
                holder.scrollStateHolder.saveScrollState(holder.binding.rvList, holder)
            }
            else -> {
                val fragment = payload as StartOnBoardingFragment
                fragment.requireArguments()
                    .getParcelable<Parcelable>("OnboardingScreenData") as OnboardingScreenData
            }
        }
}
