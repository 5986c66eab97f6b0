package app.lessondetail

/** What follows a completed lesson: the badge popup or the screen's close; the view model's navigation event. */
typealias BadgeResult = NavigationEvent
