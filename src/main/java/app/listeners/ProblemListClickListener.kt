/*
 * Forwards a click on any view it is attached to to the fragment view model's
 * openBehaviourCoaching, ignoring the view.
 */
package app.listeners

import com.weldalio.android.presentation.view.fragments.ProblemListFragment

public class ProblemListClickListener(
  private val fragment: ProblemListFragment
) : android.view.View.OnClickListener {
  public override fun onClick(v: android.view.View?) {
    this@ProblemListClickListener.fragment.viewModel.openBehaviourCoaching()
  }
}
