package app.lessondetails

import androidx.core.util.Consumer

/**
 * Fills the Consumer role for this view model; accept leaves it unchanged.
 */
class LessonDetailsStepsConsumer : Consumer<LessonDetailsStepsViewModel> {
    // Nothing to set up on the view model once it is created.
    override fun accept(it: LessonDetailsStepsViewModel) {
    }
}
