/*
 * Binds a course card. It shows a "coming soon" label for unavailable courses and a status label
 * for started or finished courses, then fills in the title and description. The picture is loaded
 * with Glide from the app's bundled assets.
 */
package app.ui.holders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.binding.CourseItemBinding2
import app.helpers.AppUtils
import com.bumptech.glide.Glide
import com.weldalio.android.R
import com.weldalio.android.models.domain.CourseItem
import com.weldalio.android.models.domain.CourseLessonStatus

class CourseCardViewHolder(
    val binding: CourseItemBinding2,
) : RecyclerView.ViewHolder(binding.cardView) {
    fun bind(courseItem: CourseItem) {
        val context = itemView.context
        with(binding) {
            // "Coming soon" label
            comingSoonText.visibility = if (courseItem.isAvailable) View.GONE else View.VISIBLE

            // Status label
            when (courseItem.courseLessonStatus) {
                CourseLessonStatus.NOT_STARTED -> {
                    // A course that has not been started shows no status label.
                    statusText.visibility = View.GONE
                }
                CourseLessonStatus.COMPLETED -> {
                    statusText.visibility = View.VISIBLE
                    statusText.text = context.getString(R.string.completed)
                }
                CourseLessonStatus.IN_PROGRESS -> {
                    statusText.visibility = View.VISIBLE
                    statusText.text = context.getString(R.string.in_progress)
                }
            }

            titleText.text = courseItem.courseFullName
            descriptionText.text = courseItem.courseDescription
            Glide
                .with(context)
                .load("$assetBaseUrl/${courseItem.coursePicture}.webp")
                .apply(AppUtils.createLoadingRequest(context))
                .into(backgroundImage)
        }
    }

    /**
     * This property is set when the holder is constructed, so it is already set when bind runs,
     * even though it is declared after bind.
     */
    val assetBaseUrl = "file:///android_asset/courses"
}
