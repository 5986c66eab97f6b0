package i7

import app.helpers.getCourseKey

/** Course names as the analytics events give them (the course key of AppUtils). */
object ContentUtils {
    fun courseName(courseId: Int) = getCourseKey(courseId)
}
