/*
 * Handles the retry click: it ignores the clicked view and calls openBehaviourCoaching on the
 * fragment's view model.
 */
package app.listeners

import com.weldalio.android.presentation.view.fragments.ProblemListFragment

public class ProblemListRetryClickListener(
  private val fragment: ProblemListFragment
) : android.view.View.OnClickListener {
  public override fun onClick(v: android.view.View?) {
    this@ProblemListRetryClickListener.fragment.viewModel.openBehaviourCoaching()
  }
}
