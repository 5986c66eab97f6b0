/*
 * Each get() builds a new CoursesViewModel from the fragment's injected fields. The arg flag is
 * passed through as the fourth constructor argument, so get() must only run once those fields are
 * set.
 */
package app.listeners

import app.provider.ObjectProvider


import app.viewmodel.CoursesViewModel

class CourseViewModelFactory(
    private val fragment: MyCoursesFragment2,
    private val arg: Boolean
) : ObjectProvider<Any> {
    override fun get(): Any {
        return CoursesViewModel(
            fragment.coursesInteractor,
            fragment.prefs,
            fragment.referralInteractor,
            arg,
            fragment.resourceManager,
            fragment.todayInteractor,
            fragment.experimentsInteractor,
            fragment.encryptedPrefs,
            fragment.subscriptionInfoInteractor,
            fragment.internalLessonHelper,
            fragment.analytics,
            fragment.purchaseResolver,
            fragment.pushScreenInteractor
        )
    }
}
