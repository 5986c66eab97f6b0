package app.lessondetails

import com.weldalio.android.presentation.view.fragments.lessondetailssteps.LessonDetailsStepsFragment
import providers.ObjectProvider

class LessonDetailsViewModelFactory(
    private val fragment: LessonDetailsStepsFragment,
) : ObjectProvider {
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
