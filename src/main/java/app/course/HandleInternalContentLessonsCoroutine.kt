/*
 * Passes a lesson to the internal lesson helper as "Training" and posts any non-null result to
 * resultEvent.
 */
package app.course

import com.weldalio.android.models.domain.LessonItem

internal suspend fun CourseDetailViewModel.handleInternalContentLessonsCoroutine(lesson: LessonItem, themeId: Int, chapterId: Int) {
    internalLessonHelper.handleInternalLesson(lesson, themeId, chapterId, "Training")?.let { resultEvent.value = it }
}
