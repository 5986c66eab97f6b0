/*
 * Handles the close button of two screens chosen by caseIndex: index 0 pops the dog behaviour
 * list, and any other index logs a close event for the step guide and then pops it.
 */
package app.ui.dogbehaviour

import android.view.View
import app.firstsession.ContentNameMapper
import app.listeners.BaseScreenFragment
import com.weldalio.android.presentation.view.fragments.dogbehaviour.DogBehaviorListFragment
import com.weldalio.android.presentation.view.fragments.firstsession.FirstSessionStepsFragment

public class FragmentCloseClickListener(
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
                val viewModel = (target as FirstSessionStepsFragment).viewModel
                // The event is sent before the screen is popped. A null help course ID or analytic
                // code is sent as an empty string.
                viewModel.analyticsGateway.trackEvent(
                "click_session_stepGuide_close",
                mapOf(
                    "Day" to (viewModel.stepsData.lessonItem.helpCourseId ?: ""),
                    "content" to ContentNameMapper.toContentName(viewModel.stepsData.lessonItem.courseId),
                    "code" to (viewModel.stepsData.lessonItem.analytic ?: "")
                )
            )
                viewModel.popScreenInteractor.popScreen()
            }
        }
    }
}
