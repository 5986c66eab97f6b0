package app.listener

import com.weldalio.android.models.domain.LessonItem

/**
 * Only the saved-progress callback carries the lesson, together with step, progress and total.
 */
interface LessonCompletionListener {
    fun onLessonCompleteShown()
    fun onLessonNext()
    fun onLessonRetry()
    fun onLessonReset()
    fun onLessonError()
    fun onProgressChanged(currentStep: Int, totalSteps: Int)
    fun onLessonProgressSaved(lesson: LessonItem, step: Int, progress: Int, total: Int)

    /**
     * The lesson list's forwarded tap (ClickRouter kind 1). No screen gives it an action, so by
     * default it does nothing.
     */
    fun handleClick() {}
}
