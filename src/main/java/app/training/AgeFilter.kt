package app.training

/** The course list's age chips; TrainingCourseViewModel.applyFilter goes by this order. */
enum class AgeFilter { ALL, PUPPY, ADULT, ALL_AGES }
