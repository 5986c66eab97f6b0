package app.adapter

/** How a lesson row of the course's lesson list shows: done, active or neither, each locked or open. */
enum class LessonState { DEFAULT, ACTIVE, ACTIVE_LOCKED, DONE, DONE_LOCKED, DISABLED }
