package app.listeners

/**
 * The viewModel property holds a BaseMyCoursesFragment, not a view model.
 */
class ViewModelHolder(
    val viewModel: BaseMyCoursesFragment
)
