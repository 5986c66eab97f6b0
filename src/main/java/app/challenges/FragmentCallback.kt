/*
 * Adapts a fragment to a (Any?) -> Unit callback: kind 0 shows or hides a
 * PaidChallengesContainerFragment's progress view, and any other kind shares a text from a
 * SessionCompleteFragment.
 */
package app.challenges

import android.view.View
import app.helpers.AppUtils
import app.listeners.BaseScreenFragment
import com.weldalio.android.R
import com.weldalio.android.presentation.view.fragments.paidChallenges.PaidChallengesContainerFragment
import com.weldalio.android.presentation.view.fragments.sessioncomplete.SessionCompleteFragment

class FragmentCallback<F : BaseScreenFragment>(val target: F, val kind: Int) : (Any?) -> Unit {

	override fun invoke(p1: Any?) {
		when (kind) {
			0 -> {
				val f = target as PaidChallengesContainerFragment
				// The argument must be a non-null Boolean: true gives VISIBLE and false gives
				// GONE.
				val visibility = (p1 as Boolean).let {
					if (it) View.VISIBLE else View.GONE
				}
				f.viewBinding.progressView.visibility = visibility
			}
			else -> {
				val f = target as SessionCompleteFragment
				p1 as Unit
				AppUtils.shareText(
					f.requireContext(),
					f.getString(R.string.first_session_share, "https://inst.pettraining.example/")

				)
			}
		}
	}
}
