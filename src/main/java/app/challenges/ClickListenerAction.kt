/*
 * Click listener that calls openScreen on a pop-screen interactor. For kind 0 it goes through the
 * view model of a challenge details fragment; for other kinds it calls the interactor directly on
 * a training-without-tabs fragment.
 */
package app.challenges

import android.view.View
import app.listeners.BaseScreenFragment
import com.weldalio.android.presentation.view.fragments.TrainingWithoutTabsFragment
import com.weldalio.android.presentation.view.fragments.paidChallenges.ChallengeDetailsFragment

class ClickListenerAction(val target: BaseScreenFragment, val kind: Int) :
    View.OnClickListener {
  override fun onClick(view: View?) {
    when (kind) {
      0 -> {
        (target as ChallengeDetailsFragment).viewModel.popScreenInteractor.openScreen()
      }
      else -> {
        (target as TrainingWithoutTabsFragment).popScreenInteractor.openScreen()
      }
    }
  }
}
