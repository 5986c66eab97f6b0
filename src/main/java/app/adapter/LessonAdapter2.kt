/*
 * Shows a course's lessons in a RecyclerView and picks which lesson is highlighted as active.
 * submitLessons drops hidden and internal lessons, stores the rest and computes selectedLessonId.
 * onBindViewHolder then combines that selection with each lesson's completion status and the
 * lockEnabled flag into one of six LessonState values, which drive the row's visual settings.
 * onCreateViewHolder looks up views by ID and wraps them in an ItemCourseLessonBinding held by a
 * LockedLessonViewHolder. Taps on a row's card go through LessonCallbackClickListener to
 * onLessonClick, along with the lesson and its position.
 */
package app.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.weldalio.android.databinding.ItemCourseLessonBinding
import app.helpers.setEllipsizedTextDefault
import app.listeners.LessonClickHandler as LessonClickListener
import com.bumptech.glide.Glide
import com.weldalio.android.R
import com.weldalio.android.models.domain.CourseLessonStatus
import com.weldalio.android.models.domain.LessonContentType
import com.weldalio.android.models.domain.LessonItem
import com.weldalio.android.models.domain.LessonType
import com.google.android.flexbox.FlexboxLayout
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import binding.ViewFinder

/**
 * lockEnabled turns the lock display on or off for the whole list, and LessonListApi exposes
 * submitLessons and the selection queries.
 */
class LessonAdapter2(
    private val lockEnabled: Boolean,
    val onLessonClick: LessonClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), LessonListApi {

    /**
     * Holds only the lessons that passed the filter in submitLessons, so an index here is also the
     * adapter position of that row.
     */
    private val lessons = ArrayList<LessonItem>()
    /**
     * Null when the list is empty or every shown lesson is completed; it is read by
     * getActiveLessonId, getActiveItemPosition and each bind.
     */
    private var selectedLessonId: Int? = null

    override fun getActiveLessonId(): Int? =
        selectedLessonId

    /**
     * Returns -1 when nothing is selected, because a null lessonId is never matched, and also when
     * the selected ID is not in the list.
     */
    override fun getActiveItemPosition(): Int =
        lessons.indexOfFirst { it.lessonId != null && it.lessonId == selectedLessonId }

    @SuppressLint("NotifyDataSetChanged")
    override fun submitLessons(
        lessonId: Int?,
        items: List<LessonItem>
    ) {
        // Clearing first makes each call replace the whole list rather than append to it.
        lessons.clear()
        val visibleLessons = items.filter {
            it.lessonContentType != LessonContentType.HIDDEN &&
                it.lessonType != LessonType.INTERNAL_LESSON
        }
        lessons.addAll(visibleLessons)

        // The selected lesson is the first unfinished one after the last completed lesson,
        // otherwise the first unfinished lesson of the list
        selectedLessonId = if (lessons.isNotEmpty()) {
            // Worked example with statuses [done, done, open, done, open]: passing the ID of row 0
            // gives index 0, which selects row 2. Passing null, or the ID of a lesson that is not
            // completed, falls back to the last completed row, index 3, which selects row 4.
            val lastCompletedIndex = lessons.indexOfFirst {
                lessonId != null &&
                    it.lessonId == lessonId &&
                    it.courseLessonStatus == CourseLessonStatus.COMPLETED
            }.takeIf { it != -1 } ?: lessons.indexOfLast {
                it.courseLessonStatus == CourseLessonStatus.COMPLETED
            }

            // With no completed lesson the index is -1, and the fallback below picks the first
            // unfinished lesson, which is row 0 in a list where no lesson is done.
            val nextLesson = if (lastCompletedIndex != -1) {
                // The sublist starts after the completed row; when that row is last, the range is
                // empty and firstOrNull yields null.
                lessons.subList(lastCompletedIndex + 1, lessons.size)
                    .firstOrNull { it.courseLessonStatus != CourseLessonStatus.COMPLETED }
            } else null

            if (nextLesson != null) {
                nextLesson.lessonId
            } else {
                // Also reached when every lesson after the completed row is done, so [open, done,
                // done] selects row 0; if all lessons are done the result is null.
                lessons.firstOrNull {
                    it.courseLessonStatus != CourseLessonStatus.COMPLETED
                }?.lessonId
            }
        } else null
        // Every row is redrawn because both the contents and the selected row may change on any
        // call.
        notifyDataSetChanged()
    }

    override fun getItemCount() = lessons.size

    /**
     * viewType is ignored, so every row inflates the same layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.new_course_lesson_item_v1, parent, false)

        // Every required child is looked up in turn; the first missing one is reported below
        val missingId = run {
            // Each lookup either yields the view or returns its ID from run, and that ID becomes
            // missingId.
            val badgeDone = ViewFinder.findChild(R.id.badgeDone, view) as LinearLayout?
                ?: return@run R.id.badgeDone
            val card = ViewFinder.findChild(R.id.card, view) as FrameLayout?
                ?: return@run R.id.card
            val connector = ViewFinder.findChild(R.id.connector, view) as ImageView?
                ?: return@run R.id.connector
            val dot1 = ViewFinder.findChild(R.id.dot1, view)
                ?: return@run R.id.dot1
            val dot2 = ViewFinder.findChild(R.id.dot2, view)
                ?: return@run R.id.dot2
            val ivChevron = ViewFinder.findChild(R.id.ivChevron, view) as ImageView?
                ?: return@run R.id.ivChevron
            val ivImage = ViewFinder.findChild(R.id.ivImage, view) as ImageView?
                ?: return@run R.id.ivImage
            val ivLock = ViewFinder.findChild(R.id.ivLock, view) as ImageView?
                ?: return@run R.id.ivLock
            val ivType = ViewFinder.findChild(R.id.ivType, view) as ImageView?
                ?: return@run R.id.ivType
            val lockContainer = ViewFinder.findChild(R.id.lockContainer, view) as FrameLayout?
                ?: return@run R.id.lockContainer
            // parametersLine and typeContainer are only checked for presence; the binding does not
            // receive them.
            ViewFinder.findChild(R.id.parametersLine, view) as FlexboxLayout?
                ?: return@run R.id.parametersLine
            val tvBadgeNumber = ViewFinder.findChild(R.id.tvBadgeNumber, view) as TextView?
                ?: return@run R.id.tvBadgeNumber
            val tvLessonNumber = ViewFinder.findChild(R.id.tvLessonNumber, view) as TextView?
                ?: return@run R.id.tvLessonNumber
            val tvTime = ViewFinder.findChild(R.id.tvTime, view) as TextView?
                ?: return@run R.id.tvTime
            val tvTitle = ViewFinder.findChild(R.id.tvTitle, view) as TextView?
                ?: return@run R.id.tvTitle
            val tvType = ViewFinder.findChild(R.id.tvType, view) as TextView?
                ?: return@run R.id.tvType
            ViewFinder.findChild(R.id.typeContainer, view) as LinearLayout?
                ?: return@run R.id.typeContainer

            val binding = ItemCourseLessonBinding(
                view as LinearLayout,
                badgeDone,
                card,
                connector,
                dot1,
                dot2,
                ivChevron,
                ivImage,
                ivLock,
                ivType,
                lockContainer,
                tvBadgeNumber,
                tvLessonNumber,
                tvTime,
                tvTitle,
                tvType
            )

            // On success this returns from onCreateViewHolder itself, so the throw below runs only
            // with the ID of a missing view.
            return LockedLessonViewHolder(binding)
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, i: Int) {
        // The cast holds because onCreateViewHolder only creates LockedLessonViewHolder.
        val holder = viewHolder as LockedLessonViewHolder
        val item = lessons[i]
        val isLast = i == lessons.lastIndex
        // A lesson with a null lessonId is never selected, even when selectedLessonId is also
        // null.
        val isSelected = item.lessonId != null && item.lessonId == selectedLessonId
        val isCompleted = item.courseLessonStatus == CourseLessonStatus.COMPLETED
        // A lesson counts as locked only when locking is on, the lesson is not free and it has no
        // internalContentId.
        val isLocked = lockEnabled && !item.isFree && item.internalContentId == null

        // Branch order sets precedence: completion wins over selection, and locking splits both
        // the done and the active cases. For example, a selected, locked lesson that is not
        // completed becomes ACTIVE_LOCKED.
        val state = when {
            isCompleted && isLocked -> LessonState.DONE_LOCKED
            isCompleted -> LessonState.DONE
            isSelected && isLocked -> LessonState.ACTIVE_LOCKED
            isLocked -> LessonState.DISABLED
            isSelected -> LessonState.ACTIVE
            else -> LessonState.DEFAULT
        }

        // Active rows get the taller card, a white type icon tint and white dots.
        val isActive = state == LessonState.ACTIVE || state == LessonState.ACTIVE_LOCKED

        val binding = holder.binding
        val context = holder.itemView.context
        val lessonNum = item.lessonTitle

        // The height is given in dp and converted to pixels; at density 2.0 that is 260 px for an
        // active row and 244 px for any other row.
        binding.card.layoutParams = binding.card.layoutParams.apply {
            height = (context.resources.displayMetrics.density * (if (isActive) 130 else 122)).toInt()
        }

        // A missing description shows as empty text.
        binding.tvTitle.setEllipsizedTextDefault(
            text = item.lessonDescription ?: "",
            maxSizeSp = 22f,
            minSizeSp = 16f
        )
        binding.tvTime.text = context.getString(R.string.home_lesson_time, item.lessonDurationMinutes)

        // submitLessons removes HIDDEN lessons, so that branch is not reached through this list.
        val (typeIcon, typeString) = when(item.lessonContentType) {
            LessonContentType.VIDEO -> R.drawable.ic_video to R.string.home_lesson_video
            LessonContentType.EXERCISE -> R.drawable.ic_game to R.string.home_lesson_exercise
            LessonContentType.ARTICLE,
            LessonContentType.HIDDEN -> R.drawable.ic_article to R.string.home_lesson_article
        }
        binding.ivType.setImageResource(typeIcon)
        binding.ivType.setColorFilter(holder.getColor(if (isActive) R.color.white else R.color.gray))
        binding.tvType.text = context.getString(typeString)

        val dotRes = if (isActive) R.drawable.bg_lesson_dot_white else R.drawable.bg_lesson_dot
        binding.dot1.setBackgroundResource(dotRes)
        binding.dot2.setBackgroundResource(dotRes)

        // Each branch sets the card background, badge and lesson number visibility, text colours,
        // title alpha, and chevron and lock visibility. Because of this, a recycled row keeps none
        // of these values from its previous lesson.
        when (state) {
            LessonState.ACTIVE -> {
                binding.card.setBackgroundResource(R.drawable.bg_new_lesson_active_v1)
                binding.badgeDone.isVisible = false
                binding.tvLessonNumber.isVisible = true
                binding.tvLessonNumber.text = lessonNum
                binding.tvLessonNumber.setTextColor(holder.getColor(R.color.white))
                holder.setTextColor(R.color.white)
                binding.tvTitle.setTextColor(holder.getColor(R.color.white))
                binding.tvTitle.alpha = 1f
                binding.ivChevron.isVisible = true
                binding.lockContainer.isVisible = false
            }
            LessonState.ACTIVE_LOCKED -> {
                binding.card.setBackgroundResource(R.drawable.bg_new_lesson_active_v1)
                binding.badgeDone.isVisible = false
                binding.tvLessonNumber.isVisible = true
                binding.tvLessonNumber.text = lessonNum
                binding.tvLessonNumber.setTextColor(holder.getColor(R.color.white))
                holder.setTextColor(R.color.white)
                binding.tvTitle.setTextColor(holder.getColor(R.color.white))
                binding.tvTitle.alpha = 1f
                binding.ivChevron.isVisible = true
                binding.lockContainer.isVisible = true
                holder.setLocked(true)
            }
            LessonState.DONE -> {
                binding.card.setBackgroundResource(R.drawable.bg_new_lesson_default_v1)
                binding.badgeDone.isVisible = true
                binding.tvBadgeNumber.text = lessonNum
                binding.tvLessonNumber.isVisible = false
                holder.setTextColor(R.color.gray)
                binding.tvTitle.setTextColor(holder.getColor(R.color.primary_black))
                binding.tvTitle.alpha = 1f
                binding.ivChevron.isVisible = false
                binding.lockContainer.isVisible = false
            }
            LessonState.DONE_LOCKED -> {
                binding.card.setBackgroundResource(R.drawable.bg_new_lesson_default_v1)
                binding.badgeDone.isVisible = true
                binding.tvBadgeNumber.text = lessonNum
                binding.tvLessonNumber.isVisible = false
                holder.setTextColor(R.color.gray)
                binding.tvTitle.setTextColor(holder.getColor(R.color.primary_black))
                binding.tvTitle.alpha = 1f
                binding.ivChevron.isVisible = false
                binding.lockContainer.isVisible = true
                holder.setLocked(false)
            }
            LessonState.DISABLED -> {
                binding.card.setBackgroundResource(R.drawable.bg_new_lesson_default_v1)
                binding.badgeDone.isVisible = false
                binding.tvLessonNumber.isVisible = true
                binding.tvLessonNumber.text = lessonNum
                binding.tvLessonNumber.setTextColor(holder.getColor(R.color.violet))
                holder.setTextColor(R.color.gray)
                binding.tvTitle.setTextColor(holder.getColor(R.color.primary_black))
                binding.tvTitle.alpha = 0.7f
                binding.ivChevron.isVisible = false
                binding.lockContainer.isVisible = true
                holder.setLocked(false)
            }
            LessonState.DEFAULT -> {
                binding.card.setBackgroundResource(R.drawable.bg_new_lesson_default_v1)
                binding.badgeDone.isVisible = false
                binding.tvLessonNumber.isVisible = true
                binding.tvLessonNumber.text = lessonNum
                binding.tvLessonNumber.setTextColor(holder.getColor(R.color.violet))
                holder.setTextColor(R.color.gray)
                binding.tvTitle.setTextColor(holder.getColor(R.color.primary_black))
                binding.tvTitle.alpha = 1f
                binding.ivChevron.isVisible = false
                binding.lockContainer.isVisible = false
            }
        }

        // The connector links a row to the next one, so the last row hides it. Other rows
        // alternate, using ic_line_1 on even positions and ic_line_2 on odd ones.
        if (isLast) {
            binding.connector.isVisible = false
        } else {
            binding.connector.isVisible = true
            binding.connector.setImageResource(if (i % 2 == 0) R.drawable.ic_line_1 else R.drawable.ic_line_2)
        }

        // The image URL is assetBaseUrl plus previewImage plus the .webp extension. It is drawn
        // with 16 dp rounded corners, which is 48 px at density 3.
        Glide.with(context)
            .load(holder.assetBaseUrl + item.previewImage + ".webp")
            .apply(
                RequestOptions.bitmapTransform(
                    RoundedCorners(
                        (16 * context.resources.displayMetrics.density).toInt()
                    )
                )
            )
            .into(binding.ivImage)

        // A new listener is set on each bind and captures the position i as it was at bind time.
        binding.card.setOnClickListener(LessonCallbackClickListener(onLessonClick, item, i))
    }

    // For the Java click listeners that hold this adapter
    /** The position of a lesson in the shown list, -1 when it is not shown. */
    fun positionOf(item: LessonItem): Int = lessons.indexOf(item)

    /** Run by DispatchClickListener's kind 0. This list has no retry row, so no caller sets it. */
    @JvmField
    var onRetryClick: () -> Unit = {}
}
