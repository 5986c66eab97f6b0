package app.viewmodel

/** The current course's view model under the name its loaders use. */
typealias CurrentCourseDetailsViewModel = CourseViewModel
