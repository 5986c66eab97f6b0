/*
 * Binds lesson rows for a RecyclerView, drawing each LessonItem in one of two forms. The large
 * form has a description, completion tick and image. The compact form has a title, description,
 * status label, tick and image. Every row is built as a CourseViewHolder from one layout, and the
 * holder's own isLarge flag picks which form bind fills. Tapping a row goes through
 * LessonItemCallbackClickListener, which reaches the caller's callback through onLessonClick.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.weldalio.android.databinding.CourseItemBinding
import com.bumptech.glide.request.RequestOptions
import app.ui.holders.CourseViewHolder
import com.bumptech.glide.Glide
import com.weldalio.android.R
import com.weldalio.android.models.domain.CourseLessonStatus
import com.weldalio.android.models.domain.LessonItem
import com.weldalio.android.models.domain.LessonType
import com.bumptech.glide.load.resource.bitmap.RoundedCorners

class LessonListAdapter(
    val list: List<LessonItem>,
    val showProgress: Boolean,
    val useNewLayout: Boolean,
    val onLessonClickListener: (LessonItem) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /** The row's Java click listener calls the lesson callback under this name. */
    @JvmField
    val onLessonClick: (LessonItem) -> Unit = onLessonClickListener

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = list[position]
        // The cast holds because onCreateViewHolder only creates CourseViewHolder; item and lesson
        // are the same list element.
        with(holder as CourseViewHolder) {
            val lesson = list[position]
            binding.apply {
                if (isLarge) {
                    largeDescription.text = lesson.lessonDescription
                    largeCompleteIcon.isVisible =
                        lesson.courseLessonStatus == CourseLessonStatus.COMPLETED
                    // The image address is assetBaseUrl followed by the preview name and ".webp",
                    // so preview "sit" loads assetBaseUrl + "sit.webp", with corners rounded to
                    // the size_20 dimension.
                    Glide.with(itemView.context)
                        .load(assetBaseUrl + "${lesson.previewImage}.webp")
                        .apply(
                            RequestOptions.bitmapTransform(
                                RoundedCorners(
                                    itemView.context.resources.getDimensionPixelSize(
                                        R.dimen.size_20
                                    )
                                )
                            )
                        )
                        .into(largeImage)
                } else {
                    title.text = lesson.lessonTitle
                    description.text = lesson.lessonDescription
                    // The label's layout text is kept in its tag and put back on each bind, so a
                    // recycled row does not keep another lesson's status.
                    if (statusLabel.tag == null) statusLabel.tag = statusLabel.text
                    statusLabel.text = statusLabel.tag as CharSequence
                    val isFreeLesson = lesson.isFree
                    // A lesson with no type throws here.
                    val lessonType = lesson.lessonType!!
                    // TRICK and SKILLS rows never show the completion tick and always use black
                    // description text, so their progress is told by the label alone.
                    if (lessonType == LessonType.TRICK ||
                        lessonType == LessonType.SKILLS
                    ) {
                        completeIcon.isVisible = false
                        description.setTextColor(itemView.context.getColor(R.color.text_color_black))
                        // For TRICK and SKILLS, a free, not-started lesson shows the label when
                        // showProgress is set. On that path the label keeps its layout text; only
                        // IN_PROGRESS and COMPLETED set their own.
                        statusLabel.isVisible =
                            if (isFreeLesson && lesson.courseLessonStatus == CourseLessonStatus.NOT_STARTED && showProgress) {
                                true
                            } else {
                                // Otherwise the status decides. A free NOT_STARTED trick with
                                // showProgress false reaches the else branch and hides the label.
                                // An IN_PROGRESS one shows the label with the in_progress text
                                // whatever showProgress is.
                                when (lesson.courseLessonStatus) {
                                    CourseLessonStatus.IN_PROGRESS -> {
                                        statusLabel.text = itemView.context.getString(R.string.in_progress)
                                        true
                                    }
                                    CourseLessonStatus.COMPLETED -> {
                                        statusLabel.text = itemView.context.getString(R.string.mastered)
                                        true
                                    }
                                    else -> {
                                        false
                                    }
                                }
                            }
                    } else {
                        // Other types show the label with its layout text for a free lesson not
                        // yet completed when showProgress is set; completed lessons instead get
                        // the tick and grey description text.
                        statusLabel.isVisible = isFreeLesson &&
                            lesson.courseLessonStatus != CourseLessonStatus.COMPLETED && showProgress

                        completeIcon.isVisible =
                            lesson.courseLessonStatus == CourseLessonStatus.COMPLETED
                        description.setTextColor(
                            if (lesson.courseLessonStatus == CourseLessonStatus.COMPLETED) {
                                itemView.context.getColor(R.color.grey4)
                            } else {
                                itemView.context.getColor(R.color.text_color_black)
                            }
                        )
                    }

                    // Compact rows round the image corners to the smaller size_14 dimension.
                    Glide.with(itemView.context)
                        .load(assetBaseUrl + "${lesson.previewImage}.webp")
                        .apply(
                            RequestOptions.bitmapTransform(
                                RoundedCorners(
                                    itemView.context.resources.getDimensionPixelSize(
                                        R.dimen.size_14
                                    )
                                )
                            )
                        )
                        .into(image)
                }
            }
        }
        // The listener is replaced on every bind so a recycled row reports the lesson now at its
        // position.
        holder.itemView.setOnClickListener(LessonItemCallbackClickListener(this, item))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Inflated without attaching, as RecyclerView adds the row to the parent itself.
        val v = LayoutInflater.from(parent.context)
            .inflate(R.layout.training_lesson_item, parent, false)
        // useNewLayout is handed to the holder along with the binding.
        return CourseViewHolder(
            CourseItemBinding.bind(v),
            useNewLayout
        )
    }
}
