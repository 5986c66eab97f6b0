/*
 * Handles a click in one of two ways. For kind 0 it sends the user to the store to leave a review
 * and closes the screen. For any other kind it asks the onboarding view model's pop interactor to
 * open its screen.
 */
package app.listeners

import app.helpers.openStore
import com.weldalio.android.presentation.view.fragments.LeaveReviewFragment
import com.weldalio.android.presentation.view.fragments.lorlaren.LorlaRenSixFragment

/**
 * Kind 0 expects LeaveReviewFragment, any other kind LorlaRenSixFragment; a mismatch throws
 * ClassCastException
 */
public class ReviewOrOnboardingClickListener(
  private val target: BaseScreenFragment,
  private val kind: Int
) : android.view.View.OnClickListener {
  public override fun onClick(v: android.view.View?) {
    when {
      this.kind == 0 -> {
        val fragment: LeaveReviewFragment = this@ReviewOrOnboardingClickListener.target as LeaveReviewFragment
        fragment.analytics.trackAction("click_leaveReview_makeImpact")
        // openStore receives the app's own package name, and the screen is popped after openStore
        // returns.
        val packageName: String = fragment.requireContext().getPackageName()
        openStore(context = fragment.requireContext(), packageName = packageName)
        fragment.popScreenInteractor.popScreen()
      }

      else -> {
        val fragment: LorlaRenSixFragment = this@ReviewOrOnboardingClickListener.target as LorlaRenSixFragment
        fragment.viewModel.popScreenInteractor.openScreen()
      }
    }
  }
}
