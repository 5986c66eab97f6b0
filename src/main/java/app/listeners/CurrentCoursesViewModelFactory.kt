/*
 * Builds a new CourseViewModel on each get() call from dependencies held by a
 * CurrentCoursesDetailsFragment, passing them by position in the order the constructor takes them.
 */
package app.listeners

import app.provider.ObjectProvider

import app.viewmodel.CourseViewModel
import com.weldalio.android.presentation.view.fragments.CurrentCoursesDetailsFragment

class CurrentCoursesViewModelFactory(private val fragment: CurrentCoursesDetailsFragment) : ObjectProvider<CourseViewModel> {
    override fun get(): CourseViewModel {
        val coursesInteractor = fragment.coursesInteractor
        val prefs = fragment.prefs
        val referralInteractor = fragment.referralInteractor
        // True only when getRawPath("US") returns exactly "ID". Any other result, including
        // lower-case "id", gives false.
        val isIndonesia = fragment
                .resourceProvider
                .getRawPath("US") == "ID"
        val resourceManager = fragment.resourceProvider
        // The fragment's adapter is passed as internalLessonHelper.
        val internalLessonHelper = fragment.adapter

        return CourseViewModel(
                coursesInteractor,
                prefs,
                referralInteractor,
                isIndonesia,
                resourceManager,
                internalLessonHelper
        )
    }
}
