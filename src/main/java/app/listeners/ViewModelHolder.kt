package app.listeners

/**
 * Holds the my-courses fragment whose view model the first-day click listeners use.
 */
class ViewModelHolder(
    val fragment: BaseMyCoursesFragment
)
