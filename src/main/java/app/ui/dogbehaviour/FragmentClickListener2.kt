/*
 * Handles a click for one of two screens chosen by caseIndex: index 0 closes the dog behaviour
 * list, and any other index moves the first-session step guide forward or finishes it on its last
 * page.
 */
package app.ui.dogbehaviour

import android.view.View
import app.firstsession.ContentNameMapper
import app.firstsession.handleLastFinishSteps
import app.listeners.BaseScreenFragment
import com.weldalio.android.presentation.view.fragments.dogbehaviour.DogBehaviorListFragment
import com.weldalio.android.presentation.view.fragments.firstsession.FirstSessionStepsFragment

class FragmentClickListener2(
    private val target: BaseScreenFragment,
    private val caseIndex: Int,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (caseIndex) {
            0 -> {
                val target = target as DogBehaviorListFragment
                target.popScreenInteractor.popScreen()
            }
            else -> {
                val target = target as FirstSessionStepsFragment
                val binding = target.viewBinding
                val lastItem = binding.viewPager
                val adapter = lastItem.adapter
                // With 5 pages and the pager on index 4, 4 + 1 equals the item count, so this is
                // the last step. With no adapter, the click is treated as a normal step forward.
                val isLastStep = adapter != null && adapter.itemCount == lastItem.currentItem + 1
                val currentItem = lastItem.currentItem
                val viewModel = target.viewModel
                val data = viewModel.stepsData
                if (isLastStep) {
                    viewModel.doWork { handleLastFinishSteps(viewModel) }
                } else {
                    // A null help course ID or analytic code is sent as an empty string.
                    viewModel.analyticsGateway.trackEvent(
                        "click_session_stepGuide_next",
                        mapOf(
                            "Day" to (data.lessonItem.helpCourseId ?: ""),
                            "content" to ContentNameMapper.toContentName(data.lessonItem.courseId),
                            "code" to (data.lessonItem.analytic ?: "")
                        )
                    )
                    // Only the view model's selected step is set here; this listener does not move
                    // the pager itself.
                    viewModel.selectedStep.value = currentItem + 1
                }
            }
        }
    }
}
