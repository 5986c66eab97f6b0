/*
 * Casts the fragment according to index and passes its injected fields into the matching view
 * model constructor. A fragment of the wrong type throws ClassCastException at the cast. get()
 * must only run after injection.
 */
package app.listeners

import app.provider.ObjectProvider


import app.minonix.MinoNixScreenData
import app.minonix.MinoNixViewModel
import app.course.CourseDetailViewModel
import app.viewmodel.ProfileViewModel
import com.weldalio.android.presentation.view.fragments.ProfileFragment
import com.weldalio.android.presentation.view.fragments.minonix.MinoNixFragment
import com.weldalio.android.presentation.view.fragments.coursedetails.CourseDetailFragment

/**
 * Index 0 builds ProfileViewModel, 1 MinoNixViewModel and any other value
 * CourseDetailViewModel; each get() makes a new instance from fields already injected.
 */
class ScreenViewModelFactory(
    private val fragment: BaseScreenFragment,
    private val index: Int
) : ObjectProvider<Any> {
    override fun get(): Any = when (index) {
        0 -> {
            val f = fragment as ProfileFragment

            ProfileViewModel(
                f.prefs,
                f.analytics,
                f.lessonDao,
                f.tricksInteractor,
                f.settingsInteractor,
                f.skillsInteractor,
                f.coursesInteractor,
                f.courseDao
            )
        }
        1 -> {
            val f = fragment as MinoNixFragment

            // The view model receives the fragment's own navigators, so it navigates through the
            // same interactors.
            MinoNixViewModel(
                f.viewHost,
                f.pushScreenInteractor, f.popScreenInteractor, f.analytics
            )
        }
        else -> {
            val f = fragment as CourseDetailFragment

            // The fragment's args are passed through as the course detail view model's first
            // argument.
            CourseDetailViewModel(
                f.args,
                f.coursesInteractor,
                f.prefs,
                f.courseDao,
                f.analytics,
                f.internalLessonHelper
            )
        }
    }
}
