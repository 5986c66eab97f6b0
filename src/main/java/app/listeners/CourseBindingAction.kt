/*
 * Binds one emitted course to the my-courses screen. It records the course on the fragment,
 * reports analytics, and fills the title, progress bar, image and lesson list. On the first bind,
 * or the first bind after a lesson was opened, it then posts a scroll or a layout-state restore to
 * the list. It shares flags with MyCoursesFragment2 and LessonClickHandler: LessonClickHandler
 * sets isScrolling, lastSelectedPosition and the view model's savedState when a lesson opens, and
 * this action consumes and clears them on the next bind.
 */
package app.listeners

import android.os.Parcelable
import android.view.View
import android.widget.LinearLayout
import app.adapter.LessonAdapter
import com.weldalio.android.databinding.NewMyCoursesBinding
import app.helpers.setEllipsizedText
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.weldalio.android.R
import com.weldalio.android.models.domain.CourseContainer

public class CourseBindingAction(
  private val fragment: MyCoursesFragment2,
  private val binding: NewMyCoursesBinding
) : ((CourseContainer?) -> Unit) {
  public override operator fun invoke(course: CourseContainer?) {
    val recyclerView: View = this@CourseBindingAction.binding.recyclerView
    // A null course throws NullPointerException here, before any fragment state changes.
    course!!
    val courseName: String = course.courseName
    // LessonClickHandler reads selectedCourse on each lesson click and does nothing while it is
    // null.
    this@CourseBindingAction.fragment.selectedCourse = course
    val isTodayShownBeforeGuard: Boolean = this@CourseBindingAction.fragment.isTodayShown
    // The isTodayShown guard lets the next call run once per fragment instance, not on every
    // emission.
    if (!isTodayShownBeforeGuard) {
      this@CourseBindingAction.fragment.isTodayShown = true
      com.google.android.exoplayer2.source.ads.a_2.a("course", courseName, this@CourseBindingAction.fragment.analytics, "screen_today_shown")
    }
    this@CourseBindingAction.fragment.analytics.setUserProperties(mapOf("personalized_course" to courseName, "completeness_course" to "${course.countOfCompleteLesson}/${course.countOfLesson}"))
    val progressRemainder: View = this@CourseBindingAction.binding.progressRemainder
    val progressCompleted: View = this@CourseBindingAction.binding.progressCompleted
    this@CourseBindingAction.binding.tvCourseTitle.setEllipsizedText(courseName, 20.0f, 14.0f)
    this@CourseBindingAction.binding.progressText.setText(this@CourseBindingAction.fragment.getString(R.string.home_course_progress, course.countOfCompleteLesson, course.countOfLesson))
    val percent: Float
    if (course.countOfLesson > 0)
      // Gives the completed share in percent: for example, 3 of 12 lessons gives 25. A course with
      // no lessons gives 0 instead of dividing by zero.
      percent = (course.countOfCompleteLesson.toFloat() / course.countOfLesson) * 100.0f
    else
      percent = 0.0f

    var doneParams: LinearLayout.LayoutParams = progressCompleted.getLayoutParams() as LinearLayout.LayoutParams
    // The two views split their LinearLayout by weight, so 25 gives weights 25 and 75 and the bar
    // is a quarter filled. The weights always sum to 100.
    doneParams.weight = percent
    progressCompleted.setLayoutParams(doneParams)
    doneParams = progressRemainder.getLayoutParams() as LinearLayout.LayoutParams
    doneParams.weight = 100.0f - percent
    progressRemainder.setLayoutParams(doneParams)
    // Converts 16 dp to pixels, truncated toward zero: for example, density 2.0 gives 32 px.
    val cornerRadiusDp: Int = (16.0f * this@CourseBindingAction.fragment.getResources().getDisplayMetrics().density).toInt()
    // Falls back to coursePicture only when coursePreview is empty. The name is then loaded as a
    // webp from the courses folder in the app's assets.
    val coursePictureName: String = if (course.coursePreview.isEmpty()) course.coursePicture else course.coursePreview
    Glide.with(this@CourseBindingAction.fragment).load("file:///android_asset/courses/$coursePictureName.webp").apply(RequestOptions.bitmapTransform(RoundedCorners(cornerRadiusDp))).into(this@CourseBindingAction.binding.courseImage)
    // The getVersion() value is passed only when getSubscriptionTerms() equals this course's id;
    // otherwise null is passed.
    val selectedCourseId: Int? = if (this@CourseBindingAction.fragment.prefs.getSubscriptionTerms() == course.courseId) this@CourseBindingAction.fragment.prefs.getVersion() else null
    (this@CourseBindingAction.fragment.lessonAdapter as LessonAdapter?)?.submitLessons(selectedCourseId, course.lessons)
    val isExpandedBeforeAnchor: Boolean = this@CourseBindingAction.fragment.isExpanded
    // Once isExpanded is true, later emissions still rebind the content but never scroll or
    // restore again.
    if (!isExpandedBeforeAnchor) {
      val isScrollingRestoredBeforeRestore: Boolean = this@CourseBindingAction.fragment.isScrolling
      // isScrolling is true when returning from a lesson that was opened through
      // LessonClickHandler.
      if (isScrollingRestoredBeforeRestore) {
        this@CourseBindingAction.fragment.isScrolling = false
        this@CourseBindingAction.fragment.isExpanded = true
        val pendingPosition: Int? = this@CourseBindingAction.fragment.lastSelectedPosition
        // Scroll to the active lesson only when it changed since the lesson was opened
        val scrollToActiveLesson: Boolean
        if (pendingPosition != null && pendingPosition != (this@CourseBindingAction.fragment.lessonAdapter as LessonAdapter?)?.getActiveLessonId()) {
          scrollToActiveLesson = true
        }
        else {
          scrollToActiveLesson = false
        }

        // Cleared so that a stale id is not compared on a later return.
        this@CourseBindingAction.fragment.lastSelectedPosition = null
        if (scrollToActiveLesson) {
          // The position is -1 when the adapter is null or reports no active item, and -1 skips
          // the scroll.
          val position: Int = (this@CourseBindingAction.fragment.lessonAdapter as LessonAdapter?)?.getActiveItemPosition() ?: -1
          if (position >= 0) {
            // Posted so that the scroll runs after the list has processed the lessons just
            // submitted.
            recyclerView.post(RecyclerScrollToPositionRunnable(this@CourseBindingAction.binding, position))
          }
        }
        else {
          // The active lesson is the same as before the lesson was opened, so the layout state
          // saved on the click is restored instead of jumping.
          val savedState: Parcelable? = this@CourseBindingAction.fragment.viewModel.savedState
          if (savedState != null) {
            recyclerView.post(RecyclerRestoreStateRunnable(this@CourseBindingAction.binding, savedState))
          }
        }

      }
      else {
        // First bind with no pending return, so the list jumps straight to the active lesson.
        this@CourseBindingAction.fragment.isExpanded = true
        val position: Int = (this@CourseBindingAction.fragment.lessonAdapter as LessonAdapter?)?.getActiveItemPosition() ?: -1
        if (position >= 0) {
          recyclerView.post(RecyclerScrollToPositionRunnable(this@CourseBindingAction.binding, position))
        }

      }

    }
  }
}
