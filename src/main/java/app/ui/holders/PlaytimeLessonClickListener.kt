/*
 * On click, logs a playtime session event for the lesson through the owner fragment's view model.
 * It then opens the first-session playtime screen and passes the lesson as its data. The view
 * model is looked up when the click happens, not when the listener is built.
 */
package app.ui.holders

import android.view.View
import app.firstsession.PlaytimeScreenData
import app.firstsession.toContentName
import app.interactors.ScreenAnimationNavigator
import app.listeners.ViewModelHolder
import app.navigation.OnboardingStep
import com.weldalio.android.models.domain.LessonItem

class PlaytimeLessonClickListener(
    private val owner: ViewModelHolder,
    private val lessonItem: LessonItem,
) : View.OnClickListener {
    override fun onClick(p0: View?) {
        val viewModel = owner.fragment.viewModel
        viewModel.analyticsGateway.trackEvent(
            "click_session_playtime",
            mapOf(
                "Day" to (lessonItem.helpCourseId ?: ""),
                "content" to lessonItem.courseId.toContentName(),
            )
        )
        viewModel.pushScreenInteractor.openScreenWithAnimation(
            OnboardingStep.FIRST_SESSION_PLAYTIME,
            PlaytimeScreenData(lessonItem)
        )
    }
}
