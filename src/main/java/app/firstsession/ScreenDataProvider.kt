/*
 * Supplies a fragment's screen data on demand by reading a Parcelable from its arguments under a
 * fixed key. Kind 0 reads PlaytimeScreenData from FirstSessionPlaytimeFragment; any other kind
 * reads OnboardingKScreenData from OnboardingKThirdFragment.
 */
package app.firstsession

import android.os.Parcelable
import app.listeners.BaseScreenFragment
import app.onboarding5.OnboardingKScreenData
import com.weldalio.android.presentation.view.fragments.firstsession.FirstSessionPlaytimeFragment
import com.weldalio.android.presentation.view.fragments.onboardingk.OnboardingKThirdFragment

class ScreenDataProvider(
    private val fragment: BaseScreenFragment,
    private val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? =
        when (kind) {
            0 -> {
                val screen = fragment as FirstSessionPlaytimeFragment
                // requireArguments throws if the fragment has no arguments, and the non-null cast
                // throws if the key is absent.
                screen.requireArguments().getParcelable<Parcelable>("FirstSessionPlaytimeScreenData") as PlaytimeScreenData
            }

            else -> {
                val screen = fragment as OnboardingKThirdFragment
                screen.requireArguments().getParcelable<Parcelable>("OnboardingKScreenData") as OnboardingKScreenData
            }
        }
}
