/*
 * Saves the lesson list's layout state into the view model, where CourseContainerHandler restores
 * it, then clears openLessonEvent.
 */
package app.listeners

import app.referral.InsetsPaddingListener.saveLayoutState

class ViewStateUpdater(
    val fragment: BaseMyCoursesFragment
) : Function0<Unit> {
    override fun invoke() {
        fragment.viewModel.savedState =
            fragment.binding.rvLessons.saveLayoutState("newState")
        fragment.viewModel.openLessonEvent.value = null
    }
}
