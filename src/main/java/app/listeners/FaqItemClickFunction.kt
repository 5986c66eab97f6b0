/*
 * Handles a tap on an FAQ item by setting selectedIndex to 1, emitting the item and logging the
 * click.
 */
package app.listeners

import com.weldalio.android.models.domain.ProblemItem
import com.weldalio.android.presentation.view.fragments.DogTrainerFaqFragment

class FaqItemClickFunction(private val fragment: DogTrainerFaqFragment) : (ProblemItem, Int) -> Unit {
    override fun invoke(p1: ProblemItem, i: Int) {
        fragment.viewModel.selectedIndex = 1
        fragment.viewModel.problemSelectedEvent.setValue(p1)
        // The logged ID is the position plus one, so position 0 logs ID 1.
        fragment.analytics.trackEvent("click_trainerChat_FAQ_article", mapOf("ID" to (i + 1)))
    }
}
