/*
 * Binds a course row. The background is picked by position, the audience chips and the status chip
 * are set, and newlines are flattened out of the text. The picture comes from the bundled assets.
 * Title and description sizes are shared across all holders in a cache keyed by courseId. On a
 * cache hit the sizes are applied at once. On a miss a CourseTextSizeTask posted to the card
 * computes them later, and buildStaticLayout is the measuring helper.
 */
package app.ui.holders

import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.binding.CourseItemOneBinding
import app.helpers.AppUtils
import app.helpers.containsLessonId
import app.helpers.secondaryLessonIds
import com.bumptech.glide.Glide
import com.weldalio.android.R
import com.weldalio.android.models.domain.CourseItem
import com.weldalio.android.models.domain.CourseLessonStatus

class CourseItemViewHolder(val binding: CourseItemOneBinding) :
    RecyclerView.ViewHolder(binding.rootView) {

    /**
     * Text sizes in pixels, as passed to setTextSize with COMPLEX_UNIT_PX.
     */
    data class CardMetrics(val titlePx: Float, val descriptionPx: Float)

    companion object {
        // Background drawables cycled by position
        val cardBackgrounds = intArrayOf(
            R.drawable.bg_course_item_violet_shadow,
            R.drawable.bg_course_item_orange_shadow,
            R.drawable.bg_course_item_green_shadow,
        )

        // Text sizes cached by courseId
        val metricsCache = LinkedHashMap<Int, CardMetrics>()

        fun buildStaticLayout(
            textSizeSp: Float,
            width: Int,
            source: TextView,
        ): android.text.StaticLayout {
            // The paint is copied so that changing its size does not alter the source TextView.
            val paint = TextPaint(source.paint)
            // The requested size is converted from sp to pixels with the display metrics, so the
            // measurement follows the user's font scale.
            paint.textSize = android.util.TypedValue.applyDimension(
                android.util.TypedValue.COMPLEX_UNIT_SP,
                textSizeSp,
                source.resources.displayMetrics,
            )
            // A null text is measured as an empty string.
            val text = source.text?.toString() ?: ""
            return StaticLayout(text, paint, width, Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, true)
        }
    }

    fun bind(courseItem: CourseItem, position: Int) {
        val context = itemView.context
        with(binding) {
            // Background by position
            containerLayout.setBackgroundResource(cardBackgrounds[position.mod(3)])

            // Puppy chip
            puppyTypeText.visibility = if (containsLessonId(courseItem.courseId)) {
                View.VISIBLE
            } else {
                View.GONE
            }

            // Adult chip
            adultTypeText.visibility = if (courseItem.courseId in secondaryLessonIds) {
                View.VISIBLE
            } else {
                View.GONE
            }

            // Status chip
            when (courseItem.courseLessonStatus) {
                CourseLessonStatus.NOT_STARTED -> {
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

            // Title and description
            titleText.text = courseItem.courseFullName.replace("\n", " ")
            descriptionText.text = courseItem.courseDescription.replace("\n", " ")

            // Picture
            val pictureName = courseItem.cardPreview ?: courseItem.coursePicture
            Glide
                .with(context)
                .load("$assetBaseUrl/$pictureName.webp")
                .apply(AppUtils.createLoadingRequest(context))
                .into(backgroundImage)

            // Text sizes: use cached values or compute
            val cached = metricsCache[courseItem.courseId]
            if (cached != null) {
                titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, cached.titlePx)
                descriptionText.setTextSize(TypedValue.COMPLEX_UNIT_PX, cached.descriptionPx)
            } else {
                // Otherwise compute them in a task posted to cardView
                cardView.post(CourseTextSizeTask(this@CourseItemViewHolder, courseItem))
            }
        }
    }

    val assetBaseUrl = "file:///android_asset/courses"
}
