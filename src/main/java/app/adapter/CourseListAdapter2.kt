/*
 * Binds a list of courses into one of four row layouts, chosen once by the horizontal and compact
 * flags rather than per item. onCreateViewHolder picks the holder class, and onBindViewHolder
 * fills that holder type from the course at the given position. Two holder types are filled inline
 * here, and the other two bind themselves through their own bind methods. Every row calls the
 * shared onCourseClick callback with its own course.
 */
package app.adapter

import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.weldalio.android.databinding.CourseCardBinding
import com.weldalio.android.databinding.CourseItemBinding
import app.binding.CourseItemBinding2
import app.binding.CourseItemOneBinding
import app.helpers.AppUtils
import app.helpers.containsLessonId
import app.helpers.secondaryLessonIds
import app.ui.holders.CourseCardSizer
import app.ui.holders.CourseCardViewHolder
import app.ui.holders.CourseCardViewHolder2
import app.ui.holders.CourseItemViewHolder
import app.ui.holders.CoursesAssetViewHolder
import com.bumptech.glide.Glide
import com.weldalio.android.R
import com.weldalio.android.models.domain.CourseItem

/**
 * courses is read by position on every bind, so a change to it must be followed by the matching
 * RecyclerView notify call or rows show stale data.
 */
class CourseListAdapter2(
    val courses: ArrayList<CourseItem>,
    private val horizontal: Boolean,
    private val compact: Boolean,
    @JvmField val onCourseClick: (CourseItem) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    override fun getItemCount(): Int = courses.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {

            is CourseCardViewHolder2 -> {
                holder.binding.apply {
                    val course = courses[position]
                    val context = holder.itemView.context

                    // position.mod(3) cycles the three backgrounds, e.g. position 4 gives index 1
                    // and position 6 gives index 0.
                    contentLayout.setBackgroundResource(
                        CourseCardViewHolder2.BACKGROUNDS[position.mod(3)]
                    )

                    // Both badge checks set visibility explicitly in each branch, so a recycled
                    // view never keeps a badge from its previous course.
                    if (containsLessonId(course.courseId)) {
                        puppyTypeText.visibility = View.VISIBLE
                    } else {
                        puppyTypeText.visibility = View.GONE
                    }

                    if (course.courseId in secondaryLessonIds) {
                        adultTypeText.visibility = View.VISIBLE
                    } else {
                        adultTypeText.visibility = View.GONE
                    }

                    // Only the enum ordinal is compared: 0 hides the label, 1 shows the completed
                    // string, and every higher ordinal shows the in-progress string.
                    when (course.courseLessonStatus.ordinal) {
                        0 -> {
                            statusText.visibility = View.GONE
                        }

                        1 -> {
                            statusText.visibility = View.VISIBLE
                            statusText.text = context.getString(R.string.completed)
                        }

                        else -> {
                            statusText.visibility = View.VISIBLE
                            statusText.text = context.getString(R.string.in_progress)
                        }
                    }

                    // Newlines are swapped for spaces so the title and description flow on as few
                    // lines as the card width allows.
                    tvTitle.text = course.courseFullName.replace("\n", " ")
                    tvDescription.text = course.courseDescription.replace("\n", " ")

                    // A null cardPreview falls back to coursePicture; with a preview "p" the URL
                    // becomes "<assetBaseUrl>/p.webp".
                    val bg = course.cardPreview ?: course.coursePicture
                    val imageUrl = "${holder.assetBaseUrl}/$bg.webp"
                    Glide.with(context).load(imageUrl).apply(AppUtils.glideRequestOptions(context)).into(backgroundImage)

                    // Cached pixel sizes are applied at once; without an entry, sizing is posted
                    // to the card view, so it runs only after this bind has returned.
                    val metrics = CourseCardViewHolder2.metricsCache[course.courseId]
                    if (metrics != null) {
                        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, metrics.titlePx)
                        tvDescription.setTextSize(TypedValue.COMPLEX_UNIT_PX, metrics.descriptionPx)
                    } else {
                        cardView.post(CourseCardSizer(holder, course))
                    }

                    // The listener is replaced on each bind, so a recycled card reports the course
                    // now bound to it.
                    cardView.setOnClickListener { onCourseClick(course) }
                }
            }

            is CoursesAssetViewHolder -> {
                val course = courses[position]
                val context = holder.itemView.context
                holder.binding.apply {
                    // Courses that are not available get the coming-soon label, and available ones
                    // hide it.
                    if (!course.isAvailable) {
                        tvComingSoon.visibility = View.VISIBLE
                    } else {
                        tvComingSoon.visibility = View.GONE
                    }

                    when (course.courseLessonStatus.ordinal) {
                        0 -> {
                            tvStatus.visibility = View.GONE
                        }

                        1 -> {
                            tvStatus.visibility = View.VISIBLE
                            tvStatus.text = context.getString(R.string.completed)
                        }

                        else -> {
                            tvStatus.visibility = View.VISIBLE
                            tvStatus.text = context.getString(R.string.in_progress)
                        }
                    }

                    // Unlike the card layout, these texts keep their newlines.
                    tvTitle.text = course.courseFullName
                    tvDescription.text = course.courseDescription
                    // This layout always uses coursePicture and ignores cardPreview.
                    val imageUrl =
                        "${holder.assetUrl}/${course.coursePicture}.webp"
                    Glide.with(context).load(imageUrl).apply(AppUtils.glideRequestOptions(context)).into(ivBackground)

                    holder.itemView.setOnClickListener { onCourseClick(course) }
                }

            }

            is CourseItemViewHolder -> {
                val course = courses[position]
                // This holder also receives the position, unlike CourseCardViewHolder.
                holder.bind(course, position)

                holder.binding.cardView.setOnClickListener {
                    onCourseClick(course)
                }
            }

            is CourseCardViewHolder -> {
                val course = courses[position]
                holder.bind(course)
                holder.itemView.setOnClickListener { onCourseClick(course) }
            }
        }
    }

    /**
     * viewType is ignored, so every row of one adapter gets the same holder class: both flags give
     * the course card, horizontal alone gives the asset item, compact alone gives the one-line
     * item, and neither gives the second card binding.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        return when {
            compact && horizontal -> {
                // The layout is inflated without attaching to parent, as RecyclerView adds the
                // view itself.
                val binding = CourseCardBinding.bind(
                    inflater.inflate(
                        R.layout.course_card,
                        parent,
                        false
                    )
                )
                CourseCardViewHolder2(binding)
            }
            horizontal -> {
                val binding = CourseItemBinding.bind(
                    inflater.inflate(
                        R.layout.course_item,
                         parent,
                                false
                             )
                         )
                         CoursesAssetViewHolder(binding)
                 }
            compact -> CourseItemViewHolder(CourseItemOneBinding.inflate(inflater, parent, false))
            else -> CourseCardViewHolder(CourseItemBinding2.inflate(inflater, parent, false))
        }
    }
}
