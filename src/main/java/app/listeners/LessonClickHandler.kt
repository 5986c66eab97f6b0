/*
 * Handles a lesson tap. It reports the click, and in redesign V2 it saves the list state and the
 * active lesson for CourseBindingAction to read on the next bind. It then shows a paywall or opens
 * the lesson. Nothing happens while selectedCourse is null.
 */
package app.listeners

import android.os.Parcelable
import app.adapter.LessonAdapter
import com.weldalio.android.databinding.NewMyCoursesBinding
import com.weldalio.android.models.domain.CourseContainer
import com.weldalio.android.models.domain.LessonItem

public class LessonClickHandler(
  private val fragment: MyCoursesFragment2
) : ((LessonItem, Int) -> Unit) {
  public override operator fun invoke(lessonItem: LessonItem, index: Int) {
    val binding: NewMyCoursesBinding
    val course: CourseContainer? = this@LessonClickHandler.fragment.selectedCourse
    if (course != null) {
      val courseName: String = course.courseName
      // Maps the position of the content type in its enum: ordinal 2 is video, 1 is exercise, and
      // any other value is article.
      val typeNameValue: String = when (lessonItem.lessonContentType.ordinal) {
        2 -> {
        "video"
      }

        1 -> {
        "exercise"
      }

        else -> {
        "article"
      }
      }
      // lessonNumber is one-based, so index 0 is reported as 1, and a null title is sent as an
      // empty id.
      this@LessonClickHandler.fragment.analytics.trackEvent("click_lesson", mapOf("source" to "mainTab", "type" to typeNameValue, "lessonNumber" to (index + 1), "duration" to lessonItem.lessonDurationMinutes, "course" to courseName, "id" to (lessonItem.lessonTitle ?: "")))
      if (this@LessonClickHandler.fragment.isHomeRedesignV2()) {
        binding = this@LessonClickHandler.fragment.newBinding
        if (binding.recyclerView.layoutManager != null) {
          val state: Parcelable? = binding.recyclerView.layoutManager!!.onSaveInstanceState()
          if (state != null)
            // A null state keeps whatever savedState held before.
            this@LessonClickHandler.fragment.viewModel.savedState = state

        }
        this@LessonClickHandler.fragment.isScrolling = true
        // Records the active lesson id at click time. After the user returns, CourseBindingAction
        // compares it with the current id to choose between scrolling and restoring.
        this@LessonClickHandler.fragment.lastSelectedPosition = (this@LessonClickHandler.fragment.lessonAdapter as LessonAdapter?)?.getActiveLessonId()
      }
      // The paywall shows only when all three conditions hold; otherwise the lesson opens with its
      // one-based number.
      if (!lessonItem.isFree && this@LessonClickHandler.fragment.prefs.isDebug() && lessonItem.internalContentId == null)
        this@LessonClickHandler.fragment.showPaywall(useCross = false, premiumFeature = false)
      else
        this@LessonClickHandler.fragment.openLesson(lessonItem, course.countOfCompleteLesson, course.countOfLesson, index + 1, course.courseName)

    }
  }
}
