/*
 * Sends a click to one of three screen actions chosen by kind: removing the games course card,
 * storing a no-dog onboarding answer and moving on, or advancing LorlaRenFirstFragment's view
 * model.
 */
package app.listeners

import android.view.View
import app.helpers.baseLessonId
import com.weldalio.android.R
import com.weldalio.android.presentation.view.fragments.GamesFragment
import com.weldalio.android.presentation.view.fragments.onboarding.SixthOnBoardingFragment
import com.weldalio.android.presentation.view.fragments.lorlaren.LorlaRenFirstFragment

/**
 * One listener serves three screens. kind picks the branch, and the fragment must be the matching
 * type (0 GamesFragment, 1 SixthOnBoardingFragment, else LorlaRenFirstFragment), or the cast
 * throws on click.
 */
class FragmentClickListener2(private val fragment: BaseScreenFragment, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when(kind) {
            0 -> {
                val fragment = this.fragment as GamesFragment
                val binding = fragment.viewBinding
                // GONE also drops the card from layout, so the views below it move up into its
                // space.
                binding.courseCard.root.visibility = View.GONE
            }
            1 -> {
                val fragment = this.fragment as SixthOnBoardingFragment
                fragment.analytics.trackEvent(
                    "click_onboard_dogParent_3", mapOf("onboarding" to fragment.onboardingData.onboarding))
                // Both preference writes happen before navigateToThirdOnboarding(3), so they are
                // stored by the time navigation starts.
                fragment.prefs.setUserAgent("noDog")
                // The phase comes from the language string resource, mapped through the
                // baseLessonId extension.
                fragment.prefs.setPhase(fragment.getString(R.string.language).baseLessonId)
                fragment.navigateToThirdOnboarding(3)
            }
            else -> (this.fragment as LorlaRenFirstFragment).viewModel.onNextClicked()
        }

    }
}
