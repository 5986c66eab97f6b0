/*
 * Handles clicks for three screens, picking the branch by key and casting screen to the fragment
 * type that branch expects, so a key paired with a different fragment fails with a
 * ClassCastException.
 */
package app.firstsession

import android.content.Context
import android.view.View
import app.helpers.AppUtils
import app.listeners.BaseScreenFragment
import com.weldalio.android.R
import com.weldalio.android.presentation.view.fragments.PuppyFAQFragment
import com.weldalio.android.presentation.view.fragments.firstsession.FirstSessionLearningFragment
import com.weldalio.android.presentation.view.fragments.onboardingk.OnboardingKSecondFragment

class FirstSessionClickListener2(
  val screen: BaseScreenFragment,
  val key: Int
) : View.OnClickListener {
  override fun onClick(v: View) {
    when (key) {
      0 -> {
        val fragment = screen as FirstSessionLearningFragment
        // rootView is the top of the view hierarchy the overlay sits in, so this hides that whole
        // root, not only the overlay.
        fragment.binding().overlayLayout.rootView.visibility = View.GONE
      }
      1 -> {
        val fragment = screen as PuppyFAQFragment
        fragment.analytics.logEvent("click_kb_puppyFAQ_sendGiftCard")
        val context: Context = fragment.requireContext()
        val string = fragment.getString(R.string.first_session_share, "https://share.example/")
        AppUtils.shareText(context, string)
      }
      else -> (screen as OnboardingKSecondFragment).viewModel.popScreenInteractor.openScreen()
    }
  }
}
