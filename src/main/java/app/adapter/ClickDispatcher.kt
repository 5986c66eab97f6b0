/*
 * A single click listener whose kind decides what target is cast to and which action runs: 0 fires
 * a TodayAdapter callback, 1 opens a screen for a BecomeInfluencerFragment, and any other value
 * pages a LessonDetailsStepsFragment. The target must match the kind, or the cast in onClick
 * throws ClassCastException.
 */
package app.adapter

import android.view.View
import app.interactors.ScreenNavigator
import com.weldalio.android.presentation.view.fragments.BecomeInfluencerFragment
import com.weldalio.android.presentation.view.fragments.lessondetailssteps.LessonDetailsStepsFragment

class ClickDispatcher(
    val kind: Int,
    val target: Any,
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> (target as TodayAdapter).dogBehaviorClickListener.invoke()
            1 -> (target as BecomeInfluencerFragment).popScreenInteractor.openScreen()
            else -> {
                // On the last step finish the lesson, otherwise go to the next page
                val fragment = target as LessonDetailsStepsFragment
                // With 5 pages and currentItem 4, 4 + 1 == 5, so the page is last. A null adapter
                // counts as not last, so the page still advances.
                val isLast = fragment.binding.viewPager.let { it.adapter != null && it.adapter!!.itemCount == it.currentItem + 1 }
                val current = fragment.binding.viewPager.currentItem
                val viewModel = fragment.viewModel
                if (isLast) viewModel.handleLastFinishSteps() else viewModel.pageState.setValue(current + 1)
            }
        }
    }
}
