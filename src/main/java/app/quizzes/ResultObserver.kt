/*
 * One observer class serves four screens. Kind selects the fragment type that the target is cast
 * to and what is done with the emitted value. A value of the wrong type makes the cast throw.
 */
package app.quizzes

import app.helpers.AppLauncher
import app.helpers.AppUtils
import app.listeners.BaseScreenFragment
import app.whistle.WhistleFragment
import com.weldalio.android.R
import com.weldalio.android.presentation.view.fragments.ProfileFragment
import com.weldalio.android.presentation.view.fragments.quizzes.QuizzesResultFragment
import com.weldalio.android.presentation.view.fragments.ixneVelFragment.IxneVelFragment

class ResultObserver(
    val target: BaseScreenFragment,
    val kind: Int
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val screen = target
        when(kind) {
            0 -> {
                val fragment = screen as QuizzesResultFragment
                val it = value as String
                // The value is the score text, inserted into the your_score string.
                fragment.viewBinding.tvProgress.text = fragment.getString(R.string.your_score, it)
            }
            1 -> {
                val fragment = screen as IxneVelFragment
                value as Unit
                // On the emitted Unit, the sending state is cleared before the error snackbar is
                // shown.
                fragment.setSendingState(false)
                val requireView = fragment.requireView()
                val string = fragment.getString(R.string.lets_chat_error_text)
                AppUtils.showSnackbar(requireView, string)
            }
            2 -> {
                val fragment = screen as ProfileFragment
                value as Unit
                // Sets pendingRequests to 1 and stores -1 through setLongPreference, then opens
                // the app by its own package name.
                fragment.viewModel.pendingRequests = 1
                fragment.prefs.setLongPreference(-1L)
                val context = fragment.requireContext()
                val packageName = fragment.requireContext().packageName
                AppLauncher.openApp(context, packageName)
            }
            else -> {
                val fragment = screen as WhistleFragment
                // Every kind other than 0, 1 and 2 expects an Int and moves the frequency seek bar
                // to that value.
                val it = value as Int
                fragment.binding.sbFrequency.progress = it
            }
        }
    }
}
