/*
 * Routes a click to one of three screens by a fixed action code. Code 0 closes the challenge
 * catalogue, 1 starts the trial purchase, and any other code closes the lesson detail screen.
 */
package app.challenges

import android.view.View
import app.listeners.BaseScreenFragment
import com.weldalio.android.presentation.view.fragments.lessondetail.LessonDetailFragment
import com.weldalio.android.presentation.view.fragments.paidChallenges.ChallengeCatalogueFragment
import com.weldalio.android.presentation.view.fragments.paywall.PurchaseHFragment

class ClickActionListener(
  val target: BaseScreenFragment,
  val action: Int
) : View.OnClickListener {
  override fun onClick(view: View) {
    // Each branch casts target to the screen its code expects, so a mismatched pair fails with
    // ClassCastException on click.
    var fragment: BaseScreenFragment?

    when (action) {
      0 -> {
        fragment = target as ChallengeCatalogueFragment
        fragment.viewModel.popScreen.popScreen()
      }
      1 -> {
        fragment = target as PurchaseHFragment
        fragment.viewModel.purchaseTrial()
      }
      else -> {
        fragment = target as LessonDetailFragment
        fragment.popScreenInteractor.popScreen()
      }
    }
  }
}
