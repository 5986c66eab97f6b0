package app.lessondetails

import com.weldalio.android.presentation.view.fragments.lessondetailssteps.LessonDetailsStepsFragment
import app.provider.ObjectProvider
class LessonDetailsViewModelFactory(
    private val fragment: LessonDetailsStepsFragment,
) : ObjectProvider<Any> {
    /**
     * stepsArgs.value must already hold LessonDetailsStepsScreenData when this runs, or the cast
     * throws.
     */
    override fun get(): Any {
        return LessonDetailsStepsViewModel(
            fragment.stepsArgs.value as LessonDetailsStepsScreenData,
            fragment.popScreenInteractor,
            fragment.analytics,
            fragment.coursesInteractor
        )
    }
}
