package app.interactors

/**
 * Gives today's first-session day, or null when the course has no lesson for it.
 */
interface FirstSessionLessonSource : UnlockStepExecutor
