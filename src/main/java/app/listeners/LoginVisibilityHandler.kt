/*
 * Applies a value from an observed source to one of two fragments. The login fragment toggles its
 * progress label. The ZenmeNix fragment forwards a ProblemItem into its view model's
 * problemsEvents.
 */
package app.listeners

import android.view.View
import com.weldalio.android.models.domain.ProblemItem
import com.weldalio.android.presentation.view.fragments.LogInFragment
import com.weldalio.android.presentation.view.fragments.zenmenix.ZenmeNixFragment

class LoginVisibilityHandler(
    val fragment: BaseScreenFragment,
    val kind: Int
) : Function1<Any?, Unit> {

    override fun invoke(p1: Any?) {
        // kind 0 needs a LogInFragment and a Boolean. Any other kind needs
        // ZenmeNixFragment and a ProblemItem.
        when (kind) {
            0 -> {
                val binding = (fragment as LogInFragment).binding
                val isLogin      = p1 as Boolean
                // GONE rather than INVISIBLE, so with false the label also gives up its layout
                // space.
                binding.tvProgress.visibility = if (isLogin) View.VISIBLE else View.GONE
            }
            else -> {
                val behaviorFragment = fragment as ZenmeNixFragment
                val puppyFAQ = p1 as ProblemItem
                behaviorFragment.viewModel.problemsEvents.value = puppyFAQ
            }
        }
    }
}
