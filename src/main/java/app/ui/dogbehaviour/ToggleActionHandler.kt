/*
 * Callback shared by three screens through kind. Kind 0 reads a Boolean and pops a
 * DogBehaviorResultFragment back to the item screen when true or the list when false. Kind 1 shows
 * or hides an AllChallengeFragment's progress view. Any other kind shows a
 * DeleteAccountDialogFragment from a SettingsFragment.
 */
package app.ui.dogbehaviour

import android.view.View
import com.weldalio.android.R
import app.listeners.AllChallengeFragment
import app.navigation.OnboardingStep
import app.listeners.BaseScreenFragment
import com.weldalio.android.presentation.view.fragments.SettingsFragment
import com.weldalio.android.presentation.view.fragments.dogbehaviour.DogBehaviorResultFragment
import app.referral.DeleteAccountDialogFragment

internal class ToggleActionHandler(
    val owner: BaseScreenFragment,
    val kind: Int
) : Function1<Any?, Unit> {

    override operator fun invoke(arg: Any?) {
        when (kind) {
            0 -> {
                val fragment = owner as DogBehaviorResultFragment
                val isFavorite = arg as Boolean
                if (isFavorite) {
                    fragment.popScreenInteractor.openScreen(OnboardingStep.DOG_BEHAVIOR_ITEM, false)
                } else {
                    fragment.popScreenInteractor.openScreen(OnboardingStep.DOG_BEHAVIOR_LIST, false)
                }
            }
            1 -> {
                val fragment = owner as AllChallengeFragment
                val isLoading = arg as Boolean
                // The ?. skips the change when the layout has no progress view; a non-Boolean arg
                // already threw on the cast above.
                fragment.requireView().findViewById<View>(R.id.progress)?.visibility = if (isLoading) View.VISIBLE else View.GONE
            }
            else -> {
                val fragment = owner as SettingsFragment
                DeleteAccountDialogFragment().apply {
                    // tag here is the new dialog's own, still null before it is added, so it shows
                    // without a tag.
                    show(fragment.childFragmentManager, tag)
                }
            }
        }
    }
}
