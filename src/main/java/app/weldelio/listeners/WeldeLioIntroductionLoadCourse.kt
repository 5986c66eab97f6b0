/*
 * Fetches courses, finds the one whose id matches the stored current course id, and fills the
 * introduction screen's name, title, description and cover image from it. Each fetched container
 * contributes its course list plus its optional course element. A non-success status or no
 * matching id leaves every view untouched. Title and description prefer course fields and fall
 * back to string resources. The cover loads from the app's asset folder.
 */
package app.weldelio.listeners

import com.bumptech.glide.Glide
import com.weldalio.android.R
import com.weldalio.android.presentation.view.fragments.weldelio.WeldeLioIntroductionFragment
import app.resource.ResultStatus

class WeldeLioIntroductionLoadCourse(
    private val fragment: WeldeLioIntroductionFragment
) {

    suspend operator fun invoke() {
        val result = fragment.coursesInteractor.fetchCourses(
            fragment.prefs.getCurrentCourseId(),
            false
        )

        if (result.status == ResultStatus.SUCCESS) {
            // The stored id is read again after the fetch, and only a course with exactly this id
            // is used.
            val courseId = fragment.prefs.getCurrentCourseId()
            // Each container contributes its course list followed by its own course element, if present
            val courseItem = result.data?.flatMap {
                val courseElementList = if (it.courseElement != null) {
                    listOf(it.courseElement)
                } else {
                    emptyList()
                }
                it.courseDataList.orEmpty() + courseElementList
            }?.firstOrNull { it.courseId == courseId }
            if (courseItem == null) return

            val courseName = courseItem.courseName

            fragment.binding.tvCourseName.text = courseName

            // A null introTitle falls back to the welcome title formatted with the course name.
            fragment.binding.tvTitle.text = courseItem.introTitle
                ?: fragment.getString(
                    R.string.intro_welcome_title,
                    courseName
                )

            // The goal-specific description applies only for "no_rendatia_training"; otherwise the
            // generic description is used, then the string resource.
            val introDescription = if (fragment.prefs.getGoal() == "no_rendatia_training") {
                courseItem.introDescriptionNoRendatiaTraining
            } else {
                null
            }

            // For example, with goal "no_rendatia_training" and a null goal-specific field, the
            // chain falls to introDescription, and then to the resource if that is null too.
            fragment.binding.tvDescription.text = introDescription
                ?: courseItem.introDescription
                        ?: fragment.getString(
                            R.string.intro_welcome_description
                        )

            // The asset name takes weldeLioPreview when set, otherwise coursePicture; preview "a"
            // gives "courses/a.webp".
            Glide.with(fragment)
                .load("file:///android_asset/courses/${courseItem.weldeLioPreview ?: courseItem.coursePicture}.webp")
                .into(fragment.binding.ivCover)
        }
    }
}
