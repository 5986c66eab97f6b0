/*
 * Builds the lesson steps view model from the fragment's arguments, navigator, analytics tracker
 * and courses interactor, reading them at each get call, so the fragment must already hold them.
 */
package app.lessondetails

import com.weldalio.android.presentation.view.fragments.lessondetailssteps.LessonDetailsStepsFragment
import app.provider.ObjectProvider
class LessonDetailsViewModelFactory(
    private val fragment: LessonDetailsStepsFragment,
) : ObjectProvider<LessonDetailsStepsViewModel> {
    override fun get(): LessonDetailsStepsViewModel {
        return LessonDetailsStepsViewModel(
            fragment.stepsArgs,
            fragment.popScreenInteractor,
            fragment.analytics,
            fragment.coursesInteractor
        )
    }
}
