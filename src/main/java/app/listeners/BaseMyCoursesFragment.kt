package app.listeners

/** The home list screen under the name that its view-state callbacks use. */
typealias BaseMyCoursesFragment = MyCoursesFragment2
