package app.ui.holders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.weldalio.android.databinding.LessonCourseItemBinding
import app.helpers.AppUtils
import com.bumptech.glide.Glide
import com.weldalio.android.R
import com.weldalio.android.models.domain.CourseItem
import com.weldalio.android.models.domain.CourseLessonStatus

class CourseItemViewHolder2(
    val binding: LessonCourseItemBinding
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * This base has no trailing slash; the path built in bind adds it.
     */
    val assetBaseUrl = "file:///android_asset/courses"

    fun bind(course: CourseItem) {
        val context = itemView.context

        with(binding) {
            comingSoon.visibility = if (course.isAvailable) View.GONE else View.VISIBLE
            // NOT_STARTED hides the status label; only started or completed courses show one.
            val showStatus = when (course.courseLessonStatus) {
                CourseLessonStatus.NOT_STARTED -> false
                CourseLessonStatus.IN_PROGRESS -> true
                CourseLessonStatus.COMPLETED -> true
            }
            if (showStatus) {
                status.visibility = View.VISIBLE
                status.text = when (course.courseLessonStatus) {
                    // Not reached, because NOT_STARTED hides the label above; it keeps the when
                    // exhaustive.
                    CourseLessonStatus.NOT_STARTED -> ""
                    CourseLessonStatus.IN_PROGRESS -> context.getString(R.string.in_progress)
                    CourseLessonStatus.COMPLETED -> context.getString(R.string.completed)
                }
            } else {
                status.visibility = View.GONE
            }
            title.text = course.courseFullName
            description.text = course.courseDescription

            Glide.with(context)
                .load("$assetBaseUrl/${course.coursePicture}.webp")
                .apply(AppUtils.requestLoadingOptions(context))
                .into(backgroundImage)
        }
    }
}
