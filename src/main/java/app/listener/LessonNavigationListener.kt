/*
 * Declares callbacks for a lesson starting and finishing.
 */
package app.listener

interface LessonNavigationListener {
    fun onLessonStarted()
    fun onLessonFinished()
}
