package app.listeners

import androidx.lifecycle.Observer
import com.weldalio.android.presentation.view.fragments.ProblemListFragment

/** Kind 1: the ask-trainer card of the behaviour problems screen opens the coaching chat. */
class ChatRequestHandler(val kind: Int, val fragment: ProblemListFragment) : Observer<Unit?> {
    override fun onChanged(value: Unit?) {
        fragment.viewModel.openBehaviourCoaching()
    }
}
