/*
 * Lesson progress values; here COMPLETED is 1 and IN_PROGRESS is 2.
 */
package com.weldalio.android.models.domain

enum class CourseLessonStatus(val value: Int) {
    NOT_STARTED(0),
    COMPLETED(1),
    IN_PROGRESS(2)
}
