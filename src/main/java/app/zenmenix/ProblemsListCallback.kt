package app.zenmenix

import androidx.lifecycle.Observer
import app.adapter.ProblemAdapter
import app.listeners.LoginVisibilityHandler
import com.weldalio.android.models.domain.ProblemItem
import com.weldalio.android.presentation.view.fragments.zenmenix.ZenmeNixFragment

/**
 * Kind 2: the behaviour-problems screen's list; a tap on a row raises the screen's problem event
 * (LoginVisibilityHandler's kind 1).
 */
class ProblemsListCallback(val kind: Int, val fragment: ZenmeNixFragment) : Observer<List<ProblemItem>> {
    override fun onChanged(value: List<ProblemItem>) {
        fragment.viewBinding.problemsList.adapter = ProblemAdapter(value, LoginVisibilityHandler(fragment, 1))
    }
}
