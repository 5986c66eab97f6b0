package app.zenmenix

import androidx.lifecycle.Observer
import app.ui.gesture.SwitchFunction
import com.weldalio.android.models.domain.ProblemItem
import com.weldalio.android.presentation.view.fragments.zenmenix.ZenmeNixFragment

/** Kind 1: a problem picked on the behaviour-problems screen opens its article (SwitchFunction). */
class ProblemEventCallback(val kind: Int, val fragment: ZenmeNixFragment) : Observer<ProblemItem> {
    override fun onChanged(value: ProblemItem) {
        SwitchFunction(kind, fragment)(value)
    }
}
