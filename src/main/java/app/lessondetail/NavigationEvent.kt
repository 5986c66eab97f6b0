package app.lessondetail

/** What follows a completed lesson: the badge popup, or closing the lesson. */
enum class NavigationEvent { SHOW_BADGE, FINISH }
