/*
 * Each click sets chatRequested on the problem-list view model to null.
 */
package app.listeners

import android.view.View
import com.weldalio.android.presentation.view.fragments.ProblemListFragment

class ProblemListClearClickListener(
    private val fragment: ProblemListFragment
) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.viewModel.chatRequested.setValue(null)
    }

}
