/*
 * Turns a problem row click into a zenmeNixEvent on the fragment's view model, tagged with the
 * behaviourProblems_FAQs source.
 */
package app.lanvolor

import com.weldalio.android.models.domain.ProblemItem
import com.weldalio.android.presentation.view.fragments.lanvolor.LanvoLorFragment

class ProblemItemClickHandler(val fragment: LanvoLorFragment) : Function1<ProblemItem, Unit> {
    override fun invoke(p1: ProblemItem) {
        with(fragment) {
            viewModel.zenmeNixEvent.postValue(Pair(p1, "behaviourProblems_FAQs"))
        }
    }
}
